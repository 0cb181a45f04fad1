/*
 * Checks that the disease control screen lists the groups from the test server, showing a group
 * name and a disease within it, and that the guideline view starts the guideline screen.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DiseaseControlActivityTest extends ServerTestBase {

    @Test
    public void listsTheDiseaseGroupsAndOpensTheGuideline() {
        logIn();
        DiseaseControlActivity screen = start(DiseaseControlActivity.class, new Intent(RuntimeEnvironment.getApplication(), DiseaseControlActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_iseaseControl);
        // The count of 2 is the number of top-level rows the server data yields; the disease names
        // are searched for inside those rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shows(list, "呼吸道传染病"));
        assertTrue(shows(list, "流感"));
        click(screen, R.id.tv_czzy);
        // The started Intent is read from the shadow activity, so nothing is really launched and
        // only the target class is compared.
        assertEquals(DiseaseControlGuidelineActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

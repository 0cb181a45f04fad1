/*
 * Checks that the template screen gives each template group one pager page: once the adapter
 * appears there are two pages, and the activity's mTitleList field, read directly, holds 办园条件 and
 * 保育教育 in that order.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import java.util.Arrays;

import org.junit.Test;

public class SupervisoryTemplateActivityTest extends ServerTestBase {

    @Test
    public void eachTemplateGroupGetsAPage() {
        logIn();
        SupervisoryTemplateActivity activity = start(SupervisoryTemplateActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_template);
        waitFor(() -> pager.getAdapter() != null);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("办园条件", "保育教育"), activity.mTitleList);
    }
}

/*
 * Tests the director course screen. On opening, it lists only the courses of the first category.
 * The course text opens the content screen with its HTML, and the video link opens the player with
 * a URL the test server actually serves. Picking another category replaces the list with that
 * category's courses.
 */
package com.AlvaTix.home.tab_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.LeaderSchoolPageContentActivity;
import com.AlvaTix.activity.mine.LeaderSchoolPageVideoPlayActivity;
import com.AlvaTix.activity.mine.MineUi;

import org.junit.Test;

public class DirectorCourseActivityTest extends ServerTestBase {

    @Test
    public void listsTheCoursesOfTheFirstCategoryAndOpensTextAndVideo() throws Exception {
        logIn();
        DirectorCourseActivity screen = start(DirectorCourseActivity.class, new Intent());
        // A course title appearing marks that the first category's courses have loaded.
        waitFor(() -> MineUi.texts(screen).contains("如何带好教师团队"));
        String shown = MineUi.texts(screen);
        // The first category's heading is shown, while courses of other categories are absent.
        assertTrue(shown, shown.contains("园长管理第一课|") && !shown.contains("校园安全巡查要点") && !shown.contains("孩子入园焦虑"));

        RecyclerView list = screen.findViewById(R.id.leader_page_recv);
        // findViewByPosition returns a view only for a row that has been laid out, which the load
        // wait above allows for.
        tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.leader_school_page_title_tv));
        Intent text = shadowOf(screen).getNextStartedActivity();
        assertEquals(LeaderSchoolPageContentActivity.class.getName(), text.getComponent().getClassName());
        // The course content is handed over as raw HTML.
        assertEquals("<p>团队建设从沟通开始。</p>", text.getStringExtra("content"));
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.leader_page_video_tv).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(LeaderSchoolPageVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        // The video URL is the test server's base URL followed by the file path.
        assertEquals(server().url() + "/files/course-1.mp4", video.getStringExtra("videoUrl"));
        // A real HTTP request checks that the file behind the URL is served, beyond checking how
        // the URL is built.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(video.getStringExtra("videoUrl")).openConnection()).getResponseCode());
    }

    @Test
    public void pickingACategoryListsItsCourses() {
        logIn();
        DirectorCourseActivity screen = start(DirectorCourseActivity.class, new Intent());
        waitFor(() -> MineUi.texts(screen).contains("如何带好教师团队"));
        click(screen, R.id.tv_director_course_type);
        // Choice 1 of the type picker is the second category.
        Tab5Ui.pickType(screen, 1);
        waitFor(() -> MineUi.texts(screen).contains("校园安全巡查要点"));
        String shown = MineUi.texts(screen);
        // The list now shows "安全管理" as its heading.
        assertTrue(shown, shown.contains("安全管理|"));
        // The first category's courses are gone from the list.
        assertFalse(shown.contains("如何带好教师团队"));
    }
}

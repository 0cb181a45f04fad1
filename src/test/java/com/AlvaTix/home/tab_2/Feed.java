package com.AlvaTix.home.tab_2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;
import com.AlvaTix.bean.HomeLandBean;
import com.AlvaTix.fragment.ScreenViews;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;

import org.greenrobot.eventbus.EventBus;

import stubserver.StubServer;

/** Opens the circles tab of the main screen and reaches a feed's rows as the user sees them. */
final class Feed {

    private Feed() {
    }

    /** Stores a post as another client would have posted it; returns its id (newest first in the feed). */
    static int seed(StubServer server, int createId, String createName, int sourceType, String content, String imageUrl) {
        int id = 0;
        for (JsonObject c : server.store().list("circles")) {
            id = Math.max(id, c.get("id").getAsInt());
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", id + 1);
        post.addProperty("createId", createId);
        post.addProperty("createName", createName);
        post.addProperty("schoolName", "阳光幼儿园");
        post.addProperty("sourceType", sourceType);
        post.addProperty("content", content);
        post.addProperty("imageUrl", imageUrl);
        post.addProperty("createTime", System.currentTimeMillis());
        server.store().insert("circles", post);
        return id + 1;
    }

    /** The circles tab of a freshly started app (no tab choice posted yet). */
    static ViewPager open(MainActivity main) {
        EventBus.getDefault().removeStickyEvent(String.class);
        main.findViewById(R.id.rb_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.vp_dynamic_fragment);
    }

    /** The feed of page tab (0 幼儿圈, 1 园友圈) after selecting it. */
    static HomelandFragment page(ViewPager pager, int tab) {
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return (HomelandFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    static int indexOf(HomelandFragment feed, String content) {
        for (int i = 0; i < feed.adapterList.size(); i++) {
            if (content.equals(feed.adapterList.get(i).getContent())) {
                return i;
            }
        }
        return -1;
    }

    static boolean shows(HomelandFragment feed, String content) {
        return indexOf(feed, content) >= 0;
    }

    /** The row of the post with that content, bound as the list binds it. */
    static View row(HomelandFragment feed, String content) {
        RecyclerView list = feed.getView().findViewById(R.id.rv_home);
        RecyclerView.ViewHolder holder = feed.mHomelandAdapter.createViewHolder(list, 0);
        feed.mHomelandAdapter.bindViewHolder(holder, indexOf(feed, content));
        ViewGroup parent = (ViewGroup) holder.itemView;
        parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        parent.layout(0, 0, 480, parent.getMeasuredHeight());
        return holder.itemView;
    }

    /** The row of the post with that content, as laid out on a phone's screen. */
    static View shown(HomelandFragment feed, String content) {
        RecyclerView list = feed.getView().findViewById(R.id.rv_home);
        ServerTestBase.phone(list);
        return list.findViewHolderForAdapterPosition(indexOf(feed, content)).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static HomeLandBean.DataBean.RecordsBean post(HomelandFragment feed, String content) {
        return feed.adapterList.get(indexOf(feed, content));
    }
}

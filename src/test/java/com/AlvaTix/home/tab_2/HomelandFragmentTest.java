/*
 * Drives the circles feed of the main screen as a signed-in user against a stub server. Each test
 * seeds posts into the server's "circles" store with Feed.seed, then opens page 0 and waits until
 * the seeded post is listed. It then clicks rows and dialogs and checks both the redrawn rows and
 * the server's reply, like and circle stores. Rows come from Feed.row, which binds a detached
 * holder, or from Feed.shown, which uses the row laid out in the real list. The reply test taps
 * through Feed.shown so that nested reply lists have laid-out children.
 */
package com.AlvaTix.home.tab_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.dialog.DeleteConfirmDialog;
import com.AlvaTix.dialog.LookImageDialog;
import com.AlvaTix.dialog.ReplyDialog;
import com.google.gson.JsonObject;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomelandFragmentTest extends ServerTestBase {

    /**
     * Signs in with the default account and opens page 0 of the circles tab. Returns only once the
     * post with this content has been loaded, because the feed fills from the server after the
     * page opens.
     */
    private HomelandFragment feed(String content) {
        HomelandFragment feed = Feed.page(Feed.open(signIn()), 0);
        waitFor(() -> Feed.shows(feed, content));
        return feed;
    }

    /**
     * Reads the server's reply store rather than the screen. The reply test reads index 0 and
     * index 1 of the result as the first and the second reply it sent.
     */
    private List<JsonObject> replies(int circleId) {
        return server().store().list("circleReplies").stream()
                .filter(r -> r.get("circleId").getAsInt() == circleId).collect(Collectors.toList());
    }

    /**
     * Checks the store for a like on that circle by user id 1. That is the id the default account
     * posts under, as ReleaseActivityTest asserts for createId.
     */
    private boolean liked(int circleId) {
        return server().store().list("circleLikes").stream()
                .anyMatch(l -> l.get("circleId").getAsInt() == circleId && l.get("userId").getAsInt() == 1);
    }

    /**
     * Assumes the most recent dialog is a ReplyDialog. It fills the dialog's text and presses
     * confirm. With empty text the dialog is expected to stay open and nothing is sent.
     */
    private void reply(String text) {
        ReplyDialog dialog = (ReplyDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_reply_content)).setText(text);
        dialog.findViewById(R.id.tv_dialog_reply_confirm).performClick();
    }

    @Test
    public void readsTheChildrenCircleFeed() {
        // The sourceType 3 post is seeded after the sourceType 1 post, so it is the newer of the
        // two, yet page 0 must not list it.
        Feed.seed(server(), 2, "李老师", 1, "小班春游照片", "");
        Feed.seed(server(), 11, "陈园长", 3, "园长圈的经验分享", "");
        HomelandFragment feed = feed("小班春游照片");
        assertFalse(Feed.shows(feed, "园长圈的经验分享"));
        assertEquals("李老师", Feed.text(Feed.row(feed, "小班春游照片"), R.id.iv_item_homeland_name));
    }

    @Test
    public void likeThenUnlikeAPost() {
        int id = Feed.seed(server(), 2, "李老师", 1, "户外写生", "");
        HomelandFragment feed = feed("户外写生");
        // Clicks like on a bound row, then waits on the fragment's own data, which changes only
        // after the server answers.
        Feed.row(feed, "户外写生").findViewById(R.id.iv_item_homeland_like).performClick();
        waitFor(() -> Feed.post(feed, "户外写生").getLinkesCircles().size() == 1);
        assertTrue(liked(id));
        // The row is bound again because the earlier holder was bound before the like. The like
        // line is expected to name the signed-in user.
        View row = Feed.row(feed, "户外写生");
        assertEquals("王园长", Feed.text(row, R.id.tv_item_homeland_like_people));

        // A second click on the same button removes the like. With no likes left, the block
        // listing the people who liked the post is hidden.
        row.findViewById(R.id.iv_item_homeland_like).performClick();
        waitFor(() -> Feed.post(feed, "户外写生").getLinkesCircles().isEmpty());
        assertFalse(liked(id));
        assertEquals(View.GONE, Feed.row(feed, "户外写生").findViewById(R.id.rl_item_homeland_like_people).getVisibility());
    }

    @Test
    public void replyToAPostThenToItsReply() {
        int id = Feed.seed(server(), 2, "李老师", 1, "今天学唱新歌", "");
        HomelandFragment feed = feed("今天学唱新歌");
        // Uses the row laid out in the list, because the nested reply list is read from it below.
        tap(Feed.shown(feed, "今天学唱新歌").findViewById(R.id.iv_item_homeland_reply));
        reply("唱得真好");
        waitFor(() -> Feed.post(feed, "今天学唱新歌").getRplys().size() == 1);
        JsonObject first = replies(id).get(0);
        assertEquals("王园长", first.get("createName").getAsString());
        // A reply to the post itself has no replyerName. Only a reply to a reply gets one, as the
        // second reply shows.
        assertFalse(first.has("replyerName"));

        // Fetched again after the reply so the row shows the new reply. Child 0 of the nested list
        // is the first reply, drawn as author, full-width colon, text.
        ListView list = Feed.shown(feed, "今天学唱新歌").findViewById(R.id.lv_item_homeland);
        assertEquals("王园长：唱得真好", Feed.text(list.getChildAt(0), R.id.tv_item_homeland_reply));
        // Tapping a reply opens a new reply dialog whose hint names that reply's author.
        tap(list.getChildAt(0).findViewById(R.id.tv_item_homeland_reply));
        assertEquals("回复王园长", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_reply_content)).getHint().toString());
        reply("谢谢");
        waitFor(() -> Feed.post(feed, "今天学唱新歌").getRplys().size() == 2);
        JsonObject second = replies(id).get(1);
        // The second reply points at the first through parentReplyId. Because the user answers
        // their own reply, replyerId is 1 and replyerName is their own name.
        assertEquals(first.get("id").getAsInt(), second.get("parentReplyId").getAsInt());
        assertEquals(1, second.get("replyerId").getAsInt());
        assertEquals("王园长", second.get("replyerName").getAsString());
        ListView shownList = Feed.shown(feed, "今天学唱新歌").findViewById(R.id.lv_item_homeland);
        // A nested reply is drawn as author, the connecting word, target, colon, text. Tapping it
        // again targets its author.
        assertEquals("王园长回复王园长：谢谢", Feed.text(shownList.getChildAt(1), R.id.tv_item_homeland_reply));
        tap(shownList.getChildAt(1).findViewById(R.id.tv_item_homeland_reply));
        assertEquals("回复王园长", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_reply_content)).getHint().toString());
    }

    @Test
    public void anEmptyReplyIsNotSent() {
        int id = Feed.seed(server(), 2, "李老师", 1, "午睡时间到", "");
        HomelandFragment feed = feed("午睡时间到");
        Feed.row(feed, "午睡时间到").findViewById(R.id.iv_item_homeland_reply).performClick();
        // Confirming with empty text must show a toast, keep the dialog open and store no reply.
        reply("");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(replies(id).isEmpty());
    }

    @Test
    public void deleteAPost() {
        // Seeded with creator id 1, so the signed-in user is the author and is offered delete.
        int id = Feed.seed(server(), 1, "王园长", 1, "明天放假一天", "");
        HomelandFragment feed = feed("明天放假一天");
        Feed.row(feed, "明天放假一天").findViewById(R.id.tv_item_homeland_delete).performClick();
        DeleteConfirmDialog dialog = (DeleteConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_delete_confirm).performClick();
        // Waits for the row to leave the list before checking that the store no longer holds the
        // circle.
        waitFor(() -> !Feed.shows(feed, "明天放假一天"));
        assertTrue(server().store().find("circles", "id", id) == null);
    }

    @Test
    public void deleteIsOfferedToTheAuthorAndToThePrincipalOnly() {
        Feed.seed(server(), 2, "李老师", 1, "老师的动态", "");
        Feed.seed(server(), 1, "王园长", 1, "园长的动态", "");
        HomelandFragment principal = feed("老师的动态");
        assertEquals(View.VISIBLE, Feed.row(principal, "老师的动态").findViewById(R.id.tv_item_homeland_delete).getVisibility());

        // A second account signs in and gets its own main screen. Its feed loads again, hence the
        // wait. This account sees delete on its own post but not on the other account's post.
        HomelandFragment teacher = Feed.page(Feed.open(signIn("13800000002", PASSWORD)), 0);
        waitFor(() -> Feed.shows(teacher, "园长的动态"));
        assertEquals(View.VISIBLE, Feed.row(teacher, "老师的动态").findViewById(R.id.tv_item_homeland_delete).getVisibility());
        assertEquals(View.GONE, Feed.row(teacher, "园长的动态").findViewById(R.id.tv_item_homeland_delete).getVisibility());
    }

    @Test
    public void tappingAPictureShowsItFullScreen() {
        String url = server().url() + "/files/circle-a.png";
        // Two comma-joined URLs in imageUrl become two cells in the picture list. Clicking the
        // first cell opens the full-screen LookImageDialog.
        Feed.seed(server(), 2, "李老师", 1, "看看我们的画", url + "," + url);
        HomelandFragment feed = feed("看看我们的画");
        RecyclerView pictures = Feed.row(feed, "看看我们的画").findViewById(R.id.rv_item_homeland);
        assertEquals(2, pictures.getAdapter().getItemCount());
        pictures.getChildAt(0).findViewById(R.id.iv_homeland_content_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LookImageDialog && dialog.isShowing());
    }

    @Test
    public void aLikeAfterLoadingMoreListsEveryPostOnce() {
        // Twelve posts are seeded so that loading more brings a second page. The wait for more
        // than 10 rows confirms that the second page has arrived.
        for (int i = 0; i < 12; i++) {
            Feed.seed(server(), 2, "李老师", 1, "第" + i + "条", "");
        }
        // The last seeded post has the highest id, so it is the newest and comes first.
        HomelandFragment feed = feed("第11条");
        ((PullToRefreshLayout) feed.getView().findViewById(R.id.pull_refresh_home)).autoLoadMore();
        waitFor(() -> feed.adapterList.size() > 10);
        Feed.row(feed, "第11条").findViewById(R.id.iv_item_homeland_like).performClick();
        waitFor(() -> Feed.post(feed, "第11条").getLinkesCircles().size() == 1);
        // Idles after the like so that any reload it triggers finishes. HashSet.add returns false
        // on a repeated id, so each post must appear exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        Set<Integer> ids = new HashSet<>();
        feed.adapterList.forEach(p -> assertTrue("listed twice: " + p.getContent(), ids.add(p.getId())));
    }
}

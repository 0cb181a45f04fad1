/*
 * Drives the goods request screen end to end. A picture is picked through a faked image-picker
 * result and uploaded, then the request is submitted and ApplyDetailActivity is opened on the
 * stored record to check the name, the count and one picture. A second case swaps the saved upload
 * token for a forged one and expects a failure toast with nothing stored. A third case checks the
 * order in which empty fields are refused.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ApplyGoodsActivityTest extends ServerTestBase {

    @Test
    public void appliesForGoodsWithAPictureThatTheDetailShows() {
        logIn();
        ApplyGoodsActivity screen = start(ApplyGoodsActivity.class, new Intent());
        RecyclerView images = screen.findViewById(R.id.recyclerview);
        // Forces a layout pass so the RecyclerView has a view for row 0. Without it,
        // findViewByPosition can return null.
        MineUi.texts(screen);
        // Tapping the first cell's image starts the picker for a result, which pickImage answers
        // with a three-byte temporary file.
        images.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_img).performClick();
        MineUi.pickImage(screen);
        ((EditText) screen.findViewById(R.id.et_goods_name)).setText("彩色卡纸");
        ((EditText) screen.findViewById(R.id.goods_count)).setText("20");
        ((EditText) screen.findViewById(R.id.add_goods_cause_content)).setText("手工课用");
        click(screen, R.id.add_goods_approver_content);
        MineUi.pickPeople(screen, "4,", "[赵会计]");
        click(screen, R.id.add_goods_commit);
        // Each poll advances the main looper by 100 ms so the delayed upload checks come due.
        // Waiting on isFinishing alone would never let them run.
        waitFor(() -> {
            MineUi.tick();
            return screen.isFinishing();
        });
        JsonObject stored = MineUi.last(server().store().list("applies"));
        assertEquals("彩色卡纸", stored.get("goodName").getAsString());
        assertEquals("20", stored.get("quantity").getAsString());
        // Only non-emptiness is checked, because the picture's stored address comes from the
        // upload.
        assertFalse(stored.get("imgUrls").getAsString().isEmpty());

        // createId "1" and applyType "2" are the extras the detail screen reads. Type 2 matches
        // what GoodActivityTest expects for goods rows.
        ApplyDetailActivity detail = start(ApplyDetailActivity.class, new Intent().putExtra("createId", "1")
                .putExtra("applyId", stored.get("id").getAsString()).putExtra("applyType", "2"));
        waitFor(() -> MineUi.texts(detail).contains("彩色卡纸"));
        // texts ends every text with "|", so "20|" matches any shown text ending in 20. For
        // example, both "20" and "120" would pass.
        assertTrue(MineUi.texts(detail).contains("20|"));
        // One adapter item means the single uploaded picture came back in the detail.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** A picture sent with a token the server did not issue is refused: the screen says so and stores nothing. */
    @Test
    public void aPictureWithATokenTheServerDidNotIssueIsRefused() {
        logIn();
        ApplyGoodsActivity screen = start(ApplyGoodsActivity.class, new Intent());
        // Waits until the screen has fetched and saved a token. That way the forged value written
        // next overwrites it and is not replaced by a late reply.
        waitFor(() -> !com.AlvaTix.utils.SPUtil.getStringValue("SharedPreferences", "qn_token", "").isEmpty());
        com.AlvaTix.utils.SPUtil.putStringValue("SharedPreferences", "qn_token", "stub-forged");
        RecyclerView images = screen.findViewById(R.id.recyclerview);
        MineUi.texts(screen);
        images.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_img).performClick();
        MineUi.pickImage(screen);
        ((EditText) screen.findViewById(R.id.et_goods_name)).setText("白板笔");
        ((EditText) screen.findViewById(R.id.goods_count)).setText("5");
        ((EditText) screen.findViewById(R.id.add_goods_cause_content)).setText("会议用");
        click(screen, R.id.add_goods_approver_content);
        MineUi.pickPeople(screen, "4,", "[赵会计]");
        click(screen, R.id.add_goods_commit);
        waitFor(() -> {
            MineUi.tick();
            return "上传失败请重试".equals(MineUi.toast());
        });
        assertFalse(screen.isFinishing());
        // find gives null when no record has that goodName, so the failed upload stopped the
        // request from being stored.
        assertEquals(null, server().store().find("applies", "goodName", "白板笔"));
    }

    @Test
    public void missingFieldsAreRefusedInOrder() {
        logIn();
        ApplyGoodsActivity screen = start(ApplyGoodsActivity.class, new Intent());
        click(screen, R.id.add_goods_commit);
        // The name is checked first, then the count. The cause is filled together with the count
        // so that the next refusal is the reviewer prompt.
        assertEquals("物品名称为空", MineUi.toast());
        ((EditText) screen.findViewById(R.id.et_goods_name)).setText("胶水");
        click(screen, R.id.add_goods_commit);
        assertEquals("请输入申请数量", MineUi.toast());
        ((EditText) screen.findViewById(R.id.goods_count)).setText("2");
        ((EditText) screen.findViewById(R.id.add_goods_cause_content)).setText("用完了");
        click(screen, R.id.add_goods_commit);
        assertEquals("请选择审核人", MineUi.toast());
        assertFalse(screen.isFinishing());
    }
}

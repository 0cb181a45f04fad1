/*
 * Shows one memo from Intent extras: the "time" and "content" strings go into two TextViews. The
 * "imageUrls" extra is a comma-separated list of addresses, and each non-empty address becomes a
 * full-width, 600-pixel-tall ImageView loaded through GlideUtils. getData runs from onProcessor
 * and looks up views in the layout named by setContentView.
 */
package com.AlvaTix.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.utils.GlideUtils;

public class MemoDetailActivity extends BaseActivity {
    private String time;
    private String content;
    private String imageUrls;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        getData();
    }

    private void getData() {
        Bundle bundle=getIntent().getExtras();
        time=bundle.getString("time");
        content=bundle.getString("content");
        imageUrls=bundle.getString("imageUrls");
        ((TextView) findViewById(R.id.tv_memo_detail_time)).setText(time);
        ((TextView) findViewById(R.id.tv_memo_detail_content)).setText(content);
        LinearLayout images = (LinearLayout) findViewById(R.id.ll_memo_detail_images);
        // A null extra yields no images. For "a,,b" the split gives "a", "" and "b", and the empty
        // middle entry is skipped below; trailing commas produce no entries at all.
        for (String url : imageUrls == null ? new String[0] : imageUrls.split(",")) {
            if (!url.isEmpty()) {
                ImageView image = new ImageView(this);
                // The view is added before loading starts, so each slot keeps its 600-pixel height
                // even while the image is still loading.
                images.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
                GlideUtils.loadImage(url, this, image);
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_memo_detail;
    }
}

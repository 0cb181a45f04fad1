/*
 * Binds one question group of a template into a list row: an optional subtitle, a nested list of
 * sub-questions, a title followed by a tappable icon that opens the group's explanation, and, in
 * isJindu mode, a three-column grid of header images that open full size on tap. setData runs on
 * every bind and builds fresh nested adapters and layout managers each time, so no row carries
 * state to another. The isJindu flag is fixed at construction, passed down to the sub-question
 * adapter, and decides which views are shown or hidden.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseListAdapter;
import com.AlvaTix.bean.response.TemplateDetailsBean;
import com.AlvaTix.dialog.ExplanationDialog;
import com.AlvaTix.dialog.LookImageDialog;
import com.AlvaTix.utils.ClickableImageSpan;
import com.AlvaTix.utils.ClickableMovementMethod;
import com.AlvaTix.utils.CommonViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TemplateDetailsAdapter extends BaseListAdapter<TemplateDetailsBean.DataBean.QuestionsBeanX> {

    /**
     * Fixed per adapter. When true, header images can be shown and ll_2 is hidden; when false,
     * only the image grid is hidden.
     */
    private boolean isJindu;

    public TemplateDetailsAdapter(Context context, List<TemplateDetailsBean.DataBean.QuestionsBeanX> datas, int layoutId, boolean isJindu) {
        super(context, datas, layoutId);
        this.isJindu = isJindu;
    }

    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void setData(final CommonViewHolder holder, final TemplateDetailsBean.DataBean.QuestionsBeanX data, int position) {

        final RecyclerView recyclerViewLL = (RecyclerView) holder.getView(R.id.recycler_item_details);
        //    子标题问题
        if (!TextUtils.isEmpty(data.getAnswer())) {
            holder.getView(R.id.tv_fu_title).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_fu_title)).setText(data.getAnswer());
        } else {
            holder.getView(R.id.tv_fu_title).setVisibility(View.GONE);
        }

        RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.rv_item_template_details);
        // A new sub-question adapter is created on each bind from this group's question list,
        // using the same isJindu mode.
        TemplateQuestionsRVAdapter adapter1 = new TemplateQuestionsRVAdapter(context, data.getQuestions(), R.layout.item_template_questions, isJindu);
        recyclerView1.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(context));
        recyclerView1.setAdapter(adapter1);

        //        ----------------------tv_item_template_details_content----------------------//
        int remark = data.getRemark();
        String name = data.getName();
        // A remark of 1 marks a key indicator. The suffix is added to the displayed name, and the
        // span offsets below are taken from this longer name.
        if (remark == 1) {
            name = data.getName() + "(关键指标)";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 占位文本，由图片 span 替换显示
        String tamString = "wcTest";
        // The image span must cover exactly the placeholder characters after the name. For a name
        // of length 4 and the 6-character placeholder, the span runs from 4 to 10.
        builder.append(name + tamString);
        // Tapping the icon opens a dialog built from this group's explain text, which the click
        // handler captures from the final data parameter.
        ClickableImageSpan clickableImageSpan = new ClickableImageSpan(context, R.mipmap.timu) {

            @Override
            public void onClick(View view) {
                ExplanationDialog dialog = new ExplanationDialog(TemplateDetailsAdapter.this.context, data.getExplain());
                dialog.show();

            }
        };

        builder.setSpan(clickableImageSpan, name.length(), name.length() + tamString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        TextView tv = holder.getTv(R.id.tv_item_template_details_content);
        holder.getTv(R.id.tv_item_template_details_content).setText(builder);
        // Without this movement method the TextView would not route taps to the clickable span.
        tv.setMovementMethod(ClickableMovementMethod.getInstance());

        final String imageUrls1 = data.getHeadUrl();
        Log.e("-------------------", "------------------imageUrl" + imageUrls1);
        // Images are shown only when the URL string is non-empty and the adapter is in isJindu
        // mode. Otherwise the grid is hidden, and tv_1 is hidden only in isJindu mode.
        if (!TextUtils.isEmpty(imageUrls1) && isJindu) {
            recyclerViewLL.setVisibility(View.VISIBLE);
            recyclerViewLL.setLayoutManager(new GridLayoutManager(context, 3));
            holder.getView(R.id.tv_1).setVisibility(View.VISIBLE);


            // Comma-separated URLs are split and empty pieces are dropped, so "a,,b" gives [a, b]
            // and the grid shows no blank cells. split also discards trailing empty pieces.
            if (imageUrls1.contains(",")) {
                String[] split = imageUrls1.split(",");
                final ArrayList<String> alimgs = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        alimgs.add(split[i]);
                    }
                }

                CanteenInnerImgAdapter adapter = new CanteenInnerImgAdapter(alimgs);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped position indexes alimgs, the same list given to the image
                        // adapter, so the dialog opens the URL that the tapped cell shows.
                        LookImageDialog imageDialog = new LookImageDialog(context, alimgs.get(position));
                        imageDialog.show();
                    }
                });
                recyclerViewLL.setAdapter(adapter);
            } else {
                // A non-empty string with no comma is treated as a single URL.
                final ArrayList<String> alimgs = new ArrayList<>();
                alimgs.add(imageUrls1);

                CanteenInnerImgAdapter adapter = new CanteenInnerImgAdapter(alimgs);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LookImageDialog imageDialog = new LookImageDialog(context, alimgs.get(position));
                        imageDialog.show();
                    }
                });
                recyclerViewLL.setAdapter(adapter);
            }
        } else {
            if (isJindu) {
                holder.getView(R.id.tv_1).setVisibility(View.GONE);
                recyclerViewLL.setVisibility(View.GONE);
            } else {
                recyclerViewLL.setVisibility(View.GONE);
            }
        }


        // ll_2 is hidden in isJindu mode; in the other mode its visibility is left unchanged here.
        if (isJindu) {
            holder.getView(R.id.ll_2).setVisibility(View.GONE);
        }
    }
}

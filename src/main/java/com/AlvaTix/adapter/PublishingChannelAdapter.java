/*
 * ListView adapter for publishing-channel articles. Each getView fills title and subtitle from the
 * entity, shows and loads the cover only if its URL is non-empty, and sets a row click that starts
 * WebActivity through the stored Context with the extras content and title.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.PublishingChannelBean;
import com.AlvaTix.home.tab_4.WebActivity;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

/**
 * 招生宣传发布渠道列表：封面、标题、副标题；点击一行在 WebActivity 中打开文章内容
 */
public class PublishingChannelAdapter extends BaseAdapter {
    private Context mContext;
    private List<PublishingChannelBean.DataEntity> mList;

    public PublishingChannelAdapter(Context context, List<PublishingChannelBean.DataEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Zero rows for a null list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PublishingChannelBean.DataEntity entity = mList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_publishing_channel, parent);
        cvh.getTv(R.id.tv_item_publishing_channel_title).setText(entity.getTitle());
        cvh.getTv(R.id.tv_item_publishing_channel_subtitle).setText(entity.getSubtitle());
        // isEmpty catches null as well as an empty string. The VISIBLE branch undoes a GONE left
        // on a recycled row by an earlier entry without a cover.
        if (TextUtils.isEmpty(entity.getCoverImg())) {
            cvh.getIv(R.id.iv_item_publishing_channel_cover).setVisibility(View.GONE);
        } else {
            cvh.getIv(R.id.iv_item_publishing_channel_cover).setVisibility(View.VISIBLE);
            GlideUtils.loadImage(entity.getCoverImg(), mContext, cvh.getIv(R.id.iv_item_publishing_channel_cover));
        }
        // 点击查看文章详情
        cvh.convertView.setOnClickListener(v -> {
            // The lambda captures this row's entity, and a fresh listener replaces the old one on
            // each bind, so a reused view opens the article it now shows.
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("content", entity.getContent());
            intent.putExtra("title", entity.getTitle());
            mContext.startActivity(intent);
        });
        return cvh.convertView;
    }
}

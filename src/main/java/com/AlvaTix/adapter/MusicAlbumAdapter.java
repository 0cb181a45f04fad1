/*
 * ListView adapter that lists the files of a photo album detail response. Each row shows a title
 * made of the baby name followed directly by the getScName value, then the file name, then the
 * creation date as year.month.day. Rows come from CommonViewHolder.createCVH with the convertView
 * that ListView passes back.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.PhotoListDetailsBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class MusicAlbumAdapter extends BaseAdapter {

    private Context context;
    private List<PhotoListDetailsBean.DataBean.FilesBean> adapterList;
    private final SimpleDateFormat mSimpleDateFormat;
    private final DecimalFormat mDf;

    public MusicAlbumAdapter(Context context, List<PhotoListDetailsBean.DataBean.FilesBean> adapterList) {
        this.context = context;
        this.adapterList = adapterList;
        mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        mDf = new DecimalFormat("0%");
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PhotoListDetailsBean.DataBean.FilesBean bean = this.adapterList.get(position);
        CommonViewHolder holder = CommonViewHolder.createCVH(convertView, R.layout.item_musick_list_album, parent);
        // The two names are joined with no separator, so Ann and Art produce AnnArt.
        holder.getTv(R.id.iv_item_music_title).setText(bean.getBabyName()+bean.getScName());
        holder.getTv(R.id.iv_item_music_content).setText("" + bean.getName());
        holder.getTv(R.id.iv_item_music_date).setText("" + mSimpleDateFormat.format(bean.getCreateTime()));
        return holder.convertView;
    }
}

/*
 * Shows album images from a list of file records in a RecyclerView. onCreateViewHolder inflates
 * each row, and RecyclerHolder looks up its two image views once. onBindViewHolder then loads the
 * record's head URL into the first image through GlideUtils and hides the second. Tapping the
 * image opens a LookImageDialog with that same URL. The context and list are kept as passed, so
 * changes to the list appear only after the owner notifies the adapter.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.PhotoListDetailsBean;
import com.AlvaTix.dialog.LookImageDialog;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class MusicAlbumRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PhotoListDetailsBean.DataBean.FilesBean> files;

    public MusicAlbumRecyclerAdapter(Context context, List<PhotoListDetailsBean.DataBean.FilesBean> files) {
        this.context = context;
        this.files = files;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row its layout params without
        // adding it; RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_album, parent, false);
        return new RecyclerHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerHolder hd = (RecyclerHolder) holder;
        // The lambda below captures this record, and each bind sets a new listener, so a recycled
        // holder always opens the URL of its current record.
        PhotoListDetailsBean.DataBean.FilesBean filesEntity = files.get(position);
        Log.e("--------------","--------filesEntity.getHeadUrl()" +  filesEntity.getHeadUrl());
        GlideUtils.loadImage(filesEntity.getHeadUrl(), context, hd.iv_item_music_album);
        // The second image is hidden on every bind, so a reused row never shows it.
        hd.iv_item_music_video.setVisibility(View.GONE);

        hd.iv_item_music_album.setOnClickListener(v -> {
            LookImageDialog d = new LookImageDialog(context, filesEntity.getHeadUrl());
            d.show();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return files == null ? 0 : files.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        ImageView iv_item_music_album;
        ImageView iv_item_music_video;

        public RecyclerHolder(View itemView) {
            super(itemView);
            iv_item_music_album = itemView.findViewById(R.id.iv_item_music_album);
            iv_item_music_video = itemView.findViewById(R.id.iv_item_music_video);
        }
    }
}

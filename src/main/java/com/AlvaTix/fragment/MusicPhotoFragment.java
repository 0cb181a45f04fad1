/*
 * Shows the files of one album, chosen from a list of album paths. pathList fetches the paths on
 * load and fills titleList and titleIds in matching order. It then selects index typeNum and calls
 * photoList, which sends the id at that index and shows the files of the first data entry in the
 * response. Tapping the selector text opens a TypeSelectorDialog over titleList. A choice updates
 * typeNum and the label, then reloads the files. Both lists must stay the same length, because a
 * position in one is used to read the other.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.MusicAlbumAdapter;
import com.AlvaTix.bean.response.PathListBean;
import com.AlvaTix.bean.response.PhotoListDetailsBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.PhotoListParam;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MusicPhotoFragment extends BaseFragment {
    private ListView mLv_music_album;
    TextView mTv_music_album_select;
    MusicAlbumAdapter mMusicAlbumAdapter;
    /**
     * Index of the selected album in titleList and titleIds. It starts at 0, the first path.
     */
    int typeNum = 0;

    /**
     * Album names and ids from pathList, filled in step so that index i in each list describes the
     * same path.
     */
    List<String> titleList = new ArrayList<>();
    List<Integer> titleIds = new ArrayList<>();
    /**
     * Files of the selected album. The adapter is built over this list, and photoList clears and
     * refills it.
     */
    List<PhotoListDetailsBean.DataBean.FilesBean> adapterList = new ArrayList<>();

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        mTv_music_album_select = (TextView) view.findViewById(R.id.tv_music_album_select);
        mLv_music_album = (ListView) view.findViewById(R.id.lv_music_album);
        mMusicAlbumAdapter = new MusicAlbumAdapter(mContext, adapterList);
        mLv_music_album.setAdapter(mMusicAlbumAdapter);
        pathList();

        mTv_music_album_select.setOnClickListener(v -> {
            // Before the paths arrive, or when none came back, there is nothing to choose, so the
            // tap is ignored.
            if (titleList.isEmpty()) {
                return;
            }
            TypeSelectorDialog dialog = new TypeSelectorDialog(mContext, titleList, typeNum);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The lambda parameter is the chosen index and shadows the field, which is why
            // this.typeNum is used below.
            dialog.setDialogTypeSelectorListener(typeNum -> {
                dialog.dismiss();
                this.typeNum = typeNum;
                mTv_music_album_select.setText(titleList.get(this.typeNum));
                // Reloads the files for the new index. For example, choosing index 2 sends
                // titleIds.get(2) as pathid.
                photoList();
            });
        });
    }

    private void pathList() {
        // The loading indicator stays up until a callback calls dismiss.
        mContext.showLoading();
        new HttpRequster(mContext, EduApplication.getContext()).
                post(Constant.URL.PATH_LIST, "", new HttpCallback<PathListBean>() {

                    @Override
                    public void dismiss() {
                        mContext.dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(PathListBean info) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String url, String response) {
                        // Hides the loading indicator before parsing the response.
                        dismiss();
                        PathListBean bean = new Gson().fromJson(response, PathListBean.class);
                        mContext.runOnUiThread(() -> {
                            switch (bean.getCode()) {
                                case Constant.SUCCESS_CODE:
                                    // Entries are appended without clearing, one name and one id
                                    // per data entry, so both lists keep the same length and
                                    // order.
                                    for (PathListBean.DataBean dataBean : bean.getData()) {
                                        titleList.add(dataBean.getName());
                                        titleIds.add(dataBean.getId());
                                    }
                                    // An empty data array leaves titleList empty, so nothing is
                                    // selected or loaded.
                                    if (!titleList.isEmpty()) {
                                        // With typeNum at its initial 0, this labels and loads the
                                        // first path.
                                        mTv_music_album_select.setText(titleList.get(typeNum));
                                        photoList();
                                    }
                                    break;
                                default:
                                    ToastUtils.toastLong(bean.getMsg());
                                    break;
                            }
                        });
                    }
                });
    }

    final void photoList() {
        mContext.showLoading();
        PhotoListParam param = new PhotoListParam();
        // titleIds must hold an entry at typeNum. Both callers reach this only after titleList,
        // filled in step with titleIds, has entries.
        param.setPathid(titleIds.get(typeNum));
        new HttpRequster(mContext, EduApplication.getContext()).
                post(Constant.URL.PHOTO_LIST, param, new HttpCallback<PhotoListDetailsBean>() {

                    @Override
                    public void dismiss() {
                        mContext.dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(PhotoListDetailsBean info) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String url, String response) {
                        dismiss();
                        PhotoListDetailsBean bean = new Gson().fromJson(response, PhotoListDetailsBean.class);
                        mContext.runOnUiThread(() -> {
                            // Clearing first means a failed or empty response shows no files from
                            // the previously selected album.
                            adapterList.clear();
                            switch (bean.getCode()) {
                                case Constant.SUCCESS_CODE:
                                    // Only the files of the first data entry are shown. An empty
                                    // data array leaves the list empty.
                                    if (!bean.getData().isEmpty()) {
                                        adapterList.addAll(bean.getData().get(0).getFiles());
                                    }
                                    break;
                                default:
                                    ToastUtils.toastLong(bean.getMsg());
                                    break;
                            }
                            // Runs for every code, so the cleared or refilled list is redrawn.
                            mMusicAlbumAdapter.notifyDataSetChanged();
                        });
                    }
                });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_music_photo;
    }

}

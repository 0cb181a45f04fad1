/*
 * Shows a picker of photo paths and a list of the files in the chosen path, and opens a detail
 * screen when a file is tapped. On start, pathList fetches the paths, fills titleList and titleIds
 * side by side, labels the selector with entry typeNum and calls photoList. photoList fetches the
 * files for the id at typeNum and rebuilds the adapter from adapterList. Choosing an entry in the
 * dialog updates typeNum and calls photoList again, so typeNum must stay a valid index into both
 * lists.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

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
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册列表详情
 */

public class MusicAlbumActivity extends BaseActivity {

    TextView mTv_music_album_select;
    ListView mLv_music_album;
    MusicAlbumAdapter mMusicAlbumAdapter;
    int typeNum = 0;
    /**
     * Filled in parallel with titleIds from the same response, so entry i of each belongs to the
     * same path; for example, entries A (id 7) and B (id 9) give [A, B] and [7, 9].
     */
    List<String> titleList = new ArrayList<>();
    List<Integer> titleIds = new ArrayList<>();
    /**
     * Backs the adapter, so a ListView position indexes this list directly; photoList clears and
     * refills it rather than replacing it.
     */
    List<PhotoListDetailsBean.DataBean.FilesBean> adapterList = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_music_album;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();

        mTv_music_album_select = (TextView) findView(R.id.tv_music_album_select);
        mLv_music_album = (ListView) findView(R.id.lv_music_album);
        pathList();

        mTv_music_album_select.setOnClickListener(v -> {
            TypeSelectorDialog dialog = new TypeSelectorDialog(this, titleList, typeNum);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setDialogTypeSelectorListener(typeNum -> {
                dialog.dismiss();
                MusicAlbumActivity.this.typeNum = typeNum;
                // Before the path list has loaded, titleList is empty, so the chosen index is only
                // stored and no label or request follows; with [A, B] loaded and index 1 chosen,
                // the label reads B and the files for id 9 are requested.
                if (titleList.size() > 0) {
                    mTv_music_album_select.setText(titleList.get(MusicAlbumActivity.this.typeNum));
                    photoList();
                }
            });
        });

        mLv_music_album.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MusicAlbumActivity.this, MusicAlbueDetailActivity.class);
                // position comes from the list backed by adapterList, so the same row supplies all
                // three extras passed to the detail screen.
                intent.putExtra("headUrl", adapterList.get(position).getHeadUrl());
                intent.putExtra("name", adapterList.get(position).getName());
                intent.putExtra("babyName", adapterList.get(position).getBabyName());
                startActivity(intent);
            }
        });

    }


    private void initTopBar() {
        TopBarView tbv = (TopBarView) findViewById(R.id.topBar);
        tbv.setLeftListener(() -> MusicAlbumActivity.this.finish());
    }

    private void pathList() {
        showLoading();
        HttpRequster rq = new HttpRequster(this, EduApplication.getContext());
        // The body is an empty string; the raw JSON is parsed in onSuccess with Gson, and the
        // typed onSuccessTrue callback stays empty.
        rq.post(Constant.URL.PATH_LIST, "", new HttpCallback<PathListBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String url, String data) {
                // Hides the loading indicator before parsing, so it is dismissed even when the
                // response carries an error code.
                dismiss();
                Gson gson = new Gson();
                PathListBean pathListBean = gson.fromJson(data, PathListBean.class);
                Logger.json(data);
                runOnUiThread(() -> {
                    if (pathListBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(pathListBean.getMsg());
                    } else {
                        // With no entries, both lists stay empty, the label keeps its layout text
                        // and no file request is made.
                        if (pathListBean.getData() == null || pathListBean.getData().size() == 0) {
                            return;
                        }
                        for (PathListBean.DataBean dataBean : pathListBean.getData()) {
                            titleList.add(dataBean.getName());
                            titleIds.add(dataBean.getId());
                        }
                        // Selects the entry at typeNum, which is 0 unless a choice was made in the
                        // dialog before the paths arrived.
                        mTv_music_album_select.setText(titleList.get(typeNum));
                        photoList();
                    }
                });
            }

            @Override
            public void onSuccessTrue(PathListBean data) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }


    final void photoList() {
        // Clearing and notifying before the request removes the previous path's rows while the new
        // ones load.
        adapterList.clear();
        if (mMusicAlbumAdapter != null) {
            mMusicAlbumAdapter.notifyDataSetChanged();
        }
        showLoading();
        PhotoListParam param = new PhotoListParam();
        // Requires titleIds to hold an entry at typeNum; both callers reach this line only after
        // the path list has filled it.
        param.setPathid(titleIds.get(typeNum));
        HttpRequster rq = new HttpRequster(this, EduApplication.getContext());
        rq.post(Constant.URL.PHOTO_LIST, param, new HttpCallback<PhotoListDetailsBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String url, String data) {
                dismiss();
                Gson gson = new Gson();
                PhotoListDetailsBean pathListBean = gson.fromJson(data, PhotoListDetailsBean.class);
                Logger.json(data);
                runOnUiThread(() -> {
                    if (pathListBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(pathListBean.getMsg());
                    } else {
                        adapterList.clear();
                        if (pathListBean != null) {
                            try {
                                // Only the files of the first data entry are shown; an empty data
                                // list makes get(0) throw, the catch below absorbs that, and the
                                // list stays empty.
                                if (pathListBean.getData() != null && pathListBean.getData().get(0) != null && pathListBean.getData().get(0).getFiles() != null) {
                                    adapterList.addAll(pathListBean.getData().get(0).getFiles());
                                    Log.e("-------", "---------aaaaaaaaaaaadapterList" + adapterList);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    Log.e("-------", "---------adapterList" + adapterList.size());
                    // A new adapter is built for every response, error codes included; after an
                    // error it shows adapterList, which is empty because of the earlier clear.
                    mMusicAlbumAdapter = new MusicAlbumAdapter(MusicAlbumActivity.this, adapterList);
                    mLv_music_album.setAdapter(mMusicAlbumAdapter);
                    mMusicAlbumAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onSuccessTrue(PhotoListDetailsBean data) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

}

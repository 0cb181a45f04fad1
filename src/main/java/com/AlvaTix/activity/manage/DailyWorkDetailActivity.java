/*
 * Shows one daily plan's details, fetched by the "workListItemId" intent extra, in a RecyclerView
 * that switches between two adapters. The detail adapter lists the returned records. When the
 * first record has files, the top bar's right text appears, and tapping it swaps in a file-list
 * adapter. Tapping a file's download control downloads it on a background thread to external
 * storage, or reuses a saved copy, and the Handler then opens it in TBSReaderActivity. Back and
 * the left bar action return from the file list to the details before closing the screen.
 */
package com.AlvaTix.activity.manage;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.DailyWorkDetailAdapter;
import com.AlvaTix.adapter.DailyWorkDetailTwoAdapter;
import com.AlvaTix.bean.response.NormalWorkDetailBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.LogUtil;
import com.AlvaTix.widget.TopBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

//日计划\周安排详情(预览)    ---其实里面只有日计划

@SuppressWarnings("ALL")
public class DailyWorkDetailActivity extends AppCompatActivity {
    public static final String TAG = "DailyWorkDetailActivity";
    TopBarView topBar;

    private RecyclerView recyclerView;

    private DailyWorkDetailTwoAdapter mAdapter;
    /**
     * Records from the last response. They are set in onSuccess and read by initAdapter, which
     * needs them assigned first.
     */
    List<NormalWorkDetailBean.DataBean> list;
    /**
     * Files of the first record. The list starts empty so inittwoAdapter and the visibility check
     * have a list even before a response arrives.
     */
    List<NormalWorkDetailBean.DataBean.FilesBean> fileslist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_work_detail);
        recyclerView = (RecyclerView) findViewById(R.id.normal_detail_rv);

        initTopBar();
        // The launching intent must carry extras. getInt gives 0 when the key is missing, and that
        // 0 is then posted as "0".
        requestNormalWorkDetailInfo(String.valueOf(getIntent().getExtras().getInt("workListItemId")));

        // Runtime permission prompts exist only from API 23; older versions grant storage access
        // at install.
        if (Build.VERSION.SDK_INT >= 23) {
            showConfirmAppPermissions();
        }
    }

    public void showConfirmAppPermissions() {
        if (ContextCompat.checkSelfPermission(DailyWorkDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Storage access is requested whenever it has not been granted yet.
            ActivityCompat.requestPermissions(DailyWorkDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    final void initAdapter() {

        Log.d("DailyWorkDetailActivity", "onSuccess: ----dataSize = " + list.size());

        runOnUiThread(() -> {
            DailyWorkDetailAdapter adapter = new DailyWorkDetailAdapter(DailyWorkDetailActivity.this, list);

            // The right text is shown again here because inittwoAdapter hides it, so returning to
            // the details brings back the file-list switch when files exist.
            if (fileslist != null && !fileslist.isEmpty()) {
                topBar.getTvRightText().setVisibility(View.VISIBLE);
            }

            // A new adapter is built on each call, so coming back from the file list rebuilds the
            // detail view from list.
            recyclerView.setAdapter(adapter);

            //create LinearLayoutManager
            LinearLayoutManager layoutManager = new LinearLayoutManager(DailyWorkDetailActivity.this);
            //    设置布局管理器
            recyclerView.setLayoutManager(layoutManager);
            Log.d("DailyWorkDetailActivity", "initAdapter: -----------");

        });
    }


    @Override
    public void onBackPressed() {
        // When a video is in full-screen window mode, back only leaves full screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Back from the file list goes to the details instead of closing; the left top-bar action
        // in initTopBar follows the same rule.
        if (recyclerView.getAdapter() instanceof DailyWorkDetailTwoAdapter) {
            initAdapter();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }


    final void inittwoAdapter() {


        runOnUiThread(() -> {

            //新的顶部条
            topBar.getTvRightText().setVisibility(View.GONE);

            // Built over fileslist, so positions given to the click listener below index that same
            // list.
            DailyWorkDetailTwoAdapter mAdapter = new DailyWorkDetailTwoAdapter(R.layout.item_dailyworkdetailtwo_recycler, fileslist);

            //create LinearLayoutManager
            LinearLayoutManager layoutManager = new LinearLayoutManager(DailyWorkDetailActivity.this);
            //    设置布局管理器
            recyclerView.setLayoutManager(layoutManager);

            LogUtil.e("------", "--------fileslist" + fileslist);

            recyclerView.setAdapter(mAdapter);


            Log.d("DailyWorkDetailActivity", "initAdapter: -----------");

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_task_downup:

                            Log.e("------------", "ffffffffffffffff");
                            ToastUtils.toastShort("文件下载中...");

                            // fileslist.get(position) is the tapped file's entry. A null URL shows
                            // a message instead of starting a download.
                            if (null != fileslist.get(position).getFileUrl()) {

                                String url = "" + fileslist.get(position).getFileUrl();

                                Log.e("------------", "ssssssssssss" + url);

                                initView(url);

                            } else {
                                ToastUtils.toastShort("文件地址不存在");
                            }

                            break;
                    }
                }
            });
        });

    }

    private ProgressDialog mProgressDialog;
    private File file1;
    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there and
     * may start an activity; the download thread reports its result through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case DOWNLOAD_SUCCESS:

                    // For DOWNLOAD_SUCCESS, obj is the saved File; a DOWNLOAD_ERROR message
                    // carries no object.
                    File file = (File) msg.obj;
                    TBSReaderActivity.start(DailyWorkDetailActivity.this, file.getAbsolutePath(), file.getName());

                    break;

                case DOWNLOAD_ERROR:
                    ToastUtils.toastShort("文件加载失败");
            }
        }
    };


    public static final int DOWNLOAD_SUCCESS = 1;


    public static final int DOWNLOAD_ERROR = 2;


    final void initView(String downloadUrl) {

        // Horizontal style lets downLoad drive it as a bar of bytes read. It is not cancelable, so
        // it stays up until the worker thread dismisses it.
        mProgressDialog = new ProgressDialog(DailyWorkDetailActivity.this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);


        mProgressDialog.show();

        // The file name is taken from the last 14 characters of the URL. A URL ending in
        // "/doc/report.pdf" gives "doc/report.pdf", which getFileName cuts to "report.pdf". A URL
        // shorter than 14 characters is used whole.
        String fileName = downloadUrl.substring(Math.max(0, downloadUrl.length() - 14));

        // Files are saved under that name in a folder named with a hash of the full URL, so two
        // URLs with the same last 14 characters keep their own files.
        File dir = new File(Environment.getExternalStorageDirectory(), Integer.toHexString(downloadUrl.hashCode()));
        dir.mkdirs();
        // file1 is the cache path; the thread below reuses the file when it already exists and
        // skips the network.
        file1 = new File(dir, getFileName(fileName));
        new Thread() {
            public void run() {
                File file = new File(file1.getAbsolutePath());
                // A file left by an earlier download opens straight away. The partial-file cleanup
                // in downLoad keeps incomplete downloads out of this check.
                if (file.exists()) {
                    Message obtain = Message.obtain();
                    obtain.obj = file;
                    obtain.what = DOWNLOAD_SUCCESS;
                    handler.sendMessage(obtain);
                    mProgressDialog.dismiss();

                    return;
                }
                // downLoad returns null for a non-200 status or any exception, which becomes
                // DOWNLOAD_ERROR.
                File downLoad = downLoad(downloadUrl, file1.getAbsolutePath(), mProgressDialog);
                Message obtain = Message.obtain();
                if (downLoad != null) {
                    obtain.obj = downLoad;
                    obtain.what = DOWNLOAD_SUCCESS;
                } else {
                    obtain.what = DOWNLOAD_ERROR;
                }

                handler.sendMessage(obtain);
                mProgressDialog.dismiss();

            }
        }.start();
    }

    //    获取日计划详情\获取周安排详情
    private void requestNormalWorkDetailInfo(String id) {
        // The id string itself is the request body, not a JSON object.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_NORMAL_WORK_DETAIL, "" + id, new HttpCallback<NormalWorkDetailBean>() {
            @Override
            public void onSuccessTrue(NormalWorkDetailBean normalWorkDetailBean) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String code, String response) throws JSONException {

                Gson gson = new Gson();
                NormalWorkDetailBean normalWorkDetailBean = gson.fromJson(response, NormalWorkDetailBean.class);
                Logger.json(response);
                // list is null when the response has no data; the else branch below handles null
                // and empty alike with a toast.
                list = normalWorkDetailBean.getData();
                runOnUiThread(() -> {
                    //加标题
                    if (normalWorkDetailBean.getData() != null && !normalWorkDetailBean.getData().isEmpty()) {
                        topBar.getTvTitleText().setText(normalWorkDetailBean.getData().get(0).getTitle());
                    }
                });

                if (list != null && !list.isEmpty()) {
                    initAdapter();

                    // Only the first record's files feed the file list; files of later records are
                    // not shown there.
                    fileslist = (list.get(0).getFiles());

                    if (fileslist.size() > 0) {
                        runOnUiThread(() -> {

                            topBar.getTvRightText().setVisibility(View.VISIBLE);


                            // The right action is set only when files exist, so it opens a file
                            // list with at least one entry.
                            topBar.setRightListener(() -> {
                                inittwoAdapter();
                            });
                        });
                    }
                } else {
                    runOnUiThread(() -> {
                        ToastUtils.toastShort("没有任何数据！");
                    });
                }
            }

            @Override
            public void dismiss() {

            }
        });
    }

    private void initTopBar() {
        topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> {
            // Same two-level back rule as onBackPressed, without the full-screen video check.
            if (recyclerView.getAdapter() instanceof DailyWorkDetailTwoAdapter) {
                initAdapter();
            } else {
                finish();
            }
        });
    }

    /**
     * A connect timeout and a read timeout of 5 seconds are set. Any existing file at
     * savePath is overwritten. Exceptions are printed and turned into a null return.
     */
    public static File downLoad(String path, String savePath, ProgressDialog mProgressDialog) {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        boolean complete = false;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            int code = conn.getResponseCode();
            // Any status other than 200 skips the body, so the method falls through and returns
            // null without creating a file.
            if (code == 200) {
                // getContentLength gives -1 when the server sends no length, so the bar's maximum
                // depends on that header.
                int total = conn.getContentLength();
                mProgressDialog.setMax(total);
                is = conn.getInputStream();
                File file = new File(savePath);
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                int progress = 0;
                // Example: if a 2500-byte body comes back in reads of 1024, 1024 and 452 bytes,
                // the bar moves to 1024, 2048 and 2500.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    progress += len;
                    mProgressDialog.setProgress(progress);
                }
                fos.flush();
                fos.close();
                is.close();
                // complete is set only after the stream is fully written and closed, so any
                // exception before this point leads the finally block to delete the file.
                complete = true;
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
            // A non-null fos means the file was created; if the copy stopped midway it is deleted,
            // so the cache check in initView never opens a partial file.
            if (!complete && fos != null) {
                new File(savePath).delete();
            }
        }
        return null;
    }

    /**
     * Returns the text after the last "/", or the whole string when there is none, because
     * lastIndexOf then gives -1 and substring starts at 0. Example: "a/b.txt" gives "b.txt", and
     * "b.txt" stays "b.txt".
     */
    public static String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        return pathandname.substring(start + 1);
    }
}

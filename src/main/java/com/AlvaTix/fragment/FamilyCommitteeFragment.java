/*
 * Shows a refreshable list of records fetched for one list type, opens a record's text in
 * WebActivity and downloads a record's attached file on request. onProcessor finds the views,
 * sends the first request through getData and installs the refresh listeners. Replies replace the
 * contents of beanList on the UI thread, and the adapter shows that list. A tap on a row's file
 * area calls initView, whose worker thread either finds the file already stored or calls downLoad,
 * then posts DOWNLOAD_SUCCESS or DOWNLOAD_ERROR to handler, which opens the file in another app or
 * shows a toast. type survives recreation through the saved state.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.FamilyCommitteeAdapter;
import com.AlvaTix.bean.response.FamilyCommitteeRecallBean;
import com.AlvaTix.home.tab_4.WebActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.FamilyCommitteeParam;
import com.AlvaTix.utils.jsonUtis;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lint is suppressed because the list type comes in through a constructor argument, not a
 * Bundle of arguments.
 */
@SuppressLint("ValidFragment")
public class FamilyCommitteeFragment extends BaseFragment {
    private SmartRefreshLayout mRefresh;
    private RecyclerView mRecycleView;
    /**
     * Rows currently shown. The adapter is built on this list, and getData clears and refills it
     * before notifying the adapter, so the click handlers can index it by adapter position.
     */
    List<FamilyCommitteeRecallBean.DataBean.RecordsBean> beanList =new ArrayList<>();
    /**
     * Created in onProcessor only after the first request has been sent. The reply handler calls
     * notifyDataSetChanged on it, so that reply must be applied after onProcessor has returned.
     */
    FamilyCommitteeAdapter adapter;
    /**
     * Sent as the condition type of every list request. It stays 0 when the no-argument
     * constructor is used and no saved state holds a value.
     */
    private int type;
    /**
     * Stores the list type that getData sends with each request.
     */
    public FamilyCommitteeFragment(int type) {
        this.type = type;
    }

    /**
     * Used when the system recreates the fragment: type comes back from the saved state.
     */
    public FamilyCommitteeFragment() {
    }

    /**
     * Saves type under the key "type" so that onCreate can restore it when the system rebuilds
     * this fragment through the no-argument constructor.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state. A first creation keeps the value given to the
        // constructor.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }

    /**
     * The layout must contain content_refresh and family_committee_rec, because onProcessor looks
     * both up and uses them at once.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_family_committee;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        mRefresh = view.findViewById(R.id.content_refresh);
        mRecycleView = view.findViewById(R.id.family_committee_rec);
        // The first request goes out before the adapter exists. Its reply is applied later on the
        // UI thread, after the adapter below has been attached.
        getData();
        loadData();
        loadMoreData();

        adapter = new FamilyCommitteeAdapter(R.layout.item_rec_family_committee,beanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setAdapter(adapter);
        //跳转详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes beanList, which holds the same rows as the adapter. The row's
                // content and title go to WebActivity as the extras "content" and "title".
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("content", beanList.get(position).getContent());
                intent.putExtra("title", beanList.get(position).getTitle());
                startActivity(intent);
            }
        });
        //下载文件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_file id reacts. Clicks reported for any other child id fall through
                // the switch and are ignored.
                switch (view.getId()) {
                    case R.id.ll_file:
                        Log.e("------------", "ffffffffffffffff");
                        ToastUtils.toastShort("文件下载中...");
                        // The download toast above is shown before this check, so a row without a
                        // URL shows it and then the missing-address toast.
                        if (beanList.get(position).getDownloadUrl() != null ) {
                            // The concatenation gives the URL as a String, whatever type
                            // getDownloadUrl declares.
                            String path = "" + beanList.get(position).getDownloadUrl();
                            initView(path);
                        } else {
                            ToastUtils.toastShort("文件地址不存在");
                        }

                        break;
                }
            }
        });

    }

    /**
     * Values of Message.what sent from the download thread to handler. A success message carries
     * the File in obj, and an error message carries nothing.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    /**
     * Dialog of the latest download. The worker thread sets its maximum and progress through
     * downLoad and dismisses it when done.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Target of the latest download. initView sets it on the UI thread, and the worker thread it
     * starts reads it.
     */
    private File file1;

    /**
     * Shows a progress dialog the user cannot cancel, then downloads s into a folder of external
     * storage on a background thread. The result is posted to handler.
     */
    private void initView(String s) {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 进度条样式
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Keeps only the last 14 characters before taking the name, an s shorter than 14
        // characters is used whole. Example: a URL ending in "docs/plan1.pdf" gives "docs/plan1.pdf", and
        // getFileName turns that into "plan1.pdf". With a longer name, only its tail survives.
        String fileName = s.substring(Math.max(0, s.length() - 14));
        // The folder is named with a hash of the full URL, so two URLs with the same name keep
        // their own files.
        File dir = new File(Environment.getExternalStorageDirectory(), Integer.toHexString(s.hashCode()));
        // The result of mkdirs is ignored, because it is false when the folder already exists. A
        // folder that cannot be made shows up later as a failed download, when the file cannot be
        // opened for writing.
        dir.mkdirs();
        file1 = new File(dir,
                getFileName(fileName)); // 设置储存的路径以及文件名字
        // Network and file work run off the UI thread. The thread reaches the UI only through
        // handler and the dialog.
        new Thread() {
            public void run() {
                File file = new File(file1.getAbsolutePath());
                // A file already at that path is opened as it is, without downloading.
                if (file.exists()) {
                    Message message = Message.obtain();
                    message.obj = file;
                    message.what = DOWNLOAD_SUCCESS;
                    handler.sendMessage(message);
                    mProgressDialog.dismiss();
                    return;
                }
                // downLoad returns the written File on HTTP 200. It returns null on any other
                // status or any exception, and null becomes DOWNLOAD_ERROR.
                File uploadFile = downLoad(s, file1.getAbsolutePath(), mProgressDialog);
                Message message = Message.obtain();
                if (uploadFile != null) {
                    message.obj = uploadFile;
                    message.what = DOWNLOAD_SUCCESS;
                } else {
                    message.what = DOWNLOAD_ERROR;
                }
                handler.sendMessage(message);
                // On both paths the dialog is dismissed only after the result message has been
                // queued.
                mProgressDialog.dismiss();

            }

            ;
        }.start();
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment,
     * normally the main thread, so handleMessage can start activities and show toasts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    // A page that has left its screen opens no viewer.
                    if (!isAdded()) {
                        break;
                    }
                    File objFile = (File) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(objFile), "application/*");
                    startActivity(intent);
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtils.toastShort("文件加载失败");
                    break;
            }
        }

        ;
    };


    /**
     * Each pull sends getData again, and the refresh indicator closes 2000 ms later whether or not
     * the reply has arrived.
     */
    private void loadData() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(2000);
                getData();
            }
        });
    }

    /**
     * Load-more only closes its indicator after 2000 ms. Nothing is requested, and the list is not
     * extended.
     */
    private void loadMoreData() {
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadmore(2000);
            }
        });
    }

    /**
     * Builds a request with iteType 1, this fragment's type and a first constructor argument fixed
     * at 1, then posts it to GET_FAMILY_COMMITTEE_LIST.
     */
    private void getData(){
        FamilyCommitteeParam.ConditionBean conditionBean=new FamilyCommitteeParam.ConditionBean();
        conditionBean.setIteType(1);
        conditionBean.setType(type);
        FamilyCommitteeParam param=new FamilyCommitteeParam(1, conditionBean);
        Log.e("------------", "---------aaaaa"+ jsonUtis.beanToJson(param));
        // getActivity must return an AppCompatActivity here, otherwise the cast throws
        // ClassCastException.
        HttpRequster client = new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext());
        client.post(Constant.URL.GET_FAMILY_COMMITTEE_LIST, param,
                new HttpCallback<FamilyCommitteeRecallBean>() {
                    // Left empty because this page works from the raw JSON in onSuccess.
                    @Override
                    public void onSuccessTrue(FamilyCommitteeRecallBean familyCommitteeRecallBean) {

                    }

                    // Parsing and all list changes happen inside the UI-thread runnable, so
                    // beanList and adapter are touched only on that thread.
                    @Override
                    public void onSuccess(AppCompatActivity context, String code, String json) throws JSONException {
                        mContext.runOnUiThread(() -> {
                            // The shown list is emptied when the reply comes, so another code
                            // leaves it empty; until then it keeps its rows.
                            beanList.clear();
                            FamilyCommitteeRecallBean familyCommitteeRecallBean = new Gson().fromJson(json, FamilyCommitteeRecallBean.class);
                            Logger.json(json);
                            // Records are added only on the success code, and a null record list
                            // leaves the list empty. Any other code shows the server message as a
                            // toast.
                            if (familyCommitteeRecallBean.getCode() == Constant.SUCCESS_CODE) {
                                if(familyCommitteeRecallBean.getData().getRecords()!=null){
                                    beanList.addAll(familyCommitteeRecallBean.getData().getRecords());
                                }
                            }else {
                                ToastUtils.toastShort(familyCommitteeRecallBean.getMsg());
                            }
                            // Called on every path, so an emptied list is also redrawn.
                            adapter.notifyDataSetChanged();
                        });
                    }

                    // Left empty because this page shows no loading indicator of its own.
                    @Override
                    public void dismiss() {

                    }
                });
    }

    /**
     * Downloads urlPath into downLoadPath and reports byte counts to progressDialog from the
     * calling thread. It returns the written file, or null on a non-200 status or any exception.
     * In the shown code it is called only from the worker thread that initView starts.
     */
    public static File downLoad(String urlPath, String downLoadPath, ProgressDialog progressDialog) {
        HttpURLConnection con = null;
        InputStream is = null;
        FileOutputStream fos = null;
        // Set only once the whole body is written and both streams are closed. The finally block
        // uses it to decide whether to delete the file.
        boolean complete = false;
        try {

            URL url = new URL(urlPath);

            con = (HttpURLConnection) url.openConnection();

            // Connecting and each read are limited to 5 seconds.
            con.setConnectTimeout(5 * 1000);
            con.setReadTimeout(5 * 1000);

            // Only status 200 counts as success. Any other code returns null without creating the
            // file.
            if (con.getResponseCode() == 200) {// 如果请求成功
                // 获取下载文件的总长度
                progressDialog.setMax(con.getContentLength());

                is = con.getInputStream();
                File file = new File(downLoadPath);
                fos = new FileOutputStream(file);

                // A read can fill less than the buffer, so progress is the running total of bytes
                // written. For a 3000-byte body read in full chunks, the totals are 1024, 2048 and
                // then 3000.
                byte[] buf = new byte[1024];
                int len;
                int progress = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    progress += len;
                    // 设置下载进度
                    progressDialog.setProgress(progress);
                }
                fos.flush();

                // Closing here and again in finally does no harm, because closing a stream that is
                // already closed has no effect.
                fos.close();
                is.close();
                complete = true;

                return file; // 下载成功
            } else {
                return null;
            }

        } catch (Exception e) {

            // Any failure ends in null and so in DOWNLOAD_ERROR, whether it is a malformed URL, a
            // timeout or a write error.
            e.printStackTrace();

            return null;

        } finally {
            // Streams and connection are closed on every path, and a partly written file is
            // removed so that it is not opened as the document next time.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (con != null) {
                con.disconnect();
            }
            // fos is non-null only once the file has been opened for writing, so a failure before
            // that point deletes nothing.
            if (!complete && fos != null) {
                new File(downLoadPath).delete();
            }
        }

    }

    // 从路径中获取文件名称
    public static String getFileName(String pathandname) {
        // Returns the text after the last slash. A string with no slash is returned whole, because
        // lastIndexOf gives -1 and the substring starts at 0; for example, "plan1.pdf" stays
        // "plan1.pdf".
        int start = pathandname.lastIndexOf("/");
        return pathandname.substring(start + 1);
    }
}

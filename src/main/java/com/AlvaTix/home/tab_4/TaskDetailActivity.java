/*
 * Shows one task's details and lets the user download its first attached file. On start, the
 * workId and workType from the launching intent are posted to the server. The JSON reply fills the
 * header texts, the progress bar, the percentage label and the TaskDetailAdapter list. Progress
 * entries reported through setWorkFinishParams collect in mWorkFinishParams. Back, or either
 * top-bar button, posts those entries with commit(), and the screen closes only once nothing is
 * pending or the server answers with the success code. A file download runs on a plain Thread and
 * reports back through the handler, which opens the saved file.
 */
package com.AlvaTix.home.tab_4;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.dalvenor.view.ExRecyclerView;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.TaskDetailAdapter;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.WorkDetailBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.WorkDetailParam;
import com.AlvaTix.param.WorkFinishParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseActivity {
    TextView mTv_task_details_title;
    TextView mTv_task_details_create_name;
    TextView mTv_task_details_time;
    TextView mTv_task_details_people_number;
    TextView mTv_task_details_work_number;
    TextView mTv_task_details_finish_number;
    ProgressBar mPb_task_details;
    TextView mTv_task_details_progressBar;
    private ExRecyclerView mRv_task_details;
    /**
     * Formats a ratio as a whole percent, since the "0%" pattern multiplies by 100.
     */
    DecimalFormat mDf;
    SimpleDateFormat mSimpleDateFormat;
    TaskDetailAdapter adapter;
    String workId;
    String workType;
    /**
     * Pending completion entries, at most one per workId. Any entry here makes leaving the screen
     * go through commit() instead of finish().
     */
    private List<WorkFinishParam> mWorkFinishParams = new ArrayList<>();
    WorkDetailBean  workDetailBean;
    /**
     * Starts empty so a click that arrives before the detail reply reports a missing address. It
     * is later replaced by the files from the reply, and only index 0 is ever used.
     */
    List< WorkDetailBean.DataBean.FileBean> fileBeanList=new ArrayList<>();
    TextView tv_task_name;
    private TextView tv_task_downup;
    RelativeLayout rl_task;
    private ProgressDialog mProgressDialog;
    /**
     * Target file of the current download, read by the download thread after initView sets it.
     */
    private File file1;
    /**
     * A linear scan finds an existing entry with the same workId. On a match only the progress
     * value is copied into the stored entry and the new object is dropped; otherwise the new
     * object itself is stored.
     */
    public void setWorkFinishParams(WorkFinishParam workFinishParam) {
        //已存在相同workId则更新其进度,否则添加
        int index = -1;
        for (int i = 0; i < mWorkFinishParams.size(); i++) {
            if (workFinishParam.getWorkId() == mWorkFinishParams.get(i).getWorkId()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            mWorkFinishParams.add(workFinishParam);
        } else
            mWorkFinishParams.get(index).setProgress(workFinishParam.getProgress());
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        mDf = new DecimalFormat("0%");
        mTv_task_details_title = (TextView) findView(R.id.tv_task_details_title);
        mTv_task_details_create_name = (TextView) findView(R.id.tv_task_details_create_name);
        mTv_task_details_time = (TextView) findView(R.id.tv_task_details_time);
        mTv_task_details_people_number = (TextView) findView(R.id.tv_task_details_people_number);
        mTv_task_details_work_number = (TextView) findView(R.id.tv_task_details_work_number);
        mTv_task_details_finish_number = (TextView) findView(R.id.tv_task_details_finish_number);
        mPb_task_details = (ProgressBar) findView(R.id.pb_task_details);
        mTv_task_details_progressBar = (TextView) findView(R.id.tv_task_details_progressBar);
        mRv_task_details = (ExRecyclerView) findViewById(R.id.rv_task_details);
        tv_task_name = (TextView) findViewById(R.id.tv_task_name);
        tv_task_downup = (TextView) findViewById(R.id.tv_task_downup);
        rl_task=(RelativeLayout)findViewById(R.id.rl_task);

        Intent intent = getIntent();
        workId = intent.getStringExtra("workId");
        workType = intent.getStringExtra("workType");
        // The adapter gets workType now and its rows later, when the detail reply arrives.
        adapter = new TaskDetailAdapter(this, workType);
        mRv_task_details.setEnableLoading(false);
        mRv_task_details.setEnableRefresh(false);
        mRv_task_details.setAdapter(adapter);
        // Runs after every view is bound, because the reply callback writes into those fields.
        initDatas(workId, workType);

        rl_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //正在下载中...
                ToastUtils.toastShort("文件下载中...");
                String fileName = null;
                // Only the first file is offered. Its URL must be non-null before a download
                // starts, and the dialog shown by initView blocks further clicks until it is
                // dismissed.
                if(fileBeanList!=null&&fileBeanList.size()>0&&fileBeanList.get(0).getFileUrl()!=null){
                    fileName = ""+fileBeanList.get(0).getFileUrl() ;
                    initView(fileName);
                }else {
                    ToastUtils.toastShort("文件地址不存在");
                }
            }
        });
    }

    /**
     * 数据相关
     */
    private void initDatas(String workId, String workType) {

        // The loading indicator is cleared by the callback's dismiss(), which onSuccess calls
        // first.
        showLoading();
        WorkDetailParam workDetailParam = new WorkDetailParam(workId, workType);

        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.WORK_IMP_DETAIL, workDetailParam, new HttpCallback<WorkDetailBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String what, String result) {
                dismiss();
                // Parsing happens on the callback's thread, and only view updates are posted to
                // the UI thread.
                workDetailBean = new Gson().fromJson(result, WorkDetailBean.class);
                Logger.json(result);
                runOnUiThread(() -> {
                    if (workDetailBean.getData()!=null) {
                        WorkDetailBean.DataBean workDetailBeanData = workDetailBean.getData();
                        mTv_task_details_create_name.setText("发布者：" + workDetailBeanData.getCreateName());
                        mTv_task_details_title.setText(workDetailBeanData.getTitle());
                        // cutTime is a string turned into epoch milliseconds with Long.valueOf, so
                        // a non-numeric value throws here.
                        mTv_task_details_time.setText("截止时间：" + mSimpleDateFormat.format(Long.valueOf(workDetailBeanData.getCutTime())));
                        mTv_task_details_people_number.setText("参与人" + workDetailBeanData.getUserCount() + "人");
                        mTv_task_details_work_number.setText("工作" + workDetailBeanData.getTotalWorkCount() + "项");
                        mTv_task_details_finish_number.setText("已完成" + workDetailBeanData.getFinishWorkCount() + "项");
                        // The bar's max is the total work count and its progress is the finished
                        // count, so 3 of 4 fills three quarters.
                        mPb_task_details.setMax(workDetailBeanData.getTotalWorkCount());
                        mPb_task_details.setProgress(workDetailBeanData.getFinishWorkCount());
                        // The ratio goes through mDf, so 3 finished of 4 gives 0.75 and shows
                        // "75%". A total of 0 shows "0%" instead of dividing by zero.
                        mTv_task_details_progressBar.setText("" + mDf.format(workDetailBeanData.getTotalWorkCount() == 0 ? 0f : (float) workDetailBeanData.getFinishWorkCount() / (float) workDetailBeanData.getTotalWorkCount()));
                        List<WorkDetailBean.DataBean.DivisionWorksBean> datasList = workDetailBeanData.getDivisionWorks();
                        mTv_task_details_title.setText(workDetailBean.getData().getTitle());
                        mTv_task_details_create_name.setText("发布者：" + workDetailBean.getData().getCreateName());
                        adapter.setData(datasList);

                        // Replaces the click handler's list. When the reply has no files, the
                        // download row is hidden, so it cannot be clicked.
                        fileBeanList = workDetailBeanData.getFiles();
                        if (fileBeanList!=null&& fileBeanList.size()>0){
                            tv_task_name.setText(""+ fileBeanList.get(0).getName());
                        }else {
                            rl_task.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSuccessTrue(WorkDetailBean baseBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * 提交完成数据
     */
    public void commit() {
        showLoading();
        // The body is the JSON array of every pending entry collected by setWorkFinishParams.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.WORK_FINISH, new Gson().toJson(mWorkFinishParams), new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String what, String result) {
                dismiss();
                runOnUiThread(() -> {
                    //200001=成功
                    BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                    Toast.makeText(TaskDetailActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    // On any other code the message is still shown, but the screen stays open and
                    // the entries are kept, so the next back or top-bar tap posts them again.
                    if (baseBean.getCode() == Constant.SUCCESS_CODE)
                        finish();
                });
            }

            @Override
            public void onSuccessTrue(BaseBean baseBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Same rule as both top-bar buttons: commit pending progress first, otherwise just close.
        if (mWorkFinishParams.size() > 0)
            commit();
        else
            finish();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_task_deatil;
    }

    /**
     * 标题栏
     */
    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        // The right and left buttons share the commit-or-finish logic used by onBackPressed.
        topBarView.setRightListener(() -> {
            if (mWorkFinishParams.size() > 0)
                commit();
            else
                finish();
        });
        topBarView.setLeftListener(() -> {
            if (mWorkFinishParams.size() > 0)
                commit();
            else
                finish();
        });
    }
    /**
     * 下载文件
     *
     * @param downUrl
     */
    private void initView(String downUrl) {
        // 创建 ProgressDialog 对象
        mProgressDialog = new ProgressDialog(TaskDetailActivity.this);

        // 设置进度条风格，风格为长形，有刻度的
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        //设置点击对话框以外的地方，是否关闭对话框。
        mProgressDialog.setCancelable(false);
        //显示进度条
        mProgressDialog.show();

        String fileTail = null;
        // Keeps at most the last 14 characters; getFileName then strips up to the last '/'. For a
        // URL ending "/docs/plan.pdf" the tail is "/docs/plan.pdf" and the name is "plan.pdf". A
        // tail with no '/' is kept whole, so "…/annual_report.pdf" becomes "ual_report.pdf".
        fileTail = downUrl.substring(Math.max(0, downUrl.length()-14));

        // 加载外部文件. The folder is named with a hash of the full URL, so two URLs with the same
        // name keep their own files.
        File dir = new File(Environment.getExternalStorageDirectory(), Integer.toHexString(downUrl.hashCode()));
        dir.mkdirs();
        // Because the folder depends on the URL, an existing file here is treated as an earlier
        // download of the same URL.
        file1 = new File(dir, getFileName(fileTail));

        Thread thread = new Thread() {
            @Override
            public void run() {
                String url = downUrl;
                // On a cache hit the network is skipped and the existing file is sent to the
                // handler to be opened.
                if (new File(file1.getAbsolutePath()).exists()) {
                    Message message = Message.obtain();
                    message.obj = new File(file1.getAbsolutePath());
                    message.what = DOWNLOAD_SUCCESS;
                    handler.sendMessage(message);

                    //关闭进度条
                    mProgressDialog.dismiss();
                    return;
                }

                // Blocks this worker thread and updates the dialog's progress as bytes arrive. It
                // returns null on a non-200 response or any exception.
                File datenFile = downLoad(url, file1.getAbsolutePath(), mProgressDialog);
                Message message = Message.obtain();
                if (datenFile != null) {
                    message.obj = datenFile;
                    message.what = DOWNLOAD_SUCCESS;
                } else {
                    // Removes whatever partial file was written, so the existence check at the
                    // next click does not treat it as complete.
                    file1.delete();
                    message.what = DOWNLOAD_ERROR;
                }
                handler.sendMessage(message);

                //关闭进度条
                mProgressDialog.dismiss();

            }
        };
        thread.start();
    }


    public static final int DOWNLOAD_SUCCESS = 1;

    public static final int DOWNLOAD_ERROR = 2;

    /**
     * Created with no Looper argument while the activity is being constructed, so it handles
     * messages on the main thread, where startActivity and the toast are called.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    File file = (File) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file), "application/*");
                    startActivity(intent);
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtils.toastShort( "文件加载失败");
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * 下载单个文件
     *
     * @param urlStr       下载的路径
     * @param fileName     保存文件名
     * @param progressBar1 进度条
     * @return 下载成功返回文件,否则返回null
     */
    public static File downLoad(String urlStr, String fileName, ProgressDialog progressBar1) {
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            // 设置请求连接主机的超时时间
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() == 200) {
                // 获取文件大小
                int len = conn.getContentLength();
                progressBar1.setMax(len);
                in = conn.getInputStream();
                File file = new File(fileName);
                out = new FileOutputStream(file);
                byte[] bt = new byte[1024];
                int count = 0;
                int process = 0;
                // Copies in 1024-byte chunks. process is the running byte total shown as the
                // dialog's progress, and it shares units with the max set from the content length.
                while ((count = in.read(bt)) != -1) {
                    out.write(bt, 0, count);
                    process += count;
                    progressBar1.setProgress(process);
                }
                out.flush();
                out.close();
                in.close();
                return file;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path. Streams already closed in the success branch are closed again,
            // and closeQuietly swallows any IOException from that.
            closeQuietly(in);
            closeQuietly(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Null-tolerant close that ignores IOException, so cleanup in finally cannot replace the
     * method's result.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 获取文件名
     *
     * @param url
     * @return
     */
    public static String getFileName(String url) {
        // Returns the text after the last '/'. With no '/', lastIndexOf gives -1 and the whole
        // string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }
}

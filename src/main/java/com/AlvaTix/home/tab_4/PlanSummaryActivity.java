/*
 * Shows plan summary records fetched by a POST request, lets the user filter them by month with a
 * date picker, and downloads and opens a record's file when it is tapped. onProcessor sets up the
 * views, starts an unfiltered fetch through getSubordinate(1), and then builds the adapter over
 * beanList. getSubordinate clears the shared beanList and posts the request. PlanSummaryCallback
 * then fills that same list and refreshes mAdapter on the UI thread. A tap starts a download only
 * when both storage permissions are already granted; otherwise the tap only asks for them.
 */
package com.AlvaTix.home.tab_4;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.TBSReaderActivity;
import com.AlvaTix.adapter.PlanSummaryAdapter;
import com.AlvaTix.bean.PlanSummaryBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.param.PlanSummaryParam;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.DatePickerDialog;
import com.AlvaTix.widget.TopBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlanSummaryActivity extends BaseActivity {

    /**
     * Holds the "yyyy-MM" pattern, so parsing a picked month gives the first instant of that month
     * in the default time zone.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Created at setup time and used only to seed the picker with the current year, month and day.
     */
    private Calendar mCalendar;

    private RecyclerView rv_music_album;

    /**
     * Package-private so PlanSummaryCallback can append to it; the adapter displays this same list
     * object.
     */
    List<PlanSummaryBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    private int item1Num = 0;

    /**
     * Package-private so the callback can refresh it; it stays null until onProcessor builds it.
     */
    PlanSummaryAdapter mAdapter;

    private TextView tv_music_album_select;
    /**
     * Holds the start of the picked month in epoch milliseconds; it stays 0 until a month is
     * picked and is sent only for state 2.
     */
    private long startResponseTime = 0;

    @Override
    public int setContentView() {
        return R.layout.activity_plan_summary;
    }

    /**
     * 申请存储读写权限
     */
    public void showConfirmAppPermissions() {
        // Asks for write and read storage access only when write access is missing and no
        // rationale should be shown; if a rationale is due, nothing is requested. It uses request
        // code 1, the same as the item click.
        int permissionCheck_w = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck_w != PackageManager.PERMISSION_GRANTED) {
            // 检查是否需要给用户解释这个权限
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                };
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();

        rv_music_album = findViewById(R.id.rv_music_album);

        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();

        tv_music_album_select = findViewById(R.id.tv_music_album_select);
        tv_music_album_select.setText("全部");

        // Runs before mAdapter exists, which is why getSubordinate checks the adapter for null
        // before notifying it.
        getSubordinate(1);

        // The adapter wraps beanList itself, so records the callback adds show up after
        // notifyDataSetChanged.
        mAdapter = new PlanSummaryAdapter(PlanSummaryActivity.this, R.layout.item_plan_summary_list_album, beanList);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_music_album.setLayoutManager(manager);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                String[] PERMISSIONS_STORAGE = {
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                };

                // Gathers only the permissions not yet granted, so the request lists just those.
                List<String> neededRequestPermissionList = new ArrayList<>();
                // 在申请前，先确定哪些权限尚未授予。
                for (String permission : PERMISSIONS_STORAGE) {
                    if (ActivityCompat.checkSelfPermission(PlanSummaryActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                        neededRequestPermissionList.add(permission);
                    }
                }

                // 有未授予的权限时先申请，否则下载文件并打开
                if (!neededRequestPermissionList.isEmpty()) {
                    // The tapped item is not remembered; once access is granted, the user must tap
                    // again to download.
                    ActivityCompat.requestPermissions(PlanSummaryActivity.this
                            , neededRequestPermissionList.toArray(new String[neededRequestPermissionList.size()])
                            , 1);
                } else {
                    // The URL comes from the tapped position in beanList. On success, the saved
                    // file's absolute path and name go to TBSReaderActivity.
                    OkGo.<File>get(beanList.get(i).getDownloadUrl()).tag(this).execute(new FileCallback() {
                        @Override
                        public void onSuccess(Response<File> response) {
                            File file = response.body();
                            TBSReaderActivity.start(PlanSummaryActivity.this, file.getAbsolutePath(), file.getName());
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            Toast.makeText(PlanSummaryActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    showLoading();
                }
            }
        });

        rv_music_album.setAdapter(mAdapter);

        tv_music_album_select.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {

                // The dialog opens on today's year, month and day.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        PlanSummaryActivity.this,
                        3,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                try {
                                    // The picker's month is zero-based, so index 0 becomes
                                    // "year-1". The day is dropped, so the filter starts at
                                    // midnight on the first of that month.
                                    startResponseTime = mSimpleDateFormat.parse(year + "-" + (month + 1)).getTime();
                                    tv_music_album_select.setText(year + "-" + (month + 1));

                                    getSubordinate(2);
                                } catch (ParseException e) {
                                    // If parsing fails, the label, the timestamp and the list stay
                                    // as they were.
                                    e.printStackTrace();
                                }
                            }
                        },
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
            }
        });
    }


    /**
     * Empties the list and the view before the request, so stale rows never mix with the new
     * results. State 1 sends an empty createTime for all records. State 2 sends startResponseTime
     * as a decimal string. Any other state leaves createTime unset. The results arrive later
     * through PlanSummaryCallback.
     */
    private void getSubordinate(int state) {
        beanList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        PlanSummaryParam.ConditionBean bean = new PlanSummaryParam.ConditionBean();

        if (state == 1) {
            bean.setCreateTime("");
        } else if (state == 2) {
            bean.setCreateTime(startResponseTime + "");
        }

        PlanSummaryParam param = new PlanSummaryParam(false, "1", "100", "100", bean);

        // Logs the request body as JSON at error level.
        Log.e("--------", "----------createTime" + jsonUtis.beanToJson(param));

        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.PLANPAGE, param, new PlanSummaryCallback(this));
    }

    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        // The top bar's left action closes this screen.
        topBarView.setLeftListener(() -> {
            finish();
        });


    }


}

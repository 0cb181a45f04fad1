/*
 * Collects the text, optional pictures and a reminder time for a new memo reminder and posts them
 * as a user note. Pictures are uploaded to Qiniu as soon as the picker returns them. Each
 * successful upload adds a URL to imgList, and each failed one adds its local path to
 * mFailedPaths. The top bar's right button runs check, which requires one URL per chosen path,
 * joins the URLs with commas, turns the picked time into epoch milliseconds and calls uploadData.
 * A successful post sets the result to REQUEST_OK and closes the screen.
 */
package com.AlvaTix.home.tab_5;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ReleaseRecyclerAdapter;
import com.AlvaTix.bean.response.AddMemoReminderRecallBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddMemoReminderParam;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.widget.TopBarView;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMemoReminderActivity extends BaseActivity implements View.OnClickListener {

    //提醒内容
    private EditText mEt_add_memo_reminder;
    //选择图片
    private ImageView mIv_add_memo_reminder_add;
    //上传图片的列表
    private RecyclerView mRv_log_release_image;
    //提醒时间
    private TextView mReminderTime;
    //提醒时间
    private RelativeLayout mRl_add_memo_reminder_time;
    //图片路径列表
    private List<String> mPaths;
    /**
     * 日历
     */
    private Calendar mCalendar;

    /**
     * Used both as the picker's request code and as the result code set after a successful post.
     */
    public static final int REQUEST_OK = 1;

    @Override
    public int setContentView() {
        return R.layout.activity_add_memo_reminder;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // Captured once, so the date picker always opens on the day the screen was created.
        mCalendar = Calendar.getInstance();
        mEt_add_memo_reminder = findView(R.id.et_add_memo_reminder);
        mIv_add_memo_reminder_add = findView(R.id.iv_add_memo_reminder_add);
        mRl_add_memo_reminder_time = findViewById(R.id.rl_add_memo_reminder_time);
        mRv_log_release_image = findViewById(R.id.rv_log_release_image);
        mReminderTime = findViewById(R.id.tv_add_memo_reminder_time);

        mRl_add_memo_reminder_time.setOnClickListener(this::onClick);
        mIv_add_memo_reminder_add.setOnClickListener(this::onClick);
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> finish());
        topBarView.setRightListener(new TopBarView.RightListener() {
            @Override
            public void rightClick() {
                check();
            }
        });
    }


    private void check() {
        // Content is required, and empty text stops here with a prompt.
        if (getEditContent() != null && !"".equals(getEditContent())) {
        } else {
            ToastUtils.toastShort("请输入发布内容！");
            return;
        }
        if (mPaths != null) {
            // Uploads run asynchronously, so a count mismatch means some uploads failed or are
            // still running. Only the paths already recorded as failed are sent again, and the
            // user must tap again once they finish. For example, with 3 paths and 2 URLs, the one
            // failed path is uploaded again and nothing is posted.
            if (mPaths.size() != imgList.size()) {
                // A copy is taken before clearing because a retry that fails again adds its path
                // back to mFailedPaths.
                List<String> retry = new ArrayList<>(mFailedPaths);
                mFailedPaths.clear();
                for (String path : retry) {
                    uploadImg2QiNiu(path);
                }
                ToastUtils.toastShort("图片上传失败，请重试");
                return;
            }
        }
        String content = getEditContent();
        String imgUrl = "";
        if (imgList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (String img : imgList) {
                // Every URL gets a trailing comma, so two URLs give "a,b,"; the last comma is cut
                // off when uploadData is called.
                sb.append(img + ",");
            }
            imgUrl = sb.toString();
        }
        if(mReminderTime.getText().toString().equals("")){
            ToastUtils.toastShort("请选择提醒时间！");
            return;
        }
        long timestamp = timeToStamp(mReminderTime.getText().toString());
        // Auth type 1 and note type "2" are fixed values, and uploadData parses the note type back
        // to an int.
        uploadData(1, content, TextUtils.isEmpty(imgUrl) ? "" : imgUrl.substring(0, imgUrl.length() - 1), timestamp, "2");
    }

    private String getEditContent() {
        return mEt_add_memo_reminder.getText().toString();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_memo_reminder_time:
                AddMemoReminderActivity activity = this;
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year, month, dayOfMonth) -> {
                    // DatePicker months are zero-based, so month index 2 becomes "3". The month
                    // and day are not zero-padded, while the time part below is.
                    String monthOfYear = (month + 1) + "";
                    try {
                        String str = year + "-" + monthOfYear + "-" + dayOfMonth;
                        // The time picker opens at 00:00 in 24-hour mode, so the text is written
                        // only after both a date and a time have been picked.
                        TimePickerDialog dialog = new TimePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, (view1, hour, minute) -> {
                            String hh;
                            String mm;
                            // Hour and minute are padded to two digits, so hour 9 and minute 7
                            // give "09:07".
                            if(hour < 10){
                                hh = "0" + hour + ":";
                            }else{
                                hh = hour +":";
                            }
                            if(minute < 10){
                                mm = "0" + minute;
                            }else{
                                mm = minute+"";
                            }
                            mReminderTime.setText(str + " " + hh + mm);
                        },0,0,true);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.iv_add_memo_reminder_add:
                // The add button stays hidden while pictures are being chosen. It comes back only
                // if the picker is cancelled without returning data.
                mIv_add_memo_reminder_add.setVisibility(View.GONE);
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("limit", 9);
                startActivityForResult(intent, REQUEST_OK);
                break;
        }
    }

    private void uploadData(int authType, String content, String imgUrl, long notifyTime, String noteType) {
        // Times earlier than the current moment are rejected here, after check has already passed,
        // so nothing is posted.
        if(notifyTime < Calendar.getInstance().getTimeInMillis()){
            ToastUtils.toastShort("请设置大于现在的时间!");
            return;
        }
        Log.e("AddMemoReminder", "uploadData:  " +
                "-----------authType = " + authType +
                "\ncontent = " + content +
                "\nimageUrl = " + imgUrl +
                "\nnotifyTime = " + notifyTime +
                "\nnoteType = " + noteType);
        AddMemoReminderParam param = new AddMemoReminderParam();
        param.setAuthType(authType);
        param.setContent(content);
        // With no pictures, the image field is left unset instead of being sent empty.
        if (!TextUtils.isEmpty(imgUrl)) {
            param.setImgUrls(imgUrl);
        }
        param.setNodifyTime(notifyTime);
        param.setNoteType(Integer.parseInt(noteType));

        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.ADD_USER_NOTE, param, new HttpCallback<AddMemoReminderRecallBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String requestTag, String result) throws JSONException {
                Log.d("AddMemoReminder", "onSuccess: -----------" + result);

                // The reply is read as raw JSON, so a malformed body throws JSONException out of
                // onSuccess before the UI code runs.
                JSONObject reply = new JSONObject(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (reply.optInt("code") != Constant.SUCCESS_CODE) {
                            ToastUtils.toastShort(reply.optString("msg"));
                            return;
                        }
                        ToastUtils.toastShort("上传成功！");
                        setResult(REQUEST_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onSuccessTrue(AddMemoReminderRecallBean whoCanLookRecallBean) {
            }

            @Override
            public void dismiss() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == REQUEST_OK) {
                // The "photos" extra holds the chosen local paths. Each one is shown in a
                // three-column grid and uploaded at once.
                mPaths = (List<String>) data.getExtras().getSerializable("photos");
                mRv_log_release_image.setVisibility(View.VISIBLE);
                Log.d("AddMemoReminder", "onActivityResult: ----- mPath = " + mPaths.size());
                ReleaseRecyclerAdapter mLogReleaseRvAdapter = new ReleaseRecyclerAdapter(this, mPaths);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                mRv_log_release_image.setLayoutManager(gridLayoutManager);
                mRv_log_release_image.setAdapter(mLogReleaseRvAdapter);
                mRv_log_release_image.setNestedScrollingEnabled(false);
                for (String path : mPaths) {
                    uploadImg2QiNiu(path);
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            mIv_add_memo_reminder_add.setVisibility(View.VISIBLE);
        }
    }

    //七牛上传
    private List<String> imgList = new ArrayList<>();
    //上传失败的图片路径
    private List<String> mFailedPaths = new ArrayList<>();

    /**
     * Uploads one local file under a random key, using the token and base path stored in shared
     * preferences. The URL kept is that base path followed by the key from Qiniu's reply.
     */
    private void uploadImg2QiNiu(String path) {
        String uploadToken = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String netPath = SPUtil.getStringValue("qn_sp", "qn_path", "");
        //构造一个带指定Zone对象的配置类
        Configuration config = new Configuration.Builder()
                .zone(Zone.httpAutoZone)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(path, CharacterUtils.getRandomString(), uploadToken, (key, info, response) -> {
            // A failed upload adds no URL; its path is kept so check() can upload it again.
            if (info.isOK()) {
                try {
                    Log.d("AddMemoReminder", "uploadImg2QiNiu: -------------imglistAdd = " + netPath + info.response.getString("key"));
                    imgList.add(netPath + info.response.getString("key"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply without a readable key is treated like a failed upload.
                    mFailedPaths.add(path);
                }
            } else {
                mFailedPaths.add(path);
            }
        }, null);
    }

    /**
     * 将时间转换为时间戳
     */
    public long timeToStamp(String time) {
        // SimpleDateFormat ignores letter counts when parsing numbers unless two number fields are
        // adjacent, so MM and dd also accept the unpadded month and day written by the picker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // If parsing fails, the result falls back to the time of this call.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Epoch milliseconds, with the text read in the device's default time zone.
        long ts = date.getTime();
        return ts;
    }
}

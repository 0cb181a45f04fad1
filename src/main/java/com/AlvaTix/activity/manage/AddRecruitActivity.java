/*
 * Screen for publishing a new activity: it collects title, date or time, place, theme, requirement
 * and up to nine photos, checks them, uploads each photo to Qiniu storage and then posts one JSON
 * record to the server. The photo grid is driven by img_uri, where a trailing null entry draws the
 * add tile. imglist holds the local paths to upload and single_photos feeds the preview screen.
 * The three lists are appended in the same order by onActivityResult and trimmed together on
 * delete. Tapping commit starts one upload per path, and the callback that brings the URL count up
 * to the path count calls commitData.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.qqtheme.framework.picker.OptionPicker;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.UploadGoodsBean;
import com.AlvaTix.dialog.DateDailog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.Config;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.widget.MyGridView;
import com.AlvaTix.widget.TopBarView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.storage.UploadManager;
import com.zzti.fengyongge.imagepicker.PhotoPreviewActivity;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;
import com.zzti.fengyongge.imagepicker.model.PhotoModel;
import com.zzti.fengyongge.imagepicker.util.CommonUtils;
import com.zzti.fengyongge.imagepicker.util.FileUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：发布活动
 */
public class AddRecruitActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {
    private EditText met_titile;
    private TextView mtv_date;
    private TextView mtv_time;
    private TextView met_addr;
    private EditText met_them;
    private EditText met_require;
    private MyGridView gridView;
    private Button mbt_commit;

    GridImgAdapter gridImgsAdapter;

    /**
     * Side in pixels of each square grid cell: screen width minus three 2dp gaps, divided by
     * three. With a 1080px screen at density 3, 2dp is 6px, so the side is (1080 − 18) / 3 = 354.
     */
    private int screen_widthOffset;
    private String activityTitle;
    /**
     * Milliseconds sent as activityTime. The date dialog sets it to local midnight of the chosen
     * day and the time picker to the exact minute; whichever ran last wins.
     */
    private long activityTime;
    private String activityAddress;
    private String activityRequire;
    private String activityTheme;
    /**
     * "1" when the place text is exactly 园外, otherwise "2".
     */
    private String addressType;
    /**
     * Local paths of the selected photos. Its size is the number of upload results commit waits
     * for.
     */
    List<String> imglist = new ArrayList<>();
    /**
     * PhotoModel list handed whole to the preview screen, indexed like the grid's photo entries.
     */
    private List<PhotoModel> single_photos = new ArrayList<>();
    /**
     * Remote URLs, each the stored prefix plus the returned key, appended in the order the uploads
     * finish.
     */
    List<String> sendimg = new ArrayList<>();
    /**
     * Grid backing list: photo entries, then a null add tile while there are fewer than nine
     * entries.
     */
    private ArrayList<UploadGoodsBean> img_uri = new ArrayList<>();


    /**
     * Builds the form views, then wires the top bar's left button to close the screen.
     */
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
        initTopBar();
    }

    private void initTopBar() {
        TopBarView topBarView=findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> finish());
    }


    /**
     * Binds the form views and sets up the photo grid.
     */
    private void initView() {
        Config.ScreenMap = Config.getScreenSize(this, this);
        screen_widthOffset = (getWindowManager().getDefaultDisplay().getWidth() - DbTOPxUtils.dip2px(this, 2) * 3) / 3;
        met_titile = findViewById(R.id.et_title);
        mtv_date = findViewById(R.id.tv_date);
        mtv_date.setOnClickListener(this);
        mtv_time = findViewById(R.id.tv_time);
        mtv_time.setOnClickListener(this);
        mtv_date.setOnClickListener(this);
        met_addr = findViewById(R.id.et_addr);
        met_addr.setOnClickListener(this);
        met_them = findViewById(R.id.et_them);
        met_require = findViewById(R.id.et_require);
        gridView = findViewById(R.id.my_goods_GV);
        mbt_commit = findViewById(R.id.add_recruit_commit);
        mbt_commit.setOnClickListener(this);
        gridImgsAdapter = new GridImgAdapter();
        gridView.setAdapter(gridImgsAdapter);//为GridView设置适配器
        // Seeds the grid with only the null add tile; without it getCount returns 0 and there is
        // nothing to tap to pick photos.
        img_uri.add(null);
        gridImgsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id: date dialog, time picker, place picker or submit.
        switch (v.getId()) {
            case R.id.tv_date:
                DateDailog dailog = new DateDailog();
                dailog.setOnDateChooseListener(new DateDailog.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        // Shows the chosen day and turns it into a timestamp through dateToStamp.
                        // If parsing fails, activityTime keeps its previous value.
                        mtv_date.setText(year + "年" + month + "月" + day + "日");
                        String startTime = year+"-"+month+"-"+day;
                        try {
                            activityTime= Long.parseLong(dateToStamp(startTime));

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                });
                dailog.show(getSupportFragmentManager(), "DateDailog");
                break;
            case R.id.tv_time:
                // Picker for date and minute, bounded from now to now + 315360000000 ms, which is
                // 3650 days. Its result arrives in onDateSet because this activity is the
                // callback.
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(this)
                        .setCancelStringId("返回")
                        .setSureStringId("确定")
                        .setTitleStringId("选择时间")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setHourText("时")
                        .setMinuteText("分")
                        .setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.color_999))
                        .setType(Type.ALL)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_333))
                        .setWheelItemTextSize(13)
                        .build();
                mDialogAll.show(getSupportFragmentManager(), "DateDailog");
                break;
            case R.id.et_addr:
                showSelect();
                break;
            // Fields are checked in a fixed order: place, requirement, theme, time, title, then
            // photos. The first empty one shows a toast and stops the submit.
            case R.id.add_recruit_commit:
                activityAddress = met_addr.getText().toString();
                if (TextUtils.isEmpty(activityAddress)) {
                    ToastUtils.toastShort("活动地点不能为空");
                    return;
                }
                activityRequire = met_require.getText().toString();
                if (TextUtils.isEmpty(activityRequire)) {
                    ToastUtils.toastShort("活动要求不能为空");
                    return;
                }
                activityTheme = met_them.getText().toString();
                if (TextUtils.isEmpty(activityTheme)) {
                    ToastUtils.toastShort("活动主题不能为空");
                    return;
                }
                // Only the time picker's text counts here, so a day chosen only through the date
                // dialog does not pass this check.
                if (TextUtils.isEmpty(mtv_time.getText().toString())) {
                    ToastUtils.toastShort("活动时间不能为空");
                    return;
                }
                activityTitle = met_titile.getText().toString();
                if (TextUtils.isEmpty(activityTitle)) {
                    ToastUtils.toastShort("活动标题不能为空");
                    return;
                }
                // Compares against the exact option string written by showSelect.
                if (met_addr.getText().toString().equals("园外")) {
                    addressType = "1";
                } else {
                    addressType = "2";
                }
                if (imglist.size() == 0) {
                    ToastUtils.toastShort("活动图片不能为空");
                    return;
                }
                // Each image is uploaded on its own. The submit waits until one URL has come back
                // per selected path; URLs of an earlier attempt are dropped first.
                sendimg.clear();
                for (int i = 0; i < imglist.size(); i++) {
                    uploadImg2QiNiu(imglist.get(i));
                }
                break;
        }

    }

    /**
     * Reads the upload token and URL prefix from SharedPreferences, both defaulting to "". The put
     * passes no key, so the key to use is read back from the response. On failure only a toast is
     * shown and sendimg stays short of imglist, so commitData is not called; tapping commit again
     * clears sendimg and restarts every upload.
     */
    private void uploadImg2QiNiu(String path) {
        String qn_token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String qn_path = SPUtil.getStringValue("qn_sp", "qn_path", "");
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, null, qn_token, (key, info, response) -> {
            if (info.isOK()) {
                try {
                    String key1 = info.response.getString("key");
                    sendimg.add(qn_path + key1);
                    // Only the callback that makes the counts equal submits. A JSONException from
                    // commitData is caught by the handler below.
                    if (sendimg.size() == imglist.size()) {
                        showLoading();
                        //提交数据到服务器
                        commitData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.toastShort("上传失败");
            }
        }, null);
    }

    /**
     * 提交数据
     */
    private void commitData() throws JSONException {
        // List.toString yields "[u1, u2]"; stripping the first and last characters gives "u1, u2",
        // a comma-and-space separated string sent as imageUrl.
        String imgs = sendimg.toString();
        String s = imgs.substring(1, imgs.length() - 1);
        showLoading();
        JSONObject json = new JSONObject();
        json.put("activityAddress", activityAddress);
        json.put("activityRequire", activityRequire);
        json.put("activityTheme", activityTheme);
        json.put("activityTime", activityTime);
        json.put("activityTitle", activityTitle);
        json.put("addressType", addressType);
        // The cover is sendimg's first entry, which is the first upload to finish.
        json.put("coverUrl", sendimg.get(0));
        json.put("imageUrl", s);
        // Posts the JSON body. onSuccess parses the "code" field, and only Constant.SUCCESS_CODE
        // shows the success toast and closes the screen. For any other code, the loading indicator
        // is still dismissed and the form stays open.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.ADD_OREDIT, json.toString(), new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String list) throws JSONException {
                dismiss();
                JSONObject json = new JSONObject(list);
                int code = json.optInt("code");
                if (code == Constant.SUCCESS_CODE) {
                    // The toast and finish are posted to the main thread, whatever thread delivers
                    // the response.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toastShort("新增成功");
                            dismissLoading();
                            finish();
                        }
                    });

                }

            }

            @Override
            public void onSuccessTrue(BaseBean list) {

            }

            @Override
            public void dismiss() {
                dismissLoading();

            }


        });
    }


    /**
     * 展示选择
     */
    private void showSelect() {
        // Offers two place options, starting at index 0. The picked text becomes met_addr's text,
        // which the submit step checks.
        List<String> dataList = new ArrayList<>();
        dataList.add("园内");
        dataList.add("园外");
        OptionPicker picker = new OptionPicker(this, dataList.toArray(new String[0]));
        picker.setOffset(1);
        picker.setSelectedIndex(0);
        picker.setTextSize(15);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                met_addr.setText(option);
            }
        });
        picker.show();
    }

    /**
     * 将时间转换为时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        // Parses a year-month-day string in the default time zone and returns its epoch
        // milliseconds as a string, which the caller parses back to long.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        String res = String.valueOf(ts);
        return res;
    }

    @Override
    public void onDateSet(TimePickerDialog dialog, long millSeconds) {
        mtv_time.setText(stampToDate(millSeconds + ""));
        activityTime = millSeconds;
    }

    /**
     * 将时间戳转换为时间
     */
    public static String stampToDate(String s) {
        // Turns a millisecond string into a "yyyy-MM-dd HH:mm" string in the default time zone. A
        // non-numeric input throws NumberFormatException.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * Adapter for the photo grid. Entries come straight from img_uri, so getItem returns null and
     * positions double as ids.
     */
    class GridImgAdapter extends BaseAdapter implements ListAdapter{
        @Override
        public int getCount() {
            // Includes the trailing null add tile when present.
            return img_uri.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a fresh cell for every position and sizes it as a square using
         * screen_widthOffset.
         */
        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view = LayoutInflater.from(AddRecruitActivity.this).inflate(R.layout.activity_addstory_img_item, null);
            if (view != null){
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(AddRecruitActivity.this).inflate(R.layout.activity_addstory_img_item, null);
                view.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.add_IB =  view.findViewById(R.id.add_IB);
            viewHolder.delete_IV =  view.findViewById(R.id.delete_IV);

            view.setLayoutParams(new AbsListView.LayoutParams(screen_widthOffset, screen_widthOffset));
            // The add tile opens the photo picker with request code 0, which onActivityResult
            // matches.
            if (img_uri.get(i) == null) {//空数据为添加按钮，隐藏删除按钮
                viewHolder.delete_IV.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage("drawable://2131230904",viewHolder.add_IB);//显示图片

                viewHolder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AddRecruitActivity.this, PhotoSelectorActivity.class);
                        intent.addFlags(0x00010000);
                        // Remaining allowance is 9 minus the photo count. With 3 photos plus the
                        // tile, size is 4 and the limit is 9 − 3 = 6.
                        intent.putExtra("limit", 9 - (img_uri.size() - 1));//传递剩余文件数量
                        startActivityForResult(intent, 0);
                    }
                });
            } else {
                ImageLoader.getInstance().displayImage("file://" + img_uri.get(i).getUrl(), viewHolder.add_IB);
                viewHolder.delete_IV.setOnClickListener(new View.OnClickListener() {
                    private boolean is_addNull;//是否添加空集合

                    @Override
                    public void onClick(View view) {
                        is_addNull = true;
                        // Removes entry i from img_uri and from single_photos, and the same path
                        // by value from imglist, relying on the three lists sharing order.
                        String url = img_uri.remove(i).getUrl();//remove集合得到路径
                        imglist.remove(url);
                        single_photos.remove(i);
                        for (int i = 0; i < img_uri.size(); i++) {
                            if (img_uri.get(i) == null) {//判断是否含有最后一位空集合
                                is_addNull = false;
                            }
                        }
                        // Restores the add tile when none is left. This happens when the grid held
                        // nine photos: after one is deleted, eight remain and a null is appended.
                        if (is_addNull) {
                            img_uri.add(null);
                        }
                        FileUtils.DeleteFolder(url);//删除文件夹里面的图片
                        gridImgsAdapter.notifyDataSetChanged();
                    }
                });

                // Tapping a photo opens the preview on all selected photos, starting at this
                // position, with saving turned off.
                viewHolder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("photos", (Serializable) single_photos);
                        bundle.putInt("position", i);
                        bundle.putBoolean("isSave", false);
                        CommonUtils.launchActivity(AddRecruitActivity.this, PhotoPreviewActivity.class, bundle);
                    }

                });
            }

            return view;
        }

        class ViewHolder {
            ImageView add_IB;
            ImageView delete_IV;
        }
    }


    /**
     * Handles the photo picker's result. The picked paths are appended to all three lists and the
     * grid is redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 ) {//相册返回
            // imglist keeps the paths already shown, so a picker closed without data changes nothing.
            if (data != null) {
                List<String> Images_List = (List<String>) data.getExtras().getSerializable("photos");//得到选择图片路径

                // The new selection is appended after the photos already in the grid.
                if (img_uri.size() > 0) {
                    // Drops the last entry, normally the add tile. With 2 photos plus the tile,
                    // size 3 becomes 2; 4 new paths make it 6, and a new tile makes it 7.
                    img_uri.remove(img_uri.size() - 1);//删除最后一个集合 然后再判断是否满9张 在添加最后一个空集合
                }
                for (int i = 0; i < Images_List.size(); i++) {
                    img_uri.add(new UploadGoodsBean(Images_List.get(i), false));
                    imglist.add(Images_List.get(i));
                }

                //查看大图 传入数据
                for (int i = 0; i < Images_List.size(); i++) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath(Images_List.get(i));
                    photoModel.setChecked(true);
                    single_photos.add(photoModel);
                }

                // The add tile comes back only below nine entries, so a full grid shows nine
                // photos and no tile.
                if (img_uri.size() < 9) {
                    img_uri.add(null);//添加空集合
                }
                gridImgsAdapter.notifyDataSetChanged();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_recruit;
    }
}

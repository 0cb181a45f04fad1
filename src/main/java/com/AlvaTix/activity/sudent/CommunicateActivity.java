/*
 * Shows a form for logging a talk with a student's parent. Student details come from the launching
 * Intent and the parent list from a BABY_DETAIL request. The user picks a parent, a date and time
 * and a category, types the method, content and result, and may attach photos. On confirm, onClick
 * checks the form and builds a CommunicateParam. If photos are attached, each is uploaded to Qiniu
 * and countProgress polls every 500 ms until every photo has a remote URL or an upload fails, then
 * addFamilychat posts the record.
 */
package com.AlvaTix.activity.sudent;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.AddImgAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.SelectImgBean;
import com.AlvaTix.bean.StudentDeatliBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.CommunicateParam;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.FreshQiniuTokenUtils;
import com.AlvaTix.utils.GlideImageLoaderForPicker;
import com.AlvaTix.utils.GlideUtils;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.utils.WeiboDialogUtils;
import com.AlvaTix.widget.TopBarView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 亲子沟通
 */
public class CommunicateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBarView mTopBar;
    @BindView(R.id.iv_communication_img)
    ImageView mIvCommunicationImg;
    @BindView(R.id.tv_communication_name)
    TextView mTvCommunicationName;
    @BindView(R.id.tv_communication_sex)
    TextView mTvCommunicationSex;
    @BindView(R.id.tv_communication_age)
    TextView mTvCommunicationAge;
    @BindView(R.id.tv_communication_parent_name)
    TextView mTvCommunicationParentName;
    @BindView(R.id.rl_communication_parent_name)
    RelativeLayout mRlCommunicationParentName;
    @BindView(R.id.tv_communication_time)
    TextView mTvCommunicationTime;
    @BindView(R.id.rl_communication_time)
    RelativeLayout mRlCommunicationTime;
    @BindView(R.id.tv_communication_status)
    TextView mTvCommunicationStatus;
    @BindView(R.id.rl_communication_status)
    RelativeLayout mRlCommunicationStatus;
    @BindView(R.id.et_communication_type)
    EditText mEtCommunicationType;
    @BindView(R.id.rl_communication_type)
    LinearLayout mRlCommunicationType;
    @BindView(R.id.et_communication_content)
    EditText mEtCommunicationContent;
    @BindView(R.id.et_communication_result)
    EditText mEtCommunicationResult;
    @BindView(R.id.rv_communication_img)
    RecyclerView mRvCommunicationImg;
    @BindView(R.id.tv_communication_confirm)
    TextView mTvCommunicationConfirm;


    /**
     * Photo URL from the "img" extra, loaded into the header image in initView.
     */
    private String imgUrl;
    /**
     * Parallel to parentNames: both are filled in the same loop, so index parentNameSelect picks
     * the label shown and the family id sent.
     */
    ArrayList<StudentDeatliBean.DataBean.FamilyListBean> parent = new ArrayList<>();
    ArrayList<String> parentNames = new ArrayList<>();
    /**
     * Category labels in fixed order; the position chosen, plus one, becomes the issue type sent
     * to the server.
     */
    private ArrayList<String> status = new ArrayList<>();
    private String stuId;
    private String stuName;
    private String stuSex;
    private String stuAge;
    StudentDeatliBean bean;
    /**
     * Index into parentNames and parent, set by the selector dialog; starts at 0 before any
     * choice.
     */
    private int parentNameSelect = 0;
    private int statusSelect = 0;
    private DateFormat mSimpleDateFormat;
    /**
     * Milliseconds since the epoch of the picked date and time; stays 0 until the time picker
     * returns.
     */
    private long responseTime = 0;
    /**
     * Built on confirm and kept as a field because countProgress adds the image URLs to it later,
     * after the uploads finish.
     */
    private CommunicateParam param;
    Dialog loadingDialog;
    /**
     * Request code matched in onActivityResult to recognise the image picker's reply.
     */
    private static int IMAGE_PICKER = 1991;
    private AddImgAdapter addImgAdapter;
    private TypeSelectorDialog typeSelectorDialog;
    /**
     * Backing list of the photo grid; TYPE_IMG entries are photos, and a trailing TYPE_ADD entry
     * is the add tile, which code must skip when counting photos.
     */
    private List<SelectImgBean> AddBeanList = new ArrayList<>();
    /**
     * Set by any failed upload callback and read by the countProgress poll, which then stops and
     * reports failure.
     */
    private boolean hasErrorForHttp;
    private Handler handler;

    @Override
    public int setContentView() {
        return R.layout.activity_communicate;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        // Views must be bound before initView and initRecyclerView touch the annotated fields.
        ButterKnife.bind(this);
        mSimpleDateFormat = SimpleDateFormat.getInstance();

        // All student fields come from Intent extras; initView calls equals on stuSex, so a
        // missing "sex" extra would throw there.
        imgUrl = getIntent().getStringExtra("img");
        stuId = getIntent().getStringExtra("id");
        stuName = getIntent().getStringExtra("name");
        stuSex = getIntent().getStringExtra("sex");
        stuAge = getIntent().getStringExtra("age");

        initToolBar();
        // Starts the asynchronous parent-list request; parentNames stays empty until it succeeds,
        // so opening the parent selector before then shows no names.
        getParentName();
        initList();
        initView();
    }

    private void initList() {
        status.add("病儿关怀");
        status.add("受伤关注");
        status.add("催缴记录");
        status.add("常规关爱");
    }

    private void initView() {
        GlideUtils.loadImage(imgUrl, this, mIvCommunicationImg);
        // Appends the "岁" age unit to the raw age extra.
        mTvCommunicationAge.setText(stuAge + "岁");
        mTvCommunicationName.setText(stuName);
        // Only the value "2" shows the female label; any other value, including an empty one,
        // shows the male label.
        if (stuSex.equals("2")) {
            mTvCommunicationSex.setText("女");
        } else {
            mTvCommunicationSex.setText("男");
        }

        mRlCommunicationParentName.setOnClickListener(this);
        mRlCommunicationTime.setOnClickListener(this);
        mRlCommunicationStatus.setOnClickListener(this);
        mTvCommunicationConfirm.setOnClickListener(this);
        initRecyclerView();
    }

    private void initToolBar() {
        TopBarView tv = findViewById(R.id.topBar);
        // The top bar's left button closes the screen without saving.
        tv.setLeftListener(() -> finish());
    }


    /**
     * Posts the student id to BABY_DETAIL and, when the response code equals
     * Constant.SUCCESS_CODE, appends every family member to both parent lists on the UI thread;
     * other codes leave the lists unchanged.
     */
    private void getParentName() {
        new HttpRequster(this, EduApplication.getContext()).
                post(Constant.URL.BABY_DETAIL, stuId, new HttpCallback<StudentDeatliBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String url, String jsonString) throws JSONException {
                // dismiss is empty here, so this call has no effect.
                dismiss();
                JSONObject data = new JSONObject(jsonString);
                runOnUiThread(() -> {
                    if (data.optInt("code") == Constant.SUCCESS_CODE) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(jsonString, StudentDeatliBean.class);
                        for (StudentDeatliBean.DataBean.FamilyListBean familyBean : bean.getData().getFamilyList()) {
                            parentNames.add(familyBean.getFamilyName());
                            parent.add(familyBean);
                        }
                    }
                });
            }

            @Override
            public void onSuccessTrue(StudentDeatliBean result) {

            }

            @Override
            public void dismiss() {

            }

        });
    }


    @Override
    protected void onResume() {
        // Calls FreshQiniuTokenUtils.fresh each time the screen comes back to the foreground.
        FreshQiniuTokenUtils.fresh(this);
        super.onResume();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_communication_parent_name:
                // Reopens the selector with the last chosen index; the size check stops get from
                // throwing when no parent names have loaded yet.
                initDialog(parentNames, parentNameSelect, (index) -> {
                    parentNameSelect = index;
                    if (parentNames.size() != 0) {
                        mTvCommunicationParentName.setText(parentNames.get(parentNameSelect));
                    }
                    typeSelectorDialog.dismiss();
                });
                break;
            case R.id.rl_communication_time:
                // The boolean array turns on year, month, day, hour and minute and turns off
                // seconds; the picked Date is kept both as epoch milliseconds and as formatted
                // label text.
                new TimePickerView.Builder(CommunicateActivity.this,
                        (date, v) -> {
                            responseTime = date.getTime();
                            mTvCommunicationTime.setText(mSimpleDateFormat.format(date));
                        })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build()
                        .show();
                break;
            case R.id.rl_communication_status:
                initDialog(status, statusSelect, (index) -> {
                    statusSelect = index;
                    if (status.size() != 0) {
                        mTvCommunicationStatus.setText(status.get(statusSelect));
                    }
                    typeSelectorDialog.dismiss();
                });
                break;
            case R.id.tv_communication_confirm:
                // Checks run in this order and stop at the first failure with a toast: method,
                // result, content, parent, category, time.
                String chatMethod = mEtCommunicationType.getText().toString().trim();
                String chatResult = mEtCommunicationResult.getText().toString().trim();
                String chatContent = mEtCommunicationContent.getText().toString().trim();
                String parentName = mTvCommunicationParentName.getText().toString().trim();
                String status = mTvCommunicationStatus.getText().toString().trim();
                String time = mTvCommunicationTime.getText().toString().trim();
                if (chatMethod.equals("")) {
                    ToastUtils.toastShort("请输入沟通方式");
                    return;
                }
                if (chatResult.equals("")) {
                    ToastUtils.toastShort("请输入沟通结果");
                    return;
                }
                if (chatContent.equals("")) {
                    ToastUtils.toastShort("请输入沟通事项");
                    return;
                }
                // The parent, category and time labels count as unset while they still read "请选择",
                // because only the selection callbacks replace that text.
                if (parentName.equals("请选择")) {
                    ToastUtils.toastShort("请输入家长名字");
                    return;
                }
                if (status.equals("请选择")) {
                    ToastUtils.toastShort("请选择沟通类型");
                    return;
                }
                if (time.equals("请选择")) {
                    ToastUtils.toastShort("请选择时间");
                    return;
                }
                loadingDialog = WeiboDialogUtils.createLoadingDialog(this);
                loadingDialog.show();
                param = new CommunicateParam();
                // Integer.valueOf throws NumberFormatException if the id extra is not numeric.
                param.setBabyId(Integer.valueOf(stuId));
                // The trimmed text was only used for the checks; the raw, untrimmed field text is
                // what gets sent.
                param.setChatMethod(mEtCommunicationType.getText().toString());
                param.setChatResult(mEtCommunicationResult.getText().toString());
                param.setChatTime(responseTime);
                param.setFamilyId(parent.get(parentNameSelect).getId());
                param.setIssueContent(mEtCommunicationContent.getText().toString());
                // Turns the zero-based category index into the one-based type sent, e.g. the
                // fourth label (index 3) becomes type 4.
                param.setIssueType(statusSelect + 1);

                // More than one entry means at least one photo, since an entry list with no photos
                // holds only the add tile; with no photos the record is posted at once.
                if (AddBeanList.size() > 1) {
                    uploadImg2QiNiu();
                } else {
                    addFamilychat(param);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Starts one upload per photo, then begins polling for completion on a new Handler, which
     * takes the calling thread's looper (here the main thread, from onClick).
     */
    private void uploadImg2QiNiu() {
        hasErrorForHttp = false;
        // Excludes a trailing add tile from the count, e.g. [photo, photo, add] gives 2 uploads.
        int imgSize = AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD ? AddBeanList.size() - 1 : AddBeanList.size();

        for (int i = 0; i < imgSize; i++) {
            uploadImg2QiNiu(AddBeanList.get(i));
        }
        handler = new Handler();
        countProgress();
    }

    /**
     * Uploads one local photo under a random key using the token and base path read from shared
     * preferences, and on success stores base path + returned key as the entry's remote URL.
     */
    private void uploadImg2QiNiu(SelectImgBean entity) {
        String token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String url = SPUtil.getStringValue("qn_sp", "qn_path", "");
        // Each call builds its own UploadManager that picks the storage zone automatically.
        Configuration config = new Configuration.Builder().zone(Zone.httpAutoZone).build();
        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(entity.getImgLocalUrl(), CharacterUtils.getRandomString(), token, (key, info, response) -> {
            if (info.isOK()) {
                try {
                    // A reply without a "key" field throws JSONException here and is treated as a
                    // failed upload.
                    entity.setHttpUrl(url + info.response.getString("key"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    hasErrorForHttp = true;
                }
            } else {
                hasErrorForHttp = true;
            }
        }, null);
    }

    /**
     * Posts the record to FAMILYCHAT_ADD and shows the server message either way; only a success
     * code closes the screen.
     */
    private void addFamilychat(CommunicateParam param) {
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.FAMILYCHAT_ADD, param, new HttpCallback<BasicBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity context, String url, String jsonString) {
                        dismiss();
                        runOnUiThread(() -> {
                            Gson gson = new Gson();
                            BasicBean bean = gson.fromJson(jsonString, BasicBean.class);
                            // Both branches dismiss the loading dialog and show the server
                            // message; only success also finishes the activity.
                            if (bean.getCode() != Constant.SUCCESS_CODE) {
                                loadingDialog.dismiss();
                                ToastUtils.toastLong(bean.getMsg());
                            } else {
                                loadingDialog.dismiss();
                                ToastUtils.toastLong(bean.getMsg());
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorCode) {
                        super.onFailure(errorMessage, errorCode);
                        // Hides the loading dialog on a failed request so the form can be sent
                        // again.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccessTrue(BasicBean result) {
                    }

                    @Override
                    public void dismiss() {
                        loadingDialog.dismiss();
                    }
                });
    }


    /**
     * Each call makes a new dialog and stores it in typeSelectorDialog so the selection callback
     * can dismiss that same instance.
     */
    private void initDialog(List list, int typeSelect, TypeSelectorDialog.DialogTypeSelectorListener listener) {
        typeSelectorDialog = new TypeSelectorDialog(this, list, typeSelect);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener(listener);
    }

    private void initRecyclerView() {
        // The grid starts with only the add tile, shown three per row.
        AddBeanList.add(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvCommunicationImg.setLayoutManager(gridLayoutManager);
        addImgAdapter = new AddImgAdapter(AddBeanList);
        addImgAdapter.SetOnAddClickListener(() -> {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoaderForPicker());// 设置图片加载器
            imagePicker.setShowCamera(true);// 显示拍照按钮
            imagePicker.setCrop(false);// 允许裁剪（单选才有效）
            imagePicker.setSaveRectangle(true);// 是否按矩形区域保存
            // Limits the picker to the slots left, as computed by getImgLeftNum.
            imagePicker.setSelectLimit(getImgLeftNum());// 选中数量限制
            imagePicker.setMultiMode(true);// 多选
            Intent intent = new Intent(CommunicateActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, IMAGE_PICKER);
        });

        // After removing an entry, puts the add tile back at the end if the list has fewer than
        // nine entries and does not already end with one.
        addImgAdapter.setOnDeleteClickListener((deletePos) -> {
            addImgAdapter.remove(deletePos);
            if (AddBeanList.size() < 9 && (AddBeanList.get(AddBeanList.size() - 1).getType() != SelectImgBean.TYPE_ADD)) {
                addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
            }
        });

        mRvCommunicationImg.setAdapter(addImgAdapter);

        // Lets the grid scroll with its parent instead of on its own.
        mRvCommunicationImg.setNestedScrollingEnabled(false);
    }

    /**
     * Counts how many more photos the picker may return: with a trailing add tile it is 6 minus
     * the list size, e.g. two photos plus the tile (size 3) leaves 3; without the tile it is 5
     * minus the size.
     */
    private int getImgLeftNum() {
        int num;
        if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
            num = 6 - AddBeanList.size();
        } else {
            num = 5 - AddBeanList.size();
        }
        return num;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code sent back by the image picker
        if (resultCode != 1004) {
            return;
        }

        if (data != null && requestCode == IMAGE_PICKER) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

            // Removes the add tile first so new photos are appended after the existing ones, then
            // puts the tile back after them.
            if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
                addImgAdapter.remove(AddBeanList.size() - 1);
            }

            for (int i = 0; i < images.size(); i++) {
                addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_IMG, images.get(i).path));
            }

            // The add tile returns only while the list holds fewer than nine entries.
            if (AddBeanList.size() < 9)
                addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));

        } else {
            ToastUtils.toastShort("图片获取失败请重试");
        }
    }

    /**
     * Schedules one check 500 ms ahead; while some photo has no remote URL yet, the check
     * schedules the next one, so polling goes on until every URL is set or an upload fails.
     */
    private void countProgress() {
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                // An upload failure ends the polling: the loading dialog is hidden and nothing is
                // posted.
                if (hasErrorForHttp) {
                    loadingDialog.dismiss();
                    ToastUtils.toastShort("上传失败请重试");
                    return;
                }

                boolean hasAllUrlFinish = true;
                // Counts photos the same way as the upload loop, leaving out a trailing add tile.
                int size = AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD ? AddBeanList.size() - 1 : AddBeanList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.isEmpty(AddBeanList.get(i).getHttpUrl())) {
                        hasAllUrlFinish = false;
                    }
                }

                if (!hasAllUrlFinish) {
                    countProgress();
                } else {
                    // Joins the remote URLs with commas and removes the last comma, e.g. u1 and u2
                    // give "u1,u2", then posts the record with them.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < size; i++) {
                        sb.append(AddBeanList.get(i).getHttpUrl());
                        sb.append(",");
                    }
                    if (sb.length() > 0)
                        sb.deleteCharAt(sb.length() - 1);
                    param.setImgUrls(sb.toString());
                    addFamilychat(param);
                }
            }
        };
        handler.postDelayed(run, 500);
    }

}

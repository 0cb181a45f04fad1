/*
 * Lets the user write a note, attach up to nine images and publish it. AddBeanList backs a
 * three-column grid and ends in an "add" placeholder while fewer than nine images are chosen; the
 * image picker's results take the placeholder's place. On confirm, the content is checked and a
 * request param is built with the visibility choice. When images are attached, each is uploaded to
 * Qiniu with the token from shared preferences, and a Handler polls every 500 ms until every image
 * has a remote URL or an upload has failed; the comma-joined URLs are then posted with the note.
 * onResume refreshes the Qiniu token, so it is renewed before each confirm, including after
 * returning from the picker.
 */
package com.AlvaTix.home.tab_5;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.AddImgAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.SelectImgBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddReleaseLogParam;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.FreshQiniuTokenUtils;
import com.AlvaTix.utils.GlideImageLoaderForPicker;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.utils.WeiboDialogUtils;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseLogActivity extends BaseActivity implements View.OnClickListener{

    private EditText mEt_log_release_content;
    private RecyclerView mRv_release_image;
    private RelativeLayout mRl_log_release_visible;
    private ImageView mIv_log_release_visible;
    private TextView mTv_log_release_confirm;

    /**
     * Toggled between 0 and 1 by the visibility row and sent as authType flag + 1, so the server
     * gets 1 or 2.
     */
    private int flag = 0;

    @Override
    public int setContentView() {
        return R.layout.activity_release_log;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        //初始化顶部标题栏
        initTopBar();

        mEt_log_release_content = (EditText) findView(R.id.et_log_release_content);
        mRv_release_image = (RecyclerView) findView(R.id.rv_log_release_image);
        mRl_log_release_visible = (RelativeLayout) findView(R.id.rl_log_release_visible);
        mIv_log_release_visible = (ImageView) findView(R.id.iv_log_release_visible);
        mTv_log_release_confirm = (TextView) findView(R.id.tv_log_release_confirm);

        mRl_log_release_visible.setOnClickListener(this);
        mTv_log_release_confirm.setOnClickListener(this);

        initRecyclerView();


    }

    @Override
    protected void onResume() {
        FreshQiniuTokenUtils.fresh(ReleaseLogActivity.this);
        super.onResume();
    }

    /**
     * //上传图片到七牛云
     */
    public static final int RESULT_OK = 1;
    private AddImgAdapter addImgAdapter;
    private Handler handler;
    /**
     * Set by any failing upload callback and read by the poller in countProgress; it is reset only
     * when a new batch of uploads starts.
     */
    private boolean hasErrorForHttp;
    private static int IMAGE_PICKER = 1991;
    private Dialog loadingDialog;
    private AddReleaseLogParam addReleaseLogParam;

    private void uploadImg2QiNiu() {
        hasErrorForHttp = false;
        // Leaves out the trailing placeholder: 3 images plus the placeholder give size 4 and 3
        // uploads, and 9 images with no placeholder give 9 uploads.
        int listSizeTemp = (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) ? AddBeanList.size() - 1 : AddBeanList.size();
        for (int i = 0; i < listSizeTemp; i++) {
            uploadImg2QiNiu(AddBeanList.get(i));
        }
        // The Handler is bound to the calling thread's looper, here the UI thread from onClick, so
        // each poll runs on the main thread.
        handler = new Handler();
        countProgress();
    }

    private void uploadImg2QiNiu(SelectImgBean selectImgBean) {
        // An empty token or domain is used as is when nothing was stored.
        String token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        final String qn_domain = SPUtil.getStringValue("qn_sp", "qn_path", "");
        //构造一个带指定Zone对象的配置类
        Configuration config = new Configuration.Builder().zone(Zone.httpAutoZone).build();
        UploadManager uploadManager = new UploadManager(config);

        // Each image is stored under a random key with a new UploadManager; the final null is the
        // optional UploadOptions argument.
        uploadManager.put(selectImgBean.getImgLocalUrl(), CharacterUtils.getRandomString(), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    try {
                        // The stored URL is the domain joined with the key from the response, and
                        // a non-empty httpUrl is what marks this image as done for the poller.
                        selectImgBean.setHttpUrl(qn_domain + info.response.getString("key"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hasErrorForHttp = true;
                    }
                } else {
                    hasErrorForHttp = true;
                }

            }

        }, null);
    }

    private List<SelectImgBean> AddBeanList = new ArrayList<>();

    private void initRecyclerView() {
        // The list starts with only the placeholder, so size 1 means no image has been chosen.
        AddBeanList.add(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ReleaseLogActivity.this, 3);
        mRv_release_image.setLayoutManager(gridLayoutManager);
        addImgAdapter = new AddImgAdapter(AddBeanList);
        final ReleaseLogActivity activity = this;
        addImgAdapter.SetOnAddClickListener(new AddImgAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoaderForPicker());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(false);
                imagePicker.setSaveRectangle(true);
                // Example: 2 images plus the placeholder give size 3, so 10 - 3 = 7 more may be
                // picked.
                imagePicker.setSelectLimit(getImgLeftNum());
                imagePicker.setMultiMode(true);
                Intent intent = new Intent(activity, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        });

        addImgAdapter.setOnDeleteClickListener(new AddImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                addImgAdapter.remove(position);
                // Restores the placeholder after a delete when the list had been full: removing
                // one of 9 images leaves 8 with an image last, so an add entry is appended.
                if (AddBeanList.size() < 9 && AddBeanList.get(AddBeanList.size() - 1).getType() != SelectImgBean.TYPE_ADD) {
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
                }
            }
        });
        mRv_release_image.setAdapter(addImgAdapter);
        mRv_release_image.setNestedScrollingEnabled(false);
    }

    private int getImgLeftNum() {
        // Both branches give 9 minus the image count: with the placeholder, size counts it once
        // more, hence 10; with 9 images and no placeholder, the result is 0.
        int rest = (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) ? 10 - AddBeanList.size() : 9 - AddBeanList.size();
        return rest;
    }


    /*
       轮询图片上传
     */
    private void countProgress() {
        // Re-posts itself every 500 ms until an error is seen or every image has a URL.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasErrorForHttp) {
                    loadingDialog.dismiss();
                    ToastUtils.toastShort("上传失败请重试");
                    return;
                }
                // Recomputed on each tick from the current list, skipping the placeholder in the
                // same way as uploadImg2QiNiu.
                int listSizeTemp = (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) ? AddBeanList.size() - 1 : AddBeanList.size();
                boolean flag = true;
                for (int i = 0; i < listSizeTemp; i++) {
                    if (TextUtils.isEmpty(AddBeanList.get(i).getHttpUrl())) {
                        flag = false;
                    }
                }
                if (!flag) {
                    countProgress();
                } else {
                    // Joins the URLs with commas and drops the trailing one, so "a,b," becomes
                    // "a,b".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < listSizeTemp; i++) {
                        stringBuffer.append(AddBeanList.get(i).getHttpUrl());
                        stringBuffer.append(",");
                    }

                    if (stringBuffer.length() > 0) {
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }
                    // addReleaseLogParam was built in onClick before the uploads began; only the
                    // image URLs are added here.
                    addReleaseLogParam.setImgUrls(stringBuffer.toString());
                    addUserNote(addReleaseLogParam);
                }
            }
        }, 500);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_log_release_visible:
                if (flag == 0) {
                    flag = 1;
                    // The check icon shows that flag is 1, which is sent as authType 2.
                    mIv_log_release_visible.setImageDrawable(getDrawable(R.drawable.sore_select_check));
                } else {
                    flag = 0;
                    mIv_log_release_visible.setImageDrawable(getDrawable(R.drawable.sore_select_normal));
                }
                break;
            case R.id.tv_log_release_confirm:
                showLoading();
                String content = mEt_log_release_content.getText().toString();
                // Only an empty string is refused; content made only of spaces still passes.
                if (content == null || "".equals(content)){
                    dismissLoading();
                    ToastUtils.toastShort("请输入发布内容");
                }else {
                    addReleaseLogParam = new AddReleaseLogParam();
                    addReleaseLogParam.setAuthType(flag+1);
                    addReleaseLogParam.setContent(content);
                    addReleaseLogParam.setNoteType(1);
                    // A separate dialog from showLoading, closed by the poller on failure or in
                    // addUserNote's response.
                    loadingDialog = WeiboDialogUtils.createLoadingDialog(ReleaseLogActivity.this);
                    loadingDialog.show();
                    // While no image is chosen the list holds only the placeholder, so a size
                    // above 1 means there are images to upload first.
                    if (AddBeanList.size() > 1) {
                        uploadImg2QiNiu();
                    } else {
                        addUserNote(addReleaseLogParam);
                    }
                }
                break;
        }
    }

    private void addUserNote(AddReleaseLogParam addReleaseLogParam) {
        Log.e("-----","--------aaaaa" + jsonUtis.beanToJson(addReleaseLogParam));
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.ADD_USER_NOTE, addReleaseLogParam, new HttpCallback<BasicBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String url1, String result) {
                // Calls this callback's own dismiss, which hides the loading view before the
                // response is parsed.
                dismiss();
                runOnUiThread(() -> {
                    BasicBean basicBean = new Gson().fromJson(result, BasicBean.class);
                    Logger.json(result);
                    // On a non-success code, the message is shown and the activity stays open so
                    // the user can confirm again.
                    if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                        loadingDialog.dismiss();
                        ToastUtils.toastLong(basicBean.getMsg());
                    } else {
                        dismissLoading();
                        loadingDialog.dismiss();
                        ToastUtils.toastLong(basicBean.getMsg());
                        // Hands result code 1 back to the caller before closing.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onSuccessTrue(BasicBean basicBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // The picked items come back in the "extra_result_items" extra as ImageItem
                // objects, and their path fields are used as local file paths.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Takes off the placeholder before appending, then puts it back if there is room.
                // Example: 2 images plus the placeholder, and 3 picked, give size 2, then 5, then
                // 6 with a new placeholder.
                if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
                    addImgAdapter.remove(AddBeanList.size() - 1);
                }
                for (int i = 0; i < images.size(); i++) {
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_IMG, images.get(i).path));
                }
                if (AddBeanList.size() < 9) {
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
                }
            } else {
                // Shown when the result carries no data or answers a different request code.
                ToastUtils.toastShort("图片获取失败请重试");
            }

        }
    }

    private void initTopBar() {
        final ReleaseLogActivity activity = this;
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> activity.finish());
    }
}

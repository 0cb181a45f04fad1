/*
 * Lets the user write a post, attach up to nine picked images and send it to the server. Picked
 * images live in AddBeanList, which ends with an "add" placeholder while there is still room; the
 * delete and picker-result paths keep that placeholder in place. On confirm, each image is
 * uploaded to Qiniu on its own, and its remote URL is written back into its bean. A handler checks
 * every 500 ms until all URLs are set or an upload has failed, then joins the URLs and posts
 * through addCircle. A sticky EventBus String sets the sourceType sent with the post.
 */
package com.AlvaTix.home.tab_2;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.AddImgAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.SelectImgBean;
import com.AlvaTix.event.FreshHomelandFragment;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddCircleParam;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.FreshQiniuTokenUtils;
import com.AlvaTix.utils.GlideImageLoaderForPicker;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.utils.WeiboDialogUtils;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Useful: 发布
 */

public class ReleaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the picker; onActivityResult only handles results that carry this code.
     */
    private static int IMAGE_PICKER = 1991;

    private EditText mEt_release_content;

    private RecyclerView mRv_release_image;

    private RelativeLayout mRl_release_synchronize;
    private TextView mTv_release_synchronize;
    private TextView mTv_release_confirm;
    private AddImgAdapter addImgAdapter;

    /**
     * Sent with every post; it starts at 1 and receiveSourceType only ever sets it to 1 or 3.
     */
    private int sourceType = 1;

    /**
     * Backing list for the grid. While fewer than nine images are picked, its last entry is a
     * TYPE_ADD placeholder that is not an image.
     */
    private List<SelectImgBean> AddBeanList = new ArrayList<>();
    private AddCircleParam addCircleParam;
    /**
     * Cleared at the start of each upload round, set by any failed upload callback and read by
     * each polling pass.
     */
    private boolean hasErrorForHttp;
    /**
     * Created for each upload round; onDestroy removes its pending callbacks so polling stops once
     * the screen is gone.
     */
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered early so sticky String events reach receiveSourceType; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_release;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();

        mEt_release_content = (EditText) findView(R.id.et_release_content);
        mRv_release_image = (RecyclerView) findView(R.id.rv_release_image);
        mRl_release_synchronize = (RelativeLayout) findView(R.id.rl_release_synchronize);
        mTv_release_synchronize = (TextView) findView(R.id.tv_release_synchronize);
        mTv_release_confirm = (TextView) findView(R.id.tv_release_confirm);

        mRl_release_synchronize.setOnClickListener(this);
        mTv_release_confirm.setOnClickListener(this);

        initRecyclerView();
    }

    /**
     * Shown on confirm and dismissed on server reply, on request failure or when the poll sees an
     * upload error.
     */
    Dialog loadingDialog;

    private void initRecyclerView() {
        final ReleaseActivity activity = this;
        // The list starts with only the placeholder, so the grid shows a single add tile.
        AddBeanList.add(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRv_release_image.setLayoutManager(layoutManager);
        addImgAdapter = new AddImgAdapter(AddBeanList);
        addImgAdapter.SetOnAddClickListener(() -> {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setImageLoader(new GlideImageLoaderForPicker());   //设置图片加载器
                    imagePicker.setShowCamera(true);                      //显示拍照按钮
                    imagePicker.setCrop(false);                           //不允许裁剪
                    imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
                    // Limits one pick so the total stays at nine or fewer; for example, two images
                    // plus the placeholder give 10 - 3 = 7.
                    imagePicker.setSelectLimit(activity.getImgLeftNum());              //选中数量限制

                    imagePicker.setMultiMode(true);
                    Intent intent = new Intent(activity, ImageGridActivity.class);
                    activity.startActivityForResult(intent, IMAGE_PICKER);
                }
        );

        addImgAdapter.setOnDeleteClickListener(position -> {
                    activity.addImgAdapter.remove(position);

                    //最后一个是加号
                    if (activity.AddBeanList.size() < 9) {
                        if (activity.AddBeanList.get(activity.AddBeanList.size() - 1).getType() != SelectImgBean.TYPE_ADD) {
                            activity.addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
                        }
                    }
                }
        );
        mRv_release_image.setAdapter(addImgAdapter);
        mRv_release_image.setNestedScrollingEnabled(false);

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_release_synchronize) {
            ToastUtils.toastShort("暂无音乐相册！");

        } else if (i == R.id.tv_release_confirm) {
            // A fresh parameter object on each confirm, so values from an earlier attempt are not
            // carried over.
            addCircleParam = new AddCircleParam();

            String s = mEt_release_content.getText().toString();
            // Only a fully empty text is rejected; text made of spaces still gets through.
            if (s == null || "".equals(s)) {
                ToastUtils.toastShort("请输入发布内容");
                return;
            }

            loadingDialog = WeiboDialogUtils.createLoadingDialog(this);
            loadingDialog.show();

            addCircleParam.setContent(s);

            addCircleParam.setSourceType(sourceType);
            // A size above 1 means at least one real image. With no images the list holds only the
            // placeholder, and with nine images it holds nine entries and no placeholder.
            if (AddBeanList.size() > 1) {
                uploadImg2QiNiu(addCircleParam);
            } else {
                addCircle(addCircleParam);
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, before the base class, so a token refresh is started each time the
        // screen comes back.
        FreshQiniuTokenUtils.fresh(this);
        super.onResume();
    }

    private void uploadImg2QiNiu(AddCircleParam addCircleParam) {
        hasErrorForHttp = false;
        // Leaves out the trailing placeholder. Three images plus the placeholder give 3 uploads,
        // and nine images with no placeholder give 9.
        int size = AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD ?
                AddBeanList.size() - 1 : AddBeanList.size();
        for (int i = 0; i < size; i++) {
            uploadImg2QiNiu(AddBeanList.get(i));
        }
        // The poll started here is the only path that goes on to addCircle once images are
        // involved.
        handler = new Handler();
        countProgress();
    }

    private void countProgress() {
        // Reschedules itself every 500 ms until every image has a URL or the error flag is set.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // An upload error ends polling without posting; the user must confirm again, which
                // starts a new round.
                if (hasErrorForHttp) {
                    loadingDialog.dismiss();
                    ToastUtils.toastShort("上传失败请重试");
                    return;
                }

                boolean isFinish = true;
                int size = AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD ?
                        AddBeanList.size() - 1 : AddBeanList.size();

                for (int i = 0; i < size; i++) {
                    if (TextUtils.isEmpty(AddBeanList.get(i).getHttpUrl())) {
                        isFinish = false;
                    }
                }
                if (!isFinish) {
                    countProgress();
                } else {
                    // Joins the URLs with commas and drops the trailing comma, e.g. "a,b,c,"
                    // becomes "a,b,c".
                    StringBuffer httpUrls = new StringBuffer();
                    for (int i = 0; i < size; i++) {
                        httpUrls.append(AddBeanList.get(i).getHttpUrl());
                        httpUrls.append(",");
                    }
                    if (httpUrls.length() > 0) {
                        httpUrls.deleteCharAt(httpUrls.length() - 1);
                    }

                    addCircleParam.setImageUrl(httpUrls.toString());
                    addCircle(addCircleParam);
                }
            }
        }, 500);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void receiveSourceType(String sourceType) {
        // Any other string leaves sourceType as it was.
        if (sourceType.equals("1"))
            this.sourceType = 1;
        else if (sourceType.equals("3"))
            this.sourceType = 3;
    }

    private void addCircle(AddCircleParam addCircleParam) {
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.ADD_CIRCLE, addCircleParam, new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String json) {
                // The dialog is dismissed before parsing, and both branches below dismiss it
                // again.
                dismiss();
                runOnUiThread(() -> {
                    Gson gson = new Gson();
                    BasicBean basicBean = gson.fromJson(json, BasicBean.class);


                    // On the success code, the screen closes and posts FreshHomelandFragment so
                    // subscribers can refresh. Otherwise the server message is shown and the user
                    // stays on the screen to retry.
                    if (basicBean.getCode() == Constant.SUCCESS_CODE) {
                        loadingDialog.dismiss();
                        ToastUtils.toastLong(basicBean.getMsg());
                        finish();

                        EventBus.getDefault().post(new FreshHomelandFragment());
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.toastLong(basicBean.getMsg());
                    }
                });
            }

            @Override
            public void onSuccessTrue(BasicBean entity) {

            }

            @Override
            public void onFailure(String s, int code) {
                super.onFailure(s, code);
                // Only the dialog is closed here; the typed text and images stay as they are.
                loadingDialog.dismiss();
            }

            @Override
            public void dismiss() {
                loadingDialog.dismiss();
            }
        });

    }

    private void initTopBar() {
        final ReleaseActivity activity = this;
        TopBarView mTopBarView = (TopBarView) findViewById(R.id.topBar);
        mTopBarView.setLeftListener(() -> {
            activity.finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result code of 1004 with the picker request code adds images; a 1004 result with no
        // data, or with another request code, shows the failure toast.
        super.onActivityResult(requestCode, resultCode, data);

        // 1004: result code of the image picker for selected items
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // The picked items are read from the "extra_result_items" extra.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // Removes the placeholder first, so new images go after the existing ones and not
                // after the add tile.
                if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
                    addImgAdapter.remove(AddBeanList.size() - 1);
                }

                for (int i = 0; i < images.size(); i++) {
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_IMG, images.get(i).path));
                }
                //最后一个是加号
                if (AddBeanList.size() < 9) {
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
                }
            } else {
                ToastUtils.toastShort("图片获取失败请重试");
            }
        }
    }

    /**
     * 获取剩余可选数量
     */
    private int getImgLeftNum() {
        // With the placeholder, the image count is size - 1, so 9 - (size - 1) = 10 - size; for
        // example, size 4 leaves 6. Without it, every entry is an image, so 9 - size.
        return AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD ?
                10 - AddBeanList.size() : 9 - AddBeanList.size();
    }

    /**
     * 开始上传图片到七牛
     */
    private void uploadImg2QiNiu(final SelectImgBean selectImgBean) {
        // The upload token and the public URL prefix are read from two different preference files.
        String Token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String sourceUrl = SPUtil.getStringValue("qn_sp", "qn_path", "");

        Configuration config = new Configuration.Builder()
                .zone(Zone.httpAutoZone) // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();

        UploadManager uploadManager = new UploadManager(config);
        // Each file gets a random key. The callback joins the prefix and the returned key into the
        // image's URL, which the poll then sees as set.
        uploadManager.put(selectImgBean.getImgLocalUrl(), CharacterUtils.getRandomString(), Token,
                (String key, ResponseInfo info, JSONObject res) -> {
                    if (info.isOK()) {
                        try {
                            // A response that has no "key" field counts as an upload error.
                            String url = sourceUrl + info.response.getString("key");
                            selectImgBean.setHttpUrl(url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hasErrorForHttp = true;
                        }
                    } else {
                        hasErrorForHttp = true;
                    }
                }, null
        );
    }
}

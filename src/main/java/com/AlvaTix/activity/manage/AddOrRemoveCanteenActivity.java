/*
 * Lets the user pick up to nine photos, upload them to Qiniu storage and post them as one food
 * stock record, in or out as chosen by the "type" extra. The photo grid is backed by AddBeanList,
 * which the adapter edits directly; it holds the picked images followed by a trailing add cell
 * whenever fewer than nine images are present. Confirming starts one upload per image, then a 500
 * ms polling loop waits until every image has a remote address or any upload has set
 * hasErrorForHttp. The addresses are then joined with commas and posted, and the screen closes on
 * a success code.
 */
package com.AlvaTix.activity.manage;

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
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.AddImgAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.SelectImgBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddOrRemoveCanteenParam;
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
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AddOrRemoveCanteenActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the picker; onActivityResult handles picked items only when this code comes
     * back.
     */
    private static int IMAGE_PICKER = 1991;
    private RecyclerView mRv_release_image;
    private TextView mTv_release_confirm;
    private AddImgAdapter addImgAdapter;
    /**
     * Shared with the adapter: its removals and additions show up here, and the checks below read
     * the last entry to tell whether the add cell is present.
     */
    private List<SelectImgBean> AddBeanList = new ArrayList<>();
    private Handler handler;
    /**
     * Set by any failed upload callback and read by the polling loop; reset at the start of each
     * confirm.
     */
    private boolean hasErrorForHttp;
    private int sourceType = 1;//1入库 2出库
    /**
     * Held as a field so the polling runnable in countProgress can fill in the image addresses
     * before posting.
     */
    private AddOrRemoveCanteenParam addCircleParam;
    Dialog loadingDialog;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // A missing extra defaults to 1, which selects the stock-in title and stock type.
        sourceType = getIntent().getIntExtra("type", 1);
        initTopBar();
        mRv_release_image = (RecyclerView) findView(R.id.rv_release_image);
        mTv_release_confirm = (TextView) findView(R.id.tv_release_confirm);
        mTv_release_confirm.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // The list starts with only the add cell, so a size of 1 means no image is picked; onClick
        // relies on this with its size > 1 test.
        AddBeanList.add(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mRv_release_image.setLayoutManager(mLayoutManager);
        addImgAdapter = new AddImgAdapter(AddBeanList);
        addImgAdapter.SetOnAddClickListener(new AddImgAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoaderForPicker());   //设置图片加载器
                imagePicker.setShowCamera(true);                      //显示拍照按钮
                imagePicker.setCrop(false);                           //不裁剪
                imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
                // Limits each pick to the free slots, so the grid never holds more than nine
                // images.
                imagePicker.setSelectLimit(getImgLeftNum());              //选中数量限制
                imagePicker.setMultiMode(true);                      //多选
                Intent intent = new Intent(AddOrRemoveCanteenActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        });

        addImgAdapter.setOnDeleteClickListener(new AddImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                addImgAdapter.remove(position);
                // Restores the add cell when the grid had been full: nine images and no add cell,
                // delete one, gives eight entries whose last is an image, so an add cell is
                // appended.
                if (AddBeanList.size() < 9) {
                    if (AddBeanList.get(AddBeanList.size() - 1).getType() != SelectImgBean.TYPE_ADD) {
                        addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
                    }
                }
            }
        });
        mRv_release_image.setAdapter(addImgAdapter);
        mRv_release_image.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_release_synchronize:
                ToastUtils.toastShort("暂无音乐相册！");
                break;
            case R.id.tv_release_confirm:
                // A fresh request on each tap, so a retry after a failed upload starts from an
                // empty request.
                addCircleParam = new AddOrRemoveCanteenParam();
                addCircleParam.setStockType(sourceType);
                // Greater than one means at least one image besides the add cell; a full grid of
                // nine images without an add cell also passes.
                if (AddBeanList.size()>1) {
                    uploadImg2QiNiu(addCircleParam);
                } else {
                    ToastUtils.toastShort("请选择照片");
                }
                break;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_canteen;
    }

    @Override
    protected void onResume() {
        FreshQiniuTokenUtils.fresh(this);
        super.onResume();
    }

    private void uploadImg2QiNiu(AddOrRemoveCanteenParam addCircleParam) {
        hasErrorForHttp = false;
        loadingDialog = WeiboDialogUtils.createLoadingDialog(this);
        loadingDialog.show();
        // Skips the trailing add cell when present: three images plus the add cell give size 4 and
        // length 3.
        int length = AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD ? AddBeanList.size() - 1 : AddBeanList.size();
        for (int i = 0; i < length; i++) {
            uploadImg2QiNiu(AddBeanList.get(i));
        }
        // Created on the main thread that runs onClick, so the polling runnable runs there too.
        handler = new Handler();
        countProgress();
    }

    private void countProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An error ends the loop at once, even while other uploads are still running; the
                // dialog closes and no request is sent.
                if (hasErrorForHttp) {
                    loadingDialog.dismiss();
                    ToastUtils.toastShort("上传失败请重试");
                    return;
                }
                boolean isSuccess = true;
                int length = (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) ? (AddBeanList.size() - 1) : AddBeanList.size();
                for (int i = 0; i < length; i++) {
                    // An image counts as uploaded only once its callback stored a non-empty
                    // address; one that kept its address from an earlier attempt counts as done.
                    if (TextUtils.isEmpty(AddBeanList.get(i).getHttpUrl())) {
                        isSuccess = false;
                    }
                }
                if (!isSuccess) {
                    // Schedules another check 500 ms later; the loop has no limit and stops only
                    // on an error or when every address is present.
                    countProgress(); //上传未结束则继续循环检测
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < length; i++) {
                        stringBuffer.append(AddBeanList.get(i).getHttpUrl()).append(",");
                    }
                    // Drops the trailing comma: addresses a and b give "a,b".
                    if (stringBuffer.length() > 0) {
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }
                    addCircleParam.setImgUrls(stringBuffer.toString());
                    addCircle(addCircleParam);
                }
            }
        }, 500);
    }

    private void addCircle(AddOrRemoveCanteenParam addCircleParam) {
        Log.w("wcTest", new Gson().toJson(addCircleParam));
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.ADD_CANTEEN, addCircleParam, new HttpCallback<BasicBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String code, final String object) {
                        // Closes the loading dialog before the response is parsed; the server
                        // message is shown for both outcomes, and only a success code closes the
                        // screen.
                        dismiss();
                        AddOrRemoveCanteenActivity.this.runOnUiThread(() -> {
                            BasicBean basicBean = new Gson().fromJson(object, BasicBean.class);
                            if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                                loadingDialog.dismiss();
                                ToastUtils.toastLong(basicBean.getMsg());
                            } else {
                                loadingDialog.dismiss();
                                ToastUtils.toastLong(basicBean.getMsg());
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(BasicBean bean) {
                    }

                    @Override
                    public void dismiss() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        super.onFailure(error, code);
                        // A failed request leaves the screen open, so confirming again re-uploads
                        // every image.
                        loadingDialog.dismiss();
                    }
                });
    }

    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        // Any other type leaves the layout's default title.
        if (sourceType == 1) {
            topBarView.getTvTitleText().setText("添加今日食品入库记录");
        } else if (sourceType == 2) {
            topBarView.getTvTitleText().setText("添加今日食品出库记录");
        }
        topBarView.setLeftListener(() -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The add cell is removed first so picked images land after the existing ones,
                // then it is added back if room remains: six images plus the add cell, pick three,
                // gives nine images and no add cell.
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
                ToastUtils.toastShort("图片获取失败请重试");
            }
        }
    }

    private int getImgLeftNum() {
        // Counts free slots out of nine: with the add cell the size includes it, so size 4 (three
        // images) gives 10 - 4 = 6; without it the size is the image count.
        int imgLeft = AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD ? 10 - AddBeanList.size() : 9 - AddBeanList.size();
        return imgLeft;
    }

    private void uploadImg2QiNiu(SelectImgBean selectImgBean) {
        // The token and the address prefix are read from two different preference files at the
        // time of each upload.
        String token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String path = SPUtil.getStringValue("qn_sp", "qn_path", "");

        Configuration config = new Configuration.Builder().zone(Zone.httpAutoZone).build();
        UploadManager uploadManager = new UploadManager(config);
        AddOrRemoveCanteenActivity addOrRemoveCanteenActivity = this;
        // Each image is stored under a random key; its address becomes the prefix followed by the
        // key returned in the response.
        uploadManager.put(selectImgBean.getImgLocalUrl(), CharacterUtils.getRandomString(),
                token, (key, info, response) -> {
                    if (info.isOK()) {
                        try {
                            // A response without a key counts as a failure and ends the polling
                            // loop.
                            selectImgBean.setHttpUrl(path + response.getString("key"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            addOrRemoveCanteenActivity.hasErrorForHttp = true;
                        }
                    } else {
                        addOrRemoveCanteenActivity.hasErrorForHttp = true;
                    }
                }, null);
    }
}

/*
 * Runs a pre-class safety check: check items fetched from the server become editable entries, the
 * user marks each as meeting or not meeting the standard, and the whole list is posted back. Every
 * item starts as result 1 (meets). The not-meeting path opens a dialog for a reason and a photo.
 * The photo goes from the picker through onActivityResult into a Qiniu upload whose URL is handed
 * back to the open dialog. adapterList is the shared state: the adapter renders it, the click
 * callbacks edit it, and addPreClassCheck serializes it as the request body.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.InputCheckAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.response.CheckItem;
import com.AlvaTix.dialog.InputClassCheckDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddPreClassCheck;
import com.AlvaTix.param.EntrySafeParam;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class EntrySafecheckActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int setContentView() {
        return R.layout.activity_entry_safecheck;
    }

    private ListView mLv_input_safe_check;
    /**
     * Entries are edited in place by the adapter callbacks and sent as they are on submit; the
     * adapter was built with this same list, so notifyDataSetChanged alone refreshes the rows.
     */
    List<AddPreClassCheck.PreClassCheck> adapterList = new ArrayList<>();

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
        getCheckItem();
    }

    private void initView() {
        mLv_input_safe_check = findView(R.id.lv_input_safe_check);
        findView(R.id.tv_input_check_submit).setOnClickListener(this);
        mInputCheckAdapter = new InputCheckAdapter(this, adapterList);
        mLv_input_safe_check.setAdapter(mInputCheckAdapter);
        mInputCheckAdapter.setInputCheckClickListener(new InputCheckAdapter.InputCheckClickListener() {
            // Confirm sets the entry to result 1 (meets); any reason and image URLs entered
            // earlier stay on the entry.
            @Override
            public void clickConfirm(int pos) {
                //符合
                adapterList.get(pos).setResult(1);
                mInputCheckAdapter.notifyDataSetChanged();
            }

            // The dialog opens with the entry's current reason and image URLs, so reopening it
            // shows what was entered before, and touching outside it does not close it.
            @Override
            public void clickCancel(int pos) {
                //不符合
                mInputClassCheckDialog = new InputClassCheckDialog(EntrySafecheckActivity.this
                        , adapterList.get(pos).getReason()
                        , adapterList.get(pos).getImgUrls());
                mInputClassCheckDialog.setCanceledOnTouchOutside(false);
                mInputClassCheckDialog.show();
                // The dialog is kept in a field because uploadImg2QiNiu writes the image URL into
                // it, so an upload result goes to the most recently created dialog.
                mInputClassCheckDialog.setInputClassCheckDialogClickListener(new InputClassCheckDialog.InputClassCheckDialogClickListener() {
                    @Override
                    public void clickImage() {
                        openAlbum(1);
                    }

                    @Override
                    public void clickConfirm(String message, String imgUrls) {
                        // Result 2 marks the entry as not meeting the standard, together with the
                        // reason and image URLs the dialog returns.
                        adapterList.get(pos).setResult(2);
                        adapterList.get(pos).setReason(message);
                        adapterList.get(pos).setImgUrls(imgUrls);
                        mInputClassCheckDialog.dismiss();
                        mInputCheckAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 选择相册
     */
    private void openAlbum(int requestCode) {
        // Starts the photo picker limited to one picture; the result arrives in onActivityResult
        // with the given request code.
        Intent intent = new Intent(EntrySafecheckActivity.this, PhotoSelectorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("limit", 1);
        startActivityForResult(intent, requestCode);
    }

    private InputClassCheckDialog mInputClassCheckDialog;

    /**
     * 上传图片
     */
    private void uploadImg2QiNiu(String file) {
        // The upload token and the URL prefix are read from shared preferences, with empty
        // defaults if they were never stored.
        String token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String qiniuPath = SPUtil.getStringValue("qn_sp", "qn_path", "");
        Configuration configuration = new Configuration.Builder()
                .zone(Zone.httpAutoZone)   //七牛云存储空间地址所在的区域，必填项

                .build();
        UploadManager uploadManager = new UploadManager(configuration);
        // Uploads under a random key; on success the key from the JSON response is appended to the
        // stored prefix (prefix + key) and passed to the open dialog, and otherwise a short
        // failure toast is shown.
        uploadManager.put(file, CharacterUtils.getRandomString(), token, (key, info, response) -> {
            if (info.isOK()) {
                try {
                    String urlKey = info.response.getString("key");
                    mInputClassCheckDialog.setImgUrl(qiniuPath + urlKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.toastShort("上传失败");
            }
        }, null);
    }

    /**
     * 接收图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path in the serializable photos extra is uploaded, which matches the
        // picker's limit of one.
        if (data != null) {
            List<String> lst = (List<String>) data.getExtras().getSerializable("photos");
            uploadImg2QiNiu(lst.get(0));
        }
    }

    InputCheckAdapter mInputCheckAdapter;

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> this.finish());
    }

    private void getCheckItem() {
        showLoading();
        EntrySafeParam entrySafeParam = new EntrySafeParam("2");
        HttpRequster mHttpRequster = new HttpRequster(this, EduApplication.getContext());
        mHttpRequster.post(Constant.URL.GET_CHECK_ITEM, entrySafeParam, new HttpCallback<CheckItem>() {
            @Override
            public void onSuccess(AppCompatActivity context, String url, String json) {
                dismiss();
                // Parsing happens on the callback's thread; only the list update moves to the UI
                // thread.
                CheckItem item = new Gson().fromJson(json, CheckItem.class);
                Logger.json(json);
                runOnUiThread(() -> {
                    if (item.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(item.getMsg());
                    } else {
                        if (item.getData() != null) {
                            for (CheckItem.DataEntity date : item.getData()) {
                                AddPreClassCheck.PreClassCheck check = new AddPreClassCheck.PreClassCheck();
                                // Each loaded item starts as result 1 (meets), so rows the user
                                // never touches are submitted as meeting the standard.
                                check.setResult(1);
                                check.setItemId(date.getId());
                                check.setItemName(date.getItemName());
                                adapterList.add(check);
                            }
                        }
                        // The refresh runs even when data is null, which leaves the list empty.
                        mInputCheckAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(CheckItem bean) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_input_check_submit:
                //提交
                addPreClassCheck();
                break;
        }
    }

    /**
     * 添加检查
     */
    private void addPreClassCheck() {
        showLoading();
        // The whole entry list is serialized as the request body, carrying each item's id, name,
        // result, reason and image URLs.
        String param = new Gson().toJson(adapterList);
        HttpRequster mHttpRequster = new HttpRequster(this, EduApplication.getContext());
        mHttpRequster.post(Constant.URL.ADD_PRECLASS_CHECK, param, new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String url, String json) {
                dismiss();
                BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
                // On success the screen closes after showing the server message; on failure it
                // stays open, so the entries can be submitted again.
                if (basicBean.getCode() == Constant.SUCCESS_CODE) {
                    runOnUiThread(() -> {
                        ToastUtils.toastShort(basicBean.getMsg());
                        finish();
                    });
                } else {
                    runOnUiThread(() -> {
                        ToastUtils.toastLong(basicBean.getMsg());
                    });
                }
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(BasicBean bean) {
            }
        });
    }
}

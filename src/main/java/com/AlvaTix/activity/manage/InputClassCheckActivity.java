/*
 * Lets a user fill in a class check. The item list is fetched from the server, each item is
 * wrapped as a PreClassCheck and shown through InputCheckAdapter, and the submit button posts the
 * whole list back as JSON. adapterList is the shared state: the fetch appends to it, the row
 * callbacks edit it, and the submit serializes it. A cancel tap opens InputClassCheckDialog for a
 * reason and an image. The image goes through the photo picker, onActivityResult and an upload
 * whose completion writes the resulting URL into that dialog, so the dialog must exist before an
 * upload finishes.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import com.AlvaTix.home.tab_4.ClassCheckActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddPreClassCheck;
import com.AlvaTix.param.EntrySafeParam;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入课前检查
 */

public class InputClassCheckActivity extends BaseActivity implements View.OnClickListener{


    private ListView mLv_input_class_check;

    /**
     * Rows of the form, one per check item, and exactly what addPreClassCheck sends. The adapter
     * is built on this list, and each edit to it in this class is followed by notifyDataSetChanged
     * so the ListView redraws.
     */
    List<AddPreClassCheck.PreClassCheck> adapterList = new ArrayList<>();

    InputCheckAdapter mInputCheckAdapter;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // The views and adapter must be set up before getData, because the fetch callback appends
        // to adapterList and notifies mInputCheckAdapter, which initView creates.
        initTopBar();
        initView();
        getData();

    }

    private void initView() {
        mLv_input_class_check = (ListView) findView(R.id.lv_input_class_check);
        findView(R.id.tv_input_check_submit).setOnClickListener(this);

        mInputCheckAdapter = new InputCheckAdapter(this, adapterList);
        mLv_input_class_check.setAdapter(mInputCheckAdapter);
        mInputCheckAdapter.setInputCheckClickListener(new InputCheckAdapter.InputCheckClickListener() {
            @Override
            public void clickConfirm(int position) {
                 // Confirm marks the row with result 1, the same value every row starts with after
                 // getData. It replaces an earlier cancel's result 2 but leaves any reason and
                 // image already stored on the row.
                 adapterList.get(position).setResult(1);
                mInputCheckAdapter.notifyDataSetChanged();
            }

            @Override
            public void clickCancel(int position) {
                // A new dialog is built on each cancel tap, prefilled with the row's stored reason
                // and image URL. It is kept in mInputClassCheckDialog so the upload callback can
                // hand it the uploaded image's URL.
                mInputClassCheckDialog = new InputClassCheckDialog(InputClassCheckActivity.this,
                        adapterList.get(position).getReason(),adapterList.get(position).getImgUrls());
                mInputClassCheckDialog.setCanceledOnTouchOutside(false);
                mInputClassCheckDialog.show();
                mInputClassCheckDialog.setInputClassCheckDialogClickListener(new InputClassCheckDialog.InputClassCheckDialogClickListener() {


                    @Override
                    public void clickImage() {
                        // Request code 1 is passed, but onActivityResult does not check it, so any
                        // returned selection is uploaded for the current dialog.
                        openAlbum(1);
                    }

                    @Override
                    public void clickConfirm(String content,String imageUrl) {

                        // The dialog's confirm stores result 2, the typed reason and the image URL
                        // on the same row, then closes the dialog before the list is redrawn.
                        adapterList.get(position).setResult(2);
                        adapterList.get(position).setReason(content);
                        adapterList.get(position).setImgUrls(imageUrl);
                        mInputClassCheckDialog.dismiss();
                        mInputCheckAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }


    /**
     * 照片或拍照
     */
    private void openAlbum(int code) {
        // Starts PhotoSelectorActivity allowing a single image; its answer comes back through
        // onActivityResult, which uploads the first selected path.
        Intent intent = new Intent(InputClassCheckActivity.this, PhotoSelectorActivity.class);
        intent.addFlags(65536);
        intent.putExtra("limit", 1); //设置限制选择个数
        startActivityForResult(intent, code);

    }


    /**
     * Uploads a local image file with the qiniu UploadManager, using a random key from
     * CharacterUtils.getRandomString and the stored upload token. On success the stored path
     * prefix plus the key returned in the response becomes the dialog's image URL; on failure a
     * short toast is shown.
     */
    private void uploadImg2QiNiu(String img) {
        // The token and the URL prefix come from two different preference files, and both default
        // to an empty string when nothing was saved.
        String token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String path = SPUtil.getStringValue("qn_sp", "qn_path", "");
        Configuration config = new Configuration.Builder()
                .zone(Zone.httpAutoZone)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // Captured as a local because inside the anonymous handler this refers to the handler, not
        // the activity.
        InputClassCheckActivity activity = this;
        uploadManager.put(img, CharacterUtils.getRandomString(), token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                // The key is read from the response body rather than from the key
                                // argument. A missing key field throws JSONException, which is
                                // only printed, leaving the dialog's image unchanged.
                                String keyValue = info.response.getString("key");
                                // Example: with prefix P and returned key K, the dialog receives P
                                // followed directly by K. It is written into the dialog from the
                                // most recent cancel tap.
                                activity.mInputClassCheckDialog.setImgUrl(path + keyValue);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtils.toastShort("上传失败");
                        }
                    }
                }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-null result Intent triggers an upload, and the request and result codes are
        // not examined. Only the first path in the photos list is used, matching the picker's
        // limit of 1.
        if (data != null) {
            //获取选择器返回的数据
            List<String> images = (List<String>)
                    data.getExtras().getSerializable("photos");

            uploadImg2QiNiu(images.get(0));
        }
    }

    private void initTopBar() {
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topBar);
        // Going back closes this screen and opens a fresh ClassCheckActivity instead of simply
        // returning to the previous screen.
        mTopBar.setLeftListener(() -> {
            finish();
            startActivity(new Intent(InputClassCheckActivity.this,ClassCheckActivity.class));
        });
    }

    /**
     * Dialog from the most recent cancel tap; it is null until the first one and is read by the
     * upload callback.
     */
    private InputClassCheckDialog mInputClassCheckDialog;

    private void getData() {
        showLoading();
        EntrySafeParam entrySafeParam = new EntrySafeParam("1");
        Log.e("---------------", "---------------hhhhhh" + jsonUtis.beanToJson(entrySafeParam));
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.GET_CHECK_ITEM, entrySafeParam, new HttpCallback<CheckItem>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String json) {
                        // The loading indicator is hidden before parsing, so it goes away whatever
                        // the response holds.
                        dismiss();
                        CheckItem checkItem = new Gson().fromJson(json,CheckItem.class);
                        Logger.json(json);
                        // List edits and toasts run through runOnUiThread, so the adapter and its
                        // views are changed on the UI thread.
                        runOnUiThread(() -> {
                            if (checkItem.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(checkItem.getMsg());
                            } else {
                                //加载数据
                                if (checkItem.getData() != null) {
                                    // Items are appended rather than replacing existing rows. Each
                                    // server item yields one row with result 1 and no reason or
                                    // image yet; a null data list leaves the form empty but still
                                    // refreshes it.
                                    for (CheckItem.DataEntity entity : checkItem.getData()) {
                                        AddPreClassCheck.PreClassCheck preClassCheck = new AddPreClassCheck.PreClassCheck();
                                        preClassCheck.setResult(1);
                                        preClassCheck.setItemId(entity.getId());
                                        preClassCheck.setItemName(entity.getItemName());
                                        adapterList.add(preClassCheck);
                                    }
                                }
                                //刷新数据
                                mInputCheckAdapter.notifyDataSetChanged();

                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(CheckItem checkItem) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });

    }



    @Override
    public int setContentView() {
        return R.layout.activity_input_class_check;
    }

    @Override
    public void onClick(View v) {
        // Only the submit view registers this listener in initView, so any other id falls to the
        // default branch.
        switch (v.getId()) {
            case R.id.tv_input_check_submit:
                //点击提交
                addPreClassCheck();
                break;
            default:
                break;
        }
    }

    private void addPreClassCheck() {
        showLoading();
        // Gson serializes every row with the fields set on it. Untouched rows go out with result
        // 1, while cancelled rows carry result 2 with their reason and image URL.
        String str = new Gson().toJson(adapterList);
        Log.e("---------------", "---------------hhhhhh" + jsonUtis.beanToJson(str));
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.ADD_PRECLASS_CHECK, str, new HttpCallback<BasicBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String json) {
                        dismiss();
                        BasicBean addPreClassCheckDto = new Gson().fromJson(json,BasicBean.class);
                        Logger.json(json);
                        // Success shows the server message, closes this screen and opens
                        // ClassCheckActivity. Any other code only shows the message and keeps the
                        // form, so it can be submitted again.
                        if (addPreClassCheckDto.getCode() == Constant.SUCCESS_CODE) {
                            runOnUiThread(() -> {
                                ToastUtils.toastShort(addPreClassCheckDto.getMsg());
                                finish();
                                //跳转到ClassCheckActivity
                                Intent intent = new Intent(InputClassCheckActivity.this,ClassCheckActivity.class);
                                startActivity(intent);
                            });
                        } else {
                            runOnUiThread(() -> {
                                ToastUtils.toastLong(addPreClassCheckDto.getMsg());
                            });
                        }

                    }

                    @Override
                    public void onSuccessTrue(BasicBean addPreClassCheckDto) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }


                });
    }

}

/*
 * Builds a repair request from a problem type, a description, a phone number, an email and up to 9
 * photos, and posts it to the server. At start, getQuestionType fills two index-paired lists of
 * type names and ids for the TypeSelectorDialog. Photos picked in PhotoSelectorActivity return
 * through onActivityResult and are shown in a 3-column grid. Each photo is uploaded to Qiniu, and
 * the returned key, prefixed with a stored path, is added to imgList. mPendingUploads counts
 * uploads still running, and submit is refused while it is above zero. Otherwise check joins
 * imgList into imgUrls and addMantainApply sends the request, closing the screen when the success
 * code comes back.
 */
package com.AlvaTix.home.tab_5;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.response.MaintainQuestionTypeBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddMaintainApplyParam;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.SPUtil;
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
 * 园所维修申请（园务维修中的维修申请）发布界面
 */
public class MaintainApplicationActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mQuestionTypeSelect;
    private TextView mSetQuestionType;
    private EditText mContent;
    private ImageView mAddImage;
    private RecyclerView mImageAddShow;
    /**
     * Local paths returned by the picker, used to fill the grid and start the uploads.
     */
    private List<String> mPaths;
    /**
     * Type names shown in the dialog. Entry i pairs with entry i of mCategoryIdList.
     */
    private List<String> mQuestionTypeList = new ArrayList<>();
    private EditText mPhoneNumberInput;
    private EditText mEmailInput;
    private TextView mSubmit;
    /**
     * Holds 1 and hides Activity.RESULT_OK inside this class. It is only ever compared with
     * requestCode, never with resultCode.
     */
    public static final int RESULT_OK = 1;//选择图片的requestCode
    private List<Integer> mCategoryIdList = new ArrayList<>();//维修类型目录id列表
    /**
     * 0 means no type has been picked yet, and the submit condition relies on this.
     */
    private Integer categoryId = 0;//维修类型
    /**
     * Set by check() to each URL followed by a comma, or to "" when imgList is empty.
     */
    private String imgUrls;//须后处理的图片Url
    private List<String> imgList = new ArrayList<>();//上传七牛云后拿到的图片地址list
    /**
     * Incremented before each put and decremented in that upload's completion handler, whether the
     * upload succeeded or not.
     */
    private int mPendingUploads = 0;//尚未完成的上传数量


    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mQuestionTypeSelect = findViewById(R.id.rl_maintain_application_question_type);
        mSetQuestionType = findViewById(R.id.tv_maintain_application_question_type);
        mContent = findViewById(R.id.et_maintain_application_content);
        mAddImage = findViewById(R.id.iv_add_memo_reminder_add);
        mImageAddShow = findViewById(R.id.add_image_show_rec);
        mPhoneNumberInput = findViewById(R.id.et_maintain_application_question_phone_number);
        mEmailInput = findViewById(R.id.et_maintain_application_question_mailbox);
        mSubmit = findViewById(R.id.submit_tv);
        mQuestionTypeSelect.setOnClickListener(this);
        mAddImage.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        // Fetched once per screen. The dialog shows whatever the two lists hold at the moment it
        // opens.
        getQuestionType();//获取问题类型

    }

    private void initTopBar() {
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> finish());
    }

    @Override
    public int setContentView() {
        return R.layout.activity_maintain_application;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_add_memo_reminder_add://添加图片功能按钮
                intent = new Intent(this, PhotoSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("limit", 9);
                // Request code 1 sends the result to the photo branch of onActivityResult.
                startActivityForResult(intent, RESULT_OK);
                // The add button is shown again only when the picker returns nothing, so images
                // can be picked once per screen.
                mAddImage.setVisibility(View.GONE);
                break;
            case R.id.rl_maintain_application_question_type:
                //选择问题类型
                TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(this, mQuestionTypeList, 0);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                typeSelectorDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
                    @Override
                    public void clickConfirm(int num) {
                        // The dialog index selects both the name and the id from the two paired
                        // lists.
                        mSetQuestionType.setText(mQuestionTypeList.get(num));
                        categoryId = mCategoryIdList.get(num);
                        Log.d("MaintainApp", "clickConfirm: ---------chooseType = " + mQuestionTypeList.get(num) + "\ncategoryId = " + categoryId);
                        typeSelectorDialog.dismiss();
                    }
                });
                break;
            case R.id.submit_tv:
                // imgUrls is built from imgList, which grows only as uploads complete, so sending
                // waits until none are outstanding.
                if (mPendingUploads > 0) {
                    ToastUtils.toastShort("图片上传中，请稍候！");
                    break;
                }
                // check() toasts only the first empty field, in the order content, phone, type. It
                // must run before imgUrls is read below, because it builds that value.
                check();
                String content = mContent.getText().toString();
                String phoneNumber = mPhoneNumberInput.getText().toString();
                //进行条件判空
                if (categoryId != 0 && !content.equals("") && !phoneNumber.equals("")) {
                    Log.d("MaintainApp", "onClick: ------categoryId = " + categoryId + "\ncontent = " + content + "\nimgUrls = " + imgUrls + "\nphoneNumber =" + phoneNumber + "\nemail = " + mEmailInput.getText().toString());
                    addMantainApply(categoryId
                            , content, imgUrls,
                            phoneNumber,
                            mEmailInput.getText().toString());
                }

                break;
        }
    }

    /**
     * 防御性编程，进行条件判断
     */
    private void check() {
        if (mContent.getText().toString().equals("")) {
            ToastUtils.toastShort("请输入内容！");
        } else if (mPhoneNumberInput.getText().toString().equals("")) {
            ToastUtils.toastShort("请输入电话号码！");
        } else if (mSetQuestionType.getText().toString().equals("")) {
            ToastUtils.toastShort("请选择问题类型！");
        }

        //对返回的URL进行处理
        if (imgList.size() > 0) {
            // For example, imgList ["a","b"] gives "a,b," with a trailing comma.
            StringBuffer data = new StringBuffer();
            for (String url : imgList) {
                data.append(url + ",");
            }
            imgUrls = data.toString();
        } else {
            // An empty string, not null, when no image has uploaded successfully.
            imgUrls = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases are told apart by data rather than resultCode. Non-null data starts the grid and
        // the uploads, while null data for request code 1 shows the add button again.
        if (data != null) {
            if (requestCode == RESULT_OK) {
                mImageAddShow.setVisibility(View.VISIBLE);
                mPaths = (List<String>) data.getExtras().getSerializable("photos");
                ReleaseRecyclerAdapter releaseRecyclerAdapter = new ReleaseRecyclerAdapter(this, mPaths);

                // Three images per row, and nested scrolling is turned off for the grid below.
                GridLayoutManager manager = new GridLayoutManager(this, 3);
                mImageAddShow.setAdapter(releaseRecyclerAdapter);
                mImageAddShow.setLayoutManager(manager);
                //设置不带滑动
                mImageAddShow.setNestedScrollingEnabled(false);
                //上传整个list进入七牛云服务器
                for (String path : mPaths) {
                    // Every picked path starts its own upload right away, and each upload raises
                    // mPendingUploads before it begins.
                    uploadImg2QiNiu(path);
                }
            }
        } else if (requestCode == RESULT_OK) {
            mAddImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将图片上传到七牛云
     *
     * @param imgPath
     */
    private void uploadImg2QiNiu(String imgPath) {
        // The token and the URL prefix come from two different preference files, and each defaults
        // to "" when missing.
        String qnToken = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String qnPath = SPUtil.getStringValue("qn_sp", "qn_path", "");
        //上传图片的方法
        Configuration config = new Configuration.Builder().zone(Zone.httpAutoZone).build();
        UploadManager uploadManager = new UploadManager(config);
        mPendingUploads++;
        // The random string from CharacterUtils is the key requested for the file. The final null
        // passes no upload options.
        uploadManager.put(imgPath, CharacterUtils.getRandomString(), qnToken, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                // Failed uploads are reported with a toast and left out, so imgList holds only
                // successful uploads.
                mPendingUploads--;
                if (responseInfo.isOK()) {
                    try {
                        // The stored URL is the qn_path prefix followed by the key the server
                        // returns, so prefix P and key k give Pk. A key that cannot be read counts
                        // as a failure.
                        imgList.add(qnPath + responseInfo.response.getString("key"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.toastShort("图片上传失败！");
                    }
                } else {
                    ToastUtils.toastShort("图片上传失败！");
                }
            }
        }, null);
    }


    /**
     * 获取维修问题类型目录
     */
    private void getQuestionType() {
        // Same category endpoint as the course screen, with an empty body. This screen reads
        // safegurdApplyTypeList from the response.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_CATEGORT_LIST, "", new HttpCallback<MaintainQuestionTypeBean>() {
            @Override
            public void onSuccessTrue(MaintainQuestionTypeBean data) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) throws JSONException {
                Gson gson = new Gson();
                MaintainQuestionTypeBean questionTypeBean = gson.fromJson(result, MaintainQuestionTypeBean.class);
                List<MaintainQuestionTypeBean.DataBean.SafegurdApplyTypeListBean> list = questionTypeBean.getData().getSafegurdApplyTypeList();
                // Both lists are cleared and refilled together, which keeps the name and id at
                // each index paired.
                mQuestionTypeList.clear();
                mCategoryIdList.clear();
                for (int i = 0; i < list.size(); i++) {
                    MaintainQuestionTypeBean.DataBean.SafegurdApplyTypeListBean bean = list.get(i);
                    mQuestionTypeList.add(bean.getCategoryName());//获取类型列表
                    mCategoryIdList.add(bean.getId());//添加目录id
                }
            }

            @Override
            public void dismiss() {
            }
        });
    }


    /**
     * 添加维修申请
     *
     * @param categoryId
     * @param reason
     * @param imgUrls
     * @param mobile
     * @param email
     */
    private void addMantainApply(int categoryId, String reason, String imgUrls, String mobile, String email) {
        // The loading indicator stays up until onSuccess or dismiss hides it.
        showLoading();
        AddMaintainApplyParam param = new AddMaintainApplyParam();
        param.setCategoryId(categoryId);
        param.setReason(reason);
        param.setImgUrls(imgUrls);
        param.setMobile(mobile);
        param.setEmail(email);

        // Code 200001 closes the screen; any other code shows the server's msg.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.ADD_MAINTAIN_APPLY, param, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccessTrue(BaseBean data) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) throws JSONException {
                Log.d("MaintainApp", "onSuccess: -----------------result = " + result);
                // Parsed before switching to the UI thread, so malformed JSON throws JSONException
                // out of onSuccess.
                JSONObject reply = new JSONObject(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // A missing code reads as 0 through optInt and, like any code other than
                        // Constant.SUCCESS_CODE, keeps the screen open and shows msg.
                        if (reply.optInt("code") != Constant.SUCCESS_CODE) {
                            ToastUtils.toastShort(reply.optString("msg"));
                            return;
                        }
                        // This code already runs on the UI thread, so runOnUiThread runs finish()
                        // immediately rather than queuing it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                });
            }

            @Override
            public void dismiss() {
                // Hides the loading indicator by posting to the UI thread.
                runOnUiThread(() -> dismissLoading());
            }
        });
    }
}

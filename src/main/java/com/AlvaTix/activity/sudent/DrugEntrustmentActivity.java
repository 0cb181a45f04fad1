/*
 * Lets staff file a medicine request for one child: the child's name comes from the launching
 * intent, the executing teacher's name is fetched from the child-detail endpoint, and the user
 * types a diagnosis and a drug and may attach up to nine photos. Photos are kept in AddBeanList,
 * shown as a three-column grid whose last entry is an add tile while fewer than nine entries are
 * held. On confirm, each photo is uploaded to Qiniu in its own call. A 500 ms poll then waits
 * until every image bean carries a remote URL or an upload has flagged an error. After that, the
 * form and the comma-joined URLs are posted to the add-medicine endpoint.
 */
package com.AlvaTix.activity.sudent;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.AddImgAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.SelectImgBean;
import com.AlvaTix.bean.StudentDeatliBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddBabyMedicineParam;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe 服药委托书
 */

public class DrugEntrustmentActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTv_drug_entrustment_children_name;
    private TextView mTv_drug_entrustment_confirm;
    private EditText mEt_drug_entrustment_result;
    private EditText mEt_drug_entrustment_drug;
    /**
     * Holds picked images in order, plus at most one TYPE_ADD tile; the code here keeps that tile
     * as the last entry whenever fewer than nine entries are held.
     */
    private List<SelectImgBean> AddBeanList = new ArrayList<>();
    private RecyclerView recyclerview;
    private AddImgAdapter addImgAdapter;
    private static final int IMAGE_PICKER = 1989;
    /**
     * Hides the inherited Activity.RESULT_OK, so onActivityResult in this class compares the
     * result code against 1004 rather than the platform value.
     */
    private static final int RESULT_OK = 1004;
    private Handler handler;
    /**
     * Set by any failed upload callback and read by the poll in countProgress; reset to false at
     * the start of each upload round.
     */
    private boolean hasErrorForHttp;
    private String mId;
    private String mName;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Built in onClick and read later by countProgress once all uploads finish, so it carries the
     * form across the asynchronous upload step.
     */
    private AddBabyMedicineParam mAddBabyMedicineParam;
    Dialog loadingDialog;
    TextView mTv_drug_entrustment_teacher_name;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mCalendar = Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mId = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        mTv_drug_entrustment_children_name = (TextView) findView(R.id.tv_drug_entrustment_children_name);
        mTv_drug_entrustment_teacher_name = (TextView) findView(R.id.tv_drug_entrustment_teacher_name);
        mEt_drug_entrustment_result = (EditText) findView(R.id.et_drug_entrustment_result);
        mEt_drug_entrustment_drug = (EditText) findView(R.id.et_drug_entrustment_drug);
        mTv_drug_entrustment_confirm = (TextView) findView(R.id.tv_drug_entrustment_confirm);
        mTv_drug_entrustment_children_name.setText(mName);
        mTv_drug_entrustment_confirm.setOnClickListener(this);
        // getData fills the teacher name asynchronously; until it arrives the teacher field is
        // empty and onClick returns without submitting.
        getData();
        initRecyclerView();
    }
    private void initRecyclerView() {
        recyclerview = findViewById(R.id.recyclerview);
        // Seeds the grid with the add tile alone, so a list with no images has size 1; onClick
        // relies on this to skip uploading.
        AddBeanList.add(new SelectImgBean(SelectImgBean.TYPE_ADD,""));
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        recyclerview.setLayoutManager(layoutManager);
        addImgAdapter = new AddImgAdapter(AddBeanList);
        addImgAdapter.SetOnAddClickListener(new AddImgAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                ImagePicker imagePicker = ImagePicker.getInstance();
                //设置图片加载器
                imagePicker.setImageLoader(new GlideImageLoaderForPicker());
                //显示拍照按钮
                imagePicker.setShowCamera(true);
                //不裁剪
                imagePicker.setCrop(false);
                //是否按矩形区域保存
                imagePicker.setSaveRectangle(true);
                //选中数量限制
                imagePicker.setSelectLimit(getImgLeftNum());
                //多选模式
                imagePicker.setMultiMode(true);
                Intent intent = new Intent(DrugEntrustmentActivity.this,ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);

            }
        });
        addImgAdapter.setOnDeleteClickListener(new AddImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // After removal, restores the add tile if the list is below nine entries and does
                // not already end with one; e.g. nine images, delete one, giving eight images plus
                // the tile.
                addImgAdapter.remove(position);
                if (AddBeanList.size() < 9){
                    if (AddBeanList.get(AddBeanList.size() -1).getType() != SelectImgBean.TYPE_ADD){
                        addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD,""));
                    }
                }
            }
        });
        recyclerview.setAdapter(addImgAdapter);
        //解决数据加载不完问题
        recyclerview.setNestedScrollingEnabled(false);
    }
    /**
     * Returns how many more images fit under the nine-image cap. With the tile present, size n
     * holds n−1 images, so 9−(n−1)=10−n; e.g. three images plus tile is size 4 and leaves 6.
     * Without the tile the list holds only images, giving 9−n.
     */
    private int getImgLeftNum() {
        if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD){
            return 10 - AddBeanList.size();
        }else {
            return 9- AddBeanList.size();
        }

    }

    @Override
    protected void onResume() {
        FreshQiniuTokenUtils.fresh(this);
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // Picked images come from the "extra_result_items" extra. The trailing tile is
                // removed first so new images append right after the existing ones; it is re-added
                // only when the list ends below nine, e.g. six held plus three picked gives nine
                // and no tile.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (AddBeanList.get(AddBeanList.size() -1).getType() == SelectImgBean.TYPE_ADD){
                    addImgAdapter.remove(AddBeanList.size() -1 );
                }
                for (int i = 0;i<images.size();i++){
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_IMG,images.get(i).path));
                }
                if (AddBeanList.size() < 9){
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD,""));
                }
            } else {
                // Also shown when the result code matches but the request code is not
                // IMAGE_PICKER.
                ToastUtils.toastShort("图片获取失败请重试");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadImg2QiNiu() {
        hasErrorForHttp = false;
        int length = 0;
        // Excludes the trailing add tile so only real image beans are uploaded.
        if (AddBeanList.get(AddBeanList.size()-1).getType() == SelectImgBean.TYPE_ADD){
            length = AddBeanList.size() -1;
        }else {
            length = AddBeanList.size();
        }
        // Starts every upload at once; each reports back independently by setting its bean's URL
        // or the shared error flag.
        for (int i = 0;i<length;i++){
            SelectImgBean bean = AddBeanList.get(i);
            uploadImg2QiNiu(bean);
        }
        // Polling starts as soon as the uploads are queued, on a Handler bound to the calling
        // thread's looper.
        handler = new Handler();
        countProgress();
    }

    /**
     * Checks upload state every 500 ms. An error closes the dialog with a toast. Otherwise, if
     * every image bean has a URL, the URLs are joined and submitted; if not, it reschedules
     * itself.
     */
    private void countProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasErrorForHttp){
                    loadingDialog.dismiss();
                    ToastUtils.toastShort("上传失败请重试");
                }else {
                    int length = 0;
                    // Same trailing-tile exclusion as in uploadImg2QiNiu, so the check covers
                    // exactly the beans that were uploaded.
                    if (AddBeanList.get(AddBeanList.size()-1).getType() == SelectImgBean.TYPE_ADD){
                        length = AddBeanList.size() -1;
                    }else {
                        length = AddBeanList.size();
                    }
                    boolean isSuccess = true;
                    for (int i = 0;i<length;i++){
                        SelectImgBean bean = AddBeanList.get(i);
                        if (TextUtils.isEmpty(bean.getHttpUrl())){
                            isSuccess = false;
                        }
                    }
                    if (isSuccess){
                        StringBuffer stringBuffer = new StringBuffer();

                        for (int i = 0;i<length;i++){
                            SelectImgBean bean = AddBeanList.get(i);
                            stringBuffer.append(bean.getHttpUrl());
                            stringBuffer.append(",");
                        }
                        // Drops the trailing separator: URLs a and b become "a,b".
                        if (stringBuffer.length()>0){
                            stringBuffer.deleteCharAt(stringBuffer.length()-1);
                        }
                        addBabyMedicine(mAddBabyMedicineParam, stringBuffer.toString());
                    }else {
                        countProgress();
                    }
                }
            }
        },500);
    }
    private void uploadImg2QiNiu(SelectImgBean bean){
        // Token and URL prefix are read on every call, from two different preference files.
        String upToken = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String qn_path = SPUtil.getStringValue("qn_sp", "qn_path", "");
        //设置中心 ，赋值到Config中
        Configuration config = new Configuration.Builder()
                .zone(Zone.httpAutoZone).build();
        //创建上传管理器
        UploadManager uploadManager = new UploadManager(config);
        //开始上传...本地路劲文件,七牛云的唯一标识,头部标记的地址,回调函数
        DrugEntrustmentActivity activity = this;
        // Each upload uses a random object key; on success the stored URL is qn_path followed by
        // the key echoed in the response, and a response lacking that key counts as an error.
        uploadManager.put(bean.getImgLocalUrl(), CharacterUtils.getRandomString(), upToken, (key, info, response) -> {
            if (info.isOK()){
                try {
                    String qn_url = qn_path + info.response.getString("key");
                    bean.setHttpUrl(qn_url);
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.hasErrorForHttp = true;
                }
            }else {
                activity.hasErrorForHttp = true;
            }
        }, null);

    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_drug_entrustment_confirm:
                String result = mEt_drug_entrustment_result.getText().toString();
                String drug = mEt_drug_entrustment_drug.getText().toString();
                // Validation order is diagnosis, drug, then teacher name; the first two show a
                // toast, the teacher check returns silently.
                if (result == null || "".equals(result)){
                    ToastUtils.toastShort("请输入诊断结果");
                    return;
                }
                if (drug == null || "".equals(drug)){
                    ToastUtils.toastShort("请输入服用药品");
                    return;
                }
                String name = mTv_drug_entrustment_teacher_name.getText().toString();
                if (name == null || "".equals(name)){
                    return;
                }
                // Created before any request because the poll's error path, addBabyMedicine's
                // callback and its dismiss hook all close it.
                loadingDialog = WeiboDialogUtils.createLoadingDialog(DrugEntrustmentActivity.this);
                loadingDialog.show();
                mAddBabyMedicineParam = new AddBabyMedicineParam();
                mAddBabyMedicineParam.setDiagResult(result);
                mAddBabyMedicineParam.setDrugName(drug);
                mAddBabyMedicineParam.setExecuteSign(name);
                // mId must be a numeric string here; Integer.valueOf throws NumberFormatException
                // otherwise.
                mAddBabyMedicineParam.setBabyId(Integer.valueOf(mId));
                // Size above 1 means at least one image, since a list with no images holds only
                // the add tile.
                if (AddBeanList.size()>1){
                    uploadImg2QiNiu();
                }else {
                    addBabyMedicine(mAddBabyMedicineParam, "");
                }
                break;
                default:
                    break;
        }
    }
    private void addBabyMedicine(AddBabyMedicineParam param, String imgUrls) {
        // Attached only when non-empty, so a submission without photos leaves the image field
        // unset.
        if (!TextUtils.isEmpty(imgUrls)){
            param.setImgUrls(imgUrls);
        }
        HttpRequster requester = new HttpRequster(this, EduApplication.getContext());
        requester.post(Constant.URL.ADD_BABY_MEDICINE, param, new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String content) {
                // The success code toasts the server message and closes the screen; any other code
                // toasts it and keeps the form open for another try.
                runOnUiThread(() ->{
                    loadingDialog.dismiss();
                    BasicBean basicBean = new Gson().fromJson(content, BasicBean.class);
                    if (basicBean.getCode() != Constant.SUCCESS_CODE){
                        ToastUtils.toastLong(basicBean.getMsg());
                    }else {
                        ToastUtils.toastLong(basicBean.getMsg());
                        finish();
                    }
                });
            }
            @Override
            public void onSuccessTrue(BasicBean basicBean) {

            }

            @Override
            public void dismiss() {
                // Closes both this screen's dialog and the base activity's loading indicator.
                loadingDialog.dismiss();
                dismissLoading();
            }
        });
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            finish();
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_drug_entrustment;
    }
    private void getData() {
        HttpRequster requester = new HttpRequster(this, EduApplication.getContext());
        // Sends the raw id string as the body; on the success code the returned dorm teacher name
        // fills the field that onClick submits as the executing signature.
        requester.post(Constant.URL.BABY_DETAIL, mId, new HttpCallback<StudentDeatliBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String content) throws JSONException {
                // Hides the loading indicator before parsing, so it is cleared whatever code comes
                // back.
                dismiss();
                JSONObject jsonObject = new JSONObject(content);
                int code = jsonObject.optInt("code");
                if (code == Constant.SUCCESS_CODE) {
                    runOnUiThread(() -> {
                        StudentDeatliBean studentDeatliBean = new Gson().fromJson(content, StudentDeatliBean.class);
                        mTv_drug_entrustment_teacher_name.setText(studentDeatliBean.getData().getDormTeacherName());
                    });
                }

            }

            @Override
            public void onSuccessTrue(StudentDeatliBean studentDeatliBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}

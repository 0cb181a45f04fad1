/*
 * Repair-request form: the user enters an item name, picks a use date, writes a reason, chooses an
 * approver and optional copy recipients through PeopleSelectActivity, and attaches up to nine
 * photos through ImagePicker, while a category list loads in the background. On submit the inputs
 * are checked in order. If photos are attached, each one is uploaded to Qiniu, and a 500 ms poll
 * waits until every photo has a returned URL or an upload has failed; only then is the form
 * posted. AddBeanList is the state shared by the adapter, the picker result handler and the upload
 * code. It holds the picked photos plus, while fewer than nine are picked, a trailing add tile
 * that the size calculations here have to allow for.
 */
package com.AlvaTix.activity.mine;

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
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.adapter.AddImgAdapter;
import com.AlvaTix.bean.ArticletypeBean;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.CateGoryBean;
import com.AlvaTix.bean.SelectImgBean;
import com.AlvaTix.bean.UploadGoodsBean;
import com.AlvaTix.dialog.DateDailog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.Config;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.utils.FreshQiniuTokenUtils;
import com.AlvaTix.utils.GlideImageLoaderForPicker;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.utils.WeiboDialogUtils;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *申请报修
 */
public class ApplyRepairActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * Request code for the image picker; onActivityResult handles it only when the result code is
     * 1004.
     */
    private static final int IMAGE_PICKER = 0x7C5;
    private AddImgAdapter addImgAdapter;
    private Dialog loadingDialog;
    private CateGoryBean bean;
    private String goodName;
    private String quantity;
    /**
     * Set by an upload callback that fails or returns a response it cannot read; countProgress
     * stops polling and reports failure once it is true. It is cleared at the start of each
     * submit.
     */
    private boolean hasErrorForHttp;
    private String reason;
    private TextView madd_goods_approver_content;
    private String approverId;
    private String addressId;
    private String bccIds;
    private TextView madd_goods_copy_person_content;
    private TextView mgoods_count;
    /**
     * Width of one grid cell in pixels: screen width minus three 2dp gaps, split three ways. On a
     * 1080 px screen at 3x density that is (1080 - 18) / 3 = 354.
     */
    private int screen_widthOffset;
    private EditText mEtGoodsName,madd_goods_cause_content;
    private TextView madd_goods_commit;
    private List<String> namelist;
    private ArrayList<UploadGoodsBean> img_uri = new ArrayList<>();
    /**
     * Runs the category-name fill and the upload poll; uploadImg2QiNiu() swaps in a new instance
     * before polling starts.
     */
    private Handler handler = new Handler();
    /**
     * Request codes for PeopleSelectActivity: 0x02 for the approver and 0x01 for copy recipients.
     * onActivityResult switches on the same literal values.
     */
    private int RESULT_CODE = 0x02;
    private int RESULT_TYPE = 0x01;
    List<String> imglist = new ArrayList<>();
    /**
     * Backing list of the photo grid, handed to AddImgAdapter. The code here reads its size right
     * after calling the adapter's remove and addData, so it treats this list as the adapter's
     * contents.
     */
    private List<SelectImgBean> AddBeanList = new ArrayList<>();
    private List<ArticletypeBean.DataBean> beanList = new ArrayList<>();
    private List<ArticletypeBean.DataBean.GoodsListBean> GoodsListBean = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private List<String> listids = new ArrayList<>();
    private List<String> twolist = new ArrayList<>();
    private List<String> twolistids = new ArrayList<>();

    @Override
    public void onProcessor(Bundle extras) {
        super.onProcessor(extras);
        initView();
    }
    private void initView() {
        mEtGoodsName = findViewById(R.id.et_goods_name);

        Config.ScreenMap = Config.getScreenSize(this, this);
        screen_widthOffset = (getWindowManager().getDefaultDisplay().getWidth() - DbTOPxUtils.dip2px(this,2) * 3) / 3;
        madd_goods_commit = (TextView) findViewById(R.id.add_goods_commit);
        madd_goods_commit.setOnClickListener(this);
        img_uri.add(null);

        mgoods_count = (TextView) findViewById(R.id.goods_count);
        mgoods_count.setOnClickListener(this);
        madd_goods_cause_content = (EditText) findViewById(R.id.add_goods_cause_content);

        madd_goods_approver_content = (TextView) findViewById(R.id.add_goods_approver_content);
        madd_goods_approver_content.setOnClickListener(this);
        madd_goods_copy_person_content = (TextView) findViewById(R.id.add_goods_copy_person_content);
        madd_goods_copy_person_content.setOnClickListener(this);


        findViewById(R.id.add_apply_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Category names load asynchronously while the rest of the screen is set up.
        getCategorylist();

        initRecyclerView();



    }

    /**
     * Remaining photo slots out of nine, used as the picker's selection limit. The add tile is not
     * a photo, so it is counted back in: three photos plus the tile give size 4 and 10 - 4 = 6;
     * nine photos with no tile give 9 - 9 = 0.
     */
    private int getImgLeftNum() {
        if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
            return 10 - AddBeanList.size();
        } else {
            return 9 - AddBeanList.size();
        }
    }

    private void initRecyclerView() {
        recyclerView =  findViewById(R.id.recyclerview);
        // The grid starts with only the add tile, so an empty form has one entry in AddBeanList.
        AddBeanList.add(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        addImgAdapter = new AddImgAdapter(AddBeanList);
        addImgAdapter.SetOnAddClickListener(new AddImgAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoaderForPicker());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(false);
                imagePicker.setSaveRectangle(true);
                // Recomputed on every tap, so the picker's limit tracks how many photos are
                // already in the grid.
                imagePicker.setSelectLimit(getImgLeftNum());
                imagePicker.setMultiMode(true);
                Intent intent = new Intent(ApplyRepairActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        });
        addImgAdapter.setOnDeleteClickListener(new AddImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                addImgAdapter.remove(position);
                // The tile comes back only when it is missing, which happens when all nine slots
                // were full. Deleting one of nine photos leaves 8 entries ending in a photo, so a
                // tile is added; deleting one of eight photos leaves the existing tile last, so
                // nothing is added.
                if (AddBeanList.size() < 9) {
                    if (AddBeanList.get(AddBeanList.size() - 1).getType() != SelectImgBean.TYPE_ADD) {
                        addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
                    }
                }
            }
        });
        recyclerView.setAdapter(addImgAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void getCategorylist() {
        showLoading();
        //网络请求
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        // Posts an empty body. The result arrives in onSuccess, which closes the loading view
        // first and parses the raw JSON itself, so onSuccessTrue is left empty.
        httpRequster.post(Constant.URL.GET_CATEGORT_LIST,"",new HttpCallback<CateGoryBean>(){
            @Override
            public void onSuccessTrue(CateGoryBean response) {

            }
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String response) throws JSONException {
                dismiss();
                JSONObject jo = new JSONObject(response);
                int code = jo.optInt("code");
                // Only a success code parses the body into bean; with any other code the category
                // list stays unset and no message is shown.
                if (code == Constant.SUCCESS_CODE){
                    Gson gson = new Gson();
                    bean = gson.fromJson(response, CateGoryBean.class);
                    // setUI is skipped when the server returns no goods types, so namelist stays
                    // null in that case.
                    if (bean.getData().getGoodsTypeList().size() != 0){
                        setUI(bean);
                    }

                }

            }
            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
    private void setUI(CateGoryBean bean){
        namelist = new ArrayList<>();
        // The list is created at once but filled in a task posted to the handler, so code that
        // reads it before that task runs sees it empty.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (int i=0;i<bean.getData().getGoodsTypeList().size();i++){
                    namelist.add(bean.getData().getGoodsTypeList().get(i).getCategoryName());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_goods_copy_person_content://选择抄送人
                // Both people pickers open the same activity; only the request code tells
                // onActivityResult which field to fill.
                startActivityForResult(new Intent(this, PeopleSelectActivity.class), RESULT_TYPE);
                break;
            case R.id.add_goods_approver_content://选择审核人
                startActivityForResult(new Intent(this, PeopleSelectActivity.class), RESULT_CODE);
                break;
            // This view holds the chosen use date rather than a quantity; showDialog writes it.
            case R.id.goods_count:
                showDialog();
                break;
            case R.id.add_goods_commit:
                // Checks run in form order and stop at the first failure with a toast; copy
                // recipients are optional.
                goodName = mEtGoodsName.getText().toString().trim();
                if (TextUtils.isEmpty(goodName)){
                    ToastUtils.toastShort("物品名称为空");
                    return;
                }
                quantity = mgoods_count.getText().toString();
                if (TextUtils.isEmpty(quantity)){
                    ToastUtils.toastShort("选择使用时间");
                    return;
                }
                reason = madd_goods_cause_content.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.toastShort("请输入申请原因");
                    return;
                }
                if (TextUtils.isEmpty(approverId)){
                    ToastUtils.toastShort("请选择审核人");
                    return;
                }
                // This dialog is closed either by the poll when an upload fails or by the response
                // to the submit request.
                loadingDialog = WeiboDialogUtils.createLoadingDialog(this);
                loadingDialog.show();
                // More than one entry means at least one photo besides the add tile; a single
                // entry is the lone tile, so the form posts at once without image URLs.
                if (AddBeanList.size() > 1) {
                    //上传图片到七牛
                    uploadImg2QiNiu();
                } else {
                    commitData("",quantity,reason);
                }

                break;
        }
    }
    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the image picker and the people screens.
        FreshQiniuTokenUtils.fresh(this);
        super.onResume();
    }

    ///////////////////////////图片上传部分/////////////////////////////////////////////
    private void uploadImg2QiNiu() {
        int lastUrlSize;
        int leftIndex = 0;
        hasErrorForHttp = false;
        // The trailing add tile is excluded, so only real photos are uploaded. Each call starts an
        // upload whose result comes back later in a callback.
        if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
            lastUrlSize = AddBeanList.size() - 1;
        } else {
            lastUrlSize = AddBeanList.size();
        }
        while (leftIndex < lastUrlSize) {
            SelectImgBean selectImgBean = AddBeanList.get(leftIndex);
            uploadImg2QiNiu(selectImgBean);
            leftIndex++;
        }
        // Polling starts only after every upload has been started.
        handler = new Handler();
        countProgress();

    }

    /**
     * Checks every 500 ms until an upload has failed or every photo has an HTTP URL, and
     * reschedules itself otherwise. There is no retry cap, so it keeps polling while any URL is
     * empty and no error is flagged.
     */
    private void countProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasErrorForHttp) {
                    loadingDialog.dismiss();
                    ToastUtils.toastShort("上传失败请重试");
                } else {
                    int imgUrlSize;
                    boolean hasAllDown = true;
                    if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
                        imgUrlSize = AddBeanList.size() - 1;
                    } else {
                        imgUrlSize = AddBeanList.size();
                    }

                    for (int i = 0; i < imgUrlSize; i++) {
                        if (TextUtils.isEmpty(AddBeanList.get(i).getHttpUrl())) {
                            hasAllDown = false;
                        }
                    }
                    if (hasAllDown == false) {
                        countProgress();
                    } else {
                        // Joins the URLs with commas and drops the final comma: URLs a and b give
                        // "a,b," and then "a,b".
                        StringBuffer imgUrls = new StringBuffer();
                        for (int j = 0; j < imgUrlSize; j++) {
                            imgUrls.append(AddBeanList.get(j).getHttpUrl());
                            imgUrls.append(",");
                        }
                        if (imgUrls.length() > 0) {
                            imgUrls.deleteCharAt(imgUrls.length() - 1);
                        }
                        //上传问题到服务器
                        commitData(imgUrls.toString(), quantity,reason);
                    }
                }
            }
        }, 500);

    }


    private void uploadImg2QiNiu(final SelectImgBean selectImgBean) {
        // The token and the URL prefix come from two different preference files, each with an
        // empty default when absent.
        String qn_token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String qn_path = SPUtil.getStringValue("qn_sp", "qn_path", "");

        UploadManager uploadManager = new UploadManager(new Configuration.Builder()
                .zone(Zone.httpAutoZone)
                .build());
        //开始上传
        uploadManager.put(selectImgBean.getImgLocalUrl(), CharacterUtils.getRandomString(), qn_token, (key, info, response) -> {
            // A failed upload, or a response whose key cannot be read, sets hasErrorForHttp, which
            // ends the poll with a failure toast.
            if (info.isOK()) {
                try {
                    // The public URL is the stored prefix plus the key the upload returns; the key
                    // sent was random text from CharacterUtils. Writing it into the bean is what
                    // countProgress waits for.
                    String http_url = qn_path + info.response.getString("key");
                    selectImgBean.setHttpUrl(http_url);
                } catch (JSONException e) {
                    e.printStackTrace();
                    hasErrorForHttp = true;
                }
            } else {
                hasErrorForHttp = true;
            }
        }, null);
    }//////////////////////////////////七牛上传图片结束/////////////////////////////////
    private void showDialog(){
        DateDailog dateDialog = new DateDailog();
        dateDialog.setOnDateChooseListener(new DateDailog.OnDateChooseListener() {
            @Override
            public void onDateChoose(int year, int month, int day) {
                // The month is written as the dialog passes it, with no zero padding; dateToStamp
                // parses this text when the form is posted.
                mgoods_count.setText(year+"-"+month+"-"+day);
            }
        });
        dateDialog.show(getSupportFragmentManager(),"DateDailog");
    }
    /**
     * Parses a yyyy-MM-dd string in the device's default time zone and returns midnight of that
     * day as epoch milliseconds in decimal text. Text that does not match throws ParseException.
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }
    /**
     * The time argument is the date text from the count view and is sent as useTime in epoch
     * milliseconds. goodName is read again from the field rather than taken from the goodName
     * member.
     */
    private void commitData(String imgUrls, String time,String reason){
        showLoading();
        JSONObject jsonObject;
        jsonObject = new JSONObject();
        try {
            jsonObject.put("approverId",approverId);
            jsonObject.put("bccIds",bccIds);
            jsonObject.put("goodName",mEtGoodsName.getText().toString().trim());
            // The imgUrls key is left out entirely when no photos were uploaded.
            if (!TextUtils.isEmpty(imgUrls)) {
                jsonObject.put("imgUrls", imgUrls);
            }
            jsonObject.put("useTime",dateToStamp(time));
            jsonObject.put("reason",reason);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("------","--------jsonObject"+jsonObject);
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.ADD_REPAIR_APPLY,jsonObject.toString(),new HttpCallback<BaseBean>(){
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String response) throws JSONException {
                dismiss();
                Logger.json(response);
                JSONObject jsonObject = new JSONObject(response);
                // The submit dialog is closed on the UI thread whether the server accepts or
                // rejects the request; only a success code closes the screen.
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        if (jsonObject.optInt("code") == Constant.SUCCESS_CODE){
                            finish();
                        }else {
                            ToastUtils.toastShort("未知错误请重试");
                        }
                    }
                });
            }
            @Override
            public void onSuccessTrue(BaseBean o) {

            }
            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // 1004 is the result code this handler expects from the image picker; any other result
        // code goes to the people-selection branches.
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The add tile is removed first so new photos are added ahead of it, then it is
                // re-added while there are fewer than nine photos. Example: two photos plus the
                // tile (3 entries) and four picked gives 2, then 6, then 7 with the tile.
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
        } else {
            // Each case applies only when PeopleSelectActivity returns result code 0x02.
            switch (requestCode) {
                case 0x01:
                    if (requestCode == RESULT_TYPE) {
                        if (resultCode == 0x02) {
                            if (data != null) {
                                String people_ids = data.getStringExtra("people_ids");
                                // The last character of people_ids is cut off; the rest is split
                                // on commas, and the number of parts is shown as the count chosen.
                                bccIds = people_ids.substring(0,people_ids.length()-1);
                                String[] split = bccIds.split(",");
                                madd_goods_copy_person_content.setText("已选"+split.length+"人");
                            }
                        }
                    }
                    break;
                case 0x02:
                    if (requestCode == RESULT_CODE) {
                        if (resultCode == 0x02) {
                            if (data != null) {
                                String people_ids = data.getStringExtra("people_ids");
                                String people_id = people_ids.substring(0,people_ids.length()-1);
                                String people_list = data.getStringExtra("people_name");
                                // people_name loses its first and last character before it is
                                // split on commas. Only the first name and the first id are kept,
                                // so one approver is used even if several were chosen.
                                String peoplId = people_list.substring(1,people_list.length()-1);
                                String[] split = peoplId.split(",");
                                List<String> people_lists = Arrays.asList(split);
                                String name = people_lists.get(0);
                                madd_goods_approver_content.setText(name);
                                List<String> per_ids = Arrays.asList(people_id.split(","));
                                approverId = per_ids.get(0);
                            }
                        }
                    }
                    break;
            }
        }
        // The base class also receives every result, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_apply_repair;
    }
}

/*
 * Builds and submits a new patrol record: the user picks a location from a list fetched from the
 * server, then a patrol item under that location, the responsible people from another screen, a
 * score from 1 to 5, requirement text and up to nine images. On confirm the inputs are checked in
 * a fixed order. With no images the record is posted at once. With images, each image is uploaded
 * to Qiniu in parallel, and a Handler polls every 500 ms until every image has a URL or an upload
 * has failed; it then posts the record with the URLs joined by commas. The index fields item1Num
 * and item2Num select entries in parallel lists that are filled together, so those lists must stay
 * aligned.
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
import android.widget.EditText;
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
import com.AlvaTix.bean.response.PatrolWorkData;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddPatrolWork;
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
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 新增巡视
 */
public class AddThreePatrolActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout mRl_add_three_patrol_item1;
    private RelativeLayout mRl_add_three_patrol_item2;
    private RelativeLayout mRl_add_three_patrol_item3;
    private RelativeLayout mRl_add_three_patrol_item4;
    private TextView mTv_add_three_patrol_confirm;

    TextView mTv_add_three_patrol_item1;
    TextView mTv_add_three_patrol_item2;
    private TextView mTv_add_three_patrol_item3;
    private TextView mTv_add_three_patrol_item4;

    private EditText mEt_add_three_patrol_item;
    /**
     * Location names; patrolWorkData fills this list in the same order as item2Listid1 and mData,
     * so item1Num indexes all three.
     */
    List<String> item1List = new ArrayList<>();
    int item1Num = 0;

    /**
     * Item names of the chosen location, kept parallel with item2Listids; item2Num indexes both,
     * and onClick resets it to 0 whenever a location is picked.
     */
    List<String> item2List = new ArrayList<>();
    /**
     * Holds location ids (DataEntity.getId), not item ids; update reads it with item1Num.
     */
    List<Integer> item2Listid1 = new ArrayList<>();
    List<Integer> item2Listids = new ArrayList<>();
    int item2Num = 0;
    /**
     * Score labels; the chosen position plus one is sent as the score.
     */
    private List<String> item4List = new ArrayList<>();
    private int item4Num = 0;

    private List<String> item5List = new ArrayList<>();
    private int item5Num = 0;
    /**
     * Request code used to start the people picker; onActivityResult matches it together with
     * result code 2.
     */
    private int RESULT_CODE = 0;
    List<PatrolWorkData.DataEntity> mData;
    Dialog loadingDialog;

    /**
     * Comma-separated ids from the people picker's "people_ids" extra, sent unchanged as
     * assignIds.
     */
    private String peoples;

    private static int IMAGE_PICKER = 1991;
    private int checkImg = 0;
    private int imgNumber = 0;
    private String imgurl1 = "";
    private String imgurl2 = "";
    private String imgurl3 = "";


    private AddImgAdapter addImgAdapter;
    private RecyclerView mRv_release_image;
    /**
     * Image entries for the grid, ending in an add tile while fewer than nine images are picked;
     * code here reads this list right after adapter remove/addData calls, so it relies on those
     * calls changing this same list, and it must never be empty because the last element is read.
     */
    private List<SelectImgBean> AddBeanList = new ArrayList<>();
    /**
     * Set by any upload callback that fails, checked by the polling runnable, and reset at the
     * start of each upload round.
     */
    private boolean hasErrorForHttp;
    private Handler handler;


    @Override
    public int setContentView() {
        return R.layout.activity_add_three_patrol;
    }

    /**
     * Setup hook from the base activity: the top bar first, then views and listeners.
     */
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();

    }

    /**
     * Fills the score options before binding the rows, so the score dialog always has five
     * entries; all four rows and the confirm button share this activity's onClick.
     */
    private void initView() {
        item4List.add("1分");
        item4List.add("2分");
        item4List.add("3分");
        item4List.add("4分");
        item4List.add("5分");
        item5List.add("不转");
        item5List.add("转本周");
        item5List.add("转本月");
        mRl_add_three_patrol_item1 = findView(R.id.rl_add_three_patrol_item1);
        mRl_add_three_patrol_item2 = findView(R.id.rl_add_three_patrol_item2);
        mRl_add_three_patrol_item3 = findView(R.id.rl_add_three_patrol_item3);
        mRl_add_three_patrol_item4 = findView(R.id.rl_add_three_patrol_item4);
        mTv_add_three_patrol_item1 = findView(R.id.tv_add_three_patrol_item1);
        mTv_add_three_patrol_item2 = findView(R.id.tv_add_three_patrol_item2);
        mTv_add_three_patrol_item3 = findView(R.id.tv_add_three_patrol_item3);
        mTv_add_three_patrol_item4 = findView(R.id.tv_add_three_patrol_item4);
        mTv_add_three_patrol_confirm = findView(R.id.tv_add_three_patrol_confirm);
        mEt_add_three_patrol_item = findView(R.id.et_add_three_patrol_item);
        mRl_add_three_patrol_item1.setOnClickListener(this);
        mRl_add_three_patrol_item2.setOnClickListener(this);
        mRl_add_three_patrol_item3.setOnClickListener(this);
        mRl_add_three_patrol_item4.setOnClickListener(this);
        mTv_add_three_patrol_confirm.setOnClickListener(this);
        initRecyclerView();
    }

    /**
     * Counts how many more images may be picked so the total stays at nine: with [img, img, add]
     * it gives 10 - 3 = 7; with nine images and no add tile it gives 9 - 9 = 0.
     */
    private int getImgLeftNum() {
        int leftNum = 0;
        if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
            leftNum = 10 - AddBeanList.size();
        } else {
            leftNum = 9 - AddBeanList.size();
        }
        return leftNum;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRv_release_image = (RecyclerView) findView(R.id.recyclerview);
        // Seeds the grid with only the add tile, which also keeps the list non-empty for every
        // later last-element check.
        AddBeanList.add(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));


        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRv_release_image.setLayoutManager(manager);
        addImgAdapter = new AddImgAdapter(AddBeanList);

        final AddThreePatrolActivity activity = this;
        addImgAdapter.SetOnAddClickListener(() -> {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoaderForPicker());   //设置图片加载器
            imagePicker.setShowCamera(true);  //显示拍照按钮
            imagePicker.setCrop(false);        //不裁剪
            imagePicker.setSaveRectangle(true); //是否按矩形区域保存
            // Computed on each tap, so the picker limit reflects images already chosen.
            imagePicker.setSelectLimit(getImgLeftNum());    //选中数量限制
            imagePicker.setMultiMode(true);
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, IMAGE_PICKER);
        });
        // After a delete, the add tile is appended again when it is missing: nine images with no
        // tile, delete one, gives eight entries, then the tile makes nine.
        addImgAdapter.setOnDeleteClickListener(i -> {
            addImgAdapter.remove(i);
            if(AddBeanList.size() < 9 && AddBeanList.get(AddBeanList.size() - 1).getType() != SelectImgBean.TYPE_ADD){
                addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD,""));
            }
        });
        mRv_release_image.setAdapter(addImgAdapter);
        mRv_release_image.setNestedScrollingEnabled(false);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_three_patrol_item1:
                // The first tap loads locations from the server and opens the dialog from there;
                // later taps reuse the cached list.
                if (item1List.size() == 0) {
                    patrolWorkData();
                } else {
                    TypeSelectorDialog dialog = new TypeSelectorDialog(this, item1List, item1Num);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    // Changing location resets the item index and clears both item lists, then
                    // refills them from mData at the new index so names and ids match the new
                    // location.
                    dialog.setDialogTypeSelectorListener(position -> {
                        dialog.dismiss();
                        item1Num = position;
                        item2Num=0;
                        item2List.clear();
                        item2Listids.clear();
                        mTv_add_three_patrol_item1.setText(item1List.get(item1Num));
                        for (PatrolWorkData.DataEntity.ItemListEntity mDatum : mData.get(item1Num).getItemList()){
                            item2List.add(mDatum.getItemName());
                            // With item2Num reset to 0 this shows the first item's name, rewritten
                            // on each pass of the loop.
                            mTv_add_three_patrol_item2.setText(item2List.get(item2Num));
                            item2Listids.add(mDatum.getId());
                            Log.e("-------", "-----------item2Listids" + item2Listids );
                            }
                        });
                    }
                break;
            case R.id.rl_add_three_patrol_item2:
                // The item list stays empty until a location has been picked.
                if (item2List.size() == 0) {
                    ToastUtils.toastShort("巡视项目为空");
                } else {
                    TypeSelectorDialog dialog = new TypeSelectorDialog(this, item2List, item2Num);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.setDialogTypeSelectorListener(position -> {
                        dialog.dismiss();
                        item2Num = position;
                        mTv_add_three_patrol_item2.setText(item2List.get(item2Num));
                    });
                }
                break;
            case R.id.rl_add_three_patrol_item3:
                Intent intent = new Intent(this, PeopleSelectActivity.class);
                intent.putExtra(PeopleSelectActivity.TYPE, 0);
                this.startActivityForResult(intent, RESULT_CODE);
                break;
            case R.id.rl_add_three_patrol_item4:
                // The dialog opens on the current score so reopening keeps the earlier choice
                // highlighted.
                TypeSelectorDialog dialog = new TypeSelectorDialog(this, item4List, item4Num);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setDialogTypeSelectorListener(position -> {
                    dialog.dismiss();
                    this.item4Num = position;
                    mTv_add_three_patrol_item4.setText(item4List.get(this.item4Num));
                });
                break;
            case R.id.tv_add_three_patrol_confirm:

                // Checks run in order (item list, people, score, requirement); the first failure
                // shows a toast and returns before any loading dialog appears.
                if (item2List.size() == 0) {
                    ToastUtils.toastShort("请先选择巡视地点");
                    return;
                }
                if ((peoples == null) || ("".equals(peoples))) {
                    ToastUtils.toastShort("请选择责任人");
                    return;
                }
                // The score row still showing its initial placeholder text means no score was
                // picked.
                if ("请选择".equals(mTv_add_three_patrol_item4.getText().toString())) {
                    ToastUtils.toastShort("请给巡视评分");
                    return;
                }
                String s = mEt_add_three_patrol_item.getText().toString();
                if ((s == null) || ("".equals(s))) {
                    ToastUtils.toastShort("请输入改进要求");
                    return;
                }
                // This dialog stays up through uploads and the post; it is dismissed on upload
                // failure or in patrolWorkAdd.
                loadingDialog = WeiboDialogUtils.createLoadingDialog(this);
                loadingDialog.show();
                // More than one entry means at least one real image, since with none the list
                // holds only the add tile.
                if (AddBeanList.size() > 1) {
                    uploadImg2QiNiu();
                } else {
                    update("");
                }
                break;
        }
    }

    /**
     * Builds the request from the selected indexes: location id from item2Listid1[item1Num], item
     * id from item2Listids[item2Num], and score as index plus one, so "3分" at index 2 sends 3; the
     * URL field is left unset when the string is empty, as on the no-image path.
     */
    private void update(String videourls) {
        AddPatrolWork bean = new AddPatrolWork();
        bean.setPatrolAddressId(item2Listid1.get(item1Num));
        bean.setPatrolItemId(item2Listids.get(item2Num));
        Log.e("---------", "------------item1Numaa" + item2Listid1.get(item1Num));
        Log.e("---------", "------------item2Numbbbbb" + item2Listids.get(item2Num));
        bean.setAssignIds(peoples);
        bean.setScore(item4Num + 1);
        bean.setRequirement(mEt_add_three_patrol_item.getText().toString());
        if (!TextUtils.isEmpty(videourls)) {
            bean.setVideoUrls(videourls);
        }
        patrolWorkAdd(bean);
    }

    /**
     * Runs the token refresh on every resume, including returns from the image picker and the
     * people picker.
     */
    @Override
    protected void onResume() {
        FreshQiniuTokenUtils.fresh(this);
        super.onResume();
    }

    /**
     * 先上传七牛---然后接口
     */
    private void uploadImg2QiNiu() {

        hasErrorForHttp = false;

        int length = AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD ?
                AddBeanList.size() - 1 : AddBeanList.size();
        for (int i = 0; i < length; i++) {
            uploadImg2QiNiu(AddBeanList.get(i));
        }

        // Created on the UI thread here (called from onClick), so the polling runnable also runs
        // on the UI thread.
        handler = new Handler();
        countProgress();
    }

    /**
     * 每500毫秒检查图片是否全部上传完成，完成后提交
     */
    private void countProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The error check comes first, so one failed upload ends polling even while others
                // are still pending.
                if (hasErrorForHttp) {
                    loadingDialog.dismiss();
                    ToastUtils.toastShort("上传失败请重试");
                    return;
                }
                // Recomputed on each pass with the same add-tile rule as the upload loop, so it
                // counts the same entries.
                int length = AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD ?
                        AddBeanList.size() - 1 : AddBeanList.size();

                boolean allFinish = true;
                for (int i = 0; i < length; i++) {
                    if (TextUtils.isEmpty(AddBeanList.get(i).getHttpUrl())) {
                        allFinish = false;
                    }
                }

                // Joins URLs with commas and drops the trailing one: "a," + "b," gives "a,b".
                if (allFinish) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < length; i++) {
                        String s = AddBeanList.get(i).getHttpUrl();
                        stringBuffer.append(s);
                        stringBuffer.append(",");
                    }
                    if (stringBuffer.length() > 0) {
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }

                    String sss = stringBuffer.toString();
                    update(sss);
                } else {
                    countProgress();
                }
            }
        }, 500);

    }

    /**
     * 上传图片到七牛
     *
     * @param SelectImgBean
     */
    private void uploadImg2QiNiu(final SelectImgBean SelectImgBean) {

        String token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String head = SPUtil.getStringValue("qn_sp", "qn_path", "");

        Configuration config = new Configuration.Builder()
                .zone(Zone.httpAutoZone).build();
        //上传
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(SelectImgBean.getImgLocalUrl(), CharacterUtils.getRandomString(), token,
                (key, info, response) -> {
                    if (info.isOK()) {
                        try {
                            // A response without a "key" field throws JSONException, which counts
                            // as a failed upload.
                            SelectImgBean.setHttpUrl(head + info.response.getString("key"));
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
     * Back finishes without setting a result.
     */
    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }


    /**
     * Posts an empty body, parses the whole response with Gson, and on the success code fills the
     * location names and ids in matching order before opening the picker at position 0.
     */
    private void patrolWorkData() {
        showLoading();
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.PATROL_WORK_DATA, "", new HttpCallback<PatrolWorkData>() {
                    @Override
                    public void onSuccess(AppCompatActivity context, String msg, String response) {
                        Gson gson = new Gson();
                        PatrolWorkData peopleManagement = gson.fromJson(response, PatrolWorkData.class);
                        // The base loading indicator is hidden before the result is checked, so it
                        // also goes away on an error code.
                        dismiss();
                        Logger.json(response);
                        runOnUiThread(() -> {
                            // A non-success code only shows the server message; the lists stay
                            // empty, so the next tap fetches again.
                            if (peopleManagement.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(peopleManagement.getMsg());
                            } else {
                                mData = peopleManagement.getData();
                                for (PatrolWorkData.DataEntity mDatum : mData) {
                                    item1List.add(mDatum.getAddressName());
                                    item2Listid1.add(mDatum.getId());

                                }
                                    int selectorPosition = 0;
                                    TypeSelectorDialog dialog = new TypeSelectorDialog(AddThreePatrolActivity.this, item1List, selectorPosition);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    dialog.setDialogTypeSelectorListener(position -> {
                                        dialog.dismiss();
                                        item1Num = position;
                                        // Guards against an empty location list before indexing
                                        // it.
                                        if(item1List.size() > 0) {
                                            mTv_add_three_patrol_item1.setText(item1List.get(item1Num));
                                            for (PatrolWorkData.DataEntity.ItemListEntity mDatum : mData.get(item1Num).getItemList()){
                                                item2List.add(mDatum.getItemName());
                                                mTv_add_three_patrol_item2.setText(item2List.get(item2Num));
                                                item2Listids.add(mDatum.getId());
                                                Log.e("-------", "-----------item2Listids" + item2Listids);
                                            }
                                        }
                                    });

                            }
                        });
                    }

                    // Left empty; results are handled in onSuccess.
                    @Override
                    public void onSuccessTrue(PatrolWorkData basicBean) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Posts the record; on the success code it sets result -1 (RESULT_OK) and finishes, otherwise
     * it shows the server message and stays open so the user can retry.
     */
    private void patrolWorkAdd(AddPatrolWork bean) {
        showLoading();
        Log.e("--------------", "-------------12121212121" + jsonUtis.beanToJson(bean));
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.PATROL_WORK_ADD, bean, new HttpCallback<BasicBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity context, String msg, String response) {
                        Gson gson = new Gson();
                        BasicBean peopleManagement = gson.fromJson(response, BasicBean.class);
                        Logger.json(response);
                        dismiss();
                        runOnUiThread(() -> {
                            // Dismissed here as well as in dismiss(), so the dialog is closed
                            // whichever runs first.
                            loadingDialog.dismiss();
                            if (peopleManagement.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(peopleManagement.getMsg());
                            } else {
                                ToastUtils.toastLong(peopleManagement.getMsg());
                                setResult(-1);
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
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Handles two independent results: people selection (request RESULT_CODE, result 2) and the
     * image picker (ImagePicker.RESULT_CODE_ITEMS).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RESULT_CODE && resultCode == 2) {
            if (intent != null) {
                peoples = intent.getStringExtra("people_ids");
                String[] s = peoples.split(",");
                // The count is the number of comma-separated ids: "3,7,12" shows 3 people.
                mTv_add_three_patrol_item3.setText("选择了" + s.length + "人");
            }
        }

        //接收选择的图片
        if(resultCode == ImagePicker.RESULT_CODE_ITEMS){
            if (intent != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Removes the add tile first so new images follow the existing ones; it is added
                // back below when room is left.
                if(AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
                    addImgAdapter.remove(AddBeanList.size() - 1);
                }
                for(int i = 0 ; i<images.size();i++){
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_IMG,images.get(i).path));
                }
                // Re-adds the tile only while fewer than nine entries: 2 images + 3 picked gives
                // 5, then the tile makes 6; nine images leave no tile.
                if(AddBeanList.size() < 9){
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD,""));
                }
            } else {
                // Shown when the picker's result code matches but the intent is null or the
                // request code is not IMAGE_PICKER.
                ToastUtils.toastShort("图片获取失败请重试");
            }
        }

    }

}

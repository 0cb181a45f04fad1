/*
 * Lets a user record a weekly safety check of the kind given by the intent's "type" extra and send
 * it to the server. The item list is fetched once the title is set up. For type 3, the class list
 * is fetched first and a class is picked. Each item starts with a single "add" image tile. Adapter
 * callbacks open an image picker or a person picker, and onActivityResult writes the result back
 * to the position saved before launch. On submit, images without a server URL are uploaded to
 * Qiniu in parallel while a Handler polls every 500 ms. Once all have URLs, every item is posted
 * as one JSON array, and on success a FreshCheckLogEvent is posted and the screen closes.
 */
package com.AlvaTix.activity.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.SafeCheckEditQuesAdapter;
import com.AlvaTix.bean.BaseParam;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.SafeItemListBean;
import com.AlvaTix.bean.SelectImgBean;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.event.FreshCheckLogEvent;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddSafeLogParam;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.FreshQiniuTokenUtils;
import com.AlvaTix.utils.GlideImageLoaderForPicker;
import com.AlvaTix.utils.SPUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AddSafeLogActivity extends BaseActivity {
    /**
     * Raw item groups from the last successful getData response; their contents are flattened into
     * contentsList.
     */
    List<SafeItemListBean.SafeItem> questionListBean;
    SafeCheckEditQuesAdapter safeAddAdapte;
    /**
     * Flattened check entries, one per row; the same list instance is passed to the adapter, so
     * its indices are the adapter positions used by the pickers and by submission.
     */
    List<SafeItemListBean.SafeItem.ContentsBean> contentsList = new ArrayList<SafeItemListBean.SafeItem.ContentsBean>();
    @BindView(R.id.topBar)
    TopBarView topBar;
    /**
     * Check kind read from the intent (default 2); it chooses the title, whether the class row
     * shows, the safeCheckType sent by getData and the FreshCheckLogEvent payload.
     */
    int type = 2;
    @BindView(R.id.tv_class_select)
    TextView tvClassSelect;
    @BindView(R.id.ll_clasee)
    LinearLayout llClasee;
    @BindView(R.id.lv_class_check)
    RecyclerView rvClassCheck;

    /**
     * Request code for the image grid; its results arrive with result code 1004.
     */
    private static final int IMAGE_PICKER = 1987;
    /**
     * Used as the request code for the person picker, whose result is expected with result code 2.
     */
    private static final int RESULT_CODE = 1986;
    /**
     * Row positions saved before launching a picker, because onActivityResult only says which
     * request finished.
     */
    private int currentAddPosition = 0;
    private int currentZeRenPosition = 0;
    List<ClassList.DataEntity> mClassData;
    List<String> className;
    /**
     * Stays -1 until getClassList loads classes; afterwards it indexes both mClassData and
     * className.
     */
    int classPosition = -1;

    @Override
    protected void onResume() {
        // Runs on every resume, before the superclass call, so it also runs when returning from
        // the image or person picker.
        FreshQiniuTokenUtils.fresh(this);
        super.onResume();
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddSafeLogActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.acitivity_add_safe_log;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 2);
        // The adapter must exist before initTitle, because initTitle starts getData, whose
        // callback calls setNewData on it.
        initRecyclerView();
        initTitle();
    }

    private void initRecyclerView() {
        rvClassCheck.setItemAnimator(null);
        rvClassCheck.setLayoutManager(new LinearLayoutManager(this));
        safeAddAdapte = new SafeCheckEditQuesAdapter(contentsList,type);
        safeAddAdapte.setAddClicklistener(new SafeCheckEditQuesAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int position) {
                currentAddPosition = position;
                ImagePicker pickerHelper = ImagePicker.getInstance();
                pickerHelper.setImageLoader(new GlideImageLoaderForPicker());
                pickerHelper.setShowCamera(true);
                pickerHelper.setCrop(false);
                pickerHelper.setSaveRectangle(true);
                // The picker limit equals the free image slots of that row, so a row never holds
                // more than 9 images.
                pickerHelper.setSelectLimit(getImgLeftNum(currentAddPosition));
                pickerHelper.setMultiMode(true);

                Intent intent = new Intent(AddSafeLogActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        });

        safeAddAdapte.setOnAddPersonListener(new SafeCheckEditQuesAdapter.OnAddPersonListener() {
            @Override
            public void onAddClick(int position) {
                currentZeRenPosition = position;
                Intent intent = new Intent(AddSafeLogActivity.this, PeopleSelectActivity.class);
                // Asks the person picker for a single choice; the ids and names come back in
                // onActivityResult.
                intent.putExtra(PeopleSelectActivity.TYPE, 0);
                intent.putExtra("isSingle", true);
                AddSafeLogActivity.this.startActivityForResult(intent, RESULT_CODE);
            }
        });
        rvClassCheck.setAdapter(safeAddAdapte);
        // Any exception from binding is ignored so that setEmptyView below still runs.
        try {
            safeAddAdapte.bindToRecyclerView(rvClassCheck);
        } catch (Exception e) {
        }
        safeAddAdapte.setEmptyView(R.layout.empty_view_for_recyclerview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 is the picker's result. A 1004 result without data, or from another
        // request, only shows a retry toast.
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> forResult = (ArrayList<ImageItem>) data.getSerializableExtra
                        ("extra_result_items");
                List<SelectImgBean> addBeanListTemp = contentsList.get(currentAddPosition).getAddBeanList();
                // The trailing add tile is removed first so new images are appended before it; it
                // is re-added below while there is room.
                if (addBeanListTemp.get(addBeanListTemp.size() - 1).getType() == SelectImgBean
                        .TYPE_ADD)
                    addBeanListTemp.remove(addBeanListTemp.size() - 1);

                for (int i = 0; i < forResult.size(); i++) {
                    addBeanListTemp.add(new SelectImgBean(SelectImgBean.TYPE_IMG, forResult.get(i)
                            .path));
                }
                // Example: one image plus the add tile (size 2) becomes size 1, grows to 4 with
                // three new images, and is below 9, so the add tile returns and the size is 5. At
                // 9 images no add tile is added.
                if (addBeanListTemp.size() < 9)
                    addBeanListTemp.add(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
                contentsList.get(currentAddPosition).setAddBeanList(addBeanListTemp);
                safeAddAdapte.notifyItemChanged(currentAddPosition);
            } else {
                ToastUtils.toastShort("图片获取失败请重试");
            }
        } else if (requestCode == RESULT_CODE && resultCode == 2 && data != null) {
            String people_ids = data.getStringExtra("people_ids");
            String peoples_name = data.getStringExtra("people_name");
            contentsList.get(currentZeRenPosition).setUserId(people_ids);
            contentsList.get(currentZeRenPosition).setZerenName(peoples_name);
            safeAddAdapte.notifyItemChanged(currentZeRenPosition);
        }
    }

    /**
     * Returns how many more images the row can take. The add tile is counted in size, so 10 is
     * used instead of 9. Examples: [add] gives 9; three images plus add gives 6; nine images
     * without add gives 0.
     */
    private int getImgLeftNum(int currentAddPosition) {
        List<SelectImgBean> addBeanListTemp = contentsList.get(currentAddPosition).getAddBeanList();
        int size;
        if (addBeanListTemp.get(addBeanListTemp.size() - 1).getType() == SelectImgBean
                .TYPE_ADD)
            size = 10 - addBeanListTemp.size();// 补偿加号这 栏
        else
            size = 9 - addBeanListTemp.size();
        return size;
    }

    private void initTitle() {
        // Types 2 and 4 load items directly. Type 3 shows the class row and loads items only after
        // a class is chosen. Other values load nothing.
        switch (type) {
            case 2:
                llClasee.setVisibility(View.GONE);
                topBar.getTvTitleText().setText("录入本周公共区域安全检查");
                getData();
                break;
            case 3:
                llClasee.setVisibility(View.VISIBLE);
                topBar.getTvTitleText().setText("录入本周班级安全检查");
                getClassList();
                break;
            case 4:
                llClasee.setVisibility(View.GONE);
                topBar.getTvTitleText().setText("录入本周厨房安全检查");
                getData();
                break;
        }
        topBar.setLeftListener(new TopBarView.LeftListener() {
            @Override
            public void leftClick() {
                finish();
            }
        });
        topBar.setRightListener(new TopBarView.RightListener() {
            @Override
            public void rightClick() {
                // Submission is blocked while the list is empty or while any row still has
                // selectId -1; the toast names the first such row, counting from 1.
                if (contentsList == null || contentsList.size() == 0) {
                    return;
                }
                for (int i = 0; i < contentsList.size(); i++) {
                    if (contentsList.get(i).getSelectId() == -1) {
                        ToastUtils.toastShort("第" + (i + 1) + "项未选，必须选择完毕才能提交");
                        return;
                    }
                }
                upDataQuestion();
            }
        });
    }

    private void upDataQuestion() {
        // Collects image tiles that have no server URL yet across all rows. The list holds the
        // same objects as the rows, so a successful upload fills in the row's tile directly.
        addBeanList = new ArrayList<>();
        for (int i = 0; i < contentsList.size(); i++) {
            List<SelectImgBean> imgBeanList = contentsList.get(i).getAddBeanList();
            for (int j = 0; j < imgBeanList.size(); j++) {
                if (imgBeanList.get(j).getType() == SelectImgBean.TYPE_IMG && TextUtils.isEmpty
                        (imgBeanList.get(j).getHttpUrl()))
                    addBeanList.add(imgBeanList.get(j));
            }
        }
        // Uploads start together and the poller waits for them; the error flag is reset first so
        // an earlier failure does not stop a retry. With nothing pending, the log is sent at once.
        if (addBeanList.size() > 0) {
            hasErrorForHttp = false;
            showLoading();
            // A new Handler on the calling thread (the click handler's), which countProgress uses
            // for its delayed checks.
            handler = new Handler();
            for (int i = 0; i < addBeanList.size(); i++) {
                uploadImg2QiNiu(addBeanList.get(i));
            }
            countProgress();
        } else
            startUpData();
    }

    private void startUpData() {
        // Builds one AddSafeLogParam per row, in row order.
        List<AddSafeLogParam> uploadSafeChecklogs = new ArrayList<>();

        for (int i = 0; i < contentsList.size(); i++) {
            SafeItemListBean.SafeItem.ContentsBean contentsBean = contentsList.get(i);
            AddSafeLogParam addSafeLogParam = new AddSafeLogParam();
            if (!TextUtils.isEmpty(contentsBean.getUserId()))
                addSafeLogParam.setAssignId(contentsBean.getUserId());
            // Class checks attach the id of the class currently chosen in the class selector.
            if (type == 3)
                addSafeLogParam.setSchoolClassId(mClassData.get(classPosition).getId() + "");

            // Joins the row's uploaded URLs with commas and cuts the trailing comma. For example,
            // "u1,u2," becomes "u1,u2". Rows without uploaded images send no imgUrls.
            StringBuffer newSB = new StringBuffer();
            List<SelectImgBean> addBeanList = contentsBean.getAddBeanList();
            for (int j = 0; j < addBeanList.size(); j++) {
                if (TextUtils.isEmpty(addBeanList.get(j).getHttpUrl()))
                    continue;
                newSB.append(addBeanList.get(j).getHttpUrl() + ",");
            }
            if (newSB.toString().length() > 1)
                addSafeLogParam.setImgUrls(newSB.toString().substring(0, newSB.toString().length() - 1));
            addSafeLogParam.setScoreId(contentsBean.getSelectId() + "");
            addSafeLogParam.setContentId(contentsBean.getId() + "");
            addSafeLogParam.setItemId(contentsBean.getItemId() + "");

            // A reason is sent only when the row's suggestion is non-empty.
            if (TextUtils.isEmpty(contentsBean.getSuggestion()))
                ;
            else
                addSafeLogParam.setReason(contentsBean.getSuggestion());
            uploadSafeChecklogs.add(addSafeLogParam);
        }
        Gson gson = new Gson();
        Logger.json(gson.toJson(uploadSafeChecklogs));
        // The whole list goes in one POST as a JSON array; the toast text always comes from the
        // server's msg field.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.ADD_SAFE_CHECKLOG,
                gson.toJson(uploadSafeChecklogs), new HttpCallback<BasicBean>() {

                    @Override
                    public void onSuccess(AppCompatActivity activity, String code, final String responseString) {
                        // Loading is dismissed here on the callback's thread and again inside the
                        // UI-thread block.
                        dismiss();
                        runOnUiThread(() -> {
                            dismiss();
                            Gson g = new Gson();
                            BasicBean bean = g.fromJson(responseString, BasicBean.class);
                            if (bean.getCode() == Constant.SUCCESS_CODE) {
                                ToastUtils.toastShort(bean.getMsg());
                                EventBus.getDefault().post(new FreshCheckLogEvent(type));
                                finish();
                            } else ToastUtils.toastShort(bean.getMsg());
                        });
                    }

                    @Override
                    public void onSuccessTrue(BasicBean data) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }


    /**
     * Pending uploads shared by uploadImg2QiNiu callbacks and the countProgress poller; rebuilt on
     * each submit.
     */
    private List<SelectImgBean> addBeanList;
    private Handler handler;
    /**
     * Set by any failed upload callback; the poller checks it before checking URLs.
     */
    private boolean hasErrorForHttp;

    // Polls every 500 ms until all pending images are uploaded, then submits
    private void countProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // On failure, polling stops and nothing is sent. Pressing submit again re-collects
                // only the images still without a URL.
                if (hasErrorForHttp) {
                    dismissLoading();
                    ToastUtils.toastShort("上传失败请重试");
                } else {
                    boolean isAllComplete = true;
                    // Counts the entries to check, leaving out a trailing add tile if there is
                    // one.
                    int imgNum;
                    if (addBeanList.get(addBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD)
                        imgNum = addBeanList.size() - 1;
                    else
                        imgNum = addBeanList.size();
                    for (int i = 0; i < imgNum; i++) {
                        if (TextUtils.isEmpty(addBeanList.get(i).getHttpUrl()))
                            isAllComplete = false;
                    }
                    // Reschedules itself every 500 ms and ends only when every checked entry has a
                    // URL or the error flag is set.
                    if (!isAllComplete)
                        countProgress();
                    else {

                        // Copies each uploaded URL to every row tile whose local path matches,
                        // skipping rows with no image list, then sends the log.
                        for (int i = 0; i < contentsList.size(); i++) {
                            if (contentsList.get(i).getAddBeanList() == null)
                                continue;
                            for (int j = 0; j < contentsList.get(i).getAddBeanList().size(); j++) {
                                for (SelectImgBean selectImgBean : addBeanList) {
                                    if (contentsList.get(i).getAddBeanList().get(j).getImgLocalUrl().equals(selectImgBean
                                            .getImgLocalUrl()))
                                        contentsList.get(i).getAddBeanList().get(j).setHttpUrl(selectImgBean
                                                .getHttpUrl());
                                }
                            }
                        }
                        startUpData();
                    }
                }
            }
        }, 500);
    }

    private void uploadImg2QiNiu(SelectImgBean selectImgBean) {
        // The token and the base URL are read from preferences on each call. The final URL is
        // qn_url followed by the key returned in the upload response.
        final String token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        final String qn_url = SPUtil.getStringValue("qn_sp", "qn_path", "");
        Configuration config = new Configuration.Builder().zone(Zone
                .httpAutoZone).build();
        UploadManager uploadManager = new UploadManager(config);
        // Each image gets a random key. The completion handler only writes the URL or raises the
        // error flag; countProgress notices either one.
        uploadManager.put(selectImgBean.getImgLocalUrl(), CharacterUtils.getRandomString(), token, (key, info, response) -> {
            if (info.isOK()) {
                try {
                    selectImgBean.setHttpUrl(qn_url + info.response.getString("key"));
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
     * Requests the items for this type and rebuilds contentsList on the UI thread. Each entry gets
     * a fresh image list holding one add tile, so calling it again after a class change drops any
     * answers already entered.
     */
    final void getData() {

        SafeTypeParam param = new SafeTypeParam();
        param.setSafeCheckType(type);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_SAFE_ITEM_LIST, param, new HttpCallback<SafeItemListBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String code, final String responseString) {
                Gson g = new Gson();
                SafeItemListBean bean = g.fromJson(responseString, SafeItemListBean.class);
                Logger.json(responseString);
                runOnUiThread(() -> {
                    contentsList.clear();
                    // The list is cleared before the code check, so an error response leaves
                    // contentsList empty while the toast shows the message.
                    if (bean.getCode() != Constant.SUCCESS_CODE)
                        ToastUtils.toastLong(bean.getMsg());
                    else {
                        questionListBean = bean.getData();
                        if (questionListBean != null) {
                            for (int i = 0; i < questionListBean.size(); i++) {
                                contentsList.addAll(questionListBean.get(i).getContents());
                            }
                            if (contentsList.size() > 0) {
                                for (int i = 0; i < contentsList.size(); i++) {
                                    List<SelectImgBean> selectImgBean = new ArrayList<>();
                                    selectImgBean.add(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
                                    contentsList.get(i).setAddBeanList(selectImgBean);
                                }
                                safeAddAdapte.setNewData(contentsList);
                            } else safeAddAdapte.setNewData(null);
                        } else safeAddAdapte.setNewData(null);
                    }
                });
            }

            @Override
            public void onSuccessTrue(SafeItemListBean data) {

            }

            @Override
            public void dismiss() {
            }
        });
    }

    /**
     * Request body for the item list, carrying the check type next to the BaseParam fields.
     */
    public static class SafeTypeParam extends BaseParam {

        private int safeCheckType;

        public int getSafeCheckType() {
            return safeCheckType;
        }

        public void setSafeCheckType(int safeCheckType) {
            this.safeCheckType = safeCheckType;
        }
    }

    /**
     * Loads classes for type 3 checks. With no classes it only shows a toast, so no items are
     * loaded. Otherwise it selects the first class, wires the selector dialog and loads items.
     */
    private void getClassList() {

        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_CLASS_LIST, "", new
                HttpCallback<ClassList>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String code, final String responseString) {
                        Gson g = new Gson();
                        ClassList bean = g.fromJson(responseString, ClassList.class);
                        Logger.json(responseString);
                        runOnUiThread(() -> {
                            if (bean.getCode() != Constant.SUCCESS_CODE)
                                ToastUtils.toastLong(bean.getMsg());
                            else {
                                mClassData = bean.getData();
                                if (mClassData == null || mClassData.isEmpty()) {
                                    ToastUtils.toastLong("暂无班级");
                                    return;
                                }
                                className = new ArrayList<>();
                                for (int i = 0; i < mClassData.size(); i++) {
                                    className.add(mClassData.get(i).getScName());
                                }
                                // The first class is chosen by default, so classPosition is a
                                // valid index before any submit.
                                classPosition = 0;
                                tvClassSelect.setText(className.get(classPosition));
                                tvClassSelect.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        TypeSelectorDialog typeDialog =
                                                new TypeSelectorDialog(AddSafeLogActivity.this, className, classPosition);
                                        typeDialog.setCanceledOnTouchOutside(false);
                                        typeDialog.setDialogTypeSelectorListener(new TypeSelectorDialog
                                                .DialogTypeSelectorListener() {

                                            @Override
                                            public void clickConfirm(int position) {
                                                typeDialog.dismiss();
                                                classPosition = position;
                                                tvClassSelect.setText(className.get(classPosition));
                                                // Choosing a class reloads the items, which resets
                                                // every row.
                                                getData();
                                            }
                                        });
                                        typeDialog.show();
                                    }
                                });
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(ClassList data) {

                    }

                    @Override
                    public void dismiss() {
                    }
                });
    }

}

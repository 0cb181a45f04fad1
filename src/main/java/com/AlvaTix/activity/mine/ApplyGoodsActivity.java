/*
 * Runs a goods request form that collects a goods name, quantity, reason, one approver, optional
 * copy recipients and up to nine photos, then posts them as JSON. Photos live in AddBeanList,
 * whose last entry may be an add-button tile; picker results and deletions append that tile again
 * while the list holds fewer than nine entries. On submit the text fields are checked, each photo
 * starts its own Qiniu upload, and every upload callback either stores a URL on its bean or sets a
 * shared error flag. A handler then checks every 500 ms until every photo has a URL, joins the
 * URLs and calls commitData. The approver and copy recipients come back from PeopleSelectActivity
 * through onActivityResult, keyed by request codes 2 and 1.
 */
package com.AlvaTix.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zzti.fengyongge.imagepicker.PhotoPreviewActivity;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;
import com.zzti.fengyongge.imagepicker.model.PhotoModel;
import com.zzti.fengyongge.imagepicker.util.CommonUtils;
import com.zzti.fengyongge.imagepicker.util.FileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyGoodsActivity extends BaseActivity  implements View.OnClickListener {
    private TextView madd_goods_commit;
    /**
     * Preview photos for GridImgAdapter; the preview click passes this list and then clears it.
     */
    private List<PhotoModel> single_photos = new ArrayList<PhotoModel>();
    /**
     * Backing list for GridImgAdapter, where a null entry stands for the add tile; initView seeds
     * it with one null.
     */
    private ArrayList<UploadGoodsBean> img_uri = new ArrayList<UploadGoodsBean>();
    private String goodName;
    private String quantity;
    private String reason;
    private String approverId;
    private List<String> namelist;
    private String bccIds;
    private Handler handler = new Handler();
    /**
     * Set by any failed upload callback and read by the polling runnable in countProgress;
     * uploadImg2QiNiu() resets it before each round.
     */
    private boolean hasErrorForHttp;
    private RecyclerView recyclerView;
    private AddImgAdapter addImgAdapter;
    private  Dialog loadingDialog;
    /**
     * Request code for the lzy ImagePicker grid, matched in onActivityResult.
     */
    private static final int IMAGE_PICKER = 1989;
    /**
     * Used as the request code for choosing the approver, not as a result code; onActivityResult
     * handles it under case 2.
     */
    private int RESULT_CODE = 2;
    /**
     * Request code for choosing copy recipients, handled under case 1 in onActivityResult.
     */
    private int RESULT_TYPE = 1;
    private EditText mEtGoodsName;
    private EditText madd_goods_cause_content;
    private EditText mgoods_count;
    private TextView madd_goods_approver_content;
    private TextView madd_goods_copy_person_content;
    /**
     * Photo model shared with addImgAdapter, which is built on this list; code after each adapter
     * remove or addData reads the size and last entry straight from here.
     */
    private List<SelectImgBean> AddBeanList = new ArrayList<SelectImgBean>();
    private int wupinnum;
    /**
     * Side length in pixels of one square tile in a three-column grid, set in initView and used by
     * GridImgAdapter.
     */
    private int screen_widthOffset;
    private int weekNum;
    private List<ArticletypeBean.DataBean> beanList = new ArrayList<>();
    private CateGoryBean bean;
    private  List<ArticletypeBean.DataBean.GoodsListBean> GoodsListBean=new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private List<String> listids = new ArrayList<>();
    private List<String> twolist = new ArrayList<>();
    private List<String> twolistids = new ArrayList<>();
    @Override
    public int setContentView() {
        return R.layout.activity_apply_goods;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        Config.ScreenMap = Config.getScreenSize(this,this);
        initView();
    }


    @SuppressLint("WrongViewCast")
    private void initView() {

        WindowManager windowManager = getWindowManager();
        mEtGoodsName = findView(R.id.et_goods_name);
        Display display = windowManager.getDefaultDisplay();//得到屏幕宽度
        // Takes off three gaps of 2dp, then splits what is left into three columns; for example,
        // if dip2px returns 6 on a 1080-pixel-wide display, the tile is (1080 - 18) / 3 = 354.
        screen_widthOffset = (display.getWidth()-DbTOPxUtils.dip2px(this,2)*3)/3;
        madd_goods_commit=(TextView)findViewById(R.id.add_goods_commit);
        madd_goods_commit.setOnClickListener(this);
        initRecyclerView();
        // Placeholder for GridImgAdapter's add tile, so that list starts with one entry.
        img_uri.add(null);
        mgoods_count=(EditText)findViewById(R.id.goods_count);
            madd_goods_cause_content=(EditText)findViewById(R.id.add_goods_cause_content);
            madd_goods_approver_content=(TextView)findViewById(R.id.add_goods_approver_content);
            madd_goods_approver_content.setOnClickListener(this);
            madd_goods_copy_person_content=(TextView)findViewById(R.id.add_goods_copy_person_content);
            madd_goods_copy_person_content.setOnClickListener(this);
            findViewById(R.id.add_apply_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
    }

    /**
     * Sets up the three-column photo grid with a single add tile; the add listener opens the
     * picker, and the delete listener keeps an add tile at the end.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        AddBeanList.add(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));  //初始化增加图片按钮
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        addImgAdapter = new AddImgAdapter(AddBeanList);
        addImgAdapter.SetOnAddClickListener(new AddImgAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoaderForPicker());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setCrop(false);        //不裁剪
                imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                // Caps the picker so the total never passes nine photos; see getImgLeftNum for the
                // count.
                imagePicker.setSelectLimit(getImgLeftNum());    //选中数量限制
                imagePicker.setMultiMode(true);
                Intent intent = new Intent(ApplyGoodsActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        });
        addImgAdapter.setOnDeleteClickListener(new AddImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                addImgAdapter.remove(position);
                // A full grid of nine photos carries no add tile, so a deletion has to bring it
                // back. For example, removing one of nine photos leaves eight entries, none of
                // them an add tile, and a new add tile is appended.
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

    /**
     * Returns how many more photos may be picked. With a trailing add tile, the photo count is
     * size - 1, so 9 - (size - 1) = 10 - size; for [img, img, add] that is 7. Without the tile
     * every entry is a photo, so the result is 9 - size, which is 0 for nine photos.
     */
    private int getImgLeftNum() {
        if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
            return 10 - AddBeanList.size();
        } else {
            return 9 - AddBeanList.size();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_goods_approver_content://选择审核人
                Intent intent = new Intent(this, PeopleSelectActivity.class);
                startActivityForResult(intent, RESULT_CODE);
                break;
            // Checks goods name, quantity, reason and approver in that order, and stops with a
            // toast at the first empty one; the name is trimmed, but quantity and reason are taken
            // as typed.
            case R.id.add_goods_commit://提交
                // 提交在七牛上传完图片后执行
                goodName = mEtGoodsName.getText().toString().trim();
                if (TextUtils.isEmpty(goodName)) {
                    ToastUtils.toastShort("物品名称为空");
                    return;
                }
                quantity = mgoods_count.getText().toString();
                if (TextUtils.isEmpty(quantity)) {
                    ToastUtils.toastShort("请输入申请数量");
                    return;
                }
                reason = madd_goods_cause_content.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.toastShort("请输入申请原因");
                    return;
                }
                if (TextUtils.isEmpty(approverId)) {
                    ToastUtils.toastShort("请选择审核人");
                    return;
                }

                // The dialog stays up until either commitData's success callback or the upload
                // error branch in countProgress dismisses it.
                loadingDialog = WeiboDialogUtils.createLoadingDialog(this);
                loadingDialog.show();

                // More than one entry means at least one photo is present, since a list with no
                // photos holds only the add tile; with no photos the request is posted at once
                // with no image URLs.
                if (AddBeanList .size()>1) {
                    uploadImg2QiNiu();
                } else {
                    commitData("", quantity, reason);
                }
                break;
            case R.id.add_goods_copy_person_content://选择抄送人
                Intent intent1 = new Intent(this, PeopleSelectActivity.class);
                startActivityForResult(intent1, RESULT_TYPE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Calls FreshQiniuTokenUtils.fresh on every resume, before the superclass resume runs.
        FreshQiniuTokenUtils.fresh(this);
        super.onResume();
    }

    //点击提交按钮￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣
    private void uploadImg2QiNiu() {
        // Resets the error flag, starts one upload per photo and leaves the trailing add tile out
        // of the count; the uploads run side by side, and countProgress collects their results.
        hasErrorForHttp = false;
        int num;
        if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
            num = AddBeanList.size() - 1;
        } else {
            num = AddBeanList.size();
        }
        for (int i = 0; i < num; i++) {
            SelectImgBean imgBean = AddBeanList.get(i);
            uploadImg2QiNiu(imgBean);
        }

        // Each submit gets a new Handler here, and the polling chain in countProgress posts to it.
        handler = new Handler();
        countProgress();
    }

    /**
     * Polls every 500 ms until either an upload has failed, which dismisses the dialog and shows a
     * retry toast, or every photo bean has an HTTP URL, which triggers commitData; in any other
     * case it posts itself again.
     */
    private void countProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasErrorForHttp) {
                    loadingDialog.dismiss();
                    ToastUtils.toastShort("上传失败请重试");
                } else {//上传图片


                    int num;
                    boolean isAllHttp = true;  //是否全是http url
                    if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
                        num = AddBeanList.size() - 1;
                    } else {
                        num = AddBeanList.size();
                    }
                    for (int i = 0; i < num; i++) {
                        // A photo with no URL yet means its upload callback has not succeeded, so
                        // the check has to run again.
                        if (TextUtils.isEmpty(AddBeanList.get(i).getHttpUrl())) {
                            isAllHttp = false;
                        }
                    }
                    if (!isAllHttp) {
                        countProgress();
                    } else {
                        //拼接图片地址uri
                        StringBuffer uriBuffer = new StringBuffer();
                        for (int i = 0; i < num; i++) {
                            uriBuffer.append(AddBeanList.get(i).getHttpUrl());
                            uriBuffer.append(",");
                        }
                        // Removes the trailing comma left by the loop; for example, URLs a and b
                        // build "a,b," and this turns it into "a,b".
                        if (uriBuffer.length() > 0) {
                            uriBuffer.deleteCharAt(uriBuffer.length() - 1);
                        }
                        commitData(uriBuffer.toString(), quantity, reason);
                    }
                }
            }
        }, 500);
    }

    /**
     * Uploads one local file under a random key and, when it succeeds, writes the public URL (the
     * stored qn_path prefix plus the key that Qiniu returns) into the bean, which countProgress
     * then sees. Any failed response, or a response without a key, sets hasErrorForHttp instead.
     */
    private void uploadImg2QiNiu(final SelectImgBean imgBean) {
        // Token and path prefix come from SharedPreferences; if they are missing, both default to
        // empty strings.
        String qn_token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        final String qn_path = SPUtil.getStringValue("qn_sp", "qn_path", "");
        final String comName = CharacterUtils.getRandomString();
        //初始化七牛上传Manager
        Configuration config = new Configuration.Builder()
                .zone(Zone.httpAutoZone)
                .build();

        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(imgBean.getImgLocalUrl(), comName, qn_token, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String path = qn_path + info.response.getString("key");
                        imgBean.setHttpUrl(path);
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

    //data￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣￣
    private void commitData(String uriStr, String quantity, String reason) {
        // Builds the request body. A JSONException here is only printed, so the post still goes
        // out with whatever keys were added before it.
        JSONObject object = new JSONObject();
        try {
            object.put("approverId", approverId); //审核人
            // org.json removes a key whose value is null, so bccIds is left out of the body when
            // no copy recipients were chosen.
            object.put("bccIds", bccIds);//抄送人
            object.put("goodName", goodName);//物品名称
            // imgUrls is sent only when there is at least one uploaded photo.
            if (!TextUtils.isEmpty(uriStr)) {
                object.put("imgUrls", uriStr);//图片url
            }
            object.put("quantity", quantity);//数量
            object.put("reason", reason);//申请原因
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("wcTestUshenqing",object.toString());
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        //请求体数据
        httpRequster.post(Constant.URL.ADD_GOOD_APPLY, object.toString(), new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String msg, final String result) {
                // The callback may arrive off the main thread, so the dialog and finish() are
                // handled through runOnUiThread. The screen closes only when the returned code
                // equals Constant.SUCCESS_CODE; otherwise it stays open with the dialog dismissed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(result, BaseBean.class);
                        if (bean.getCode() == Constant.SUCCESS_CODE) {
                            finish();
                        }
                    }
                });
            }


            @Override
            public void onSuccessTrue(BaseBean bean) {
            }

            @Override
            public void dismiss() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The picker's result code is checked before the request code, so any result carrying
        // ImagePicker.RESULT_CODE_ITEMS takes this branch whatever request started it.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Removes the trailing add tile first, so the new photos go before it; the tile is
                // appended again afterwards only while there are fewer than nine entries.
                if (AddBeanList.get(AddBeanList.size() - 1).getType() == SelectImgBean.TYPE_ADD) {
                    addImgAdapter.remove(AddBeanList.size() - 1); //移除增加图片按钮
                }
                for (int i = 0; i < images.size(); i++) {
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_IMG, images.get(i).path));
                }
                if (AddBeanList.size() < 9) {    //还可以添加图片再添加增加图片按钮
                    addImgAdapter.addData(new SelectImgBean(SelectImgBean.TYPE_ADD, ""));
                }
            } else {
                ToastUtils.toastShort("图片获取失败请重试");
            }
        } else {
            switch (requestCode) {
                case 1:
                    // PeopleSelectActivity is expected to return result code 2 and a comma-ended
                    // "people_ids" string.
                    if (requestCode == RESULT_TYPE && resultCode == 2 && data != null) {
                        String people_ids = data.getStringExtra("people_ids");
                        if (TextUtils.isEmpty(people_ids)) {
                            return;
                        }
                        // Cuts off the final character, the trailing separator; for example,
                        // "12,34," becomes "12,34", which splits into 2 ids and shows "已选2人".
                        people_ids = people_ids.substring(0, people_ids.length() - 1);
                        bccIds = people_ids;
                        String[] ids = bccIds.split(",");
                        madd_goods_copy_person_content.setText("已选" + ids.length + "人");
                    }
                    break;
                case 2:
                    if (requestCode == RESULT_CODE && resultCode == 2 && data != null) {
                        String approver_id = data.getStringExtra("people_ids");
                        if (TextUtils.isEmpty(approver_id)) {
                            return;
                        }
                        // Strips the trailing separator as in the copy case; only the first id is
                        // kept, so a single approver is stored even when several were picked.
                        approver_id = approver_id.substring(0, approver_id.length() - 1);
                        String people_name = data.getStringExtra("people_name");
                        // Drops the first and last characters of people_name before splitting on
                        // commas; for a value such as "[x,y]" this gives "x,y", and the label
                        // shows "x".
                        List<String> approverId_name = Arrays.asList(people_name.substring(1, people_name.length() - 1).split(","));
                        madd_goods_approver_content.setText(approverId_name.get(0));
                        approverId = Arrays.asList(approver_id.split(",")).get(0);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adapter for the img_uri model, showing square tiles of screen_widthOffset pixels; a null
     * entry draws the add image, and any other entry draws its local file with a delete button.
     */
    class GridImgAdapter extends BaseAdapter implements ListAdapter {

        @Override
        public int getCount() {
            return img_uri.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            ImageView add_IB;
            ImageView delete_IV;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // A new view is inflated on every call rather than reusing convertView, so the holder
            // is always new.
            view = LayoutInflater.from(ApplyGoodsActivity.this).inflate(R.layout.activity_addstory_img_item, null);
            if (view != null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(ApplyGoodsActivity.this).inflate(R.layout.activity_addstory_img_item, null);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.add_IB = (ImageView) view.findViewById(R.id.add_IB);
            holder.delete_IV = (ImageView) view.findViewById(R.id.delete_IV);
            view.setLayoutParams(new AbsListView.LayoutParams(screen_widthOffset, screen_widthOffset));
            if (img_uri.get(position) == null) {
                holder.delete_IV.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(
                        "drawable://"
                                + R.drawable.addtupian, holder.add_IB);
                holder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ApplyGoodsActivity.this, PhotoSelectorActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // The add tile is one of the img_uri entries, so the photo count is size -
                        // 1; for example, [p1, p2, null] allows 9 - 2 = 7 more.
                        intent.putExtra("limit", 9 - (img_uri.size() - 1));
                        startActivityForResult(intent, 0);
                    }
                });
            } else {
                ImageLoader.getInstance().displayImage("file://"
                        + img_uri.get(position).getUrl(), holder.add_IB);
                holder.delete_IV.setOnClickListener(new View.OnClickListener() {
                    private boolean is_addNull;
                    @Override
                    public void onClick(View v) {
                        // Removes the tapped entry and appends a null add tile again if no null is
                        // left, so the grid keeps its add tile; the removed photo's path is then
                        // passed to FileUtils.DeleteFolder.
                        is_addNull = true;
                        String listStr = img_uri.remove(position).getUrl();
                        for (int i = 0; i < img_uri.size(); i++) {//判断添加按钮是否被清除
                            if (img_uri.get(i) == null) {
                                is_addNull = false;
                            }
                        }
                        if (is_addNull) {
                            img_uri.add(null);
                        }
                        FileUtils.DeleteFolder(listStr);
                    }
                });
                holder.add_IB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Passes single_photos and the tapped position to the preview screen, then
                        // clears the list right after the launch call.
                        bundle.putSerializable("photos", (Serializable) single_photos);
                        bundle.putInt("position", position);
                        bundle.putBoolean("isSave", false);
                        CommonUtils.launchActivity(ApplyGoodsActivity.this, PhotoPreviewActivity.class, bundle);
                        single_photos.clear();
                    }
                });
            }
            return view;
        }
    }

}

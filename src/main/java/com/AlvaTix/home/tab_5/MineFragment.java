/*
 * Shows the user's profile and a server-provided menu, and lets the user replace the avatar. The
 * avatar, name and job title come from the "login" preferences. Tapping a menu row switches on
 * that row's value string to start the matching activity. Tapping the avatar opens a bottom popup
 * whose take-photo option launches the image picker. The picked file is uploaded with the Qiniu
 * UploadManager, and goChangeHeader sends the resulting URL to the server, saves it to preferences
 * and loads it into the avatar. loadingDialog is created in onActivityResult and dismissed either
 * in the upload failure branch or by goChangeHeader's callback.
 */
package com.AlvaTix.home.tab_5;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.mine.AboutActivity;
import com.AlvaTix.activity.mine.ApplyActivity;
import com.AlvaTix.activity.mine.DutyActivity;
import com.AlvaTix.activity.mine.GoodActivity;
import com.AlvaTix.activity.mine.RepairActivity;
import com.AlvaTix.activity.mine.SettingActivity;
import com.AlvaTix.adapter.MineAdapter;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.response.MineBean;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.ChangeHeaderParam;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.GlideImageLoaderForPicker;
import com.AlvaTix.utils.GlideUtils;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.utils.WeiboDialogUtils;
import com.AlvaTix.widget.CircleAllImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import java.util.ArrayList;

import org.json.JSONException;

//我的
public class MineFragment extends Fragment implements View.OnClickListener {

    CircleAllImageView mIv_mine_icon;
    Dialog loadingDialog;
    ListView mLv_mine;
    /**
     * Host context captured in onCreateView and cast to AppCompatActivity for requests and
     * UI-thread posts; other paths cast the host to MainActivity.
     */
    Context mContext;
    private TextView mTv_mine_name;
    private TextView mTv_mine_desc;
    /**
     * Request code passed to startActivityForResult and checked in onActivityResult to recognise
     * the picker's result.
     */
    private final int IMAGE_PICKER = 1992;
    private String path = (Environment.getExternalStorageDirectory()) + "/image.png";
    private PopupWindow popupWindow;
    /**
     * Avatar popup, rebuilt on every avatar tap and dismissed by its own buttons.
     */
    private PopupWindow popupWindow2;
    /**
     * Full URL of the uploaded avatar: the stored qn_path prefix followed by the upload key.
     * goChangeHeader's callback reads it to save and display the avatar.
     */
    private String qiniuPath;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_mine, null);
        // Each of these profile values defaults to an empty string when absent from preferences.
        String headUrl = SPUtil.getStringValue("login", "headUrl", "");
        String jobName = SPUtil.getStringValue("login", "jobName", "");
        String userName = SPUtil.getStringValue("login", "userName", "");
        mTv_mine_name = (TextView) view.findViewById(R.id.tv_mine_name);
        mTv_mine_desc = (TextView) view.findViewById(R.id.tv_mine_desc);
        mIv_mine_icon = (CircleAllImageView) view.findViewById(R.id.iv_mine_icon);
        mLv_mine = (ListView) view.findViewById(R.id.lv_mine);
        //设置头像
        GlideUtils.loadImage(headUrl, getContext(), mIv_mine_icon);
        mTv_mine_name.setText(userName);
        mTv_mine_desc.setText(jobName);
        // Must be set before meRoles, which casts it for both the request and the UI-thread post.
        mContext = getContext();
        meRoles();
        mIv_mine_icon.setOnClickListener(this);
        //图片选择器的初始化
        initImagePicker();
        return view;
    }

    /**
     * Configures the shared ImagePicker instance for single selection with an 800 by 800 pixel
     * rectangular crop, so the avatar flow gets exactly one cropped image back.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoaderForPicker());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);                          //保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);                          //保存文件的高度。单位像素
    }

    private void meRoles() {
        // The menu request is sent with an empty body.
        final String data = "";
        HttpRequster requster = new HttpRequster((AppCompatActivity) mContext, EduApplication.getContext());
        requster.post(Constant.URL.ME_ROLES, data, new HttpCallback<MineBean>() {

            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) {
                Log.d("MineFragment", "onSuccess: --------------meRoleResult = " + result);
                Gson gson = new Gson();
                MineBean mineBean = gson.fromJson(result, MineBean.class);
                Logger.json(result);
                ((AppCompatActivity) mContext).runOnUiThread(() -> {
                    if (mineBean.getCode() == Constant.SUCCESS_CODE) {
                        MineAdapter mineAdapter = new MineAdapter(mContext, mineBean.getData(), R.layout.item_mine);
                        mLv_mine.setAdapter(mineAdapter);
                        mLv_mine.setOnItemClickListener((parent, view, position, id) -> {
                            // The row's value string, not its position, picks the target screen.
                            // Cases cover "2" through "11"; any other value, such as "1", does
                            // nothing.
                            String value = mineBean.getData().get(position).getValue();
                            switch (value) {
                                case "2":
                                    Intent intent = new Intent(mContext, DirectorCourseActivity.class);
                                    startActivity(intent);
                                    break;
                                case "3":
                                    Intent intent2 = new Intent(mContext, RepairActivity.class);
                                    startActivity(intent2);
                                    break;

                                case "4":

                                    Intent intent3 = new Intent(mContext, MemoReminderActivity.class);
                                    startActivity(intent3);
                                    break;

                                case "5":
                                    //工作日志
                                    Intent intent4 = new Intent(mContext, WorkLogActivity.class);
                                    startActivity(intent4);
                                    break;

                                case "6":
                                    //关于
                                    Intent intent5 = new Intent(mContext, AboutActivity.class);
                                    startActivity(intent5);
                                    break;
                                case "7":
                                    Intent intent6 = new Intent(mContext, MaintainApplicationActivity.class);
                                    startActivity(intent6);
                                    break;
                                case "8":
                                    //设置
                                    Intent intent7 = new Intent(mContext, SettingActivity.class);
                                    startActivity(intent7);
                                    break;
                                case "9":
                                    //申请
                                    Intent intent8 = new Intent(mContext, ApplyActivity.class);
                                    startActivity(intent8);
                                    break;
                                case "10":
                                    //我的荣誉
                                    Intent intent9 = new Intent(mContext, GoodActivity.class);
                                    startActivity(intent9);
                                    break;
                                case "11":
                                    //我的考勤
                                    Intent intent10 = new Intent(mContext, DutyActivity.class);
                                    startActivity(intent10);
                                    break;
                            }
                        });
                    }
                });
            }

            @Override
            public void dismiss() {

            }

            @Override
            public void onSuccessTrue(MineBean data) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the avatar view is handled; clicks on any other view fall through to default.
        switch (v.getId()) {
            case R.id.iv_mine_icon:
                // 更换头像的popupWindow
                View headView = View.inflate(getContext(), R.layout.popup_change_headimg, null);
                headView.findViewById(R.id.tv_takephoto).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                        // The picker's selection comes back through onActivityResult with request
                        // code IMAGE_PICKER.
                        startActivityForResult(intent, IMAGE_PICKER);
                        popupWindow2.dismiss();
                    }
                });
                headView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow2 != null && popupWindow2.isShowing()) {
                            popupWindow2.dismiss();
                        }
                    }
                });
                // A new popup is built on every tap, and the field then points to the newest one,
                // which both buttons dismiss.
                popupWindow2 = new PopupWindow(headView, WindowManager.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 防止键盘把PopupWindow顶上去
                popupWindow2.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow2.setAnimationStyle(R.style.mypopwindow_anim_style);
                popupWindow2.setFocusable(true);// 取得焦点
                //设置PopupWindow可点击
                popupWindow2.setOutsideTouchable(true);
                //设置SelectPicPopupWindow弹出窗体以外可点击
                popupWindow2.setBackgroundDrawable(new BitmapDrawable());
                // The popup is anchored at the bottom centre of MainActivity's container view, so
                // this fragment must be hosted by MainActivity.
                popupWindow2.showAtLocation(((MainActivity) getContext()).containerView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示位置
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled, and only for the IMAGE_PICKER request with non-null
        // data; all other results are ignored.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == IMAGE_PICKER) {
                // 图片裁剪返回
                loadingDialog = WeiboDialogUtils.createLoadingDialog(getContext());
                // The picker returns its selection as a serialized ArrayList of ImageItem; with
                // the select limit set to 1, index 0 is the single chosen image.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                final String path = images.get(0).path;
                //上传七牛云
                String qnToken = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
                String qn_path = SPUtil.getStringValue("qn_sp", "qn_path", "");
                Configuration config = new Configuration.Builder()
                        .zone(Zone.httpAutoZone)
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                // Uploads the local file under a random key from CharacterUtils; the callback
                // finds the stored key in info.response.
                uploadManager.put(path, CharacterUtils.getRandomString(), qnToken, (key, info, response) -> {
                    if (info.isOK()) {
                        qiniuPath = null;
                        try {
                            // The prefix and the key are joined with no separator: prefix P and
                            // key K give P followed directly by K.
                            qiniuPath = qn_path + info.response.getString("key");
                            //上传头像
                            goChangeHeader(qiniuPath);
                        } catch (JSONException e) {
                            Log.w("wcTest", "wcTest：" + e.toString());
                            e.printStackTrace();
                        }
                    } else {
                        // On a failed upload the dialog is hidden and the avatar stays unchanged.
                        loadingDialog.dismiss();
                        Log.w("wcTest2", "wcTest：" + path);
                    }
                }, null);
            }
        }
    }

    /**
     * Posts the uploaded URL to the edit-user endpoint. On success it saves the URL as the login
     * headUrl and shows it in the avatar; otherwise it shows a toast with the server's message.
     */
    private void goChangeHeader(String qiniuPath) {
        HttpRequster requster = new HttpRequster((MainActivity) getContext(), EduApplication.getContext());
        ChangeHeaderParam changeHeaderParam = new ChangeHeaderParam(qiniuPath);
        requster.post(Constant.URL.EDIT_USER, changeHeaderParam, new HttpCallback<BaseBean>() {

            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) {
                // Runs the dismiss override below, which hides loadingDialog before parsing; the
                // later dismiss call in each branch acts on a dialog that is already closed.
                dismiss();
                ((MainActivity) getContext()).runOnUiThread(() -> {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                    if (baseBean.getCode() == Constant.SUCCESS_CODE) {
                        loadingDialog.dismiss();
                        ToastUtils.toastShort("头像 上传成功");
                        // Saved so that the next onCreateView loads the new avatar from
                        // preferences.
                        SPUtil.putStringValue("login", "headUrl", qiniuPath);
                        Glide.with(getContext()).load(qiniuPath).into(mIv_mine_icon);
                        Log.w("wcTest2", "wcTest：");
                    } else {
                        loadingDialog.dismiss();
                        Log.w("wcTest3", "wcTest：");
                        ToastUtils.toastShort(baseBean.getMsg());
                    }
                });
            }

            @Override
            public void dismiss() {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccessTrue(BaseBean data) {

            }
        });
    }
}

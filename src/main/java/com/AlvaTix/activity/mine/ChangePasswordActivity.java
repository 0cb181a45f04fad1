/*
 * Collects the old, new and confirmed passwords, checks them on the device, and sends MD5 digests
 * of the old and new values to the MODIFY_PWD endpoint. The submit listener set up in onProcessor
 * does all the checks, and only input that passes every one reaches modifyPwdParam. On a success
 * code the saved login name and password are blanked and the login screen is opened, so the user
 * signs in again.
 */
package com.AlvaTix.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.MD5Utils;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.login.LoginActivity;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.ModifyPwdParam;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class ChangePasswordActivity extends BaseActivity {

    private EditText    mEt_change_password_old;
    private EditText    mEt_change_password_new;
    private EditText    mEt_change_password_confirm;
    private TextView    mTv_change_password_submit;


    @Override
    public int setContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mEt_change_password_old = (EditText) findView(R.id.et_change_password_old);
        mEt_change_password_new = (EditText) findView(R.id.et_change_password_new);
        mEt_change_password_confirm = (EditText) findView(R.id.et_change_password_confirm);
        mTv_change_password_submit = (TextView) findView(R.id.tv_change_password_submit);
        // Checks run in a fixed order and each returns after its toast, so only the first problem
        // is reported. For example, an eight-character new password with a seven-character
        // confirmation gets the length toast, not the mismatch toast.
        mTv_change_password_submit.setOnClickListener(view -> {
            String oldPass = mEt_change_password_old.getText().toString().trim();
            String newPass = mEt_change_password_new.getText().toString().trim();
            String confirmPass = mEt_change_password_confirm.getText().toString().trim();
            if (oldPass==null || "".equals(oldPass)){
                ToastUtils.toastShort("请输入旧密码");
                return;
            }

            if (newPass ==null || "".equals(newPass)){
                ToastUtils.toastShort("请输入新的密码");
                return;
            }
            if (confirmPass==null || "".equals(confirmPass)){
                ToastUtils.toastShort("请输入确认密码");
                return;
            }
            // Lengths are measured after trim, so spaces at either end do not count toward the
            // minimum of eight.
            if ((newPass.length()<8) || (confirmPass.length()<8)){

                ToastUtils.toastShort("密码长度不能小于8位");
                return;

            }

            if (!(newPass.equals(confirmPass))){
                ToastUtils.toastShort("两次密码不一样，请确定");
                return;
            }


            //密码加密上传
            ModifyPwdParam modifyPwdParam = new ModifyPwdParam();
            // The raw strings are never put into the parameter object; only the results of
            // MD5Utils.encodeMD5 are.
            modifyPwdParam.setNewPassword(MD5Utils.encodeMD5(newPass));
            modifyPwdParam.setOrgPassword(MD5Utils.encodeMD5(oldPass));

            modifyPwdParam(modifyPwdParam);
        });
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());

    }

    //调取修改密码接口
    private void modifyPwdParam(ModifyPwdParam modifyPwdParam) {
        // The loading indicator shown here is closed through the callback's dismiss override,
        // which onSuccess calls first on the UI thread.
        showLoading();

        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.MODIFY_PWD, modifyPwdParam, new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String json, String message) {
                // The response is parsed from the message argument, not json, and its code chooses
                // the branch below.
                BasicBean basicBean = new Gson().fromJson(message, BasicBean.class);
                Logger.json(message);

                // The dialog, toast and new activity are handled through runOnUiThread, so they
                // run on the main thread whichever thread delivers the callback.
                runOnUiThread(() -> {
                    dismiss();
                    if (basicBean.getCode()== Constant.SUCCESS_CODE){//修改成功
                        // Both saved credentials in the "login" store are overwritten with empty
                        // strings before LoginActivity starts; this activity is not finished, so
                        // it stays in the back stack.
                        SPUtil.putStringValue("login", "name", "");
                        SPUtil.putStringValue("login", "password", "");
                        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                        startActivity(intent);

                    }else {//修改失败
                        // On any other code the server's own message is shown.
                        ToastUtils.toastLong(basicBean.getMsg());
                    }
                });
            }

            @Override
            public void onSuccessTrue(BasicBean basicBean) {

            }
            @Override
            public void dismiss() {
                dismissLoading();
            }
        });

    }

}

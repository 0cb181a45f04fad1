/*
 * A login screen that sends the phone number and an MD5 hash of the password to the login
 * endpoint. On a success code it stores the account, the hash and the user profile in the "login"
 * preferences. It also copies the school name, user id, request token and menu list into static
 * fields, then opens MainActivity and finishes. Text watchers keep account and passwd in step with
 * the input fields, and onClick checks the fields before login() runs. A back press only exits if
 * a second press follows within two seconds, and an intent carrying the exit flag closes the
 * screen.
 */
package com.AlvaTix.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.MD5Utils;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.ConstantMenuList;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.http.HttpContact;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.LoginParam;
import com.AlvaTix.utils.SPUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText phone;
    private EditText pwd;
    private TextView login;
    /**
     * Boolean extra read in onNewIntent; only a true value finishes this screen.
     */
    private static final String TAG_EXIT = "exit"; // 退出应用的标记
    /**
     * Set by the phone watcher to the trimmed text after every edit; it is both the account sent
     * to the server and the value saved as "name".
     */
    String account;
    /**
     * Holds the trimmed plain text while the user types; login() overwrites it with the MD5 hash,
     * so the hash is what gets sent and saved.
     */
    String passwd;



    /**
     * An intent that lacks the extra reads as false, so only an intent with the exit flag set to
     * true closes this screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isExit = intent.getBooleanExtra(TAG_EXIT, false);
            if (isExit) {
                finish();
            }
        }
    }


    /**
     * Finds the views and attaches the click listener and the two text watchers; the watchers must
     * be in place before typing starts, or account stays null.
     */
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        phone = findView(R.id.phone);
        pwd = findView(R.id.pwd);
        login = findView(R.id.login);

        login.setOnClickListener(this);


        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that leading or trailing spaces never reach the login request.
                account = s.toString().trim();
            }
        });

        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwd = s.toString().trim();

            }
        });

    }


    /**
     * Time of the last back press that showed the hint; 0 means no press is waiting for a second
     * one.
     */
    private long startMillis = 0L;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. For example, a press at t=10000 stores 10000; a
        // press at 11500 gives 1500 and finishes, while a press at 12500 gives 2500, so the hint
        // shows again and the window restarts.
        if (System.currentTimeMillis() - startMillis > 2000L) {
            startMillis = System.currentTimeMillis();
            // A failing toast is swallowed, so the press still counts as the first of the pair.
            try {
                ToastUtils.toastShort("再按一次退出");
            } catch (Exception E) {

            }
            return;
        } else {
            startMillis = 0L;
            finish();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_login;
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.login) {
            // Reads the field directly, not the watcher value, and rejects text that is empty or
            // made only of spaces.
            if (phone.getText().toString().trim() == null || "".equals(phone.getText().toString().trim())) {
                ToastUtils.toastShort("请输入手机号码");
                return;
            }
            if (pwd.getText().toString().trim() == null || "".equals(pwd.getText().toString().trim())) {
                ToastUtils.toastShort("请输入密码");
                return;
            }
            login();
        }
    }


    private void login() {

        showLoading();

        // Hashes the current field text and overwrites the plain value held in passwd.
        passwd = MD5Utils.encodeMD5(pwd.getText().toString().trim());

        LoginParam loginParam = new LoginParam(account,passwd);

        Log.e("wcTestUrlBaseUrls",Constant.URL.LOGIN);

        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        // The raw response string arrives in onSuccess; the loading indicator is hidden first so
        // it goes away whatever the outcome.
        httpRequster.post(Constant.URL.LOGIN, loginParam, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String result) {
                dismiss();
                // Parsing, preference writes and navigation all run on the main thread through
                // runOnUiThread.
                runOnUiThread(() -> {

                    JSONObject jsonObject;
                    // A response that is not JSON shows a server-error toast and stops, and
                    // nothing is saved.
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        ToastUtils.toastShort("服务器异常");
                        return;
                    }
                    // optInt yields 0 when "code" is missing, so such a reply is handled as a
                    // failed login.
                    int mgcg = jsonObject.optInt("code");
                    if (mgcg == Constant.SUCCESS_CODE) {
                        // Saves the account and the hashed password, not the plain text, under
                        // "name" and "password".
                        SPUtil.putStringValue(ConstantMenuList.SP_CONSTANT, "name", account);
                        SPUtil.putStringValue(ConstantMenuList.SP_CONSTANT, "password", passwd);

                        LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);

                        // Static fields on the application object make the school name and user id
                        // visible to later screens.
                        EduApplication.schoolname=loginBean.getData().getSchoolName();
                        SPUtil.putBean(LoginActivity.this, "userDataBean", loginBean);
                        EduApplication.userId = loginBean.getData().getUserId();

                        Log.w("wcTestUserId", "onSuccess: "+ loginBean.getData().getUserId());




                        /**
                         * 园所班级成员
                         * 用户信息
                         */
                        SPUtil.putStringValue(ConstantMenuList.SP_CONSTANT,ConstantMenuList.HEAD_URL, loginBean.getData().getHeadUrl());
                        // Uses the job name of the first role, or an empty string when the role
                        // list is null or empty.
                        SPUtil.putStringValue(ConstantMenuList.SP_CONSTANT,ConstantMenuList.JOB_NAME,
                                loginBean.getData().getRoles() == null || loginBean.getData().getRoles().isEmpty()
                                        ? "" : loginBean.getData().getRoles().get(0).getJobName());
                        SPUtil.putStringValue(ConstantMenuList.SP_CONSTANT,ConstantMenuList.USER_NAME, loginBean.getData().getUserName());
                        SPUtil.putIntValue(ConstantMenuList.SP_CONSTANT,ConstantMenuList.USER_ID, loginBean.getData().getUserId());


                        if (loginBean != null) {
                            // The reqno from the response becomes HttpContact.taken and the menus
                            // go to Constant.MENUS before MainActivity starts. Finishing
                            // afterwards takes the login screen off the back stack.
                            String reqno = loginBean.getData().getReqno();
                            Constant.MENUS = loginBean.getData().getMenus();
                            HttpContact.taken = reqno;
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            LoginActivity.this.finish();
                        } else {
                            ToastUtils.toastShort(loginBean.getMsg());
                        }
                    } else {
                        // Any code other than the success code is reported as a wrong account or
                        // password.
                        ToastUtils.toastShort("账号或密码错误");
                    }
                });
            }

            // The callback calls this to hide the loading indicator.
            @Override
            public void dismiss() {
                dismissLoading();
            }

            // Left empty; the whole login flow is handled in onSuccess.
            @Override
            public void onSuccessTrue(LoginBean response) {

            }


        });

    }

    /**
     * Serializes any object with Gson, prints the JSON to standard output and returns it.
     */
    public static String beanToJson(Object obj) {
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        System.out.println(json);
        return json;
    }
}

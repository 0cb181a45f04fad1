/*
 * Checks the basics the rest of the suite relies on, against the stub server from ServerTestBase.
 * It covers the login reply for a right and a wrong password, the 403003 reply and redirect to
 * LoginActivity for a call with an empty session token, and a LoginBean round trip through SPUtil.
 * It also checks that a BaseActivity subclass still sets its own title while ActivityLifecycleImpl
 * is registered. post() drives HttpRequster directly and blocks in waitFor until the raw reply
 * string arrives, so each test parses the JSON itself with Gson.
 */
package com.AlvaTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.AlvaTix.activity.login.LoginActivity;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.http.HttpContact;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.widget.TopBarView;
import com.AlvaTix.param.LoginParam;
import com.AlvaTix.utils.SPUtil;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.dalvenor.activity.ActivityLifecycleImpl;
import cn.dalvenor.util.MD5Utils;

/** The rules every job rests on: signing in against the backend, the session header, stored beans. */
public class FoundationTest extends ServerTestBase {

    /**
     * Only onSuccess records the reply, so a request that never reaches it makes waitFor fail at
     * its 15 second limit.
     */
    private String post(AppCompatActivity activity, String url, Object body) {
        AtomicReference<String> reply = new AtomicReference<>();
        HttpCallback<BasicBean> callback = new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {
                reply.set(result);
            }

            @Override
            public void dismiss() {
            }

            @Override
            public void onSuccessTrue(BasicBean bean) {
            }
        };
        // A fresh LoginActivity serves as the screen the request belongs to, and the application
        // context comes from EduApplication.
        HttpRequster requster = new HttpRequster(activity, EduApplication.getContext());
        // A LoginParam goes through the typed post overload, and any other body is cast to String,
        // so another type throws ClassCastException.
        if (body instanceof LoginParam) {
            requster.post(url, (LoginParam) body, callback);
        } else {
            requster.post(url, (String) body, callback);
        }
        waitFor(() -> reply.get() != null);
        return reply.get();
    }

    private LoginActivity screen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void loginWithTheRightPasswordGivesReqnoAndMenus() {
        // The password is sent as its MD5 hash, the form the login endpoint is checked with here.
        String result = post(screen(), Constant.URL.LOGIN, new LoginParam(PRINCIPAL_PHONE, MD5Utils.encodeMD5(PASSWORD)));
        LoginBean bean = new Gson().fromJson(result, LoginBean.class);
        // 200001 is the code these tests treat as a successful login.
        assertEquals(200001, bean.getCode());
        assertFalse(bean.getData().getReqno().isEmpty());
        assertFalse(bean.getData().getMenus().isEmpty());
        // The seed principal's first role carries the job name 园长.
        assertEquals("园长", bean.getData().getRoles().get(0).getJobName());
    }

    @Test
    public void loginWithAWrongPasswordIsRefused() {
        String result = post(screen(), Constant.URL.LOGIN, new LoginParam(PRINCIPAL_PHONE, MD5Utils.encodeMD5("654321")));
        BasicBean bean = new Gson().fromJson(result, BasicBean.class);
        // Only inequality with the success code is asserted; the exact refusal code is left open.
        assertNotEquals(200001, bean.getCode());
    }

    @Test
    public void aCallWithoutSessionSendsTheUserBackToLogin() {
        // HttpContact.taken is static, so clearing it makes the next request go out with an empty
        // session token.
        HttpContact.taken = "";
        LoginActivity activity = screen();
        String result = post(activity, Constant.URL.QN_TOKEN, "");
        assertEquals(403003, new Gson().fromJson(result, BasicBean.class).getCode());
        // waitFor with a condition that always holds returns only when no network thread is busy
        // and the main looper has idled, so the redirect posted after the reply has already run.
        waitFor(() -> true);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The redirect must carry FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an
        // existing LoginActivity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void signedInUserBeanSurvivesStorage() {
        String result = post(screen(), Constant.URL.LOGIN, new LoginParam(PRINCIPAL_PHONE, MD5Utils.encodeMD5(PASSWORD)));
        LoginBean bean = new Gson().fromJson(result, LoginBean.class);
        // The bean is stored under the key userDataBean, read back and compared by user id and
        // name rather than by object.
        SPUtil.putBean(EduApplication.getContext(), "userDataBean", bean);
        LoginBean stored = (LoginBean) SPUtil.getBean(EduApplication.getContext(), "userDataBean");
        assertEquals(bean.getData().getUserId(), stored.getData().getUserId());
        assertEquals(bean.getData().getUserName(), stored.getData().getUserName());
    }

    /** The framework's lifecycle callback leaves a BaseActivity's own layout to the activity. */
    @Test
    public void aBaseActivityStartsUnderTheLifecycleCallback() {
        // Signs in first, so the screen's requests carry a session.
        logIn();
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityLifecycleImpl lifecycle = new ActivityLifecycleImpl();
        // The callback is registered on the Robolectric application and removed in finally, so no
        // later test in the same application runs under it.
        app.registerActivityLifecycleCallbacks(lifecycle);
        try {
            ScoreRecordActivity screen = start(ScoreRecordActivity.class, new Intent());
            // The title 园所记录 must survive with the lifecycle callback active, which shows the
            // activity's own layout setup still ran.
            assertEquals("园所记录", ((TopBarView) screen.findViewById(R.id.topBar)).getTvTitleText().getText().toString());
        } finally {
            app.unregisterActivityLifecycleCallbacks(lifecycle);
        }
    }
}

package com.AlvaTix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.AlvaTix.activity.login.LoginActivity;
import com.AlvaTix.home.MainActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Starts stubs/server once and points the app at it (the base URL and the upload address are
 * read from system properties). Uncaught exceptions on the app's network threads fail the test
 * instead of ending the JVM through the app's crash handler.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    public static final String PRINCIPAL_PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private static StubServer server;
    private final AtomicReference<Throwable> uncaught = new AtomicReference<>();

    protected static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("edu.base.url", server.url());
            System.setProperty("qiniu.upload.url", server.url() + "/upload");
        }
        return server;
    }

    @Before
    public void startServer() {
        server();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.compareAndSet(null, e));
    }

    @After
    public void checkUncaught() throws Throwable {
        // the test's requests are answered and their replies have run: none lands in the next test
        waitFor(() -> true);
        if (uncaught.get() != null) {
            throw uncaught.get();
        }
    }

    /**
     * Whether an OkHttp call thread is running a call (its pool keeps idle ones waiting in getTask;
     * the connection pool's cleaner is no call) or a thread the app started itself is alive.
     */
    private static boolean networkBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            String name = e.getKey().getName();
            boolean call = name.startsWith("OkHttp") && !name.equals("OkHttp ConnectionPool")
                    && Arrays.stream(e.getValue()).noneMatch(f -> f.getMethodName().equals("getTask"));
            if (call || e.getKey().getClass().getName().startsWith("com.AlvaTix.")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on other threads). It
     * is read only while no request is on its way: a reply may change the screen's data on its
     * network thread (a list cleared there) while the condition reads it.
     */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            boolean busy = networkBusy();
            shadowOf(Looper.getMainLooper()).idle();
            if (!busy && !networkBusy() && condition.getAsBoolean()) {
                return;
            }
            if (uncaught.get() != null || System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time", uncaught.get());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs in through the login screen as a user does (the session, menus and user bean are kept
     * as LoginActivity keeps them); returns the Intent it starts MainActivity with.
     */
    protected Intent logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        while (shadowOf(login).getNextStartedActivity() != null) {
            // screens an earlier step started are not the one this log-in starts
        }
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        login.findViewById(R.id.login).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            next.compareAndSet(null, shadowOf(login).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    /** Signs in as the principal without opening the main screen. */
    protected void logIn() {
        logIn(PRINCIPAL_PHONE, PASSWORD);
    }

    /** Signs in through the login screen; returns the MainActivity it starts. */
    protected MainActivity signIn(String phone, String password) {
        return Robolectric.buildActivity(MainActivity.class, logIn(phone, password)).setup().get();
    }

    protected MainActivity signIn() {
        return signIn(PRINCIPAL_PHONE, PASSWORD);
    }

    /** Signs in as the principal and waits for the upload token the main screen fetches, as a user reaching an upload screen has it. */
    protected MainActivity signInForUploads() {
        return signInForUploads(PRINCIPAL_PHONE);
    }

    protected MainActivity signInForUploads(String phone) {
        MainActivity main = signIn(phone, PASSWORD);
        waitFor(() -> !com.AlvaTix.utils.SPUtil.getStringValue(Constant.QN_SP, Constant.QN_TOKEN, "").isEmpty());
        return main;
    }

    /** Starts an activity as its caller does, with the caller's Intent. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Lays the view's window out at a phone's size (360 x 640 dp), as a screen shows it. */
    public static void phone(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        float density = root.getResources().getDisplayMetrics().density;
        int width = (int) (360 * density);
        int height = (int) (640 * density);
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    /**
     * Taps what the user reads as a finger does: lays the window out at a phone's size, takes the
     * first clickable view from the label up through its parents, asserts that it is shown with
     * a non-zero size that contains the label, and clicks it (in a list: the label's row).
     */
    protected static void tap(View label) {
        phone(label);
        View target = label;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        int[] at = new int[2];
        int[] in = new int[2];
        label.getLocationInWindow(at);
        target.getLocationInWindow(in);
        if (!target.isClickable() || !target.isShown() || label.getWidth() == 0 || label.getHeight() == 0
                || at[0] < in[0] || at[1] < in[1] || at[0] + label.getWidth() > in[0] + target.getWidth()
                || at[1] + label.getHeight() > in[1] + target.getHeight()) {
            throw new AssertionError("no finger can tap " + label + " (clickable: " + target + ")");
        }
        if (target instanceof AdapterView && target != label) {
            View row = label;
            while (row.getParent() != target) {
                row = (View) row.getParent();
            }
            AdapterView<?> list = (AdapterView<?>) target;
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
    }
}

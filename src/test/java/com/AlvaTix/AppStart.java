/*
 * Walks the app's start-up path inside Robolectric, as a user would. It resolves the single
 * launcher activity from the manifest, types the seed credentials, and clicks login. It then
 * builds MainActivity from the Intent the login starts and clicks each of the five bottom tabs,
 * checking each one becomes checked. ServerTestBase supplies the stub server and waitFor, and
 * settle() gives each tab time to show its replies. A PNG of the decor view is written after
 * typing the credentials and after each tab.
 */
package com.AlvaTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.AlvaTix.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in Robolectric against stubs/server from the
 * manifest's launcher activity, signs in with a seed account, opens the five tabs and writes a
 * screenshot of each screen it passes to target/screens/. Run: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTestBase {

    private static final int[] TABS = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5};

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher activity is required, so a second launcher entry in the manifest
        // fails the test here.
        assertEquals(1, launchers.size());
        // The class is resolved by name at run time, so the test follows whichever activity the
        // manifest declares.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity login = Robolectric.buildActivity(launcher).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(PRINCIPAL_PHONE);
        ((EditText) login.findViewById(R.id.pwd)).setText(PASSWORD);
        screenshot(login, "0-login");
        login.findViewById(R.id.login).performClick();
        // getNextStartedActivity removes the Intent from the queue, so the first non-null one is
        // kept here; later polls return null and cannot replace it.
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            next.compareAndSet(null, shadowOf(login).getNextStartedActivity());
            return next.get() != null;
        });

        // Main is built from the login's own Intent, so it receives whatever extras the login
        // screen put there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next.get()).setup().get();
        for (int i = 0; i < TABS.length; i++) {
            RadioButton tab = main.findViewById(TABS[i]);
            tab.performClick();
            settle();
            assertTrue(tab.isChecked());
            screenshot(main, (i + 1) + "-tab" + (i + 1));
        }
    }

    /** Lets replies that are on their way arrive and be shown. */
    private void settle() throws InterruptedException {
        // Twenty-five rounds of idling the main looper, with a 20 ms sleep each, give replies from
        // network threads about half a second to be posted and handled.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Both sides are kept at 1 or more because Bitmap.createBitmap rejects a zero width or
        // height, as on a view never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Keeps the running Application in a static field set in onCreate, so getInstance and getContext
 * work only after that, and installs a default uncaught-exception handler.
 */
package cn.dalvenor;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        setGlobalExceptionHandler(new GlobalExceptionHandler());
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static void setGlobalExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Ends the whole process; GlobalExceptionHandler reaches this after logging a crash.
        System.exit(0);
    }

    public static Context getContext() {
        return getInstance().getApplicationContext();
    }
}

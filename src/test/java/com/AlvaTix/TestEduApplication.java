package com.AlvaTix;

/**
 * Robolectric uses this instead of EduApplication in tests (same package, "Test" prefix). It gives
 * the app the native library folder a device has (Fresco's SoLoader reads it) and keeps
 * Robolectric's end-of-test onTerminate from ending the JVM, which BaseApplication does.
 */
public class TestEduApplication extends EduApplication {

    @Override
    public void onCreate() {
        if (getApplicationInfo().nativeLibraryDir == null) {
            getApplicationInfo().nativeLibraryDir = getFilesDir().getAbsolutePath();
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
    }
}

/*
 * Application that, after the base setup, initializes Universal Image Loader with its default
 * configuration and Fresco. It also gives static access to the app Context and to a private
 * preferences file named edu_sp.
 */
package com.AlvaTix;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.dalvenor.BaseApplication;

/**
 * 应用入口：保存登录后的用户 id 和园所名称，提供全局 Context 和 SharedPreferences
 */
public class EduApplication extends BaseApplication {

    private static final String SP_NAME = "edu_sp";

    /**
     * Static fields live only in this process's memory; nothing in this class saves userId or
     * schoolname.
     */
    public static int userId;

    public static String schoolname;

    @Override
    public void onCreate() {
        super.onCreate();
        // 图片加载库在使用前需要初始化
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Fresco.initialize(this);
    }

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static SharedPreferences getSp() {
        return getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}

package com.AlvaTix.home.tab_4;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 音乐相册详情页面
 */
public class MusicAlbueDetailActivity extends BaseActivity {
    private WebView webView;
    private String headUrl;
    private String title;
    private String babyName;

    /**
     * Loads the album page from the "headUrl" extra in a WebView, and the same link is what gets
     * shared.
     */
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
//6.0动态获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Runtime permissions exist only from API 23. The request does not block, so the page
            // loads whether or not it is granted. 123 is only the request code.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
        headUrl = getIntent().getStringExtra("headUrl");
        // "name" is shown as the top bar title and used as the share description, while "babyName"
        // becomes the share title.
        title = getIntent().getStringExtra("name");
        babyName = getIntent().getStringExtra("babyName");
        // Must run after title is read, since it sets the top bar text from it.
        initTopBar();
        Log.e("-----", "-----------------headUrl" + headUrl);
        Log.e("-----", "-----------------name" + title);
        webView = (WebView) findView(R.id.webview);
        //加载Url
        webView.loadUrl(headUrl);
        //允许WebView自动播放音频
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //单列布局
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //启用支持javaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //背景透明
        webView.setBackgroundColor(Color.TRANSPARENT);

    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);


        topBarView.setLeftListener(() -> {
            finish();
        });
        topBarView.getTvTitleText().setText(title);
        Log.e("-----", "-----------------name---------" + title);
        topBarView.getTvRightText().setOnClickListener(v -> {
            share();
        });

    }

    //分享方法的实现
    public void share() {
        UMImage image = new UMImage(this, R.mipmap.logo);
        UMWeb web = new UMWeb(headUrl);
        web.setTitle(babyName);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(title);//描述
        // The board offers only three WeChat targets. The platform picked there goes to a second
        // ShareAction, which does the sending and reports to shareListener.
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                new ShareAction(MusicAlbueDetailActivity.this).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(shareListener)
                        .share();
            }
        }).open();

    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {


        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
//成功
            Toast.makeText(MusicAlbueDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
//失败
            Toast.makeText(MusicAlbueDetailActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("----------", "--------小米机器" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
//取消
            Toast.makeText(MusicAlbueDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover a webView that onProcessor has not yet assigned.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // After destroy the WebView must not be used again.
            webView.destroy();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_music_albue_detail;

    }
}

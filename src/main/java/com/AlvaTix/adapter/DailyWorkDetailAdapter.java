/*
 * A RecyclerView adapter for daily work details. Each row renders its content as HTML in a WebView
 * and lists video URLs in a nested RecyclerView. The video URLs come from a comma-separated
 * string, split by dealwithUrlList and shown through DailyWorkDetailVideoAdapter. WebView settings
 * are applied once, when each holder is created, and the content and video list are replaced on
 * every bind.
 */
package com.AlvaTix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.NormalWorkDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DailyWorkDetailAdapter extends RecyclerView.Adapter<DailyWorkDetailAdapter.ViewHolder> {

    public static final String TAG = "DailyWorkDetailAdapter";

    private Context mContext;
    /**
     * Held by reference. getItemCount reads its size, so it must not be null.
     */
    private List<NormalWorkDetailBean.DataBean> beanList;
    /**
     * Each bind with video URLs gets a new list, and the video adapter receives that list
     * instance.
     */
    private List<String> videoUrlList = new ArrayList<>();
    public DailyWorkDetailAdapter(Context context, List<NormalWorkDetailBean.DataBean> list){
        mContext = context;
        beanList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public WebView webView;
        public RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.web_show_web);
            recyclerView = itemView.findViewById(R.id.video_recy);

            // Settings are applied per holder at creation rather than per bind, so a recycled
            // WebView keeps them.
            webViewSettingInit(webView);
        }
    }

    @NonNull
    @Override
    public DailyWorkDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row layout's root are ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_work_detail, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        NormalWorkDetailBean.DataBean dataBean = beanList.get(position);
        String articleUrl = dataBean.getContent();
        Log.d(TAG, "onBindViewHolder: ----articleUrl = " + articleUrl);
        // getContent is treated as HTML markup and rendered directly, not fetched as a URL.
        loadWebViewContent(articleUrl, holder.webView);

        videoUrlList = new ArrayList<>();
        Log.d(TAG, "onBindViewHolder: -------" + dataBean.getVideoUrls());
        // The video list is rebuilt only when getVideoUrls is non-empty. Rows without video URLs
        // have the nested RecyclerView's adapter cleared.
        if(videoUrlList != null && dataBean.getVideoUrls()!= null && !TextUtils.isEmpty(dataBean.getVideoUrls())){
            // The fresh list is filled with the non-empty pieces. For example, "a.mp4,,b.mp4"
            // yields two entries.
            videoUrlList = dealwithUrlList(dataBean.getVideoUrls(), videoUrlList);

            DailyWorkDetailVideoAdapter videoAdapter = new DailyWorkDetailVideoAdapter(videoUrlList, mContext);
            // A new vertical LinearLayoutManager is set on every bind along with the new video
            // adapter.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            holder.recyclerView.setLayoutManager(manager);
            holder.recyclerView.setAdapter(videoAdapter);

        } else {
            // Without clearing the adapter, a recycled holder would still list the previous row's
            // videos.
            holder.recyclerView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * 初始化webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void webViewSettingInit(WebView webView){
        WebSettings webSettings = webView.getSettings();
        // JavaScript may open windows without a user gesture. SINGLE_COLUMN lays content out to
        // fit the view's width.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * 为Webview设置数据
     * @param articleUrl
     */
    private void loadWebViewContent(String articleUrl, WebView webView) {
        // With a null base URL, the page loads as about:blank, so relative links and resources in
        // the markup do not resolve.
        webView.loadDataWithBaseURL(null, articleUrl, "text/html", "utf-8", null);
    }

    /**
     * 解析videoUrlList数据的方法
     */
    private List<String> dealwithUrlList(String urlStr, List<String>mUrlList){

        // An empty string returns null. onBindViewHolder checks for emptiness first, so the list
        // it receives is always the filled one.
        if(!urlStr.equals("")){
            String[] split = urlStr.split(",");
            for (int i = 0; i < split.length; i++) {
                // Empty pieces are skipped, but pieces are not trimmed, so "a, b" keeps " b" with
                // its leading space.
                if(!split[i].equals("")){
                    mUrlList.add(split[i]);
                }
            }
            return mUrlList;
        }
        return null;
    }
}

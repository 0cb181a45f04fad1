/*
 * Shows database detail entries, each row rendering its content as HTML in a WebView with a nested
 * list of video players below it. On bind, the content string is loaded into the WebView. The
 * entry's videoUrls value is turned into text and split on commas, and the pieces feed a new
 * DailyWorkDetailVideoAdapter for the row's inner RecyclerView. WebView settings, JavaScript
 * included, are applied once when a holder is created, not on every bind.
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
import com.AlvaTix.bean.response.DatabaseDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DatabaseDetailAdapter extends RecyclerView.Adapter<DatabaseDetailAdapter.ViewHolder> {

    public String TAG = "DatabaseDetailAdapter";
    private Context mContext;
    private List<DatabaseDetailBean.DataBean> beanList;
    private List<String> videoUrlList = new ArrayList<>();

    public DatabaseDetailAdapter(Context mContext, List<DatabaseDetailBean.DataBean> beanList) {
        this.mContext = mContext;
        this.beanList = beanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout attributes are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_work_detail,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DatabaseDetailBean.DataBean dataBean = beanList.get(position);
        // Despite the name, this string is handed to the WebView as HTML markup, not fetched as a
        // URL.
        String articleUrl = dataBean.getContent();
        Log.d("DailyWorkDetailAdapter", "onBindViewHolder: ----articleUrl = "+articleUrl);
        loadWebViewContent(articleUrl,holder.webView);

        if (videoUrlList.size() != 0){
            videoUrlList.clear();
        }
        Log.d("DailyWorkDetailAdapter", "onBindViewHolder: -------"+ dataBean.getVideoUrls());
        // The null check comes before the +"" conversion, so a null value never reaches the
        // splitter as the text "null"; only non-empty strings pass.
        if (videoUrlList != null && dataBean.getVideoUrls()!= null && !TextUtils.isEmpty(dataBean.getVideoUrls()+"")){
            // Example: "a.mp4,,b.mp4" splits into three pieces, the empty one is dropped, and the
            // inner list shows two players.
            List<String> itemVideoUrlList = dealwithUrlList(dataBean.getVideoUrls() + "", new ArrayList<String>());
            DailyWorkDetailVideoAdapter adapter = new DailyWorkDetailVideoAdapter(itemVideoUrlList, mContext);
            // Both the adapter and the layout manager are new on every bind, so a recycled row
            // shows only this entry's videos.
            holder.recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.recyclerView.setLayoutManager(layoutManager);

        } else {
            // Clearing the adapter keeps a recycled row whose entry has no videos from still
            // showing the previous entry's players.
            holder.recyclerView.setAdapter(null);
        }





    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public WebView webView;
        public RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.web_show_web);
            recyclerView = itemView.findViewById(R.id.video_recy);
            // Applied once per holder; the settings stay on the WebView across every later rebind
            // of that holder.
            webViewSettingInit(webView);
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void webViewSettingInit(WebView webView){
        //用一些特定参数设置WebView  重点是设置支持 JS
        WebSettings webSettings = webView.getSettings();
        // Lets page scripts open windows without a user gesture; JavaScript itself is switched on
        // next.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        //图片适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    }
    private void loadWebViewContent(String articleUrl, WebView webView){
        // Loads the string as UTF-8 HTML; with a null base URL, relative links and image paths in
        // the markup have no base to resolve against.
        webView.loadDataWithBaseURL(null, articleUrl, "text/html", "utf-8", null);
    }
    /**
     * Adds each non-empty comma-separated piece to the list passed in and returns that same list;
     * an empty input returns null instead. String.split drops trailing empty strings, so "a,b,"
     * yields two pieces.
     */
    private List<String> dealwithUrlList(String urlList, List<String> videoUrlList){
        if (!urlList.equals("")) {
            String[] videoUrl = urlList.split(",");
            for (int i = 0; i < videoUrl.length; i++){
                if (!videoUrl[i].equals("")) {
                    Log.d("DailyWorkDetailAdapter", "dealwithUrlList: ----videoUrl = " + videoUrl[i]);
                    videoUrlList.add(videoUrl[i]);
                }
            }
            return videoUrlList;
        }else {
            return null;
        }
    }
}

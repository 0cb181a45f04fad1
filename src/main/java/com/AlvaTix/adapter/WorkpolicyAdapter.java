/*
 * Binds each policy record to a row holding a title text and a WebView, rendering the record's
 * content as an HTML string inside the WebView. Every bind sets the settings and client again and
 * reloads the content, because a recycled row brings back a WebView that last showed another
 * record.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.BaseSafeFragmentBean;

import java.util.List;

public class WorkpolicyAdapter extends BaseRecyclerViewAdapter<BaseSafeFragmentBean.DataBean.RecordsBean> {


    public WorkpolicyAdapter(Context context, List<BaseSafeFragmentBean.DataBean.RecordsBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, BaseSafeFragmentBean.DataBean.RecordsBean bean, Context context) {
        TextView textView = (TextView) holder.getView(R.id.tv_item_workpolicy_title);
        textView.setText(bean.getTitle());
        WebView tvContent = (WebView) holder.getView(R.id.tv_item_workpolicy_WebView);
        //设置WEBVIEW支持JS
        tvContent.getSettings().setJavaScriptEnabled(true);
        //WebChromeClient用于接收网页标题等信息
        tvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                Log.e("==================", "---------------title" + s);
            }
        });
        //加载HTML内容
        tvContent.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
        //设置布局自适应
        tvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Color value 0 is fully transparent, so the row's own background shows behind the page.
        tvContent.setBackgroundColor(0);
    }
}

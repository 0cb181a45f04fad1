/*
 * Fetches safety categories from SAFEITEMLIST with the argument "2" into a RecyclerView, and shows
 * the HTML article of the selected category in a WebView. bindList loads the categories and
 * requests the first one's article without a tap. Tapping a row stores its id in ids, marks that
 * row in the adapter and requests its article through getList. getList posts the id with idType
 * "7" to ARTICLE_DETAIL and checks code and data with org.json. It then parses again with Gson on
 * the UI thread before loading the content. webView is looked up just after bindList starts its
 * request and is used only when an article reply arrives.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.SafehurtAdapter;
import com.AlvaTix.bean.BaseSafeFragmentBean;
import com.AlvaTix.bean.SafehurtBean;
import com.AlvaTix.bean.response.SafeInformationBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.SafeinformationParam;
import com.AlvaTix.param.SafeinfotypeParam;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SafehurtActivity extends BaseActivity {
    SafehurtAdapter mSafehurtAdapter;
    RecyclerView mRv_safe;
    /**
     * Id of the category whose article was last requested; it is set by the first-item load and by
     * every row tap.
     */
    int ids;
    List<BaseSafeFragmentBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    WebView  webView;

    @Override
    public int setContentView() {
        return R.layout.activity_safehurt;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mRv_safe = findView(R.id.rv_safe);
        bindList();
        webView = findView(R.id.web_safehut);
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> finish());
    }


    private void bindList() {
        showLoading();
        SafeinformationParam safeinformationParam = new SafeinformationParam("2");
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.SAFEITEMLIST, safeinformationParam, new HttpCallback<SafeInformationBean>() {
                    @Override
                    public void onSuccessTrue(SafeInformationBean safeInformationBean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity mContext, String requestTag, String result) {
                        // The loading indicator is hidden before the reply is parsed, so it also
                        // clears when the code is not a success.
                        dismiss();
                        runOnUiThread(() -> {
                            Log.e("----------", "------------mmmmmm");
                            SafeInformationBean safeInformationBean = new Gson().fromJson(result, SafeInformationBean.class);
                            Logger.json(result);
                            if (safeInformationBean.getCode() == Constant.SUCCESS_CODE) {
                                runOnUiThread(() -> {
                                    List<SafeInformationBean.DataBean> data = safeInformationBean.getData();
                                    // When there is at least one category, the first one's
                                    // article is loaded without a tap.
                                    if (!data.isEmpty()) {
                                        ids = data.get(0).getId();
                                        getList(ids);
                                    }
                                    // A new adapter is built on each successful reply and given
                                    // the same data list that the click handler indexes by
                                    // position.
                                    mSafehurtAdapter = new SafehurtAdapter(SafehurtActivity.this, data, R.layout.item_daily_item1);
                                    mRv_safe.setLayoutManager(new LinearLayoutManager(SafehurtActivity.this));
                                    mRv_safe.setAdapter(mSafehurtAdapter);
                                    mSafehurtAdapter.setOnItemClickListener(position -> {
                                        ids = data.get(position).getId();
                                        // The tapped position is handed to the adapter, and the
                                        // whole list is redrawn before the article request starts.
                                        mSafehurtAdapter.setItem1Position(position);
                                        mSafehurtAdapter.notifyDataSetChanged();
                                        getList(ids);
                                    });



                                });
                            } else {
                                ToastUtils.toastShort(safeInformationBean.getMsg());
                            }


                        });



                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }
    /**
     * Requests one category's article. No loading indicator is shown and dismiss does nothing, so
     * the list stays usable while the article loads.
     */
    final void getList(int ids){
        Log.e("-----------","---------------ids"+ids);
        SafeinfotypeParam safeinfotypeParam=new SafeinfotypeParam();
        safeinfotypeParam.setId(ids+"");
        safeinfotypeParam.setIdType("7");
        Log.e("---------","---------"+jsonUtis.beanToJson(safeinfotypeParam));
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.ARTICLE_DETAIL,safeinfotypeParam, new HttpCallback<SafehurtBean>() {
                    @Override
                    public void onSuccessTrue(SafehurtBean safehurtBean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity mContext, String requestTag, String result) throws JSONException {
                        beanList.clear();
                        // JSONObject throws JSONException on text it cannot parse, and onSuccess
                        // declares it. A non-success code or a missing data object leaves the
                        // WebView showing what it had.
                        JSONObject jsonObject=new JSONObject(result);
                        Log.e("---------------","-----------------result"+result);
                        int code=jsonObject.optInt("code");
                        if(code==Constant.SUCCESS_CODE){
                            JSONObject data=jsonObject.optJSONObject("data");
                            Log.e("---------------","-----------------gggggg"+data);
                            if(data!=null){
                                runOnUiThread(()->{
                                    // The same reply text is parsed a second time with Gson so
                                    // code, data and content can be read as typed fields.
                                    SafehurtBean safehurtBean=new Gson().fromJson(result,SafehurtBean.class);
                                    Logger.json(result);
                                    if (safehurtBean.getCode()==Constant.SUCCESS_CODE){
                                        if (safehurtBean.getData()!=null){
                                            if(safehurtBean.getData().getContent()!=null){
                                                String content=safehurtBean.getData().getContent();

                                                Log.e("---------","---------contentcontent"+content);
                                                // With a null base URL, relative links in the HTML
                                                // resolve against no base. Single-column layout,
                                                // JavaScript and the transparent (0) background are
                                                // set after each load call.
                                                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                                                WebSettings webSettings = webView.getSettings();
                                                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                                webSettings.setJavaScriptEnabled(true);
                                                webView.setBackgroundColor(0);
                                            }

                                        }

                                    }else {
                                        ToastUtils.toastShort(safehurtBean.getMsg());
                                    }

                                });
                            }
                        }
                    }

                    @Override
                    public void dismiss() {

                    }
                });
    }
}

/*
 * Lists cleaning and disinfection work records filtered by a period type. types holds five period
 * labels and typeNum the selected index, starting at 0. onProcessor sends the first request at
 * once and binds the adapter to adapterList. CleaningDisinfectionCallback later clears and refills
 * that list on the UI thread. Picking another type in the dialog updates the label and requests
 * again.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.CleaningDisinfectionAdapter;
import com.AlvaTix.bean.response.CleaningDisinfection;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.param.CleaningDisinfectionParam;
import com.AlvaTix.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class CleaningDisinfectionActivity extends BaseActivity implements View.OnClickListener {
    CleaningDisinfectionAdapter cleaningDisinfectionAdapter;
    private List<String> types;// 类型 每天、每周、双周、每月、每学期
    private TextView tv_type;// 类型控件
    /**
     * Index into types; the request sends typeNum + 1, so the server receives 1 to 5.
     */
    private int typeNum = 0;
    private ListView lv_cleaning;
    List<CleaningDisinfection.DataEntity> adapterList = new ArrayList<>();

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // types is filled here; it is read only when the type label is clicked.
        init();
    }

    private void init() {
        types = new ArrayList<>();
        types.add("每天");
        types.add("每周");
        types.add("双周");
        types.add("每月");
        types.add("每学期");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_cleaning_disinfection;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // The request goes out before the adapter is assigned a few lines below; the callback
        // reads cleaningDisinfectionAdapter only when the response is handled on the UI thread.
        initContastsDatas(typeNum);
        tv_type = (TextView) findView(R.id.tv_cleaning_type);
        tv_type.setOnClickListener(this);
        lv_cleaning = (ListView) findView(R.id.lv_cleaning);
        cleaningDisinfectionAdapter = new CleaningDisinfectionAdapter(adapterList);
        lv_cleaning.setAdapter(cleaningDisinfectionAdapter);
    }


    /**
     * 网络请求，获取清扫消毒数据
     *
     * @param typeNum 查询类型
     */
    private void initContastsDatas(int typeNum) {
        // The loading indicator is hidden by CleaningDisinfectionCallback.dismiss() once the
        // response arrives.
        showLoading();
        CleaningDisinfectionParam cleaningDisinfectionParam = new CleaningDisinfectionParam();
        // Worked example: the first label (index 0) sends 1, and the fifth label (index 4) sends
        // 5.
        cleaningDisinfectionParam.setStatistics(typeNum + 1);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.CLEAN_GETWORKLIST, cleaningDisinfectionParam, new CleaningDisinfectionCallback(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cleaning_type:
                // The current typeNum is passed as the dialog's current index.
                TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(this, types, typeNum);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                typeSelectorDialog.setDialogTypeSelectorListener(num -> {
                    typeSelectorDialog.dismiss();
                    typeNum = num;
                    tv_type.setText(types.get(typeNum));
                    // num equals the typeNum just stored, so the label and the request stay in
                    // step.
                    initContastsDatas(num);
                });

                break;
        }
    }
}

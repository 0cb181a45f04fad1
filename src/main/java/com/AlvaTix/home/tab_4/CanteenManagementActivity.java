/*
 * Shows a three-column grid of child menu items taken from the cached menu tree in Constant.MENUS,
 * chosen by the "position" and "parentPosition" intent extras. Tapping an item parses its menu
 * code as an integer and opens CateringSurveyActivity for code 1100120; every other code does
 * nothing. beanToJson is a standalone helper that serialises any object with Gson and prints it.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.R;
import com.AlvaTix.adapter.SafetypreventionAdapter;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class CanteenManagementActivity extends BaseActivity {
    private Intent mIntent;
    private RecyclerView mRv_management;
    private int mParentPosition=0;
    private int mPosition=0;

    @Override
    public int setContentView() {
        // Both indices default to 0 when the extra is absent; "position" picks the top-level entry
        // of MENUS and "parentPosition" the child under it.
        mPosition = getIntent().getIntExtra("position", 0);
        mParentPosition=getIntent().getIntExtra("parentPosition",0);
        return R.layout.activity_canteen_management;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mRv_management = findViewById(R.id.rv_management);
        // Walks MENUS[mPosition].children[mParentPosition].children[0].children; if any level is
        // missing or shorter than its index, this throws.
        SafetypreventionAdapter safetypreventionAdapter = new SafetypreventionAdapter(this,
                Constant.MENUS.get(mPosition).getChildren().get(mParentPosition).getChildren().
                        get(0).getChildren(), R.layout.item_class_menu);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRv_management.setLayoutManager(gridLayoutManager);
        mRv_management.setAdapter(safetypreventionAdapter);
        safetypreventionAdapter.setOnItemClickListener(position -> {
            // Follows the same path as the adapter's list, so the click position indexes the item
            // shown; Integer.valueOf throws NumberFormatException if a menu code is not numeric.
            switch (Integer.valueOf(Constant.MENUS.get(mPosition).getChildren().get(mParentPosition).getChildren().get(0).getChildren().get(position).getMenuCode())) {
                case 1100120:
                    mIntent = new Intent(CanteenManagementActivity.this, CateringSurveyActivity.class);
                    startActivity(mIntent);
                    break;
                default:
                    break;
            }

        });
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(this::finish); //实现返回事件
    }


    public static String beanToJson(Object object) {
        Gson gson = new Gson();
        String gson_ = gson.toJson(object);
        // Prints the JSON to standard output as well as returning it.
        System.out.println(gson_);
        return gson_;
    }
}

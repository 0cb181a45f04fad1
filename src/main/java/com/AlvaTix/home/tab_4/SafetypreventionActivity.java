/*
 * Shows a three-column grid of safety menu entries taken from the shared menu tree in
 * Constant.MENUS, and opens a screen for the tapped entry. setContentView reads the two index
 * extras before onProcessor builds the grid, because onProcessor walks the tree with them. The
 * click handler walks the same path again to find the tapped item's menu code.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.SafeCheckActivity;
import com.AlvaTix.adapter.SafetypreventionAdapter;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

/**
 * 安全防范页面
 */
public class SafetypreventionActivity extends BaseActivity {

    /**
     * Index into the second level of Constant.MENUS, taken from the "parentPosition" extra; it is
     * 0 when the extra is absent.
     */
    private int mParentPosition = 0;

    /**
     * Index into the top level of Constant.MENUS, taken from the "position" extra; it is 0 when
     * the extra is absent.
     */
    private int mPosition = 0;
    private RecyclerView mRv_safe;
    private Intent mIntent;

    @Override
    public int setContentView() {
        mPosition = getIntent().getIntExtra("position", 0);
        mParentPosition = getIntent().getIntExtra("parentPosition", 0);
        return R.layout.activity_safetyprevention;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();

        mRv_safe = (RecyclerView) findViewById(R.id.rv_safe);

        // The grid lists the children of the first child under
        // MENUS[mPosition].children[mParentPosition], so each of those levels must exist for this
        // line to succeed.
        SafetypreventionAdapter adapter = new SafetypreventionAdapter(this, Constant.MENUS.get(mPosition).getChildren().get(mParentPosition).getChildren().get(0).getChildren(), R.layout.item_class_menu);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRv_safe.setLayoutManager(gridLayoutManager);
        mRv_safe.setAdapter(adapter);

        adapter.setOnItemClickListener(new SafetypreventionAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Menu codes are stored as strings and parsed here, so a non-numeric code throws
                // NumberFormatException. Codes other than the three below do nothing.
                int menuCode = Integer.valueOf(Constant.MENUS.get(mPosition).getChildren().get(mParentPosition).getChildren().get(0).getChildren().get(position).getMenuCode());
                switch (menuCode) {
                    case 1000032:
                        mIntent = new Intent(SafetypreventionActivity.this, SafeCheckActivity.class);
                        startActivity(mIntent);
                        break;
                    case 1000033:
                        mIntent = new Intent(SafetypreventionActivity.this, SafeinformationActivity.class);
                        startActivity(mIntent);
                        break;
                    case 1000037:
                        mIntent = new Intent(SafetypreventionActivity.this, SafehurtActivity.class);
                        startActivity(mIntent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化头部
     */
    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    /**
     * Serializes any object with Gson, prints the JSON to standard output and returns it.
     */
    public static String beanToJson(Object postBean) {
        Gson gson = new Gson();
        String json = gson.toJson(postBean);
        System.out.println(json);
        return json;
    }
}

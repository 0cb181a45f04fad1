/*
 * Shows a two-level category browser: one request fetches the category tree, and three lists are
 * wired to it. The vertical first list holds top-level categories, the horizontal second list
 * holds the selected category's children as tabs, and the third list shows those same children as
 * rows. Picking a category resets the child selection and refills both lower lists. Picking a tab
 * scrolls the third list to the row with the same index. All list state lives in fields filled
 * inside the request callback, so the click handlers exist only after a successful response.
 */
package com.AlvaTix.home.tab_4;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.DatabaseoneAdapter;
import com.AlvaTix.adapter.DatabasethreeAdapter;
import com.AlvaTix.adapter.DatabasetwoAdapter;
import com.AlvaTix.bean.DatabaseBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DatabaseActivity extends BaseActivity {

    /**
     * Parsed response kept in a field so the category click handler can read each category's
     * children by position.
     */
    DatabaseBean databaseBean;

    @Override
    public int setContentView() {
        return R.layout.activity_database;
    }

    RecyclerView recycler_two;
    RecyclerView recycler_one;
    RecyclerView recycler_three;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        // Views are looked up before getDatabase runs, because the response callback binds
        // adapters to these fields.
        super.onProcessor(savedInstanceState);
        initTopBar();
        recycler_two = findView(R.id.recycler_two);
        recycler_one = findView(R.id.recycler_one);
        recycler_three = findView(R.id.recycler_three);
        getDatabase();
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> this.finish());
    }

    /**
     * Posts an empty JSON object to the category-list endpoint and builds all three lists from the
     * reply; the loading indicator shown here is hidden through dismiss() as soon as onSuccess
     * starts.
     */
    private void getDatabase() {
        showLoading();

        HttpRequster mHttpRequster = new HttpRequster(this, EduApplication.getContext());
        mHttpRequster.post(Constant.URL.GETARTICLETYPELIST, "{}", new HttpCallback<DatabaseBean>() {
            @Override
            public void onSuccessTrue(DatabaseBean bean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccess(AppCompatActivity context, String url, String json) {
                dismiss();
                // Parsing and adapter setup run on the UI thread because they touch views; a
                // non-success code only shows the server message and leaves the lists untouched.
                runOnUiThread(() -> {
                    databaseBean = new Gson().fromJson(json, DatabaseBean.class);
                    if (databaseBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(databaseBean.getMsg());
                    } else {
                        // Clearing first keeps the lists from holding items of an earlier response
                        // if this runs again.
                        data1.clear();
                        data2.clear();
                        data3.clear();
                        data1.addAll(databaseBean.getData());
                        // The first category starts selected so that its children fill the lower
                        // two lists.
                        data1.get(0).setSelected(true);
                        databaseoneAdapter = new DatabaseoneAdapter(data1);
                        recycler_one.setLayoutManager(new LinearLayoutManager(DatabaseActivity.this));
                        recycler_one.setAdapter(databaseoneAdapter);


                        // Both lower lists start from the first category's children, so tab index
                        // i and row i refer to the same child.
                        data2.addAll(databaseBean.getData().get(0).getChildren());
                        data2.get(0).setSelected(true);
                        databasetwoAdapter = new DatabasetwoAdapter(data2);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DatabaseActivity.this);
                        // Horizontal orientation lays the second level out as a row of tabs.
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recycler_two.setLayoutManager(linearLayoutManager
                        );
                        recycler_two.setAdapter(databasetwoAdapter);

                        data3.addAll(databaseBean.getData().get(0).getChildren());
                        databasethreeAdapter = new DatabasethreeAdapter(DatabaseActivity.this, data3,R.layout.item_daily_item4);
                        recycler_three.addItemDecoration(new DividerItemDecoration
                                (DatabaseActivity.this, DividerItemDecoration.VERTICAL));
                        recycler_three.setLayoutManager(new LinearLayoutManager(DatabaseActivity.this));
                        recycler_three.setAdapter(databasethreeAdapter);


                        databaseoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Exactly one category ends up selected; for example, clicking
                                // position 2 of 4 leaves the flags false, false, true, false.
                                currentPosition = position;
                                for (int i = 0; i < data1.size(); i++) {
                                    if (position == i) {
                                        data1.get(i).setSelected(true);
                                    } else {
                                        data1.get(i).setSelected(false);
                                    }
                                }

                                //重置二级分类选择
                                List<DatabaseBean.DataBean.ChildrenBean> children = databaseBean.getData().get(position).getChildren();
                                // Clears every child except the first, then selects the first if
                                // any exist, so a category opened again later shows its first tab
                                // selected instead of the one picked before.
                                for (int j = 0; j < children.size(); j++) {
                                    if (j != 0) {
                                        children.get(j).setSelected(false);
                                    }
                                }
                                if (!children.isEmpty()) {
                                    children.get(0).setSelected(true);
                                }

                                Log.e("wcTesttttaskfjl", new Gson().toJson(databaseBean.getData().get(position).getChildren()));

                                // data3 is refilled in place because databasethreeAdapter was
                                // built with this list, while the tab adapter instead receives the
                                // children list through setNewData.
                                data3.clear();
                                data3.addAll(children);

                                databaseoneAdapter.notifyDataSetChanged();
                                //二级菜单刷新
                                databasetwoAdapter.setNewData(children);
                                databasethreeAdapter.notifyDataSetChanged();

                                // Returns the row list to its top so it lines up with the newly
                                // selected first tab.
                                LinearLayoutManager mLayoutManager =
                                        (LinearLayoutManager) recycler_three.getLayoutManager();
                                mLayoutManager.scrollToPositionWithOffset(0, 0);
                            }
                        });

                        databasetwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                //取消或设置二级菜单状态
                                List<DatabaseBean.DataBean.ChildrenBean> arrayList = databasetwoAdapter.getData();
                                arrayList.get(position).setSelected(true);
                                for (int i = 0; i < arrayList.size(); i++) {
                                    if (i != position) {
                                        arrayList.get(i).setSelected(false);
                                    }
                                }
                                databasetwoAdapter.notifyDataSetChanged();

                                //滚动到定点
                                LinearLayoutManager mLayoutManager =
                                        (LinearLayoutManager) recycler_three.getLayoutManager();
                                // Row index equals tab index because data3 holds the same children
                                // in the same order; an offset of 0 puts that row at the list's
                                // top edge.
                                mLayoutManager.scrollToPositionWithOffset(position, 0);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * data1 backs the category list, data2 is the initial tab content, and data3 backs the row
     * list, which category clicks refill in place.
     */
    List<DatabaseBean.DataBean> data1 = new ArrayList<>();
    List<DatabaseBean.DataBean.ChildrenBean> data2 = new ArrayList<>();
    List<DatabaseBean.DataBean.ChildrenBean> data3 = new ArrayList<>();
    DatabaseoneAdapter databaseoneAdapter;
    DatabasetwoAdapter databasetwoAdapter;
    DatabasethreeAdapter databasethreeAdapter;
    int currentPosition = 0;
}

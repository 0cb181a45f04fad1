/*
 * Lets the user pick people from a list fetched from the server, with name search, a pinyin
 * first-letter index and an optional select-all, then returns the chosen ids and names to the
 * caller. getSubordinate posts the scope read from the TYPE extra. initData sorts the result with
 * Chinese collation and copies it into userList, which is scanned on confirm, and into
 * dataForAwhile, the unfiltered source for search. It then builds the letter index and shows the
 * list. Both lists hold the same entry objects, so selection flags set while a search filter is
 * active are still seen on confirm. The confirm button finishes with result code PEOPLE_CODE.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.PeopleSelectAdapter2;
import com.AlvaTix.adapter.PingYingAdapter;
import com.AlvaTix.bean.response.PeopleSelect;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AllUserParam;
import com.AlvaTix.utils.LocalGroupSearch;
import com.AlvaTix.utils.PingYinUtils;
import com.AlvaTix.widget.TopBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 人员选择
 */

public class PeopleSelectActivity extends BaseActivity {
    /**
     * Result extra holding the chosen names, in List.toString form.
     */
    public static final String NAME_DATA = "people_name";
    /**
     * Result extra holding the chosen ids, each followed by a comma.
     */
    public static final String PEOPLE_DATA = "people_ids";
    /**
     * Result code set on confirm; callers must check for this value rather than RESULT_OK.
     */
    public static final int PEOPLE_CODE = 2;
    /**
     * Intent extra key for the query scope sent to the server. The field is static but not final.
     */
    public static String TYPE = "type";
    PeopleSelect bean;
    private RecyclerView mLv_people_select;
    private PeopleSelectAdapter2 mPeopleSelectAdapter;
    /**
     * Full sorted list; the confirm button scans it for selected entries.
     */
    private List<PeopleSelect.DataEntity> userList = new ArrayList<>();
    private EditText et_people_select;
    private TextView tv_people_select_cancel;
    /**
     * Unfiltered source for the search box and for the letter index.
     */
    private List<PeopleSelect.DataEntity> dataForAwhile = new ArrayList<>();
    private PingYingAdapter adapterPingyin;
    private RecyclerView rvPingyin;
    private LinearLayoutManager manager;
    /**
     * Read from the "isSingle" extra and passed to the adapter. In single mode the select-all row
     * is hidden.
     */
    private boolean isSingle;
    private TextView tvAll;
    private LinearLayout llAllContainer;
    /**
     * Query scope from the TYPE extra, defaulting to 0.
     */
    private int type = 0;

    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> PeopleSelectActivity.this.finish());
        StringBuffer mPeoples = new StringBuffer();
        List<String> mSelectName = new ArrayList<>();
        // Each selected id is appended with a trailing comma, so ids 3 and 7 give "3,7,". The
        // names list is sent as its toString text, such as "[A, B]".
        topBarView.getTvRightText().setOnClickListener(v -> {
            boolean selected = false;
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).isSelected()) {
                    mPeoples.append(userList.get(i).getId() + ",");
                    mSelectName.add(userList.get(i).getUserName());
                    selected = true;
                }
            }

            // With nothing selected, a short toast is shown and the screen stays open.
            if (selected != true) {
                //请先选择
                ToastUtils.toastShort("请先选择");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(PEOPLE_DATA, mPeoples.toString());
            intent.putExtra(NAME_DATA, mSelectName.toString());
            PeopleSelectActivity.this.setResult(PEOPLE_CODE, intent);
            PeopleSelectActivity.this.finish();
        });
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mLv_people_select = (RecyclerView) findView(R.id.rv_userList);
        tv_people_select_cancel = (TextView) findView(R.id.tv_people_select_cancel);
        et_people_select = (EditText) findView(R.id.et_people_select);
        tvAll = (TextView) findView(R.id.tv_all);
        llAllContainer = (LinearLayout) findView(R.id.tv_all_container);
        //是否是单选
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        if (isSingle) {
            llAllContainer.setVisibility(View.GONE);
        } else {
            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //全选
                    List<PeopleSelect.DataEntity> mList = mPeopleSelectAdapter.getData();
                    // Select-all marks only the entries currently shown, which may be a search
                    // subset. It also marks the userList entry with the same id.
                    if (mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSelected(true);
                            for (int j = 0; j < userList.size(); j++) {
                                if (userList.get(j).getId() == mList.get(i).getId()) {
                                    userList.get(j).setSelected(true);
                                    break;
                                }
                            }
                        }
                        mPeopleSelectAdapter.notifyDataSetChanged();
                    }
                }
            });

        }

        ArrayList<String> mArrayPy = new ArrayList<>();
        adapterPingyin = new PingYingAdapter(mArrayPy);
        rvPingyin = (RecyclerView) findViewById(R.id.rv_pingying);
        rvPingyin.setLayoutManager(new LinearLayoutManager(PeopleSelectActivity.this));


        adapterPingyin.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a letter scrolls the person list to the first shown entry whose pinyin
                // starts with that letter. If nothing matches, the list stays where it is.
                String keyWord = adapterPingyin.getData().get(position);

                List<PeopleSelect.DataEntity> mList = mPeopleSelectAdapter.getData();
                for (int i = 0; i < mList.size(); i++) {
                    String pinying = PingYinUtils.getSpells(mList.get(i).getUserName());
                    // Names with empty pinyin are skipped so substring cannot fail.
                    if (pinying.length() > 0 && pinying.substring(0, 1).equals(keyWord)) {
                        manager.scrollToPositionWithOffset(i, 0);
                        break;
                    }

                }
            }
        });
        rvPingyin.setAdapter(adapterPingyin);


        // The adapter starts on the still-empty dataForAwhile and gets the same userList, so both
        // fill in when initData runs.
        mPeopleSelectAdapter = new PeopleSelectAdapter2(dataForAwhile, isSingle, userList);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLv_people_select.setLayoutManager(manager);
        mLv_people_select.setAdapter(mPeopleSelectAdapter);
        try {
            // Any exception from binding is swallowed so setup continues.
            mPeopleSelectAdapter.bindToRecyclerView(mLv_people_select);
        } catch (Exception e) {
        }
        // This empty view appears when the data is cleared, for example when a search matches
        // nobody.
        mPeopleSelectAdapter.setEmptyView(R.layout.empty_view_for_recyclerview);
        type = getIntent().getIntExtra(TYPE, 0);
        getSubordinate(type);


        tv_people_select_cancel.setOnClickListener(v -> et_people_select.setText(""));

        et_people_select.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty query filters dataForAwhile; clearing the box restores the full
                // list.
                if (editable != null && editable.length() > 0) {
                    if (dataForAwhile == null && dataForAwhile.size() == 0) {
                        return;
                    }
                    List<PeopleSelect.DataEntity> mList = new ArrayList<>();
                    for (int i = 0; i < dataForAwhile.size(); i++) {
                        // An entry matches if LocalGroupSearch.contains accepts it or its name
                        // contains the query as plain text.
                        if (LocalGroupSearch.contains(dataForAwhile.get(i).getUserName(), editable.toString())
                                || dataForAwhile.get(i).getUserName().contains(editable.toString())) {
                            mList.add(dataForAwhile.get(i));
                        }
                    }
                    if (mList.size() > 0) {
                        mPeopleSelectAdapter.setNewData(mList);
                    } else {
                        // No matches clears the list, which brings up the empty view set earlier.
                        mPeopleSelectAdapter.setNewData(null);
                    }
                } else {
                    mPeopleSelectAdapter.setNewData(dataForAwhile);
                }
            }

        });
    }

    private void getSubordinate(int type) {
        showLoading();
        AllUserParam allUserParam = new AllUserParam();
        allUserParam.setQueryScope(type);
        new HttpRequster(this,EduApplication.getContext()).post(Constant.URL.GETALLUSER, allUserParam, new HttpCallback<PeopleSelect>() {
            @Override
            public void onSuccess(AppCompatActivity context, String result, String json) {
                // The loader is hidden before parsing. Parsing then happens on the UI thread, and
                // the result is stored in bean for initData to read.
                dismiss();
                runOnUiThread(() -> {
                    bean = new Gson().fromJson(json, PeopleSelect.class);
                    // Any non-success code toasts the server message and leaves both lists empty.
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        initData();
                    }
                });

            }

            @Override

            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(PeopleSelect bean) {

            }
        });
    }

    final void initData() {
        // An empty or missing result clears both adapters.
        if (bean.getData() == null || bean.getData().size() == 0) {
            adapterPingyin.setNewData(null);
            mPeopleSelectAdapter.setNewData(null);
            return;
        }
        List<PeopleSelect.DataEntity> infoBaseBeans = bean.getData();

        //根据姓名做排序
        Collections.sort(infoBaseBeans, new Comparator<PeopleSelect.DataEntity>() {
            @Override
            public int compare(PeopleSelect.DataEntity menuBean, PeopleSelect.DataEntity t1) {
                // 注意：汉字排序，不能用compareTo()方法
                String es1 = menuBean.getUserName();
                String es2 = t1.getUserName();
                Comparator<Object> com = Collator.getInstance(Locale.CHINESE);
                return com.compare(es1, es2);
            }
        });


        if (infoBaseBeans != null) {
            // Both lists receive the same object references, so a selection flag set through one
            // is visible in the other.
            userList.addAll(infoBaseBeans);
            dataForAwhile.addAll(infoBaseBeans);
        }

        //收集姓名拼音首字母作为索引
        List<String> mArrayPy = new ArrayList<>();
        // Builds the index from the first pinyin letter of each sorted name, keeping first-seen
        // order without duplicates; for example, spells "li", "liu", "wang" give [l, w]. An empty
        // spelling makes charAt throw, and that name is skipped by the empty catch.
        for (int i = 0; i < dataForAwhile.size(); i++) {
            // 拼音
            String letter = PingYinUtils.getSpells(dataForAwhile.get(i).getUserName());
            Log.w("wcTest", letter);
            try {
                if (!mArrayPy.contains(letter.charAt(0) + "")) {
                    mArrayPy.add(letter.charAt(0) + "");
                }
            } catch (Exception e) {
            }

        }
        // The index and the list are filled last, once both lists are complete.
        adapterPingyin.setNewData(mArrayPy);
        mPeopleSelectAdapter.setNewData(dataForAwhile);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_people_select;
    }
}

/*
 * Shows the babies of one class as a list sorted by name, with a letter index column and a name
 * search. Setup first requests the class list. Its success handler shows the class at classNum and
 * calls initContastsDatas, which requests that class's babies and passes the parsed bean to
 * initData. initData fills the list adapter, keeps a full copy in dataForAwhile for the search box
 * to filter, and builds the letter column. Picking another class in the dialog changes classNum
 * and repeats the baby request, so classNum must stay a valid index into mData.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.PingYingAdapter;
import com.AlvaTix.adapter.UserAdapter;
import com.AlvaTix.bean.BabyListBean;
import com.AlvaTix.bean.TodayWorkBean;
import com.AlvaTix.bean.User;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.SchoolClassIdParam;
import com.AlvaTix.utils.LocalGroupSearch;
import com.AlvaTix.utils.PingYinUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/***
 * 宝宝列表
 */
public class YoungchildActivity extends BaseActivity {
    private ImageView back;
    private RecyclerView rv_userList;
    TextView mTv_students_class_name;
    /**
     * Index into mData of the class being shown. It starts at 0 and is set only by the class
     * dialog, which also receives it so the current class is preselected.
     */
    int classNum = 0;
    private UserAdapter adapter;
    private RecyclerView rvPingyin;
    private PingYingAdapter adapterPingyin;
    private List<User> userList;
    private LinearLayoutManager manager;
    //不进行操作的
    private List<User> dataForAwhile = new ArrayList<>();
    private EditText et;
    private BabyListBean babyListBean;
    private View mEmptyView;
    /**
     * Classes from the last successful class-list reply. It stays null until that reply arrives,
     * and while it is null or empty showDialog does nothing.
     */
    List<ClassList.DataEntity> mData;
    @Override
    public int setContentView() {
        return R.layout.activity_youngchild;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        back = (ImageView) findViewById(R.id.back);
        rv_userList = (RecyclerView) findViewById(R.id.rv_userList);
        mTv_students_class_name = findViewById(R.id.tv_students_class_name);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_userList.setLayoutManager(manager);
        rvPingyin = (RecyclerView) findViewById(R.id.rv_pingying);
        userList = new ArrayList<>();

        mTv_students_class_name.setOnClickListener(v-> showDialog());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new UserAdapter(this, userList);
        rv_userList.setAdapter(adapter);
        // Any exception from binding the adapter to the list is ignored, so setup goes on.
        try{
            adapter.bindToRecyclerView(rv_userList);
        }catch (Exception e){
        }


        // The empty view first reads as loading. The search later changes its text to the no-data
        // message, and nothing here sets it back.
        mEmptyView = View.inflate(this, R.layout.empty_view_for_recyclerview, null);
        TextView tv_text = mEmptyView.findViewById(R.id.tv_text);
        tv_text.setText("加载数据中");
        adapter.setEmptyView(mEmptyView);

        //字母索引的操作
        rvPingyin.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<String> pingyinData = new ArrayList<>();
        adapterPingyin = new PingYingAdapter(pingyinData);
        adapterPingyin.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Scrolls to the first row of the currently shown list, filtered or not, whose
                // spelling starts with the tapped letter. For example, if that is row 4, row 4 is
                // placed at the top with no offset. If no row matches, the list does not move.
                String pingyin = (String) adapterPingyin.getData().get(position);
                List<User> data = YoungchildActivity.this.adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (PingYinUtils.getSpells(data.get(i).getUserName()).startsWith(pingyin)) {
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        rvPingyin.setAdapter(adapterPingyin);
        et = (EditText) findViewById(R.id.et_people_select);
        TextWatcher tw = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override public void afterTextChanged(Editable s) {
                // Empty input shows the full list again without filtering.
                if (s == null || s.length() <= 0) {
                    adapter.setNewData(dataForAwhile);
                } else {
                    // Before any babies are loaded there is nothing to filter, so typing leaves
                    // the list as it is.
                    if (dataForAwhile == null || dataForAwhile.size() == 0){
                        return;
                    }
                    List<User> searchUsers = new ArrayList<>();
                    for (int i = 0; i < dataForAwhile.size(); i++) {
                        // A name is kept if LocalGroupSearch.contains accepts it or if it contains
                        // the typed text as a plain substring; either one is enough.
                        if (LocalGroupSearch.contains(dataForAwhile.get(i).getUserName(), s.toString()) || dataForAwhile.get(i).getUserName().contains(s.toString())){
                            searchUsers.add(dataForAwhile.get(i));
                        }
                    }
                    // With no match the adapter gets null data, so its empty view shows the
                    // no-data text set just before.
                    if (searchUsers.size() > 0){
                        adapter.setNewData(searchUsers);
                    }else{
                        TextView tv_text = mEmptyView.findViewById(R.id.tv_text);
                        tv_text.setText("暂无数据");
                        adapter.setNewData(null);
                    }
                }
            }
        };
        et.addTextChangedListener(tw);
        findViewById(R.id.tv_people_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Clearing the text triggers afterTextChanged with empty input, which restores the
                // full list.
                et.setText("");
            }
        });

        getClassList();
    }

    /**
     * 显示选择班级弹框
     */
    private void showDialog() {
        ArrayList<String> contactList = new ArrayList();
        // Without a loaded class list there is nothing to pick, so no dialog opens.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        for (ClassList.DataEntity entity:mData){
            contactList.add(entity.getScName());
        }
        TypeSelectorDialog dialog = new TypeSelectorDialog(YoungchildActivity.this, contactList, classNum);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setDialogTypeSelectorListener(num -> {
            dialog.dismiss();
            // The chosen position is used as an index into mData because the names were added to
            // the dialog in mData's order.
            classNum = num;
            mTv_students_class_name.setText(mData.get(classNum).getScName());
            initContastsDatas();
        });
    }

    /**
     * 获取班级列表
     */
    private void getClassList() {
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.GET_CLASS_LIST, "", new HttpCallback<ClassList>() {
            @Override
            public void onSuccess(AppCompatActivity context, String requestTag, String result) {
                // The loading indicator is dismissed before parsing, so it goes away whatever the
                // reply code is.
                dismissLoading();
                Gson gson = new Gson();
                ClassList data = gson.fromJson(result, ClassList.class);
                Logger.json(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply code other than Constant.SUCCESS_CODE only shows the server
                        // message and leaves mData as it was.
                        if(data.getCode() != Constant.SUCCESS_CODE){
                            ToastUtils.toastLong(data.getMsg());
                            return;
                        }
                        mData = data.getData();
                        // An empty class list leaves the title and the baby list untouched and
                        // loads no babies.
                        if (mData == null || mData.isEmpty()) {
                            return;
                        }
                        // On first load classNum is 0, the first class of the response.
                        mTv_students_class_name.setText(mData.get(classNum).getScName());
                        initContastsDatas();

                    }
                });
            }

            @Override
            public void onSuccessTrue(ClassList classList) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

        });
    }

    //通讯录数据
    public void initData() {
        List<User> data = new ArrayList<>();
        if (babyListBean.getData() != null && babyListBean.getData().size() != 0) {
            for (int i = 0; i < babyListBean.getData().size(); i++) {
                // Only the first label of each baby is kept, and a baby without labels gets an
                // empty label.
                List<String> labels = babyListBean.getData().get(i).getLabels();
                if (labels.size() > 0) {
                    data.add(new User(babyListBean.getData().get(i).getAvatar(), babyListBean.getData().get(i).getSex(), babyListBean.getData().get(i).getBabyName(), babyListBean.getData().get(i).getAge(), labels.get(0), babyListBean.getData().get(i).getExceptionalCase(), babyListBean.getData().get(i).getId()));
                } else {
                    data.add(new User(babyListBean.getData().get(i).getAvatar(), babyListBean.getData().get(i).getSex(), babyListBean.getData().get(i).getBabyName(), babyListBean.getData().get(i).getAge(), "", babyListBean.getData().get(i).getExceptionalCase(), babyListBean.getData().get(i).getId()));

                }
            }
        }
        if (data.size() > 0) {
            //对集合进行排序,按姓名字母的顺序排列
            Collections.sort(data, new Comparator<User>() {
                @Override
                public int compare(User lhs, User rhs) {
                    String a = lhs.getUserName();
                    String b = rhs.getUserName();
                    // Names are ordered with a Chinese-locale Collator, so Chinese names follow
                    // that locale's collation instead of raw char codes.
                    int flag = Collator.getInstance(Locale.CHINESE).compare(a, b);
                    return flag;
                }
            });
            adapter.setNewData(data);
            dataForAwhile.clear();
            dataForAwhile.addAll(data);
            // Letters are collected in the order of the sorted names and each letter is added
            // once, so the index column follows the list order.
            List<String> pingyin = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                String spells = PingYinUtils.getSpells(data.get(i).getUserName());
                Log.w("wcTest", spells);
                // An empty spelling makes charAt throw. The catch skips that name so the letters
                // for the remaining names are still built.
                try{
                    if (!pingyin.contains(spells.charAt(0) + "")) {
                        pingyin.add(spells.charAt(0) + "");
                    }
                }catch (Exception e){
                }
            }
            adapterPingyin.setNewData(pingyin);
        } else {
            // When there are no babies, the list, the search copy and the index are all cleared,
            // so rows from an earlier class do not stay.
            adapter.setNewData(null);
            dataForAwhile.clear();
            adapterPingyin.setNewData(null);
        }
    }

    //联系人数据
    final void initContastsDatas() {
        showLoading();
        SchoolClassIdParam param = new SchoolClassIdParam(mData.get(classNum).getId(), false);
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.BABY_LIST, param, new HttpCallback<TodayWorkBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String requestTag, String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This dismiss is the callback's own method, which hides the loading
                        // indicator.
                        dismiss();
                        Gson gson = new Gson();
                        babyListBean = gson.fromJson(result, BabyListBean.class);
                        if (babyListBean != null) {
                            initData();
                        }
                    }
                });
            }

            @Override
            public void onSuccessTrue(TodayWorkBean todayWorkBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}

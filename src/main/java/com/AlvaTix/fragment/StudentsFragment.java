/*
 * Shows the children of one class in a RecyclerView, with a tappable class name that switches
 * between classes. Loading runs in two steps: getClassList fetches the classes into mData and
 * labels the one at classNum, then initContastsDatas fetches that class's children into
 * babyListBean, and initData turns them into User rows. The chain starts in onProcessor and again
 * on every onResume and whenever the fragment is shown again. A choice in the class dialog
 * restarts it from the second step, and classNum is shared state that indexes mData in each step.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.UserAdapter;
import com.AlvaTix.bean.BabyListBean;
import com.AlvaTix.bean.TodayWorkBean;
import com.AlvaTix.bean.User;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.SchoolClassIdParam;
import com.AlvaTix.widget.HintSideBar;
import com.AlvaTix.widget.view.SideBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StudentsFragment extends BaseFragment implements SideBar.OnChooseLetterChangedListener {


    private Handler handler = new Handler();
    private RecyclerView rv_userList;
    private UserAdapter adapter;
    private List<User> userList;
    private LinearLayoutManager manager;
    private BabyListBean babyListBean;

    TextView mTv_students_class_name;
    /**
     * Class list from the last successful reply; null until then, which showDialog checks before
     * building its choices.
     */
    List<ClassList.DataEntity> mData;


    public static StudentsFragment newInstance() {
        return new StudentsFragment();
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_students;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        HintSideBar sb = (HintSideBar) view.findViewById(R.id.hintSideBar);
        rv_userList = (RecyclerView) view.findViewById(R.id.rv_userList);
        mTv_students_class_name = (TextView) view.findViewById(R.id.tv_students_class_name);
        sb.setOnChooseLetterChangedListener(this);
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_userList.setLayoutManager(manager);
        userList = new ArrayList<>();
        adapter = new UserAdapter(getContext(), userList);
        rv_userList.setAdapter(adapter);
        getClassList();
        // Tapping the class name does nothing until a class list is loaded.
        mTv_students_class_name.setOnClickListener(v -> showDialog());
    }

    /**
     * Builds one name per class in mData order, so the index the dialog returns is also an index
     * into mData; the current classNum is passed in as the starting choice.
     */
    private void showDialog() {
        ArrayList<String> className = new ArrayList<String>();

        if (mData == null || mData.isEmpty()) {
            return;
        }
        for (ClassList.DataEntity data : mData) {

            className.add(data.getScName());
        }
        TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(mContext, className, classNum);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        // The lambda parameter shadows the field, hence this.classNum: the chosen index is stored,
        // the label updated and the children of the new class loaded.
        typeSelectorDialog.setDialogTypeSelectorListener(classNum -> {
            typeSelectorDialog.dismiss();
            this.classNum = classNum;
            mTv_students_class_name.setText(mData.get(this.classNum).getScName());
            initContastsDatas();
        });


    }

    /**
     * Index into mData of the class being shown; it starts at 0 and survives reloads of the class
     * list.
     */
    int classNum = 0;


    /**
     * 获取班级列表
     */
    private void getClassList() {
        mContext.showLoading();
        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.GET_CLASS_LIST, "", new HttpCallback<ClassList>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String entityString, String entityStringRaw) {
                ClassList classList = new Gson().fromJson(entityStringRaw, ClassList.class);
                dismiss();
                mContext.runOnUiThread(() -> {
                    if (classList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(classList.getMsg());
                    } else {
                        mData = classList.getData();
                        if (mData == null || mData.isEmpty()) {
                            return;
                        }
                        // Keeps a remembered index valid when the class list shrinks: with
                        // classNum 3 and a reply of two classes, it falls back to 0. An empty or
                        // missing list has already returned, so mData.get is not reached with it
                        // here.
                        if (classNum >= mData.size()) {
                            classNum = 0;
                        }
                        mTv_students_class_name.setText(mData.get(classNum).getScName());
                        //获取幼儿列表，响应查询班级
                        initContastsDatas();
                    }

                });
            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(ClassList entity) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads classes and then children each time the fragment resumes, in addition to the
        // load started from onProcessor.
        getClassList();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing a hidden fragment does not call onResume, so the reload is repeated here
            // when the fragment becomes visible.
            getClassList();
        }
    }

    /**
     * The side bar listener is registered in onProcessor, but both letter callbacks do nothing.
     */
    @Override
    public void onChooseLetter(String s) {

    }

    @Override
    public void onNoChooseLetter() {

    }

    public void initData() {
        // Null or empty data clears the list and returns early.
        if (babyListBean.getData() == null || babyListBean.getData().size() == 0) {
            adapter.setNewData(null);
            return;
        }
        List<User> users = new ArrayList<>();
        // Each entry becomes one User that carries only its first label, or an empty string when
        // it has none: labels "A" and "B" give "A", and no labels give "".
        for (int i = 0; i < babyListBean.getData().size(); i++) {
            List<String> labels = babyListBean.getData().get(i).getLabels();
            User user = labels.size() > 0 ?
                    new User(babyListBean.getData().get(i).getAvatar(),
                            babyListBean.getData().get(i).getSex(),
                            babyListBean.getData().get(i).getBabyName(),
                            babyListBean.getData().get(i).getAge(),
                            labels.get(0), babyListBean.getData().get(i).getExceptionalCase(), babyListBean.getData().get(i).getId()) :
                    new User(babyListBean.getData().get(i).getAvatar(),
                            babyListBean.getData().get(i).getSex(),
                            babyListBean.getData().get(i).getBabyName(),
                            babyListBean.getData().get(i).getAge(), "", babyListBean.getData().get(i).getExceptionalCase(), babyListBean.getData().get(i).getId());
            users.add(user);
        }
        adapter.setNewData(users);
    }


    /**
     * 初始化数据
     */
    final void initContastsDatas() {
        ((BaseActivity) getActivity()).showLoading();
        // Needs mData to hold a class at classNum; both callers reach here only after a non-empty
        // mData check, getClassList after clamping classNum and showDialog with an index from a
        // list built from mData.
        SchoolClassIdParam schoolClassIdParam = new SchoolClassIdParam(mData.get(classNum).getId(), false);
        new HttpRequster(((AppCompatActivity) getActivity()), EduApplication.getContext()).post(Constant.URL.BABY_LIST, schoolClassIdParam, new HttpCallback<TodayWorkBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String entityString, String entityStringRaw) {
                dismiss();
                Gson gson = new Gson();
                // The body is parsed from the raw string as BabyListBean whatever the callback's
                // type argument, and kept in a field for initData, which runs on the UI thread.
                babyListBean = gson.fromJson(entityStringRaw, BabyListBean.class);
                if (babyListBean != null)
                    mContext.runOnUiThread(() -> initData());
            }

            @Override
            public void dismiss() {
                ((BaseActivity) getActivity()).dismissLoading();
            }

            @Override
            public void onSuccessTrue(TodayWorkBean entity) {
            }
        });
    }
}

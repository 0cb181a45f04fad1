/*
 * Shows the teachers and families of one class in two vertical lists. onProcessor first reads the
 * class id from the host ClassDetailActivity, then getData posts that id as the raw request body.
 * A success reply is parsed into classPeopleBean, and setData runs on the UI thread while the
 * fragment is still attached. setData copies teachers and families into separate lists and binds
 * one adapter per list, both using the same row layout, to recycler views found in the host
 * activity.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import cn.dalvenor.fragment.BaseFragment;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.ClassDetailActivity;
import com.AlvaTix.bean.ClassPeopleBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.bumptech.glide.Glide;
import com.cy.cyrvadapter.adapter.RVAdapter;
import com.cy.cyrvadapter.recyclerview.VerticalRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ClassPeopleFragment extends BaseFragment {
    private String classid;
    private ClassPeopleBean classPeopleBean;

    @Override
    public int setContentView() {
        return R.layout.fragment_class_people;
    }

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {
        // Order matters here: getData sends classid, which stays null until initView has run.
        initView();
        getData();
    }

    private void getData() {
        HttpRequster httpRequster = new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext());
        httpRequster.post(Constant.URL.CLASS_BABYINFO, classid, new HttpCallback<ClassPeopleBean>() {
            @Override
            public void onSuccess(AppCompatActivity from, String msg, String result) {
                // The reply is parsed on the callback's thread. Only the view work moves to the UI
                // thread, and it is skipped when the code is not a success or the activity is
                // already gone.
                classPeopleBean = new Gson().fromJson(result, ClassPeopleBean.class);
                final android.app.Activity activity = getActivity();
                if (classPeopleBean.getCode() == Constant.SUCCESS_CODE && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Rechecked because the fragment can detach between the post and the
                            // run.
                            if (getActivity() != null) {
                                setData();
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccessTrue(ClassPeopleBean data) {

            }

            @Override
            public void dismiss() {
                // Hides the loading indicator through the inherited mContext.
                mContext.dismissLoading();
            }
        });
    }

    private void setData() {
        final List<ClassPeopleBean.DataBean.FamilysBean> familyList = new ArrayList<ClassPeopleBean.DataBean.FamilysBean>();
        final List<ClassPeopleBean.DataBean.TeachersBean> teacherList = new ArrayList<ClassPeopleBean.DataBean.TeachersBean>();
        // A null data object leaves both lists empty, so both recycler views show no rows.
        if (classPeopleBean.getData() != null) {
            for (int i = 0; i < classPeopleBean.getData().getFamilys().size(); i++) {
                familyList.add(classPeopleBean.getData().getFamilys().get(i));
            }
            for (int i = 0; i < classPeopleBean.getData().getTeachers().size(); i++) {
                teacherList.add(classPeopleBean.getData().getTeachers().get(i));
            }
        }

        RVAdapter<ClassPeopleBean.DataBean.TeachersBean> teacherRVAdapter = new RVAdapter<ClassPeopleBean.DataBean.TeachersBean>(teacherList) {
            @Override
            public int getItemLayoutID(int position, ClassPeopleBean.DataBean.TeachersBean teachersBean) {
                return R.layout.class_people_item;
            }


            @Override
            public void bindDataToView(RVViewHolder holder, int position, ClassPeopleBean.DataBean.TeachersBean teachersBean, boolean isMySelected) {
                // Rows are read from teacherList by position, which is the same list the adapter
                // was built over. The school value fills the second text line.
                holder.setText(R.id.tv_name, teacherList.get(position).getName());
                holder.setText(R.id.tv_job, teacherList.get(position).getSchool());
                Glide.with(getActivity()).load(teacherList.get(position).getHeadUrl()).into(((ImageView) holder.getView(R.id.item_head)));
            }

            @Override
            public void onItemClick(int position, ClassPeopleBean.DataBean.TeachersBean teachersBean) {

            }
        };

        VerticalRecyclerView vr = (VerticalRecyclerView) getActivity().findViewById(R.id.vr_teacher);
        vr.setAdapter(teacherRVAdapter);

        RVAdapter<ClassPeopleBean.DataBean.FamilysBean> familyRVAdapter = new RVAdapter<ClassPeopleBean.DataBean.FamilysBean>(familyList) {

            @Override
            public int getItemLayoutID(int position, ClassPeopleBean.DataBean.FamilysBean familysBean) {
                return R.layout.class_people_item;
            }

            @Override
            public void bindDataToView(RVViewHolder holder, int position, ClassPeopleBean.DataBean.FamilysBean familysBean, boolean isMySelected) {
                // A family row shows the name followed by the child's name in parentheses. For
                // example, name A and child B give "A  (B)", with two spaces.
                holder.setText(R.id.tv_name, familyList.get(position).getName() + "  (" + familyList.get(position).getBabyName() + ")");
                holder.setText(R.id.tv_job, familyList.get(position).getSchool());
                // The avatar is loaded with Glide bound to the activity, which the check before
                // setData has confirmed is non-null.
                Glide.with(getActivity()).load(familyList.get(position).getHeadUrl()).into(((ImageView) holder.getView(R.id.item_head)));
            }

            @Override
            public void onItemClick(int position, ClassPeopleBean.DataBean.FamilysBean familysBean) {

            }
        };
        VerticalRecyclerView vr1 = (VerticalRecyclerView) getActivity().findViewById(R.id.vr_patriarch);
        vr1.setAdapter(familyRVAdapter);
    }

    private void initView() {
        // The host must be a ClassDetailActivity, or this cast throws ClassCastException.
        classid = ((ClassDetailActivity) getActivity()).ClassId();
    }
}

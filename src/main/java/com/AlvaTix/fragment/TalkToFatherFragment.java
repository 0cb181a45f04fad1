/*
 * Shows a filterable list of family-communication records for one student. onCreateView reads the
 * student id, binds the views and installs an empty adapter, then getAllDate fetches the term
 * list. Only when that list arrives are term and termNum set from its first entry, the first
 * getData request sent and the type filter wired by initType. Both filters keep their choice in
 * fields (typeSelected, timeNum, term, termNum) that getData reads on every request. A change in
 * either dialog therefore reloads the list with the other filter kept. Results are applied via
 * runOnUiThread, guarded against a detached fragment or unbound views.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.TalkToFatherAdapter;
import com.AlvaTix.bean.CommonTermBean;
import com.AlvaTix.bean.TalkToFatherBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.TalkToFamilyListParam;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TalkToFatherFragment extends Fragment {
    private String babyId;

    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null and hold "studentId". The value becomes babyId in every
        // record request.
        babyId = getArguments().getString("studentId");
        // The view is inflated without a parent. ButterKnife then binds the annotated fields to
        // it, and the returned Unbinder is released in onDestroyView.
        View view = View.inflate(getContext(), R.layout.fragment_talk_father, null);
        unbinder = ButterKnife.bind(this, view);
        // initData runs before the view is returned, so the adapter exists before any network
        // callback calls setNewData on it.
        initData();
        return view;
    }

    private void initData() {
        initRecyclerView();
        getAllDate();
    }

    TalkToFatherAdapter adapter;

    private void initRecyclerView() {
        // The adapter starts with an empty list, so the empty-view layout shows until getData
        // supplies records.
        List<TalkToFatherBean.TalkTFatherBean.RecordsBean> list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new TalkToFatherAdapter(list);
        recyclerView.setAdapter(adapter);
        try {
            adapter.bindToRecyclerView(recyclerView);
        } catch (Exception e) {
        }
        adapter.setEmptyView(R.layout.empty_view_for_recyclerview);
    }

    /**
     * 设置筛选类型
     */
    int typeSelected = 0;
    /**
     * This label shows the selected record type. initType sets its text and click handler.
     */
    @BindView(R.id.tv_work_statistics_time)
    TextView tvWorkStatisticsTime;
    TypeSelectorDialog typeSelectorDialog;
    /**
     * The index into alType is the value of typeSelected. Index 0 means no issueType is sent, and
     * indices 1 to 4 are sent as the issueType string.
     */
    ArrayList<String> alType;

    /**
     * Runs after each successful term-list response. It rebuilds the type list and sets the label
     * back to the first entry.
     */
    final void initType() {
        alType = new ArrayList<>();
        alType.add("全部类型");
        alType.add("病儿关怀");
        alType.add("受伤关注");
        alType.add("催缴记录");
        alType.add("常规关爱");
        tvWorkStatisticsTime.setText("全部类型");
        tvWorkStatisticsTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeSelectorDialog = new TypeSelectorDialog(getContext(), alType, typeSelected);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                typeSelectorDialog.setDialogTypeSelectorListener(type -> {
                    typeSelectorDialog.dismiss();
                    // Picking the type that is already selected only closes the dialog, without
                    // sending a new request.
                    if (typeSelected == type) {
                        return;
                    }
                    // For example, choosing index 2 sets typeSelected to 2, shows alType.get(2)
                    // and makes getData send issueType "2".
                    typeSelected = type;
                    tvWorkStatisticsTime.setText(alType.get(typeSelected));
                    getData();
                });

            }
        });
    }

    /**
     * Builds the request from babyId, term, termNum and typeSelected. term and termNum stay 0
     * until getAllDate's callback sets them, and that callback is where the first call happens.
     */
    final void getData() {
        TalkToFamilyListParam param = new TalkToFamilyListParam();
        TalkToFamilyListParam.ConditionBean cd = new TalkToFamilyListParam.ConditionBean();
        cd.setBabyId(babyId);
        cd.setTermYear(term);
        cd.setTermNum(termNum);
        // With index 0, issueType is left unset in the condition.
        if (typeSelected != 0) {
            cd.setIssueType(typeSelected + "");
        }
        param.setCondition(cd);

        Log.w("wcTestParam", new Gson().toJson(param));

        // The cast requires the fragment's context to be an AppCompatActivity.
        new HttpRequster((AppCompatActivity) getContext(), EduApplication.getContext()).post(Constant.URL.FAMILY_CHART_LIST, param, new HttpCallback<TalkToFatherBean>() {
            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String path, String json) {

                // getActivity() is null once the fragment has been detached, so a late response is
                // dropped here.
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // recyclerView is set to null when onDestroyView unbinds. This check skips
                    // updates for a view that no longer exists.
                    if (recyclerView == null) {
                        return;
                    }
                    TalkToFatherBean bean = new Gson().fromJson(json, TalkToFatherBean.class);
                    // Every failure path calls setNewData(null): a non-success code, null data, or
                    // null or empty records. This clears the rows so the empty view replaces the
                    // previous filter's results.
                    if (bean.getCode() == Constant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            List<TalkToFatherBean.TalkTFatherBean.RecordsBean> list = bean.getData().getRecords();
                            if (list != null && list.size() > 0) {
                                adapter.setNewData(list);
                            } else {
                                adapter.setNewData(null);
                            }

                        } else {
                            adapter.setNewData(null);
                        }
                    } else {
                        adapter.setNewData(null);
                    }


                });


            }

            @Override
            public void onSuccessTrue(TalkToFatherBean bean) {

            }


            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * dateList holds one label per term, in response order. timeNum is the index of the selected
     * label, and term and termNum are the year and number sent with each request.
     */
    List<String> dateList;
    int timeNum = 0;
    int term;
    int termNum;

    CommonTermBean bean;

    @BindView(R.id.tv_work_statistics_timeType)
    TextView tvWorkStatisticsTimeType;

    private void getAllDate() {
        // Posts an empty body to the term endpoint.
        new HttpRequster((AppCompatActivity) getContext(), EduApplication.getContext()).post(Constant.URL.COMMON_TERM, "", new HttpCallback<CommonTermBean>() {
            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String path, String json) throws JSONException {
                JSONObject object = new JSONObject(json);
                // The code is read from the raw JSON before full parsing. On a non-success code
                // nothing happens, so the list stays empty and neither filter is wired.
                if (object.optInt("code") == Constant.SUCCESS_CODE) {
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both labels are null after unbinding. In that case the response is
                            // ignored, before parsing or any request.
                            if (tvWorkStatisticsTimeType == null || tvWorkStatisticsTime == null) {
                                return;
                            }
                            Gson gson = new Gson();
                            bean = gson.fromJson(json, CommonTermBean.class);
                            dateList = new ArrayList<>();
                            // Each label joins termYear and termNum with the fixed Chinese text,
                            // in the form Y年第N学期.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                dateList.add(bean.getData().get(i).getTermYear() + "年第" + bean.getData().get(i).getTermNum() + "学期");
                            }
                            //获取学期信息
                            term = bean.getData().get(0).getTermYear();
                            termNum = bean.getData().get(0).getTermNum();
                            getData();
                            initType();
                            // timeNum starts at 0, matching the first entry just used for term and
                            // termNum.
                            tvWorkStatisticsTimeType.setText(dateList.get(timeNum));

                            tvWorkStatisticsTimeType.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TypeSelectorDialog dialog = new TypeSelectorDialog(getContext(), dateList, timeNum);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    dialog.setDialogTypeSelectorListener(type -> {
                                        dialog.dismiss();
                                        timeNum = type;
                                        tvWorkStatisticsTimeType.setText(dateList.get(timeNum));
                                        // Recovers the numbers from the label. Splitting Y年第N学期 on
                                        // "年第" gives Y and "N学期", and splitting the second part on
                                        // "学期" leaves N.
                                        String dateStr[] = dateList.get(timeNum).split("年第");
                                        String temp[] = dateStr[1].split("学期");
                                        // A pick that matches the current term and year only
                                        // closes the dialog, without sending a new request.
                                        if (termNum == Integer.valueOf(temp[0]) && term == Integer.valueOf(dateStr[0])) {
                                            return;
                                        }
                                        termNum = Integer.valueOf(temp[0]);
                                        term = Integer.valueOf(dateStr[0]);
                                        getData();
                                    });
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onSuccessTrue(CommonTermBean bean) {

            }

            @Override
            public void dismiss() {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null. The null checks in the network callbacks rely on
        // this.
        unbinder.unbind();
    }

}

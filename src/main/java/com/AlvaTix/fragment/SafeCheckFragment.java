/*
 * Shows safety-check log entries for one term week, for a check type taken from the fragment
 * arguments (default 2). Types 2 and 4 hide the class picker and load week 1 at once. Type 3 first
 * fetches the class list, selects the first class, and only then sets up the week picker and calls
 * getData, which reads mClassData at classPosition. Each getData posts a parameter object, shows
 * loading, and flattens every returned log's contents into list for the adapter. The FAB opens
 * AddSafeLogActivity for the current type. A FreshCheckLogEvent of the same type reloads while the
 * view exists, because EventBus registration in onCreateView is paired with unregistering in
 * onDestroyView.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.AddSafeLogActivity;
import com.AlvaTix.adapter.SafeCheckLogsAdapter;
import com.AlvaTix.bean.SafeCheckBean;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.event.FreshCheckLogEvent;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.SafeCheckClassParam;
import com.AlvaTix.param.SafeCheckParam;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafeCheckFragment extends Fragment {

    @BindView(R.id.tv_week_select)
    TextView tvWeekSelect;
    @BindView(R.id.tv_class_select)
    TextView tvClassSelect;
    @BindView(R.id.lv_class_check)
    RecyclerView rvClassCheck;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_clasee)
    LinearLayout llClass;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    private View view;
    Unbinder unbinder;
    ArrayList<String> alweek;
    /**
     * One-based week number sent as the term week; the selector dialog works with week - 1.
     */
    int week = 1;
    /**
     * Overwritten from the arguments in onCreateView, so 2 only matters before that.
     */
    private int type = 2;
    SafeCheckLogsAdapter safeCheckLogsAdapter;
    List<ClassList.DataEntity> mClassData;
    List<String> className;
    /**
     * Stays -1 until the class list arrives; getData for type 3 must not run before then.
     */
    int classPosition = -1;

    /**
     * Flattened contents of all logs; the same list object is reused across loads.
     */
    List<SafeCheckBean.SafeCheckDataBean.LogsBean.ContentsBean> list = new ArrayList<>();

    public SafeCheckFragment() {
    }

    /**
     * Not static, so it must be called on an existing instance; the fragment it returns is a new
     * one carrying type in its arguments for onCreateView to read.
     */
    public SafeCheckFragment newInstance(int type) {
        SafeCheckFragment fragment = new SafeCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getContext(), R.layout.fragment_safe_check, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the view exists.
        EventBus.getDefault().register(this);
        // The default of 2 applies when the arguments hold no "type" key.
        type = getArguments().getInt("type", 2);
        initRecyclerView();
        initSelect();
        initAdd();
        return view;
    }


    private void initAdd() {
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddSafeLogActivity.start(getContext(), type);
            }
        });

    }

    private void initSelect() {
        alweek = new ArrayList<>();
        // This builds 20 labels. Index i holds week i + 1, so the week number is always the list
        // index + 1.
        for (int i = 1; i < 21; i++) {
            alweek.add("第" + i + "周");
        }
        // Types 2 and 4 are set up identically; any other type loads nothing and leaves the week
        // label without a listener.
        switch (type) {
            case 2:
                llClass.setVisibility(View.GONE);
                tvClassSelect.setVisibility(View.GONE);
                setTvWeekSelect();
                getData();
                break;
            case 3:
                llClass.setVisibility(View.VISIBLE);
                tvClassSelect.setVisibility(View.VISIBLE);
                getClassList();
                break;
            case 4:
                llClass.setVisibility(View.GONE);
                tvClassSelect.setVisibility(View.GONE);
                setTvWeekSelect();
                getData();
                break;

            default:
                break;
        }
    }

    /**
     * 获取班级列表
     */
    private void getClassList() {
        // The class list request sends an empty string as its parameter.
        new HttpRequster((AppCompatActivity) getContext(), EduApplication.getContext()).post(Constant.URL.GET_CLASS_LIST, "", new HttpCallback<ClassList>() {
            @Override
            public void onSuccessTrue(ClassList classList) {
            }

            @Override
            public void onSuccess(AppCompatActivity source, String message, String json) {
                ClassList classList = new Gson().fromJson(json, ClassList.class);
                Logger.json(json);
                // getContext returns null once the fragment is detached, so a late reply is
                // dropped here.
                AppCompatActivity activity = (AppCompatActivity) getContext();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (classList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(classList.getMsg());
                    } else {
                        mClassData = classList.getData();
                        // On an empty or missing list the method returns before the week picker
                        // and getData are set up, so nothing loads and classPosition stays -1.
                        if (mClassData == null || mClassData.isEmpty()) {
                            ToastUtils.toastLong("暂无班级");
                            return;
                        }
                        className = new ArrayList<>();
                        for (int i = 0; i < mClassData.size(); i++) {
                            className.add(mClassData.get(i).getScName());
                        }
                        // Defaults to the first class.
                        classPosition = 0;
                        tvClassSelect.setText(className.get(classPosition));
                        tvClassSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog opens with the current class preselected.
                                TypeSelectorDialog dialog = new TypeSelectorDialog(getContext(), className, classPosition);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setDialogTypeSelectorListener(i -> {
                                    dialog.dismiss();
                                    // The dialog index also indexes mClassData, because className
                                    // was built from it in the same order.
                                    classPosition = i;
                                    tvClassSelect.setText(className.get(classPosition));
                                    getData();
                                });
                                dialog.show();
                            }
                        });
                        // The week picker is only set up once a class is chosen, so getData in its
                        // listener always has a valid classPosition.
                        setTvWeekSelect();
                        getData();
                    }
                });
            }

            @Override
            public void dismiss() {

            }
        });
    }

    final void setTvWeekSelect() {
        // The label shows the first entry, which matches week's starting value of 1.
        tvWeekSelect.setText(alweek.get(0));
        tvWeekSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Converts the one-based week to the dialog's zero-based index; for example, week
                // 5 preselects index 4.
                TypeSelectorDialog dialog = new TypeSelectorDialog(getContext(), alweek, week - 1);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setDialogTypeSelectorListener(i -> {
                    dialog.dismiss();
                    // Back to one-based: picking index 4 sets week to 5 and shows alweek[4].
                    week = i + 1;
                    tvWeekSelect.setText(alweek.get(week - 1));
                    getData();
                });
                dialog.show();
            }
        });
    }

    private void initRecyclerView() {
        safeCheckLogsAdapter = new SafeCheckLogsAdapter(list);
        rvClassCheck.setLayoutManager(new LinearLayoutManager(getContext()));
        rvClassCheck.setAdapter(safeCheckLogsAdapter);
        try {
            // Any exception from binding is swallowed so that setup continues to the empty view.
            safeCheckLogsAdapter.bindToRecyclerView(rvClassCheck);
        } catch (Exception e) {
        }
        // This layout is what shows when setNewData(null) leaves the adapter without items.
        safeCheckLogsAdapter.setEmptyView(R.layout.empty_view_for_recyclerview);

    }

    /**
     * 获取安全检查记录
     */
    final void getData() {
        SafeCheckParam param;
        // Type 3 needs the class id, read from mClassData at classPosition, so the class list must
        // already be loaded.
        if (type == 3) {
            param = new SafeCheckClassParam();
            ((SafeCheckClassParam) param).setSchoolClassId(mClassData.get(classPosition).getId());
            param.setSafeCheckType(type);
            param.setTermWeekNum(week);
        } else {
            param = new SafeCheckParam();
            param.setSafeCheckType(type);
            param.setTermWeekNum(week);
        }
        ((BaseActivity) getContext()).showLoading();
        new HttpRequster((AppCompatActivity) getContext(), EduApplication.getContext())
                .post(Constant.URL.SAFE_CHECK_LOG, param, new HttpCallback<SafeCheckBean>() {
                    @Override
                    public void onSuccessTrue(SafeCheckBean bean) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity source, String message, String json) {
                        // Calls this callback's own dismiss, hiding the loading view before
                        // anything else.
                        dismiss();
                        AppCompatActivity activity = (AppCompatActivity) getContext();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            // Any exception in the parse or UI update is logged, and the
                            // adapter is refreshed from the data it currently holds.
                            try {
                                // The pull-to-refresh indicator is stopped on every reply,
                                // including non-success codes.
                                smartRefresh.finishRefresh();

                                SafeCheckBean bean = new Gson().fromJson(json, SafeCheckBean.class);
                                Logger.json(json);
                                if (bean.getCode() == Constant.SUCCESS_CODE) {
                                    // A success with no data clears the adapter, but the list
                                    // field itself keeps its old contents.
                                    if (bean.getData() == null) {
                                        safeCheckLogsAdapter.setNewData(null);
                                        return;
                                    }
                                    List<SafeCheckBean.SafeCheckDataBean.LogsBean> logs = bean.getData().getLogs();
                                    if (logs != null) {
                                        // Flattening example: logs holding 2 and 3 contents give a
                                        // list of 5; logs with null contents add nothing.
                                        list.clear();
                                        for (int i = 0; i < logs.size(); i++) {
                                            if (logs.get(i).getContents() != null) {
                                                list.addAll(logs.get(i).getContents());
                                            }
                                        }
                                        if (list.size() == 0) {
                                            // An empty result is passed as null rather than as the
                                            // empty list.
                                            safeCheckLogsAdapter.setNewData(null);
                                            Log.w("wCTest", "onSuccess: listSize=0");
                                        } else {
                                            safeCheckLogsAdapter.setNewData(list);
                                            Log.w("wCTest", "onSuccess: " + list.size());
                                        }
                                    } else {
                                        safeCheckLogsAdapter.setNewData(null);
                                    }
                                } else {
                                    // On a non-success code only a toast is shown, and the adapter
                                    // keeps its previous rows.
                                    ToastUtils.toastShort(bean.getMsg());
                                }
                            } catch (Exception e) {
                                Log.w("wCTest", "onSuccess: failed to show logs", e);
                                safeCheckLogsAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void dismiss() {
                        // Skipped when the fragment is already detached and getContext returns
                        // null.
                        if (getContext() != null) {
                            ((BaseActivity) getContext()).dismissLoading();
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FreshCheckLogEvent event) {
        // Only events for this fragment's own type trigger a reload, so other check-type tabs
        // ignore it.
        if (event.getType() == type) {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}

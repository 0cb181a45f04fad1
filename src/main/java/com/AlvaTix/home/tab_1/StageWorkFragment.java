/*
 * Shows the important work list for the stage tab with a date header and reloads it on every
 * resume. onProcessor builds the adapter and the add button, and initImportTask later fills the
 * adapter from the server response. After each successful load, the adapter's click listener is
 * bound to that load's list, so a tap opens the detail screen for the matching entry. The add
 * button opens ImpTaskActivity with type 0.
 */
package com.AlvaTix.home.tab_1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.dalvenor.view.ExRecyclerView;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ImpWorkAdapter;
import com.AlvaTix.bean.ImpWorkBean;
import com.AlvaTix.home.tab_4.ImpTaskActivity;
import com.AlvaTix.home.tab_4.TaskDetailActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.OnMultiClickListener;
import com.google.gson.Gson;

import java.util.List;

public class StageWorkFragment extends BaseFragment {

    TextView mTv_stage_work_time;
    private ExRecyclerView mRv_stage_work;
    ImpWorkAdapter impWorkAdapter;
    private ImageView ivAdd;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume without a loading indicator, because dismiss below does nothing.
        initImportTask();
    }

    /**
     * Posts an empty body. On the success code it hands the list to the adapter and sets the
     * header; otherwise it shows the server message as a toast.
     */
    private void initImportTask() {
        HttpRequster httpRequster = new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext());
        httpRequster.post(Constant.URL.IMPWORK, "", new HttpCallback<ImpWorkBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String msg, String json) {

                final ImpWorkBean impWorkBean = new Gson().fromJson(json, ImpWorkBean.class);
                mContext.runOnUiThread(() -> {
                    if (impWorkBean.getCode() == Constant.SUCCESS_CODE) {
                        final List<ImpWorkBean.DataBean.ListBean> list = impWorkBean.getData().getList();
                        // Passes the new list to the adapter rather than appending to it, so
                        // reloads do not stack entries.
                        impWorkAdapter.setData(list);
                        impWorkAdapter.notifyDataSetChanged();
                        // The header text is the time, two spaces, then the weekday.
                        mTv_stage_work_time.setText(impWorkBean.getData().getTime() + "  " + impWorkBean.getData().getWeekday());
                        // The listener is reset on every load and captures that load's list. The
                        // middle lambda argument is used as the index into it.
                        impWorkAdapter.setItemClickListener((view1, itemType, o) -> {
                            Intent intent = new Intent(mContext, TaskDetailActivity.class);
                            // Both IDs are sent as String extras by joining them with an empty
                            // string.
                            intent.putExtra("workId", "" + list.get(itemType).getWorkId());
                            intent.putExtra("workType", "" + list.get(itemType).getWorkType());
                            startActivity(intent);
                        });
                    } else {
                        ToastUtils.toastLong(impWorkBean.getMsg());
                    }
                });

            }

            @Override
            public void dismiss() {
            }

            @Override
            public void onSuccessTrue(ImpWorkBean data) {
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_stage_work;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        mTv_stage_work_time = (TextView) findView(view, R.id.tv_stage_work_time);
        mRv_stage_work = (ExRecyclerView) findView(view, R.id.rv_stage_work);
        impWorkAdapter = new ImpWorkAdapter(getContext());
        mRv_stage_work.setAdapter(impWorkAdapter);
        // Turns off load-more and pull-to-refresh; onResume is the only reload path.
        mRv_stage_work.setEnableLoading(false);
        mRv_stage_work.setEnableRefresh(false);
        ivAdd = (ImageView) findView(view, R.id.iv_add);
        ivAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(getContext(),ImpTaskActivity.class);
                // Passes type 0 to ImpTaskActivity. The instant work tab starts the same activity
                // without this extra.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
    }
}

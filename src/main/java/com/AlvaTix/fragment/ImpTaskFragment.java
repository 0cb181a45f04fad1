/*
 * Shows a list of important works. onProcessor attaches an ImpWorkAdapter to the RecyclerView,
 * fetches the list from IMPWORK and opens TaskDetailActivity for a tapped item. The request shows
 * a loading indicator, and onSuccess hides it through dismiss before parsing. A success code fills
 * the adapter; any other code shows the server's message as a toast.
 */
package com.AlvaTix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.dalvenor.view.ExRecyclerView;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ImpWorkAdapter;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.ImpWorkBean;
import com.AlvaTix.home.tab_4.TaskDetailActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

public class ImpTaskFragment extends BaseFragment {

    private TextView title;
    private ExRecyclerView rv;
    private ImpWorkAdapter impWorkAdapter;

    @Override
    public int setContentView() {
        return R.layout.fragment_important_task;
    }

    @Override
    public void onProcessor(View controlView, Bundle savedInstanceState) {
        rv = mContext.findViewById(R.id.rv);
        title = mContext.findViewById(R.id.name_title);
        impWorkAdapter = new ImpWorkAdapter(mContext);
        rv.setAdapter(impWorkAdapter);
        // The adapter is attached before the request, so the list has somewhere to go when the
        // reply arrives.
        initImportTask();
        // The detail screen is told which work was tapped, as StageWorkFragment does.
        impWorkAdapter.setItemClickListener((view, position, object) -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), TaskDetailActivity.class);
            // Both ids are sent as strings, built by concatenating an empty string with the value.
            intent.putExtra("workId", "" + object.getWorkId());
            intent.putExtra("workType", "" + object.getWorkType());
            startActivity(intent);
        });
    }

    private void initImportTask() {
        mContext.showLoading();
        // The request body is empty; only the URL selects the data.
        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.IMPWORK, "", new HttpCallback<ImpWorkBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, final String result) {
                dismiss();
                // The reply is parsed twice, first as BasicBean for code and msg, then, only on
                // success, as ImpWorkBean for the list.
                BasicBean basicBean = new Gson().fromJson(result, BasicBean.class);
                mContext.runOnUiThread(() -> {
                    int code = basicBean.getCode();
                    if (code == Constant.SUCCESS_CODE) {
                        ImpWorkBean data = new Gson().fromJson(result, ImpWorkBean.class);
                        // The list is handed to the adapter, and then all rows are redrawn.
                        impWorkAdapter.setData(data.getData().getList());
                        impWorkAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.toastShort(basicBean.getMsg());
                    }
                });
            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(ImpWorkBean result) {

            }
        });
    }

}

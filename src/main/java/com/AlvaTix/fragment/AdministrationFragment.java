/*
 * Shows the people who belong to one group in a list with refresh and load-more switched off. The
 * group id is the int type passed to the constructor. onProcessor sets up the adapter, sends one
 * POST for the group's users and connects item taps to a management dialog. The response JSON is
 * parsed with Gson and applied on the UI thread, while a loading indicator on the host stays up
 * during the request. type is saved to and restored from the instance-state Bundle under the key
 * "type", so an instance the system recreates queries the same group.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.dalvenor.view.ExRecyclerView;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.PersonnelmanagementAdapter;
import com.AlvaTix.bean.response.PeopleSelect;
import com.AlvaTix.dialog.PersonnelManagementDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AllUserParam;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AdministrationFragment
 * @Description: 右侧人事管理的界面
 */

@SuppressLint("ValidFragment")
public class AdministrationFragment extends BaseFragment {
        /**
         * List view from the layout; it is found in onProcessor, so it is null before then.
         */
        private ExRecyclerView mRv_administration;
        PersonnelmanagementAdapter mPersonnelmanagementAdapter;
        /**
         * Rows currently shown; each successful response with data replaces this list as a whole
         * rather than appending to it.
         */
        List<PeopleSelect.DataEntity> datalist = new ArrayList<>();
        /**
         * Group id sent as gid. It is set by the int constructor, or by onCreate from saved state
         * when the system recreates the fragment through the no-argument constructor, and stays 0
         * if neither happens.
         */
        private int type;
        /**
         * Sets the group id before attachment; it is not put in the arguments Bundle, so only
         * onSaveInstanceState preserves it.
         */
        @SuppressLint("ValidFragment")
    public AdministrationFragment(int type){
            this.type=type;

    }

    /**
     * Used when the system recreates the fragment: type comes back from the saved state.
     */
    public AdministrationFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "type" so onCreate can read it back after recreation; the key must match
        // the one read there.
        outState.putInt("type", type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null Bundle means a fresh start, where type already came from the constructor; getInt
        // yields 0 if the key is absent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }



    @Override
    public void onProcessor(View root, Bundle savedInstanceState) {
        mRv_administration = (ExRecyclerView) findView(root, R.id.rv_administration);


        mPersonnelmanagementAdapter=new PersonnelmanagementAdapter(getContext());
        mRv_administration.setAdapter(mPersonnelmanagementAdapter);
        // Both gestures are off because the whole list is fetched once, by the call below.
        mRv_administration.setEnableLoading(false);
        mRv_administration.setEnableRefresh(false);

        getSubordinate();


        //点击条目弹出人事管理对话框
        mPersonnelmanagementAdapter.setItemClickListener((view, position, item) -> {
                // A new dialog is built on every tap, and neither position nor item is passed to
                // it, so every row opens the same dialog.
                PersonnelManagementDialog dialog = new PersonnelManagementDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // The only callback wired here just closes the dialog.
                dialog.setPersonnelManagementDialogClick(new PersonnelManagementDialog.PersonnelManagementDialogClick() {
                    @Override
                    public void clickScoreRecordListener() {
                        dialog.dismiss();

                    }
                });
        });


    }



    //查询当前类型下的人员
    private void getSubordinate() {
        // The indicator is closed both in onSuccess and in dismiss(), so it has to be shown before
        // the request is sent.
        mContext.showLoading();
        AllUserParam allUserParam = new AllUserParam();
        // Query scope is fixed at 3; only gid varies, taking the value of type.
        allUserParam.setQueryScope(3);
        allUserParam.setGid(type);
        // The host must be an AppCompatActivity, because getActivity() is cast for the requester.
        new HttpRequster((AppCompatActivity) getActivity(),
                EduApplication.getContext()).post(Constant.URL.GETALLUSER, allUserParam,
                new HttpCallback<PeopleSelect>() {

                    @Override
                    public void onSuccess(AppCompatActivity act, String msg, String json) {
                        mContext.dismissLoading();
                        // The response is parsed from the raw JSON here; the typed onSuccessTrue
                        // callback is left empty.
                        PeopleSelect peopleSelect = new Gson().fromJson(json, PeopleSelect.class);
                        Logger.json(json);
                        // If the fragment was detached before the response arrived, getActivity()
                        // is null and the result is dropped.
                        android.app.Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Adapter changes are wrapped in runOnUiThread so they run on the main
                        // thread, whichever thread delivers the response.
                        activity.runOnUiThread(()->{
                            if (peopleSelect.getCode()==Constant.SUCCESS_CODE){
                                // A success with null data keeps the rows already shown.
                                if (peopleSelect.getData()!=null){
                                    datalist = peopleSelect.getData();
                                    mPersonnelmanagementAdapter.setData(datalist);
                                }

                            }else {
                                // On a non-success code the server's msg is shown as a toast and
                                // the old rows stay.
                                ToastUtils.toastLong(peopleSelect.getMsg());
                            }
                            // Called on every outcome, so the view is redrawn even when nothing
                            // changed.
                            mPersonnelmanagementAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onSuccessTrue(PeopleSelect object) {

                    }

                    @Override
                    public void dismiss() {
                        // A second path that closes the loading indicator, besides onSuccess.
                        mContext.dismissLoading();
                    }
                });
    }







    @Override
    public int setContentView() {
        return R.layout.fragment_administration;
    }
}

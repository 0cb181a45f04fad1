/*
 * Lists the users returned by the all-user endpoint for the group id given at construction, in an
 * ExRecyclerView with refresh and loading turned off. The group id is kept in type, saved under
 * "type" and restored in onCreate, so a recreated fragment queries the same group. onProcessor
 * wires the adapter, starts getSubordinate and sets a click listener that opens a
 * PersonnelManagementDialog. A successful response replaces the adapter's data and swaps that
 * listener out. The request's dismiss callback hides the host activity's loading indicator, which
 * requires the host to be a BaseActivity.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import cn.dalvenor.activity.BaseActivity;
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
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.util.List;

@SuppressLint("ValidFragment")
public class LogisticsFragment extends BaseFragment {

    /**
     * Sets the group id that getSubordinate later sends as gid.
     */
    @SuppressLint("ValidFragment")
    public LogisticsFragment(int type) {
        this.type = type;
    }

    /**
     * Used when the system recreates the fragment: type comes back from the saved state.
     */
    public LogisticsFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate. Otherwise a recreated fragment queries
        // group 0.
        outState.putInt("type", type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means this is a first creation, so the value from the constructor is kept.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }

    /**
     * Group id sent as gid. It is 0 when neither the constructor nor a saved bundle supplied it.
     */
    private int type;
    private ExRecyclerView mRv_Logistics;
    PersonnelmanagementAdapter mPersonnelmanagementAdapter;

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        mRv_Logistics = findView(view, R.id.rv_Logistics);
        mPersonnelmanagementAdapter = new PersonnelmanagementAdapter(getContext());
        mRv_Logistics.setAdapter(mPersonnelmanagementAdapter);
        // Both gestures are off, so the list is loaded only once, by getSubordinate.
        mRv_Logistics.setEnableLoading(false);
        mRv_Logistics.setEnableRefresh(false);
        getSubordinate();
        mPersonnelmanagementAdapter.setItemClickListener(new PersonnelmanagementAdapter.ItemClickListener() {
            @Override
            public void onClick(View view, int position, PeopleSelect.DataEntity item) {
                // A touch outside does not close the dialog; only its own action dismisses it. The
                // clicked item and position are not passed to the dialog.
                PersonnelManagementDialog dialog = new PersonnelManagementDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setPersonnelManagementDialogClick(new PersonnelManagementDialog.PersonnelManagementDialogClick() {
                    @Override
                    public void clickScoreRecordListener() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void getSubordinate() {
        AllUserParam allUserParam = new AllUserParam();
        // The query scope value 3 is sent as is, together with the group id.
        allUserParam.setGid(type);
        allUserParam.setQueryScope(3);
        Log.e("----------", "-------------allUserParam" + jsonUtis.beanToJson(allUserParam));
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext()).
                post(Constant.URL.GETALLUSER, allUserParam, new HttpCallback<PeopleSelect>() {

                    // Casts the host to BaseActivity, so this fragment must sit in a BaseActivity
                    // for the cast to succeed.
                    @Override
                    public void dismiss() {
                        ((BaseActivity) getActivity()).dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(PeopleSelect info) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String url, String response) {
                        PeopleSelect mPeopleSelect = new Gson().fromJson(response, PeopleSelect.class);
                        Logger.json(response);
                        // The fragment may have been detached while the request ran. With no
                        // activity there is no UI to update, so the parsed response is dropped.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            switch (mPeopleSelect.getCode()) {
                                case Constant.SUCCESS_CODE:
                                    // A null data field leaves the adapter's earlier rows in
                                    // place.
                                    if (mPeopleSelect.getData() != null) {
                                        List<PeopleSelect.DataEntity> data = mPeopleSelect.getData();
                                        mPersonnelmanagementAdapter.setData(data);
                                    }
                                    // Replaces the dialog listener with a no-op once the list is loaded
                                    mPersonnelmanagementAdapter.setItemClickListener(new PersonnelmanagementAdapter.ItemClickListener() {
                                        @Override
                                        public void onClick(View view, int position, PeopleSelect.DataEntity item) {
                                        }
                                    });
                                    break;
                                default:
                                    // Any code other than SUCCESS_CODE shows the server message as
                                    // a long toast, and the listener and rows are left unchanged.
                                    ToastUtils.toastLong(mPeopleSelect.getMsg());
                                    break;
                            }
                            // Runs after either branch of the switch.
                            mPersonnelmanagementAdapter.notifyDataSetChanged();

                        });
                    }
                });
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_logistics;
    }

}

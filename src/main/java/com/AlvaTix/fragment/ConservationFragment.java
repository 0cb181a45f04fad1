/*
 * Shows a list of people fetched from the server for the group id given as type, and opens a
 * detail screen for the tapped person. onProcessor sets up the recycler view and adapter, then
 * getSubordinate posts the query. Its callback, on the UI thread, replaces datalist and hands that
 * same list to the adapter, so list positions line up with click positions. type is written to the
 * saved state and read back in onCreate, so an instance the system rebuilds through the
 * no-argument constructor keeps its group.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.AlvaTix.activity.manage.PersonDetailActivity;
import com.AlvaTix.adapter.PersonnelmanagementAdapter;
import com.AlvaTix.bean.response.PeopleSelect;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AllUserParam;
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ConservationFragment extends BaseFragment {
    private ExRecyclerView mRv_conservation;
    /**
     * The list the adapter shows and the click handler indexes into; a successful response
     * replaces it with the server's list rather than editing it in place.
     */
    List<PeopleSelect.DataEntity> datalist = new ArrayList<>();
    /**
     * Sent as gid in the user query; stays 0 when the no-argument constructor is used and no saved
     * state exists.
     */
    private int type;


    @SuppressLint("ValidFragment")
    public ConservationFragment(int type) {
        this.type = type;
    }

    /**
     * Used when the system recreates the fragment: type comes back from the saved state.
     */
    public ConservationFragment() {
    }

    /**
     * Stores type under the same key that onCreate reads, so a recreated instance gets it back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    /**
     * Saved state is null on a first creation, and then type keeps the value the constructor set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_conservation;
    }

    /**
     * Loading and refresh are turned off on the recycler view, so it never asks for more data
     * itself; the click listener reads datalist when tapped, so it uses whichever list the latest
     * response installed.
     */
    @Override
    public void onProcessor(View view, Bundle bundle) {
        mRv_conservation = (ExRecyclerView) findView(view, R.id.rv_conservation);
        mPersonnelmanagementAdapter = new PersonnelmanagementAdapter(getContext());
        mRv_conservation.setAdapter(mPersonnelmanagementAdapter);
        mRv_conservation.setEnableLoading(false);
        mRv_conservation.setEnableRefresh(false);
        getSubordinate();

        mPersonnelmanagementAdapter.setItemClickListener((view1, position, extra) -> {
            Intent intent = new Intent(getContext(), PersonDetailActivity.class);
            intent.putExtra("id", datalist.get(position).getId());
            startActivity(intent);
        });
    }

    /**
     * Created in onProcessor and used by the response callbacks, so those callbacks rely on
     * onProcessor having run first.
     */
    PersonnelmanagementAdapter mPersonnelmanagementAdapter;

    /**
     * Shows the host's loading indicator and posts the query with queryScope 3 and the fragment's
     * type as gid. The response code decides the outcome: a success code with non-null data swaps
     * in the new list, a success code with null data keeps the old list, and any other code toasts
     * the server's message. The adapter is notified in every case.
     */
    private void getSubordinate() {
        ((BaseActivity) getActivity()).showLoading();

        AllUserParam allUserParam = new AllUserParam();
        allUserParam.setQueryScope(3);
        allUserParam.setGid(type);
        Log.e("----------", "-------------allUserParam" + jsonUtis.beanToJson(allUserParam));
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext())
                .post(Constant.URL.GETALLUSER, allUserParam, new HttpCallback<PeopleSelect>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String result) {

                        // If the fragment is no longer attached, getActivity returns null and the
                        // response is dropped.
                        BaseActivity host = (BaseActivity) getActivity();
                        if (host == null) {
                            return;
                        }
                        host.dismissLoading();
                        PeopleSelect peopleSelect = new Gson().fromJson(result, PeopleSelect.class);
                        Logger.json(result);
                        // The adapter is touched only inside runOnUiThread, which runs the block
                        // at once on the UI thread and posts it there from any other thread.
                        host.runOnUiThread(() -> {
                            if (peopleSelect.getCode() == Constant.SUCCESS_CODE) {
                                if (peopleSelect.getData() != null) {
                                    datalist = new ArrayList<>();
                                    datalist = peopleSelect.getData();
                                    mPersonnelmanagementAdapter.setData(datalist);
                                }
                            } else {
                                ToastUtils.toastLong(peopleSelect.getMsg());
                            }
                            mPersonnelmanagementAdapter.notifyDataSetChanged();
                        });

                    }

                    // Hides the loading indicator that getSubordinate showed.
                    @Override
                    public void dismiss() {
                        ((BaseActivity) getActivity()).dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(PeopleSelect peopleSelect) {

                    }

                });

    }

    /**
     * Posts the user id as a plain string to the same endpoint as getSubordinate and handles the
     * reply the same way, replacing datalist when a success code comes back with data.
     */
    private void deleteUser(int uid) {
        Log.e("----------", "---------userId" + uid);
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext())
                .post(Constant.URL.GETALLUSER, uid + "",
                        new HttpCallback<PeopleSelect>() {
                            @Override
                            public void onSuccess(AppCompatActivity activity, String tag, String result) {
                                mContext.dismissLoading();
                                PeopleSelect peopleSelect = new Gson().fromJson(result, PeopleSelect.class);
                                Logger.json(result);
                                getActivity().runOnUiThread(() -> {

                                    if (peopleSelect.getCode() == Constant.SUCCESS_CODE) {
                                        if (peopleSelect.getData() != null) {
                                            datalist = peopleSelect.getData();
                                            mPersonnelmanagementAdapter.setData(datalist);
                                        }
                                    } else {
                                        ToastUtils.toastLong(peopleSelect.getMsg());
                                    }
                                    mPersonnelmanagementAdapter.notifyDataSetChanged();
                                });

                            }

                            @Override
                            public void dismiss() {
                                mContext.dismissLoading();
                            }

                            @Override
                            public void onSuccessTrue(PeopleSelect peopleSelect) {

                            }

                        });

    }
}

/*
 * Lists stock records in a ListView, filtered by one of four operations picked from a dropdown, by
 * the goods type given to the constructor, and by an optional category id. getdata builds the
 * query and posts it; its callback, on the UI thread, refills adapterList and builds a fresh
 * adapter for the chosen operation. Picking a new operation, confirming a category in the dialog
 * that setUI opens after getCategorylist's response, or receiving an EventFreshApprove event all
 * rerun getdata with the current choices. The fragment registers with EventBus each time its view
 * is created and unregisters when that view is destroyed.
 */
package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.MaterialmanagementAdapter;
import com.AlvaTix.bean.CateGoryBean;
import com.AlvaTix.bean.EventFreshApprove;
import com.AlvaTix.bean.MaterialmanagementBean;
import com.AlvaTix.bean.TestBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.MaterialmanagementParam;
import com.AlvaTix.utils.jsonUtis;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ConsumablesFragment extends BaseFragment implements View.OnClickListener {
    ListView lv_consunbles;
    private TypeSelectorDialog typeSelectorDialog;
    private TextView tv_approval_select_item1;
    CateGoryBean cateGoryBean;
    /**
     * Id of the chosen category; it stays null until a category is confirmed, and null is sent as
     * an empty categoryId.
     */
    private Integer zhiwei;//类型id
    private List<String> item4List = new ArrayList<>();
    /**
     * Category names shown in the category dialog; the entry at index i matches the id in
     * zhiweiIds at index i.
     */
    private List<String> List = new ArrayList<>();
    private List<Integer> zhiweiIds = new ArrayList<>();

    /**
     * Shared list that the adapter reads; each response clears it before refilling it, so an empty
     * or failed reply leaves the list empty.
     */
    List<TestBean.DataBean.RecordsBean> adapterList = new ArrayList<>();
    /**
     * Index of the chosen operation, 0 to 3; the query type sent for it is this value plus one, so
     * index 2 sends 3.
     */
    private int item4Num = 0;
    /**
     * Index of the chosen category in List and zhiweiIds; it preselects that entry when the dialog
     * opens again.
     */
    private int leixinnum = 0;
    /**
     * Goods type sent with every query; it is restored from saved state in onCreate.
     */
    private int type;


    @SuppressLint("ValidFragment")
    public ConsumablesFragment(int type) {
        this.type = type;
    }

    /**
     * Used when the system recreates the fragment: type comes back from the saved state.
     */
    public ConsumablesFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_consumables;
    }

    @Override
    public void onDestroyView() {
        // This pairs with the register call in onProcessor, which runs for every new view;
        // without it, EventBus keeps the destroyed fragment and still delivers events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN and reloads with the current operation;
     * for example, item4Num 2 sends queryType 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventFreshApprove event) {
        getdata(item4Num + 1);
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        // Registered on every view creation. onDestroyView undoes it, so the next view's register
        // call does not find the fragment still registered, which EventBus rejects.
        EventBus.getDefault().register(this);  //订阅事件
        tv_approval_select_item1 = (TextView) view.findViewById(R.id.tv_approval_select_item1);
        //1材料入库、2材料出库、3材料申购、4材料申领
        item4List.clear();
        item4List.add("入库");
        item4List.add("出库");
        item4List.add("申购");
        item4List.add("申领");
        tv_approval_select_item1.setOnClickListener(this);
        // The first load uses query type 1, which matches the label at index 0 that is set just
        // below.
        getdata(1);
        tv_approval_select_item1.setText(item4List.get(0));
        lv_consunbles = (ListView) findView(view, R.id.lv_consunbles);
    }

    MaterialmanagementAdapter materialmanagementAdapter;

    private void getdata(int queryType) {


        MaterialmanagementParam.ConditionBean conditionBean = new MaterialmanagementParam.ConditionBean();
        if (zhiwei == null) {
            conditionBean.setCategoryId("");
        } else {
            conditionBean.setCategoryId("" + zhiwei);
        }

        conditionBean.setGoodsType(type);
        conditionBean.setQueryType(queryType);

        MaterialmanagementParam materialmanagementParam = new MaterialmanagementParam(conditionBean, 10);
        Log.e("-----------", "--------------------materialmanagementParam" + jsonUtis.beanToJson(materialmanagementParam));
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext())
                .post(Constant.URL.STOCK_GETLIST, materialmanagementParam, new HttpCallback<MaterialmanagementBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String result) throws JSONException {
                        // The code is read with JSONObject first; a reply that is not valid JSON
                        // throws a JSONException out of onSuccess, which declares it.
                        JSONObject jsonObject = new JSONObject(result);
                        Log.e("---------------", "-----------------result" + result);

                        // Captured once, so all UI work is skipped when the fragment has been
                        // detached.
                        final Activity host = getActivity();
                        if (host == null) {
                            return;
                        }
                        host.runOnUiThread(() -> {
                            if (jsonObject.optInt("code") == Constant.SUCCESS_CODE) {
                                Gson gson = new Gson();
                                TestBean testBean = gson.fromJson(result, TestBean.class);
                                Logger.json(result);
                                adapterList.clear();
                                // Gson checks the code again, and getData() is used without a null
                                // check, so a success reply must carry a data object.
                                if (testBean.getCode() == Constant.SUCCESS_CODE) {

                                    // An empty records list shows the server's message instead of
                                    // data.
                                    if (testBean.getData().getRecords().size() != 0) {
                                        adapterList.addAll(testBean.getData().getRecords());
                                    } else {
                                        ToastUtils.toastShort(testBean.getMsg());
                                    }

                                    // Records are retagged for the adapter by operation: query
                                    // type 3 sets type 8 on each record, type 4 sets type 2, and
                                    // types 1 and 2 keep what the server sent.
                                    for (int i = 0; i < adapterList.size(); i++) {
                                        if (queryType == 3) {
                                            adapterList.get(i).setType(8);
                                        } else if (queryType == 4) {
                                            adapterList.get(i).setType(2);
                                        }
                                    }

                                    // A new adapter is built on each success because the query
                                    // type is fixed when the adapter is constructed.
                                    materialmanagementAdapter = new MaterialmanagementAdapter(mContext, adapterList, queryType);
                                    Log.e("---------------------", "--------------------item4Numitem4Num" + queryType);
                                    lv_consunbles.setAdapter(materialmanagementAdapter);

                                }
                                if (materialmanagementAdapter != null) {
                                    materialmanagementAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // Any code other than success clears the list and toasts the
                                // server's msg field.
                                String errorMsg = jsonObject.optString("msg");

                                host.runOnUiThread(() -> {
                                    adapterList.clear();
                                    ToastUtils.toastShort(errorMsg);
                                    if (materialmanagementAdapter != null) {
                                        materialmanagementAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                            if (materialmanagementAdapter != null) {
                                materialmanagementAdapter.notifyDataSetChanged();
                            }
                        });

                    }


                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void onSuccessTrue(MaterialmanagementBean materialmanagementBean) {

                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_approval_select_item1:
                // The dialog opens with the current operation preselected.
                typeSelectorDialog = new TypeSelectorDialog(getActivity(), item4List, item4Num);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                // The lambda parameter shadows the field, so the chosen index is copied into the
                // field before it is used; picking index 3 shows the fourth label and queries type
                // 4.
                typeSelectorDialog.setDialogTypeSelectorListener(item4Num -> {
                    typeSelectorDialog.dismiss();
                    this.item4Num = item4Num;
                    tv_approval_select_item1.setText(item4List.get(ConsumablesFragment.this.item4Num));
                    getdata(ConsumablesFragment.this.item4Num + 1);

                });

                break;


        }
    }

    /**
     * Posts an empty body to fetch the category list. On a success code it keeps the parsed result
     * in cateGoryBean and, if the asset type list is not empty, opens the category dialog on the
     * UI thread.
     */
    private void getCategorylist() {
        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext())
                .post(Constant.URL.GET_CATEGORT_LIST, "", new HttpCallback<CateGoryBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String result) throws JSONException {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.optInt("code") == Constant.SUCCESS_CODE) {
                            Gson gson = new Gson();
                            cateGoryBean = gson.fromJson(result, CateGoryBean.class);
                            Logger.json(result);

                            getActivity().runOnUiThread(() -> {
                                if (cateGoryBean.getData().getAssetsTypeList().size() != 0) {
                                    setUI();
                                }


                            });
                        }
                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void onSuccessTrue(CateGoryBean cateGoryBean) {

                    }
                });
    }

    /**
     * Rebuilds the parallel name and id lists from cateGoryBean, then shows them in a dialog.
     * Confirming stores the chosen index, maps it to its id, and reloads with the current
     * operation. For example, names [A, B] with ids [5, 9] and a pick of index 1 give zhiwei 9,
     * which is sent as categoryId "9".
     */
    final void setUI() {

        // Emptied first so that repeated calls do not add the same names again.
        if (List.size() != 0) {
            List.clear();
        }
        zhiweiIds.clear();
        for (int i = 0; i < cateGoryBean.getData().getAssetsTypeList().size(); i++) {
            List.add(cateGoryBean.getData().getAssetsTypeList().get(i).getCategoryName());
            zhiweiIds.add(Integer.valueOf(cateGoryBean.getData().getAssetsTypeList().get(i).getId()));
        }
        TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(getActivity(), List, leixinnum);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
            @Override
            public void clickConfirm(int type) {
                Log.e("-----------", "---------------leixinnum" + leixinnum);
                Log.e("-----------", "---------------type" + leixinnum);

                // The index must be stored before the lookup, because zhiwei is read from
                // zhiweiIds at leixinnum.
                leixinnum = type;
                zhiwei = zhiweiIds.get(leixinnum);

                getdata(item4Num + 1);
                typeSelectorDialog.dismiss();
                Log.e("------------", "---------------zhiwei" + String.valueOf(zhiwei));

            }
        });
    }
}

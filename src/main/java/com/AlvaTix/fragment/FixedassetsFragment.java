/*
 * Shows a stock list for one goods type, filtered by one of four operation labels and, once one is
 * picked, by a category id from a list the server supplies. onProcessor registers with EventBus,
 * fills the labels and loads the first list. Picking a label, picking a category, or an
 * EventFreshApprove event each call getdata again, with queryType set to the chosen label index
 * plus one. getdata posts the filter to the stock list endpoint and rebuilds the adapter on the UI
 * thread for every response. getCategorylist fetches the categories, and setUI turns them into
 * name and id lists at the same positions for the picker.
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A second constructor takes the type, which lint flags; type is sent as goodsType
 * on every list request.
 */
@SuppressLint("ValidFragment")
public class FixedassetsFragment extends BaseFragment implements View.OnClickListener {
    ListView lv_fixedassets;
    MaterialmanagementAdapter materialmanagementAdapter;
    private TextView tv_approval_select_item1;
    private TextView tv_approval_select_item2;
    private TypeSelectorDialog typeSelectorDialog;
    /**
     * The four operation labels; a label's index plus one is the queryType sent to the server, so
     * index 0 sends 1 and index 3 sends 4.
     */
    private List<String> item4List = new ArrayList<>();
    /**
     * Category names shown in the category picker, kept at the same positions as zhiweiIds so a
     * chosen position gives the matching id.
     */
    private List<String> List = new ArrayList<>();
    //入库 0. 出库1 申购2.申领3
    private int item4Num = 0;
    private int type;
    /**
     * Last successful category response; setUI reads it, so it must be set before setUI runs.
     */
    CateGoryBean cateGoryBean;
    private List<Integer> zhiweiIds = new ArrayList<>();//物品类型id
    /**
     * Selected category id; it stays null until a category is confirmed, and while null getdata
     * sends an empty categoryId.
     */
    private Integer zhiwei;
    /**
     * Passed as the preselected position each time the category picker opens.
     */
    private int leixinnum = 0;//类型的标号（默认第一个）

    @SuppressLint("ValidFragment")
    public FixedassetsFragment(int type) {
        this.type = type;
    }

    /**
     * Used when the system recreates the fragment: type comes back from the saved state.
     */
    public FixedassetsFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate.
        outState.putInt("type", type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance has no saved state, so type keeps the value given to the constructor.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }

    /**
     * Shared backing list for the adapter; each response clears and refills this same list on the
     * UI thread.
     */
    List<TestBean.DataBean.RecordsBean> adapterList = new ArrayList<>();

    /**
     * Runs on the main thread and reloads with the current label and category whenever an
     * EventFreshApprove is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventFreshApprove event) {
        getdata(item4Num + 1);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onProcessor, so a rebuilt view does not register twice
        // and a destroyed view stops getting events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tv_approval_select_item1 = (TextView) view.findViewById(R.id.tv_approval_select_item1);
        tv_approval_select_item2 = (TextView) view.findViewById(R.id.tv_approval_select_item2);
        // Cleared first so that running onProcessor again does not append the labels a second
        // time.
        item4List.clear();
        item4List.add("入库");
        item4List.add("出库");
        item4List.add("申购");
        item4List.add("申领");
        tv_approval_select_item1.setOnClickListener(this);
        tv_approval_select_item2.setOnClickListener(this);
        // The first load uses queryType 1, matching item4Num 0 and the first label shown below.
        getdata(1);
        tv_approval_select_item1.setText(item4List.get(0));
        tv_approval_select_item2.setText("物品类型");
        lv_fixedassets = (ListView) findView(view, R.id.lv_fixedassets);
    }

    private void getdata(final int queryType) {
        MaterialmanagementParam.ConditionBean bean = new MaterialmanagementParam.ConditionBean();
        // With no category chosen, categoryId is sent empty; otherwise the Integer id is sent as
        // its decimal text, e.g. 12 becomes "12".
        if (zhiwei == null) {
            bean.setCategoryId("");
        } else {
            bean.setCategoryId(zhiwei + "");
        }
        bean.setGoodsType(type);
        bean.setQueryType(queryType);
        MaterialmanagementParam materialmanagementParam = new MaterialmanagementParam(bean, 10);
        HttpRequster httpRequster = new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext());
        httpRequster.post(Constant.URL.STOCK_GETLIST, materialmanagementParam,
                new HttpCallback<MaterialmanagementBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String json) {
                        Gson gson = new Gson();
                        // The response is parsed here by hand into TestBean; the typed
                        // onSuccessTrue callback below is left empty.
                        TestBean materialmanagementBean = gson.fromJson(json, TestBean.class);
                        if (materialmanagementBean.getData() != null) {
                            Log.e("------------------", "------------------materialmanagementBeanppppppppppppppppp" + materialmanagementBean.getData().getSize());
                        }
                        // The response can arrive after the fragment has detached; with no host
                        // activity there is no thread to post to, so the result is dropped.
                        final Activity host = getActivity();
                        if (host == null) {
                            return;
                        }
                        host.runOnUiThread(() -> {
                            // Cleared before the code check, so a failed response shows an empty
                            // list and the server message.
                            adapterList.clear();
                            if (materialmanagementBean.getCode() == Constant.SUCCESS_CODE) {
                                if (materialmanagementBean.getData().getRecords() != null) {
                                    adapterList.addAll(materialmanagementBean.getData().getRecords());
                                }
                            } else {
                                ToastUtils.toastShort(materialmanagementBean.getMsg());
                            }
                            //遍历集合时加上type，adapter用它区分条目
                            for (int i = 0; i < adapterList.size(); i++) {
                                // queryType 3 tags each record with 8 and queryType 4 tags each
                                // with 2; for queryType 1 and 2 the records keep the type they
                                // were parsed with.
                                if (queryType == 3) {
                                    adapterList.get(i).setType(8);
                                } else {
                                    if (queryType == 4) {
                                        adapterList.get(i).setType(2);
                                    }
                                }
                            }
                            // A new adapter is built for each response and given the same
                            // queryType that the records were tagged with.
                            materialmanagementAdapter = new MaterialmanagementAdapter(mContext, adapterList, queryType);
                            Log.e("---------------------", "--------------------item4Numitem4Num" + queryType);
                            lv_fixedassets.setAdapter(materialmanagementAdapter);
                            materialmanagementAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onSuccessTrue(MaterialmanagementBean materialmanagementBean) {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_fixedassets;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_approval_select_item1:
                // Opens the label picker at the current index; on confirm it stores the new index,
                // shows that label and reloads with index plus one, e.g. index 2 sends queryType
                // 3.
                typeSelectorDialog = new TypeSelectorDialog(getActivity(), item4List, item4Num);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                typeSelectorDialog.setDialogTypeSelectorListener(item4Num -> {
                    typeSelectorDialog.dismiss();
                    this.item4Num = item4Num;
                    tv_approval_select_item1.setText(item4List.get(this.item4Num));
                    getdata(this.item4Num + 1);
                });
                break;
            case R.id.tv_approval_select_item2:
                // The category list is fetched again on every tap.
                getCategorylist();
                break;
            default:
                break;
        }
    }

    private void getCategorylist() {
        HttpRequster httpRequster = new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext());
        // Posts an empty body; only a success code is handled, and any other code has no visible
        // effect.
        httpRequster.post(Constant.URL.GET_CATEGORT_LIST, "",
                new HttpCallback<CateGoryBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String json) throws JSONException {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.optInt("code");
                        if (code == Constant.SUCCESS_CODE) {
                            Gson gson = new Gson();
                            cateGoryBean = gson.fromJson(json, CateGoryBean.class);
                            Logger.json(json);
                            getActivity().runOnUiThread(() -> {
                                // An empty category list opens no picker.
                                if (cateGoryBean.getData().getAssetsTypeList().size() != 0) {
                                    setUI();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccessTrue(CateGoryBean cateGoryBean) {

                    }

                    @Override
                    public void dismiss() {
                    }
                });
    }

    final void setUI() {
        // Names and ids are cleared together so their positions stay matched when the picker is
        // rebuilt.
        if (List.size() != 0) {
            List.clear();
            zhiweiIds.clear();
        }
        for (int i = 0; i < cateGoryBean.getData().getAssetsTypeList().size(); i++) {
            List.add(cateGoryBean.getData().getAssetsTypeList().get(i).getCategoryName());
            // Ids are added in the same order as the names, so position i in both lists describes
            // one category.
            zhiweiIds.add(Integer.valueOf(cateGoryBean.getData().getAssetsTypeList().get(i).getId()));
        }
        TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(getActivity(), List, leixinnum);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener(zhiweinum -> {
            typeSelectorDialog.dismiss();
            Log.e("------------", "---------------typeNum" + List.get(item4Num));
        });
        typeSelectorDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
            @Override
            public void clickConfirm(int num) {
                typeSelectorDialog.dismiss();
                // Stored so the next picker opens at this position.
                leixinnum = num;
                tv_approval_select_item2.setText(List.get(leixinnum));
                //作为参数传给接口
                zhiwei = zhiweiIds.get(leixinnum);
                getdata(item4Num + 1);
                Log.e("------------", "---------------zhiwei" + String.valueOf(zhiwei));
            }
        });
    }
}

package com.AlvaTix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.TwoLookAdapter;
import com.AlvaTix.bean.response.FiveLookKitcen;
import com.AlvaTix.dialog.ShuttleBabyDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.param.AddPatroKitchenParam;
import com.AlvaTix.param.PatrolClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Second patrol page. It uses patrol type and patrol time 2, and it also has a general item with
 * its own pass and fail buttons.
 */
public class TwoLookFragment extends BaseFragment {

    private ListView mLv_fragment_two;
    TextView mTv_fragment_two_title;
    TextView mTv_fragment_two_time;
    TextView mTv_fragment_two_address;
    /**
     * The general-item views are filled and their buttons wired in TwoLookFragment$1 after each
     * successful load.
     */
    TextView mTv_fragment_two_title_name;
    TextView mTv_fragment_two_item1;
    TextView mTv_fragment_two_item2;
    TextView mTv_fragment_two_item3;
    TextView mTv_fragment_two_health;
    TextView mTv_fragment_two_quality;
    TextView mTv_fragment_two_moderate;
    List<FiveLookKitcen.DataEntity.ItemListEntity> adapterList = new ArrayList<>();
    TwoLookAdapter mTwoLookAdapter;

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {
        // Views are found through the host activity, so these ids must be unique in its hierarchy.
        mTv_fragment_two_title = (TextView) mContext.findViewById(R.id.tv_fragment_two_title);
        mTv_fragment_two_time = (TextView) mContext.findViewById(R.id.tv_fragment_two_time);
        mTv_fragment_two_address = (TextView) mContext.findViewById(R.id.tv_fragment_two_address);
        mTv_fragment_two_title_name = (TextView) mContext.findViewById(R.id.tv_fragment_two_title_name);
        mTv_fragment_two_item1 = (TextView) mContext.findViewById(R.id.tv_fragment_two_item1);
        mTv_fragment_two_item2 = (TextView) mContext.findViewById(R.id.tv_fragment_two_item2);
        mTv_fragment_two_item3 = (TextView) mContext.findViewById(R.id.tv_fragment_two_item3);
        mTv_fragment_two_health = (TextView) mContext.findViewById(R.id.tv_fragment_two_health);
        mTv_fragment_two_quality = (TextView) mContext.findViewById(R.id.tv_fragment_two_quality);
        mTv_fragment_two_moderate = (TextView) mContext.findViewById(R.id.tv_fragment_two_moderate);
        mLv_fragment_two = (ListView) mContext.findViewById(R.id.lv_fragment_two);
        // The list callback refills adapterList in place and then notifies, so this list instance
        // must be kept.
        mTwoLookAdapter = new TwoLookAdapter(mContext, adapterList);
        mLv_fragment_two.setAdapter(mTwoLookAdapter);
        getSolicitudeList();

        // 合格直接提交，不合格先填写原因再提交
        mTwoLookAdapter.setTwoLookAdapterClickListener((itemId, status) -> {
            // Status 1 is sent as a pass immediately. Any other value asks for a reason and sends
            // status 2.
            if (status == 1) {
                AddPatroKitchenParam param = new AddPatroKitchenParam();
                param.setItemId(itemId);
                // Patrol time 2 pairs with the patrol type 2 that getSolicitudeList requests.
                // ThreeLookFragment uses 3 for both.
                param.setPatrolTime(2);
                param.setStatus(1);
                patrolKitchen(param);
            } else {
                ShuttleBabyDialog dialog = new ShuttleBabyDialog(mContext);
                // Touching outside does not close the dialog, so a fail is only sent through its
                // listener.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setShuttleBabyDialogClickListener(reason -> {
                    dialog.dismiss();
                    AddPatroKitchenParam param1 = new AddPatroKitchenParam();
                    param1.setItemId(itemId);
                    param1.setPatrolTime(2);
                    param1.setStatus(2);
                    param1.setReason(reason);
                    patrolKitchen(param1);
                });
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_look_two;
    }

    /**
     * 获取值班列表
     */
    final void getSolicitudeList() {
        // The callback's dismiss() hides this spinner.
        mContext.showLoading();

        PatrolClass pc = new PatrolClass();
        pc.setPatrolType(2);
        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.PATROL_KITCEN, pc, new TwoLookFragment$1(this));
    }

    /**
     * 餐厅 值班提交接口
     */
    final void patrolKitchen(AddPatroKitchenParam param) {
        mContext.showLoading();
        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        // A success response makes the callback reload the list.
        httpRequster.post(Constant.URL.PATROL_KITCEN_ADD, param, new TwoLookFragment$2(this));
    }
}

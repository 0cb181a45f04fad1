/*
 * Shows one day's dishes from the NowWeekBean passed under the "nowWeekBean" argument. It copies
 * the bean's week list and shows an advice line built from the first entry's proposal, or "暂无"
 * when there is none. It drops entries whose dish name is "暂未添加" and binds the rest to a
 * RecyclerView. When nothing is left, the adapter is given null data and the advice line is
 * hidden.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;

import com.AlvaTix.R;
import com.AlvaTix.adapter.FoodListRVAdapter;
import com.AlvaTix.bean.response.FoodListBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FoodListFragment extends BaseFragment {

    private RecyclerView mRv_food_list;
    private TextView tv_yyjy;
    /**
     * 这周的早中晚加餐等饭品
     */
    private List<FoodListBean.DataBean.NowWeekBean.WeekListBean> weekList = new ArrayList<>();

    private FoodListBean.DataBean.NowWeekBean nowWeekBean;

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {
        nowWeekBean = (FoodListBean.DataBean.NowWeekBean) getArguments().getSerializable("nowWeekBean");

        mRv_food_list = (RecyclerView) findView(rootView, R.id.rv_food_list);
        tv_yyjy = (TextView) findView(rootView, R.id.tv_yyjy);
        if (nowWeekBean!=null &&nowWeekBean.getWeekList()!=null)
            weekList.addAll(nowWeekBean.getWeekList());

        // A null bean, a null list or an empty list (through get(0)) throws here, and the catch
        // falls back to the "暂无" text.
        try {
            tv_yyjy.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(nowWeekBean.getWeekList().get(0).getProposal())){
                tv_yyjy.setText("营养建议: "+nowWeekBean.getWeekList().get(0).getProposal());
            }else {
                tv_yyjy.setText("营养建议: "+"暂无");
            }
        }catch (Exception e){
            tv_yyjy.setText("营养建议: "+"暂无");
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Only entries with a real dish name end up here; this is what the adapter shows.
        List<FoodListBean.DataBean.NowWeekBean.WeekListBean> datalist = new ArrayList<>();



            if (weekList != null && weekList.size() > 0) {

                for (int i = 0; i < weekList.size(); i++) {

                    // getDishName() is called on every entry; for example, from entries named A,
                    // "暂未添加" and B, only A and B are kept.
                    if (!weekList.get(i).getDishName().equals("暂未添加")) {
                        datalist.add(weekList.get(i));
                    }

                }

            }



        FoodListRVAdapter foodListRVAdapter = new FoodListRVAdapter(R.layout.item_food_list, datalist);


        mRv_food_list.setLayoutManager(layoutManager);
        mRv_food_list.setAdapter(foodListRVAdapter);
        // An empty result, as with the placeholder beans from FoodListActivity, clears the adapter
        // and hides the advice line made visible above.
        if (datalist.size() == 0) {
            foodListRVAdapter.setNewData(null);
            tv_yyjy.setVisibility(View.GONE);
        }
    }



    @Override
    public int setContentView() {
        return R.layout.fragment_food_list;
    }
}

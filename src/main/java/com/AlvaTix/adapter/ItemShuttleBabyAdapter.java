/*
 * Lists the children on a shuttle trip with avatar, name, sex and age, and adds up to four status
 * labels per row. The school_type fixed at construction picks the phase: 0 uses the boarding
 * status and boarding texts, and 1 uses the alighting status and alighting texts. Status 0 offers
 * both action labels, status 1 shows the not-done and done labels, and status 2 shows only the
 * recorded reason. Taps on the first two labels go to the listener set through
 * setBusBabyAddClicklistener, with the baby id, the phase and a label code.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.BusBabyDetails;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class ItemShuttleBabyAdapter extends BaseAdapter {

    private Context context;
    private List<BusBabyDetails.DataEntity.BabyListEntity> babyList;
    /**
     * Phase selector: 0 means boarding and 1 means alighting. Any other value leaves all four
     * labels as they were.
     */
    private int school_type;

    public ItemShuttleBabyAdapter(Context context, int school_type, List<BusBabyDetails.DataEntity.BabyListEntity> babyList) {
        this.school_type = school_type;
        this.context = context;
        this.babyList = babyList;
    }

    @Override
    public int getCount() {
        return babyList == null ? 0 : babyList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusBabyDetails.DataEntity.BabyListEntity bean = babyList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_item_shuttle_details, parent);
        //设置头像
        GlideUtils.loadImage(bean.getAvatar(), context, cvh.getIv(R.id.iv_shuttle_baby_details));
        cvh.getTv(R.id.tv_shuttle_baby_details_name).setText(bean.getBabyName());
        //设置性别
        if (bean.getSex() == 1) {
            cvh.getTv(R.id.tv_shuttle_baby_details_sex).setText("男");
        } else {
            cvh.getTv(R.id.tv_shuttle_baby_details_sex).setText("女");
        }

        // The empty-string concatenation turns the age into text before it reaches setText,
        // whatever type the getter returns.
        cvh.getTv(R.id.tv_shuttle_baby_details_age).setText(bean.getAge()+"");
        TextView item1 = cvh.getTv(R.id.tv_shuttle_baby_details_item1);
        TextView item2 = cvh.getTv(R.id.tv_shuttle_baby_details_item2);
        TextView item3 = cvh.getTv(R.id.tv_shuttle_baby_details_item3);
        TextView item4 = cvh.getTv(R.id.tv_shuttle_baby_details_item4);
        // Each handled status sets the visibility of all four labels, so nothing carries over from
        // an earlier row. For example, school_type 1 with downStatus 2 hides labels 1 to 3 and
        // shows label 4 holding getDownReason. A status outside 0 to 2 changes nothing.
        switch (school_type){
            case 0:
                switch (bean.getUpStatus()){
                    case 0:
                        item1.setVisibility(View.VISIBLE);
                        item1.setText("已上车");
                        item2.setVisibility(View.VISIBLE);
                        item2.setText("未上车");
                        item3.setVisibility(View.GONE);
                        item4.setVisibility(View.GONE);
                        break;
                    case 1:
                        item1.setVisibility(View.GONE);
                        item2.setVisibility(View.VISIBLE);
                        item2.setText("未上车");
                        item3.setVisibility(View.VISIBLE);
                        item3.setText("已上车");
                        item4.setVisibility(View.GONE);
                        break;
                    case 2:
                        item1.setVisibility(View.GONE);
                        item2.setVisibility(View.GONE);
                        item3.setVisibility(View.GONE);
                        item4.setVisibility(View.VISIBLE);
                        item4.setText(bean.getUpReason());
                        break;
                }
                break;
            case 1:
                switch (bean.getDownStatus()){
                    case 0:
                        item1.setVisibility(View.VISIBLE);
                        item1.setText("已下车");
                        item2.setVisibility(View.VISIBLE);
                        item2.setText("未下车");
                        item3.setVisibility(View.GONE);
                        item4.setVisibility(View.GONE);
                        break;
                    case 1:
                        item1.setVisibility(View.GONE);
                        item2.setVisibility(View.VISIBLE);
                        item2.setText("未下车");
                        item3.setVisibility(View.VISIBLE);
                        item3.setText("已下车");
                        item4.setVisibility(View.GONE);
                        break;
                    case 2:
                        item1.setVisibility(View.GONE);
                        item2.setVisibility(View.GONE);
                        item3.setVisibility(View.GONE);
                        item4.setVisibility(View.VISIBLE);
                        item4.setText(bean.getDownReason());
                        break;
                }
                break;
        }

        // The listener field is read when the tap happens, not when the row is bound. A listener
        // set after the rows are drawn still receives taps, and a tap does nothing while the field
        // is null. Label 1 reports code 1, and labels 3 and 4 get no click handler here.
        item1.setOnClickListener(v -> {
            if (mBusBabyAddClicklistener != null) {
                mBusBabyAddClicklistener.addBusClickListener(bean.getBabyId(), school_type, 1);
            }
        });

        // Label 2 reports code 2 for the same child and phase.
        item2.setOnClickListener(v -> {
            if (mBusBabyAddClicklistener != null) {
                mBusBabyAddClicklistener.addBusClickListener(bean.getBabyId(), school_type, 2);
            }
        });
        return cvh.convertView;
    }

    /**
     * One listener is shared by every row. Each call to the setter replaces it, and null is
     * accepted.
     */
    private BusBabyAddClicklistener mBusBabyAddClicklistener;

    public void setBusBabyAddClicklistener(BusBabyAddClicklistener busBabyAddClicklistener) {
        mBusBabyAddClicklistener = busBabyAddClicklistener;
    }

    public interface BusBabyAddClicklistener {
        /**
         * id comes from getBabyId, school_type is the adapter's phase, and status is 1 for the
         * first label or 2 for the second.
         */
        void addBusClickListener(long id, int school_type, int status);
    }
}

/*
 * Lists the members of an interest class in a ListView, with avatar, name, sex and age, and an
 * attendance label. Every row's attendance label forwards taps with the baby id to a listener that
 * the caller sets. The attendance code decides the label text, colour, background and
 * focusability.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.InterestPeopleList;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class InterestClassPeopleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; a null list gives zero rows.
     */
    private List<InterestPeopleList.DataEntity.RecordsEntity> records;

    private InterestClassAdapterListener mInterestClassAdapterListener;

    public InterestClassPeopleAdapter(Context context, List<InterestPeopleList.DataEntity.RecordsEntity> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // Null-safe count; getView is only called for positions below it.
        return records == null ? 0 : records.size();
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
        final InterestPeopleList.DataEntity.RecordsEntity recordsEntity = records.get(position);
        CommonViewHolder viewHolder = CommonViewHolder.createCVH(convertView, R.layout.item_interest_people, parent);
        GlideUtils.loadImage(recordsEntity.getAvatar(), context, viewHolder.getIv(R.id.iv_interest_people_head));
        // Codes 1 and 2 add a trailing space and 0 does not. Sex 2 with age 5 shows "女 5岁", and
        // sex 0 with age 5 shows "未知5岁". An unknown code leaves sex empty, so the text reads "5岁".
        String sex = "";
        switch (recordsEntity.getSex()) {
            case 0:
                sex = "未知";
                break;
            case 1:
                sex = "男 ";
                break;
            case 2:
                sex = "女 ";
                break;
        }
        // String concatenation turns a null name into the text "null" instead of throwing.
        viewHolder.getTv(R.id.tv_interest_people_name).setText("" + recordsEntity.getBabyName());
        viewHolder.getTv(R.id.tv_interest_people_age).setText("" + sex + recordsEntity.getAge() + "岁");

        // Status 1 (present) is not focusable and shows white text on dark green. Status 2
        // (absent) is focusable and grey. Status 3 (leave) is focusable and grey as well. Other
        // values change nothing.
        if (recordsEntity.getAttnStatus() == 1) {//考勤状态
            viewHolder.getTv(R.id.tv_interest_people_stauts).setText("出勤");
            viewHolder.getTv(R.id.tv_interest_people_stauts).setFocusable(false);
            viewHolder.getTv(R.id.tv_interest_people_stauts).setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.getTv(R.id.tv_interest_people_stauts).setBackground(context.getResources().getDrawable(R.drawable.shape_dark_green));
        } else if (recordsEntity.getAttnStatus() == 2) {//考勤状态
            viewHolder.getTv(R.id.tv_interest_people_stauts).setText("缺勤");
            viewHolder.getTv(R.id.tv_interest_people_stauts).setFocusable(true);
            viewHolder.getTv(R.id.tv_interest_people_stauts).setTextColor(context.getResources().getColor(R.color.color_999));
            viewHolder.getTv(R.id.tv_interest_people_stauts).setBackground(context.getResources().getDrawable(R.drawable.shap_apply_approve_normal));
        } else if (recordsEntity.getAttnStatus() == 3) {//考勤状态
            viewHolder.getTv(R.id.tv_interest_people_stauts).setText("请假");
            viewHolder.getTv(R.id.tv_interest_people_stauts).setFocusable(true);
            viewHolder.getTv(R.id.tv_interest_people_stauts).setTextColor(context.getResources().getColor(R.color.color_999));
            viewHolder.getTv(R.id.tv_interest_people_stauts).setBackground(context.getResources().getDrawable(R.drawable.shap_apply_approve_normal));
        }

        // The handler is attached whatever the attendance status, and making the label unfocusable
        // does not stop clicks, so present rows report taps too.
        viewHolder.getTv(R.id.tv_interest_people_stauts).setOnClickListener(v -> {
            if (mInterestClassAdapterListener != null)
                mInterestClassAdapterListener.clickClassPeople(recordsEntity.getBabyId());
        });
        return viewHolder.convertView;
    }

    public interface InterestClassAdapterListener {
        /**
         * Gets the baby id of the tapped member, not the row position.
         */
        void clickClassPeople(int id);
    }

    public void setInterestClassAdapterListener(InterestClassAdapterListener mInterestClassAdapterListener) {
        this.mInterestClassAdapterListener = mInterestClassAdapterListener;
    }
}

/*
 * Shows interest-class members with attendance in a RecyclerView through BaseQuickAdapter. The
 * library inflates the member row layout and calls convert for each record. Rows already marked
 * present, absent or on leave show a fixed label. Any other status shows a confirm-attendance
 * button, and only that button reports the baby id and row position to the listener.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.InterestPeopleList;
import com.AlvaTix.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InterestingClassPeopleAdapter extends BaseQuickAdapter<InterestPeopleList.DataEntity.RecordsEntity, BaseViewHolder> {

    /**
     * Taps on the confirm button are ignored while this is null.
     */
    private InterestClassAdapterListener mInterestClassAdapterListener;

    /**
     * The layout is fixed here; the data list is passed to the library unchanged.
     */
    public InterestingClassPeopleAdapter(@Nullable List<InterestPeopleList.DataEntity.RecordsEntity> data) {
        super(R.layout.item_interest_people, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder viewHolder, InterestPeopleList.DataEntity.RecordsEntity recordsEntity) {
        GlideUtils.loadImage(recordsEntity.getAvatar(), mContext, (ImageView) viewHolder.getView(R.id.iv_interest_people_head));
        // Same mapping as the ListView member adapter: sex 1 with age 4 gives "男 4岁", and sex 0
        // gives "未知4岁" with no space.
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
        viewHolder.setText(R.id.tv_interest_people_name, "" + recordsEntity.getBabyName());
        viewHolder.setText(R.id.tv_interest_people_age, "" + sex + recordsEntity.getAge() + "岁");

        // Statuses 1 to 3 are fixed labels. Anything else, including 0, shows the
        // confirm-attendance button.
        // A bound row starts with no handler on the label, and the label passes taps to the row.
        viewHolder.getView(R.id.tv_interest_people_stauts).setOnClickListener(null);
        viewHolder.getView(R.id.tv_interest_people_stauts).setClickable(false);
        // Present reads as already attended, in white on dark green, and is not focusable.
        if (recordsEntity.getAttnStatus() == 1) {//考勤状态
            viewHolder.setText(R.id.tv_interest_people_stauts, "已经出勤");
            viewHolder.getView(R.id.tv_interest_people_stauts).setFocusable(false);
            ((TextView)viewHolder.getView(R.id.tv_interest_people_stauts)) .setTextColor(mContext.getResources().getColor(R.color.white));
            ((TextView)viewHolder.getView(R.id.tv_interest_people_stauts)).setBackground(mContext.getResources().getDrawable(R.drawable.shape_dark_green));
        } else if (recordsEntity.getAttnStatus() == 2) {//考勤状态
            viewHolder.setText(R.id.tv_interest_people_stauts, "缺勤");
            viewHolder.getView(R.id.tv_interest_people_stauts).setFocusable(true);
            ((TextView)viewHolder.getView(R.id.tv_interest_people_stauts)) .setTextColor(mContext.getResources().getColor(R.color.color_999));
            ((TextView)viewHolder.getView(R.id.tv_interest_people_stauts)).setBackground(mContext.getResources().getDrawable(R.drawable.shap_apply_approve_normal));
        } else if (recordsEntity.getAttnStatus() == 3) {//考勤状态
            viewHolder.setText(R.id.tv_interest_people_stauts, "请假");
            viewHolder.getView(R.id.tv_interest_people_stauts).setFocusable(true);
            ((TextView)viewHolder.getView(R.id.tv_interest_people_stauts)) .setTextColor(mContext.getResources().getColor(R.color.color_999));
            ((TextView)viewHolder.getView(R.id.tv_interest_people_stauts)).setBackground(mContext.getResources().getDrawable(R.drawable.shap_apply_approve_normal));
        }else {//考勤状态
            // The fallback looks like the present style but reads confirm attendance, and it is
            // the only branch that attaches a handler.
            viewHolder.setText(R.id.tv_interest_people_stauts,  "确认出勤");
            viewHolder.getView(R.id.tv_interest_people_stauts).setFocusable(false);
            ((TextView)viewHolder.getView(R.id.tv_interest_people_stauts)) .setTextColor(mContext.getResources().getColor(R.color.white));
            ((TextView)viewHolder.getView(R.id.tv_interest_people_stauts)).setBackground(mContext.getResources().getDrawable(R.drawable.shape_dark_green));
            // The position is read from the holder at tap time, not at bind time, so it follows
            // the row if items move after binding.
            viewHolder.getView(R.id.tv_interest_people_stauts).setOnClickListener(v -> {
                if (mInterestClassAdapterListener != null)
                    mInterestClassAdapterListener.clickClassPeople(recordsEntity.getBabyId(),viewHolder.getPosition());
            });
        }

    }

    public interface InterestClassAdapterListener {
        /**
         * Gets the baby id and the holder's position, so the caller can update that record and
         * refresh the single row.
         */
        void clickClassPeople(int id,int position);
    }

    /**
     * Can be set at any time; each tap reads the current value.
     */
    public void setInterestClassAdapterListener(InterestClassAdapterListener mInterestClassAdapterListener) {
        this.mInterestClassAdapterListener = mInterestClassAdapterListener;
    }
}

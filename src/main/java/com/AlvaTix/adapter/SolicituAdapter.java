/*
 * Binds each care follow-up record to a card. The card shows a title built from the child's name
 * and the parent's relationship, the family contact details, the class and a label for the leave
 * type. It also shows the illness, the doctor's care note, the return-to-school date formatted as
 * "MM月dd日", and a yes or no follow-up flag.
 */
package com.AlvaTix.adapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.SolicitudeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class SolicituAdapter extends BaseQuickAdapter<SolicitudeBean.SolicitudeInBean, BaseViewHolder> {

    public SolicituAdapter(List<SolicitudeBean.SolicitudeInBean> data) {
        super(R.layout.item_solicitude, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolicitudeBean.SolicitudeInBean item) {
        int relationship = item.getRelationship();
        String title = "";
        // Codes 1 to 4 map to father, mother, grandfather and grandmother, e.g. code 2 with child
        // A gives "与 A 妈妈 沟通". Any other code leaves the relationship blank, giving "与 A  沟通".
        switch (relationship) {
            case 1:
                title = "爸爸";
                break;
            case 2:
                title = "妈妈";
                break;
            case 3:
                title = "爷爷";
                break;
            case 4:
                title = "奶奶";
                break;
        }
        helper.setText(R.id.tv_title, "与 " + item.getBabyName() + " " + title + " 沟通");
        helper.setText(R.id.tv_father_name, item.getFamilyName());
        helper.setText(R.id.tv_phone, item.getMobile());
        helper.setText(R.id.tv_class, item.getScName());
        // Only codes 1 to 3 set a label. Any other code leaves whatever text the recycled view
        // already held.
        switch (item.getLeaveType()) {
            case 1:
                helper.setText(R.id.tv_type, "有事");
                break;
            case 2:
                helper.setText(R.id.tv_type, "病假");
                break;
            case 3:
                helper.setText(R.id.tv_type, "其他");
                break;
        }
        helper.setText(R.id.tv_sick_reason, item.getDisease());
        helper.setText(R.id.tv_care, item.getDoctorSolicitude());
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        // The value is passed straight to SimpleDateFormat.format, which accepts a Number as epoch
        // milliseconds or a Date.
        helper.setText(R.id.tv_back_school, sdf.format(item.getSchoolTime()));
        // Only a trace value of 1 reads "是"; every other value reads "否".
        helper.setText(R.id.tv_keep_follow, item.getTrace() == 1 ? "是" : "否");
    }
}

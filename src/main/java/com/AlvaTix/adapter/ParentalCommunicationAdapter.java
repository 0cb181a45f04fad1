/*
 * Fills a ListView of parent-communication records with item_parental_communication rows through
 * CommonViewHolder. getView turns coded fields into fixed words: the relationship code goes into a
 * summary sentence with the baby's name, the issue type sets a type label, and satisfied picks one
 * of two answers. The family name, class, issue text and assignee are copied as they are. getItem
 * and getItemId return placeholders.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.SolicitudeListBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class ParentalCommunicationAdapter extends BaseAdapter {


    private List<SolicitudeListBean.DataEntity> adapterList;

    public ParentalCommunicationAdapter(List<SolicitudeListBean.DataEntity> adapterList) {
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        return adapterList == null ? 0 : adapterList.size();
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
        SolicitudeListBean.DataEntity entity = adapterList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_parental_communication, parent);

        String rela = "";
        // Codes 1 to 4 each give a fixed word for the summary line. Any other code leaves rela
        // empty, so the line has only the baby's name between the fixed words.
        switch (entity.getRelationship()) {
            case 1:
                rela = "爸爸";
                break;
            case 2:
                rela = "妈妈";
                break;
            case 3:
                rela = "爷爷";
                break;
            case 4:
                rela = "奶奶";
                break;
        }
        // Issue types 1 to 5 set the type label. Other values leave the label as the layout or a
        // reused row left it.
        switch (entity.getIssueType()){
            case 1:
                cvh.getTv(R.id.tv_item_parental_type).setText("班级教学");
                break;
            case 2:
                cvh.getTv(R.id.tv_item_parental_type).setText("生活照顾");
                break;
            case 3:
                cvh.getTv(R.id.tv_item_parental_type).setText("安全方面");
                break;
            case 4:
                cvh.getTv(R.id.tv_item_parental_type).setText("饮食方面");
                break;
            case 5:
                cvh.getTv(R.id.tv_item_parental_type).setText("后勤方面");
                break;
        }

        // Only exactly 1 shows the first answer; 0, 2 or any other value shows the second.
        if (entity.getSatisfied() == 1) {
            cvh.getTv(R.id.tv_item_parental_satisfaction).setText("是");
        } else {
            cvh.getTv(R.id.tv_item_parental_satisfaction).setText("否");
        }
        // The pieces are joined with single spaces. For example, babyName "A" with relationship 2
        // gives the fixed prefix, A, the word for code 2 and the fixed suffix.
        cvh.getTv(R.id.tv_item_parental_communication).setText("与 " + entity.getBabyName() + " " + rela + " 沟通");
        cvh.getTv(R.id.tv_item_parental_name).setText(entity.getFamilyName());
        cvh.getTv(R.id.tv_item_parental_class).setText(entity.getScName());
        cvh.getTv(R.id.tv_item_parental_context).setText(entity.getIssue());
        cvh.getTv(R.id.tv_item_parental_people).setText(entity.getAssignName());
        return cvh.convertView;
    }
}

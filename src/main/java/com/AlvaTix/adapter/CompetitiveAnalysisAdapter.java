/*
 * Shows competitor analysis records, one row each. getView fills eleven text fields of the
 * item_competitive_analysis layout from a record's fields, adding unit text to the class count and
 * tuition. The constructor keeps the caller's list, so later edits to it appear once the list
 * redraws.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.CompeteAnalysisBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class CompetitiveAnalysisAdapter extends BaseAdapter {
    /**
     * The caller's list itself; a null list yields a count of zero.
     */
    private List<CompeteAnalysisBean.DataEntity.RecordsEntity> data;

    public CompetitiveAnalysisAdapter(List<CompeteAnalysisBean.DataEntity.RecordsEntity> adapterList) {
        data = adapterList;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read straight from the list in getView, so no item object is returned here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompeteAnalysisBean.DataEntity.RecordsEntity recordsEntity = data.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_competitive_analysis, parent);
        cvh.getTv(R.id.tv_item_competitive_schoolName).setText(recordsEntity.getSchoolName());
        cvh.getTv(R.id.tv_item_competitive_distance).setText(recordsEntity.getDistance());
        // The numeric fields become text with a fixed unit suffix; for example, a class count of 6
        // is shown as "6个班" and a tuition of 3000 as "3000元/期".
        cvh.getTv(R.id.tv_item_competitive_classNumber).setText(recordsEntity.getClassNumber()+"个班");
        cvh.getTv(R.id.tv_item_competitive_tuition).setText(recordsEntity.getTuition()+"元/期");
        cvh.getTv(R.id.tv_item_competitive_mealsNumTime).setText(recordsEntity.getMealsNumTime());
        cvh.getTv(R.id.tv_item_competitive_advantage).setText(recordsEntity.getAdvantage());
        cvh.getTv(R.id.tv_item_competitive_inferiority).setText(recordsEntity.getInferiority());
        cvh.getTv(R.id.tv_item_competitive_areaCovered).setText(recordsEntity.getAreaCovered());
        cvh.getTv(R.id.tv_item_competitive_procurementChannel).setText(recordsEntity.getProcurementChannel());
        cvh.getTv(R.id.tv_item_competitive_characteristic).setText(recordsEntity.getCharacteristic());
        cvh.getTv(R.id.tv_item_competitive_personalFeel).setText(recordsEntity.getPersonalFeel());
        return cvh.convertView;
    }
}

/*
 * Shows selectable people in a BaseQuickAdapter, keeping the selection in each entity's own
 * selected flag. The rows show name, job, avatar and a check mark. In multi-select mode a tap
 * flips the flag, updates the mark in place and mirrors the new flag onto every baseList entry
 * with the same id. This keeps a separate full list in step when the displayed data is only part
 * of it. In single-select mode a tap returns that person to PeopleSelectActivity with result code
 * 2 and closes it.
 */
package com.AlvaTix.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.bean.response.PeopleSelect;
import com.AlvaTix.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PeopleSelectAdapter2 extends BaseQuickAdapter<PeopleSelect.DataEntity, BaseViewHolder> {

    private boolean isSingleSelected;

    /**
     * The complete people list whose selected flags are kept in step with taps on the displayed
     * rows; may be null.
     */
    private List<PeopleSelect.DataEntity> baseList;

    public List<PeopleSelect.DataEntity> getBaseList() {
        return baseList;
    }

    public void setBaseList(List<PeopleSelect.DataEntity> baseList) {
        this.baseList = baseList;
    }

    public PeopleSelectAdapter2(@Nullable List<PeopleSelect.DataEntity> data, boolean singleSelected, List<PeopleSelect.DataEntity> base) {
        super(R.layout.item_peopel_select_contnet, data);
        isSingleSelected = singleSelected;
        baseList=base;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleSelect.DataEntity item) {
        helper.setText(R.id.tv_people_select_name, item.getUserName());
        helper.setText(R.id.tv_people_select_character, item.getJobName());
        GlideUtils.loadImage(item.getHeadUrl(), mContext, (ImageView) helper.getView(R.id.iv_people_head));

        // The mark follows the entity's flag, so a recycled row shows the state of the item now
        // bound.
        if (item.isSelected())
            helper.getView(R.id.tv_people_select_check).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.tv_people_select_check).setVisibility(View.GONE);

        helper.getView(R.id.container).setOnClickListener((View v) -> {
            if (!isSingleSelected) {
                item.setSelected(!item.isSelected());
                // The mark is updated directly on this row; no notify call is made.
                if (item.isSelected())
                    helper.getView(R.id.tv_people_select_check).setVisibility(View.VISIBLE);
                else
                    helper.getView(R.id.tv_people_select_check).setVisibility(View.GONE);

                if (baseList != null && baseList.size() > 0)//先确定不等于null否则报错
                {
                    for (int i = 0; i < baseList.size(); i++) {
                        // All entries with a matching id are updated, not just the first.
                        if (baseList.get(i).getId() == item.getId()) {
                            baseList.get(i).setSelected(item.isSelected());
                        }
                    }
                }
            } else {
                Intent intent = new Intent();
                // The id is sent as a String; the context must be a PeopleSelectActivity for the
                // casts below.
                intent.putExtra("people_ids", item.getId() + "");
                intent.putExtra("people_name", item.getUserName());
                ((PeopleSelectActivity) mContext).setResult(2, intent);
                ((PeopleSelectActivity) mContext).finish();
            }
        });
    }


}

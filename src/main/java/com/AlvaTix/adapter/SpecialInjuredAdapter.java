/*
 * Shows, in a ListView, the children who were injured. Each row has an avatar loaded through
 * GlideUtils, the name, the sex and age, the injury time of day, the reason, the level and the
 * outcome. One time formatter is built in the constructor and shared by every row.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.SpecialChildren;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SpecialInjuredAdapter extends BaseAdapter {

    private Context context;

    /**
     * Kept as passed in, not copied; a null list is treated as empty.
     */
    private List<SpecialChildren.DataEntity.InjuredListEntity> injuredList;

    /**
     * Created once and reused for every row. Because it only formats hours and minutes, rows from
     * different days can show the same time.
     */
    private SimpleDateFormat mSimpleDateFormat;

    public SpecialInjuredAdapter(Context context, List<SpecialChildren.DataEntity.InjuredListEntity> injuredList) {
        this.context = context;
        this.injuredList = injuredList;

        mSimpleDateFormat = new SimpleDateFormat("HH:mm");

    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView never reads it.
        return injuredList == null ? 0 : injuredList.size();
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

        SpecialChildren.DataEntity.InjuredListEntity injuredListEntity = injuredList.get(position);

        CommonViewHolder holder = CommonViewHolder.createCVH(convertView, R.layout.item_special_injured, parent);


        GlideUtils.loadImage(injuredListEntity.getAvatar(), context, holder.getIv(R.id.iv_special_injured_img));

        String sex = "";
        // 0, 1 and 2 map to unknown, male and female. Any other code leaves an empty string, so
        // the age text starts with a space. For example, sex 2 and age 5 give "女 5岁".
        switch (injuredListEntity.getSex()) {
            case 0:
                sex = "未知";
                break;

            case 1:
                sex = "男";
                break;

            case 2:
                sex = "女";
                break;
        }

        holder.getTv(R.id.tv_special_injured_name).setText(injuredListEntity.getBabyName()); //名字
        holder.getTv(R.id.tv_special_injured_age).setText(sex + " " + injuredListEntity.getAge() + "岁");  //年龄
        // The injury time is converted with Long.valueOf and read as epoch milliseconds. Only
        // hour:minute is shown, so the date part is dropped.
        holder.getTv(R.id.tv_special_injured_item1).setText(mSimpleDateFormat.format(Long.valueOf(injuredListEntity.getInjuredTime())));  //受伤
        holder.getTv(R.id.tv_special_injured_item2).setText(injuredListEntity.getInjuredReason());
        holder.getTv(R.id.tv_special_injured_item3).setText(injuredListEntity.getInjuredLevel());
        holder.getTv(R.id.tv_special_injured_item4).setText(injuredListEntity.getDealResult());


        return holder.convertView;
    }
}

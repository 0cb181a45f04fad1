/*
 * Builds a fixed grid of five weekday rows, Monday to Friday, for a list view. Each row has five
 * meal slots: breakfast, morning snack, lunch, afternoon snack and dinner. getView reuses rows
 * through the ViewHolder and finds the list entry whose getDates() equals the row's weekday
 * number. For each slot it then shows either the stored dish name or an add button. Tapping an add
 * button sends the slot number and weekday number to the AddFoodAdapterClick callback set through
 * setAddFoodAdapterClick. getItem uses the same weekday match as getView, so both agree on which
 * entry backs a row.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.MFoodBean;

import java.util.List;

//食谱添加适配器
public class AddFoodListAdapter extends BaseAdapter {
    /**
     * Used only in getView, to look up the row background colours from resources.
     */
    private Context context;
    /**
     * Created once from context in the constructor and reused for every row inflation.
     */
    private LayoutInflater inflater;
    /**
     * Held by reference as passed in; nothing here copies it. Entries are matched to rows by their
     * getDates() value, not by index, so the list's order and size need not line up with the five
     * rows. It may be null, in which case getItem returns null and getView skips filling the
     * slots.
     */
    private List<MFoodBean.DataBean.NowWeekBean> list;
    /**
     * Stores both arguments as given. A null list is accepted, because getItem and every branch of
     * getView check list for null before reading it.
     */
    public AddFoodListAdapter(Context context,List<MFoodBean.DataBean.NowWeekBean> list) {
        super();
        this.context=context;
        this.list=list;
        inflater=LayoutInflater.from(context);
    }


    /**
     * The row count is fixed at five, one per weekday, whatever the list holds. An empty list
     * still gives five rows, each showing only add buttons, because no entry matches any weekday.
     */
    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Object getItem(int position) {
        // Rows are matched to entries by getDates() (position + 1), as in getView. Returns null
        // when list is null or has no entry for this weekday.
        if (list != null) {
            // The scan stops at the first match, so a later duplicate for the same weekday is
            // never returned. Example: position 3 looks for getDates() == 4 and returns the first
            // such entry.
            for (MFoodBean.DataBean.NowWeekBean bean : list) {
                if (bean.getDates() == position + 1) {
                    return bean;
                }
            }
        }
        // Also reached when list is empty or every entry's getDates() falls outside 1 to 5.
        return null;
    }

    /**
     * The id is simply the row position, 0 to 4. Rows are fixed per weekday rather than tied to
     * the identity of any list entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one weekday row in three steps. First it creates or reuses the holder. Then it sets
     * the label, backgrounds and slot contents for this position. Finally it attaches add-button
     * listeners that carry this row's weekday number. Each switch branch repeats these steps with
     * its own weekday number and background colour.
     */
    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no recycled row is available. The layout is inflated and its
        // child views are looked up once, then cached in a new ViewHolder.
        if (convertView==null){
            // Inflated with a null parent, so the view is not attached here; the list view
            // attaches the returned row itself.
            convertView = inflater.inflate(R.layout.add_food_item, null);
            holder=new ViewHolder();
            // Each slot group has three views: a container whose background is set below, a
            // TextView for the dish name, and an ImageView that acts as the add button. The
            // binding code below makes exactly one of the TextView and ImageView visible.
            holder.tv_add_food_week=(TextView)convertView.findViewById(R.id.tv_add_food_week); //周几（一,二,三...）
            holder.rl_add_food_item1=(RelativeLayout)convertView.findViewById(R.id.rl_add_food_item1); //早餐
            holder.tv_add_food_item1=(TextView)convertView.findViewById(R.id.tv_add_food_item1);  //早餐菜名
            holder.iv_add_food_item1=(ImageView)convertView.findViewById(R.id.iv_add_food_item1);  //早餐添加按钮
            // The position tag is written only here, when the row is first inflated. A recycled
            // row keeps the tag of the position it was built for, and nothing in this adapter
            // reads these tags back.
            holder.rl_add_food_item1.setTag(position);

            holder.rl_add_food_item2=(RelativeLayout)convertView.findViewById(R.id.rl_add_food_item2);//早加餐
            holder.tv_add_food_item2=(TextView)convertView.findViewById(R.id.tv_add_food_item2);
            holder.iv_add_food_item2=(ImageView)convertView.findViewById(R.id.iv_add_food_item2);
            holder.rl_add_food_item2.setTag(position);

            holder.rl_add_food_item3=(RelativeLayout)convertView.findViewById(R.id.rl_add_food_item3); //午餐
            holder.tv_add_food_item3=(TextView)convertView.findViewById(R.id.tv_add_food_item3);
            holder.iv_add_food_item3 =(ImageView) convertView.findViewById(R.id.iv_add_food_item3);
            holder.rl_add_food_item3.setTag(position);

            holder.rl_add_food_item4=(RelativeLayout)convertView.findViewById(R.id.rl_add_food_item4); //午加餐
            holder.tv_add_food_item4=(TextView)convertView.findViewById(R.id.tv_add_food_item4);
            holder.iv_add_food_item4 =(ImageView) convertView.findViewById(R.id.iv_add_food_item4);
            holder.rl_add_food_item4.setTag(position);

            holder.rl_add_food_item5=(RelativeLayout)convertView.findViewById(R.id.rl_add_food_item5); //晚餐
            holder.tv_add_food_item5=(TextView)convertView.findViewById(R.id.tv_add_food_item5);
            holder.iv_add_food_item5 =(ImageView) convertView.findViewById(R.id.iv_add_food_item5);
            holder.rl_add_food_item5.setTag(position);
            // The holder is stored in the row view's tag, so later calls for a recycled row can
            // skip the findViewById lookups.
            convertView.setTag(holder);
        }else {
            // A reused row may have been bound to another weekday before. The switch below
            // therefore rewrites its label, backgrounds and listeners for the current position.
            holder=(ViewHolder)convertView.getTag();
        }
        // Maps positions 0 to 4 to weekday numbers 1 to 5. Even positions get color_ef backgrounds
        // and odd positions get color_whit, so the rows alternate between the two colours.
        switch (position){
            case 0:

                // The label is the Chinese numeral for the weekday, here one for Monday.
                holder.tv_add_food_week.setText("一");
                // All five slot containers get the same colour, so the whole row shares one shade.
                holder.rl_add_food_item1.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item2.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item3.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item4.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item5.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                // With a null list this block is skipped. The slot text and image visibilities
                // then stay as they were in the inflated layout or the recycled row.
                if (list!=null){
                    // index stays -1 if no entry has getDates() == 1. The loop breaks on the first
                    // match, so a later entry for the same weekday is ignored, as in getItem.
                    int index=-1;
                    for (int i = 0; i <list.size(); i++) {
                        if (list.get(i).getDates()==1){
                            index=i;
                            break;
                        }
                    }
                    // No entry for this weekday, so every slot hides its text and shows its add
                    // button. Old text from a recycled row is left in the TextViews but is not
                    // visible.
                    if (index==-1){
                        holder.tv_add_food_item1.setVisibility(View.GONE);
                        holder.iv_add_food_item1.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item2.setVisibility(View.GONE);
                        holder.iv_add_food_item2.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item3.setVisibility(View.GONE);
                        holder.iv_add_food_item3.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item4.setVisibility(View.GONE);
                        holder.iv_add_food_item4.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item5.setVisibility(View.GONE);
                        holder.iv_add_food_item5.setVisibility(View.VISIBLE);
                    }else {
                        // An entry exists, and each slot is decided on its own, so one day can mix
                        // filled and empty meals.
                        MFoodBean.DataBean.NowWeekBean bean=list.get(index);
                        // A null name means no dish is set, so the add button is shown in place of
                        // the text. A non-null name is shown and the button is set to GONE, so a
                        // filled slot offers no add tap.
                        if (bean.getBreakfastName()==null){  //早餐
                            holder.tv_add_food_item1.setVisibility(View.GONE);
                            holder.iv_add_food_item1.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item1.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item1.setVisibility(View.GONE);
                            holder.tv_add_food_item1.setText(bean.getBreakfastName());
                        }

                        // The same rule applies to the morning snack slot, read from
                        // getBrunchesName().
                        if (bean.getBrunchesName()==null){  //早加餐
                            holder.tv_add_food_item2.setVisibility(View.GONE);
                            holder.iv_add_food_item2.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item2.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item2.setVisibility(View.GONE);
                            holder.tv_add_food_item2.setText(bean.getBrunchesName());
                        }

                        // The lunch slot reads getLunchName().
                        if (bean.getLunchName()==null){  //午餐
                            holder.tv_add_food_item3.setVisibility(View.GONE);
                            holder.iv_add_food_item3.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item3.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item3.setVisibility(View.GONE);
                            holder.tv_add_food_item3.setText(bean.getLunchName());
                        }

                        // The afternoon snack slot reads getTeaName().
                        if (bean.getTeaName()==null){  //午加餐
                            holder.tv_add_food_item4.setVisibility(View.GONE);
                            holder.iv_add_food_item4.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item4.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item4.setVisibility(View.GONE);
                            holder.tv_add_food_item4.setText(bean.getTeaName());
                        }

                        // The dinner slot reads getDinnerName(). It is decided last, but the order
                        // does not matter because each slot touches only its own views.
                        if (bean.getDinnerName()==null){  //晚餐
                            holder.tv_add_food_item5.setVisibility(View.GONE);
                            holder.iv_add_food_item5.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item5.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item5.setVisibility(View.GONE);
                            holder.tv_add_food_item5.setText(bean.getDinnerName());
                        }
                    }
                }
                // Listeners are set on every call, replacing those left from the row's previous
                // binding. The first argument is the slot number 1 to 5 and the second is this
                // row's weekday number, 1. The callback field is read when the tap happens, and a
                // null callback makes the tap do nothing.
                holder.iv_add_food_item1.setOnClickListener(v -> { //周一 早餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(1, 1);
                    }
                });
                holder.iv_add_food_item2.setOnClickListener(v -> { //周一 早加餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(2, 1);
                    }
                });
                holder.iv_add_food_item3.setOnClickListener(v -> { //周一 午餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(3, 1);
                    }
                });
                holder.iv_add_food_item4.setOnClickListener(v -> { //周一 午加餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(4, 1);
                    }
                });
                holder.iv_add_food_item5.setOnClickListener(v -> { //周一 晚餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(5, 1);
                    }
                });
                break;
            // Tuesday follows the same steps as Monday, using weekday number 2 and color_whit
            // backgrounds.
            case 1:
                holder.tv_add_food_week.setText("二");
                holder.rl_add_food_item1.setBackgroundColor(context.getResources().getColor(R.color.color_whit));
                holder.rl_add_food_item2.setBackgroundColor(context.getResources().getColor(R.color.color_whit));
                holder.rl_add_food_item3.setBackgroundColor(context.getResources().getColor(R.color.color_whit));
                holder.rl_add_food_item4.setBackgroundColor(context.getResources().getColor(R.color.color_whit));
                holder.rl_add_food_item5.setBackgroundColor(context.getResources().getColor(R.color.color_whit));
                if (list!=null){
                    int index=-1;
                    for (int i = 0; i <list.size(); i++) {
                        // Finds the first entry whose getDates() is 2.
                        if (list.get(i).getDates()==2){
                            index=i;
                            break;
                        }
                    }
                    // The same fallback as Monday: with no Tuesday entry, all five add buttons are
                    // shown.
                    if (index==-1){
                        holder.tv_add_food_item1.setVisibility(View.GONE);
                        holder.iv_add_food_item1.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item2.setVisibility(View.GONE);
                        holder.iv_add_food_item2.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item3.setVisibility(View.GONE);
                        holder.iv_add_food_item3.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item4.setVisibility(View.GONE);
                        holder.iv_add_food_item4.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item5.setVisibility(View.GONE);
                        holder.iv_add_food_item5.setVisibility(View.VISIBLE);
                    }else {
                        MFoodBean.DataBean.NowWeekBean bean=list.get(index);
                        if (bean.getBreakfastName()==null){  //早餐
                            holder.tv_add_food_item1.setVisibility(View.GONE);
                            holder.iv_add_food_item1.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item1.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item1.setVisibility(View.GONE);
                            holder.tv_add_food_item1.setText(bean.getBreakfastName());
                        }

                        if (bean.getBrunchesName()==null){  //早加餐
                            holder.tv_add_food_item2.setVisibility(View.GONE);
                            holder.iv_add_food_item2.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item2.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item2.setVisibility(View.GONE);
                            holder.tv_add_food_item2.setText(bean.getBrunchesName());
                        }

                        if (bean.getLunchName()==null){  //午餐
                            holder.tv_add_food_item3.setVisibility(View.GONE);
                            holder.iv_add_food_item3.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item3.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item3.setVisibility(View.GONE);
                            holder.tv_add_food_item3.setText(bean.getLunchName());
                        }

                        if (bean.getTeaName()==null){  //午加餐
                            holder.tv_add_food_item4.setVisibility(View.GONE);
                            holder.iv_add_food_item4.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item4.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item4.setVisibility(View.GONE);
                            holder.tv_add_food_item4.setText(bean.getTeaName());
                        }

                        if (bean.getDinnerName()==null){  //晚餐
                            holder.tv_add_food_item5.setVisibility(View.GONE);
                            holder.iv_add_food_item5.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item5.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item5.setVisibility(View.GONE);
                            holder.tv_add_food_item5.setText(bean.getDinnerName());
                        }
                    }
                }
                // Example: tapping the lunch add button in this row calls addFood(3, 2).
                holder.iv_add_food_item1.setOnClickListener(v -> { //周二 早餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(1, 2);
                    }
                });
                holder.iv_add_food_item2.setOnClickListener(v -> { //周二 早加餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(2, 2);
                    }
                });
                holder.iv_add_food_item3.setOnClickListener(v -> { //周二 午餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(3, 2);
                    }
                });
                holder.iv_add_food_item4.setOnClickListener(v -> { //周二 午加餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(4, 2);
                    }
                });
                holder.iv_add_food_item5.setOnClickListener(v -> { //周二 晚餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(5, 2);
                    }
                });
                break;
            // Wednesday uses weekday number 3 and color_ef backgrounds, the same shade as Monday.
            case 2:
                holder.tv_add_food_week.setText("三");
                holder.rl_add_food_item1.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item2.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item3.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item4.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item5.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                if (list!=null){
                    int index=-1;
                    for (int i = 0; i <list.size(); i++) {
                        // Finds the first entry whose getDates() is 3.
                        if (list.get(i).getDates()==3){
                            index=i;
                            break;
                        }
                    }
                    if (index==-1){
                        holder.tv_add_food_item1.setVisibility(View.GONE);
                        holder.iv_add_food_item1.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item2.setVisibility(View.GONE);
                        holder.iv_add_food_item2.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item3.setVisibility(View.GONE);
                        holder.iv_add_food_item3.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item4.setVisibility(View.GONE);
                        holder.iv_add_food_item4.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item5.setVisibility(View.GONE);
                        holder.iv_add_food_item5.setVisibility(View.VISIBLE);
                    }else {
                        MFoodBean.DataBean.NowWeekBean bean=list.get(index);
                        if (bean.getBreakfastName()==null){  //早餐
                            holder.tv_add_food_item1.setVisibility(View.GONE);
                            holder.iv_add_food_item1.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item1.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item1.setVisibility(View.GONE);
                            holder.tv_add_food_item1.setText(bean.getBreakfastName());
                        }

                        if (bean.getBrunchesName()==null){  //早加餐
                            holder.tv_add_food_item2.setVisibility(View.GONE);
                            holder.iv_add_food_item2.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item2.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item2.setVisibility(View.GONE);
                            holder.tv_add_food_item2.setText(bean.getBrunchesName());
                        }

                        if (bean.getLunchName()==null){  //午餐
                            holder.tv_add_food_item3.setVisibility(View.GONE);
                            holder.iv_add_food_item3.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item3.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item3.setVisibility(View.GONE);
                            holder.tv_add_food_item3.setText(bean.getLunchName());
                        }

                        if (bean.getTeaName()==null){  //午加餐
                            holder.tv_add_food_item4.setVisibility(View.GONE);
                            holder.iv_add_food_item4.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item4.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item4.setVisibility(View.GONE);
                            holder.tv_add_food_item4.setText(bean.getTeaName());
                        }

                        if (bean.getDinnerName()==null){  //晚餐
                            holder.tv_add_food_item5.setVisibility(View.GONE);
                            holder.iv_add_food_item5.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item5.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item5.setVisibility(View.GONE);
                            holder.tv_add_food_item5.setText(bean.getDinnerName());
                        }
                    }
                }
                // Every listener in this branch passes 3 as the weekday, so the breakfast button
                // calls addFood(1, 3).
                holder.iv_add_food_item1.setOnClickListener(v -> { //周三 早餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(1, 3);
                    }
                });
                holder.iv_add_food_item2.setOnClickListener(v -> { //周三 早加餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(2, 3);
                    }
                });
                holder.iv_add_food_item3.setOnClickListener(v -> { //周三 午餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(3, 3);
                    }
                });
                holder.iv_add_food_item4.setOnClickListener(v -> { //周三 午加餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(4, 3);
                    }
                });
                holder.iv_add_food_item5.setOnClickListener(v -> { //周三 晚餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(5, 3);
                    }
                });
                break;
            // Thursday uses weekday number 4 and color_whit backgrounds, matching Tuesday.
            case 3:
                holder.tv_add_food_week.setText("四");
                holder.rl_add_food_item1.setBackgroundColor(context.getResources().getColor(R.color.color_whit));
                holder.rl_add_food_item2.setBackgroundColor(context.getResources().getColor(R.color.color_whit));
                holder.rl_add_food_item3.setBackgroundColor(context.getResources().getColor(R.color.color_whit));
                holder.rl_add_food_item4.setBackgroundColor(context.getResources().getColor(R.color.color_whit));
                holder.rl_add_food_item5.setBackgroundColor(context.getResources().getColor(R.color.color_whit));
                if (list!=null){
                    int index=-1;
                    for (int i = 0; i <list.size(); i++) {
                        // Finds the first entry whose getDates() is 4.
                        if (list.get(i).getDates()==4){
                            index=i;
                            break;
                        }
                    }
                    if (index==-1){
                        holder.tv_add_food_item1.setVisibility(View.GONE);
                        holder.iv_add_food_item1.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item2.setVisibility(View.GONE);
                        holder.iv_add_food_item2.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item3.setVisibility(View.GONE);
                        holder.iv_add_food_item3.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item4.setVisibility(View.GONE);
                        holder.iv_add_food_item4.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item5.setVisibility(View.GONE);
                        holder.iv_add_food_item5.setVisibility(View.VISIBLE);
                    }else {
                        MFoodBean.DataBean.NowWeekBean bean=list.get(index);
                        if (bean.getBreakfastName()==null){  //早餐
                            holder.tv_add_food_item1.setVisibility(View.GONE);
                            holder.iv_add_food_item1.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item1.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item1.setVisibility(View.GONE);
                            holder.tv_add_food_item1.setText(bean.getBreakfastName());
                        }

                        if (bean.getBrunchesName()==null){  //早加餐
                            holder.tv_add_food_item2.setVisibility(View.GONE);
                            holder.iv_add_food_item2.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item2.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item2.setVisibility(View.GONE);
                            holder.tv_add_food_item2.setText(bean.getBrunchesName());
                        }

                        if (bean.getLunchName()==null){  //午餐
                            holder.tv_add_food_item3.setVisibility(View.GONE);
                            holder.iv_add_food_item3.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item3.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item3.setVisibility(View.GONE);
                            holder.tv_add_food_item3.setText(bean.getLunchName());
                        }

                        if (bean.getTeaName()==null){  //午加餐
                            holder.tv_add_food_item4.setVisibility(View.GONE);
                            holder.iv_add_food_item4.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item4.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item4.setVisibility(View.GONE);
                            holder.tv_add_food_item4.setText(bean.getTeaName());
                        }

                        if (bean.getDinnerName()==null){  //晚餐
                            holder.tv_add_food_item5.setVisibility(View.GONE);
                            holder.iv_add_food_item5.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item5.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item5.setVisibility(View.GONE);
                            holder.tv_add_food_item5.setText(bean.getDinnerName());
                        }
                    }
                }
                holder.iv_add_food_item1.setOnClickListener(v -> { //周四 早餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(1, 4);
                    }
                });
                holder.iv_add_food_item2.setOnClickListener(v -> { //周四 早加餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(2, 4);
                    }
                });
                holder.iv_add_food_item3.setOnClickListener(v -> { //周四 午餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(3, 4);
                    }
                });
                // Example: the afternoon snack button on Thursday calls addFood(4, 4).
                holder.iv_add_food_item4.setOnClickListener(v -> { //周四 午加餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(4, 4);
                    }
                });
                holder.iv_add_food_item5.setOnClickListener(v -> { //周四 晚餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(5, 4);
                    }
                });
                break;
            // Friday uses weekday number 5 and color_ef backgrounds, matching Monday and
            // Wednesday.
            case 4:
                holder.tv_add_food_week.setText("五");
                holder.rl_add_food_item1.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item2.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item3.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item4.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                holder.rl_add_food_item5.setBackgroundColor(context.getResources().getColor(R.color.color_ef));
                if (list!=null){
                    int index=-1;
                    for (int i = 0; i <list.size(); i++) {
                        // Finds the first entry whose getDates() is 5. This is the highest weekday
                        // number any row looks up.
                        if (list.get(i).getDates()==5){
                            index=i;
                            break;
                        }
                    }
                    if (index==-1){
                        holder.tv_add_food_item1.setVisibility(View.GONE);
                        holder.iv_add_food_item1.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item2.setVisibility(View.GONE);
                        holder.iv_add_food_item2.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item3.setVisibility(View.GONE);
                        holder.iv_add_food_item3.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item4.setVisibility(View.GONE);
                        holder.iv_add_food_item4.setVisibility(View.VISIBLE);
                        holder.tv_add_food_item5.setVisibility(View.GONE);
                        holder.iv_add_food_item5.setVisibility(View.VISIBLE);
                    }else {
                        MFoodBean.DataBean.NowWeekBean bean=list.get(index);
                        if (bean.getBreakfastName()==null){  //早餐
                            holder.tv_add_food_item1.setVisibility(View.GONE);
                            holder.iv_add_food_item1.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item1.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item1.setVisibility(View.GONE);
                            holder.tv_add_food_item1.setText(bean.getBreakfastName());
                        }

                        if (bean.getBrunchesName()==null){  //早加餐
                            holder.tv_add_food_item2.setVisibility(View.GONE);
                            holder.iv_add_food_item2.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item2.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item2.setVisibility(View.GONE);
                            holder.tv_add_food_item2.setText(bean.getBrunchesName());
                        }

                        if (bean.getLunchName()==null){  //午餐
                            holder.tv_add_food_item3.setVisibility(View.GONE);
                            holder.iv_add_food_item3.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item3.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item3.setVisibility(View.GONE);
                            holder.tv_add_food_item3.setText(bean.getLunchName());
                        }

                        if (bean.getTeaName()==null){  //午加餐
                            holder.tv_add_food_item4.setVisibility(View.GONE);
                            holder.iv_add_food_item4.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item4.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item4.setVisibility(View.GONE);
                            holder.tv_add_food_item4.setText(bean.getTeaName());
                        }

                        if (bean.getDinnerName()==null){  //晚餐
                            holder.tv_add_food_item5.setVisibility(View.GONE);
                            holder.iv_add_food_item5.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_add_food_item5.setVisibility(View.VISIBLE);
                            holder.iv_add_food_item5.setVisibility(View.GONE);
                            holder.tv_add_food_item5.setText(bean.getDinnerName());
                        }
                    }
                }
                holder.iv_add_food_item1.setOnClickListener(v -> { //周五 早餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(1, 5);
                    }
                });
                holder.iv_add_food_item2.setOnClickListener(v -> { //周五 早加餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(2, 5);
                    }
                });
                holder.iv_add_food_item3.setOnClickListener(v -> { //周五 午餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(3, 5);
                    }
                });
                holder.iv_add_food_item4.setOnClickListener(v -> { //周五 午加餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(4, 5);
                    }
                });
                // Dinner on Friday calls addFood(5, 5), the largest pair of arguments this adapter
                // produces.
                holder.iv_add_food_item5.setOnClickListener(v -> { //周五 晚餐
                    if (mAddFoodAdapterClick != null) {
                        mAddFoodAdapterClick.addFood(5, 5);
                    }
                });
                break;
            // Because getCount returns 5, this branch runs only if getView is called with a
            // position outside 0 to 4. The row is then returned without any rebinding.
            default:
                break;
        }

        // Returns either the newly inflated row or the reused one, now bound to this position.
        return convertView;
    }



    /**
     * Caches sixteen child views: the weekday label, plus a container, a dish-name TextView and an
     * add-button ImageView for each of the five meal slots. An instance is created only when a row
     * is inflated, and it then lives in that row's tag.
     */
    class ViewHolder{
        //本周
        TextView tv_add_food_week;  //周一 - 周五
        RelativeLayout rl_add_food_item1; //早餐
        /**
         * Shows the breakfast dish name when one is set, and is GONE while the add button is
         * visible.
         */
        TextView tv_add_food_item1;
        /**
         * The breakfast add button. Tapping it calls the callback with slot 1 and the row's
         * weekday number.
         */
        ImageView iv_add_food_item1;

        RelativeLayout rl_add_food_item2; //早加餐
        TextView tv_add_food_item2;
        ImageView iv_add_food_item2;

        RelativeLayout rl_add_food_item3; //午餐
        TextView tv_add_food_item3;
        ImageView iv_add_food_item3;

        RelativeLayout rl_add_food_item4; //午加餐
        TextView tv_add_food_item4;
        ImageView iv_add_food_item4;

        RelativeLayout rl_add_food_item5; //晚餐
        TextView tv_add_food_item5;
        ImageView iv_add_food_item5;
    }

    /**
     * Read inside each add-button lambda at tap time, not captured when the row is bound. A
     * callback set or replaced later therefore applies to rows already on screen. It is null until
     * setAddFoodAdapterClick is called, and taps are ignored while it is null.
     */
    private AddFoodAdapterClick mAddFoodAdapterClick;
    /**
     * Replaces any earlier callback. Passing null makes later taps do nothing.
     */
    public void setAddFoodAdapterClick(AddFoodAdapterClick addFoodAdapterClick) {
        mAddFoodAdapterClick = addFoodAdapterClick;
    }
    //添加菜式按钮点击监听接口
    public interface AddFoodAdapterClick{
        /**
         * index is the meal slot, from 1 for breakfast to 5 for dinner. postion is the weekday
         * number, from 1 for Monday to 5 for Friday. Example: the morning snack slot on Tuesday
         * arrives as addFood(2, 2).
         */
        void addFood(int index,int postion);
    }


}

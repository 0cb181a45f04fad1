/*
 * Builds an editable weekly plan list. Each row shows an item name, a time the user picks with a
 * 24-hour TimePickerDialog, and a free-text field. Picked times and typed text are stored in two
 * identity maps keyed by the item object, not in the item list, and are read back by position
 * through getChosenTime and getContent. Binding fills each row from those maps, so recycled rows
 * show their own item's values. The holder's bound field ties the EditText's TextWatcher to the
 * item the row currently shows.
 */
package com.AlvaTix.adapter;

import android.app.TimePickerDialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.WeekEduItemBean;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class WeeklyPlanRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the Context for inflating rows and for showing the time picker.
     */
    private BaseActivity context;
    private List<WeekEduItemBean.DataEntity> weekEduItemBeanData;
    /**
     * Identity maps key by object reference. Two items that are equal by equals() still keep
     * separate values, and an item replaced in the list by a new object loses its stored time and
     * content.
     */
    private final Map<WeekEduItemBean.DataEntity, String> chosenTimes = new IdentityHashMap<>();
    private final Map<WeekEduItemBean.DataEntity, String> contents = new IdentityHashMap<>();

    public WeeklyPlanRecyclerAdapter(BaseActivity context, List<WeekEduItemBean.DataEntity> weekEduItemBeanData) {
        this.context = context;
        this.weekEduItemBeanData = weekEduItemBeanData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while the parent's layout params
        // still apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_weekly_content, parent, false);
        RecyclerHolder recyclerHolder = new RecyclerHolder(itemView);
        return recyclerHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerHolder holder1 = (RecyclerHolder) holder;
        final WeekEduItemBean.DataEntity data_entity = weekEduItemBeanData.get(position);
        holder1.mTv_item_weekly_content_title.setText(data_entity.getItemName());
        String chosenTime = chosenTimes.get(data_entity);
        // With no chosen time the row shows the text its layout first had, saved in mDefaultTime,
        // so a recycled row never shows another item's time.
        holder1.mTv_item_weekly_content_time.setText(chosenTime != null ? chosenTime : holder1.mDefaultTime);
        // The typed content is kept per item too, so a reused row shows its own item's text.
        holder1.bound = null;
        String content = contents.get(data_entity);
        holder1.mTv_item_weekly_content.setText(content != null ? content : "");
        holder1.bound = data_entity;
        // The listener is replaced on each bind and captures data_entity and holder1, so a picked
        // time is stored for the item this bind showed.
        holder1.mRl_item_weekly_content_time.setOnClickListener(view -> {
            // The dialog opens at 00:00 in 24-hour mode, not at the row's current time.
            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    context,
                    TimePickerDialog.THEME_HOLO_LIGHT,
                    (timePicker, i, i1) -> {
                        // Hour and minute are zero-padded to two digits, e.g. 9 and 5 give
                        // "09:05", and 14 and 30 give "14:30".
                        String show_hour = i < 10 ? "0" + i + ":" : "" + i + ":";
                        String show_minute = i1 < 10 ? "0" + i1 : "" + i1;
                        // The chosen time is kept per item in chosenTimes and shown in the row;
                        // weekEduItemBeanData is not changed.
                        chosenTimes.put(data_entity, show_hour + show_minute);
                        holder1.mTv_item_weekly_content_time.setText(show_hour + show_minute);
                    },
                    0,
                    0,
                    true);
            timePickerDialog.show();
        });
    }

    /**
     * The time chosen for the item at position, or null while none is chosen.
     */
    public String getChosenTime(int position) {
        // position must lie within the item list; the lookup is by that item's identity.
        return chosenTimes.get(weekEduItemBeanData.get(position));
    }

    /**
     * The content typed for the item at position, or null while none is typed.
     */
    public String getContent(int position) {
        return contents.get(weekEduItemBeanData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return weekEduItemBeanData == null ? 0 : weekEduItemBeanData.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        private TextView mTv_item_weekly_content_title;
        private final RelativeLayout mRl_item_weekly_content_time;
        private final TextView mTv_item_weekly_content_time;
        private final EditText mTv_item_weekly_content;
        /**
         * Captured in the constructor before any bind, so it holds the layout's own time text.
         * Binding uses it to reset rows that have no chosen time.
         */
        private final CharSequence mDefaultTime;
        /**
         * The item this row currently shows. It is null while onBindViewHolder sets the text, so
         * that programmatic change is not recorded.
         */
        private WeekEduItemBean.DataEntity bound;

        public RecyclerHolder(View itemView) {
            super(itemView);
            mTv_item_weekly_content_title = (TextView) itemView.findViewById(R.id.tv_item_weekly_content_title);
            mRl_item_weekly_content_time = (RelativeLayout) itemView.findViewById(R.id.rl_item_weekly_content_time);
            mTv_item_weekly_content_time = (TextView) itemView.findViewById(R.id.tv_item_weekly_content_time);
            mDefaultTime = mTv_item_weekly_content_time.getText();
            mTv_item_weekly_content = (EditText) itemView.findViewById(R.id.tv_item_weekly_content);
            mTv_item_weekly_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit stores the whole text for the bound item. contents therefore
                    // holds the latest text, including an empty string after the user clears the
                    // field.
                    if (bound != null) {
                        contents.put(bound, s.toString());
                    }
                }
            });
        }
    }
}

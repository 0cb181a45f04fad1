/*
 * Lists school classes, each with its name, a check icon and a row of its users' names. A class is
 * marked selected when the list of AddSchoolClassParam holds an entry whose cid equals the class
 * id. The adapter only reads that list; callers change it through getList or setList, and a row
 * shows the change when it is rebound. A tap on a row reports its position to the listener set
 * with setClassOpeningAdapterItemClick.
 */
package com.AlvaTix.rpg.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.AddSchoolClassParam;
import com.AlvaTix.rpg.bean.DivideoListBean;

import java.util.ArrayList;
import java.util.List;

public class ClassOpeningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Classes are shown in list order; a null list gives no rows.
     */
    private List<DivideoListBean.DataEntity.SchoolClassEntity> schoolClass;
    private ClassOpeningAdapterItemClick mClassOpeningAdapterItemClick;
    /**
     * Selection entries, matched to classes by cid. The list starts empty, so every class first
     * shows as unselected.
     */
    private List<AddSchoolClassParam> mList = new ArrayList<>();

    public List<AddSchoolClassParam> getList() {
        return mList;
    }

    public void setList(List<AddSchoolClassParam> mList) {
        this.mList = mList;
    }

    public ClassOpeningAdapter(Context context, List<DivideoListBean.DataEntity.SchoolClassEntity> schoolClass) {
        this.context = context;
        this.schoolClass = schoolClass;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_opening, viewGroup, false);
        return new RecyclerHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        RecyclerHolder recyclerHolder = (RecyclerHolder) viewHolder;

        DivideoListBean.DataEntity.SchoolClassEntity schoolClassEntity = schoolClass.get(i);

        boolean bol = false;
        // Linear scan on each bind that stops at the first matching cid; with n selections, a bind
        // makes up to n comparisons.
        for (AddSchoolClassParam addSchoolClassParam : mList) {
            if (addSchoolClassParam.getCid() == schoolClassEntity.getId()) {
                bol = true;
                break;
            }
        }
        recyclerHolder.mTv_item_class_opening_setName.setText(schoolClassEntity.getSetName());
        // Selected rows use the checked icon and dark green for both the title and the user names.
        // Unselected rows use the normal icon, color_333 for the title and color_666 for the
        // names.
        if (bol) {
            recyclerHolder.mIv_item_class_opening.setImageDrawable(context.getDrawable(R.drawable.sore_select_check));
            recyclerHolder.mTv_item_class_opening_setName.setTextColor(context.getResources().getColor(R.color.dark_green));

            // Holders are recycled, so name views left from an earlier bind are cleared before
            // this class's users are added; without this, names from other classes would pile up.
            recyclerHolder.mLl_item_class_users.removeAllViews();
            for (DivideoListBean.DataEntity.SchoolClassEntity.UsersEntity usersEntity : schoolClassEntity.getUsers()) {
                // Each name gets a new wrap-content TextView at 14sp with a left margin of 20
                // pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(20, 0, 0, 0);
                TextView textView = new TextView(context);
                textView.setText(usersEntity.getUserName());
                textView.setTextSize(14);
                textView.setTextColor(context.getResources().getColor(R.color.dark_green));
                textView.setLayoutParams(layoutParams);

                recyclerHolder.mLl_item_class_users.addView(textView);
            }
        } else {
            recyclerHolder.mIv_item_class_opening.setImageDrawable(context.getDrawable(R.drawable.sore_select_normal));
            recyclerHolder.mTv_item_class_opening_setName.setTextColor(context.getResources().getColor(R.color.color_333));

            recyclerHolder.mLl_item_class_users.removeAllViews();
            for (DivideoListBean.DataEntity.SchoolClassEntity.UsersEntity usersEntity : schoolClassEntity.getUsers()) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(20, 0, 0, 0);
                TextView textView = new TextView(context);
                textView.setText(usersEntity.getUserName());
                textView.setTextSize(14);
                textView.setTextColor(context.getResources().getColor(R.color.color_666));
                textView.setLayoutParams(layoutParams);

                recyclerHolder.mLl_item_class_users.addView(textView);
            }
        }

        // Reports the bound position i, not the class id; nothing happens until a listener is set.
        recyclerHolder.mRl_item_opening.setOnClickListener(v -> {
            if (mClassOpeningAdapterItemClick != null) {
                mClassOpeningAdapterItemClick.itemClick(i);
            }
        });

    }

    public void setClassOpeningAdapterItemClick(ClassOpeningAdapterItemClick classOpeningAdapterItemClick) {
        mClassOpeningAdapterItemClick = classOpeningAdapterItemClick;
    }

    @Override
    public int getItemCount() {
        return schoolClass == null ? 0 : schoolClass.size();
    }


    /**
     * Caches the row views, which are looked up once for each inflated item.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRl_item_opening;
        ImageView mIv_item_class_opening;
        TextView mTv_item_class_opening_setName;
        LinearLayout mLl_item_class_users;

        public RecyclerHolder(View itemView) {
            super(itemView);
            mRl_item_opening = (RelativeLayout) itemView.findViewById(R.id.rl_item_opening);
            mIv_item_class_opening = (ImageView) itemView.findViewById(R.id.iv_item_class_opening);
            mTv_item_class_opening_setName = (TextView) itemView.findViewById(R.id.tv_item_class_opening_setName);
            mLl_item_class_users = (LinearLayout) itemView.findViewById(R.id.ll_item_class_users);
        }
    }

    public interface ClassOpeningAdapterItemClick {
        void itemClick(int pos);
    }
}

/*
 * Binds staff entries into a RecyclerView list row with avatar, a composed name line and mobile
 * number. The name line always starts with the user name. If both a school name and a job name are
 * present, both are added in brackets, separated by two spaces; for example "Ann", "Grade 3",
 * "Teacher" gives "Ann[Grade 3  Teacher]". If only the job name is present it gives
 * "Ann[Teacher]", and with no job name the user name stands alone. Click handling uses the base
 * adapter's listener type, fixed here to DataEntity.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.adapter.BaseRecyclerAdapter;
import cn.dalvenor.adapter.BaseViewHolder;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.PeopleSelect;
import com.AlvaTix.utils.GlideUtils;

public class PersonnelmanagementAdapter extends BaseRecyclerAdapter<PeopleSelect.DataEntity> {

    public interface ItemClickListener extends BaseRecyclerAdapter.ItemClickListener<PeopleSelect.DataEntity> {
    }

    private Context mContext;

    public PersonnelmanagementAdapter(Context context) {
        super(context);
        mContext =context;
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.item_personnel_management;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull PeopleSelect.DataEntity entity) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_personal_management);
        GlideUtils.loadImage(entity.getHeadUrl(),mContext,imageView);

        //[暂定老师名称 增加 角色名称]
        if (TextUtils.isEmpty(entity.getScName()) || TextUtils.isEmpty(entity.getJobName())) {
            // Reached when either name is empty; a school name without a job name is not shown.
            if (TextUtils.isEmpty(entity.getJobName()))
                ((TextView) holder.getView(R.id.tv_item_personal_management_name)).setText(entity.getUserName());
            else
                ((TextView) holder.getView(R.id.tv_item_personal_management_name)).setText(entity.getUserName() + "[" + entity.getJobName() + "]");
        } else {
            ((TextView) holder.getView(R.id.tv_item_personal_management_name)).setText(entity.getUserName() + "[" + entity.getScName() + "  " + entity.getJobName() + "]");
        }

        ((TextView) holder.getView(R.id.tv_item_personal_management_phone)).setText(entity.getMobile());
    }
}

/*
 * Binds one department's users into grid cells. Each cell shows the user name and, for a
 * recognized job code, a second line with getScName plus a bracketed label. A cell is drawn
 * highlighted when the user's id is in the Set shared with DepartmentsPersonalAdapter, and in the
 * plain style otherwise. Tapping the name reports the user's id through
 * ItemDepartmentRecyclerClick, which DepartmentsPersonalAdapter forwards upward. The user list and
 * set name are read once, in the constructor.
 */
package com.AlvaTix.rpg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.DivideoListBean;

import java.util.List;
import java.util.Set;

public class ItemDepartmentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DivideoListBean.DataEntity.DepartmentsEntity.UsersEntity> users;
    private Context context;
    private String title;
    private ItemDepartmentRecyclerClick mItemDepartmentRecyclerClick;


    /**
     * Selected user ids, held by reference from the caller. The set must be non-null because every
     * bind iterates it.
     */
    private Set<Integer> list;
    public ItemDepartmentRecyclerAdapter(Context context, DivideoListBean.DataEntity.DepartmentsEntity departmentsEntity, Set<Integer> list) {
        this.list=list;
        this.context=context;
        // departmentsEntity must be non-null. A null users list from it is allowed and gives zero
        // cells.
        this.users = departmentsEntity.getUsers();
        this.title = departmentsEntity.getSetName();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_departments_user,null);
        RecyclerHolder recyclerHolder=new RecyclerHolder(view);
        return recyclerHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecyclerHolder mRecyclerHolder=(RecyclerHolder)holder;
        // highlight users whose id is in the selected set
        boolean isNeedCheck = false;
        // The set is scanned linearly on each bind. With ids {3, 7} and a user id of 7, the loop
        // stops at the match and the cell is highlighted; with an empty set, no cell is
        // highlighted.
        for (int id : list) {
            if (id == users.get(position).getId()) {
                isNeedCheck = true;
                break;
            }
        }
        // The content line is made visible first and hidden again in the default case, so an
        // unrecognized job code and a null one both end with no content line. Each of the four
        // recognized codes adds its own label after getScName.
        if(users.get(position).getJobName()!=null){
            mRecyclerHolder.mTvItemUserContent.setVisibility(View.VISIBLE);
            switch (users.get(position).getJobName()){
                case "nianjizhang":
                    mRecyclerHolder.mTvItemUserContent.setText(users.get(position).getScName()+"(年级长)");
                    break;
                case "fubanlaoshi":
                    mRecyclerHolder.mTvItemUserContent.setText(users.get(position).getScName()+"(副班)");
                    break;
                case "banzhuren":
                    mRecyclerHolder.mTvItemUserContent.setText(users.get(position).getScName()+"(主班)");
                    break;
                case "shenghuolaoshi":
                    mRecyclerHolder.mTvItemUserContent.setText(users.get(position).getScName()+"(保育)");
                    break;
                default:
                    mRecyclerHolder.mTvItemUserContent.setVisibility(View.GONE);
                    break;
            }
        }else{
            mRecyclerHolder.mTvItemUserContent.setVisibility(View.GONE);
        }
        mRecyclerHolder.mTv_item_user_userName.setText(users.get(position).getUserName());
        // Both branches set the background and both text colors, so a recycled cell never keeps
        // the previous user's highlight.
        if(isNeedCheck){
            mRecyclerHolder.mLlItemUser.setBackground(context.getDrawable(R.drawable.sore_green_92));
            mRecyclerHolder.mTv_item_user_userName.setTextColor(context.getResources().getColor(R.color.white));
            mRecyclerHolder.mTvItemUserContent.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            mRecyclerHolder.mLlItemUser.setBackground(context.getDrawable(R.drawable.sore_white_line_nine2));
            mRecyclerHolder.mTv_item_user_userName.setTextColor(context.getResources().getColor(R.color.color_666));
            mRecyclerHolder.mTvItemUserContent.setTextColor(context.getResources().getColor(R.color.color_666));
        }
        // Only the name TextView is clickable. A tap sends the id of the user at the position
        // captured in this bind, and it is dropped when no listener is set.
        mRecyclerHolder.mTv_item_user_userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemDepartmentRecyclerClick != null) {
                    mItemDepartmentRecyclerClick.itemClickListener(users.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users==null?0:users.size();
    }
    class RecyclerHolder extends RecyclerView.ViewHolder{

        private TextView mTv_item_user_userName;
        private TextView mTvItemUserContent;
        private LinearLayout mLlItemUser;

        public RecyclerHolder(View view) {
            super(view);
            mTvItemUserContent = (TextView) view.findViewById(R.id.tv_item_user_content);
            mTv_item_user_userName = (TextView) view.findViewById(R.id.tv_item_user_userName);
            mLlItemUser = (LinearLayout) view.findViewById(R.id.ll_item_user);
        }
    }
    public interface ItemDepartmentRecyclerClick {
        void itemClickListener(int id);
    }
    public void setItemDepartmentRecyclerClick(ItemDepartmentRecyclerClick itemDepartmentRecyclerClick){
        mItemDepartmentRecyclerClick=itemDepartmentRecyclerClick;
    }
}

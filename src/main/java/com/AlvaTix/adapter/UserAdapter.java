/*
 * Shows users as rows of a BaseQuickAdapter list, with name, age, sex, photo and optional status
 * and special labels. Tapping a row opens StudentDetailsActivity for that user. Data flows from
 * the User list given to the constructor into convert for each row, and from the tapped row into
 * the Intent extras.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.AlvaTix.ConstantMenuList;
import com.AlvaTix.R;
import com.AlvaTix.activity.sudent.StudentDetailsActivity;
import com.AlvaTix.bean.User;
import com.AlvaTix.utils.SPUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public UserAdapter(Context context, List<User> dataList) {
        // The context parameter is not stored; image loading and starting the activity use
        // mContext from BaseQuickAdapter.
        super(R.layout.item_students, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final User item) {
        // A null item skips all binding and sets no click listener on the row.
        if (item != null) {
            helper.setText(R.id.name, item.getUserName());
            // Age is shown with a fixed suffix, e.g. age 5 becomes "5岁".
            helper.setText(R.id.age, item.getAge() + "岁");
            // Only sex value 2 shows the female label; every other value, 0 included, shows the
            // male label.
            if (item.getSex() == 2) {
                helper.setText(R.id.sex, "女");
            } else {
                helper.setText(R.id.sex, "男");
            }
            Glide.with(mContext).load(item.getImg()).into(((ImageView) helper.getView(R.id.img)));

            // Status is shown only when it is non-null and non-empty. Otherwise its view is
            // hidden, so a reused row does not keep the last user's status.
            if (!TextUtils.isEmpty(item.getStatus())) {
                helper.getView(R.id.status).setVisibility(View.VISIBLE);
                helper.setText(R.id.status, "" + item.getStatus());
            } else {
                helper.getView(R.id.status).setVisibility(View.GONE);
            }

            // Any non-null special value is shown, even an empty one. Both branches set the
            // visibility of iv_special.
            if (item.getSpecial() != null) {
                helper.setText(R.id.tv_special, "" + item.getSpecial());
                helper.getView(R.id.iv_special).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_special).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_special).setVisibility(View.GONE);
                helper.getView(R.id.tv_special).setVisibility(View.GONE);
            }
            // The id, sex and age extras are sent as strings. The job extra is the first role's
            // job name that the log-in stored, empty when the user has no role.
            helper.getConvertView().setOnClickListener(view -> {
                Intent intent = new Intent(mContext, StudentDetailsActivity.class);
                intent.putExtra("id", "" + item.getId());
                intent.putExtra("name", item.getUserName());
                intent.putExtra("sex", "" + item.getSex());
                intent.putExtra("imgUrl", item.getImg());
                intent.putExtra("age", "" + item.getAge());
                intent.putExtra("job", SPUtil.getStringValue(ConstantMenuList.SP_CONSTANT, ConstantMenuList.JOB_NAME, ""));
                mContext.startActivity(intent);
            });

        }

    }

    /**
     * 按字母查找位置，目前未实现，始终返回 -1
     *
     * @param letter
     * @return
     */
    public int getFirstPositionByChar(char letter) {
        return -1;

    }

}

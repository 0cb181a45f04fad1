/*
 * Lists the documents of one database subcategory, each row showing the title and the creation
 * time as a year-month-day date. Tapping a row opens DatabaseDetailActivity with the document id
 * under "id" and its title under "title" in the extras. DatabasethreeAdapter creates one of these
 * for each subcategory section on every bind.
 */
package com.AlvaTix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.DatabaseBean;
import com.AlvaTix.home.tab_4.DatabaseDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class Database4Adapter extends BaseQuickAdapter<DatabaseBean.DataBean.ChildrenBean.ListBean, BaseViewHolder> {

    /**
     * One formatter per adapter, built once with the pattern yyyy-MM-dd and the default locale and
     * reused for every row.
     */
    private final SimpleDateFormat mSimpleDateFormat;

    public Database4Adapter(@Nullable List<DatabaseBean.DataBean.ChildrenBean.ListBean> data) {
        super(R.layout.item_database_item3, data);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    }

    @Override
    protected void convert(BaseViewHolder helper, DatabaseBean.DataBean.ChildrenBean.ListBean  data) {
        TextView title = (TextView) helper.getView(R.id.iv_item_daily_title);
        TextView date = (TextView) helper.getView(R.id.tv_item_daily_date);

        title.setText(data.getTitle());
        // DateFormat.format(Object) takes a Date or a Number of epoch milliseconds; null or any
        // other type throws IllegalArgumentException.
        date.setText(mSimpleDateFormat.format(data.getCreateTime())  );
        //when clicked jumping to other Activity according to data.getId()
        helper.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DatabaseDetailActivity.class);
                int itemId = data.getId();
                Bundle bundle = new Bundle();
                bundle.putInt("id", itemId);
                bundle.putString("title", data.getTitle());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}

/*
 * ListView adapter that shows material records in one of two layouts, chosen by the query type
 * fixed at construction. Types up to 2 show stock-in details, and higher types show purchase or
 * claim applications with an approval status. For a pending application the user may approve, the
 * status cell becomes a button that opens ApproveActivity with the record's apply id and type.
 * Rows are built by CommonViewHolder.createCVH from the convertView that ListView passes back.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.mine.ApproveActivity;
import com.AlvaTix.bean.TestBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class MaterialmanagementAdapter extends BaseAdapter {

    private Context context;
    private List<TestBean.DataBean.RecordsBean> adapterList;
    private final SimpleDateFormat mSimpleDateFormat;
    private final DecimalFormat mDf;
    /**
     * Set only in the constructor and never changed after. It picks the layout and, for types 3
     * and 4, the column headings.
     */
    private int mQueryType;

    public MaterialmanagementAdapter(Context context, List<TestBean.DataBean.RecordsBean> adapterList, int mQueryType) {
        this.context = context;
        this.adapterList = adapterList;
        this.mQueryType = mQueryType;
        mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        mDf = new DecimalFormat("0%");
    }

    @Override
    public int getCount() {
        return adapterList == null ? 0 : adapterList.size();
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
        final TestBean.DataBean.RecordsBean recordsBean = this.adapterList.get(position);
        CommonViewHolder holder;
        // Any type at most 2, negatives included, uses the stock-in layout. There the stock-in
        // type cell always holds the fixed text 标准入库 (standard stock-in).
        if (this.mQueryType <= 2) {
            Log.e("", "--------------------------mQueryTypemQueryType" + mQueryType);
            holder = CommonViewHolder.createCVH(convertView, R.layout.item_materialmanagement_recycler, parent);
            holder.getTv(R.id.tv_wpmc).setText(recordsBean.getGoodsName()+"/"+recordsBean.getQuantity());
            holder.getTv(R.id.tv_rklx).setText("标准入库");
            holder.getTv(R.id.tv_djr).setText(recordsBean.getCreaterName());
            holder.getTv(R.id.djrq).setText(""+ mSimpleDateFormat.format(recordsBean.getCreateTime()));
            holder.getTv(R.id.tv_rkrq).setText(""+mSimpleDateFormat.format(recordsBean.getInStockTime()));
            holder.getTv(R.id.dqkcl).setText("" + recordsBean.getStockQuantity());
            return holder.convertView;
        } else {
            holder = CommonViewHolder.createCVH(convertView, R.layout.item_materialmanagement_recycler_two, parent);
            // Headings are set only for types 3 and 4. Any larger type keeps whatever text the
            // layout defines.
            if (mQueryType == 3) {
                holder.getTv(R.id.tv_1).setText("申购方");
                holder.getTv(R.id.tv_2).setText("采购状态");
            } else if (mQueryType == 4) {
                holder.getTv(R.id.tv_1).setText("申领方");
                holder.getTv(R.id.tv_2).setText("领用状态");
            }

            Log.e("", "--------------------------mQueryType" + mQueryType);
            holder.getTv(R.id.tv_date).setText("" + mSimpleDateFormat.format(recordsBean.getCreateTime()));

            // Cleared before the status branch so that a reused row that last showed a clickable
            // pending item does not keep that listener or green background when it is bound to
            // another record.
            holder.getTv(R.id.tv_status).setOnClickListener(null);
            holder.getTv(R.id.tv_status).setBackground(null);
            // A null, empty or literal "null" status counts as absent and shows 暂无 (none).
            // Otherwise the text is trimmed and parsed as a double, so "1" and " 1.0 " both select
            // 已审批 (approved), while 0 means pending and 2 means rejected.
            if (recordsBean.getApproveStatus() != null && !recordsBean.getApproveStatus().equals("") && !recordsBean.getApproveStatus().equals("null")) {

                if (Double.valueOf(String.valueOf(recordsBean.getApproveStatus()).trim()) == 0) {    //0待审批 , 1已审批 , 2已拒绝 ,
                    Log.w("wcTestUserIdssssss", "onSuccess: " + recordsBean.getApproverId());
                    // Only records flagged approvable get the 点击审核 (tap to review) button. Other
                    // pending records show the plain 待审批 (pending) label.
                    if (recordsBean.isApproveAble()) {
                        final TextView tv_status = holder.getTv(R.id.tv_status);
                        tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_dark_green10));
                        holder.getTv(R.id.tv_status).setText("点击审核");
                        tv_status.setTextColor(EduApplication.getContext().getResources().getColor(R.color.white));

                        tv_status.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Both extras are sent as strings by appending "", so a numeric
                                // apply id of 42 arrives as "42".
                                Intent intent = new Intent(context, ApproveActivity.class);
                                intent.putExtra("applyId", recordsBean.getApplyId() + "");
                                intent.putExtra("applyType", recordsBean.getType() + "");
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        holder.getTv(R.id.tv_status).setBackground(null);
                        holder.getTv(R.id.tv_status).setText("待审批");
                        holder.getTv(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.dark_green));
                    }
                } else if (Double.valueOf(String.valueOf(recordsBean.getApproveStatus()).trim()) == 1) {
                    holder.getTv(R.id.tv_status).setText("已审批");
                    holder.getTv(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.dark_green));

                } else if (Double.valueOf(String.valueOf(recordsBean.getApproveStatus()).trim()) == 2) {
                    holder.getTv(R.id.tv_status).setText("已拒绝");
                    holder.getTv(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.dark_green));

                }
            } else {
                holder.getTv(R.id.tv_status).setText("暂无");
                holder.getTv(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.dark_green));
            }

            // Joins the goods name and unit price as name/price元. For example, goods Glue at price
            // 12 reads Glue/12元.
            holder.getTv(R.id.tv_zpmcdj).setText(recordsBean.getGoodsName() + "/" + recordsBean.getPrice() + "元");
            holder.getTv(R.id.tv_shuliang).setText("" + recordsBean.getQuantity());

            if (!TextUtils.isEmpty(recordsBean.getApplyName())) {
                holder.getTv(R.id.tv_slf).setText(recordsBean.getApplyName());
            } else {
                holder.getTv(R.id.tv_slf).setText("暂无");
            }

            // The out-stock status uses the same absent checks. Its parsed value 1 shows 个人
            // (personal) and 2 shows 部门 (department), and the text is not trimmed first.
            if (recordsBean.getOutStockStatus() != null && !recordsBean.getOutStockStatus().equals("") && !recordsBean.getOutStockStatus().equals("null")) {
                if (Double.valueOf(String.valueOf(recordsBean.getOutStockStatus())) == 1) {
                    holder.getTv(R.id.tv_lyzt).setText("个人");
                } else if (Double.valueOf(String.valueOf(recordsBean.getOutStockStatus())) == 2) {
                    holder.getTv(R.id.tv_lyzt).setText("部门");
                }
            } else {
                holder.getTv(R.id.tv_lyzt).setText("暂无");
            }
            return holder.convertView;
        }

    }
}

/*
 * Shows one card per disease-control entry with its transmission and process text, plus a
 * horizontal nested list of that entry's diseases built with DiseaseControltwoAdapter. Tapping a
 * disease chip opens a DiseasecontrolDialog for that disease entry.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.DiseasecontrolBean;
import com.AlvaTix.dialog.DiseasecontrolDialog;

import java.util.List;

public class DiseaseControlAdapter extends BaseRecyclerViewAdapter<DiseasecontrolBean.DataBean> {
    private Context mContext;
    /**
     * Overwritten on every bind, so it only refers to the inner adapter of the most recently bound
     * card.
     */
    private DiseaseControltwoAdapter mAdapter;

    public DiseaseControlAdapter(Context context, List<DiseasecontrolBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext = context;
    }
    @Override
    protected void bindData(BaseViewHolder baseViewHolder, final DiseasecontrolBean.DataBean dataBean, Context context) {
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_item_diseasecontrol_title);
        tvTitle.setText(dataBean.getTransmission());
        TextView tvContent = (TextView) baseViewHolder.getView(R.id.tv_item_diseasecontrol_content);
        tvContent.setText(dataBean.getProcess());
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_item_diseasecontrol);
        tvContent.setText(dataBean.getProcess());
        // A new inner adapter and layout manager are made on each bind, so a recycled card always
        // shows the disease list of the entry it is now bound to.
        mAdapter = new DiseaseControltwoAdapter(mContext,dataBean.getDiseaseList(),R.layout.item_daily_item2);
        LinearLayoutManager layoutManeger = new LinearLayoutManager(mContext);
        layoutManeger.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManeger);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // dataBean is captured as final, so the clicked index maps into this card's own
                // disease list even after mAdapter has moved on.
                DiseasecontrolBean.DataBean.DiseaseListBean diseaseListBean = dataBean.getDiseaseList().get(position);
                DiseasecontrolDialog diseasecontrolDialog = new DiseasecontrolDialog(mContext, diseaseListBean);
                diseasecontrolDialog.show();
            }
        });
    }
}

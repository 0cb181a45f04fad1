/*
 * Builds an editable growth-record form: each row shows a score item's name, a grade picked from
 * gradeList through a TypeSelectorDialog, and an EditText for comments. Edits and grade picks
 * write straight back into the data list, so the caller reads the filled-in entities from that
 * same list. A stored level is a 1-based index into gradeList, and the adapter converts in both
 * directions.
 */
package com.AlvaTix.adapter;

import android.content.Context;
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

import com.AlvaTix.R;
import com.AlvaTix.bean.response.ScoreItemBean;
import com.AlvaTix.dialog.TypeSelectorDialog;

import java.util.List;

/**
 * 成长档案RecyclerView适配器
 */

public class GrowthFileRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ScoreItemBean.DataEntity> data;
    private List<String> gradeList;

    public GrowthFileRecyclerAdapter(Context context, List<ScoreItemBean.DataEntity> data, List<String> gradeList) {
        this.context = context;
        this.data = data;
        this.gradeList = gradeList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_growth_file, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //获取ViewHolder和对应数据
        RecyclerHolder vh = (RecyclerHolder) holder;
        ScoreItemBean.DataEntity dataEntity = data.get(position);
        //填充标题
        vh.mTv_item_growth_file_title.setText(dataEntity.getItemName());
        // The first bind keeps the layout's default evaluation text, shown while no level is stored.
        if (vh.mTv_item_growth_file_evaluation.getTag() == null) {
            vh.mTv_item_growth_file_evaluation.setTag(vh.mTv_item_growth_file_evaluation.getText());
        }
        // With three grades, level 2 shows gradeList.get(1), while level 0 or 4 falls back to the
        // saved default text.
        int level = dataEntity.getLevel();
        vh.mTv_item_growth_file_evaluation.setText(level > 0 && level <= gradeList.size()
                ? gradeList.get(level - 1) : (CharSequence) vh.mTv_item_growth_file_evaluation.getTag());

        //解决数据错乱
        if (vh.etContent.getTag() != null && vh.etContent.getTag() instanceof TextWatcher) {
            // The recycled holder still carries the watcher of the row it showed before; it must
            // go before setText, or that text would be written into the old row's entity.
            vh.etContent.removeTextChangedListener((TextWatcher) vh.etContent.getTag());
        }
        vh.etContent.setText(dataEntity.getContent());

        //监听EditText的内容变化，并设置数据源变化
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // position is fixed when the row is bound, so edits land in the entity this row
                // was bound to.
                data.get(position).setContent(s.toString());
            }
        };

        // Added only after setText, so filling the field during bind does not fire it; the tag
        // lets the next bind find and remove it.
        vh.etContent.addTextChangedListener(textWatcher);
        vh.etContent.setTag(textWatcher);

        //点击评价栏弹出Dialog，选择评价标准
        vh.mRl_item_growth_file_evaluation.setOnClickListener(v -> {
            TypeSelectorDialog selectorDialog = new TypeSelectorDialog(context, gradeList, 0);
            selectorDialog.setCanceledOnTouchOutside(false);
            selectorDialog.show();
            //选择Dialog的点击监听
            selectorDialog.setDialogTypeSelectorListener((position1) -> {
                selectorDialog.dismiss();
                // position1 is a 0-based index into gradeList and is stored as level position1 +
                // 1, matching the level - 1 lookup in bind: picking the first grade stores level
                // 1.
                vh.mTv_item_growth_file_evaluation.setText(gradeList.get(position1));
                //数据源设置评分标准
                data.get(position).setLevel(position1 + 1);
            });
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Caches the row's title, grade area, grade text and comment field so binds avoid repeated
     * lookups.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private final TextView mTv_item_growth_file_title;
        private final RelativeLayout mRl_item_growth_file_evaluation;
        private final TextView mTv_item_growth_file_evaluation;
        private final EditText etContent;

        public RecyclerHolder(View itemView) {
            super(itemView);
            mTv_item_growth_file_title = (TextView) itemView.findViewById(R.id.tv_item_growth_file_title);
            mRl_item_growth_file_evaluation = (RelativeLayout) itemView.findViewById(R.id.rl_item_growth_file_evaluation);
            mTv_item_growth_file_evaluation = (TextView) itemView.findViewById(R.id.tv_item_growth_file_evaluation);
            etContent = (EditText) itemView.findViewById(R.id.et_item_growth_file_content);
        }
    }


}

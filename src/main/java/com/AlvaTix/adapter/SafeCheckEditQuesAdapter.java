/*
 * Builds an editable checklist where each row is one question. The user answers yes or no, types a
 * suggestion, may pick a person and attaches photos. Every edit is written back into the row's
 * ContentsBean, so the list itself holds the answers. Clicks on the person field and on a photo
 * grid's add tile go out through two listener interfaces, each with the row's adapter position.
 * The host needs that position to find the ContentsBean to update, and then refreshes the row.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.SafeItemListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SafeCheckEditQuesAdapter extends BaseQuickAdapter<SafeItemListBean.SafeItem.ContentsBean, BaseViewHolder> {

    /**
     * Receives the row position when a row's inner photo grid asks to add an image. It is null
     * until setAddClicklistener is called, and taps are ignored while it is null.
     */
    private OnAddClickListener addClicklistener;
    /**
     * Set once in the constructor. A value of 2 shows the person row, and any other value hides
     * it.
     */
    private int type;
    /**
     * Receives the row position when the person field is tapped. It is null until
     * setOnAddPersonListener is called.
     */
    private OnAddPersonListener onAddPersonListener;
    public SafeCheckEditQuesAdapter(@Nullable List<SafeItemListBean.SafeItem.ContentsBean> data, int type) {
        super(R.layout.item_safe_check, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SafeItemListBean.SafeItem.ContentsBean item) {
        helper.setText(R.id.tv_title, item.getContent());
        helper.getView(R.id.tv_change_suggest).setVisibility(View.GONE);
        final TextView yes = helper.getView(R.id.tv_yes);
        final TextView no = helper.getView(R.id.tv_no);
        // A selectId of -1 means no answer, so both dots are empty. Any other id is compared with
        // the first score option's id, and a mismatch fills the second dot.
        if (item.getSelectId() != -1) {

            if (item.getSelectId() == item.getScoreList().get(0).getId()) {
                yes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_full, 0, 0, 0);
                no.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_empty, 0, 0, 0);

            } else {
                no.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_full, 0, 0, 0);
                yes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_empty, 0, 0, 0);

            }
        } else {
            yes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_empty, 0, 0, 0);
            no.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.point_empty, 0, 0, 0);
        }
        EditText et_suggestion = helper.getView(R.id.et_suggestion);
        Object tag = et_suggestion.getTag();
        TextWatcher textwatcher;
        // The watcher left on a recycled view still writes into the item it was made for. Removing
        // it before setText stops this row's text from being copied into that earlier item.
        if (tag != null && tag instanceof TextWatcher) {
            et_suggestion.removeTextChangedListener((TextWatcher) tag);
        }
        et_suggestion.setText(item.getSuggestion());
        textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every keystroke copies the whole text into the item, so the suggestion survives
                // scrolling and rebinding.
                item.setSuggestion(s.toString());
            }
        };
        et_suggestion.addTextChangedListener(textwatcher);
        // keep the watcher on the view so it can be removed when the view is rebound
        et_suggestion.setTag(textwatcher);
        helper.getView(R.id.et_person_liabel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddPersonListener != null) {
                    // The position is read when the click happens, not when the row is bound.
                    onAddPersonListener.onAddClick(helper.getPosition());
                }
            }
        });
        if (type == 2) {
            helper.getView(R.id.ll_personal_liabel).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ll_personal_liabel).setVisibility(View.GONE);
        }
        // An empty or null name clears the field and shows the hint, so a recycled row never shows
        // an earlier name.
        if (!TextUtils.isEmpty(item.getZerenName())) {
            helper.setText(R.id.et_person_liabel, item.getZerenName());
        } else {
            helper.setText(R.id.et_person_liabel, "");
            ((TextView)helper.getView(R.id.et_person_liabel)).setHint("请选择(可选)");
        }
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No" stores the id of the second score option and "yes" stores the first. The
                // row is then rebound, and the selectId branch above redraws the dots.
                item.setSelectId(item.getScoreList().get(1).getId());
                notifyItemChanged(helper.getPosition());
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelectId(item.getScoreList().get(0).getId());
                notifyItemChanged(helper.getPosition());
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A new three-column grid and a new AddImgAdapter are made on every bind, both over the
        // item's own addBeanList.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final AddImgAdapter addImgAdapter = new AddImgAdapter(item.getAddBeanList());
        addImgAdapter.setOnDeleteClickListener(new AddImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes only from the inner adapter, and the outer row is not notified.
                addImgAdapter.remove(position);
            }
        });
        addImgAdapter.SetOnAddClickListener(new AddImgAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                if (addClicklistener != null) {
                    // Passes the outer row's position, not the tile's position, so the host knows
                    // which question the image belongs to.
                    addClicklistener.onAddClick(helper.getPosition());
                }
            }
        });
        recyclerView.setAdapter(addImgAdapter);
    }

    /**
     * Fired with the outer row position when a row's photo grid asks for an image.
     */
    public interface OnAddClickListener {
        void onAddClick(int position);
    }

    public void setAddClicklistener(OnAddClickListener addClicklistener) {
        this.addClicklistener = addClicklistener;
    }

    public void setOnAddPersonListener(OnAddPersonListener onAddPersonListener) {
        this.onAddPersonListener = onAddPersonListener;
    }


    /**
     * Fired with the row position when the person field is tapped. It is separate from
     * OnAddClickListener even though the method has the same name.
     */
    public interface OnAddPersonListener {
        void onAddClick(int position);
    }
}

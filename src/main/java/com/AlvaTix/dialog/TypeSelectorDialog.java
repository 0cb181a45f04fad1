/*
 * Single-choice picker over a list of labels. The constructor takes the labels and the initially
 * checked index. onCreate builds a TypeSelectorAdapter, marks that index and scrolls to it. Row
 * taps move the check, and confirm reports the current index to the listener. show() docks a
 * full-width window at the bottom.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.adapter.TypeSelectorAdapter;

import java.util.List;

/**
 * 类型选择弹窗
 */
public class TypeSelectorDialog extends Dialog {
    private ListView mLv_dialog_address;
    private TypeSelectorAdapter mDialogAddressAdapter;
    private List<String> mList;
    private DialogTypeSelectorListener dialogTypeSelectorListener;
    /**
     * This is the index of the checked row, which starts as the constructor value and follows each
     * tap until confirm reads it.
     */
    private int type;

    public TypeSelectorDialog(Context context, List<String> list, int type) {
        super(context, R.style.MyDialog);
        mList = list;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type_select);
        findViewById(R.id.rl_dialog_address_cancel).setOnClickListener(view -> dismiss());
        mLv_dialog_address = findViewById(R.id.lv_dialog_type_select);
        mDialogAddressAdapter = new TypeSelectorAdapter(mList);
        mDialogAddressAdapter.setCheck(type);
        mLv_dialog_address.setAdapter(mDialogAddressAdapter);
        // Scrolls the list so the preselected row is visible when the dialog opens.
        mLv_dialog_address.setSelection(type);


        mLv_dialog_address.setOnItemClickListener((parent, view, position, id) -> {
            // A tap only moves the check: for example, with labels [a, b, c] and type 0, tapping
            // row 2 sets type to 2 and redraws the rows, and confirm then reports 2.
            type = position;
            mDialogAddressAdapter.setCheck(type);
            mDialogAddressAdapter.notifyDataSetChanged();
        });
        // Confirm does not dismiss the dialog, and the cancel control is the only one here that
        // closes it.
        findViewById(R.id.rl_dialog_address_confirm).setOnClickListener(view -> {
            if (dialogTypeSelectorListener != null) {
                dialogTypeSelectorListener.clickConfirm(type);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        //设置宽度全屏，要设置在show的后面
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public void setDialogTypeSelectorListener(DialogTypeSelectorListener dialogTypeSelectorListener) {
        this.dialogTypeSelectorListener = dialogTypeSelectorListener;
    }


    public interface DialogTypeSelectorListener {
        void clickConfirm(int type);
    }


}

/*
 * Offers a list of preset phrases to insert. The constructor keeps the CommonInputsEntity list.
 * onCreate copies each entry's change name into adapterList for CommonInputAdapter, and a tapped
 * row sends that entry's change name to the registered listener. show() centres a window sized to
 * its content.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.rpg.adapter.CommonInputAdapter;
import com.AlvaTix.rpg.bean.DivideoListBean;

import java.util.ArrayList;
import java.util.List;

public class QuickInsertionDialog extends Dialog {
    private Context context;
    /**
     * These are the source entries, which must be non-null because onCreate iterates them
     * directly, and an empty list gives an empty ListView.
     */
    private List<DivideoListBean.DataEntity.CommonInputsEntity> commonInputs;
    /**
     * Display strings kept in the same order as commonInputs, so a row position indexes both lists
     * alike.
     */
    private List<String> adapterList = new ArrayList<>();
    private QuickInsertionDialogClickListener mQuickInsertionDialogClickListener;

    public QuickInsertionDialog(Context context, List<DivideoListBean.DataEntity.CommonInputsEntity> commonInputs) {
        super(context, R.style.contactDialog);
        this.context = context;
        this.commonInputs = commonInputs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quick_insertion);
        TextView tv_common_input_close = findViewById(R.id.tv_common_input_close);
        ListView lv_common_input = findViewById(R.id.lv_common_input);
        // For example, entries A, B, C give adapterList [A's name, B's name, C's name], and
        // tapping row 1 looks up B and sends B's change name.
        for (DivideoListBean.DataEntity.CommonInputsEntity commonInput : commonInputs) {
            adapterList.add(commonInput.getChangeName());
        }
        lv_common_input.setAdapter(new CommonInputAdapter(adapterList));
        tv_common_input_close.setOnClickListener(view -> dismiss());
        lv_common_input.setOnItemClickListener((parent, view, position, id) -> {
            // With no listener the tap is ignored, and a tap never dismisses the dialog, so the
            // listener decides whether it stays open.
            if (mQuickInsertionDialogClickListener != null) {
                DivideoListBean.DataEntity.CommonInputsEntity commonInputsEntity = commonInputs.get(position);
                mQuickInsertionDialogClickListener.quickInsertion(commonInputsEntity.getChangeName());
            }
        });
    }

    @Override
    public void show() {
        super.show();
        //设置窗口属性，要设置在show的后面
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Wrapping content both ways and centring makes the window fit the list instead of filling
        // the screen.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

    }

    public void setQuickInsertionDialogClickListener(QuickInsertionDialogClickListener quickInsertionDialogClickListener) {
        mQuickInsertionDialogClickListener = quickInsertionDialogClickListener;
    }

    public interface QuickInsertionDialogClickListener {
        void quickInsertion(String note);
    }
}

/*
 * Builds a modal, title-less single-choice dialog from the sing_select_dialog layout and reports
 * the chosen string to a caller's listener. The constructor wires up the views and an adapter
 * whose row clicks go to an internal listener that only records the latest choice in selectStr.
 * The caller's listener fires only when commit is pressed with a non-empty choice. Callers
 * construct the dialog and then call setData, which fills the list and shows the dialog.
 */
package com.AlvaTix.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.adapter.SingSelectDialogAdapter;
import com.AlvaTix.callback.SelectItemListner;

import java.lang.ref.WeakReference;
import java.util.List;

public class SingSelectDialog{
    private WeakReference<Context> weakContext;

    private TextView titleTv;
    private TextView cancleTv;
    private TextView CommitTv;
    private RecyclerView recyclerView;
    private Dialog dialog;
    SingSelectDialogAdapter adapter;
    SelectItemListner listner;

    private String selectStr;

    /**
     * Receives row selections from the adapter; each one overwrites the last, so only the final
     * tap before commit counts.
     */
    private SelectItemListner mListner = new SelectItemListner() {
        @Override
        public void onSelect(String name) {
            selectStr = name;
        }
    };

    public SingSelectDialog(Context context, String title , final SelectItemListner listner) {
        this.listner = listner;
        weakContext = new WeakReference<>(context);
        // The context is read from the weak reference at each use without a null check, so it must
        // stay alive while the constructor runs.
        View view = ((LayoutInflater) weakContext.get().getSystemService(weakContext.get().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sing_select_dialog, null, false);

        dialog = new Dialog(weakContext.get());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.sing_selct_dialog_rv);
        titleTv = (TextView) view.findViewById(R.id.sing_selct_dialog_title);
        cancleTv = (TextView) view.findViewById(R.id.sing_selct_dialog_cancle);
        CommitTv = (TextView) view.findViewById(R.id.sing_selct_dialog_commit);
        // Back presses and outside touches do not close the dialog; only the cancel and commit
        // buttons dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(weakContext.get()));
        adapter = new SingSelectDialogAdapter(weakContext.get(), recyclerView, mListner);
        recyclerView.setAdapter(adapter);
        titleTv.setText(weakContext.get().getString(R.string.patrol_selcet_hint) + title);
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        CommitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no choice or an empty one, the dialog closes without notifying the caller.
                if (listner != null && selectStr != null && selectStr.length() > 0) {
                    listner.onSelect(selectStr);
                }
                dialog.dismiss();
            }
        });
    }


    public void setData(List<String> datas) {
        if (adapter != null) {
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
        }
        if (dialog != null) {
            // Each setData call shows the dialog again after refreshing the list.
            dialog.create();
            dialog.show();
        }
    }
}

/*
 * Shows a centered dialog listing the names of SchoolSwitchEntity options and reports a tapped
 * option's type and name to a CommonInputDialogClickListener. onCreate copies each entity's name
 * into adapterList in order and hands that list to CommonInputAdapter. A tapped row is mapped back
 * to the entity at the same position. Neither a tap nor the listener call dismisses the dialog;
 * only the close view does.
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

public class CommonInputDialog extends Dialog {
    private List<DivideoListBean.DataEntity.SchoolSwitchEntity> schoolSwitch;
    private CommonInputDialogClickListener mCommonInputDialogClickListener;
    private Context context;
    /**
     * Filled in onCreate from schoolSwitch. The field is never cleared, so each run of onCreate
     * appends names to what it already holds.
     */
    private List<String> adapterList=new ArrayList<>();
    public CommonInputDialog(Context context, List<DivideoListBean.DataEntity.SchoolSwitchEntity> schoolSwitch) {
        super(context, R.style.contactDialog);
        this.context=context;
        this.schoolSwitch=schoolSwitch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_input);
        TextView tv_common_input_close = findViewById(R.id.tv_common_input_close);
        ListView lv_common_input = findViewById(R.id.lv_common_input);
        // schoolSwitch must be non-null by now, or the loop throws NullPointerException. An empty
        // list gives an empty dialog with nothing to tap.
        for(DivideoListBean.DataEntity.SchoolSwitchEntity schoolSwitchEntity:schoolSwitch){
            adapterList.add(schoolSwitchEntity.getName());
        }
        CommonInputAdapter commonInputAdapter=new CommonInputAdapter(adapterList);
        lv_common_input.setAdapter(commonInputAdapter);
        tv_common_input_close.setOnClickListener(v -> dismiss());
        lv_common_input.setOnItemClickListener((parent, view, position, id) -> {
            if(mCommonInputDialogClickListener!=null ){
                // The row position equals the index in schoolSwitch because adapterList was built
                // in the same order; for example, row 2 maps to schoolSwitch.get(2).
                DivideoListBean.DataEntity.SchoolSwitchEntity schoolSwitchEntity = schoolSwitch.get(position);
                mCommonInputDialogClickListener.itemClick(schoolSwitchEntity.getType(),schoolSwitchEntity.getName());
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(layoutParams);

    }

    public void setCommonInputDialogClickListener(CommonInputDialogClickListener mCommonInputDialogClickListener) {
        this.mCommonInputDialogClickListener = mCommonInputDialogClickListener;
    }

    public interface CommonInputDialogClickListener{
        void itemClick(int type,String name);
    }

}

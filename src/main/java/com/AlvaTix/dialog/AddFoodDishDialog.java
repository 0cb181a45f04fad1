/*
 * Shows a centered dialog listing dishes, where each tap toggles a dish id in a selection kept by
 * DialogAddFoodAdapter. onCreate builds the adapter from foodList and dishIds, and each row tap
 * adds or removes that row's id. The confirm button hands the adapter's current id list to the
 * registered AddFoodDialogClickListener. Cancel only dismisses; confirm does not dismiss, so the
 * listener decides when to close.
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
import com.AlvaTix.adapter.DialogAddFoodAdapter;

import java.util.List;

public class AddFoodDishDialog extends Dialog{
    private List<String> foodList;
    private List<Integer> dishIds;
    private Context context;
    private TextView mTv_dialog_food_cancel,mTv_dialog_food_confirm;
    private AddFoodDialogClickListener mAddFoodDialogClickListener;
    public AddFoodDishDialog(Context context, List<String> foodList, List<Integer> dishIds) {
        super(context, R.style.contactDialog);
        this.context=context;
        this.foodList=foodList;
        this.dishIds=dishIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_food_dish);
        ListView listView = findViewById(R.id.lv_dialog_add_food);
        DialogAddFoodAdapter dialogAddFoodAdapter = new DialogAddFoodAdapter(context, foodList, dishIds);
        listView.setAdapter(dialogAddFoodAdapter);
        mTv_dialog_food_cancel = findViewById(R.id.tv_dialog_food_cancel);
        mTv_dialog_food_confirm = findViewById(R.id.tv_dialog_food_confirm);
        // Toggle the tapped dish in the adapter's selection
        listView.setOnItemClickListener((parent, view, position, id) -> {
            List<Integer> ids = dialogAddFoodAdapter.getIds();
            // The position indexes dishIds directly, so dishIds must line up with the rows shown.
            // dishIds.get returns an Integer, so the remove call below takes the remove(Object)
            // overload and drops the id by value, not by index. With dishIds [7, 9] and selected
            // [9], tapping row 1 removes 9 and leaves [], while tapping row 0 adds 7 and gives [9,
            // 7].
            if(dialogAddFoodAdapter.getIds().contains(dishIds.get(position))){
                ids.remove(dishIds.get(position));
            }else {
                ids.add(dishIds.get(position));
            }
            dialogAddFoodAdapter.setIds(ids);
            dialogAddFoodAdapter.notifyDataSetChanged();
        });
        mTv_dialog_food_cancel.setOnClickListener(v -> dismiss());
        // Only notifies the listener. With no listener set, confirm does nothing, and the dialog
        // stays open either way.
        mTv_dialog_food_confirm.setOnClickListener(v -> {
            if(mAddFoodDialogClickListener!=null){
                mAddFoodDialogClickListener.addFoodClick(dialogAddFoodAdapter.getIds());
            }
        });


    }

    public void setAddFoodDialogClickListener(AddFoodDialogClickListener mAddFoodDialogClickListener) {
        this.mAddFoodDialogClickListener = mAddFoodDialogClickListener;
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

    public interface AddFoodDialogClickListener{

        void addFoodClick(List<Integer> ids);
    }

}

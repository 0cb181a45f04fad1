/*
 * Shows a centered dialog with the disease name and content text of one DiseasecontrolBean list
 * entry, closed by an image button. The constructor only stores the entry and onCreate reads it,
 * so the entry's values at creation time are what appear.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.DiseasecontrolBean;

public class DiseasecontrolDialog extends Dialog {


    private Context mContext;
    /**
     * Package-private, unlike the other fields. It must be non-null when onCreate runs, or the
     * setText calls throw NullPointerException.
     */
    DiseasecontrolBean.DataBean.DiseaseListBean mDiseaseListBean;
    private TextView tv_dialog_diseasecontrol_title,tv_dialog_diseasecontrol_content;
    private ImageView close;

    public DiseasecontrolDialog(Context context,DiseasecontrolBean.DataBean.DiseaseListBean mDiseaseListBean) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.mDiseaseListBean = mDiseaseListBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_diseasecontrol);

        tv_dialog_diseasecontrol_title = (TextView) findViewById(R.id.tv_dialog_diseasecontrol_title);
        tv_dialog_diseasecontrol_content = (TextView) findViewById(R.id.tv_dialog_diseasecontrol_content);
        close = (ImageView) findViewById(R.id.close);

        // Uses getDisease for the title and getContent for the body. The text is not refreshed if
        // the bean changes after creation.
        tv_dialog_diseasecontrol_title.setText(mDiseaseListBean.getDisease());
        tv_dialog_diseasecontrol_content.setText(mDiseaseListBean.getContent());

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    public void show() {
        super.show();
        // Applied after super.show() so the already-created window is recentered and wrapped to
        // its content with the decor padding removed.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

    }


}

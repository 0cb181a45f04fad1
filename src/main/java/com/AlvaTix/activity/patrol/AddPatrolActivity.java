/*
 * Lets the user fill in a new patrol entry by choosing an address, a project, a score and a
 * change-work value, each from a single-choice dialog. Address and project choices come from the
 * server. Each of those requests posts an empty body, parses the reply as PatrolAddBean and sends
 * it to the handler with a message code, and the handler builds the dialog on its own thread.
 * Score and change-work choices come from string-array resources loaded in initData, so their
 * clicks go straight to the handler. Each dialog's listener writes the picked text into the
 * matching TextView, and those views are where the chosen values are held.
 */
package com.AlvaTix.activity.patrol;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.TodayWorkBean;
import com.AlvaTix.bean.patrol.PatrolAddBean;
import com.AlvaTix.callback.SelectItemListner;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.SingSelectDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddPatrolActivity extends BaseActivity implements View.OnClickListener {
    ImageView back;
    LinearLayout addressLay, personLay, projectLay, scoreLay, changeWorkLay;
    EditText improveEd;
    TextView addressTv, personTv, projectTv, scoreTv, changeWorkTv, commitTv;
    /**
     * Parser shared by all three request callbacks. It is created in initData, so no request
     * should start before onProcessor has run.
     */
    Gson gson;
    /**
     * Fixed-size lists backed by the resource string arrays and set once in initData. Handler
     * cases 4 and 5 pass them to their dialogs as they are.
     */
    List<String> soreList, workList;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // Binds the views and registers the click listeners. initData then fills the parser and
        // the two lists, which must exist before the first click reaches a request callback or the
        // handler.
        initView();
        initData();
    }

    public void initView() {
        addressLay = (LinearLayout) findView(R.id.patrol_address_lay);
        personLay = (LinearLayout) findView(R.id.patrol_person_lay);
        projectLay = (LinearLayout) findView(R.id.patrol_project_lay);
        scoreLay = (LinearLayout) findView(R.id.patrol_score_lay);
        changeWorkLay = (LinearLayout) findView(R.id.patrol_change_work_lay);
        back = (ImageView) findView(R.id.add_opatrol_back);
        addressTv = (TextView) findView(R.id.patrol_address);
        personTv = (TextView) findView(R.id.patrol_person);
        projectTv = (TextView) findView(R.id.patrol_project);
        scoreTv = (TextView) findView(R.id.patrol_score);
        changeWorkTv = (TextView) findView(R.id.patrol_change_work);
        commitTv = (TextView) findView(R.id.patrol_commit);
        improveEd = (EditText) findView(R.id.patrol_improve_content);
        addressLay.setOnClickListener(this);
        personLay.setOnClickListener(this);
        projectLay.setOnClickListener(this);
        scoreLay.setOnClickListener(this);
        changeWorkLay.setOnClickListener(this);
        commitTv.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    private void initData() {
        gson = new Gson();
        soreList = Arrays.asList(getResources().getStringArray(R.array.patrol_score_arr));
        workList = Arrays.asList(getResources().getStringArray(R.array.patrol_change_work_arr));
    }

    @Override
    public void onClick(View v) {
        // Address and project need a server round trip before their dialog can open. Score and
        // change work use the preloaded lists, so they post codes 4 and 5 directly.
        switch (v.getId()) {
            case R.id.add_opatrol_back:
                finish();
                break;
            case R.id.patrol_address_lay:
                reqAddress();
                break;
            case R.id.patrol_project_lay:
                reqProject();
                break;
            case R.id.patrol_score_lay:
                handler.sendEmptyMessage(4);
                break;
            case R.id.patrol_change_work_lay:
                handler.sendEmptyMessage(5);
                break;
        }
    }

    /**
     * Created while the activity is being constructed, so handleMessage runs on that thread's
     * looper. Request callbacks send their results here so that the dialogs are built on that
     * thread. The codes are 1 for address, 2 for project, 4 for score and 5 for change work; any
     * other code does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A fresh list for each message, filled only by cases 1 and 2. Cases 4 and 5 pass the
            // resource-backed lists instead.
            final List<String> list = new ArrayList<>();
            SingSelectDialog singSelectDialog;

            switch (msg.what) {
                case 1: {
                    // msg.obj is the PatrolAddBean the address callback attached, so this cast
                    // matches what code 1 carries.
                    PatrolAddBean dataBean = (PatrolAddBean) msg.obj;
                    singSelectDialog = new SingSelectDialog(AddPatrolActivity.this, getString(R.string.patrol_address),
                            new SelectItemListner() {
                                @Override
                                public void onSelect(String select) {
                                    addressTv.setText(select);
                                }
                            });
                    // Copies each entry's getValue in server order, so the dialog shows items in
                    // the order the reply listed them. For example, three entries give a
                    // three-item dialog.
                    int size = dataBean.getData().size();
                    for (int i = 0; i < size; i++) {
                        list.add(dataBean.getData().get(i).getValue());
                    }

                    singSelectDialog.setData(list);
                    break;
                }

                case 2: {
                    // Code 2 also carries a PatrolAddBean, sent by both the project request and
                    // the add request.
                    PatrolAddBean dataBean = (PatrolAddBean) msg.obj;
                    singSelectDialog = new SingSelectDialog(AddPatrolActivity.this, getString(R.string.patrol_project),
                            new SelectItemListner() {
                                @Override
                                public void onSelect(String select) {
                                    projectTv.setText(select);
                                }
                            });

                    // Same extraction as the address case; only the title differs and the selected
                    // text goes to projectTv.
                    int size = dataBean.getData().size();
                    for (int i = 0; i < size; i++) {
                        list.add(dataBean.getData().get(i).getValue());
                    }

                    singSelectDialog.setData(list);
                    break;
                }

                case 4:
                    singSelectDialog = new SingSelectDialog(AddPatrolActivity.this, getString(R.string.patrol_score),
                            new SelectItemListner() {
                                @Override
                                public void onSelect(String select) {
                                    scoreTv.setText(select);
                                }
                            });
                    // The score items come straight from the patrol_score_arr resource, with no
                    // server call involved.
                    singSelectDialog.setData(soreList);
                    break;

                case 5:
                    singSelectDialog = new SingSelectDialog(AddPatrolActivity.this, getString(R.string.patrol_change_work),
                            new SelectItemListner() {
                                @Override
                                public void onSelect(String select) {
                                    changeWorkTv.setText(select);
                                }
                            });
                    // The change-work items come from patrol_change_work_arr, and the selected
                    // text goes to changeWorkTv.
                    singSelectDialog.setData(workList);
                    break;
            }
        }
    };

    /**
     * The loading indicator stays visible until the callback's dismiss runs; onSuccess calls
     * dismiss itself before parsing.
     */
    private void reqAddress() {
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.PATROL_REQ_ADDRESS,
                "", new HttpCallback<PatrolAddBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(PatrolAddBean TodayWorkBean) {

                    }

                    @Override
                    public void onSuccess(final AppCompatActivity activity, String url, String data) {
                        dismiss();
                        // A null parse result sends no message, so no dialog opens. The raw reply
                        // is logged either way.
                        final PatrolAddBean patrol = gson.fromJson(data, PatrolAddBean.class);

                        if (patrol != null) {
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = patrol;
                            handler.sendMessage(message);
                        }
                        Logger.json(data);
                    }
                });
    }

    private void reqProject() {
        showLoading();
        // The callback is typed TodayWorkBean, but onSuccess parses the raw reply as
        // PatrolAddBean, the type that handler case 2 casts msg.obj to.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.PATROL_REQ_PROJECT,
                "", new HttpCallback<TodayWorkBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(TodayWorkBean TodayWorkBean) {

                    }

                    @Override
                    public void onSuccess(final AppCompatActivity activity, String url, String data) {
                        dismiss();
                        final PatrolAddBean patrol = gson.fromJson(data, PatrolAddBean.class);

                        if (patrol != null) {
                            Message message = Message.obtain();
                            message.what = 2;
                            message.obj = patrol;
                            // Code 2 makes the handler build the project dialog from this reply.
                            handler.sendMessage(message);
                        }
                        Logger.json(data);
                    }
                });
    }

    /**
     * Posts an empty body to PATROL_REQ_ADD and parses the reply the same way. It sends the result
     * with code 2, the same branch the project request uses, so the reply is shown in the project
     * dialog.
     */
    private void reqAddPatrol() {
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.PATROL_REQ_ADD,
                "", new HttpCallback<TodayWorkBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(TodayWorkBean TodayWorkBean) {

                    }

                    @Override
                    public void onSuccess(final AppCompatActivity activity, String url, String data) {
                        dismiss();
                        final PatrolAddBean patrol = gson.fromJson(data, PatrolAddBean.class);

                        if (patrol != null) {
                            Message message = Message.obtain();
                            message.what = 2;
                            message.obj = patrol;
                            handler.sendMessage(message);
                        }
                        Logger.json(data);
                    }
                });
    }


    @Override
    public int setContentView() {
        return R.layout.activity_add_patrol;
    }
}

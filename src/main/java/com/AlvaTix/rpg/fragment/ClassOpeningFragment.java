/*
 * Lets the user pick one or more classes from the school classes in a DataEntity, enter a point
 * value and a reason, and post one request covering every picked class. onProcessor fills a
 * RecyclerView from data.getSchoolClass(). The picked classes are kept as AddSchoolClassParam
 * entries in the adapter's own list, and item clicks toggle them. The quick-insertion button
 * offers data.getSchoolSwitch() in a dialog that sets type and fills the reason box. Confirm
 * checks the inputs, stamps the same fen, reason and type onto every picked entry, and hands the
 * list to addSchoolclass, which sends it as a JSON array.
 */
package com.AlvaTix.rpg.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.dialog.CommonInputDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.ClassOpeningAdapter;
import com.AlvaTix.rpg.bean.AddSchoolClassParam;
import com.AlvaTix.rpg.bean.DivideoListBean;
import com.google.gson.Gson;

import java.util.List;

@SuppressLint("ValidFragment")
public class ClassOpeningFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView mWlv_fragment_class_opening;
    private EditText mEdFragmentClassOpeningReason;
    private TextView mTv_fragment_class_opening_confirm;
    private EditText mEt_fragment_class_opening_fraction;
    private TextView mTv_fragment_class_opening_quick_insertion;
    private ClassOpeningAdapter mClassOpeningAdapter;
    /**
     * Comes from the one-argument constructor or is restored from the "data" key in onProcessor;
     * every list and dialog in this fragment reads from it.
     */
    private DivideoListBean.DataEntity data;
    /**
     * Reason type chosen in the quick-insertion dialog. It stays 0 until a choice is made, and
     * typing in the reason box does not change it.
     */
    private int type;
    private String saytitle;


    public ClassOpeningFragment() {
    }

    /**
     * The data is kept in the saved state for a fragment the system recreates.
     */
    @SuppressLint("ValidFragment")
    public ClassOpeningFragment(DivideoListBean.DataEntity data) {
        this.data = data;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("data", data);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_class_opening;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        // A fragment the system recreates gets its data back from the saved state.
        if (savedInstanceState != null) {
            data = (DivideoListBean.DataEntity) savedInstanceState.getSerializable("data");
        }
        mWlv_fragment_class_opening = findView(view, R.id.wlv_fragment_class_opening);
        mEt_fragment_class_opening_fraction = findView(view, R.id.et_fragment_class_opening_fraction);
        mEdFragmentClassOpeningReason = findView(view, R.id.ed_fragment_class_opening_reason);
        mTv_fragment_class_opening_quick_insertion = findView(view, R.id.tv_fragment_class_opening_quick_insertion);
        mTv_fragment_class_opening_confirm = findView(view, R.id.tv_fragment_class_opening_confirm);

        //initialize "開分班級" recyclerview
        mClassOpeningAdapter = new ClassOpeningAdapter(mContext, data.getSchoolClass());
        LinearLayoutManager mLinearLayoutmanager = new LinearLayoutManager(mContext);
        mWlv_fragment_class_opening.setLayoutManager(mLinearLayoutmanager);
        mWlv_fragment_class_opening.setAdapter(mClassOpeningAdapter);

        mTv_fragment_class_opening_quick_insertion.setOnClickListener(this);

        // toggle the clicked class in the selected list
        mClassOpeningAdapter.setClassOpeningAdapterItemClick(pos -> {
            // Searches the picked list for an entry whose cid equals the clicked class id; -1
            // means the class is not yet picked. With picked cids 5 and 9, clicking the class with
            // id 9 finds index 1 and removes it, leaving 5. Clicking id 3 instead appends it,
            // giving 5, 9 and 3.
            int pos1 = -1;
            List<AddSchoolClassParam> list = mClassOpeningAdapter.getList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCid() == data.getSchoolClass().get(pos).getId()) {
                    pos1 = i;
                    break;
                }
            }

            if (pos1 == -1) {
                AddSchoolClassParam param = new AddSchoolClassParam();
                param.setCid(data.getSchoolClass().get(pos).getId());
                list.add(param);
            } else {
                list.remove(pos1);
            }

            mClassOpeningAdapter.setList(list);
            mClassOpeningAdapter.notifyDataSetChanged();
        });


        mTv_fragment_class_opening_confirm.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fragment_class_opening_quick_insertion:
                List<DivideoListBean.DataEntity.SchoolSwitchEntity> schoolSwitch = data.getSchoolSwitch();

                CommonInputDialog dialog = new CommonInputDialog(mContext, schoolSwitch);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                dialog.setCommonInputDialogClickListener((type, saytitle) -> {
                    dialog.dismiss();
                    // The type is kept for confirm; the name fills the reason text box, which is
                    // what confirm sends as saytitle.
                    this.type = type;
                    this.saytitle = saytitle;

                    mEdFragmentClassOpeningReason.setText(saytitle);
                });
                break;
            case R.id.tv_fragment_class_opening_confirm:
                // The checks run in this order: picked classes, points, reason. The first one that
                // fails shows a short toast and returns without sending anything.
                List<AddSchoolClassParam> list = mClassOpeningAdapter.getList();
                if (list == null || list.size() == 0) {
                    ToastUtils.toastShort("请选择班级");
                    return;
                }

                String fraction = mEt_fragment_class_opening_fraction.getText().toString();
                if (fraction == null || "".equals(fraction)) {
                    ToastUtils.toastShort("请输入开分分数");
                    return;
                }
                Long fen;
                // Long.valueOf accepts an optional sign, so "12" gives 12 and "-5" gives -5. Text
                // such as "1.5" or "abc", or a number outside the long range, throws
                // NumberFormatException and gets the same toast as an empty box.
                try {
                    fen = Long.valueOf(fraction);
                } catch (NumberFormatException e) {
                    ToastUtils.toastShort("请输入开分分数");
                    return;
                }

                String s = mEdFragmentClassOpeningReason.getText().toString();
                if (s == null || "".equals(s)) {
                    ToastUtils.toastShort("请选择开分理由");
                    return;
                }

                // Every picked entry gets the same fen, reason text and type, so the entries in
                // the request differ only in cid.
                for (AddSchoolClassParam classParam : list) {
                    classParam.setFen(fen);
                    classParam.setSaytitle(s);
                    classParam.setType(type);
                }

                addSchoolclass(list);


                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading indicator, then posts the picked entries to PRG_SCHOOL_CLASS as a JSON array
     * of AddSchoolClassParam. The picked list is not cleared afterwards, so the selection stays as
     * it was after the request.
     */
    private void addSchoolclass(List<AddSchoolClassParam> list) {
        mContext.showLoading();

        HttpRequster requester = new HttpRequster(mContext, EduApplication.getContext());
        requester.post(Constant.URL.PRG_SCHOOL_CLASS, new Gson().toJson(list), new HttpCallback<BasicBean>() {

            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) {
                // The loading indicator is dismissed before the body is parsed. The response's
                // message is toasted on the UI thread whether or not its code is SUCCESS_CODE.
                dismiss();
                BasicBean bean = new Gson().fromJson(result, BasicBean.class);
                mContext.runOnUiThread(() -> {
                    switch (bean.getCode()) {
                        case Constant.SUCCESS_CODE:
                            ToastUtils.toastLong(bean.getMsg());
                            break;
                        default:
                            ToastUtils.toastLong(bean.getMsg());
                            break;
                    }
                });
            }

            @Override
            public void onSuccessTrue(BasicBean data) {

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });
    }
}

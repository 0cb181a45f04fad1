/*
 * Shows a student's care records for one school term, where the term is chosen from a list fetched
 * from the server. getAllDate posts to the term endpoint. On success it builds the picker labels
 * in datelist, takes the first term as year and term, and calls getData. getData posts the student
 * id and term as JSON, parses the reply into solicitudeListBean and calls setUI. setUI posts to
 * handler, labels the term view and binds a fresh adapter to the activity's recycler view. Picking
 * a label in onClick parses it back into year and term and repeats getData, so these callbacks
 * share year, term, bean and datelist.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.CommonTermBean;
import com.AlvaTix.bean.SolicitudeListBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.cy.cyrvadapter.adapter.RVAdapter;
import com.cy.cyrvadapter.recyclerview.VerticalRecyclerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CareRecordFragment extends Fragment implements View.OnClickListener {
    private int year;
    private int term;
    private String stuId;
    /**
     * Last parsed record reply. setUI reads it without a null check, so setUI is only reached
     * after getData has assigned it.
     */
    private SolicitudeListBean solicitudeListBean;
    private TextView mtv_datepick;
    /**
     * Picker labels, one per term in server order; for example, termYear 2019 and termNum 1 give
     * "2019年第1学期". This stays null until a term reply succeeds.
     */
    private List<String> datelist;
    /**
     * Rows backing the adapter now on screen. setUI replaces the list, and onOptionPicked clears
     * it before a new term is requested.
     */
    private List<SolicitudeListBean.DataEntity> list;
    /**
     * Created together with the fragment, so it posts to the looper of the thread that constructed
     * it. setUI uses it to touch views from the record callback.
     */
    private Handler handler = new Handler();
    /**
     * Term reply. It stays null until getAllDate succeeds, and that is what the check in
     * onCreateView tests.
     */
    private CommonTermBean bean;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_care_record, null);
        mtv_datepick = (TextView) view.findViewById(R.id.fcr_datepick);
        mtv_datepick.setOnClickListener(this);
        // The fragment needs arguments carrying a "studentId" entry. With no arguments bundle at
        // all, this line throws NullPointerException.
        stuId = getArguments().getString("studentId");
        // getAllDate only starts a request and returns at once. Its response requests the records
        // for the current term; here they are reloaded only when a term list is already known.
        getAllDate();
        if (bean != null) {
            try {
                getData(year, term);
            } catch (JSONException e) {
                Log.e("wcTestCareRecord", e + "");
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // 学期列表
    private void getAllDate() {
        HttpRequster httpRequster = new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext());
        // The request body is empty. UI work in the reply is moved onto the UI thread with
        // runOnUiThread below.
        httpRequster.post(Constant.URL.COMMON_TERM, "", new HttpCallback<CommonTermBean>() {

            @Override
            public void onSuccess(AppCompatActivity from, String msg, String result) throws JSONException {

                dismiss();
                final JSONObject jsonObject = new JSONObject(result);

                // getContext() is null once the fragment is detached, and the reply is then
                // dropped. Otherwise the context must be an AppCompatActivity for the cast to
                // succeed.
                if (getContext() == null) {
                    return;
                }
                ((AppCompatActivity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        // Only a success code fills datelist and loads records. Any other code
                        // leaves all state unchanged.
                        if (jsonObject.optInt("code") == Constant.SUCCESS_CODE) {

                            Gson gson = new Gson();
                            bean = gson.fromJson(result, CommonTermBean.class);
                            datelist = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                datelist.add(bean.getData().get(i).getTermYear() + "年第" + bean.getData().get(i).getTermNum() + "学期");
                            }
                            // Index 0 becomes the default term, so a success reply with an empty
                            // data list throws IndexOutOfBoundsException here.
                            year = bean.getData().get(0).getTermYear();
                            term = bean.getData().get(0).getTermNum();
                            try {
                                getData(year, term);
                            } catch (JSONException e) {
                                Log.e("wcTestCareRecord", e + "");
                            }
                        }

                    }
                });

            }

            @Override
            public void onSuccessTrue(CommonTermBean data) {

            }

            @Override
            public void dismiss() {

            }
        });
    }

    // 按学期获取关怀记录
    private void getData(int year, int term) throws JSONException {
        // babyId, termNum and termYear carry the selection, and the other three fields go out as
        // empty strings. Because org.json drops a key put with a null value, a null stuId leaves
        // babyId out.
        JSONObject childjson = new JSONObject();
        childjson.put("babyId", stuId);
        childjson.put("termNum", term);
        childjson.put("termYear", year);
        childjson.put("issueType", "");
        childjson.put("solicitudeDate", "");
        childjson.put("solicitudeType", "");

        HttpRequster httpRequster = new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext());
        httpRequster.post(Constant.URL.GET_SOLICITUDE, childjson.toString(), new HttpCallback<SolicitudeListBean>() {

            @Override
            public void onSuccess(AppCompatActivity from, String msg, String result) throws JSONException {

                // Unlike the term reply, this callback neither checks for a detached fragment nor
                // changes thread. setUI does both through handler.
                dismiss();
                final JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optInt("code") == Constant.SUCCESS_CODE) {

                    Gson gson = new Gson();
                    solicitudeListBean = gson.fromJson(result, SolicitudeListBean.class);
                    setUI();
                }
            }

            @Override
            public void onSuccessTrue(SolicitudeListBean data) {

            }

            @Override
            public void dismiss() {

            }

        });


    }

    private void setUI() {

        handler.post(new Runnable() {
            @Override
            public void run() {

                // The fragment can detach between the post and the run; without this check the
                // activity lookup below would throw.
                if (getActivity() == null) {
                    return;
                }
                // The label comes from the fields as they are when this runs, not from the values
                // the request was made with.
                mtv_datepick.setText(year + "年第" + term + "学期");
                list = new ArrayList<>();
                // A null data array leaves list empty, so the recycler view shows no rows.
                if (solicitudeListBean.getData() != null) {
                    for (int i = 0; i < solicitudeListBean.getData().size(); i++) {
                        list.add(solicitudeListBean.getData().get(i));
                    }
                }

                RVAdapter<SolicitudeListBean.DataEntity> adapter = new RVAdapter<SolicitudeListBean.DataEntity>(list) {
                    @Override
                    public int getItemLayoutID(int position, SolicitudeListBean.DataEntity dataEntity) {

                        return R.layout.cr_item;
                    }

                    @Override
                    public void bindDataToView(RVViewHolder holder, int position, SolicitudeListBean.DataEntity dataEntity, boolean isMySelected) {

                        // The commTime value is turned into decimal text, and stampToDate reads it
                        // back as milliseconds. For example, 0 becomes 1970.01.01 when the device
                        // time zone is UTC.
                        String str1 = dataEntity.getCommTime() + "";
                        String str2 = stampToDate(str1);
                        holder.setText(R.id.tv_baby_name, "与" + dataEntity.getBabyName() + "家长沟通");
                        holder.setText(R.id.cr_date, str2);
                        holder.setText(R.id.cr_name, dataEntity.getFamilyName());
                        holder.setText(R.id.cr_phone, dataEntity.getMobile() + "");
                        holder.setText(R.id.cr_class, dataEntity.getScName());
                        holder.setText(R.id.cr_suggestion, dataEntity.getSuggestion());
                        holder.setText(R.id.cr_opinion, dataEntity.getIssueType());
                        holder.setText(R.id.cr_attention, dataEntity.getFocusOn());
                        holder.setText(R.id.cr_oneself, dataEntity.getTakeCare());
                        holder.setText(R.id.cr_issue, dataEntity.getIssue());
                    }

                    @Override
                    public void onItemClick(int position, SolicitudeListBean.DataEntity dataEntity) {

                    }
                };
                // The recycler view is looked up in the host activity's layout, not in this
                // fragment's view. Each load replaces the previous adapter with a new one.
                VerticalRecyclerView vrv = (VerticalRecyclerView) getActivity().findViewById(R.id.recycler_view1);
                vrv.setAdapter(adapter);
            }
        });
    }


    /**
     * Reads s as milliseconds since the epoch and formats the result as year.month.day in the
     * default time zone. Text that is not a decimal long throws NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fcr_datepick:
                // datelist is filled only by a successful term response. Before that it is null
                // and no picker is shown.
                if (datelist == null) {
                    break;
                }
                OptionPicker picker = new OptionPicker(getActivity(), datelist.toArray(new String[0]));
                picker.setOffset(1);
                // Index 0 is preselected, which matches the term getAllDate loads first.
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {

                        // Parsing relies on the label layout built in getAllDate. For "2019年第1学期",
                        // characters 0 to 3 give 2019, two label characters follow, and character
                        // 6 gives term 1. Only four-digit years and one-digit term numbers are
                        // read back correctly.
                        year = Integer.parseInt(option.substring(0, 4));
                        term = Integer.parseInt(option.substring(6, 7));
                        try {
                            // list is null before the first setUI run, hence the check. Clearing
                            // empties the old adapter's rows, and setUI later builds a new list
                            // and adapter.
                            if (list != null) {
                                list.clear();
                            }
                            getData(year, term);
                            // The label changes at once, before the reply arrives; setUI later
                            // writes the same text from year and term.
                            mtv_datepick.setText(option);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                picker.show();
                break;
        }
    }
}

/*
 * Shows a student's profile. onCreateView finds its views, reads studentId from the arguments and
 * posts it to BABY_DETAIL. On a success code the reply is parsed into bean, and setUI posts a
 * runnable that fills in the name, sex, birthday, class, id number, special notes and avatar. The
 * same runnable adds one tag view per label and lists the family members through
 * InfantListAdapter. It returns early once the fragment no longer has a context.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.InfantListAdapter;
import com.AlvaTix.bean.StudentDeatliBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.view.MyListView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class InfantDataFragment extends Fragment {
    private String stuId;//studentId学生id
    private TextView mfid_name;
    private TextView mfid_sex;
    private TextView mfid_birthday;
    private TextView mfid_class;
    private TextView mfid_idcard;
    private TextView mfid_special;
    private MyListView mfid_relative;
    private LinearLayout mfid_remark;
    /**
     * Scratch references reused for each label view in setUI; only the last inflated item stays
     * referenced.
     */
    private TextView statusView;
    private View itemView;
    private Handler handler = new Handler();
    private ImageView mfid_head;
    /**
     * Parsed detail reply, set only on a success code and read by setUI.
     */
    private StudentDeatliBean bean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_infant_data, null);
        // Requires arguments holding studentId; getArguments returns null otherwise, and this line
        // throws.
        stuId = getArguments().getString("studentId");
        Log.w("wcTestStudentId", stuId);
        mfid_name = (TextView) view.findViewById(R.id.fid_name);
        mfid_sex = (TextView) view.findViewById(R.id.fid_sex);
        mfid_birthday = (TextView) view.findViewById(R.id.fid_birthday);
        mfid_class = (TextView) view.findViewById(R.id.fid_class);
        mfid_idcard = (TextView) view.findViewById(R.id.fid_idcard);
        mfid_special = (TextView) view.findViewById(R.id.fid_special);
        mfid_head = (ImageView) view.findViewById(R.id.fid_head);
        mfid_remark = (LinearLayout) view.findViewById(R.id.fid_remark);
        mfid_relative = (MyListView) view.findViewById(R.id.fid_relative);

        // Only exceptions thrown during the call itself are caught; code that runs later from the
        // callback or the handler is outside this try.
        try {
            getData();
        } catch (Exception e) {
            Log.w("wcTestInfantData", e.toString());
        }

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    private void getData() {

        new HttpRequster((AppCompatActivity) getActivity(), EduApplication.getContext()).post(Constant.URL.BABY_DETAIL, stuId, new HttpCallback<StudentDeatliBean>() {
            @Override
            public void onSuccessTrue(StudentDeatliBean result) {
            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, final String result) throws JSONException {

                dismiss();
                // The reply is parsed before the host check, so a malformed reply throws
                // JSONException from onSuccess.
                final JSONObject jsonObject = new JSONObject(result);

                // A null context means the fragment is detached, and the reply is dropped.
                AppCompatActivity host = (AppCompatActivity) getContext();
                if (host == null) {
                    return;
                }
                host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Other codes leave bean and the screen untouched.
                        if (jsonObject.optInt("code") == Constant.SUCCESS_CODE) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(result, StudentDeatliBean.class);
                            setUI();
                        }
                    }
                });
            }

            @Override
            public void dismiss() {

            }
        });
    }

    private void setUI() {

        handler.post(() -> {
            // Skips the update if the fragment was detached after the post.
            if (getContext() == null) {
                return;
            }
            // A sex code of 2 shows 女; every other value shows 男.
            if (bean.getData().getSex() == 2) {
                mfid_sex.setText("女");
            } else {
                mfid_sex.setText("男");
            }

            // The pattern starts with a space, so a birthday of 0 ms shows as " 1970-01-01" in a
            // UTC time zone, space included.
            mfid_birthday.setText(getDate2String(bean.getData().getBirthday(), " yyyy-MM-dd"));
            mfid_class.setText(bean.getData().getScName());
            mfid_idcard.setText(bean.getData().getIdcardNo().toString());
            mfid_special.setText(bean.getData().getExceptionalCase());
            mfid_name.setText(bean.getData().getBabyName());
            Glide.with(getContext()).load(bean.getData().getAvatar()).into(mfid_head);


            List<String> labels = bean.getData().getLabels();

            // Label views are added to mfid_remark without removing earlier ones, so each run of
            // setUI adds another full set.
            if (labels.size() != 0) {
                for (int i = 0; i < labels.size(); i++) {
                    // Inflated with no parent; the item is attached to mfid_remark a few lines
                    // below.
                    itemView = LayoutInflater.from(getActivity()).inflate(R.layout.fid_item, null);
                    statusView = (TextView) itemView.findViewById(R.id.status);
                    statusView.setText((CharSequence) bean.getData().getLabels().get(i));
                    mfid_remark.addView(itemView);
                }
            }
            // A new adapter replaces any previous one on each run.
            InfantListAdapter adapter = new InfantListAdapter(getActivity(), bean.getData().getFamilyList());

            mfid_relative.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * timeStamp is in milliseconds since the epoch, and the result uses the device's default
     * locale and time zone.
     */
    public static String getDate2String(long timeStamp, String format) {
        Date d = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(d);
    }

}

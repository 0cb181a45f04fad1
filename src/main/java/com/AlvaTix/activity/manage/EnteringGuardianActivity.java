/*
 * Collects a guardian's details, adds them to the JSON string received under the "data" extra, and
 * passes the enlarged JSON to EnteringReferenceActivity under the same key. Relationship and
 * guardianship are chosen through option pickers. The pickers write the visible label into text
 * views, and those labels are converted to numeric codes only at commit time. Only the
 * relationship and the name are required. The current instance is also exposed through a static
 * field.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.qqtheme.framework.picker.OptionPicker;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EnteringGuardianActivity extends BaseActivity implements View.OnClickListener {

    private EditText met_name;
    private EditText met_idcard;
    private EditText met_job;
    private EditText met_company;
    private EditText met_phone;

    private TextView mtv_relation;
    private TextView mtv_is_tutelage;

    private Button mbt_commit;
    /**
     * JSON carried over from the previous screen; put adds the guardian keys and replaces any
     * existing keys with the same names, leaving the other keys as they were.
     */
    private JSONObject jsonObject;
    private String relationship;
    private String familyName;
    private String company;
    private String idcardNo;
    private String mobile;
    private String job;
    private String wardship;
    /**
     * Set to the newest instance in onProcessor.
     */
    public static EnteringGuardianActivity instance;

    private void initTopBar() {
        final EnteringGuardianActivity activity = this;
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        // 返回
        topBar.setLeftListener(() -> activity.finish());
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        instance = this;
        initTopBar();
        // If the "data" extra cannot be parsed, the JSONException is only printed and jsonObject
        // stays unset; the views and listeners are already wired by then.
        try {
            initView();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initView() throws JSONException {
        met_name = findViewById(R.id.et_name);
        met_idcard = findViewById(R.id.et_idcard);
        met_job = findViewById(R.id.et_job);
        met_company = findViewById(R.id.et_company);
        met_phone = findViewById(R.id.et_phone);

        mtv_relation = findViewById(R.id.tv_relation);
        mtv_relation.setOnClickListener(this);
        mtv_is_tutelage = findViewById(R.id.tv_is_tutelage);
        mtv_is_tutelage.setOnClickListener(this);

        mbt_commit = findViewById(R.id.bt_commit);
        mbt_commit.setOnClickListener(this);
        // The launching screen must supply a JSON string under "data".
        String data = getIntent().getStringExtra("data");
        jsonObject = new JSONObject(data);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit: {
                // The relation label is mapped to a code: dad "1", mom "2", grandpa "3", grandma
                // "4". An empty label stops the commit with a toast asking the user to pick one.
                relationship = mtv_relation.getText().toString();
                if (TextUtils.isEmpty(relationship)) {
                    ToastUtils.toastShort("请选择与幼儿的关系");
                    return;
                } else {
                    if (relationship.equals("爸爸")) {
                        relationship = "1";
                    } else if (relationship.equals("妈妈")) {
                        relationship = "2";
                    } else if (relationship.equals("爷爷")) {
                        relationship = "3";
                    } else if (relationship.equals("奶奶")) {
                        relationship = "4";
                    }
                }
                // The name is required; company, ID number, job and phone are taken as typed, even
                // when empty.
                familyName = met_name.getText().toString();
                if (TextUtils.isEmpty(familyName)) {
                    ToastUtils.toastShort("请输入监护人姓名");
                    return;
                }
                company = met_company.getText().toString();
                idcardNo = met_idcard.getText().toString();
                job = met_job.getText().toString();
                mobile = met_phone.getText().toString();
                wardship = mtv_is_tutelage.getText().toString();
                // "是" (yes) becomes "1" and any other picked value "2"; if nothing was picked, the
                // empty string is sent unchanged.
                if (!TextUtils.isEmpty(wardship)) {
                    if (wardship.equals("是")) {
                        wardship = "1";
                    } else {
                        wardship = "2";
                    }
                }
                try {
                    commitData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.tv_is_tutelage: {
                //是否监护人
                List<String> sex = new ArrayList<>();
                sex.add("是");
                sex.add("否");
                OptionPicker picker = new OptionPicker(this, sex.toArray(new String[]{}));
                picker.setOffset(1);
                // Index 0 preselects the first option, yes.
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                // Only the label is written here; the conversion to a code waits until commit.
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String item) {
                        mtv_is_tutelage.setText(item);
                    }
                });
                picker.show();
                break;
            }
            case R.id.tv_relation: {
                //监护人关系
                List<String> sex = new ArrayList<>();
                sex.add("爸爸");
                sex.add("妈妈");
                sex.add("爷爷");
                sex.add("奶奶");
                OptionPicker picker = new OptionPicker(this, sex.toArray(new String[]{}));
                picker.setOffset(1);
                // Index 0 preselects dad, the first of the four relations.
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String item) {
                        mtv_relation.setText(item);
                    }
                });
                picker.show();
                break;
            }
        }
    }

    private void commitData() throws JSONException {
        jsonObject.put("relationship", relationship);
        jsonObject.put("familyName", familyName);
        jsonObject.put("company", company);
        // The ID number is stored under familyIdcardNo, unlike the field name idcardNo used in
        // this class.
        jsonObject.put("familyIdcardNo", idcardNo);
        jsonObject.put("mobile", mobile);
        jsonObject.put("job", job);
        jsonObject.put("wardship", wardship);
        Intent mIntent = new Intent(this, EnteringReferenceActivity.class);
        mIntent.putExtra("data", jsonObject.toString());
        // The one-element array starts only EnteringReferenceActivity; this screen is not
        // finished, so going back returns to it with its fields filled.
        startActivities(new Intent[]{mIntent});

    }

    @Override
    public int setContentView() {
        return R.layout.activity_entering_guardian;
    }
}

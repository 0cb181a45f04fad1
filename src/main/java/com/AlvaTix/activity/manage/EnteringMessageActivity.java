/*
 * Collects a child's enrollment details and hands them to EnteringGuardianActivity as a JSON
 * string in the "data" extra. initView wires the widgets. Date, option and city pickers write
 * their choices back into text views. getClassList fills mClassListData in the background through
 * GetClassListCallback, and the class picker reads it. On commit the text is read back, name and
 * sex are checked, dates become epoch-millisecond strings and choices become codes.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.qqtheme.framework.picker.OptionPicker;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.dialog.DateDailog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.widget.TopBarView;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EnteringMessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onProcessor, so it points at the most recently created instance of this screen.
     */
    public static EnteringMessageActivity instance;
    private TextView mtv_date;
    private EditText met_name;
    private TextView mtv_sex;
    private TextView mtv_birthday;
    private EditText met_idcard;
    private TextView mtv_iskindergarten;
    private EditText met_kindergarten_name;
    private EditText mtv_transfer;
    private TextView mtv_class;
    private EditText mtv_special;
    private TextView mtv_area;
    private EditText met_area_detail;
    private CityPicker cityPicker;
    private Button mbt_commit;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        instance = this;
        initView();
        getClassList();
        initCityPicker();
        initTopBar();
    }

    private void initTopBar() {
        TopBarView topBarView = (TopBarView)findViewById(R.id.topBar);
        topBarView.setLeftListener(()->finish());
    }

    /**
     * Runs once at startup and again on each area click, so each show uses a newly built picker
     * with its own listener.
     */
    private void initCityPicker() {
        cityPicker = new CityPicker.Builder(this)
                .textSize(16)
                .title("地址选择")
                .backgroundPop(0xA0000000)
                .titleBackgroundColor("#83BEA3")
                .titleTextColor("#ffffff")
                .backgroundPop(0xA0000000)
                .confirTextColor("#ffffff")
                .cancelTextColor("#ffffff")
                .province("xx省")
                .city("xx市")
                .district("xx区")
                .textColor(Color.parseColor ("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();

        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                //邮编
                String code = citySelected[3];
                //为TextView赋值
                mtv_area.setText(province+city+district);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Null until GetClassListCallback stores a successful response. It is package-private so the
     * callback can write it, and the tv_class click reads it.
     */
    List<ClassList.DataEntity> mClassListData;
    /**
     * Posts with an empty body. The loading indicator shown here is hidden by the callback's
     * dismiss.
     */
    private void getClassList() {
        showLoading();
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.GET_CLASS_LIST, "", new GetClassListCallback(this));
    }

    private void initView() {
        mtv_date = (TextView)findViewById(R.id.tv_date);
        mtv_date.setOnClickListener(this);

        met_name = (EditText) findViewById(R.id.et_name);

        mtv_sex = (TextView)findViewById(R.id.tv_sex);
        mtv_sex.setOnClickListener(this);

        mtv_birthday = (TextView)findViewById(R.id.tv_birthday);
        mtv_birthday.setOnClickListener(this);

        met_idcard = (EditText)findViewById(R.id.et_idcard);

        mtv_iskindergarten = (TextView)findViewById(R.id.tv_is_kindergarten);
        mtv_iskindergarten.setOnClickListener(this);

        met_kindergarten_name = (EditText)findViewById(R.id.et_kindergarten_name);

        mtv_transfer = (EditText)findViewById(R.id.tv_transfer);

        mtv_class = (TextView)findViewById(R.id.tv_class);
        mtv_class.setOnClickListener(this);

        mtv_special = (EditText)findViewById(R.id.tv_special);
        mtv_special.setOnClickListener(this);

        mtv_area = (TextView)findViewById(R.id.tv_area);
        mtv_area.setOnClickListener(this);

        met_area_detail = (EditText)findViewById(R.id.tv_detail_addr);

        mbt_commit = (Button)findViewById(R.id.bt_commit);
        mbt_commit.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_date:
                DateDailog dateDailog = new DateDailog();
                dateDailog.setOnDateChooseListener(new DateDailog.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        // The numbers are joined without zero padding. dateToStamp still parses
                        // this text, because SimpleDateFormat ignores the count of pattern letters
                        // when parsing numbers.
                        mtv_date.setText(year+"-"+month+"-"+day);
                    }
                });
                dateDailog.show(getSupportFragmentManager(),"DateDailog");
                break;
            case R.id.tv_sex:
                List<String> strings1 = new ArrayList<>();
                strings1.add("男");
                strings1.add("女");
                OptionPicker picker1 = new OptionPicker(this, strings1.toArray(new String[0]));
                picker1.setOffset(1);
                picker1.setSelectedIndex(0);
                picker1.setTextSize(15);
                picker1.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_sex.setText(option);
                    }
                } );
                picker1.show();
                break;
            case R.id.tv_birthday:
                DateDailog dateDailog1 = new DateDailog();
                dateDailog1.setOnDateChooseListener(new DateDailog.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        mtv_birthday.setText(year+"-"+month+"-"+day);
                    }
                });
                dateDailog1.show(getSupportFragmentManager(),"DateDailog");
                break;
            case R.id.tv_is_kindergarten:
                List<String> strings2 = new ArrayList<>();

                strings2.add("是");
                strings2.add("否");

                OptionPicker picker2 = new OptionPicker(this, strings2.toArray(new String[0]));
                picker2.setOffset(1);
                picker2.setSelectedIndex(0);
                picker2.setTextSize(15);
                picker2.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_iskindergarten.setText(option);
                    }
                } );
                picker2.show();
                break;
            case R.id.tv_class:
                // class list not loaded yet
                if (mClassListData == null) {
                    break;
                }
                // Options are the scName of each entry in list order. An empty list gives a picker
                // with no options.
                List<String> strings3 = new ArrayList<>();
                for(int i =0;i<mClassListData.size();i++){
                    strings3.add(mClassListData.get(i).getScName());
                }
                OptionPicker picker3 = new OptionPicker(this, strings3.toArray(new String[0]));
                picker3.setOffset(1);
                picker3.setSelectedIndex(0);
                picker3.setTextSize(15);
                picker3.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_class.setText(option);
                    }
                } );
                picker3.show();
                break;
            case R.id.tv_area:
                // Rebuilt before each show, so the area picker does not carry over the previous
                // picker instance.
                initCityPicker();
                cityPicker.show();
                break;
            case R.id.bt_commit:
                try {
                    // An empty or unparsable date throws here. The exception is only logged, so
                    // encollTime keeps its previous value, which is null on the first commit.
                    encollTime = dateToStamp(mtv_date.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                babyName = met_name.getText().toString();
                // Only name and sex stop the commit. Every other field is sent even when it is
                // empty.
                if(TextUtils.isEmpty(babyName)){
                    ToastUtils.toastShort("幼儿姓名不能为空");
                    return;
                }
                sex = mtv_sex.getText().toString();
                if(TextUtils.isEmpty(sex)){
                    ToastUtils.toastShort("幼儿性别不能为空");
                    return;
                }
                // Sex is non-empty here, so it came from the picker. Any text other than "男" is
                // coded "2".
                if(sex.equals("男")){
                    sex = "1";
                }else{
                    sex = "2";
                }
                try {
                    // Same as the enrollment date: a failed parse leaves birthday unchanged.
                    birthday = dateToStamp(mtv_birthday.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idcardNo = met_idcard.getText().toString();
                hasOtherSchool = mtv_iskindergarten.getText().toString();
                // "是" becomes "1". Anything else, including a field never picked, becomes "0".
                if(hasOtherSchool.equals("是")){
                    hasOtherSchool="1";
                }else {
                    hasOtherSchool = "0";
                }
                beforeSchool = met_kindergarten_name.getText().toString();
                transferReason = mtv_transfer.getText().toString();
                scName = mtv_class.getText().toString();
                exceptionalCase = mtv_special.getText().toString();
                // The picked region and the typed detail are joined with no separator.
                address = mtv_area.getText().toString() + met_area_detail.getText().toString();
                // If building the JSON fails, the exception is only logged and the next screen is
                // not opened.
                try {
                    commitData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private String address;
    private String babyName;
    private String sex;
    private String birthday;
    private String idcardNo;
    private String beforeSchool;
    private String hasOtherSchool;
    private String transferReason;
    private String scName;
    private String exceptionalCase;
    private String encollTime;
    /**
     * Built from the fields filled in the bt_commit case. With org.json, putting a null value
     * removes the key, so a date that never parsed is simply absent from the payload.
     */
    private void commitData() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("address",address);
        jsonObject.put("babyName",babyName);
        jsonObject.put("sex",sex);
        jsonObject.put("birthday",birthday);
        jsonObject.put("idcardNo",idcardNo);
        jsonObject.put("beforeSchool",beforeSchool);
        jsonObject.put("hasOtherSchool",hasOtherSchool);
        jsonObject.put("transferReason",transferReason);
        jsonObject.put("scName",scName);
        jsonObject.put("exceptionalCase",exceptionalCase);
        jsonObject.put("encollTime",encollTime);

        Intent intent = new Intent( this, EnteringGuardianActivity.class);
        intent.putExtra("data", jsonObject.toString());
        // Starts the guardian screen from a one-element array. This activity is not finished, so
        // going back returns to the filled-in form.
        startActivities(new Intent[]{intent} );
    }
    /**
     * Parses a year-month-day string at midnight in the default time zone and returns the
     * milliseconds since the epoch as decimal text. Unparsable text throws ParseException to the
     * caller.
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }
    @Override
    public int setContentView() {
        return R.layout.activity_entering_message;
    }
}

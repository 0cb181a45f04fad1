/*
 * Shows lecture statistics for one school term at a time. At startup it requests the term list,
 * and CommonTermCallback fills bean, dateList, termNum and term, shows the first term and then
 * calls getVisitLectureStatistics. LectureStatisticsCallback answers that request by refilling
 * adapterList. Tapping the time label opens a picker over dateList; the picked index becomes
 * timeNum and that term's statistics are fetched. adapterList is shared with the adapter and both
 * callbacks, which clear and refill it in place.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.ClassStatisticsAdapter;
import com.AlvaTix.bean.CommonTermBean;
import com.AlvaTix.bean.response.LectureStatisticsBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.param.LectureStatisticsParam;
import com.AlvaTix.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class ClassStatisticsActivity extends BaseActivity {
    private ListView mLv_class_statistics;
    TextView mTv_class_statistics_time;
    /**
     * Index into both dateList and bean.getData(); it starts at 0, so the first term is selected,
     * and it is handed to the dialog as the current index.
     */
    int timeNum = 0;
    ClassStatisticsAdapter mClassStatisticsAdapter;
    CommonTermBean bean;
    List<String> dateList;
    /**
     * termNum receives getTermYear() and is sent as the term year, while term receives
     * getTermNum() and is sent as the term number.
     */
    int termNum;
    int term;
    /**
     * The adapter keeps this same list instance, so the callbacks must mutate it and notify rather
     * than assign a new list.
     */
    List<LectureStatisticsBean.DataEntity.ListEntity> adapterList = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_class_statistics;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mTv_class_statistics_time = (TextView) findView(R.id.tv_class_statistics_time);
        mLv_class_statistics = (ListView) findView(R.id.lv_class_statistics);
        // The adapter is bound to the still empty list before the term request starts, so the list
        // view exists when results arrive.
        mClassStatisticsAdapter = new ClassStatisticsAdapter(adapterList);
        mLv_class_statistics.setAdapter(mClassStatisticsAdapter);
        getAllDate();
        mTv_class_statistics_time.setOnClickListener(v -> {
            TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(this, dateList, timeNum);
            typeSelectorDialog.setCanceledOnTouchOutside(false);
            typeSelectorDialog.show();
            typeSelectorDialog.setDialogTypeSelectorListener(num -> {
                typeSelectorDialog.dismiss();
                timeNum = num;
                mTv_class_statistics_time.setText(dateList.get(timeNum));
                // One index serves dateList and bean.getData() because dateList is built from the
                // data entries in the same order.
                termNum = bean.getData().get(timeNum).getTermYear();
                term = bean.getData().get(timeNum).getTermNum();
                getVisitLectureStatistics();
            });
        });
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    private void getAllDate() {
        // Posts an empty body; the loading indicator is not shown here, unlike the statistics
        // request.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.COMMON_TERM, "", new CommonTermCallback(this));
    }

    /**
     * Package-private so CommonTermCallback can call it; the loading shown here is hidden by
     * LectureStatisticsCallback.dismiss().
     */
    final void getVisitLectureStatistics() {
        this.showLoading();
        LectureStatisticsParam param = new LectureStatisticsParam();
        param.setTermNum(term);
        param.setTermYear(termNum);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.LECTURE_STATISTICS, param, new LectureStatisticsCallback(this));
    }

}

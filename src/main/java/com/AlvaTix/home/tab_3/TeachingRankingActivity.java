/*
 * Shows one ranking list whose title and request depend on the integer "type" extra of the
 * launching Intent. onProcessor sets the title and, for type -1, reads extra filter values. It
 * then binds the list to adapterList, starts customRanking, and attaches row-click handling.
 * customRanking builds a CustomRankingBean in one of three shapes and posts it; the callback
 * refills adapterList and refreshes the adapter. A row click opens a dialog whose two buttons open
 * a comparison screen or a score-record screen for that row's user.
 */
package com.AlvaTix.home.tab_3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.dialog.TeachingEnvironmentDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.EmployeeComparisonActivity;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.adapter.TeachingEnvironmentAdapter;
import com.AlvaTix.rpg.bean.CustomRankingBean;
import com.AlvaTix.rpg.bean.TeachingRankingBean;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 排行
 */
public class TeachingRankingActivity extends BaseActivity {

    private ListView mLv_teacher_environment;
    TeachingEnvironmentAdapter mTeachingEnvironmentAdapter;
    /**
     * Handed to the adapter by reference; the code only clears and refills it in place, then calls
     * notifyDataSetChanged.
     */
    List<TeachingRankingBean.DataEntity> adapterList = new ArrayList<>();


    /**
     * These four fields are set only for type -1 and read only by customRanking; other types leave
     * them at their defaults.
     */
    private String mIds;
    private long mStartResponseTime;
    private long mEndResponseTime;
    private int mTitleNum;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> finish());
        // Defaults to 0 when missing; 0 or any unlisted value matches no case, so the layout's
        // title stays and customRanking sends setType(0).
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1://教学环境排行
                topBarView.getTvTitleText().setText("教学环境排行");
                break;
            case 2://内外活动排行
                topBarView.getTvTitleText().setText("内外活动排行");
                break;
            case 3://招生宣传排行
                topBarView.getTvTitleText().setText("招生宣传排行");
                break;
            case 4://保育保健排行
                topBarView.getTvTitleText().setText("保育保健排行");
                break;
            case 5://班级出勤排行
                topBarView.getTvTitleText().setText("班级出勤排行");
                break;
            case 6://幼儿安全排行
                topBarView.getTvTitleText().setText("幼儿安全排行");
                break;
            case 7://家长工作排行
                topBarView.getTvTitleText().setText("家长工作排行");
                break;
            case 8://后勤工作排行
                topBarView.getTvTitleText().setText("后勤工作排行");
                break;
            case 9://其他工作排行
                topBarView.getTvTitleText().setText("其他工作排行");
                break;
            case 10://固定积分
                topBarView.getTvTitleText().setText("固定积分");
                break;
            case -1://自定义排行
                topBarView.getTvTitleText().setText("自定义排行");
                // Expected as comma-separated integer ids, for example "3,7,12".
                mIds = getIntent().getStringExtra("ids");
                mStartResponseTime = getIntent().getLongExtra("startResponseTime", 0);
                mEndResponseTime = getIntent().getLongExtra("endResponseTime", 0);
                // Sent as the request's type in the custom branch instead of the intent's type.
                mTitleNum = getIntent().getIntExtra("titleNum", 0);
                break;
            case 13://总排行
                topBarView.getTvTitleText().setText("总排行");
                break;
        }
        mLv_teacher_environment = findView(R.id.lv_teacher_environment);
        mTeachingEnvironmentAdapter = new TeachingEnvironmentAdapter(this, adapterList);
        mLv_teacher_environment.setAdapter(mTeachingEnvironmentAdapter);

        // Must run after the switch, because the custom branch reads the fields filled there.
        customRanking(type);

        // position indexes adapterList directly, the same list the adapter displays.
        mLv_teacher_environment.setOnItemClickListener((parent, view, position, id) -> {//ListView item 点击监听
            TeachingEnvironmentDialog dialog = new TeachingEnvironmentDialog(TeachingRankingActivity.this, adapterList.get(position).getUserName());
            //点击dialog外部，不让消失
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setTeachingEnvironmentDialogClick(new TeachingEnvironmentDialog.TeachingEnvironmentDialogClick() {
                @Override
                public void clickPKListener() {//点击PK按钮
                    dialog.dismiss();
                    //跳转到竞争对手页面
                    Intent intent = new Intent(TeachingRankingActivity.this,
                            EmployeeComparisonActivity.class);
                    // Only the user id is forwarded, while the score-record screen also receives
                    // the name.
                    intent.putExtra("userId", adapterList.get(position).getUserId());
                    startActivity(intent);
                }

                @Override
                public void clickScoreRecordListener() {//点击加减分记录
                    //跳转到加减分记录
                    dialog.dismiss();
                    Intent intent = new Intent(TeachingRankingActivity.this,
                            ScoreRecordActivity.class);
                    intent.putExtra("userId", adapterList.get(position).getUserId());
                    intent.putExtra("userName", adapterList.get(position).getUserName());
                    startActivity(intent);
                }
            });
        });
    }

    /**
     * @param type 类型 10固定积分,1教学环境排行,2内外活动排行,3招生宣传排行,4保育保健排行,5班级出勤排行,6幼儿安全排行,7家长工作排行,8后勤工作排行,9其他工作排行,-1自定义排行,13总排行,
     * @Description:自定义排行
     */
    private void customRanking(int type) {
        showLoading();
        CustomRankingBean bean = new CustomRankingBean();
        // The total ranking sends only the totalQuery flag "1" and sets no type.
        if (type == 13) {
            bean.setTotalQuery("1");
        } else if (type == -1) {
            ArrayList<Integer> list = new ArrayList<>();
            bean.setCreateTime(mStartResponseTime);
            bean.setEndTime(mEndResponseTime);
            bean.setType(mTitleNum);
            // Each comma-separated piece must parse as an integer, or Integer.valueOf throws
            // NumberFormatException; "3,7,12" becomes [3, 7, 12].
            String[] arr = mIds.split(",");
            for (String id : arr) {//把字符串数组里面的id转为int类型的数据
                list.add(Integer.valueOf(id));
            }
            bean.setUserIds(list);
        } else {
            // Types 1 to 10, and any other value, send the raw type number.
            bean.setType(type);
        }
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.PRG_CUSTOM_RANKING,
                bean, new HttpCallback<TeachingRankingBean>() {
            @Override
            public void onSuccessTrue(TeachingRankingBean teachingRankingBean) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {
                // Loading is closed first, so it closes regardless of the response code.
                dismiss();
                // The list is cleared before parsing, so an error code leaves an empty list: it is
                // cleared, the message is shown, and the refresh draws nothing.
                adapterList.clear();
                runOnUiThread(() -> {
                    TeachingRankingBean teachingRankingBean = new Gson().fromJson(result, TeachingRankingBean.class);
                    if (teachingRankingBean.getCode() == Constant.SUCCESS_CODE) {
                        // Null data on a success code leaves the list empty with no message.
                        if (teachingRankingBean.getData() != null) {
                            adapterList.addAll(teachingRankingBean.getData());
                        }
                    } else {
                        ToastUtils.toastShort(teachingRankingBean.getMsg());
                    }
                    // Runs in every branch, so the list view always matches the cleared or
                    // refilled adapterList.
                    mTeachingEnvironmentAdapter.notifyDataSetChanged();
                });

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }


    @Override
    public int setContentView() {
        // This layout must contain the topBar and lv_teacher_environment ids used in onProcessor.
        return R.layout.activity_teaching_ranking;
    }

}

/*
 * Lists one personal ranking, chosen by type, and opens a dialog for the person the user taps. The
 * ranking is fetched from PRG_QUERY_RANKING with the type as the request body. The reply refills
 * adapterList, the list shared with the ListView adapter. From the dialog the user can start a
 * comparison screen or a score record screen for that person. type survives recreation through the
 * saved state, because the system rebuilds the fragment with the no-argument constructor.
 */
package com.AlvaTix.home.tab_3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.dalvenor.fragment.BaseFragment;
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
import com.AlvaTix.rpg.bean.TeachingRankingBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人排行榜
 */
@SuppressLint("ValidFragment")
public class PersonalRankingFragment extends BaseFragment {

	private ListView mLv_personal_ranking;
	TeachingEnvironmentAdapter mTeachingEnvironmentAdapter;
	List<TeachingRankingBean.DataEntity>  adapterList = new ArrayList<>();
	/**
	 * Ranking kind sent to the server; it stays 0 when the no-argument constructor is used and no
	 * saved state exists.
	 */
	private int type;

	@SuppressLint("ValidFragment")
	public PersonalRankingFragment(int type) {
		this.type = type;
	}

	/**
	 * Used when the system recreates the fragment: type comes back from the saved state.
	 */
	public PersonalRankingFragment() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved here so onCreate can restore it when the fragment is recreated.
		outState.putInt("type", type);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			type = savedInstanceState.getInt("type");
		}
	}

	@Override
	public int setContentView() {
		return R.layout.fragment_personal_ranking;
	}

	@Override
	public void onProcessor(View view, Bundle savedInstanceState) {
		mLv_personal_ranking = (ListView) findView(view, R.id.lv_personal_ranking);
		// adapterList is only cleared and refilled, never reassigned, so this adapter stays paired
		// with the same list.
		mTeachingEnvironmentAdapter = new TeachingEnvironmentAdapter(mContext,adapterList);
		mLv_personal_ranking.setAdapter(mTeachingEnvironmentAdapter);
		queryRanking();
		mLv_personal_ranking.setOnItemClickListener((parent, view1, position, id) -> {

			// position indexes adapterList as it stands when a dialog button is pressed. Both
			// buttons dismiss the dialog before starting the next screen, and only the score
			// record also receives the user's name.
			TeachingEnvironmentDialog mTeachingEnvironmentDialog = new TeachingEnvironmentDialog(mContext,adapterList.get(position).getUserName());
			mTeachingEnvironmentDialog.setCanceledOnTouchOutside(false);
			mTeachingEnvironmentDialog.show();
			mTeachingEnvironmentDialog.setTeachingEnvironmentDialogClick(new TeachingEnvironmentDialog.TeachingEnvironmentDialogClick() {
				@Override
				public void clickPKListener() {
					mTeachingEnvironmentDialog.dismiss();
					Intent intent  =new Intent(mContext,EmployeeComparisonActivity.class);
					intent.putExtra("userId",adapterList.get(position).getUserId());
					startActivity(intent);
				}

				@Override
				public void clickScoreRecordListener() {
					mTeachingEnvironmentDialog.dismiss();
					Intent intent  =new Intent(mContext,ScoreRecordActivity.class);
					intent.putExtra("userId",adapterList.get(position).getUserId());
					intent.putExtra("userName",adapterList.get(position).getUserName());
					startActivity(intent);
				}
			});
		});
	}

	private void queryRanking() {
		mContext.showLoading();
		new HttpRequster(mContext, EduApplication.getContext())
				.post(Constant.URL.PRG_QUERY_RANKING,type+"", new HttpCallback<TeachingRankingBean>() {
					@Override
					public void onSuccess(AppCompatActivity activity, String response, String msg) {
						dismiss();
						mContext.runOnUiThread(() -> {
							// The list is cleared before parsing. A failure code or null data
							// therefore leaves an empty list, and a toast appears only for the
							// failure code.
							adapterList.clear();
							TeachingRankingBean entity = new Gson().fromJson(msg, TeachingRankingBean.class);
							if (entity.getCode() == Constant.SUCCESS_CODE) {
								if(entity.getData()!=null){
									adapterList.addAll(entity.getData());
								}
							}else{
								ToastUtils.toastShort(entity.getMsg());
							}
							mTeachingEnvironmentAdapter.notifyDataSetChanged();

						});
					}

					@Override
					public void onSuccessTrue(TeachingRankingBean data) {

					}

					@Override
					public void dismiss() {
						mContext.dismissLoading();
					}
				});
	}
}

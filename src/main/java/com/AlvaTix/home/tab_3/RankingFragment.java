/*
 * Fetches ranking categories from DIVIDEO_CATEGORY and shows them in two three-column grids:
 * schools in the first grid and categories in the second. Grids, adapters and click handlers are
 * all created in the success branch of the callback, so nothing is shown or clickable until a
 * reply with the success code arrives. A tap on the first grid opens one of four ranking screens
 * chosen by position. A tap on the second grid opens the teaching ranking with the position as its
 * type.
 */
package com.AlvaTix.home.tab_3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.AssessmentRankingRecyclerAdapter;
import com.AlvaTix.rpg.adapter.ClassificationRankingRecyclerAdapter;
import com.AlvaTix.rpg.bean.DivideoCategoryBean;
import com.google.gson.Gson;

/**
 * 排行榜
 */

public class RankingFragment extends BaseFragment {


	RecyclerView mRv_ranking_item1;
	RecyclerView mRv_ranking_item2;
	/**
	 * Reused for every launch and holds the intent most recently started.
	 */
	Intent mIntent;

	@Override
	public int setContentView() {
		return R.layout.fragment_ranking;
	}

	@Override
	public void onProcessor(View view, Bundle savedInstanceState) {
		mRv_ranking_item1 = (RecyclerView) view.findViewById(R.id.rv_ranking_item1);
		mRv_ranking_item2 = (RecyclerView) view.findViewById(R.id.rv_ranking_item2);
		divideoCategory();
	}

	private void divideoCategory() {
		mContext.showLoading();
		new HttpRequster(mContext, EduApplication.getContext())
				.post(Constant.URL.DIVIDEO_CATEGORY,"", new HttpCallback<DivideoCategoryBean>() {
					@Override
					public void onSuccess(AppCompatActivity activity, String response, String msg) {
						// Hides the loading indicator before parsing, so it clears on every
						// success reply.
						dismiss();
						mContext.runOnUiThread(() -> {
							DivideoCategoryBean entity = new Gson().fromJson(msg, DivideoCategoryBean.class);
							if (entity.getCode() == Constant.SUCCESS_CODE) {
								// Each RecyclerView needs its own layout manager instance; both
								// use three columns.
								GridLayoutManager manager = new GridLayoutManager(mContext,3);
								final GridLayoutManager manager2 = new GridLayoutManager(mContext,3);
								mRv_ranking_item1.setLayoutManager(manager);
								mRv_ranking_item2.setLayoutManager(manager2);
								AssessmentRankingRecyclerAdapter adapter1 = new AssessmentRankingRecyclerAdapter(mContext,entity.getData().getSchools());
								mRv_ranking_item1.setAdapter(adapter1);
								ClassificationRankingRecyclerAdapter adapter2 = new ClassificationRankingRecyclerAdapter(mContext,entity.getData().getCategorys());
								mRv_ranking_item2.setAdapter(adapter2);

								/*园所palyout类别点击事件*/
								adapter1.setRankingRecyclerAdapterClick(new AssessmentRankingRecyclerAdapter.RankingRecyclerAdapterClick() {
									@Override
									public void itemClick(int position) {
										// Only positions 11 to 14 start a screen; any other
										// position does nothing. Position 13 also passes itself as
										// the type extra, so TeachingRankingActivity receives 13.
										switch (position) {
											case 11:
												mIntent = new Intent(mContext, CustomtActivity.class);
												startActivity(mIntent);
												break;
											case 12:
												mIntent = new Intent(mContext, ClassRankingActivity.class);
												startActivity(mIntent);
												break;
											case 13:
												mIntent = new Intent(mContext, TeachingRankingActivity.class);
												mIntent.putExtra("type",position);
												startActivity(mIntent);
												break;
											case 14:
												mIntent = new Intent(mContext, PersonalRankingActivity.class);
												startActivity(mIntent);
												break;
										}
									}
								});
								adapter2.setClassificationRankingClick(new ClassificationRankingRecyclerAdapter.ClassificationRankingClick() {
									@Override
									public void itemClick(int position) {
										// Every position opens the same activity; for example, a
										// tap at position 2 sends type 2.
										mIntent = new Intent(mContext, TeachingRankingActivity.class);
										mIntent.putExtra("type",position);
										startActivity(mIntent);
									}
								});
							}else{
								// Failure code: only the message is shown, and both grids are left
								// without adapters.
								ToastUtils.toastShort(entity.getMsg());
							}

						});
					}

					@Override
					public void onSuccessTrue(DivideoCategoryBean data) {

					}

					@Override
					public void dismiss() {
						mContext.dismissLoading();
					}
				});
	}
}

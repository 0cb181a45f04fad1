/*
 * Lists the divided work items of a task, each showing executor names, content, cut time, progress
 * percent and an icon that depends on progress. When isOwner is true the row shows an adjustable
 * SeekBar, and otherwise a read-only ProgressBar. Releasing the SeekBar builds a WorkFinishParam
 * from the new progress, the item's work id and the constructor's workType. That param is handed
 * to TaskDetailActivity, and the adapter sends it nowhere else.
 */
package com.AlvaTix.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.dalvenor.adapter.BaseRecyclerAdapter;
import cn.dalvenor.adapter.BaseViewHolder;

import com.AlvaTix.R;
import com.AlvaTix.bean.WorkDetailBean;
import com.AlvaTix.home.tab_4.TaskDetailActivity;
import com.AlvaTix.param.WorkFinishParam;

import java.text.SimpleDateFormat;

public class TaskDetailAdapter extends BaseRecyclerAdapter<WorkDetailBean.DataBean.DivisionWorksBean>{
	private SimpleDateFormat mSimpleDateFormat;
	/**
	 * Typed as TaskDetailActivity rather than Context because the SeekBar callback calls its
	 * setWorkFinishParams.
	 */
	private TaskDetailActivity context;
	/**
	 * Stored as a string and parsed with Integer.valueOf on every SeekBar release, so it must hold
	 * a decimal integer or that release throws.
	 */
	private String workType;

	public TaskDetailAdapter(TaskDetailActivity context, String workType) {
		super(context);
		this.context = context;
		this.workType = workType;
		// Cut times are formatted as month-day plus 24-hour time, without a year.
		mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	}

	@Override
	protected int setLayoutRes(int viewType) {
		return R.layout.item_work_detail;
	}

	@Override
	protected void onBindViewHolder(@NonNull BaseViewHolder holder, final int position, @NonNull final WorkDetailBean.DataBean.DivisionWorksBean mDivisionWorksBean) {
		ImageView iv_icon=(ImageView) holder.getView(R.id.iv_item_work_detail_icon);
		TextView tv_name=(TextView) holder.getView(R.id.tv_work_details_name);
		TextView tv_content=(TextView) holder.getView(R.id.tv_work_details_content);
		TextView tv_time=(TextView) holder.getView(R.id.tv_work_details_time);
		tv_name.setText("执行人："+mDivisionWorksBean.getUserNames());
		tv_content.setText(mDivisionWorksBean.getContent());
		tv_time.setText(mSimpleDateFormat.format(Long.valueOf(mDivisionWorksBean.getCutTime())));
		SeekBar seekBar = (SeekBar) holder.getView(R.id.seek_work_details_time);
		final TextView tv_work_details_progressBar = (TextView) holder.getView(R.id.tv_work_details_progressBar);
		tv_work_details_progressBar.setText(mDivisionWorksBean.getProgress()+"%");
		// Setting the max to 100 makes the progress value read directly as a percent, matching the
		// check for exactly 100 below.
		seekBar.setMax(100);
		seekBar.setProgress(mDivisionWorksBean.getProgress());
		ProgressBar pb_task_details = (ProgressBar) holder.getView(R.id.pb_task_details);

		// 任务完成与未完成显示不同的图标
		if (mDivisionWorksBean.getProgress() == 100) {
			// Only progress of exactly 100 gets sore_label. Any other value gets sore_label_red.
			iv_icon.setImageDrawable(context.getDrawable(R.drawable.sore_label));
		} else {
			iv_icon.setImageDrawable(context.getDrawable(R.drawable.sore_label_red));
		}

		pb_task_details.setProgress(mDivisionWorksBean.getProgress());

		// Exactly one of the two bars is visible in each row: the SeekBar for owners, the
		// ProgressBar for everyone else.
		if(mDivisionWorksBean.isOwner()){
			pb_task_details.setVisibility(View.GONE);
			seekBar.setVisibility(View.VISIBLE);
		}else {
			pb_task_details.setVisibility(View.VISIBLE);
			seekBar.setVisibility(View.GONE);
		}
		// Each bind replaces the previous listener, so callbacks always use this row's work bean
		// and label.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The percent label follows every progress change, whether it comes from the user
				// or not.
				tv_work_details_progressBar.setText(progress+"%");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Progress is sent only when the thumb is released, so one drag produces a single
				// WorkFinishParam rather than one per step.
				WorkFinishParam workFinishParam = new WorkFinishParam();
				workFinishParam.setProgress(seekBar.getProgress());
				workFinishParam.setWorkId(mDivisionWorksBean.getWorkId());
				workFinishParam.setWorkType(Integer.valueOf(workType));
				context.setWorkFinishParams(workFinishParam);
			}
		});

	}
}

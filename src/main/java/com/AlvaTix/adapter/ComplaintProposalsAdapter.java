/*
 * A RecyclerView adapter that shows complaint and proposal records. Each row gets the avatar, the
 * baby name with a relationship label, the content, a formatted time and an optional image, plus a
 * nested ListView of replies driven by ComplaintProposalsReplyAdapter. Two click paths run from
 * each row. The instant-work text opens AddInstantTaskActivity with the record id. The reply text
 * opens a ReplyDialog whose confirm calls addReply, which posts to the server and, on success,
 * posts "needRefresh" on EventBus. The hosting ComplaintProposalsActivity is shared by every
 * request for hiding its loading indicator.
 */
package com.AlvaTix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.response.ComplaintProposalsDetailBean;
import com.AlvaTix.bean.response.ComplaintProposalsListBean;
import com.AlvaTix.bean.response.ComplaintProposalsReplyBean;
import com.AlvaTix.dialog.ReplyDialog;
import com.AlvaTix.home.tab_4.AddInstantTaskActivity;
import com.AlvaTix.home.tab_4.ComplaintProposalsActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.ComplaintProposalsRequsetReplyParam;
import com.AlvaTix.widget.view.CustomRoundAngleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ComplaintProposalsAdapter extends RecyclerView.Adapter<ComplaintProposalsAdapter.ViewHolder> {

    /**
     * Typed as ComplaintProposalsActivity rather than Context because the request callbacks call
     * its dismissLoading. It also serves as the context for Glide, the inflater, the dialogs and
     * the Intent.
     */
    private ComplaintProposalsActivity mContext;
    /**
     * Held by reference. addItem appends to the caller's own list, and getItemCount reads that
     * list's current size, so the list must not be null.
     */
    private List<ComplaintProposalsListBean.DataBean.RecordsBean> mRecordList;
    private final SimpleDateFormat mSimpleDateFormat;
    private List<ComplaintProposalsListBean.DataBean.RecordsBean.ReaplyBean>mReplyList;
    /**
     * parentReplyId, replyId and replyerId start at 0 and nothing in this class assigns them. A
     * reply sent from a row's reply button therefore carries 0 for all three, while replies sent
     * from ComplaintProposalsReplyAdapter carry the tapped reply's own ids.
     */
    private int parentReplyId = 0;
    private int replyId = 0;
    private int replyerId = 0;
    private int suggestId = 0;

    /**
     * Looks up the row's child views once, when the holder is created, so each bind only sets
     * values on cached references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public CustomRoundAngleImageView mHeadIv;
        public TextView  mComplaint_proposals_baby_name_tv;
        public TextView mInstant_tv;
        public TextView mContent_tv;
        public ImageView mContent_iv;
        public TextView mTime_tv;
        public TextView mReply_tv;
        public ListView mList_reply;
        public ViewHolder(@NonNull View view) {
            super(view);
            mHeadIv = (CustomRoundAngleImageView) view.findViewById(R.id.complaint_proposals_IV);
            mComplaint_proposals_baby_name_tv = (TextView) view.findViewById(R.id.complaint_baby_name_tv);
            mInstant_tv = (TextView) view.findViewById(R.id.instant_work_tv);
            mContent_tv = (TextView) view.findViewById(R.id.content_tv);
            mContent_iv = (ImageView) view.findViewById(R.id.content_iv);
            mTime_tv = (TextView) view.findViewById(R.id.time_tv);
            mReply_tv = (TextView) view.findViewById(R.id.reply_tv);
            mList_reply = (ListView) view.findViewById(R.id.complaint_reply_lv);
        }
    }

    public ComplaintProposalsAdapter(ComplaintProposalsActivity context, List<ComplaintProposalsListBean.DataBean.RecordsBean> recordList){
        mContext = context;
        mRecordList = recordList;
        // Minute precision with no seconds, using the device's default locale and time zone.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }
    @NonNull
    @Override
    public ComplaintProposalsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the root of item_complaint_proposals are
        // ignored when inflating.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_complaint_proposals, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ComplaintProposalsAdapter.ViewHolder holder, int position) {

        ComplaintProposalsListBean.DataBean.RecordsBean proposalsBean = mRecordList.get(position);
        String relationship = proposalsBean.getRelationship();

        String initRelationShip = initRelationShip(relationship);
        // The name line is babyName followed by the label in parentheses. Relationship "2" gives
        // "name(妈妈)", and an unknown code gives "name()". createTime goes through Long.valueOf and
        // is formatted as epoch milliseconds.
        initData(holder, proposalsBean.getAvatar(), proposalsBean.getBabyName() + "(" + initRelationShip + ")",
                proposalsBean.getContent(), mSimpleDateFormat.format(Long.valueOf(proposalsBean.getCreateTime())), proposalsBean.getImgUrls());

        initReplyList(holder,proposalsBean.getReaply());
        // The field is overwritten on every bind. Both listener setters receive the value as a
        // parameter, so each row's clicks keep the id of the record bound to that row, not the
        // last one bound.
        suggestId = proposalsBean.getId();

        // Listeners are set again on every bind because holders are recycled. Without this, a tap
        // would act on the record this holder showed before.
        setInstantWorkClickListener(holder, suggestId);
        setReplyClickListener(holder, proposalsBean.getBabyName(), suggestId);
    }

    /**
     * 根据relationShip设置相关内容
     * @param relationShip
     * @return
     */
    private String initRelationShip(String relationShip){
        String relationStr = "";
        if(relationShip.equals("1")){//1表示爸爸
            relationStr = "爸爸";
        }else if(relationShip.equals("2")){//2表示妈妈
            relationStr = "妈妈";
        }else if(relationShip.equals("3")){//3表示爷爷
            relationStr = "爷爷";
        }else if(relationShip.equals("4")){//4表示奶奶
            relationStr = "奶奶";
        }
        return relationStr;
    }

    /**
     * 初始化数据
     * @param holder
     * @param avatarUrl
     * @param babyName
     * @param content
     * @param time
     * @param imgUrls
     */
    private void initData(ViewHolder holder, String avatarUrl, String babyName, String content, String time, Object imgUrls){

        Glide.with(mContext).load(avatarUrl).into(holder.mHeadIv);
        holder.mComplaint_proposals_baby_name_tv.setText(babyName);
        holder.mContent_tv.setText(content);
        holder.mTime_tv.setText(time);

        // Any non-null imgUrls is turned into one string with String.valueOf and loaded as a
        // single image.
        if(imgUrls != null ){
            holder.mContent_iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(String.valueOf(imgUrls)).into(holder.mContent_iv);

        }else{
            // Hiding the image here matters because holders are reused. Otherwise a row without an
            // image would keep the previous record's picture.
            holder.mContent_iv.setVisibility(View.GONE);
        }

    }

    /**
     * 即时应对的点击事件与传值操作
     * @param holder
     */
    private void setInstantWorkClickListener(ViewHolder holder, final int sourceId){
        holder.mInstant_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target activity gets the fixed extra "age" = 1 and, inside a Bundle, the
                // record id under "sourceId".
                Intent intent = new Intent(mContext, AddInstantTaskActivity.class);
                intent.putExtra("age", 1);
                Bundle bundle = new Bundle();
                bundle.putInt("sourceId",sourceId);
                Log.i("111111", "onClick: --------putSourceId = " + sourceId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 回复或者回复别人的回复或点击事件
     * @param holder
     * @param name
     * @param suggestId
     */
    private void setReplyClickListener(ViewHolder holder, final String name, final int suggestId){
        holder.mReply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and a new confirm listener are built on every tap, with the baby
                // name passed to the dialog.
                final ReplyDialog replyDialog = new ReplyDialog(mContext,name);
                replyDialog.show();
                replyDialog.setReplyDialogConfirmListener(new ReplyDialog.ReplyDialogConfirmListener() {
                    @Override
                    public void confirmClick(String msg) {
                        Log.d("111111", "confirmClick:  -----parentReplyId = " + parentReplyId
                                + "\nreplyId = " + replyId
                                + "\nreplyerId = " + replyerId
                                + "\nsuggestId = " + suggestId);

                        // addReply is asynchronous. The "needRefresh" event is posted once the
                        // request has returned.
                        addReply(msg,parentReplyId,replyId,replyerId,suggestId);

                        // The dialog closes as soon as the request is started, before any response
                        // arrives.
                        replyDialog.dismiss();
                    }
                });
            }
        });

    }

    private void initReplyList(ViewHolder holder, List<ComplaintProposalsListBean.DataBean.RecordsBean.ReaplyBean> replyList){

        // A fresh reply adapter is made on every bind, so a recycled holder never keeps the
        // replies of its previous record.
        ComplaintProposalsReplyAdapter adapter = new ComplaintProposalsReplyAdapter(mContext,replyList);
        holder.mList_reply.setAdapter(adapter);
    }

    /**
     * 追加数据并刷新列表
     * @param recordList
     */
    public void addItem(List<ComplaintProposalsListBean.DataBean.RecordsBean> recordList){
        // An empty page still triggers the refresh. notifyDataSetChanged rebinds every visible
        // row, not only the appended ones, which also rebuilds each row's reply adapter and
        // listeners.
        mRecordList.addAll(recordList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mRecordList.size();
    }

    /**
     * 请求回复接口，并获取 回复信息
     * @param msg
     * @param parentReplyId
     * @param replyId
     * @param replyerId
     * @param suggestId
     */
    public void addReply(String msg, int parentReplyId, int replyId, int replyerId, int suggestId){

        // The server response is logged and a "needRefresh" event is posted. onSuccessTrue does
        // nothing, and dismiss hides the activity's loading indicator.
        ComplaintProposalsRequsetReplyParam replyParam = new ComplaintProposalsRequsetReplyParam(msg,parentReplyId,replyId,replyerId,suggestId);

        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        // The reply parameter carries the message and the four ids in the order msg,
        // parentReplyId, replyId, replyerId, suggestId.
        httpRequster.post(Constant.URL.GET_COMPLAINT_PROPOSALS_REPLY,
                replyParam, new HttpCallback<ComplaintProposalsReplyBean>() {
                    @Override
                    public void onSuccessTrue(ComplaintProposalsReplyBean replyBean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity appCompatActivity, String code, String response) throws JSONException {
                        Log.d("111111", "onSuccess: --------------reply1111 = " + response);
                        // The event is a plain String, so only EventBus subscribers whose event
                        // parameter is String (or a supertype) receive it.
                        EventBus.getDefault().post("needRefresh");
                    }

                    @Override
                    public void dismiss() {
                        mContext.dismissLoading();
                    }
                });
    }

    /**
     * 获取详细信息的方法
     * @param suggestId
     */
    private void getSuggestDetail(String suggestId){
        // Sends the id string itself as the request parameter. onSuccess parses the raw response
        // again with Gson and reads only the relationship, which is logged, while onSuccessTrue
        // does nothing.
        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.GET_COMPLAINT_PROPOSALS_DETAIL,
                suggestId, new HttpCallback<ComplaintProposalsDetailBean>() {
                    @Override
                    public void onSuccessTrue(ComplaintProposalsDetailBean detailBean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity appCompatActivity, String code, String response) throws JSONException {
                        Log.d("111111", "onSuccess: -------getAdviceDetail = " + response);
                        Gson gson = new Gson();
                        ComplaintProposalsDetailBean detailBean = gson.fromJson(response, ComplaintProposalsDetailBean.class);
                        String relationship = detailBean.getData().getRelationship();

                        Log.d("111111", "onSuccess: ------relationship = " + relationship);
                    }

                    @Override
                    public void dismiss() {
                        mContext.dismissLoading();
                    }
                });

    }

}

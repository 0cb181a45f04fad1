/*
 * A ListView adapter that renders one reply per row as the creator's name, a full-width colon and
 * the reply text, with the name tinted dark green. Rows are reused through a ViewHolder stored in
 * the view's tag. Tapping a reply opens a ReplyDialog addressed to its creator. Confirming sends a
 * new reply through addReply, using the tapped reply's own parent, reply, replier and suggestion
 * ids. A successful post broadcasts "needRefresh" on EventBus, and the hosting
 * ComplaintProposalsActivity's loading indicator is dismissed when the request finishes.
 */
package com.AlvaTix.adapter;

import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.response.ComplaintProposalsListBean;
import com.AlvaTix.bean.response.ComplaintProposalsReplyBean;
import com.AlvaTix.dialog.ReplyDialog;
import com.AlvaTix.home.tab_4.ComplaintProposalsActivity;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.ComplaintProposalsRequsetReplyParam;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ComplaintProposalsReplyAdapter extends BaseAdapter {

    public static final String TAG = "ProposalsReply";

    /**
     * Held by reference. getCount calls size on it, so it must not be null.
     */
    private List<ComplaintProposalsListBean.DataBean.RecordsBean.ReaplyBean> mReplyList;
    private ComplaintProposalsActivity mContext;

    public ComplaintProposalsReplyAdapter(ComplaintProposalsActivity context, List<ComplaintProposalsListBean.DataBean.RecordsBean.ReaplyBean> replyList){
        mContext = context;
        mReplyList = replyList;
    }

    @Override
    public int getCount() {
        return mReplyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mReplyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if entries are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View view;
        // A fresh view gets its holder stored as the tag. A recycled convertView gives its holder
        // back through getTag, which skips the findViewById lookup.
        if(convertView == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaint_proposals_reply, null);

            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        final ComplaintProposalsListBean.DataBean.RecordsBean.ReaplyBean replyBean = mReplyList.get(position);

        String replyContent = replyBean.getContent();
        Log.d(TAG, "getView: ---------replyContent = " + replyContent);

        String replyName = replyBean.getCreateName();

        final String name = replyBean.getCreateName();

        // Only the creator name's length is used, so the colour span stops before the colon. For
        // example, name "ab" and content "ok" give "ab：ok", with characters 0 to 2 coloured.
        int nameLength = replyName.length();

        String allContent = replyName + "：" + replyContent;

        SpannableString spannableString = new SpannableString(allContent);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_green));

        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either end of the name is not coloured.
        spannableString.setSpan(colorSpan, 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewHolder.textView.setText(spannableString);

        // A new listener is set on every getView because the view may be recycled from another
        // position. This keeps each tap bound to the reply currently shown.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final ReplyDialog replyDialog = new ReplyDialog(mContext,name);
                replyDialog.show();
                replyDialog.setReplyDialogConfirmListener(new ReplyDialog.ReplyDialogConfirmListener() {
                    @Override
                    public void confirmClick(String msg) {
                        Log.d("111111", "confirmClick:  -----parentReplyId = " + replyBean.getParentReplyId()
                                + "\nreplyId = " + replyBean.getReplyId()
                                + "\nreplyerId = " + replyBean.getReplyerId()
                                + "\nsuggestId = " + replyBean.getSuggestId());

                        // Unlike the row-level reply in ComplaintProposalsAdapter, which sends 0
                        // for the first three ids, this call passes all four ids from the tapped
                        // reply.
                        addReply(msg,replyBean.getParentReplyId(),replyBean.getReplyId(),
                                replyBean.getReplyerId(),replyBean.getSuggestId());

                        // Closes the dialog right after the request starts, without waiting for
                        // the response.
                        replyDialog.dismiss();
                    }
                });
            }
        });

        // viewHolder.view is the same object as view, whether it was inflated or reused above.
        return viewHolder.view;
    }

    class ViewHolder{

        public TextView textView;
        public View view;

        public ViewHolder(View view) {
            this.view = view;
            textView = (TextView) view.findViewById(R.id.tv_item_complaint_proposals_reply);
        }

    }

    /**
     * Posts the reply. The response is logged and a "needRefresh" event is posted, and dismiss
     * hides the activity's loading indicator.
     */
    public void addReply(String msg, int parentReplyId, int replyId, int replyerId, int suggestId){

        // The parameter is built in the same order as in ComplaintProposalsAdapter.addReply and
        // posted to the same endpoint.
        ComplaintProposalsRequsetReplyParam replyParam = new ComplaintProposalsRequsetReplyParam(msg,parentReplyId,replyId,replyerId,suggestId);

        HttpRequster httpRequster = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.GET_COMPLAINT_PROPOSALS_REPLY,
                replyParam, new HttpCallback<ComplaintProposalsReplyBean>() {
                    @Override
                    public void onSuccessTrue(ComplaintProposalsReplyBean replyBean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity appCompatActivity, String code, String response) throws JSONException {
                        Log.d("111111", "onSuccess: --------------reply = " + response);
                        EventBus.getDefault().post("needRefresh");
                    }

                    @Override
                    public void dismiss() {
                        mContext.dismissLoading();
                    }
                });
    }

}

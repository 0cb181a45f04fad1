/*
 * Turns a list of feed posts into item_homeland rows, filling avatar, name, text, time, like
 * state, liker names, images, replies and a delete button for each. Each bind also builds two
 * nested adapters: a HomelandRecycler over the post's comma-separated image URLs and an
 * ItemHomeLandAdapter over its replies. Likes, replies and deletions are not carried out here but
 * forwarded to the HomelandAdapterClickListener, so the host should set it before rows can be
 * tapped, since most handlers call it without checking. The current user's id, avatar and job name
 * come from the "login" SPUtil store and EduApplication.userId.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.HomeLandBean;
import com.AlvaTix.dialog.DeleteConfirmDialog;
import com.AlvaTix.dialog.LookImageDialog;
import com.AlvaTix.utils.GlideUtils;
import com.AlvaTix.utils.LogUtil;
import com.AlvaTix.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 功能 家园adapter
 */
public class HomelandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Role switch: the value 3 adds a school suffix to the name and limits delete to the user's
     * own posts; any other value uses the other delete rule.
     */
    private int type;
    /**
     * The caller's list is kept by reference, so changes to it appear once the host notifies the
     * adapter.
     */
    private List<HomeLandBean.DataBean.RecordsBean> adapterList;
    private HomelandAdapterClickListener mHomelandAdapterClickListener;
    /**
     * Replaced on every bind that has images, since one LayoutManager instance can only serve a
     * single RecyclerView and each row needs its own.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * One formatter is shared by every row, giving minute precision such as 2020-01-05 08:30.
     */
    private final SimpleDateFormat mSimpleDateFormat;

    public HomelandAdapter(Context context, List<HomeLandBean.DataBean.RecordsBean> adapterList, int type) {
        this.context = context;
        this.adapterList = adapterList;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself while the
        // parent's layout params still apply.
        View v = LayoutInflater.from(context).inflate(R.layout.item_homeland, parent, false);
        return new RecyclerHolder(v) ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        HomeLandBean.DataBean.RecordsBean mapBean = adapterList.get(position);
        Log.d(" HomeLandB", "onBindViewHolder: ----------headUrls = " + mapBean.getHaedUrl());
        // Fallback avatar: the logged-in user's own head URL, used only when the post carries no
        // head URL of its own.
        String headUrl = SPUtil.getStringValue("login", "headUrl", "");
        if (mapBean.getHaedUrl() != null && !"".equals(mapBean.getHaedUrl())) {
            GlideUtils.loadImage(mapBean.getHaedUrl(), context, recyclerHolder.mIv_item_homeland_head);
        } else {
            GlideUtils.loadImage(headUrl, context, recyclerHolder.mIv_item_homeland_head);
        }
        // For type 3 the name gets a suffix with the school in brackets, e.g. creator "Li" and
        // school "A" show as "Li*园长[A]".
        if (type == 3) {
            recyclerHolder.mIv_item_homeland_name.setText(mapBean.getCreateName() + "*园长["+mapBean.getSchoolName()+"]");
        } else {
            recyclerHolder.mIv_item_homeland_name.setText(mapBean.getCreateName());
        }
        recyclerHolder.mIv_item_homeland_content.setText(mapBean.getContent());
        // The create time is treated as epoch milliseconds and shown in the shared
        // minute-precision format.
        recyclerHolder.mTv_item_homeland_time.setText(mSimpleDateFormat.format(Long.valueOf( mapBean.getCreateTime())));
        RelativeLayout rl_like_people = recyclerHolder.mRl_item_homeland_like_people;
        TextView tv_like_people = recyclerHolder.mTv_item_homeland_like_people;
        List<HomeLandBean.DataBean.RecordsBean.LinkesCirclesBean> linkesCircles = mapBean.getLinkesCircles();
        // The icon shows the liked drawable only when the stored user id, 0 if none is stored,
        // matches one of the likers.
        if (mapBean.getLinkesCircles() == null || mapBean.getLinkesCircles().size() == 0) {//说明没人点赞过
            recyclerHolder.mIv_item_homeland_like.setImageDrawable(context.getDrawable(R.drawable.sore_like));
        } else {
            boolean is_link = false;
            int user_id = SPUtil.getIntValue("login", "userId", 0);
            for (HomeLandBean.DataBean.RecordsBean.LinkesCirclesBean bean : mapBean.getLinkesCircles()) {
                if (bean.getUserId() == user_id) {
                    is_link = true;
                    break;
                }
            }
            if (!is_link) {//说明自己没有给这个动态点赞过
                recyclerHolder.mIv_item_homeland_like.setImageDrawable(context.getDrawable(R.drawable.sore_like));
            } else {
                recyclerHolder.mIv_item_homeland_like.setImageDrawable(context.getDrawable(R.drawable.sore_liked));
            }
        }
        // Liker names are joined with commas and the trailing comma cut off, e.g. "A" and "B" give
        // "A,B," then "A,B"; a lone "," from one empty name is shown as is.
        if (linkesCircles != null && linkesCircles.size() > 0) {
            rl_like_people.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            for (HomeLandBean.DataBean.RecordsBean.LinkesCirclesBean bean : linkesCircles) {//点赞人
                sb.append(bean.getUserName() + ",");
            }
            String s = sb.toString();
            if (s.length() > 1) {
                tv_like_people.setText(s.substring(0, s.length() - 1));
            } else {
                tv_like_people.setText(s);
            }
        } else {
            rl_like_people.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = recyclerHolder.mRv_item_homeland;
        String imageUrl = mapBean.getImageUrl();
        // String.split drops trailing empty parts, so "," gives zero URLs and hides the grid,
        // while "" gives one empty part and needs the equals check.
        if (imageUrl == null || imageUrl.split(",").length <= 0 || imageUrl.equals("")) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            String[] split = imageUrl.split(",");
            LogUtil.e("------------", "---------------" + split.length);
            LogUtil.e("------------", "---------------aaaa" + split.toString());
            // Two or more images go into a three-column grid; a single image uses a plain vertical
            // list so it can be shown larger.
            if (split.length != 1) {
                mLayoutManager = new GridLayoutManager(context, 3);
            } else {
                mLayoutManager = new LinearLayoutManager(context);
            }
            HomelandRecycler adapter = new HomelandRecycler(context, split);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);
            // Nested scrolling is off so the image list does not take scroll gestures from the
            // outer feed.
            recyclerView.setNestedScrollingEnabled(false);
            // Image taps bypass the host listener and open the preview dialog straight away with
            // the tapped URL.
            adapter.setHomelandAdapterClickListener(src -> {
                new LookImageDialog(context, src).show();
            });
        }
        // Sends operateType 1 when the current user is not among the likers and 2 when they are,
        // so one icon toggles both ways; position is the one captured at bind time.
        recyclerHolder.mIv_item_homeland_like.setOnClickListener(v -> {
            if (mapBean.getLinkesCircles() == null || mapBean.getLinkesCircles().size() == 0) {
                if (mHomelandAdapterClickListener != null) {
                    mHomelandAdapterClickListener.clickCircleLinkes(adapterList.get(position).getId(), 1, position);
                }
            } else {
                boolean is_link = false;
                int user_id = SPUtil.getIntValue("login", "userId", 0);
                for (HomeLandBean.DataBean.RecordsBean.LinkesCirclesBean bean : mapBean.getLinkesCircles()) {
                    if (bean.getUserId() == user_id) {
                        is_link = true;
                        break;
                    }
                }
                if (!is_link) {
                    mHomelandAdapterClickListener.clickCircleLinkes(adapterList.get(position).getId(), 1, position);
                } else {
                    mHomelandAdapterClickListener.clickCircleLinkes(adapterList.get(position).getId(), 2, position);
                }
            }
        });
        // Replying to the post itself: the reply ids, target user and name are passed as 0, 0, 0
        // and null.
        recyclerHolder.mIv_item_homeland_reply.setOnClickListener(v -> {
            HomeLandBean.DataBean.RecordsBean recordsBean = adapterList.get(position);
            mHomelandAdapterClickListener.clickReply(recordsBean.getId(), 0, 0, 0, null, position);
        });
        ListView listView = recyclerHolder.mLv_item_homeland;
        // A fresh reply adapter is made on every bind, so the list always shows this post's
        // replies.
        ItemHomeLandAdapter itemHomeLandAdapter = new ItemHomeLandAdapter(context, mapBean.getRplys());
        listView.setAdapter(itemHomeLandAdapter);
        listView.setOnItemClickListener((parent, view, position1, id) -> {
            HomeLandBean.DataBean.RecordsBean recordsBean = adapterList.get(position);
            HomeLandBean.DataBean.RecordsBean.RplysBean rplysBean = recordsBean.getRplys().get(position1);
            // A reply with no replyer name is treated as top level: its own id serves as both
            // parent and reply id and its creator is the target; otherwise the parent reply id,
            // reply id and replyer are passed.
            if (rplysBean.getReplyerName() == null) {//第一条回复
                mHomelandAdapterClickListener.clickReply(recordsBean.getId(), rplysBean.getId(),
                        rplysBean.getId(), rplysBean.getCreateId(), rplysBean.getCreateName(), position);
            } else {//第二条，第三条回复
                mHomelandAdapterClickListener.clickReply(recordsBean.getId(), rplysBean.getParentReplyId(),
                        rplysBean.getReplyId(), rplysBean.getReplyerId(), rplysBean.getReplyerName(), position);
            }
        });
        // Defaults to "", so the equals check below works when no job name is stored.
        String jobName = SPUtil.getStringValue("login", "jobName", "");
        // Type 3 shows delete only on the user's own posts; other types also show it on every post
        // when the stored job name equals "园长".
        if (type == 3) {//园长端的控制删除
            if (mapBean.getCreateId() == EduApplication.userId) {
                recyclerHolder.mTv_item_homeland_delete.setVisibility(View.VISIBLE);
            } else {
                recyclerHolder.mTv_item_homeland_delete.setVisibility(View.GONE);
            }
        } else {//老师，家长端的控制删除
            if (mapBean.getCreateId() != EduApplication.userId && !jobName.equals("园长")) {
                recyclerHolder.mTv_item_homeland_delete.setVisibility(View.GONE);
            } else {
                recyclerHolder.mTv_item_homeland_delete.setVisibility(View.VISIBLE);
            }
        }
        // Delete needs confirmation; the dialog cannot be dismissed by tapping outside, and on
        // confirm it closes before the post id is sent to the host.
        recyclerHolder.mTv_item_homeland_delete.setOnClickListener(v -> {
            DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(context, "您确定要删除吗？", "删除", "取消");
            deleteConfirmDialog.setCanceledOnTouchOutside(false);
            deleteConfirmDialog.show();
            deleteConfirmDialog.setDeleteConfirmClickListener(() -> {
                deleteConfirmDialog.dismiss();
                mHomelandAdapterClickListener.delete(adapterList.get(position).getId());
            });
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return adapterList == null ? 0 : adapterList.size();
    }

    public void setHomelandAdapterClickListener(HomelandAdapterClickListener mHomelandAdapterClickListener) {
        this.mHomelandAdapterClickListener = mHomelandAdapterClickListener;
    }

    /**
     * Looks up each child view once per inflated row so rebinding only sets data.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {

        private ImageView mIv_item_homeland_head;
        private TextView mIv_item_homeland_name;
        private TextView mIv_item_homeland_content;
        private RecyclerView mRv_item_homeland;
        private TextView mTv_item_homeland_time;
        private ImageView mIv_item_homeland_like;
        private ImageView mIv_item_homeland_reply;
        private RelativeLayout mRl_item_homeland_like_people;
        private TextView mTv_item_homeland_like_people;
        private ListView mLv_item_homeland;
        private TextView mTv_item_homeland_delete;

        public RecyclerHolder(View itemView) {
            super(itemView);
            mIv_item_homeland_head = itemView.findViewById(R.id.iv_item_homeland_head);
            mIv_item_homeland_name = itemView.findViewById(R.id.iv_item_homeland_name);
            mIv_item_homeland_content = itemView.findViewById(R.id.iv_item_homeland_content);
            mRv_item_homeland = itemView.findViewById(R.id.rv_item_homeland);
            mTv_item_homeland_time = itemView.findViewById(R.id.tv_item_homeland_time);
            mIv_item_homeland_like = itemView.findViewById(R.id.iv_item_homeland_like);
            mIv_item_homeland_reply = itemView.findViewById(R.id.iv_item_homeland_reply);
            mRl_item_homeland_like_people = itemView.findViewById(R.id.rl_item_homeland_like_people);
            mTv_item_homeland_like_people = itemView.findViewById(R.id.tv_item_homeland_like_people);
            mLv_item_homeland = itemView.findViewById(R.id.lv_item_homeland);
            mTv_item_homeland_delete = itemView.findViewById(R.id.tv_item_homeland_delete);
        }
    }

    /**
     * Host callbacks: clickCircleLinkes gets the post id and the 1 or 2 operate type, clickReply
     * the reply context, delete only the post id.
     */
    public interface HomelandAdapterClickListener {
        //点赞
        void clickCircleLinkes(int circleId, int operateType, int position);

        //第一次回复也是回复动态
        void clickReply(int circleId, int superReplyId, int replyId, int replyUserId, String replyUserName, int position);
        void delete(int circleId);
    }
}

/*
 * Shows one scoring item as a page: a title and five option views. At most one option is painted
 * as chosen, with white text on the sore_orange_9 background, while the others keep dark_green
 * text on sore_green_line_nine. The score itself lives in the host CommitOpenClassActivity, in the
 * entry getParams_2().get(item), so this fragment holds only the page index, the title entity and
 * its views. onProcessor finds the views, sets the title and paints from the stored score, and
 * setUserVisibleHint repaints from that same score each time the page becomes visible. onClick
 * repaints and then writes the new score back through setParams. Score n from 1 to 5 maps to
 * option view n, and score 0 leaves every option unchosen.
 */
package com.AlvaTix.activity.notify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.TeachingCourseDetails;

/**
 * Suppresses the lint check for fragments with a non-default constructor. The two-argument
 * constructor is used for first creation, but the system rebuilds fragments through the
 * no-argument one, so only what onSaveInstanceState writes (the page index) survives a rebuild.
 */
@SuppressLint("ValidFragment")
public class CommitOpenClassFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The five option views, one per score from 1 (item1) to 5 (item5). They stay null until
     * onProcessor looks them up, so any code that paints them must run after it.
     */
    private TextView mTv_fragment_commit_open_title_item5;
    private TextView mTv_fragment_commit_open_title_item4;
    private TextView mTv_fragment_commit_open_title_item3;
    private TextView mTv_fragment_commit_open_title_item2;
    private TextView mTv_fragment_commit_open_title_item1;
    /**
     * Host activity that owns the score list, set at the start of onProcessor. It stays null
     * before then, and the guard in setUserVisibleHint relies on that.
     */
    private CommitOpenClassActivity mActivity;
    /**
     * Shows the item name from itemListEntity. No score change ever touches it.
     */
    private TextView mTv_fragment_commit_open_title;

    /**
     * Supplies only the title text. It is not written to the saved state, so after a rebuild it
     * starts null and onProcessor fetches it from the activity by index.
     */
    private TeachingCourseDetails.DataEntity.ItemListEntity itemListEntity;
    /**
     * Page index into the activity's getParams_2() list, also passed to getItemListEntity and
     * setParams. Every score read and write in this class uses it, so it must be a valid position
     * in that list. It is the only field this class saves across a rebuild.
     */
    private int item;

    /**
     * Used for first creation. It stores the entity and index as given without checking either.
     * The index must be valid for the activity's getParams_2() list, since every score lookup
     * reads that list at this position.
     */
    @SuppressLint("ValidFragment")
    public CommitOpenClassFragment(TeachingCourseDetails.DataEntity.ItemListEntity itemListEntity, int item) {
        this.itemListEntity = itemListEntity;
        this.item = item;
    }

    /**
     * Used when the system recreates the fragment: item comes back from the saved state, and the
     * entity from the activity in onProcessor.
     */
    public CommitOpenClassFragment() {
    }

    /**
     * Saves the page index under the key "item", which must match the key read in onCreate. The
     * entity is left out on purpose, because onProcessor can look it up again from the activity by
     * index.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("item", item);
    }

    /**
     * Restores the page index when the system rebuilds the fragment. A freshly constructed
     * instance gets a null bundle here and keeps the index from its constructor. If the key were
     * absent, Bundle.getInt would yield 0, the first page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            item = savedInstanceState.getInt("item");
        }
    }

    /**
     * Supplies the layout whose ids onProcessor looks up. The layout must contain the title view
     * and all five option views, since each is used without a null check.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_commit_open;
    }

    /**
     * Repaints the options whenever the page becomes visible, so the page shows the score the
     * activity holds at that moment rather than the one painted when the views were built. Nothing
     * happens when the page is being hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // mActivity is assigned in onProcessor in the same call that finds the views. This
            // check therefore skips the repaint when the hint arrives before the views exist,
            // which would otherwise call methods on null fields.
            if (mActivity!=null){
                // Each case repaints all five options, not only the ones that changed. Score n
                // paints option n as chosen and the other four plain, and 0 paints all five plain.
                // For example, score 3 gives item3 white text on sore_orange_9, and items 1, 2, 4
                // and 5 dark_green on sore_green_line_nine.
                switch (mActivity.getParams_2().get(item).getScore()) {
                    // Score 0 means nothing has been chosen yet, so all five options get the plain
                    // look.
                    case 0:
                        mTv_fragment_commit_open_title_item1
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item1
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item2
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item2
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item3
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item3
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item4
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item4
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item5
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item5
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        break;
                    // Score 1: item1 is chosen and items 2 to 5 are plain.
                    case 1:
                        mTv_fragment_commit_open_title_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        mTv_fragment_commit_open_title_item2
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item2
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item3
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item3
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item4
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item4
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item5
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item5
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        break;
                    // Score 2: only item2 is painted chosen, and the four neighbours are reset to
                    // plain.
                    case 2:
                        mTv_fragment_commit_open_title_item1
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item1
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        mTv_fragment_commit_open_title_item3
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item3
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item4
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item4
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item5
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item5
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        break;
                    // In cases 3 to 5 the chosen view is painted second, right after item1. Each
                    // view is painted exactly once per case, so this order has no visible effect.
                    case 3:
                        mTv_fragment_commit_open_title_item1
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item1
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        mTv_fragment_commit_open_title_item2
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item2
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item4
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item4
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item5
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item5
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        break;
                    // Score 4: item4 is chosen. Items 1, 3, 2 and 5 are reset to plain in that
                    // order.
                    case 4:
                        mTv_fragment_commit_open_title_item1
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item1
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        mTv_fragment_commit_open_title_item3
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item3
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item2
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item2
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item5
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item5
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        break;
                    // Score 5, the highest value: item5 is chosen and the other four are plain.
                    case 5:
                        mTv_fragment_commit_open_title_item1
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item1
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        mTv_fragment_commit_open_title_item3
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item3
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item4
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item4
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item2
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item2
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        break;
                    // A value outside 0 to 5 matches no case, so the views keep whatever look they
                    // already had.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds the page once the root view exists, in this order: fetch the host activity, fill in
     * the entity if none was passed, find the six views, attach the click handler, set the title,
     * then paint the stored score. Every step that reads mActivity must follow the cast, and the
     * painting must follow the view lookups.
     */
    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {
        // The cast ties this fragment to CommitOpenClassActivity; hosted by any other activity, it
        // throws ClassCastException here. Assigning this field is also what lets
        // setUserVisibleHint start repainting.
        mActivity = (CommitOpenClassActivity) getActivity();
        // A fragment built by the no-argument constructor arrives here with a null entity. The
        // index restored in onCreate then selects the matching entity from the activity. A null
        // passed to the other constructor takes the same path.
        if (itemListEntity == null) {
            itemListEntity = mActivity.getItemListEntity(item);
        }

        // Each lookup must find its view. The listener calls and painting below use these fields
        // without null checks.
        mTv_fragment_commit_open_title = findView(rootView, R.id.tv_fragment_commit_open_title);
        mTv_fragment_commit_open_title_item1 = findView(rootView, R.id.tv_fragment_commit_open_title_item1);
        mTv_fragment_commit_open_title_item2 = findView(rootView, R.id.tv_fragment_commit_open_title_item2);
        mTv_fragment_commit_open_title_item3 = findView(rootView, R.id.tv_fragment_commit_open_title_item3);
        mTv_fragment_commit_open_title_item4 = findView(rootView, R.id.tv_fragment_commit_open_title_item4);
        mTv_fragment_commit_open_title_item5 = findView(rootView, R.id.tv_fragment_commit_open_title_item5);

        // All five options share this fragment as their listener, and onClick tells them apart by
        // view id.
        mTv_fragment_commit_open_title_item1.setOnClickListener(this);
        mTv_fragment_commit_open_title_item2.setOnClickListener(this);
        mTv_fragment_commit_open_title_item3.setOnClickListener(this);
        mTv_fragment_commit_open_title_item4.setOnClickListener(this);
        mTv_fragment_commit_open_title_item5.setOnClickListener(this);
        // The title comes from the entity passed to the constructor (or the activity's, for a
        // recreated page), while the score comes from the activity's list at index item. The two
        // are not checked against each other.
        mTv_fragment_commit_open_title.setText(itemListEntity.getItemName());

        // Same painting as in setUserVisibleHint, run here for the first layout so the page shows
        // the stored score without waiting for a visibility change. For example, a score of 0
        // leaves all five options plain.
        switch (mActivity.getParams_2().get(item).getScore()) {
            case 0:
                mTv_fragment_commit_open_title_item1
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item1
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item2
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item2
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item3
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item3
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item4
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item4
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item5
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item5
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
            // Score 1: item1 is painted white on sore_orange_9, and items 2 to 5 are plain.
            case 1:
                mTv_fragment_commit_open_title_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                mTv_fragment_commit_open_title_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                mTv_fragment_commit_open_title_item2
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item2
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item3
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item3
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item4
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item4
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item5
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item5
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
            // Score 2: item2 is chosen and items 1, 3, 4 and 5 are plain.
            case 2:
                mTv_fragment_commit_open_title_item1
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item1
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                mTv_fragment_commit_open_title_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                mTv_fragment_commit_open_title_item3
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item3
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item4
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item4
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item5
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item5
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
            // Score 3: item3 is chosen. As in the visibility repaint, it is painted between item1
            // and the rest, with no visible effect from that order.
            case 3:
                mTv_fragment_commit_open_title_item1
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item1
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                mTv_fragment_commit_open_title_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                mTv_fragment_commit_open_title_item2
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item2
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item4
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item4
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item5
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item5
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
            // Score 4: item4 is chosen and the other four are plain.
            case 4:
                mTv_fragment_commit_open_title_item1
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item1
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                mTv_fragment_commit_open_title_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                mTv_fragment_commit_open_title_item3
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item3
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item2
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item2
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item5
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item5
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
            // Score 5: item5 is chosen and items 1 to 4 are plain.
            case 5:
                mTv_fragment_commit_open_title_item1
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item1
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                mTv_fragment_commit_open_title_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                mTv_fragment_commit_open_title_item3
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item3
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item4
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item4
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                mTv_fragment_commit_open_title_item2
                        .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                mTv_fragment_commit_open_title_item2
                        .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                break;
            // Scores outside 0 to 5 paint nothing, so the options keep the look given by the
            // layout.
            default:
                break;
        }
    }

    /**
     * Moves the highlight to the tapped option and stores that option's number as the score. For
     * each option, the inner switch reads the old score first: it repaints the previously chosen
     * option plain (nothing for 0) and paints the tapped one chosen. Then setScore writes the new
     * value and setParams hands the entry back to the activity. Reading before writing is what
     * locates the old highlight; writing first would leave it painted.
     */
    @Override
    public void onClick(View v) {
        // Option ids map to scores 1 to 5 in order, from item1 to item5.
        switch (v.getId()) {
            case R.id.tv_fragment_commit_open_title_item1:
                // There is no case 1 here. Tapping the option that is already chosen repaints
                // nothing, and the same score is written again.
                switch (mActivity.getParams_2().get(item).getScore()) {
                    // From 0 there is no old highlight to clear, so only the tapped option is
                    // painted.
                    case 0:
                        mTv_fragment_commit_open_title_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    // Example: old score 2, tap item1. item2 goes back to dark_green on
                    // sore_green_line_nine, item1 turns white on sore_orange_9, and the score
                    // becomes 1 below.
                    case 2:
                        mTv_fragment_commit_open_title_item2
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item2
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 3:
                        mTv_fragment_commit_open_title_item3
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item3
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 4:
                        mTv_fragment_commit_open_title_item4
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item4
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 5:
                        mTv_fragment_commit_open_title_item5
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item5
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item1.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item1.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    // A stored score outside 0 to 5 skips the repaint, but the score is still
                    // overwritten below. The tapped option then shows as chosen only at the next
                    // full repaint, in setUserVisibleHint or onProcessor.
                    default:
                        break;
                }
                // The score is changed in place on the entry from getParams_2(). The same entry
                // and the page index are then passed to setParams, so the activity receives the
                // updated entry for this page's position.
                mActivity.getParams_2().get(item).setScore(1);
                mActivity.setParams(mActivity.getParams_2().get(item), item);
                break;
            case R.id.tv_fragment_commit_open_title_item2:
                // Second option: same pattern, with no case 2, because a repeat tap needs no
                // repaint.
                switch (mActivity.getParams_2().get(item).getScore()) {
                    case 0:
                        mTv_fragment_commit_open_title_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    // Example: old score 1, tap item2. item1 is cleared, item2 is painted chosen,
                    // and the score becomes 2.
                    case 1:
                        mTv_fragment_commit_open_title_item1
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item1
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    // Old score 3 or higher: clear that option first, so exactly one option stays
                    // chosen after item2 is painted.
                    case 3:
                        mTv_fragment_commit_open_title_item3
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item3
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 4:
                        mTv_fragment_commit_open_title_item4
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item4
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 5:
                        mTv_fragment_commit_open_title_item5
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item5
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item2.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item2.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    default:
                        break;
                }
                // Writes 2 only after the repaint, so the switch above saw the previous score.
                mActivity.getParams_2().get(item).setScore(2);
                mActivity.setParams(mActivity.getParams_2().get(item), item);
                break;
            case R.id.tv_fragment_commit_open_title_item3:
                // Third option: no case 3, because tapping the chosen option changes nothing on
                // screen.
                switch (mActivity.getParams_2().get(item).getScore()) {
                    case 0:
                        mTv_fragment_commit_open_title_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    // Example: old score 1, tap item3. item1 returns to plain, item3 becomes
                    // chosen, and 3 is stored below.
                    case 1:
                        mTv_fragment_commit_open_title_item1
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item1
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 2:
                        mTv_fragment_commit_open_title_item2
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item2
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 4:
                        mTv_fragment_commit_open_title_item4
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item4
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 5:
                        mTv_fragment_commit_open_title_item5
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item5
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item3.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item3.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    default:
                        break;
                }
                // Stores 3 for the middle option, and setParams then passes the entry to the
                // activity for this page index.
                mActivity.getParams_2().get(item).setScore(3);
                mActivity.setParams(mActivity.getParams_2().get(item), item);
                break;
            case R.id.tv_fragment_commit_open_title_item4:
                // Fourth option: the missing case 4 is the repeat tap, which only rewrites the
                // same score.
                switch (mActivity.getParams_2().get(item).getScore()) {
                    case 0:
                        mTv_fragment_commit_open_title_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 1:
                        mTv_fragment_commit_open_title_item1
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item1
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 2:
                        mTv_fragment_commit_open_title_item2
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item2
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 3:
                        mTv_fragment_commit_open_title_item3
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item3
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    // Old score 5: clear item5 before painting item4, so exactly one option stays
                    // chosen.
                    case 5:
                        mTv_fragment_commit_open_title_item5
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item5
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item4.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item4.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    default:
                        break;
                }
                // Stores 4 after the repaint, following the same read-then-write order as the
                // other options.
                mActivity.getParams_2().get(item).setScore(4);
                mActivity.setParams(mActivity.getParams_2().get(item), item);
                break;
            case R.id.tv_fragment_commit_open_title_item5:
                // Fifth option: every valid earlier score from 0 to 4 has a case here, so a tap
                // from any of them ends with item5 as the only chosen view.
                switch (mActivity.getParams_2().get(item).getScore()) {
                    case 0:
                        mTv_fragment_commit_open_title_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 1:
                        mTv_fragment_commit_open_title_item1
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item1
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 2:
                        mTv_fragment_commit_open_title_item2
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item2
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    case 3:
                        mTv_fragment_commit_open_title_item3
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item3
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    // Example: old score 4, tap item5. item4 is cleared and item5 is painted
                    // chosen before 5 is stored.
                    case 4:
                        mTv_fragment_commit_open_title_item4
                                .setTextColor(mActivity.getResources().getColor(R.color.dark_green));
                        mTv_fragment_commit_open_title_item4
                                .setBackground(mActivity.getResources().getDrawable(R.drawable.sore_green_line_nine));
                        mTv_fragment_commit_open_title_item5.setTextColor(mActivity.getResources().getColor(R.color.white));
                        mTv_fragment_commit_open_title_item5.setBackground(mActivity.getResources().getDrawable(R.drawable.sore_orange_9));
                        break;
                    default:
                        break;
                }
                // 5 is the highest value any option writes. This method only ever writes 1 to 5
                // and never 0.
                mActivity.getParams_2().get(item).setScore(5);
                mActivity.setParams(mActivity.getParams_2().get(item), item);
                break;
            // Clicks from any view other than the five options change neither the views nor the
            // score.
            default:
                break;
        }
    }


}

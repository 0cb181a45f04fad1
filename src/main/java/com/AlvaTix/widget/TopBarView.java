/*
 * Builds a 48dp title bar in code on the main colour: a fixed back text on the left, a centred
 * title, and a right text that starts hidden. The XML attributes titleText, rightText and
 * rightHidden set the texts and the right text's visibility. Clicks on the side texts go to
 * LeftListener and RightListener when they are set, and the getters let callers change the title
 * and right views later.
 */
package com.AlvaTix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;

/**
 * 标题栏：左侧返回、中间标题、右侧文字按钮（默认隐藏）
 */
public class TopBarView extends RelativeLayout {

    private final TextView tvLeft;
    private final TextView tvTitleText;
    private final TextView tvRightText;
    private LeftListener leftListener;
    private RightListener rightListener;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.main_color);
        // 48dp is both the bar's minimum height and each child's fixed height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        tvLeft = newText(context, "返回", 15);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(tvLeft, leftParams);

        tvTitleText = newText(context, "", 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // CENTER_IN_PARENT centres the title on the whole bar, not in the space between the side
        // texts.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitleText, titleParams);

        tvRightText = newText(context, "", 15);
        tvRightText.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(tvRightText, rightParams);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
            // A missing titleText gives null, which leaves the title empty.
            tvTitleText.setText(a.getString(R.styleable.TopBarView_titleText));
            String right = a.getString(R.styleable.TopBarView_rightText);
            // rightHidden applies only when rightText is given; without rightText the right view
            // stays hidden whatever rightHidden says.
            if (right != null) {
                tvRightText.setText(right);
                tvRightText.setVisibility(a.getBoolean(R.styleable.TopBarView_rightHidden, false) ? GONE : VISIBLE);
            }
            // The TypedArray is recycled once it has been read, as the framework requires.
            a.recycle();
        }

        // Listeners are looked up at click time, so they may be set any time after construction;
        // with none set, a tap does nothing.
        tvLeft.setOnClickListener(v -> {
            if (leftListener != null) {
                leftListener.leftClick();
            }
        });
        tvRightText.setOnClickListener(v -> {
            if (rightListener != null) {
                rightListener.rightClick();
            }
        });
    }

    /**
     * Shared styling for all three texts: white, centred, with 12dp side padding. The one-argument
     * setTextSize takes sp.
     */
    private TextView newText(Context context, String text, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(sizeSp);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    public TextView getTvTitleText() {
        return tvTitleText;
    }

    public TextView getTvRightText() {
        return tvRightText;
    }

    public void setLeftListener(LeftListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
        // Setting a right listener also shows the right text, even if rightHidden hid it or no
        // rightText was given.
        tvRightText.setVisibility(VISIBLE);
    }

    public interface LeftListener {
        void leftClick();
    }

    public interface RightListener {
        void rightClick();
    }
}

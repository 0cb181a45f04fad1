/*
 * Extends SideBar with a floating hint. When a letter is chosen, a square popup showing that
 * letter appears at the centre of the window; when no letter is chosen, the popup is dismissed.
 * Each override runs its own step before the base class handling. The popup and its text view are
 * made on first use and reused, so later choices only change the text.
 */
package com.AlvaTix.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.AlvaTix.widget.view.SideBar;

/**
 * 带提示的字母索引条：选中字母时在屏幕中央浮出该字母，松手后隐藏
 */
public class HintSideBar extends SideBar {

    /**
     * Created lazily in showHint and null until a letter has been chosen, which is why each
     * dismiss checks it first.
     */
    private PopupWindow mHintWindow;
    private TextView mHintView;

    public HintSideBar(Context context) {
        super(context);
    }

    public HintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLetterChosen(String letter) {
        showHint(letter);
        super.onLetterChosen(letter);
    }

    @Override
    protected void onNoLetter() {
        if (mHintWindow != null) {
            mHintWindow.dismiss();
        }
        super.onNoLetter();
    }

    private void showHint(String letter) {
        if (mHintWindow == null) {
            // The side is 70dp; the background corner radius is an eighth of that, about 8.75dp.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            mHintView = new TextView(getContext());
            mHintView.setGravity(Gravity.CENTER);
            mHintView.setTextColor(Color.WHITE);
            mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#99000000"));
            background.setCornerRadius(size / 8f);
            mHintView.setBackground(background);
            mHintView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            // Created not focusable, so the popup does not take focus from the window holding the
            // bar.
            mHintWindow = new PopupWindow(mHintView, size, size, false);
        }
        mHintView.setText(letter);
        // The popup needs the bar's window token, so while the bar is detached only the text is
        // set. When the popup is already showing, fast letter changes just update the text.
        if (!mHintWindow.isShowing() && getWindowToken() != null) {
            mHintWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing here keeps the popup from outliving the window it was shown over.
        if (mHintWindow != null) {
            mHintWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }
}

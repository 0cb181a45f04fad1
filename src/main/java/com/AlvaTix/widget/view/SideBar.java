/*
 * Draws a vertical strip of the 27 entries in LETTERS, each in an equal slice of the view's
 * height, and turns touches into letter choices. onTouchEvent maps the finger's y position to a
 * slice index and stores it in mChoose. It calls onLetterChosen only when that index changes, then
 * redraws so onDraw shows the entry in blue bold. Lifting or cancelling resets mChoose to -1 and
 * calls onNoLetter. Both hooks forward to the optional OnChooseLetterChangedListener, and
 * subclasses can override them.
 */
package com.AlvaTix.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：竖排 A-Z 和 #，手指按下或滑过时回调所在字母，抬起时回调 onNoChooseLetter
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds -1 while nothing is pressed; otherwise it is an index into LETTERS that both onDraw
     * and getChooseLetter read.
     */
    private int mChoose = -1;
    private OnChooseLetterChangedListener mListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 12sp size is converted to pixels, so the letters follow the user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnChooseLetterChangedListener(OnChooseLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * The letter under the finger, or null while nothing is pressed.
     */
    public String getChooseLetter() {
        return mChoose < 0 ? null : LETTERS[mChoose];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slot; a height of 540 px gives 20 px per letter.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3E8BF7") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            // Centres the text vertically in its slot: ascent is negative, so subtracting half of
            // descent+ascent moves the baseline below the slot centre. For i=2 with 20 px slots,
            // the centre is at 50.
            float y = cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to a slot: y=100 on a 540 px bar gives 100/540*27 = 5.0, which is index 5, "F".
        // A y past the bottom gives 27 or more, which the range check below rejects.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A repeat of the current index sends no callback, so the listener hears once per
                // change of letter while the finger moves within one slot.
                if (index >= 0 && index < LETTERS.length && index != mChoose) {
                    mChoose = index;
                    onLetterChosen(LETTERS[index]);
                    invalidate();
                }
                // Returning true on ACTION_DOWN claims the gesture, so the later MOVE and UP
                // events keep arriving here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Every release or cancel clears the choice and notifies, even when no letter was
                // chosen.
                mChoose = -1;
                onNoLetter();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Called when the finger moves onto a new letter; subclasses extend it to show the letter.
     */
    protected void onLetterChosen(String letter) {
        if (mListener != null) {
            mListener.onChooseLetter(letter);
        }
    }

    /**
     * Called when the finger leaves the bar.
     */
    protected void onNoLetter() {
        if (mListener != null) {
            mListener.onNoChooseLetter();
        }
    }

    public interface OnChooseLetterChangedListener {
        void onChooseLetter(String s);

        void onNoChooseLetter();
    }
}

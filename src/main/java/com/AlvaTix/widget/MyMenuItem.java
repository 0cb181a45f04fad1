/*
 * Compound settings-row view built from menu_item, with a left text and optional left icon, a
 * right text and a right icon. The constructor reads styled attributes into text, color, drawable
 * and show-flag fields. onFinishInflate pushes those fields onto the children. Later, the text and
 * icon setters change the children directly, but the show-flag setters only update the flags.
 */
package com.AlvaTix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;

import java.lang.ref.SoftReference;

public class MyMenuItem extends RelativeLayout {
    private SoftReference<Context> mContext = null;

    /**
     * 是否显示tvRighttview
     */
    private boolean showtvRight = false;

    /**
     * 是否显示ivRight
     */
    private boolean showivRight = false;

    /**
     * 是否显示ivLeft
     */
    private boolean showivLeft = false;

    private CharSequence tvRightText;

    private CharSequence tvLeftText;

    private int leftTextColor;

    private int rightTextColor;

    private int ivLeftDrawable;

    private TextView tvLeft, tvRight;
    private ImageView ivRight, ivLeft;

    public MyMenuItem(Context context) {
        this(context, null);
    }

    public MyMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = new SoftReference<>(context);
        LayoutInflater.from(context).inflate(R.layout.menu_item, this, true);
        if (attrs != null && mContext != null) {
            TypedArray typedArray = mContext.get().obtainStyledAttributes(attrs, R.styleable.MyMenuItem);
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int attr = typedArray.getIndex(i);
                // Cases are indices into R.styleable.MyMenuItem: 0 left color, 1 left drawable id,
                // 2 right color, 3 to 5 the ivLeft, ivRight and tvRight show flags, and 6 and 7
                // the left and right text. Any index not listed is skipped.
                switch (attr) {
                    case 0:
                        leftTextColor = typedArray.getColor(attr, 0);
                        break;
                    case 1:
                        ivLeftDrawable = typedArray.getResourceId(1, 0);
                        break;

                    case 2:
                        rightTextColor = typedArray.getColor(attr, 0);
                        break;

                    case 3:
                        showivLeft = typedArray.getBoolean(attr, false);
                        break;

                    case 4:
                        showivRight = typedArray.getBoolean(attr, false);
                        break;

                    case 5:
                        showtvRight = typedArray.getBoolean(attr, false);
                        break;

                    case 6:
                        tvLeftText = typedArray.getText(attr);
                        break;

                    case 7:
                        tvRightText = typedArray.getText(attr);
                        break;

                }
            }
            typedArray.recycle();
        }
        initView();
    }

    /**
     * Android calls this after XML inflation, so a view built with new MyMenuItem(context) never
     * gets these values applied. Each flag chooses VISIBLE or GONE, and GONE also gives up the
     * space. For example, showivLeft true with no drawable attribute passes 0 as the resource id.
     * Colors equal to 0 count as unset.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvLeft.setText(tvLeftText);
        tvRight.setText(tvRightText);
        if (showivRight) {
            ivRight.setVisibility(VISIBLE);
        }else{
            ivRight.setVisibility(GONE);
        }
        if (showtvRight) {
            tvRight.setVisibility(VISIBLE);
        }else{
            tvRight.setVisibility(GONE);
        }
        if (isShowivLeft()) {
            ivLeft.setVisibility(VISIBLE);
            ivLeft.setImageResource(ivLeftDrawable);
        }else{
            ivLeft.setVisibility(GONE);
        }
        if (leftTextColor != 0) {
            tvLeft.setTextColor(leftTextColor);
        }
        if (rightTextColor != 0) {
            tvRight.setTextColor(rightTextColor);
        }
    }

    private void initView() {
        tvLeft = (TextView) findViewById(R.id.tvLeft);
        tvRight = (TextView) findViewById(R.id.tvRight);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
    }

    /**
     * Returns the displayed text as plain characters, so markup given to setRightText comes back
     * without its tags.
     */
    public String getRightText() {
        return tvRight.getText().toString();
    }

    /**
     * The string is parsed as HTML, so tags such as b become styling and entities are decoded.
     */
    public void setRightText(String ri) {
        tvRight.setText(Html.fromHtml(ri));
    }

    public void setTvLeftText(String tl) {
        tvLeft.setText(tl);
    }

    public void setIvLeftDrawable(int res) {
        ivLeft.setImageResource(res);
    }

    /**
     * Returns the text read from the XML attribute, not what setTvLeftText later put on the view.
     * It is null if the attribute was absent.
     */
    public CharSequence getTvLeftText() {
        return tvLeftText;
    }

    public boolean isShowivLeft() {
        return showivLeft;
    }

    public boolean isShowtvRight() {
        return showtvRight;
    }
    public boolean isShowivRight() {
        return showivRight;
    }

    /**
     * Only stores the flag. Visibility is applied from the flags in onFinishInflate, so changing
     * them afterwards does not alter the shown views.
     */
    public void setShowivLeft(boolean v) {
        showivLeft =v;
    }

    public void setShowtvRight(boolean v) {
        showtvRight =v;
    }
    public void setShowivRight(boolean v) {
        showivRight =v;
    }
}

/*
 * Compound row view that inflates item_manage_layout into itself and shows a name, an icon and a
 * "red" marker view. The constructor reads styled attributes into fields and looks up the child
 * views. onFinishInflate then applies those fields. After that, the public setters change the
 * children directly, and setImg loads the icon from a URL with Glide.
 */
package com.AlvaTix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.SoftReference;

public class ManageMenuItem extends RelativeLayout {
    private SoftReference<Context> mContext = null;

    private int nameTextColor;

    private CharSequence nameText;

    private int iconDraw;

    private TextView name, red;
    private ImageView icon;

    public ManageMenuItem(Context context) {
        this(context, null);
    }

    public ManageMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = new SoftReference<>(context);
        LayoutInflater.from(context).inflate(R.layout.item_manage_layout, this, true);
        if (attrs != null && mContext != null) {
            TypedArray typedArray = mContext.get().obtainStyledAttributes(attrs, R.styleable.ManageMenuItem);
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int attr = typedArray.getIndex(i);
                // Cases are indices into R.styleable.ManageMenuItem: 0 gives the icon resource id,
                // 1 the name text and 2 the name color. Any other index is ignored.
                switch (attr) {
                    case 0:
                        iconDraw = typedArray.getResourceId(0, 0);
                        break;

                    case 1:
                        nameText = typedArray.getText(attr);
                        break;

                    case 2:
                        nameTextColor = typedArray.getColor(attr, 0);
                        break;
                    default:
                        break;
                }
            }
            typedArray.recycle();
        }
        // The child lookups must happen here, before onFinishInflate and the setters use the name,
        // red and icon fields.
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        name.setText(nameText);
        // Zero means the attribute was absent, so the layout's own color stays. A color of 0
        // (fully transparent) is treated the same way.
        if (nameTextColor != 0) {
            name.setTextColor(nameTextColor);
        }
        if (iconDraw != 0) {
            icon.setImageResource(iconDraw);
        }
    }

    private void initView() {
        name = (TextView) findViewById(R.id.name);
        red = (TextView) findViewById(R.id.red);
        icon = (ImageView) findViewById(R.id.icon);

    }

    /**
     * GONE removes the marker from layout as well as hiding it.
     */
    public void setRedShow(boolean show) {
        if (show) {
            red.setVisibility(VISIBLE);
        } else {
            red.setVisibility(GONE);
        }
    }

    public void setNameText(String text) {
        name.setText(text);
    }

    public void setImg(String URL) {

        // If the load fails, Glide shows manage_focus in the icon instead.
        RequestOptions options = new RequestOptions().error(R.mipmap.manage_focus);
        Glide.with(getContext()).load(URL).apply(options).into(icon);
    }
}

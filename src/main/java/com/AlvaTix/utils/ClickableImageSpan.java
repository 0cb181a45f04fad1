/*
 * An image span loaded from a drawable resource. Subclasses supply onClick, and
 * ClickableMovementMethod calls it on a tap that lands on the span.
 */
package com.AlvaTix.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * 可点击的图片 Span：配合 ClickableMovementMethod 使用，点到图片时回调 onClick
 */
public abstract class ClickableImageSpan extends ImageSpan {

    public ClickableImageSpan(Context context, @DrawableRes int resourceId) {
        // ALIGN_BOTTOM lines the image up with the bottom of the line instead of the text
        // baseline.
        super(context, resourceId, ALIGN_BOTTOM);
    }

    public abstract void onClick(View view);
}

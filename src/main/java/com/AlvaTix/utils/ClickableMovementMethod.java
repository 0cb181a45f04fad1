/*
 * Handles taps on a TextView's spannable text. The touch point is mapped to a character offset,
 * and an image span at or just before that offset takes the tap. A link span there gets the
 * standard link handling. Any other down or up touch clears the selection and returns false. One
 * shared instance is created lazily.
 */
package com.AlvaTix.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView 的点击处理：点到 ClickableImageSpan 时调用其 onClick，点到链接时照常处理，其他触摸交给 TextView
 */
public class ClickableMovementMethod extends LinkMovementMethod {

    private static ClickableMovementMethod sInstance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Only down and up touches are examined; moves and cancels go straight to return false
        // without clearing the selection.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll, e.g. a tap at x=100 with 16 px of left padding and 30 px of horizontal
            // scroll maps to x=114.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                // Finds the line under y, then the character offset nearest to x on that line.
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                // A tap past the end of the line would otherwise map onto its last character.
                if (x <= layout.getLineRight(line)) {
                    ClickableImageSpan[] imageSpans = buffer.getSpans(offset, offset, ClickableImageSpan.class);
                    // If nothing is found at the offset, the one-character range before it is
                    // searched too, so a tap that resolves to the boundary just after an image
                    // still reaches that image.
                    if (imageSpans.length == 0 && offset > 0) {
                        imageSpans = buffer.getSpans(offset - 1, offset, ClickableImageSpan.class);
                    }
                    if (imageSpans.length > 0) {
                        // The image consumes both down and up, so no other handling runs, but
                        // onClick fires only on up, which gives one call per tap.
                        if (action == MotionEvent.ACTION_UP) {
                            imageSpans[0].onClick(widget);
                        }
                        return true;
                    }
                    // Links are checked only after images, so an image inside a link range wins;
                    // for a link, LinkMovementMethod's own press and click handling runs.
                    ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
                    if (links.length > 0) {
                        return super.onTouchEvent(widget, buffer, event);
                    }
                }
            }
            // Reached when there is no layout, when the tap is past the line end, or when it lands
            // on plain text; returning false afterwards lets the TextView handle the touch itself.
            Selection.removeSelection(buffer);
        }
        return false;
    }
}

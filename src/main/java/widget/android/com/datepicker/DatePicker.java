package widget.android.com.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The picker view type that CateringSurveyActivity.findDatePicker looks for among a dialog's child
 * views. It has no behaviour of its own.
 */
public class DatePicker extends FrameLayout {

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the qqtheme WheelPicker OptionPicker: an AlertDialog with one NumberPicker (tag "option")
// over the given options; the "确定" positive button hands the shown option to OnOptionPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

public class OptionPicker extends AlertDialog {
    private final String[] options;
    private final NumberPicker wheel;
    private OnOptionPickListener listener;
    private int offset = 2;
    private int textSize = 16;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = options == null ? new String[0] : options;
        wheel = new NumberPicker(activity);
        wheel.setTag("option");
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (this.options.length > 0) {
            wheel.setMinValue(0);
            wheel.setMaxValue(this.options.length - 1);
            wheel.setDisplayedValues(this.options);
        }
        FrameLayout box = new FrameLayout(activity);
        box.addView(wheel, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setView(box);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
    }

    /** Rows shown above and below the selection on the wheel (kept; NumberPicker shows one each). */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < options.length) wheel.setValue(index);
    }

    /**
     * The size is stored but never applied to the wheel here, whereas the library's picker draws
     * its options at this size.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getButton(BUTTON_NEGATIVE).setOnClickListener(v -> dismiss());
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
            dismiss();
            if (listener != null && options.length > 0) listener.onOptionPicked(options[wheel.getValue()]);
        });
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}

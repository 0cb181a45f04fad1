// Stand-in for the lljjcoder CityPicker: an AlertDialog with three NumberPickers (tags "province", "city",
// "district"; setting one refills those below) over a small built-in region table; the positive button calls
// OnCityItemClickListener.onSelected(province, city, district, postcode), the cancel button onCancel().
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class CityPicker extends AlertDialog {
    /** province, then per city: name, then district/postcode pairs. */
    private static final String[][][] DATA = {
            {{"北京市"}, {"北京市", "东城区", "100010", "西城区", "100032", "朝阳区", "100020", "海淀区", "100080"}},
            {{"上海市"}, {"上海市", "黄浦区", "200001", "徐汇区", "200030", "浦东新区", "200120"}},
            {{"广东省"}, {"广州市", "越秀区", "510030", "天河区", "510630"}, {"深圳市", "福田区", "518033", "南山区", "518052"}},
            {{"江苏省"}, {"南京市", "玄武区", "210018", "鼓楼区", "210009"}, {"苏州市", "姑苏区", "215008", "吴中区", "215128"}},
            {{"浙江省"}, {"杭州市", "上城区", "310002", "西湖区", "310013"}, {"宁波市", "海曙区", "315000", "鄞州区", "315100"}},
            {{"河南省"}, {"郑州市", "金水区", "450003", "二七区", "450052"}, {"洛阳市", "西工区", "471000", "洛龙区", "471023"}},
            {{"四川省"}, {"成都市", "锦江区", "610021", "武侯区", "610041"}, {"绵阳市", "涪城区", "621000"}},
    };
    private final Wheel province, city, district;
    private final boolean onlyProvinceAndCity;
    private OnCityItemClickListener listener;

    private CityPicker(Builder b) {
        super(b.context);
        onlyProvinceAndCity = b.onlyShowProvinceAndCity;
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(b.context);
        title.setText(b.title);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, b.itemPadding, 0, b.itemPadding);
        title.setBackgroundColor(color(b.titleBackgroundColor, Color.TRANSPARENT));
        title.setTextColor(color(b.titleTextColor, Color.BLACK));
        root.addView(title);
        LinearLayout row = new LinearLayout(b.context);
        row.setGravity(Gravity.CENTER);
        root.addView(row);
        province = wheel(row, "province", b.provinceCyclic);
        city = wheel(row, "city", b.cityCyclic);
        district = wheel(row, "district", b.districtCyclic);
        if (onlyProvinceAndCity) district.setVisibility(View.GONE);
        String[] names = new String[DATA.length];
        for (int i = 0; i < DATA.length; i++) names[i] = DATA[i][0][0];
        fill(province, names, indexOf(names, b.province));
        fillCities(b.city, b.district);
        province.onChange = () -> fillCities(null, null);
        city.onChange = () -> fillDistricts(null);
        setView(root);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getButton(BUTTON_NEGATIVE).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
            dismiss();
            String[][] p = DATA[province.getValue()];
            String[] c = p[1 + Math.min(city.getValue(), p.length - 2)];
            int d = Math.min(district.getValue(), (c.length - 1) / 2 - 1);
            if (listener != null) {
                listener.onSelected(p[0][0], c[0], onlyProvinceAndCity ? "" : c[1 + 2 * d], c[2 + 2 * d]);
            }
        });
    }

    private void fillCities(String cityName, String districtName) {
        String[][] p = DATA[province.getValue()];
        String[] names = new String[p.length - 1];
        for (int i = 1; i < p.length; i++) names[i - 1] = p[i][0];
        fill(city, names, indexOf(names, cityName));
        fillDistricts(districtName);
    }

    private void fillDistricts(String districtName) {
        String[][] p = DATA[province.getValue()];
        String[] c = p[1 + Math.min(city.getValue(), p.length - 2)];
        String[] names = new String[(c.length - 1) / 2];
        for (int i = 0; i < names.length; i++) names[i] = c[1 + 2 * i];
        fill(district, names, indexOf(names, districtName));
    }

    private Wheel wheel(LinearLayout row, String tag, boolean cyclic) {
        Wheel np = new Wheel(row.getContext());
        np.setTag(tag);
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np.setWrapSelectorWheel(cyclic);
        row.addView(np, new LinearLayout.LayoutParams(0, -2, 1));
        return np;
    }

    private static void fill(NumberPicker np, String[] names, int selected) {
        boolean wrap = np.getWrapSelectorWheel();
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(names.length - 1);
        np.setDisplayedValues(names);
        np.setValue(selected);
        np.setWrapSelectorWheel(wrap);
    }

    /** A NumberPicker that refills the wheels below it on every change, by scrolling or by setValue. */
    private static class Wheel extends NumberPicker {
        Runnable onChange;

        Wheel(Context context) {
            super(context);
            setOnValueChangedListener((p, o, n) -> changed());
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            changed();
        }

        private void changed() {
            if (onChange != null) onChange.run();
        }
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) if (names[i].equals(name)) return i;
        return 0;
    }

    private static int color(String value, int fallback) {
        try {
            return value == null ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private String title = "选择地区", titleBackgroundColor, titleTextColor, confirmTextColor, cancelTextColor;
        private String province, city, district;
        /**
         * textSize, textColor, backgroundPop, visibleItems and the confirm and cancel colours are
         * stored but never read, so the buttons keep fixed 取消/确定 labels and default styling. The
         * library applies these settings to its wheels and buttons.
         */
        private int textSize = 18, textColor = Color.BLACK, backgroundPop = Color.TRANSPARENT;
        private int visibleItems = 5, itemPadding = 5;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true, onlyShowProvinceAndCity;

        public Builder(Context context) { this.context = context; }
        public Builder textSize(int size) { textSize = size; return this; }
        public Builder title(String title) { this.title = title; return this; }
        public Builder backgroundPop(int color) { backgroundPop = color; return this; }
        public Builder titleBackgroundColor(String color) { titleBackgroundColor = color; return this; }
        public Builder titleTextColor(String color) { titleTextColor = color; return this; }
        public Builder confirTextColor(String color) { confirmTextColor = color; return this; }
        public Builder cancelTextColor(String color) { cancelTextColor = color; return this; }
        public Builder province(String name) { province = name; return this; }
        public Builder city(String name) { city = name; return this; }
        public Builder district(String name) { district = name; return this; }
        public Builder textColor(int color) { textColor = color; return this; }
        public Builder provinceCyclic(boolean cyclic) { provinceCyclic = cyclic; return this; }
        public Builder cityCyclic(boolean cyclic) { cityCyclic = cyclic; return this; }
        public Builder districtCyclic(boolean cyclic) { districtCyclic = cyclic; return this; }
        public Builder visibleItemsCount(int count) { visibleItems = count; return this; }
        public Builder itemPadding(int padding) { itemPadding = padding; return this; }
        public Builder onlyShowProvinceAndCity(boolean only) { onlyShowProvinceAndCity = only; return this; }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}

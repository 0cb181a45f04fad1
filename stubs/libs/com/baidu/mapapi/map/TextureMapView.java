// Stand-in for the Baidu map SDK's map view: no map service here; a plain View that owns a BaiduMap which
// records overlays and status, and draws that state as text. onResume/onPause/onDestroy track its lifecycle.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TextureMapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String state = "created";

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(233, 229, 220));
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        state = "resumed";
    }

    public void onPause() {
        state = "paused";
    }

    public void onDestroy() {
        state = "destroyed";
    }

    public String getLifecycleState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus s = map.getMapStatus();
        float line = paint.getTextSize() * 1.4f;
        canvas.drawText(String.format("%.6f, %.6f  zoom %.1f", s.target.latitude, s.target.longitude, s.zoom), line, line, paint);
        canvas.drawText(map.getOverlays().size() + " overlay(s)", line, 2 * line, paint);
    }
}

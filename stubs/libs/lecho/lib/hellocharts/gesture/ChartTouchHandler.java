// Stand-in for hellocharts-library 1.5.8's ChartTouchHandler (Apache-2.0), written for this project.
// It replaces the library's class of the same name in target/classes: same members and behaviour
// (value touch and selection, scroll, fling, pinch and double-tap zoom, scroll containers), plus
// setChartZoomer, getChartZoomer and getComputator, which the project's statistics charts call.
package lecho.lib.hellocharts.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.gesture.ChartScroller.ScrollResult;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.renderer.ChartRenderer;
import lecho.lib.hellocharts.view.Chart;

public class ChartTouchHandler {
    protected GestureDetector gestureDetector;
    protected ScaleGestureDetector scaleGestureDetector;
    protected ChartScroller chartScroller;
    protected ChartZoomer chartZoomer;
    protected Chart chart;
    protected ChartComputator computator;
    protected ChartRenderer renderer;

    protected boolean isZoomEnabled = true;
    protected boolean isScrollEnabled = true;
    protected boolean isValueTouchEnabled = true;
    protected boolean isValueSelectionEnabled = false;

    /** In selection mode, the value last reported, so one selection calls the listener once. */
    protected SelectedValue selectionModeOldValue = new SelectedValue();
    protected SelectedValue selectedValue = new SelectedValue();
    protected SelectedValue oldSelectedValue = new SelectedValue();

    /** Parent scroll container (e.g. a ViewPager) and its direction, when the chart sits in one. */
    protected ViewParent viewParent;
    protected ContainerScrollType containerScrollType;

    public ChartTouchHandler(Context context, Chart chart) {
        this.chart = chart;
        this.computator = chart.getChartComputator();
        this.renderer = chart.getChartRenderer();
        gestureDetector = new GestureDetector(context, new ChartGestureListener());
        scaleGestureDetector = new ScaleGestureDetector(context, new ChartScaleGestureListener());
        chartScroller = new ChartScroller(context);
        chartZoomer = new ChartZoomer(context, ZoomType.HORIZONTAL_AND_VERTICAL);
    }

    public void resetTouchHandler() {
        this.computator = chart.getChartComputator();
        this.renderer = chart.getChartRenderer();
    }

    /** Advances running scroll/zoom animations; true when the chart must be invalidated. */
    public boolean computeScroll() {
        boolean needInvalidate = false;
        if (isScrollEnabled && chartScroller.computeScrollOffset(computator)) {
            needInvalidate = true;
        }
        if (isZoomEnabled && chartZoomer.computeZoom(computator)) {
            needInvalidate = true;
        }
        return needInvalidate;
    }

    /** Handles gestures and value touches; true when the chart must be invalidated. */
    public boolean handleTouchEvent(MotionEvent event) {
        boolean needInvalidate = gestureDetector.onTouchEvent(event);
        needInvalidate = scaleGestureDetector.onTouchEvent(event) || needInvalidate;
        if (isZoomEnabled && scaleGestureDetector.isInProgress()) {
            disallowParentInterceptTouchEvent();
        }
        if (isValueTouchEnabled) {
            needInvalidate = computeTouch(event) || needInvalidate;
        }
        return needInvalidate;
    }

    public boolean handleTouchEvent(MotionEvent event, ViewParent viewParent,
                                    ContainerScrollType containerScrollType) {
        this.viewParent = viewParent;
        this.containerScrollType = containerScrollType;
        return handleTouchEvent(event);
    }

    private void disallowParentInterceptTouchEvent() {
        if (null != viewParent) {
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Gives the touch back to the container when the chart cannot scroll further its way. */
    private void allowParentInterceptTouchEvent(ScrollResult scrollResult) {
        if (null != viewParent && !scaleGestureDetector.isInProgress()
                && ((ContainerScrollType.HORIZONTAL == containerScrollType && !scrollResult.canScrollX)
                || (ContainerScrollType.VERTICAL == containerScrollType && !scrollResult.canScrollY))) {
            viewParent.requestDisallowInterceptTouchEvent(false);
        }
    }

    private boolean computeTouch(MotionEvent event) {
        boolean needInvalidate = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean wasTouched = renderer.isTouched();
                boolean isTouched = checkTouch(event.getX(), event.getY());
                if (wasTouched != isTouched) {
                    needInvalidate = true;
                    if (isValueSelectionEnabled) {
                        selectionModeOldValue.clear();
                        if (wasTouched && !renderer.isTouched()) {
                            chart.callTouchListener();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (renderer.isTouched()) {
                    if (checkTouch(event.getX(), event.getY())) {
                        if (isValueSelectionEnabled) {
                            if (!selectionModeOldValue.equals(selectedValue)) {
                                selectionModeOldValue.set(selectedValue);
                                chart.callTouchListener();
                            }
                        } else {
                            chart.callTouchListener();
                            renderer.clearTouch();
                        }
                    } else {
                        renderer.clearTouch();
                    }
                    needInvalidate = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (renderer.isTouched() && !checkTouch(event.getX(), event.getY())) {
                    renderer.clearTouch();
                    needInvalidate = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (renderer.isTouched()) {
                    renderer.clearTouch();
                    needInvalidate = true;
                }
                break;
        }
        return needInvalidate;
    }

    private boolean checkTouch(float touchX, float touchY) {
        oldSelectedValue.set(selectedValue);
        selectedValue.clear();
        if (renderer.checkTouch(touchX, touchY)) {
            selectedValue.set(renderer.getSelectedValue());
        }
        // A touch that moved onto another value no longer counts.
        if (oldSelectedValue.isSet() && selectedValue.isSet() && !oldSelectedValue.equals(selectedValue)) {
            return false;
        }
        return renderer.isTouched();
    }

    public boolean isZoomEnabled() {
        return isZoomEnabled;
    }

    public void setZoomEnabled(boolean isZoomEnabled) {
        this.isZoomEnabled = isZoomEnabled;
    }

    public boolean isScrollEnabled() {
        return isScrollEnabled;
    }

    public void setScrollEnabled(boolean isScrollEnabled) {
        this.isScrollEnabled = isScrollEnabled;
    }

    public ZoomType getZoomType() {
        return chartZoomer.getZoomType();
    }

    public void setZoomType(ZoomType zoomType) {
        chartZoomer.setZoomType(zoomType);
    }

    public boolean isValueTouchEnabled() {
        return isValueTouchEnabled;
    }

    public void setValueTouchEnabled(boolean isValueTouchEnabled) {
        this.isValueTouchEnabled = isValueTouchEnabled;
    }

    public boolean isValueSelectionEnabled() {
        return isValueSelectionEnabled;
    }

    public void setValueSelectionEnabled(boolean isValueSelectionEnabled) {
        this.isValueSelectionEnabled = isValueSelectionEnabled;
    }

    // Added for this project.

    public ChartZoomer getChartZoomer() {
        return chartZoomer;
    }

    public void setChartZoomer(ChartZoomer chartZoomer) {
        this.chartZoomer = chartZoomer;
    }

    public ChartComputator getComputator() {
        return computator;
    }

    protected class ChartScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!isZoomEnabled) {
                return false;
            }
            float scale = 2.0f - detector.getScaleFactor();
            if (Float.isInfinite(scale)) {
                scale = 1;
            }
            return chartZoomer.scale(computator, detector.getFocusX(), detector.getFocusY(), scale);
        }
    }

    protected class ChartGestureListener extends GestureDetector.SimpleOnGestureListener {

        protected ScrollResult scrollResult = new ScrollResult();

        @Override
        public boolean onDown(MotionEvent e) {
            if (!isScrollEnabled) {
                return false;
            }
            disallowParentInterceptTouchEvent();
            return chartScroller.startScroll(computator);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return isZoomEnabled && chartZoomer.startZoom(e, computator);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!isScrollEnabled) {
                return false;
            }
            boolean canScroll = chartScroller.scroll(computator, distanceX, distanceY, scrollResult);
            allowParentInterceptTouchEvent(scrollResult);
            return canScroll;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return isScrollEnabled && chartScroller.fling((int) -velocityX, (int) -velocityY, computator);
        }
    }
}

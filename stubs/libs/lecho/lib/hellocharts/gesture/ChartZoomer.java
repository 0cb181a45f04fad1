// Stand-in for hellocharts-library 1.5.8's ChartZoomer (Apache-2.0), written for this project.
// It replaces the library's class of the same name in target/classes: same members and behaviour,
// except that setCurrentViewport is public, because the project sets a start viewport with it.
package lecho.lib.hellocharts.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.Viewport;

public class ChartZoomer {
    public static final float ZOOM_AMOUNT = 0.25f;
    private ZoomerCompat zoomer;
    private ZoomType zoomType;
    private PointF zoomFocalPoint = new PointF();
    private PointF viewportFocus = new PointF();
    private Viewport scrollerStartViewport = new Viewport();

    public ChartZoomer(Context context, ZoomType zoomType) {
        zoomer = new ZoomerCompat(context);
        this.zoomType = zoomType;
    }

    /** Double tap: zooms in by ZOOM_AMOUNT around the tapped point. */
    public boolean startZoom(MotionEvent e, ChartComputator computator) {
        zoomer.forceFinished(true);
        scrollerStartViewport.set(computator.getCurrentViewport());
        if (!computator.rawPixelsToDataPoint(e.getX(), e.getY(), zoomFocalPoint)) {
            return false;
        }
        zoomer.startZoom(ZOOM_AMOUNT);
        return true;
    }

    /** One step of a running zoom animation; true while it runs. */
    public boolean computeZoom(ChartComputator computator) {
        if (!zoomer.computeZoom()) {
            return false;
        }
        Viewport start = scrollerStartViewport;
        float newWidth = (1.0f - zoomer.getCurrZoom()) * start.width();
        float newHeight = (1.0f - zoomer.getCurrZoom()) * start.height();
        float inX = (zoomFocalPoint.x - start.left) / start.width();
        float inY = (zoomFocalPoint.y - start.bottom) / start.height();
        setCurrentViewport(computator, zoomFocalPoint.x - newWidth * inX, zoomFocalPoint.y + newHeight * (1 - inY),
                zoomFocalPoint.x + newWidth * (1 - inX), zoomFocalPoint.y - newHeight * inY);
        return true;
    }

    /** Pinch: scale < 1 zooms in, > 1 zooms out, around the focus pixel. */
    public boolean scale(ChartComputator computator, float focusX, float focusY, float scale) {
        float newWidth = scale * computator.getCurrentViewport().width();
        float newHeight = scale * computator.getCurrentViewport().height();
        if (!computator.rawPixelsToDataPoint(focusX, focusY, viewportFocus)) {
            return false;
        }
        Rect content = computator.getContentRectMinusAllMargins();
        float left = viewportFocus.x - (focusX - content.left) * (newWidth / content.width());
        float top = viewportFocus.y + (focusY - content.top) * (newHeight / content.height());
        setCurrentViewport(computator, left, top, left + newWidth, top - newHeight);
        return true;
    }

    /** Sets the visible viewport, keeping the axis that this zoom type does not zoom. */
    public void setCurrentViewport(ChartComputator computator, float left, float top, float right, float bottom) {
        Viewport current = computator.getCurrentViewport();
        if (ZoomType.HORIZONTAL_AND_VERTICAL == zoomType) {
            computator.setCurrentViewport(left, top, right, bottom);
        } else if (ZoomType.HORIZONTAL == zoomType) {
            computator.setCurrentViewport(left, current.top, right, current.bottom);
        } else if (ZoomType.VERTICAL == zoomType) {
            computator.setCurrentViewport(current.left, top, current.right, bottom);
        }
    }

    public ZoomType getZoomType() {
        return zoomType;
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }
}

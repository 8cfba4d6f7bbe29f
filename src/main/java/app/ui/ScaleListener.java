/*
 * Handles pinch gestures for two kinds of view, chosen by the kind passed in. Kind 0 zooms a
 * MyPinchZoomRecyclerView by updating its scale and translation fields and its translation limits.
 * Any other kind resizes a CropOverlayView's crop window to the rectangle spanned by the two
 * fingers. Both paths invalidate the view so the new values take effect on the next draw, and both
 * always report the event as handled.
 */
package app.ui;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.app.iblib.utils.MyPinchZoomRecyclerView;
import com.canhub.cropper.CropOverlayView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Zero selects the pinch-zoom list; any other value treats the view as a crop overlay, so view
     * must match kind or the cast throws.
     */
    public final int kind;
    public final View view;

    public ScaleListener(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (this.kind) {
            case 0:
                // Zoom is clamped to 1x..3x and the content is shifted to keep the focus point in place.
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                MyPinchZoomRecyclerView myPinchZoomRecyclerView = (MyPinchZoomRecyclerView) this.view;
                // The factor multiplies the running scale. For example, 2.5 times a gesture factor
                // of 1.5 gives 3.75, which is clamped to 3.
                myPinchZoomRecyclerView.scaleFactor = Math.max(1.0f, Math.min(myPinchZoomRecyclerView.scaleFactor * scaleFactor, 3.0f));
                // At the 3x limit the translation is left alone so the content does not drift
                // while the scale cannot grow.
                if (myPinchZoomRecyclerView.scaleFactor < 3.0f) {
                    float focusX = scaleGestureDetector.getFocusX();
                    float focusY = scaleGestureDetector.getFocusY();
                    float scaleFactor2 = scaleGestureDetector.getScaleFactor();
                    float posX = myPinchZoomRecyclerView.translateX;
                    // The focus point's distance from the current translation is measured and
                    // scaled by the gesture factor.
                    float scaledX = (focusX - posX) * scaleFactor2;
                    float scaleFactor3 = scaleGestureDetector.getScaleFactor();
                    float posY = myPinchZoomRecyclerView.translateY;
                    float scaledY = (focusY - posY) * scaleFactor3;
                    // Moving back by the growth in that distance keeps the focus point on screen.
                    // With focus 100, translation 0 and factor 1.2, the new translation is 0 -
                    // (120 - 100) = -20.
                    myPinchZoomRecyclerView.translateX = posX - (scaledX - (focusX - posX));
                    myPinchZoomRecyclerView.translateY = posY - (scaledY - (focusY - posY));
                }
                float width = myPinchZoomRecyclerView.viewWidth;
                float scale = myPinchZoomRecyclerView.scaleFactor;
                // The lower translation limit is size times (1 - scale). At width 1000 and scale
                // 2, minTranslateX is -1000, so the far edge of the content can reach the view's
                // far edge.
                myPinchZoomRecyclerView.minTranslateX = width - (width * scale);
                myPinchZoomRecyclerView.minTranslateY = myPinchZoomRecyclerView.viewHeight - (scale * myPinchZoomRecyclerView.viewHeight);
                myPinchZoomRecyclerView.invalidate();
                return true;
            default:
                // Every kind other than 0 falls through to the crop overlay handling.
                return onScaleMerged(scaleGestureDetector);
        }
    }

    // The crop overlay's kind is the cropping library's own listener, which R8 merged in here.
    private boolean onScaleMerged(ScaleGestureDetector scaleGestureDetector) {
        switch (this.kind) {
            default:
                // The crop window is resized around the gesture focus only while it stays inside its bounds.
                CropOverlayView cropOverlayView = (CropOverlayView) this.view;
                // The rectangle fetched here is changed in place and then passed back with the new
                // bounds.
                RectF rect = cropOverlayView.E.b();
                float focusX2 = scaleGestureDetector.getFocusX();
                float focusY2 = scaleGestureDetector.getFocusY();
                // Half spans put the rectangle around the focus. Focus (200, 300) with spans 100
                // by 80 gives left 150, right 250, top 260, bottom 340.
                float currentSpanY = scaleGestureDetector.getCurrentSpanY() / 2;
                float currentSpanX = scaleGestureDetector.getCurrentSpanX() / 2;
                float top = focusY2 - currentSpanY;
                float left = focusX2 - currentSpanX;
                float right = focusX2 + currentSpanX;
                float bottom = focusY2 + currentSpanY;
                // The new rectangle must have a positive width, a non-negative height, and a left
                // edge that is not negative.
                if (left < right && top <= bottom && left >= 0.0f) {
                    u3.H_2 handler = cropOverlayView.E;
                    float maxRight = handler.e;
                    float rightBound = handler.i_2;
                    float rightScale = handler.k;
                    // The right limit is the smaller of e and i_2 / k.
                    if (maxRight > rightBound / rightScale) {
                        maxRight = rightBound / rightScale;
                    }
                    // The top edge must also not be negative.
                    if (right <= maxRight && top >= 0.0f) {
                        float maxBottom = handler.f;
                        float bottomLimit = handler.j / handler.l;
                        // The bottom limit is the smaller of f and j / l, checked the same way as
                        // the right limit.
                        if (maxBottom > bottomLimit) {
                            maxBottom = bottomLimit;
                        }
                        if (bottom <= maxBottom) {
                            // If any check fails, the crop window stays unchanged for this event,
                            // but the gesture is still reported as handled.
                            rect.set(left, top, right, bottom);
                            handler.d(rect);
                            cropOverlayView.invalidate();
                        }
                    }
                }
                return true;
        }
    }
}

/*
 * A RecyclerView that pans and scales the drawing of all its children as one picture. Each touch
 * event goes first to the normal list handling, then to a ScaleGestureDetector built with a
 * ScaleListener that receives this view, and then to a drag tracker that moves translateX and
 * translateY. On every frame dispatchDraw reads scaleFactor and the two offsets, so a change to
 * these public fields shows on the next draw. onMeasure keeps the measured size in viewWidth and
 * viewHeight.
 */
package com.app.iblib.utils;

import app.ui.ScaleListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyPinchZoomRecyclerView extends RecyclerView {
    // The ‘active pointer’ is the one currently moving our object.
    public int activePointerId = -1;
    /**
     * Stays null in the layout editor, because the constructor builds it only outside edit mode.
     */
    public ScaleGestureDetector scaleDetector = null;
    /**
     * 1 means unzoomed, and at that value dispatchDraw discards any pan offset.
     */
    public float scaleFactor = 1.f;
    /**
     * Position of the tracked pointer at the previous event, used to turn each move into a delta.
     */
    public float lastTouchX = 0f;
    public float lastTouchY = 0f;
    /**
     * Pan offset in pixels, applied before scaling. The drag handler keeps it between
     * minTranslateX and 0.
     */
    public float translateX = 0f;
    public float translateY = 0f;
    /**
     * Lower bounds for the pan offsets. Each must be 0 or negative for the range up to 0 to be
     * non-empty.
     */
    public float minTranslateX = 0f;
    public float minTranslateY = 0f;
    /**
     * Size taken from the latest measure specs, copied before the superclass measures.
     */
    public float viewWidth = 0f;
    public float viewHeight = 0f;

    public MyPinchZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout preview so the editor can render the view, which leaves
        // scaleDetector null there.
        if (!isInEditMode())
            scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener(0, this));
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        // Function to zoom children
        canvas.save();
        // reset the translation when not zoomed
        if (scaleFactor == 1.f) {
            // An offset left over from zooming would otherwise shift the unzoomed list.
            translateY = translateX = 0f;
        }
        // Translate first, then scale: children are scaled around the top-left corner and then
        // shifted. For example, scale 2 with translateX -100 draws a child point at x 60 at 20.
        canvas.translate(translateX, translateY);
        canvas.scale(scaleFactor, scaleFactor);
        super.dispatchDraw(canvas);

        // Undoes the translate and scale so that anything drawn after the children is not
        // transformed.
        canvas.restore();
        invalidate();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scaleFactor, scaleFactor);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of each spec is kept, so an AT_MOST or UNSPECIFIED spec still yields
        // its raw number.
        viewWidth = Float.valueOf(MeasureSpec.getSize(widthMeasureSpec));
        viewHeight = Float.valueOf(MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        // The superclass handles the event first, so normal list scrolling and flinging keep
        // working alongside the pan.
        super.onTouchEvent(ev);
        final int action = ev.getAction();
        // Every event reaches the scale detector, including the pointer-down and pointer-up events
        // it needs to follow a pinch.
        scaleDetector.onTouchEvent(ev);
        final int pointerIndex;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();
                lastTouchX = x;
                lastTouchY = y;
                // On ACTION_DOWN the only pointer is at index 0, so its id becomes the tracked
                // one.
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Find the index of the pointer from the action and fetch its position
                pointerIndex = Math.max(ev.findPointerIndex(activePointerId), 0);
                final float x = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);
                // Calculate the distance moved
                final float dx = x - lastTouchX;
                final float dy = y - lastTouchY;
                translateX += dx;
                translateY += dy;
                // The clamp keeps the offset at or below 0, so the content never moves right of or
                // below its origin.
                if (translateX > 0) {
                    translateX = 0;
                } else if (translateX < minTranslateX) {
                    translateX = minTranslateX;
                }
                if (translateY > 0) {
                    translateY = 0;
                } else if (translateY < minTranslateY) {
                    translateY = minTranslateY;
                }
                // Remember this touch position for the next move event
                lastTouchX = x;
                lastTouchY = y;
                // Requests a redraw so dispatchDraw applies the new offset.
                invalidate();
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = -1;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Reads which pointer left from the index bits of the action.
                pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        // Consuming every event keeps the rest of the gesture, MOVE and UP included, coming to
        // this view.
        return true;
    }

    // avoid a crash when the parent throws IllegalArgumentException
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // If the superclass throws, the trace is printed and false lets the touch continue to the
        // children instead of ending the app.
        try {
            return super.onInterceptTouchEvent(e);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }
    }

}

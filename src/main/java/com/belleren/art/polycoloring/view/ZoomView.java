package com.belleren.art.polycoloring.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Zooms and pans its content with two fingers. While a second finger is down drawingEnabled is
 * false, so GlowDrawingView paints nothing during a zoom; it is true again once the fingers lift.
 */
public class ZoomView extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public static boolean drawingEnabled = true;
    private ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastFocusX, lastFocusY;

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            drawingEnabled = false;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            drawingEnabled = true;
        }
        scaleDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        lastFocusX = detector.getFocusX();
        lastFocusY = detector.getFocusY();
        return true;
    }

    /**
     * Scales the content between 1x and 8x and moves it with the fingers' midpoint.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        View content = getChildAt(0);
        scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 8f));
        content.setScaleX(scale);
        content.setScaleY(scale);
        content.setTranslationX(content.getTranslationX() + detector.getFocusX() - lastFocusX);
        content.setTranslationY(content.getTranslationY() + detector.getFocusY() - lastFocusY);
        lastFocusX = detector.getFocusX();
        lastFocusY = detector.getFocusY();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}

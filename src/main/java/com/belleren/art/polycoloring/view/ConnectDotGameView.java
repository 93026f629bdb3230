/*
 * Runs a connect-the-dots puzzle on a custom view: points in content coordinates are drawn through
 * a pan-and-zoom matrix, and the player joins them in list order by lifting a finger on the next
 * one. currentIndex marks the last joined dot. onTouchEvent feeds the gesture and scale detectors,
 * which edit viewMatrix, and on each single-finger lift calls connectDot, which tests the touch
 * against the next dot mapped through that same matrix. onDraw paints the joined segments, the
 * numbers of dots still ahead, a highlight on the current dot and a pulsing marker on the next
 * one, then reschedules itself every 50 ms. Nothing is drawn until setDots supplies a non-empty
 * list, and checkFinished reports completion once the join count reaches the list size.
 */
package com.belleren.art.polycoloring.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ConnectDotGameView extends View implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener
{
    Context context;
    /**
     * Raw list of PointF in content coordinates, the same space as the 600 by 600 bitmap bounds;
     * every read casts to PointF, and its order is the order the player must follow.
     */
    private List dots;
    /**
     * Index of the last joined dot, which is also the highlighted current dot; it only grows, by
     * one per successful join.
     */
    private int currentIndex = 0;
    private Path linePath;
    /**
     * Maps content coordinates to view pixels; onDraw concatenates it and isDotHit maps dots
     * through it, so drawing and hit testing use the same transform.
     */
    private Matrix viewMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float minScale = 0.5f;
    private float maxScale = 8;
    /**
     * Kept apart from the matrix so onScale can clamp zoom; zoomToCurrent and zoomToNext reset it
     * to 6 when they replace the matrix.
     */
    private float currentScale = 1f;
    private Rect bitmapBounds = new Rect();
    private Bitmap lineBitmap;
    private Path dashPath;

    /**
     * Only stores the bitmap; it appears on the next frame under the lines, stretched to
     * bitmapBounds, and is skipped once recycled.
     */
    public void setLineBitmap(Bitmap lineBitmap)
    {
        this.lineBitmap = lineBitmap;
    }
    private DashPathEffect dashEffect;
    /**
     * Counts 50 ms animation steps from 0 to 39 and wraps, driving pulseScale up for the first 20
     * steps and down for the last 20.
     */
    private int pulseStep = 0;
    private float pulseScale = 1.0f;
    /**
     * Hit radius in view pixels, not content units, because isDotHit compares it with mapped
     * screen positions; 12 dp is 24 px at density 2.
     */
    private int dotRadius;
    private Paint dotPaint, linePaint, clearPaint, numberPaint, dashPaint, highlightPaint, labelPaint;
    private long lastFrameTime;
    private Canvas bufferCanvas;
    int gameLevel;
    /**
     * Set by zoomToNext when a next dot exists and cleared by a successful join; while set, onDraw
     * adds a wider point on the hint dot.
     */
    private boolean nextDotPending;
    /**
     * In content units, so numbers grow with the zoom; at scale 6 a size of 4 shows as 24 px.
     */
    private int textSize = 4;
    private boolean firstDraw = false;
    /**
     * Index of the dot shown as the next target, or -1 for none; onDraw recomputes it as
     * currentIndex + 1 every frame.
     */
    private int hintIndex = -1;
    private boolean drawHint = true;


    public ConnectDotGameView(Context context)
    {
        super(context);this.context=context;
        initView(context);
    }

    public ConnectDotGameView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ConnectDotGameView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }

    private int dpToPx(int dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * A miss changes nothing. On the first join the path is moved to the current dot so the
     * segment starts there. A join clears the pending and hint state, appends a segment to
     * linePath, paints the whole path onto bufferCanvas and advances currentIndex; onDraw draws
     * the visible lines itself from the dots list.
     */
    private void connectDot(float x, float y, int dotIndex)
    {
        if (isDotHit(x, y, dotIndex))
        {
            if (firstSegment)
            {
                linePath.moveTo(((PointF) dots.get(currentIndex)).x, ((PointF) dots.get(currentIndex)).y);
                firstSegment = false;
            }

            nextDotPending = false;
            drawHint = true;
            hintIndex = -1;
        PointF point = (PointF) dots.get(dotIndex);
        linePath.lineTo(point.x, point.y);
        bufferCanvas.drawPath(linePath, linePaint);
        currentIndex++;
        }
    }

    /**
     * True until the first successful join, so linePath gets exactly one moveTo.
     */
    boolean firstSegment = true;

    /**
     * Shared by all three constructors; dots starts empty, so nothing is drawn until setDots
     * replaces it.
     */
    private void initView(Context context)
    {
        dots = new ArrayList();
        firstDraw = true;

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3f);
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);



        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(2f);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);


        // Converted once here, so the hit radius stays fixed in screen pixels at any zoom.
        dotRadius = dpToPx(12);
        bufferCanvas = new Canvas();
        linePath = new Path();
        scaleDetector = new ScaleGestureDetector(getContext(), this);
        gestureDetector = new GestureDetector(getContext(), this);
        clearPaint = new Paint();


        clearPaint.setAntiAlias(true);
        clearPaint.setDither(true);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeWidth(3f);
        clearPaint.setAntiAlias(true);
        clearPaint.setDither(true);


        numberPaint = new Paint();
        numberPaint.setStrokeWidth(0.3f);
        numberPaint.setStyle(Paint.Style.FILL);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextSize(textSize);
        numberPaint.setAntiAlias(true);
        numberPaint.setDither(true);
        numberPaint.setStrokeJoin(Paint.Join.ROUND);
        numberPaint.setStrokeCap(Paint.Cap.ROUND);

        labelPaint = new Paint();
        labelPaint.setStrokeWidth(0.3f);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(textSize);
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint.setStrokeJoin(Paint.Join.ROUND);
        labelPaint.setStrokeCap(Paint.Cap.ROUND);



        highlightPaint = new Paint();
        highlightPaint.setStrokeWidth(1f);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setTextSize(6f);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setDither(true);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setDither(true);
        dashPaint.setColor(Color.BLACK);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeJoin(Paint.Join.ROUND);
        dashPaint.setStrokeCap(Paint.Cap.ROUND);
        dashPaint.setStrokeWidth(3f);
        dashPaint.setAntiAlias(true);
        dashPaint.setDither(true);
        dashPaint.setColor(Color.BLACK);
        dashPath = new Path();
        dashEffect = new DashPathEffect(new float[] {5, 10, 15, 20}, 0);
        dashPaint.setPathEffect(dashEffect);

        bitmapBounds.set(0, 0, 600, 600);
    }

    /**
     * Maps the dot through viewMatrix and tests a square of side 2 * dotRadius around it against
     * the raw touch point, so the target keeps its screen size at any zoom. Example: dotRadius 24
     * and a dot mapped to (100, 100); a lift at (120, 90) hits, one at (130, 100) misses. An index
     * past the end returns false instead of throwing.
     */
    private boolean isDotHit(float touchX, float touchY, int dotIndex)
    {
        if(dotIndex >= dots.size())
            return false;

        PointF dotPos = (PointF) dots.get(dotIndex);
        float[] points = new float[]{dotPos.x, dotPos.y};
        viewMatrix.mapPoints(points);
        float cx = points[0];
        float cy = points[1];
        RectF hitBox = new RectF(cx - dotRadius, cy - dotRadius, cx + dotRadius, cy + dotRadius);

        return hitBox.contains(touchX, touchY);
    }

    /**
     * i is the number of dots joined so far; once it reaches the list size, a toast shows and
     * GameCompletedRunnable is posted after one second. With 10 dots, joining index 9 gives
     * checkFinished(10), which completes.
     */
    private boolean checkFinished(int i)
    {
            if(i >= dots.size())
            {
                Toast.makeText(context ,"Completed!!!!!!!!!!!" ,Toast.LENGTH_LONG).show();
                new Handler().postDelayed(new GameCompletedRunnable(this) , 1000);
                return true;
            }
            return false;

    }

    /**
     * Replaces any pan or zoom with a 6x zoom about the current dot: translating it to the origin,
     * scaling and translating back leaves that dot at its own content position while everything
     * else spreads out around it.
     */
    public void zoomToCurrent()
    {
        Matrix matrix = new Matrix();

        float x = ((PointF) dots.get(currentIndex)).x;
        float y = ((PointF) dots.get(currentIndex)).y;
        matrix.postTranslate(-x, -y);
        matrix.postScale(6,6);
        matrix.postTranslate(x, y);
        viewMatrix.reset();
        viewMatrix.set(matrix);
        currentScale = 6;
        invalidate();


    }

    /**
     * Keeps the caller's list object itself, so clearDots later empties the caller's list too.
     */
    public void setDots(List dots, int gameLevel)
    {
        this.dots = dots;
        this.gameLevel = gameLevel;

        invalidate();
    }
    /**
     * Marks currentIndex + 1 as the hint and zooms onto it as zoomToCurrent does; past the last
     * dot it only clears nextDotPending and leaves the view as it is.
     */
    public void zoomToNext()
    {
        hintIndex = currentIndex + 1;
        nextDotPending = hintIndex < dots.size();

        if(hintIndex < dots.size())
        {
            Matrix matrix = new Matrix();

            float x = ((PointF) dots.get(hintIndex)).x;
            float y = ((PointF) dots.get(hintIndex)).y;
            matrix.postTranslate(-x, -y);
            matrix.postScale(6,6);
            matrix.postTranslate(x, y);
            viewMatrix.reset();
            viewMatrix.set(matrix);
            currentScale = 6;
            invalidate();
        }

    }
    /**
     * Empties the list in place; currentIndex and linePath keep their values.
     */
    public void clearDots()
    {
        if(dots != null && dots.size() > 0)
        {
            dots.clear();
        }
    }

    @Override
    public boolean onDown(MotionEvent event)
    {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // An empty list draws nothing and also stops the 50 ms redraw loop, since the reschedule
        // is inside this branch.
        if(dots != null && dots.size() > 0)
        {
            canvas.drawColor(Color.BLACK);
            // Everything after this is drawn in content coordinates, so pan and zoom apply to the
            // bitmap, lines, dots and numbers alike.
            canvas.concat(viewMatrix);
if(lineBitmap != null && !lineBitmap.isRecycled())
    canvas.drawBitmap(lineBitmap, null, bitmapBounds, null);
            // Segment i joins dot i to dot i + 1, so currentIndex segments end at the current dot.
            for(int i = 0; i < currentIndex; i++)
            {
                canvas.drawLine(((PointF) dots.get(i)).x, ((PointF) dots.get(i)).y,
                               ((PointF) dots.get(i + 1)).x, ((PointF) dots.get(i + 1)).y,
                               linePaint);
            }

            // Walks from the last dot down to index 1; index 0 is only drawn as the current dot
            // when currentIndex is 0. The current and hint dots are skipped here and drawn with
            // highlights below.
            for(int i = dots.size() - 1; i > 0; i--)
            {
                if(i != currentIndex)
                {
                    if (i != hintIndex)
                    {
                        if (firstDraw)
                        {
                            canvas.drawPoint(((PointF) dots.get(i)).x, ((PointF) dots.get(i)).y, dotPaint);
                        }

                        if (dots != null && dots.size() > 0)
                        {
                            numberPaint.setStyle(Paint.Style.FILL);

                            // Only dots not yet reached get a number, with its baseline 6 units
                            // below the dot's centre.
                            if (i > currentIndex)
                            {
                                // Cleared at the first numbered dot, so the firstDraw branch above
                                // stops drawing points; joined dots then show only their lines.
                                firstDraw = false;
                                canvas.drawText("" + (i + 1),
                                                ((PointF) dots.get(i)).x,
                                                ((PointF) dots.get(i)).y + 6f,
                                                numberPaint);


                                canvas.drawPoint(((PointF) dots.get(i)).x, ((PointF) dots.get(i)).y, dotPaint);
                            }

                            numberPaint.setStyle(Paint.Style.FILL);
                            numberPaint.setColor(Color.WHITE);

                        }
                    }
                }
            }

            // pulse the next dot: grow for 20 steps, then shrink for 20 steps
            if((System.currentTimeMillis() - lastFrameTime) >= 50L)
            {
                pulseStep++;

                // Starting from 1.0, steps 1 to 19 add 0.95 to reach 1.95, steps 20 to 39 take off
                // 1.0 to reach 0.95, and step 0 returns to 1.0, so one cycle of 40 steps lasts
                // about two seconds at 50 ms per frame.
                if(pulseStep > 39) pulseStep = 0;

                if(pulseStep >= 0 && pulseStep <= 19)
                    pulseScale = pulseScale + 0.05f;
                    else if(pulseStep >= 20 && pulseStep <= 39)
                    pulseScale = pulseScale - 0.05f;

                lastFrameTime = System.currentTimeMillis();
            }

            canvas.save();
            highlightPaint.setStrokeWidth(2f);
            canvas.drawPoint(((PointF) dots.get(currentIndex)).x, ((PointF) dots.get(currentIndex)).y, highlightPaint);
            highlightPaint.setStrokeWidth(0.1f);
            canvas.drawText("" + (currentIndex + 1), ((PointF) dots.get(currentIndex)).x, ((PointF) dots.get(currentIndex)).y + 5f, labelPaint);
            canvas.restore();


            canvas.save();
            // Scaling about the hint dot's own centre makes it pulse in place; the save before
            // this block and the restore after it keep the scale off the next frame.
            if(drawHint)
            {
                hintIndex = currentIndex + 1;

                if (hintIndex != -1 && hintIndex < dots.size())
                    canvas.scale(pulseScale, pulseScale, ((PointF) dots.get(hintIndex)).x, ((PointF) dots.get(hintIndex)).y);

                if (hintIndex < dots.size())
                {
                    highlightPaint.setStrokeWidth(2f);
                    canvas.drawPoint(((PointF) dots.get(hintIndex)).x, ((PointF) dots.get(hintIndex)).y, highlightPaint);
                    highlightPaint.setStrokeWidth(0.1f);
                    canvas.drawText("" + (hintIndex + 1), ((PointF) dots.get(hintIndex)).x, ((PointF) dots.get(hintIndex)).y + 5f, labelPaint);
                }
            }


            // With nextDotPending set by zoomToNext, a wider point is drawn over the hint dot
            // under the same pulse scale.
            if(nextDotPending)
            {
                highlightPaint.setStrokeWidth(3f);
                canvas.drawPoint(((PointF) dots.get(hintIndex)).x, ((PointF) dots.get(hintIndex)).y, highlightPaint);
                highlightPaint.setStrokeWidth(0.5f);
            }
            canvas.restore();

            // Keeps the pulse animating without any touch input.
            postInvalidateDelayed(50);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {

        return false;
    }

    @Override
    public void onLongPress(MotionEvent event)
    {
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector)
    {
        // Checks the would-be total before applying: with currentScale 6 and a factor of 1.5 the
        // result 9 exceeds maxScale 8, so the whole step is dropped and the matrix is unchanged.
        float scaleFactor = scaleDetector.getScaleFactor();

        if ((currentScale * scaleFactor) > minScale && (currentScale * scaleFactor) <= maxScale)
        {
            currentScale *= scaleFactor;
            Matrix matrix = new Matrix();
            float x = scaleDetector.getFocusX();
            float y = scaleDetector.getFocusY();

            matrix.postTranslate(-x, -y);
            matrix.postScale(scaleDetector.getScaleFactor(), scaleDetector.getScaleFactor());
            matrix.postTranslate(x, y);
            // postConcat applies the focus-centred scale after the existing pan and zoom, so the
            // point under the fingers stays put on screen.
            viewMatrix.postConcat(matrix);

            invalidate();
        }

        // Returning true marks the factor as consumed, so the next factor is measured from this
        // event, even when the step was rejected.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector)
    {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector)
    {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // Distances are previous minus current position, so negating them moves the content with
        // the finger.
        viewMatrix.postTranslate(-distanceX, -distanceY);
        invalidate();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event)
    {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event)
    {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Raw view-pixel coordinates, compared against dots mapped through viewMatrix.
        float x = event.getX();
        float y = event.getY();

        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            gestureDetector.onTouchEvent(event);
        }

        // The scale detector sees every event, including second-finger ones, so pinches work
        // regardless of the branches below.
        scaleDetector.onTouchEvent(event);

        // With more than one pointer down, no lift is treated as a join attempt.
        if(event.getPointerCount() <= 1)
        {
            if(event.getAction() == MotionEvent.ACTION_MOVE)
            {
                gestureDetector.onTouchEvent(event);
            }

            switch(event.getAction())
            {
                case MotionEvent.ACTION_UP:

                // Every single-finger lift, including the end of a pan, tries to join the next dot
                // at the lift point. Only a lift that joins one can finish the game.
                int joined = currentIndex;
                connectDot(x, y, currentIndex + 1);
                // currentIndex + 1 is the count of dots joined so far, which checkFinished
                // compares with the list size.
                if(currentIndex > joined)
                    checkFinished(currentIndex + 1);
                invalidate();

                    break;
            }
        }

        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the rest of each gesture coming to this view.
        return true;
    }
}

/*
 * Paints finger strokes onto an off-screen ARGB bitmap and shows that bitmap in onDraw. On
 * ACTION_DOWN a new stroke starts and a tinted texture shader is prepared. Each ACTION_MOVE draws
 * one line segment from the previous point and records it, and ACTION_UP commits the recorded
 * segments and their paint into parallel per-stroke lists. Undo and redo move undoneCount, clear
 * the bitmap and redraw the first (stroke count minus undoneCount) strokes from those lists.
 * onSizeChanged must run before any touch or draw, because it creates the bitmap and its canvas.
 */
package com.belleren.art.polycoloring.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.vicart.polycoloring.R;

import java.util.ArrayList;

public class GlowDrawingView extends ImageView {

    /**
     * downX/downY is where the gesture started, lastX/lastY is the point the next segment starts
     * from, and touchX/touchY is the latest move position.
     */
    float downX, downY, touchX, touchY, lastX, lastY;
    int viewWidth, viewHeight;
    /**
     * drawCanvas draws into canvasBitmap; onSizeChanged replaces both, so earlier pixels are not
     * carried over to a new size.
     */
    Canvas drawCanvas;
    Bitmap canvasBitmap;
    public Paint strokePaint, texturePaint;
    /**
     * Segments of the stroke in progress; index j in currentStartPoints, currentEndPoints and
     * currentBitmaps refers to the same segment.
     */
    ArrayList currentStartPoints;
    ArrayList currentEndPoints;
    Bitmap currentTexture;
    public Paint eraserPaint = new Paint();
    /**
     * Number of committed strokes at the end of the lists that undo has hidden; undo and redo keep
     * it between 0 and strokeStartPoints.size().
     */
    public int undoneCount = 0;
    /**
     * Parallel per-stroke lists: entry i of each list describes committed stroke i, so entries
     * must be added and removed in all of them together.
     */
    ArrayList strokeStartPoints = new ArrayList();
    ArrayList strokeDefaultTextureFlags = new ArrayList();
    ArrayList currentBitmaps = new ArrayList();
    ArrayList strokeBitmaps = new ArrayList();
    ArrayList strokeEndPoints = new ArrayList();
    ArrayList strokePaints = new ArrayList();
    public boolean eraserMode = false;
    /**
     * onTouchEvent checks these flags in the order default, 1, 2, 3, and the first true one picks
     * the texture.
     */
    public boolean useDefaultTexture = true, useTexture1 = false, useTexture2 = false, useTexture3 = false;

    private int strokeColor = Color.RED;
    private float strokeWidth = 10;

    public GlowDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Example: with 5 committed strokes and undoneCount 2, strokes 3 and 4 are removed from every
     * list, leaving 3, so redo can no longer bring them back.
     */
    private void resetCurrentStroke(float startX, float startY) {
        this.currentStartPoints = new ArrayList<>();
        this.currentEndPoints = new ArrayList<>();
        this.currentBitmaps = new ArrayList<>();
        // Drop the undone strokes so a new stroke replaces the redo history
        if (undoneCount != 0) {
            for (int i = 1; i <= undoneCount; i++) {
                this.strokeStartPoints.remove(strokeStartPoints.size() - 1);
                this.strokeEndPoints.remove(strokeEndPoints.size() - 1);
                this.strokeDefaultTextureFlags.remove(strokeDefaultTextureFlags.size() - 1);
                this.strokeBitmaps.remove(strokeBitmaps.size() - 1);
                this.strokePaints.remove(strokePaints.size() - 1);
            }

            undoneCount = 0;
        }
    }

    /**
     * Coordinates are truncated to int, so 12.7 becomes 12; the bitmap is the currentTexture from
     * the last ACTION_DOWN that chose a texture, or null before any did.
     */
    private void addSegment(float startX, float startY, float endX, float endY, Bitmap bitmap) {
        Point tempStartPoint = new Point();
        tempStartPoint.x = (int) startX;
        tempStartPoint.y = (int) startY;
        currentStartPoints.add(tempStartPoint);
        Point tempEndPoint = new Point();
        tempEndPoint.x = (int) endX;
        tempEndPoint.y = (int) endY;
        currentEndPoints.add(tempEndPoint);
        currentBitmaps.add(bitmap);
    }

    /**
     * The current lists are stored by reference; this is sound because resetCurrentStroke
     * allocates fresh lists before the next stroke. The paint is eraserPaint in eraser mode,
     * texturePaint when any texture flag is set, and strokePaint otherwise; initPaints then builds
     * new Paint objects, so the stored paint keeps its colour, width and shader when setcolor or
     * setStroke are called later.
     */
    private void commitStroke() {
        this.strokeStartPoints.add(currentStartPoints);
        this.strokeEndPoints.add(currentEndPoints);
        this.strokeDefaultTextureFlags.add(useDefaultTexture);
        this.strokeBitmaps.add(currentBitmaps);
        if (!eraserMode) {
            if (useDefaultTexture) {
                this.strokePaints.add(texturePaint);
            } else if (useTexture1) {
                this.strokePaints.add(texturePaint);
            } else if (useTexture3) {
                this.strokePaints.add(texturePaint);
            } else if (useTexture2) {
                this.strokePaints.add(texturePaint);
            } else {
                this.strokePaints.add(strokePaint);
            }
        } else {
            this.strokePaints.add(eraserPaint);
        }
        initPaints();
    }

    /**
     * Both paints take the current strokeColor and strokeWidth, so settings carry over after each
     * commit; the new texturePaint has no shader until the next ACTION_DOWN sets one.
     */
    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        texturePaint = new Paint();
        texturePaint.setAntiAlias(true);
        texturePaint.setColor(strokeColor);
        texturePaint.setStrokeCap(Paint.Cap.ROUND);
        texturePaint.setStrokeJoin(Paint.Join.ROUND);
        texturePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * src is drawn first, then a solid layer of tintColor with SRC_ATOP, which only covers pixels
     * where src has alpha. A transparent src pixel stays transparent, and a fully opaque one
     * becomes tintColor, so the texture keeps its shape and takes the new colour.
     */
    public Bitmap tintBitmap(Bitmap src, int tintColor) {
        Bitmap resultBmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap bmpOnlyColor = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bmpOnlyColor);
        tempCanvas.drawColor(tintColor);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        Canvas canvasResult = new Canvas(resultBmp);
        canvasResult.drawBitmap(src, 0, 0, null);
        canvasResult.drawBitmap(bmpOnlyColor, 0, 0, paint);
        return resultBmp;
    }

    /**
     * CLEAR makes the erasing line set pixels to transparent instead of painting them. Its width
     * stays 10 and does not follow setStroke.
     */
    public void configureEraser() {
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeWidth(10);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * This does something only when at least one stroke is undone. Example: 4 strokes with
     * undoneCount 2 becomes 1, and strokes 0 to 2 are replayed segment by segment.
     */
    public void redo() {
        if (undoneCount > 0 && undoneCount <= strokeStartPoints.size()) {
            undoneCount -= 1;
            canvasBitmap.eraseColor(Color.TRANSPARENT);
            for (int i = 0; i < this.strokeStartPoints.size() - undoneCount; i++) {
                for (int j = 0; j < ((ArrayList) this.strokeStartPoints.get(i)).size(); j++) {
                    // For strokes recorded with the default texture, the segment's saved bitmap is
                    // copied into a shader on the current texturePaint; the line itself is always
                    // drawn with the paint stored for stroke i.
                    if ((boolean) this.strokeDefaultTextureFlags.get(i)) {
                        this.texturePaint.setShader(new BitmapShader(((Bitmap) ((ArrayList) this.strokeBitmaps.get(i)).get(j)).copy(Bitmap.Config.ARGB_8888, true), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        this.drawCanvas.drawLine(((Point) ((ArrayList) strokeStartPoints.get(i)).get(j)).x, ((Point) ((ArrayList) strokeStartPoints.get(i)).get(j)).y, ((Point) ((ArrayList) strokeEndPoints.get(i)).get(j)).x, ((Point) ((ArrayList) strokeEndPoints.get(i)).get(j)).y, (Paint) strokePaints.get(i));
                    } else {
                        this.drawCanvas.drawLine(((Point) ((ArrayList) strokeStartPoints.get(i)).get(j)).x, ((Point) ((ArrayList) strokeStartPoints.get(i)).get(j)).y, ((Point) ((ArrayList) strokeEndPoints.get(i)).get(j)).x, ((Point) ((ArrayList) strokeEndPoints.get(i)).get(j)).y, (Paint) strokePaints.get(i));
                    }
                }
            }
        }
        Log.e("GlowDrawingView", "Size of arrayList inside redo" + strokeStartPoints.size());
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap is drawn with the view's own matrix, so scale or translation set on the view
        // applies to it; super is not called, so ImageView's drawable is not drawn here.
        canvas.drawBitmap(canvasBitmap, this.getMatrix(), null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = oldw;
        viewHeight = oldh;

        // A mutable bitmap at the new size w by h; the recorded strokes are not replayed onto it.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        drawCanvas = new Canvas(canvasBitmap);
        configureEraser();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so secondary-pointer events reach the default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // This discards any undone strokes before the new stroke is recorded.
                resetCurrentStroke(downX, downY);
                invalidate();
                lastX = downX;
                lastY = downY;
                // The chosen texture is decoded, tinted with texturePaint's current colour and set
                // as a repeating shader; with no flag set, the shader and currentTexture keep
                // their previous values.
                if (useDefaultTexture) {
                    currentTexture = tintBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.texture), texturePaint.getColor());
                    texturePaint.setShader(new BitmapShader(currentTexture.copy(Bitmap.Config.ARGB_8888, true), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                } else if (useTexture1) {
                    currentTexture = tintBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.s1), texturePaint.getColor());
                    texturePaint.setShader(new BitmapShader(currentTexture.copy(Bitmap.Config.ARGB_8888, true), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                } else if (useTexture2) {
                    currentTexture = tintBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.s2), texturePaint.getColor());
                    texturePaint.setShader(new BitmapShader(currentTexture.copy(Bitmap.Config.ARGB_8888, true), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                } else if (useTexture3) {
                    currentTexture = tintBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.s3), texturePaint.getColor());
                    texturePaint.setShader(new BitmapShader(currentTexture.copy(Bitmap.Config.ARGB_8888, true), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    break;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                // Only paint while the zoom view allows drawing
                if (ZoomView.drawingEnabled) {
                    if (!eraserMode) {
                        // The save and restore leave the canvas state unchanged between segments.
                        drawCanvas.save();
                        if (useDefaultTexture || useTexture1 || useTexture3 || useTexture2) {
                            drawCanvas.drawLine(lastX, lastY, touchX, touchY, texturePaint);
                        } else {
                            drawCanvas.drawLine(lastX, lastY, touchX, touchY, strokePaint);
                        }
                        drawCanvas.restore();
                    } else {
                        drawCanvas.drawLine(lastX, lastY, touchX, touchY, eraserPaint);
                    }
                    // Segments are recorded only while drawing is enabled, but lastX/lastY still
                    // advance below, so the next recorded segment starts at the latest finger
                    // position rather than bridging the skipped stretch.
                    addSegment(lastX, lastY, touchX, touchY, currentTexture);
                    invalidate();
                }
                lastX = touchX;
                lastY = touchY;
                break;
            // A tap with no moves still commits a stroke with empty segment lists, which takes up
            // one undo step.
            case MotionEvent.ACTION_UP:
                commitStroke();
                invalidate();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Only the live paints change; committed strokes keep the width their own Paint objects had.
     */
    public void setStroke(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        texturePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * The texture tint uses this colour only from the next ACTION_DOWN, when tintBitmap runs
     * again.
     */
    public void setcolor(int color) {
        this.strokeColor = color;
        strokePaint.setColor(strokeColor);
        texturePaint.setColor(strokeColor);
        invalidate();
    }

    /**
     * This runs only while some stroke is still visible. Example: with 3 strokes, undoneCount goes
     * from 0 to 1, the bitmap is cleared and strokes 0 and 1 are redrawn; once all are undone, it
     * only logs.
     */
    public void undo() {
        Log.e("Undo Color", "" + this.strokePaints.size());
        if (undoneCount < this.strokeStartPoints.size()) {
            Log.e("GlowDrawingView", "size of finalCurrentPointArray" + strokeStartPoints.size());
            undoneCount += 1;
            canvasBitmap.eraseColor(Color.TRANSPARENT);
            for (int i = 0; i < this.strokeStartPoints.size() - undoneCount; i++) {
                for (int j = 0; j < ((ArrayList) this.strokeStartPoints.get(i)).size(); j++) {
                    Log.e("Undo Color", "" + ((Paint) strokePaints.get(i)).getColor());
                    if ((boolean) this.strokeDefaultTextureFlags.get(i)) {
                        this.texturePaint.setShader(new BitmapShader(((Bitmap) ((ArrayList) this.strokeBitmaps.get(i)).get(j)).copy(Bitmap.Config.ARGB_8888, true), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        this.drawCanvas.drawLine(((Point) ((ArrayList) strokeStartPoints.get(i)).get(j)).x, ((Point) ((ArrayList) strokeStartPoints.get(i)).get(j)).y, ((Point) ((ArrayList) strokeEndPoints.get(i)).get(j)).x, ((Point) ((ArrayList) strokeEndPoints.get(i)).get(j)).y, (Paint) strokePaints.get(i));
                    } else {
                        this.drawCanvas.drawLine(((Point) ((ArrayList) strokeStartPoints.get(i)).get(j)).x, ((Point) ((ArrayList) strokeStartPoints.get(i)).get(j)).y, ((Point) ((ArrayList) strokeEndPoints.get(i)).get(j)).x, ((Point) ((ArrayList) strokeEndPoints.get(i)).get(j)).y, (Paint) strokePaints.get(i));
                    }
                }
            }
        }
        Log.e("GlowDrawingView", "count click value undo" + undoneCount);
    }

}

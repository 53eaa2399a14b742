/*
 * Draws one sticker bitmap through a Matrix and edits that matrix from touch: a drag moves it, the
 * rotate icon turns it and the zoom icon or a pinch scales it, both about its center, and the
 * remove icon asks the listener to delete it. Corner points are recomputed from the matrix on
 * every event, so hit tests and the pivot follow earlier changes. The mode picked on ACTION_DOWN
 * decides what ACTION_MOVE does.
 */
package com.talrezo.creativecollege.editor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.talrezo.creativecollege.editor.utils.PointUtils;

/**
 * One sticker filling its emojiLayout: the bitmap is drawn through a matrix; when focused a border
 * and the remove (top-left), rotate (top-right) and zoom (bottom-right) icons are drawn too.
 */
public class StickerView extends View {

    private final Bitmap bitmap, removeIcon, rotateIcon, zoomIcon;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnStickerActionListener listener;
    private boolean focus;
    private int mode = ActionMode.NONE;
    private float lastX, lastY, lastSpacing;

    public StickerView(Context context, Bitmap bitmap, Bitmap removeIcon, Bitmap rotateIcon, Bitmap zoomIcon) {
        super(context);
        this.bitmap = bitmap;
        this.removeIcon = removeIcon;
        this.rotateIcon = rotateIcon;
        this.zoomIcon = zoomIcon;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    public void setOnStickerActionListener(OnStickerActionListener listener) {
        this.listener = listener;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first layout, from a 0x0 size, centers the bitmap, so later size changes keep
        // the user's moves; a 1000x800 view and a 200x100 bitmap give a translation of (400, 350).
        if (oldw == 0 && oldh == 0) {
            matrix.setTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!focus) {
            return;
        }
        // The border joins the point pairs 0, 1, 3, 2 in that order, so pair 3 is the corner
        // diagonal to pair 0.
        float[] p = PointUtils.getBitmapPoints(bitmap, matrix);
        Path border = new Path();
        border.moveTo(p[0], p[1]);
        border.lineTo(p[2], p[3]);
        border.lineTo(p[6], p[7]);
        border.lineTo(p[4], p[5]);
        border.close();
        canvas.drawPath(border, borderPaint);
        canvas.drawBitmap(removeIcon, p[0] - removeIcon.getWidth() / 2f, p[1] - removeIcon.getHeight() / 2f, null);
        canvas.drawBitmap(rotateIcon, p[2] - rotateIcon.getWidth() / 2f, p[3] - rotateIcon.getHeight() / 2f, null);
        canvas.drawBitmap(zoomIcon, p[6] - zoomIcon.getWidth() / 2f, p[7] - zoomIcon.getHeight() / 2f, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        float[] p = PointUtils.getBitmapPoints(bitmap, matrix);
        // Midway between the top-left and bottom-right corners, this is the sticker's center and
        // the pivot for rotation and both zooms.
        float cx = (p[0] + p[6]) / 2, cy = (p[1] + p[7]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Icons are tested only when focused, since only then are they drawn; remove is
                // tested first, so where icons overlap a touch deletes.
                if (focus && onIcon(removeIcon, p[0], p[1], x, y)) {
                    listener.onDelete();
                    return true;
                } else if (focus && onIcon(rotateIcon, p[2], p[3], x, y)) {
                    mode = ActionMode.ROTATE;
                } else if (focus && onIcon(zoomIcon, p[6], p[7], x, y)) {
                    mode = ActionMode.ZOOM_SINGLE;
                } else if (onSticker(x, y)) {
                    mode = ActionMode.TRANS;
                } else {
                    // Returning false means this view gets no further events of this gesture.
                    return false;
                }
                listener.onEdit(this);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = ActionMode.ZOOM_MULTI;
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ActionMode.TRANS) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ActionMode.ROTATE) {
                    // Turns by the change in the touch's angle about the center: going from (100,
                    // 0) to (0, 100) relative to it is 0 to 90 degrees, a 90-degree turn.
                    matrix.postRotate(angle(x - cx, y - cy) - angle(lastX - cx, lastY - cy), cx, cy);
                } else if (mode == ActionMode.ZOOM_SINGLE) {
                    // The ratio of the touch's distances from the center: moving from 50 to 75
                    // pixels away scales by 1.5.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    matrix.postScale(scale, scale, cx, cy);
                } else if (mode == ActionMode.ZOOM_MULTI && event.getPointerCount() > 1) {
                    float spacing = spacing(event);
                    // lastSpacing is updated on each move, so each step scales only by its own
                    // change; a spacing of 200 then 220 gives 1.1.
                    matrix.postScale(spacing / lastSpacing, spacing / lastSpacing, cx, cy);
                    lastSpacing = spacing;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends the mode, so a finger still down moves nothing until a
                // new ACTION_DOWN.
                mode = ActionMode.NONE;
                break;
        }
        // Stored after every action, the down included, so the next move measures from this event.
        lastX = x;
        lastY = y;
        return true;
    }

    private boolean onIcon(Bitmap icon, float px, float py, float x, float y) {
        return Math.abs(x - px) <= icon.getWidth() / 2f && Math.abs(y - py) <= icon.getHeight() / 2f;
    }

    /**
     * Maps the touch back through the inverse matrix into bitmap pixels, so the hit test follows
     * rotation and scale.
     */
    private boolean onSticker(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    private static float angle(float dx, float dy) {
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}

/*
 * Maps a bitmap's four corners through a matrix, returning eight floats as x,y pairs.
 */
package com.talrezo.creativecollege.editor.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PointUtils {

    public static float[] getBitmapPoints(Bitmap bitmap, Matrix matrix) {
        float[] dst = new float[8];
        // Bitmap corners: top-left, top-right, bottom-left, bottom-right
        float[] point = new float[]{0, 0, bitmap.getWidth(), 0, 0, bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight()};
        // Output keeps the corner order; for example, an identity matrix on a 100x50 bitmap gives
        // 0,0,100,0,0,50,100,50.
        matrix.mapPoints(dst, point);
        return dst;
    }
}

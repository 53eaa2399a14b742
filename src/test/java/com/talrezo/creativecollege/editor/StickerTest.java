/*
 * Exercises one sticker in the one-photo editor's emojiLayout purely by touch, finding its handles
 * by colour. Each handle icon is drawn in one solid colour, and at() returns the centre of that
 * colour's pixels in a fresh drawing of the layout. A sticker from the first category and item is
 * added, moved, turned with the rotate handle, and scaled with the zoom handle and with a pinch.
 * It is then hidden by getPreview, focused again by a tap and deleted with its remove handle. cx
 * and cy track the sticker's centre throughout.
 */
package com.talrezo.creativecollege.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.AdapterView;

import com.talrezo.creativecollege.editor.sticker.emojiLayout;
import com.talrezo.creativecollege.editor.sticker.mLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    // colours of the placeholder icons ic_remove, ic_rotate, ic_resize
    private static final int REMOVE = Color.rgb(220, 40, 40), ROTATE = Color.rgb(40, 90, 220), ZOOM = Color.rgb(30, 170, 60);
    /**
     * The current activity's sticker layout; touch, pinch and at all act on it.
     */
    private emojiLayout layout;

    @Test
    public void stickerIsAddedMovedTurnedScaledHiddenAndRemoved() throws Exception {
        mLib.init(RuntimeEnvironment.getApplication());
        Helper.FirstImageUrl = TestSupport.photo("sticker", Color.GRAY, 200, 200);
        Helper.NoOfSelectdImage = 0;
        PausedExecutorService tasks = TestSupport.tasks();
        FrameActivity_1Grid activity = Robolectric.buildActivity(FrameActivity_1Grid.class).setup().get();
        TestSupport.settle(tasks);
        layout = activity.findViewById(R.id.sticker_layout);
        ((AdapterView<?>) activity.findViewById(R.id.StickerCategoryHorizontal)).performItemClick(null, 0, 0);
        ((AdapterView<?>) activity.findViewById(R.id.StickerHorizontal)).performItemClick(null, 0, 0);
        assertEquals(1, layout.getChildCount());
        // Runs anything posted to the main looper while the sticker was added before any touch is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(touch(MotionEvent.ACTION_DOWN, 1, 1)); // not taken: the photo below gets it

        // The midpoint of the remove and zoom handles is taken as the sticker's centre. Dragging
        // from there by (20, 10) must shift the remove handle by the same amount.
        float[] r = at(REMOVE), z = at(ZOOM);
        float cx = (r[0] + z[0]) / 2, cy = (r[1] + z[1]) / 2;
        drag(cx, cy, 20, 10);
        near(new float[]{r[0] + 20, r[1] + 10}, at(REMOVE));
        cx += 20;
        cy += 10;

        float[] t = at(ROTATE);
        // Moves the rotate handle from t[1] to 2 * cy - t[1], mirrored across the centre's row.
        // After a quarter turn the remove handle must lie where the rotate handle was.
        drag(t[0], t[1], 0, 2 * (cy - t[1])); // a quarter turn clockwise about the centre
        near(t, at(REMOVE));

        float d = dist(at(REMOVE), at(ZOOM));
        z = at(ZOOM);
        // Pushing the zoom handle a quarter of its offset further from the centre must scale the
        // handle distance by 1.25, for example from 100px to 125px, within 2px.
        drag(z[0], z[1], (z[0] - cx) / 4, (z[1] - cy) / 4);
        assertEquals(d * 1.25f, dist(at(REMOVE), at(ZOOM)), 2);

        // The fingers start 40px apart and spread to 60px, a further scale of 1.5 on top of 1.25,
        // checked within 3px.
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, 20);
        pinch(MotionEvent.ACTION_MOVE, cx, cy, 30);
        assertEquals(d * 1.25f * 1.5f, dist(at(REMOVE), at(ZOOM)), 3);
        touch(MotionEvent.ACTION_UP, cx, cy);

        // After getPreview none of the three handle colours is drawn.
        layout.getPreview();
        assertNull(at(REMOVE));
        assertNull(at(ROTATE));
        assertNull(at(ZOOM));
        // A zero-length drag is a tap. On the sticker it shows the handles again, and on the
        // remove handle it deletes the sticker.
        drag(cx, cy, 0, 0); // a tap on the sticker focuses it again
        r = at(REMOVE);
        assertNotNull(r);
        drag(r[0], r[1], 0, 0);
        assertEquals(0, layout.getChildCount());
    }

    /**
     * Returns whether the layout consumed the event, which shows whether a touch away from the
     * sticker falls through.
     */
    private boolean touch(int action, float x, float y) {
        return layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * A single move straight to the end point, then up there.
     */
    private void drag(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * Two pointers, spread px to each side of (x, y) on one horizontal line, so they are 2 *
     * spread apart.
     */
    private void pinch(int action, float x, float y, float spread) {
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        p[0].id = 0;
        p[1].id = 1;
        c[0].x = x - spread;
        c[1].x = x + spread;
        c[0].y = c[1].y = y;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Centre of the pixels of one colour in the drawn layout, or null when none is drawn. */
    private float[] at(int color) {
        Bitmap b = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(b));
        int w = b.getWidth();
        int[] px = new int[w * b.getHeight()];
        b.getPixels(px, 0, w, 0, 0, w, b.getHeight());
        float sx = 0, sy = 0, n = 0;
        // Matches the exact ARGB value, so antialiased or blended pixels of other shades are
        // ignored. The + 0.5 turns an average pixel index into a pixel centre.
        for (int i = 0; i < px.length; i++) {
            if (px[i] == color) {
                sx += i % w;
                sy += i / w;
                n++;
            }
        }
        return n == 0 ? null : new float[]{sx / n + 0.5f, sy / n + 0.5f};
    }

    private static float dist(float[] a, float[] b) {
        return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
    }

    /**
     * Allows 1.5px on each axis for rounding when the handle icons are redrawn.
     */
    private static void near(float[] expected, float[] actual) {
        assertEquals(expected[0], actual[0], 1.5);
        assertEquals(expected[1], actual[1], 1.5);
    }
}

/*
 * Drives the one- and two-photo editors through Robolectric with native graphics, and checks what
 * they show by drawing the main frame layout into a bitmap and reading pixels. setUp puts two
 * solid-colour 200x100 photos and template index 0 into the shared Helper statics. Each test then
 * opens an editor and sends made-up MotionEvents to the frame or to the template strip. The shared
 * scenario checks that photos sit in their cells, that a drag moves only the touched cell, and
 * that switching templates reloads the photos. It also checks that Done writes a PNG that the
 * share screen shows and sends.
 */
package com.talrezo.creativecollege.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.talrezo.creativecollege.editor.sticker.mLib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** The one- and two-photo editors, opened on a 320px wide screen with 320x160 fitted photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h640dp")
public class Editor1And2Test {
    /**
     * Each cell's photo has one of these solid colours, so a pixel equal to it proves that photo
     * is drawn there.
     */
    private static final int RED = Color.RED, BLUE = Color.BLUE;
    /**
     * Handed to TestSupport.settle after opening, tapping the strip or saving, before anything is
     * checked.
     */
    private PausedExecutorService tasks;
    /**
     * Replaced by each open call; pixel and drag always act on the latest editor.
     */
    private Activity editor;

    @Before
    public void setUp() throws Exception {
        // mLib is set up with the application before any editor is built in the tests.
        mLib.init(RuntimeEnvironment.getApplication());
        tasks = TestSupport.tasks();
        // Helper statics carry state between screens and between tests, so every test starts from
        // the same two photo paths and template 0 instead of whatever the previous test left.
        Helper.FirstImageUrl = TestSupport.photo("first", RED, 200, 100);
        Helper.SecondImageUrl = TestSupport.photo("second", BLUE, 200, 100);
        Helper.NoOfSelectdImage = 0;
    }

    @Test
    public void oneGridEditorShowsDragsSwitchesAndSaves() throws Exception {
        // the mask's cell is a centred square, 22px in from each edge
        editorShowsDragsSwitchesAndSaves(FrameActivity_1Grid.class, new int[][]{{160, 160, RED}}, 8);
    }

    @Test
    public void twoGridEditorShowsDragsSwitchesAndSaves() throws Exception {
        // left and right cells with a gap around x 160
        editorShowsDragsSwitchesAndSaves(FrameActivity_2Grid.class, new int[][]{{80, 160, RED}, {240, 160, BLUE}}, 160);
    }

    /**
     * cells holds {x, y, colour} for each cell in frame coordinates. gapX is an x on row 160 that
     * no mask covers, so a drag there must change nothing.
     */
    private void editorShowsDragsSwitchesAndSaves(Class<? extends Activity> type, int[][] cells, int gapX) throws Exception {
        open(type);
        assertCells(cells, 0);
        drag(gapX, 160, 0, 100);  // transparent in every mask: nothing moves
        assertCells(cells, 0);
        // Each cell is dragged 100px down in turn. Its colour must then appear at y 240 and be
        // gone from y 160, which shows the photo moved inside its mask rather than being redrawn
        // in place.
        for (int i = 0; i < cells.length; i++) {
            drag(cells[i][0], cells[i][1], 0, 100);
            assertEquals(cells[i][2], pixel(cells[i][0], 240));
            assertNotEquals(cells[i][2], pixel(cells[i][0], 160));
            assertCells(cells, i + 1);  // the other cells' photos stay
        }

        // frame strip: scroll to its end and tap the last template, whose cells lie further in
        assertEquals(cells[0][2], pixel(30, 240));  // inside the first template's cell
        // The first move of 100px starts the drag, and the move to x -3000 carries the strip far
        // past its end. After settling, the last template sits at the strip's right edge.
        View strip = editor.findViewById(R.id.Oneframehorizontal);
        touch(strip, MotionEvent.ACTION_DOWN, 300, 45);
        touch(strip, MotionEvent.ACTION_MOVE, 200, 45);
        touch(strip, MotionEvent.ACTION_MOVE, -3000, 45);
        touch(strip, MotionEvent.ACTION_UP, -3000, 45);
        TestSupport.settle(tasks);
        // A down and up at the same point with no move is a tap on whatever item lies at x 310,
        // near the right edge of the 320px screen.
        touch(strip, MotionEvent.ACTION_DOWN, 310, 45);
        touch(strip, MotionEvent.ACTION_UP, 310, 45);
        TestSupport.settle(tasks);
        // The tapped template's position ends up in Helper.NoOfSelectdImage, so count - 1 proves
        // the tap hit the final item.
        assertEquals(((HorizontalListView) strip).getAdapter().getCount() - 1, Helper.NoOfSelectdImage);
        assertCells(cells, 0);  // photos reloaded at the centre of the new cells
        assertEquals(0, Color.alpha(pixel(30, 160)));  // outside the narrower cells now

        // After settling, Helper.FinalImagePath names the written PNG. It must sit in the
        // "Creative Collage Editor" folder under external storage.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.Done));
        TestSupport.settle(tasks);
        File saved = new File(Helper.FinalImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Creative Collage Editor"), saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // Building shareImageActivity from the very intent Done started checks that the share
        // screen shows the saved picture, with each cell's colour at the same pixels as in the
        // PNG.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(shareImageActivity.class.getName(), next.getComponent().getClassName());
        Activity share = Robolectric.buildActivity(shareImageActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.shareImage)).getDrawable()).getBitmap();
        for (int[] cell : cells) {
            assertEquals(cell[2], png.getPixel(cell[0], cell[1]));
            assertEquals(cell[2], shown.getPixel(cell[0], cell[1]));
        }
        // The share button's started intent wraps the real ACTION_SEND intent in EXTRA_INTENT, as
        // a chooser does, and that intent carries the saved file's Uri.
        share.findViewById(R.id.shareButton).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        assertEquals(Uri.fromFile(saved), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void failedSaveSaysSoAndStaysInTheEditor() throws Exception {
        // a file where the output folder goes, so no PNG can be written
        new File(Environment.getExternalStorageDirectory(), Helper.app_name).createNewFile();
        // setUp fills only two photo paths, so the three-photo editor is given the first photo as
        // its third as well.
        Helper.ThreeImageUrl = Helper.FirstImageUrl;
        for (Class<? extends Activity> type : Arrays.asList(FrameActivity_1Grid.class, FrameActivity_2Grid.class,
                FrameActivity_3Grid.class)) {
            // Cleared before each editor, so a null afterwards proves this editor's failed save
            // stored no path.
            Helper.FinalImagePath = null;
            open(type);
            editor.onOptionsItemSelected(new RoboMenuItem(R.id.Done));
            TestSupport.settle(tasks);
            assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
            assertNull(Helper.FinalImagePath);
            assertNull(shadowOf(editor).getNextStartedActivity());
            assertFalse(editor.isFinishing());
        }
    }

    @Test
    public void twoFingersZoomAndTurnThePhotoWithThem() throws Exception {
        open(FrameActivity_1Grid.class);
        View frame = editor.findViewById(R.id.mainframelayout);
        // fingers 120px apart around the centre turn 30 degrees clockwise and spread to 180px
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The first finger goes down alone. Then the second joins with its pointer index 1 packed
        // into the action bits, and three moves turn and spread the pair step by step.
        frame.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 1, 0));
        frame.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | second, 2, 0));
        for (int step = 1; step <= 3; step++) {
            frame.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 2, step));
        }
        // The fingers lift in reverse order at step 3, so the gesture ends 30 degrees turned and
        // 180px apart (2 * (60 + 30)).
        frame.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | second, 2, 3));
        frame.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, 1, 3));
        // the 480x240 photo turned 30 degrees clockwise covers these; unzoomed or turned either
        // other way it would not
        assertEquals(RED, pixel(120, 35));
        assertEquals(RED, pixel(200, 285));
    }

    /**
     * setup runs create, start, resume and the first layout. Settling afterwards means the photos
     * are loaded before any pixel is read.
     */
    private void open(Class<? extends Activity> type) {
        editor = Robolectric.buildActivity(type).setup().get();
        TestSupport.settle(tasks);
    }

    /**
     * Starts at index from, so cells that were already dragged are left out.
     */
    private void assertCells(int[][] cells, int from) {
        for (int i = from; i < cells.length; i++) {
            assertEquals(cells[i][2], pixel(cells[i][0], cells[i][1]));
        }
    }

    /**
     * Draws the whole frame into a fresh ARGB bitmap on every call, so each read reflects the
     * current state. x and y are frame coordinates.
     */
    private int pixel(int x, int y) {
        View frame = editor.findViewById(R.id.mainframelayout);
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /**
     * Two moves, first halfway (dy / 2 = 50 for 100) and then to the end, give the view a move
     * event in between before the up.
     */
    private void drag(int x, int y, int dx, int dy) {
        View frame = editor.findViewById(R.id.mainframelayout);
        touch(frame, MotionEvent.ACTION_DOWN, x, y);
        touch(frame, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(frame, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(frame, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * A single-pointer event with down and event time 0. It is recycled after dispatch because
     * obtain takes events from a pool.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The gesture's fingers at a step: 120px apart about the centre, each step 10 degrees and 20px more. */
    private static MotionEvent fingers(int action, int count, int step) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        // At step 3 the angle is 30 degrees and r is 90, so the fingers sit near (82.1, 115) and
        // (237.9, 205). They are 180px apart on a line turned 30 degrees clockwise on screen,
        // where y grows downward.
        double angle = Math.toRadians(10 * step), r = 60 + 10 * step;
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = (float) (160 + (i == 0 ? -r : r) * Math.cos(angle));
            coords[i].y = (float) (160 + (i == 0 ? -r : r) * Math.sin(angle));
        }
        // count pointers with x and y precision 1. Meta state, buttons, device, edge flags, source
        // and flags are all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}

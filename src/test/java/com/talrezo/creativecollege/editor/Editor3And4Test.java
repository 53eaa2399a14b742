/*
 * Runs the three- and four-photo editors end to end with one shared scenario. Solid-colour 200x150
 * photos go into Helper, the editor is opened, and each cell's colour is checked at the centre of
 * its mask's opaque area. The scenario then switches to the second template from the strip, adds a
 * text sticker through the text screen and saves with Done. FrameActivity_4Grid is handled through
 * the FrameActivity_3Grid type, whose maskLayoutIds gives each cell's mask view in cell order.
 */
package com.talrezo.creativecollege.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.talrezo.creativecollege.editor.sticker.mLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Editor3And4Test {
    /**
     * Photo colour by cell index. The centre of cell i must show COLORS[i].
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.MAGENTA};

    @Test
    public void threePhotoEditor() throws Exception {
        editor(FrameActivity_3Grid.class, 3, Helper.ThreeFrame);
    }

    @Test
    public void fourPhotoEditor() throws Exception {
        editor(FrameActivity_4Grid.class, 4, Helper.FourFrame);
    }

    private void editor(Class<? extends FrameActivity_3Grid> type, int cells, int[] frames) throws Exception {
        mLib.init(RuntimeEnvironment.getApplication());
        // There are always four slots, so for three cells Helper.FourImageUrl is set to null
        // rather than kept from an earlier test.
        String[] urls = new String[4];
        for (int i = 0; i < cells; i++) {
            urls[i] = TestSupport.photo("photo" + i, COLORS[i], 200, 150);
        }
        Helper.FirstImageUrl = urls[0];
        Helper.SecondImageUrl = urls[1];
        Helper.ThreeImageUrl = urls[2];
        Helper.FourImageUrl = urls[3];
        Helper.NoOfSelectdImage = 0;
        PausedExecutorService tasks = TestSupport.tasks();
        FrameActivity_3Grid editor = Robolectric.buildActivity(type).setup().get();
        TestSupport.settle(tasks);
        FrameLayout main = editor.findViewById(R.id.mainframelayout);
        // Mask views in cell order, looked up by the ids in the editor's maskLayoutIds.
        MaskFrameLayout[] masks = masks(editor, cells);
        assertPhotosInCells(draw(main), masks);

        // the frame strip shows this group's templates and a tap switches the masks
        HorizontalListView strip = editor.findViewById(R.id.Oneframehorizontal);
        assertEquals(frames.length, strip.getAdapter().getCount());
        assertEquals(frames[1], strip.getAdapter().getItem(1));
        // Copied so that the comparison keeps the old pixels even if the mask's bitmap is changed
        // in place. sameAs then proves the template change reached the masks.
        Bitmap before = masks[0].getMaskBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // A click on position 1 with id 1; no item view is needed.
        strip.performItemClick(null, 1, 1);
        TestSupport.settle(tasks);
        assertFalse(before.sameAs(masks[0].getMaskBitmap()));
        // Centres are taken again from the new mask bitmaps, so the photos must have followed the
        // new cells.
        assertPhotosInCells(draw(main), masks);

        // the text screen's Done adds its text as a sticker here
        FrameLayout stickers = editor.findViewById(R.id.sticker_layout);
        int count = stickers.getChildCount();
        editor.findViewById(R.id.BtnTxt).performClick();
        // Helper.Acivity records which editor opened the text screen, here equal to the cell
        // count.
        assertEquals(cells, Helper.Acivity);
        Intent textIntent = shadowOf(editor).getNextStartedActivity();
        TextOnImageActivity text = Robolectric.buildActivity(TextOnImageActivity.class, textIntent).setup().get();
        ((EditText) text.findViewById(R.id.txtContent)).setText("Hi");
        View preview = text.findViewById(R.id.txtPreview);
        // Measured and laid out by hand so the preview has a non-zero size when the text screen's
        // Done runs.
        preview.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        preview.layout(0, 0, preview.getMeasuredWidth(), preview.getMeasuredHeight());
        text.onOptionsItemSelected(new RoboMenuItem(R.id.Done));
        // The text screen's Done adds exactly one child to this editor's sticker layout.
        assertEquals(count + 1, stickers.getChildCount());

        // Done saves the picture and opens the share screen
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.Done));
        TestSupport.settle(tasks);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(shareImageActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(Helper.FinalImagePath);
        assertEquals(Helper.app_name, new File(Helper.FinalImagePath).getParentFile().getName());
        // The saved picture is as wide as the main frame. Cell 0's colour is checked at the same
        // point used on screen.
        assertEquals(main.getWidth(), saved.getWidth());
        assertEquals(COLORS[0], saved.getPixel(centre(masks[0])[0], centre(masks[0])[1]));
    }

    private static MaskFrameLayout[] masks(FrameActivity_3Grid editor, int cells) {
        MaskFrameLayout[] masks = new MaskFrameLayout[cells];
        for (int i = 0; i < cells; i++) {
            masks[i] = editor.findViewById(editor.maskLayoutIds[i]);
        }
        return masks;
    }

    /**
     * Draws the view at its laid-out size into a new ARGB bitmap.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixel at the centre of each cell's opaque mask area has that cell's photo colour. */
    private static void assertPhotosInCells(Bitmap shot, MaskFrameLayout[] masks) {
        for (int i = 0; i < masks.length; i++) {
            int[] c = centre(masks[i]);
            assertEquals("cell " + i, COLORS[i], shot.getPixel(c[0], c[1]));
        }
    }

    /**
     * Finds the bounding box of all pixels with any alpha in the mask bitmap and returns its
     * integer midpoint, in the mask bitmap's own pixels. For a mask with no such pixel, left stays
     * at width and right at 0, giving (width / 2, height / 2).
     */
    private static int[] centre(MaskFrameLayout mask) {
        Bitmap m = mask.getMaskBitmap();
        int left = m.getWidth(), top = m.getHeight(), right = 0, bottom = 0;
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                if (Color.alpha(m.getPixel(x, y)) > 0) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return new int[]{(left + right) / 2, (top + bottom) / 2};
    }
}

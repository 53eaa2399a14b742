/*
 * Robolectric tests of the text editor screen: they type into it, move its sliders and tap its
 * panel grids, then check the LetterSpacingTextView preview's text, size, shadow, typeface, colour
 * and shader. The last test starts the screen from a real editor's intent to check that Done adds
 * a sticker to that editor and that back returns to it. Each step idles the main looper so posted
 * UI work runs before the asserts.
 */
package com.talrezo.creativecollege.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.talrezo.creativecollege.editor.sticker.mLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextOnImageTest {

    /**
     * Reassigned by every open call, so after a reopen both fields point at the new activity and
     * its preview.
     */
    private TextOnImageActivity text;
    private LetterSpacingTextView preview;

    private void open(Intent intent) {
        text = Robolectric.buildActivity(TextOnImageActivity.class, intent).setup().get();
        preview = text.findViewById(R.id.txtPreview);
    }

    private void type(String s) {
        ((EditText) text.findViewById(R.id.txtContent)).setText(s);
        // Text changes may post work to the main looper; idling runs it before the test reads the
        // preview.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void seek(int id, int progress) {
        ((SeekBar) text.findViewById(id)).setProgress(progress);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows a panel by its tab button, then taps a tile of its grid. */
    private void tap(int tab, int grid, int position) {
        text.findViewById(tab).performClick();
        // Idle first so the tab's panel is showing before its grid gets the item click.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((GridView) text.findViewById(grid)).performItemClick(position);
    }

    @Test
    public void typingFormatFontColourAndShaderChangeThePreview() {
        open(null);
        type("Ab");
        assertEquals("Ab", preview.getText().toString());
        Spanned shown = (Spanned) preview.getLayout().getText();
        // Only the layout's text is changed: it comes out lower case with a no-break space between
        // letters, while getText keeps what was typed.
        assertEquals("a\u00A0b", shown.toString());

        seek(R.id.seekbar1, 9);
        shown = (Spanned) preview.getLayout().getText();
        assertEquals(1f, shown.getSpans(0, 3, ScaleXSpan.class)[0].getScaleX(), 0.001f);
        seek(R.id.sb_size, 40);
        // Progress 40 is expected to give 50 sp, turned into pixels with this display's metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                text.getResources().getDisplayMetrics()), preview.getTextSize(), 0.01f);

        // Offsets set first must survive a later blur change.
        seek(R.id.shadowx, 7);
        seek(R.id.shadowy, 5);
        seek(R.id.shadowblur, 3);
        assertEquals(3f, preview.getShadowRadius(), 0f);
        assertEquals(7f, preview.getShadowDx(), 0f);
        assertEquals(5f, preview.getShadowDy(), 0f);

        Typeface before = preview.getTypeface();
        tap(R.id.btnFonts, R.id.lstFonts1, 2);
        assertNotEquals(before, preview.getTypeface());

        tap(R.id.btnColor, R.id.gridview_color, 0);
        assertEquals(Color.parseColor("#0084FF"), preview.getCurrentTextColor());

        text.findViewById(R.id.metal).performClick();
        tap(R.id.btnShader, R.id.gridview_shader, 1);
        assertNotNull(preview.getPaint().getShader());

        // The last colour tile opens the custom dialog; its OK sets the picked colour (red, the
        // dialog's start) and drops the shader, so the colour shows.
        tap(R.id.btnColor, R.id.gridview_color, 8);
        // The dialog that tile 8 opened, since no other alert dialog has been shown since then.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the button click posted, so the colour and shader are final before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, preview.getCurrentTextColor());
        assertNull(preview.getPaint().getShader());
    }

    @Test
    public void textFromTheLayoutIsSpacedOnce() {
        // Text comes from the attribute set, not setText, so the spacing must also apply to text
        // given at construction.
        LetterSpacingTextView view = new LetterSpacingTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Ab").build());
        // Both measure specs are 0, that is UNSPECIFIED, which makes the view build a layout so
        // getLayout is not null.
        view.measure(0, 0);
        assertEquals("Ab", view.getText().toString());
        // One no-break space between the two letters shows the spacing was applied once, not
        // twice.
        assertEquals("a\u00A0b", view.getLayout().getText().toString());
    }

    @Test
    public void doneAddsTextAsStickerToTheOpeningEditorAndBackReturnsToIt() throws Exception {
        // The editor loads this 60 by 60 blue photo as its first image; the helper and the sticker
        // library are set up before the editor is built.
        Helper.FirstImageUrl = TestSupport.photo("text", Color.BLUE, 60, 60);
        Helper.NoOfSelectdImage = 0;
        mLib.init(RuntimeEnvironment.getApplication());
        // Must come before the editor is built, so its AsyncTasks queue here and settle can run
        // them to the end.
        PausedExecutorService tasks = TestSupport.tasks();
        FrameActivity_1Grid editor = Robolectric.buildActivity(FrameActivity_1Grid.class).setup().get();
        TestSupport.settle(tasks);
        ViewGroup stickers = editor.findViewById(R.id.sticker_layout);
        // Counted before any text is added, so the checks below are relative to the stickers
        // already there.
        int count = stickers.getChildCount();
        editor.findViewById(R.id.BtnTxt).performClick();
        // The same intent starts all three runs below, just as the editor would start the text
        // screen.
        Intent started = shadowOf(editor).getNextStartedActivity();

        open(started);
        type("Hi");
        text.onOptionsItemSelected(new RoboMenuItem(R.id.Done));
        // stickers belongs to the editor built above, so the new child proves the text went to the
        // opening editor.
        assertEquals(count + 1, stickers.getChildCount());
        assertTrue(text.isFinishing());

        open(started);
        type("   ");
        text.onOptionsItemSelected(new RoboMenuItem(R.id.Done));
        // Whitespace only adds no sticker, so the count stays at the one added before.
        assertEquals(count + 1, stickers.getChildCount());

        open(started);
        // Back is expected to start the editor class again rather than just finish.
        text.onBackPressed();
        assertEquals(FrameActivity_1Grid.class.getName(),
                shadowOf(text).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks the photo picker, PhotoSelectActivity, against a fake media provider registered under the
 * "media" authority. Its rows, set in setUp, are a png in the Camera bucket plus a jpeg and a gif
 * in Download. The tests tap grid cells, press Done, use the directory spinner and the pick
 * strip's delete button. They then check toasts, the pick strip, per-photo badges, the started
 * intent and the photo paths written to Helper. The number of photos to pick is set through
 * Helper.PositionOfImageInGrid or ImagePickerIntent.setPhotoCount.
 */
package com.talrezo.creativecollege.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talrezo.creativecollege.editor.entity.Photo;
import com.talrezo.creativecollege.editor.utils.ImagePickerIntent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectTest {

    /** The device's images: id, path, bucket id, bucket name, mime type. */
    static Object[][] rows;

    /** Stands in for the media provider; honours the mime types given as selection args. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // RowBuilder.add by column name fills only columns present in the projection, so the
            // activity may ask for any subset of these four.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                // The selection string is never parsed. A row is kept only when its mime type is
                // among the selection args, so the gif shows up only when the activity asks for
                // image/gif.
                if (Arrays.asList(args).contains(row[4])) {
                    cursor.newRow().add(Media._ID, row[0]).add(Media.DATA, row[1])
                            .add(Media.BUCKET_ID, row[2]).add(Media.BUCKET_DISPLAY_NAME, row[3]);
                }
            }
            return cursor;
        }

        /**
         * The remaining operations return null or 0; only query serves data.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Paths of the three generated 40x30 photos, which also fill the provider's DATA column.
     */
    String red, blue, gif;

    @Before
    public void setUp() throws Exception {
        red = TestSupport.photo("red", Color.RED, 40, 30);
        blue = TestSupport.photo("blue", Color.BLUE, 40, 30);
        gif = TestSupport.photo("anim", Color.GREEN, 40, 30);
        rows = new Object[][]{{1, red, "b1", "Camera", "image/png"}, {2, blue, "b2", "Download", "image/jpeg"},
                {3, gif, "b2", "Download", "image/gif"}};
        // MediaStore image Uris use the "media" authority, so the picker's queries reach this
        // fake.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private PhotoSelectActivity open(Intent intent) {
        return Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
    }

    /**
     * Clicks with the position as id and no item view.
     */
    private static void tap(GridView grid, int position) {
        grid.performItemClick(null, position, position);
    }

    /**
     * The cell view is built fresh from the adapter, and the badge text is returned only when it
     * is visible, otherwise "".
     */
    private static String countShown(GridView grid, int position) {
        TextView count = grid.getAdapter().getView(position, null, grid).findViewById(R.id.count);
        return count.getVisibility() == TextView.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void twoPicksThenDoneOpenTheTwoPhotoEditor() {
        // "stale" must be cleared by Done, since only two photos are wanted.
        Helper.PositionOfImageInGrid = 2;
        Helper.ThreeImageUrl = "stale";
        PhotoSelectActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), PhotoSelectActivity.class));
        GridView grid = activity.findViewById(R.id.photos);
        // Position 0 is red and 1 is blue, in provider order. Blue then red fill the limit of two,
        // so the third tap adds nothing and the toast names the limit.
        tap(grid, 1);
        tap(grid, 0);
        tap(grid, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("2"));
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.picks)).getChildCount());

        // Helper's paths follow pick order, and the slot beyond the count is cleared.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.Done));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameActivity_2Grid.class.getName(), next.getComponent().getClassName());
        assertEquals(blue, Helper.FirstImageUrl);
        assertEquals(red, Helper.SecondImageUrl);
        assertNull(Helper.ThreeImageUrl);
    }

    @Test
    public void doneWithTooFewPicksStaysAndSaysHowMany() {
        // Three photos are wanted and one is picked. Done starts nothing, keeps the picker open
        // and toasts the needed count.
        Helper.PositionOfImageInGrid = 3;
        PhotoSelectActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), PhotoSelectActivity.class));
        tap(activity.findViewById(R.id.photos), 0);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.Done));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("3"));
    }

    @Test
    public void gifsOnlyWithShowGifAndDirectoriesAfterAll() {
        // Without setShowGif only image/png and image/jpeg are requested, so the gif row is
        // filtered out.
        ImagePickerIntent intent = new ImagePickerIntent(RuntimeEnvironment.getApplication());
        intent.setPhotoCount(4);
        PhotoSelectActivity activity = open(intent);
        assertEquals(2, ((GridView) activity.findViewById(R.id.photos)).getAdapter().getCount());

        // With gifs the same intent lists all three rows. The spinner starts with "All" followed
        // by each bucket name once.
        intent.setShowGif(true);
        activity = open(intent);
        GridView grid = activity.findViewById(R.id.photos);
        assertEquals(3, grid.getAdapter().getCount());
        Spinner spinner = activity.findViewById(R.id.directories);
        assertEquals(Arrays.asList("All", "Camera", "Download"), Arrays.asList(spinner.getItemAtPosition(0),
                spinner.getItemAtPosition(1), spinner.getItemAtPosition(2)));
        spinner.setSelection(2);
        // Idling the main looper lets the spinner's selection callback run before the grid is
        // checked.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
        // Download holds blue and the gif, and blue comes first in provider order.
        assertEquals(blue, ((Photo) grid.getAdapter().getItem(0)).path);
    }

    @Test
    public void deleteRemovesThePick() {
        ImagePickerIntent intent = new ImagePickerIntent(RuntimeEnvironment.getApplication());
        intent.setPhotoCount(3);
        PhotoSelectActivity activity = open(intent);
        GridView grid = activity.findViewById(R.id.photos);
        // Red is tapped twice, so its badge reads 2 and there are three picks. Deleting pick 1
        // (blue) leaves two, hides blue's badge and keeps red's at 2.
        tap(grid, 0);
        tap(grid, 1);
        tap(grid, 0);
        assertEquals("2", countShown(grid, 0));
        LinearLayout picks = activity.findViewById(R.id.picks);
        picks.getChildAt(1).findViewById(R.id.delete).performClick();
        assertEquals(2, picks.getChildCount());
        assertEquals("", countShown(grid, 1));
        assertEquals("2", countShown(grid, 0));
    }
}

/*
 * Checks the template grid screen, mGridActivity: where the sectioned adapter puts its headers,
 * how a tap on a template leads to the photo picker, the options menu, and the ad banner hiding
 * when offline. Each test builds a fresh activity. Tap results are read from the Helper statics
 * and from the next started intent.
 */
package com.talrezo.creativecollege.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talrezo.creativecollege.editor.astickyheader.SimpleSectionedGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridTest {

    @Test
    public void headersStandAtSectionStartsAndTapOpensPicker() {
        mGridActivity grid = Robolectric.buildActivity(mGridActivity.class).setup().get();
        GridView view = grid.findViewById(R.id.grid);
        ListAdapter adapter = view.getAdapter();
        assertEquals(3, view.getNumColumns());
        assertFalse(adapter.areAllItemsEnabled());

        // The template id each section starts with. The first item after section k's header row
        // must have id starts[k].
        long[] starts = {0, 22, 37, 45};
        List<String> titles = new ArrayList<>();
        int at40 = -1;
        for (int p = 0; p < adapter.getCount(); p++) {
            if (adapter.getItem(p) instanceof SimpleSectionedGridAdapter.Section) {
                // A header fills a whole row of three. It begins in column 0 and, together with
                // its two filler cells, is disabled, so the section's first template is at p + 3.
                assertEquals(0, p % 3);
                assertFalse(adapter.isEnabled(p) || adapter.isEnabled(p + 1) || adapter.isEnabled(p + 2));
                assertEquals(starts[titles.size()], adapter.getItemId(p + 3));
                titles.add(((TextView) adapter.getView(p, null, view).findViewById(R.id.header)).getText().toString());
            }
            // Template id 40 falls in the third section, which runs from id 37 up to 44.
            if (adapter.isEnabled(p) && adapter.getItemId(p) == 40)
                at40 = p;
        }
        assertEquals(Arrays.asList("1", "2", "3", "4"), titles);

        // Both statics are zeroed so that the 3s checked below can only come from this tap.
        Helper.PositionOfImageInGrid = Helper.NoOfSelectdImage = 0;
        // Template 40 lies in the section titled "3". Tapping it sets both Helper fields to 3,
        // starts the picker with MAX_COUNT 3, and finishes the grid.
        view.performItemClick(null, at40, adapter.getItemId(at40));
        assertEquals(3, Helper.PositionOfImageInGrid);
        assertEquals(3, Helper.NoOfSelectdImage);
        Intent picker = shadowOf(grid).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(3, picker.getIntExtra("MAX_COUNT", 0));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void menuSharesRatesAndGoesUp() {
        mGridActivity grid = Robolectric.buildActivity(mGridActivity.class).setup().get();
        assertEquals(View.VISIBLE, grid.findViewById(R.id.adView).getVisibility());

        grid.onOptionsItemSelected(new RoboMenuItem(R.id.shareapp));
        Intent share = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(Helper.share_string + Helper.package_name, share.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities on, Robolectric fails startActivity for any intent no activity
        // resolves. The rate-us market intent therefore ends in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.onOptionsItemSelected(new RoboMenuItem(R.id.rateus));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        grid.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Main2Activity.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineHidesTheBanner() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network before the activity is built means it is created while the
        // device looks offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        mGridActivity grid = Robolectric.buildActivity(mGridActivity.class).setup().get();
        assertEquals(View.GONE, grid.findViewById(R.id.adView).getVisibility());
    }
}

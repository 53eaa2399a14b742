/*
 * Shows a sectioned grid of 52 collage layout thumbnails split into four groups, adds a banner ad
 * when a network is available, and offers share, more-apps and rate menu items. A tap turns the
 * tapped item's id into a group number from 1 to 4 and an index inside that group, stores both in
 * static Helper fields, and starts the image picker asking for that many photos before finishing
 * this screen. The thumbnail order in mImageIds, the section starts in mHeaderPositions and the
 * bounds in the click handler all describe the same four groups and must be changed together.
 */
package com.talrezo.creativecollege.editor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talrezo.creativecollege.editor.astickyheader.SimpleSectionedGridAdapter;
import com.talrezo.creativecollege.editor.utils.ImagePickerIntent;

import java.util.ArrayList;

public class mGridActivity extends CacheActivity {
    RelativeLayout layout;
    AdRequest adRequest;

    /**
     * Caches child lookups per row view in a SparseArray kept in the view's tag, keyed by view id;
     * the first call on a view creates the array, and later calls return the cached child without
     * searching the hierarchy again. The tag of a view passed here must hold nothing else, or the
     * cast fails.
     */
    public static class ViewHolder {
        public static <T extends View> View get(View view, int id) {
            SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<View>();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return childView;
        }
    }

    /**
     * Supplies the flat, header-free list of thumbnails that SimpleSectionedGridAdapter wraps;
     * each position is an index into mImageIds.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ImageAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mImageIds.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The click handler treats this id as an index into mImageIds, so it must stay equal
            // to the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered and inflates grid_item only otherwise.
            if (convertView == null)
                convertView = mInflater.inflate(R.layout.grid_item, parent, false);

            // Hands the resource id and the image view to loadBitmap, inherited from
            // CacheActivity.
            loadBitmap(mImageIds[position], (ImageView) ViewHolder.get(convertView, R.id.image));
            return convertView;
        }
    }

    private GridView mgrid;
    private ImageAdapter mAdapter;
    /**
     * Parallel to mHeaderPositions: header i gets name i.
     */
    private String[] mHeaderNames = new String[] {"1", "2", "3", "4"};
    /**
     * Start index of each section in mImageIds: 0 for the 22 collage_one layouts, 22 for the 15
     * collage_two ones, 37 for the 8 collage_three ones and 45 for the 7 collage_four ones.
     */
    private Integer[] mHeaderPositions = new Integer[] {0, 22, 37, 45};
    /**
     * 52 thumbnails in section order; the group an entry falls in decides how many photos the
     * picker asks for.
     */
    private Integer[] mImageIds = {
            R.mipmap.collage_one1,
            R.mipmap.collage_one2,
            R.mipmap.collage_one3,
            R.mipmap.collage_one4,
            R.mipmap.collage_one5,
            R.mipmap.collage_one6,
            R.mipmap.collage_one7,
            R.mipmap.collage_one8,
            R.mipmap.collage_one9,
            R.mipmap.collage_one10,
            R.mipmap.collage_one11,
            R.mipmap.collage_one12,
            R.mipmap.collage_one13,
            R.mipmap.collage_one14,
            R.mipmap.collage_one15,
            R.mipmap.collage_one16,
            R.mipmap.collage_one17,
            R.mipmap.collage_one18,
            R.mipmap.collage_one19,
            R.mipmap.collage_one20,
            R.mipmap.collage_one21,
            R.mipmap.collage_one22,
            R.mipmap.collage_two1,
            R.mipmap.collage_two2,
            R.mipmap.collage_two3,
            R.mipmap.collage_two4,
            R.mipmap.collage_two5,
            R.mipmap.collage_two6,
            R.mipmap.collage_two7,
            R.mipmap.collage_two8,
            R.mipmap.collage_two9,
            R.mipmap.collage_two10,
            R.mipmap.collage_two11,
            R.mipmap.collage_two12,
            R.mipmap.collage_two13,
            R.mipmap.collage_two14,
            R.mipmap.collage_two15,
            R.mipmap.collage_three1,
            R.mipmap.collage_three2,
            R.mipmap.collage_three3,
            R.mipmap.collage_three4,
            R.mipmap.collage_three5,
            R.mipmap.collage_three6,
            R.mipmap.collage_three7,
            R.mipmap.collage_three8,
            R.mipmap.collage_four1,
            R.mipmap.collage_four2,
            R.mipmap.collage_four3,
            R.mipmap.collage_four4,
            R.mipmap.collage_four5,
            R.mipmap.collage_four6,
            R.mipmap.collage_four7,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridactivity);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView)mToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(Helper.txtface);
        mToolbar.setTitle(R.string.app_name);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // Elevation is applied only on Lollipop and later, where the action bar supports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            actionBar.setElevation(25);

        // If findViewById or the request builder throws, layout or adRequest stays null; a null
        // layout then throws in the next block, which is caught, so bind still runs.
        try {
            layout = (RelativeLayout) findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The banner container is shown and filled only when a network is connected or
            // connecting; otherwise it is removed from layout with GONE.
            if (isOnline()) {
                layout.setVisibility(View.VISIBLE);

                try {
                    // A smart banner adapts to the screen width; any failure to build or load the
                    // ad is ignored and leaves the empty container visible.
                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(Helper.BannerAd);
                    layout.addView(adView);
                    adView.loadAd(adRequest);
                }
                catch (Exception ignored) {}
            }
            else {
                layout.setVisibility(View.GONE);
            }
        }
        catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        catch (NoSuchMethodError nsme) {
            nsme.printStackTrace();
        }
        // Grid setup runs last, after the ad attempt, whatever that attempt did.
        bind();
    }

    /**
     * Wraps the flat ImageAdapter in SimpleSectionedGridAdapter with one header per entry of
     * mHeaderPositions, then installs the click handler that maps a tapped id to a group and an
     * index.
     */
    private void bind() {
        mgrid = (GridView) findViewById(R.id.grid);
        mAdapter = new ImageAdapter(this);

        // sections is a field that starts empty, so this loop must run once per activity; calling
        // bind again would add the headers a second time.
        for (int i = 0; i < mHeaderPositions.length; i++) {
            sections.add(new SimpleSectionedGridAdapter.Section(mHeaderPositions[i], mHeaderNames[i]));
        }

        SimpleSectionedGridAdapter simpleSectionedGridAdapter = new SimpleSectionedGridAdapter(this, mAdapter, R.layout.grid_item_header, R.id.header_layout, R.id.header);
        simpleSectionedGridAdapter.setGridView(mgrid);
        simpleSectionedGridAdapter.setSections(sections.toArray(new SimpleSectionedGridAdapter.Section[0]));
        mgrid.setAdapter(simpleSectionedGridAdapter);

        mgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The bounds 22, 37, 45 and 52 repeat the section starts and the total count; each
                // branch sets the group and then the id minus the group's start, so id 30 gives
                // group 2 and index 8, and id 44 gives group 3 and index 7. An id of 52 or more
                // leaves both Helper fields as they were.
                if (id < 22) {
                    Helper.PositionOfImageInGrid = 1;
                    Helper.NoOfSelectdImage = ((int) id);
                }
                else if (id < 37) {
                    Helper.PositionOfImageInGrid = 2;
                    if ((int) id == 22)
                        Helper.NoOfSelectdImage = 0;
                    else if ((int) id == 23)
                        Helper.NoOfSelectdImage = 1;
                    else if ((int) id == 24)
                        Helper.NoOfSelectdImage = 2;
                    else if ((int) id == 25)
                        Helper.NoOfSelectdImage = 3;
                    else if ((int) id == 26)
                        Helper.NoOfSelectdImage = 4;
                    else if ((int) id == 27)
                        Helper.NoOfSelectdImage = 5;
                    else if ((int) id == 28)
                        Helper.NoOfSelectdImage = 6;
                    else if ((int) id == 29)
                        Helper.NoOfSelectdImage = 7;
                    else if ((int) id == 30)
                        Helper.NoOfSelectdImage = 8;
                    else if ((int) id == 31)
                        Helper.NoOfSelectdImage = 9;
                    else if ((int) id == 32)
                        Helper.NoOfSelectdImage = 10;
                    else if ((int) id == 33)
                        Helper.NoOfSelectdImage = 11;
                    else if ((int) id == 34)
                        Helper.NoOfSelectdImage = 12;
                    else if ((int) id == 35)
                        Helper.NoOfSelectdImage = 13;
                    else if ((int) id == 36)
                        Helper.NoOfSelectdImage = 14;
                }
                else if (id < 45) {
                    Helper.PositionOfImageInGrid = 3;
                    // Same pattern with start 37: ids 37 to 44 become 0 to 7.
                    if ((int) id == 37)
                        Helper.NoOfSelectdImage = 0;
                    else if ((int) id == 38)
                        Helper.NoOfSelectdImage = 1;
                    else if ((int) id == 39)
                        Helper.NoOfSelectdImage = 2;
                    else if ((int) id == 40)
                        Helper.NoOfSelectdImage = 3;
                    else if ((int) id == 41)
                        Helper.NoOfSelectdImage = 4;
                    else if ((int) id == 42)
                        Helper.NoOfSelectdImage = 5;
                    else if ((int) id == 43)
                        Helper.NoOfSelectdImage = 6;
                    else if ((int) id == 44)
                        Helper.NoOfSelectdImage = 7;
                }
                else if (id < 52) {
                    Helper.PositionOfImageInGrid = 4;
                    // Start 45: ids 45 to 51 become 0 to 6.
                    if ((int) id == 45)
                        Helper.NoOfSelectdImage = 0;
                    else if ((int) id == 46)
                        Helper.NoOfSelectdImage = 1;
                    else if ((int) id == 47)
                        Helper.NoOfSelectdImage = 2;
                    else if ((int) id == 48)
                        Helper.NoOfSelectdImage = 3;
                    else if ((int) id == 49)
                        Helper.NoOfSelectdImage = 4;
                    else if ((int) id == 50)
                        Helper.NoOfSelectdImage = 5;
                    else if ((int) id == 51)
                        Helper.NoOfSelectdImage = 6;
                }
                // This screen finishes after starting the photo picker. The choice reaches the
                // next screen through the static Helper fields set above and, as the photo count,
                // through the picker intent's extras.
                ImagePickerIntent i = new ImagePickerIntent(mGridActivity.this);
                // The group number sets both the photo count and the minimum photo count, so a
                // layout from the third group asks the picker for 3 photos.
                i.setPhotoCount(Helper.PositionOfImageInGrid);
                i.setMinPhotoCount(Helper.PositionOfImageInGrid);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // finish() removes this grid from the back stack, so backing out of the picker
                // does not return here.
                finish();
            }
        });
    }

    /**
     * Section list filled by bind and copied into an array for the sectioned adapter.
     */
    private ArrayList<SimpleSectionedGridAdapter.Section> sections = new ArrayList<SimpleSectionedGridAdapter.Section>();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true only for the home item; every other item also goes to the superclass, whose
        // result is returned.
        boolean b = true;
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up navigation returns to Main2Activity, clearing activities above it if it is
            // already in the task, and closes this screen.
            Intent i = new Intent(this, Main2Activity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
        else {
            if (item.getItemId() == R.id.shareapp) {
                // The share text is Helper.share_string followed directly by Helper.package_name,
                // with no separator added here.
                String shareBody = Helper.share_string + Helper.package_name;
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(sharingIntent);
            }
            else if (item.getItemId() == R.id.moreapp) {
                // Opening Helper.account_string needs an app that handles ACTION_VIEW for that
                // URI; if none exists a toast is shown instead of a crash.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Helper.account_string)));
                }
                catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
            else if (item.getItemId() == R.id.rateus) {
                try {
                    // Rate us parses Helper.package_name itself as the URI, the same value that is
                    // appended to the share text.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Helper.package_name)));
                }
                catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
            // Reached for share, more apps, rate us and any other item, after the item's own
            // action.
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    private InterstitialAd interstitial;

    /**
     * True when there is an active network that is connected or connecting; with no active
     * network, getActiveNetworkInfo returns null and the result is false. It reflects connection
     * state only, not whether the ad server is reachable.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}

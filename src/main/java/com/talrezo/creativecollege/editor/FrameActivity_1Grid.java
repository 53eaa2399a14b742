/*
 * Builds a single-photo collage editor. The chosen photo is decoded at screen width and corrected
 * for EXIF rotation. It is then shown in a view that one finger drags and two fingers scale and
 * rotate, clipped by one of 22 masks under a matching overlay. Horizontal lists choose frames,
 * borders, backgrounds and stickers. onCreate sizes a square canvas and starts LoadImageTask,
 * whose onPostExecute builds the SandboxView and installs the mask and overlay picked by
 * Helper.NoOfSelectdImage; picking another frame reruns that task. The Done menu item renders the
 * square to a PNG through Save, has it media-scanned and opens the share screen, with state passed
 * through static Helper fields and the static sticker layout.
 */
package com.talrezo.creativecollege.editor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talrezo.creativecollege.editor.sticker.emojiLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class FrameActivity_1Grid extends AppCompatActivity {

    private Display display;
    private Resources resources;
    private Context context;

    /**
     * Last touch position in SandboxView coordinates, written by onTouch and used at once to
     * sample the mask; shared by every SandboxView this editor creates.
     */
    private int touchX, touchY;
    /**
     * sandboxViewId is the id given to the current SandboxView in LoadImageTask.onPostExecute,
     * which onTouch compares against before the mask test; screenWidth, read once in onCreate, is
     * both the side of the square canvas and the size the photo is fitted to.
     */
    private int sandboxViewId, screenWidth;
    private String imageUrl;
    /**
     * The current SandboxView; setMaskAndBorder places it as the mask layout's only child, so it
     * must be built before that call.
     */
    private View sandboxView;

    private MaskFrameLayout maskLayout;
    private FrameLayout inflateLayout, mainFrameLayout, innerFrameLayout, mFrameImageView;
    private SquareImageView backgroundImageView;
    private Bitmap spareBitmap = null;
    private Bitmap reserveBitmap = null;
    private Bitmap mBackground = null;
    private Bitmap sourceBitmap = null;
    private Bitmap maskBitmap = null;
    private Bitmap creativeBitmap = null;
    private Bitmap previousMaskBitmap = null;
    private Bitmap previousCreativeBitmap = null;
    private Bitmap drawingCacheBitmap = null;
    private Bitmap previousDrawingCacheBitmap = null;
    /**
     * Masks indexed by Helper.NoOfSelectdImage, in step with creativeResIds; both hold 22 entries,
     * so the selected index must stay within 0 to 21 or the lookup in onPostExecute fails.
     */
    private int[] maskResIds = {
            R.mipmap.mask1grid_1,
            R.mipmap.mask1grid_2,
            R.mipmap.mask1grid_3,
            R.mipmap.mask1grid_4,
            R.mipmap.mask1grid_5,
            R.mipmap.mask1grid_6,
            R.mipmap.mask1grid_7,
            R.mipmap.mask1grid_8,
            R.mipmap.mask1grid_9,
            R.mipmap.mask1grid_10,
            R.mipmap.mask1grid_11,
            R.mipmap.mask1grid_12,
            R.mipmap.mask1grid_13,
            R.mipmap.mask1grid_14,
            R.mipmap.mask1grid_15,
            R.mipmap.mask1grid_16,
            R.mipmap.mask1grid_17,
            R.mipmap.mask1grid_18,
            R.mipmap.mask1grid_19,
            R.mipmap.mask1grid_20,
            R.mipmap.mask1grid_21,
            R.mipmap.mask1grid_22,

    };
    /**
     * Overlays set as the inner frame's background, one per mask at the same index; the last entry
     * pairs the twenty-second mask with the transparent resource.
     */
    private int[] creativeResIds = {
            R.mipmap.creative1grid_1,
            R.mipmap.creative1grid_2,
            R.mipmap.creative1grid_3,
            R.mipmap.creative1grid_4,
            R.mipmap.creative1grid_5,
            R.mipmap.creative1grid_6,
            R.mipmap.creative1grid_7,
            R.mipmap.creative1grid_8,
            R.mipmap.creative1grid_9,
            R.mipmap.creative1grid_10,
            R.mipmap.creative1grid_11,
            R.mipmap.creative1grid_12,
            R.mipmap.creative1grid_13,
            R.mipmap.creative1grid_14,
            R.mipmap.creative1grid_15,
            R.mipmap.creative1grid_16,
            R.mipmap.creative1grid_17,
            R.mipmap.creative1grid_18,
            R.mipmap.creative1grid_19,
            R.mipmap.creative1grid_20,
            R.mipmap.creative1grid_21,
            R.mipmap.transparent,


    };
    private InterstitialAd interstitial;
    AdRequest adRequest, adRequest1;
    /**
     * Target size written by computeScaledSize and then passed to decodeScaledBitmap; the fields
     * carry it between those two calls.
     */
    private int scaledWidth;
    private int scaledHeight;
    /**
     * EXIF rotation in degrees (0, 90, 180 or 270) of the photo being loaded; loadFittedBitmap
     * sets it before decodeScaledBitmap reads it, so that order must hold.
     */
    float rotation;
    ImageButton mbtnFrame, mBtnTxt, mBtnBorder, mBtnSticker, mBtnSave;
    Animation scaleAnimation;
    HorizontalListView mOneframehorizontal, mBackgroundHorizontal, mStickerCategoryHorizontal, mBodarHorizontal, mStickerHorizontal;
    RelativeLayout layout;
    /**
     * Static, which lets the static Bit method reach the live editor's sticker layout; initViews
     * sets it and onDestroy clears it.
     */
    static emojiLayout mstickerLayout;

    /**
     * Sets up the toolbar, sizes the canvas to the screen width, wires the views and starts the
     * first photo load; initViews must run before the canvas layout params are read, as it assigns
     * mainFrameLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creativecollageeditoractivity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView myTextView = toolbar.findViewById(R.id.toolbar_title);
        myTextView.setTypeface(Typeface.createFromAsset(getAssets(), Helper.FontStyle));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        ActionBar bar = getSupportActionBar();
        assert bar != null;
        bar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bar.setElevation(25.0f);
        }
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        context = this;
        resources = context.getResources();
        imageUrl = Helper.FirstImageUrl;
        display = getWindowManager().getDefaultDisplay();
        // Width in pixels; on a 1080-pixel-wide screen the canvas becomes 1080 by 1080 and the
        // photo is fitted so its longer side is 1080.
        screenWidth = display.getWidth();
        initViews();
        // Forces the main frame to a square of screenWidth on each side; saveFrameToFile later
        // captures exactly this square.
        RelativeLayout.LayoutParams mainFrameLayoutRelativeLayoutParams = (RelativeLayout.LayoutParams) mainFrameLayout.getLayoutParams();
        mainFrameLayoutRelativeLayoutParams.width = screenWidth;
        mainFrameLayoutRelativeLayoutParams.height = screenWidth;
        mainFrameLayout.setLayoutParams(mainFrameLayoutRelativeLayoutParams);
        // Starts LoadImageTask when a path was chosen; the task itself decodes the imageUrl field
        // set a few lines above.
        if (imageUrl != null) {
            loadImage();
        } else {
            Toast.makeText(getApplicationContext(), "Image format not supported" + imageUrl, Toast.LENGTH_SHORT).show();
        }

        Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.birthday13);
        LinearLayout.LayoutParams LinearParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearParam.width = (int) (bit.getWidth() * 0.8d);
        LinearParam.height = (int) (bit.getWidth() * 0.8d);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // Each toolbar button shows one of the five horizontal lists and hides the other four, so
        // only one panel is open at a time; this one opens the frame list.
        mbtnFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBodarHorizontal.setVisibility(View.GONE);
                mOneframehorizontal.setVisibility(View.VISIBLE);
                mBackgroundHorizontal.setVisibility(View.GONE);
                mStickerCategoryHorizontal.setVisibility(View.GONE);
                mStickerHorizontal.setVisibility(View.GONE);
            }
        });
        mBtnBorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBodarHorizontal.setVisibility(View.VISIBLE);
                mOneframehorizontal.setVisibility(View.GONE);
                mBackgroundHorizontal.setVisibility(View.GONE);
                mStickerCategoryHorizontal.setVisibility(View.GONE);
                mStickerHorizontal.setVisibility(View.GONE);
            }
        });
        mBtnSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBodarHorizontal.setVisibility(View.GONE);
                mOneframehorizontal.setVisibility(View.GONE);
                mBackgroundHorizontal.setVisibility(View.GONE);
                mStickerCategoryHorizontal.setVisibility(View.VISIBLE);
                mStickerHorizontal.setVisibility(View.GONE);
            }
        });
        // Sets Helper.Acivity to 1 before opening TextOnImageActivity, and closes all five lists
        // so none is open on return.
        mBtnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.Acivity = 1;
                FrameActivity_1Grid.this.startActivity(new Intent(FrameActivity_1Grid.this.getApplicationContext(), TextOnImageActivity.class));
                mBodarHorizontal.setVisibility(View.GONE);
                mOneframehorizontal.setVisibility(View.GONE);
                mBackgroundHorizontal.setVisibility(View.GONE);
                mStickerCategoryHorizontal.setVisibility(View.GONE);
                mStickerHorizontal.setVisibility(View.GONE);
            }
        });
        // The button kept as mBtnSave opens the background list; the image itself is written from
        // the Done menu item.
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBodarHorizontal.setVisibility(View.GONE);
                mOneframehorizontal.setVisibility(View.GONE);
                mBackgroundHorizontal.setVisibility(View.VISIBLE);
                mStickerCategoryHorizontal.setVisibility(View.GONE);
                mStickerHorizontal.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Adds a sticker bitmap to the sticker layout of the editor now alive; mstickerLayout must be
     * set, that is, the call must fall between initViews and onDestroy.
     */
    static void Bit(Bitmap b) {
        mstickerLayout.addSticker(b);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the static field go, so it no longer holds this editor; a newer editor's layout stays.
        if (mstickerLayout == findViewById(R.id.sticker_layout)) {
            mstickerLayout = null;
        }
    }

    /**
     * Looks up all views, attaches adapters and item listeners to the five lists and inflates the
     * frame layout, also publishing this editor's sticker layout in the static field. It must run
     * before any list is used or a photo is loaded, since LoadImageTask relies on maskLayout and
     * innerFrameLayout.
     */
    void initViews() {
        mstickerLayout = (emojiLayout) findViewById(R.id.sticker_layout);
        mstickerLayout.setZoomRes(R.mipmap.ic_resize);
        mstickerLayout.setRemoveRes(R.mipmap.ic_remove);
        mstickerLayout.setRotateRes(R.mipmap.ic_rotate);
        mbtnFrame = (ImageButton) findViewById(R.id.btnFrame);
        mBtnTxt = (ImageButton) findViewById(R.id.BtnTxt);
        mBtnSticker = (ImageButton) findViewById(R.id.BtnSticker);
        mBtnBorder = (ImageButton) findViewById(R.id.BtnBorder);
        mBtnSave = (ImageButton) findViewById(R.id.BtnSave);
        mStickerHorizontal = (HorizontalListView) findViewById(R.id.StickerHorizontal);
        // Adds the sticker at the tapped position from the array chosen by Helper.Category; a
        // category outside 0 to 6 adds nothing, and an out-of-range position is caught and
        // ignored.
        mStickerHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    if (Helper.Category == 0) {
                        mstickerLayout.addSticker(Helper.BirthdaySticker[position]);
                    } else if (Helper.Category == 1) {
                        mstickerLayout.addSticker(Helper.CandySticker[position]);
                    } else if (Helper.Category == 2) {
                        mstickerLayout.addSticker(Helper.ComicSticker[position]);
                    } else if (Helper.Category == 3) {
                        mstickerLayout.addSticker(Helper.EmotionSticker[position]);
                    } else if (Helper.Category == 4) {
                        mstickerLayout.addSticker(Helper.LoveBirdSticker[position]);
                    } else if (Helper.Category == 5) {
                        mstickerLayout.addSticker(Helper.LoveSticker[position]);
                    } else if (Helper.Category == 6) {
                        mstickerLayout.addSticker(Helper.MonsterSticker[position]);
                    }
                } catch (NullPointerException npe) {
                } catch (NumberFormatException nfe) {
                } catch (IndexOutOfBoundsException iobe) {
                }
            }

        });
        mStickerCategoryHorizontal = (HorizontalListView) findViewById(R.id.StickerCategoryHorizontal);
        mStickerCategoryHorizontal.setAdapter(new EmojiCategoryAdapter(this));
        // Picking a category records it in Helper.Category, swaps the category list for the
        // sticker list and installs a new EmojiAdapter; the sticker-item listener later reads
        // Helper.Category to choose which array to add from.
        mStickerCategoryHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    mStickerHorizontal.setVisibility(View.VISIBLE);
                    mBodarHorizontal.setVisibility(View.GONE);
                    mOneframehorizontal.setVisibility(View.GONE);
                    mBackgroundHorizontal.setVisibility(View.GONE);
                    mStickerCategoryHorizontal.setVisibility(View.GONE);
                    // Stored before the adapter is created, so everything built after this line
                    // sees the new category.
                    Helper.Category = position;
                    if (Helper.Category == 0) {
                        mStickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_1Grid.this));
                    } else if (Helper.Category == 1) {
                        mStickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_1Grid.this));
                    } else if (Helper.Category == 2) {
                        mStickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_1Grid.this));
                    } else if (Helper.Category == 3) {
                        mStickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_1Grid.this));
                    } else if (Helper.Category == 4) {
                        mStickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_1Grid.this));
                    } else if (Helper.Category == 5) {
                        mStickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_1Grid.this));
                    } else if (Helper.Category == 6) {
                        mStickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_1Grid.this));
                    }
                } catch (NullPointerException npe) {
                } catch (NumberFormatException nfe) {
                } catch (IndexOutOfBoundsException iobe) {
                }
            }
        });
        mBodarHorizontal = (HorizontalListView) findViewById(R.id.BodarHorizontal);
        mBodarHorizontal.setAdapter(new BodarImageAdapter(this));
        // Sets the outer frame's background to the chosen border drawable from Helper.Bodar; an
        // out-of-range position is caught and ignored.
        mBodarHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    mFrameImageView.setBackgroundDrawable(FrameActivity_1Grid.this.getResources().getDrawable(Helper.Bodar[position]));
                } catch (NullPointerException npe) {
                } catch (NumberFormatException nfe) {
                } catch (IndexOutOfBoundsException iobe) {
                }

            }
        });
        mBackgroundHorizontal = (HorizontalListView) findViewById(R.id.BackgroundHorizontal);
        mBackgroundHorizontal.setAdapter(new BackgroundImageAdapter(this));
        // Decodes the chosen background at full resource size and shows it in the square image
        // view behind the frame.
        mBackgroundHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    mBackground = BitmapFactory.decodeResource(getResources(), Helper.Background[position]);
                    backgroundImageView.setImageBitmap(mBackground);
                } catch (NullPointerException npe) {
                } catch (NumberFormatException nfe) {
                } catch (IndexOutOfBoundsException iobe) {
                }

            }
        });
        mOneframehorizontal = (HorizontalListView) findViewById(R.id.Oneframehorizontal);
        mOneframehorizontal.setAdapter(new Image_1Adapter(this));
        // Changing frames stores the index and reloads the photo, which builds a new SandboxView,
        // so any drag, zoom or rotation is reset.
        mOneframehorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    Helper.NoOfSelectdImage = position;
                    loadImage();
                } catch (NullPointerException npe) {
                } catch (NumberFormatException nfe) {
                } catch (IndexOutOfBoundsException iobe) {
                }
            }
        });
        inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
        mainFrameLayout = (FrameLayout) findViewById(R.id.mainframelayout);
        backgroundImageView = (SquareImageView) findViewById(R.id.squareImageview);
        // mainFrameLayout supplies only the layout params here; the view is attached to
        // inflateLayout on the next line.
        View inflate = getLayoutInflater().inflate(R.layout.frameinflate_for1grid, mainFrameLayout, false);
        inflateLayout.addView(inflate);
        mFrameImageView = (FrameLayout) inflate.findViewById(R.id.FrameImageview);
        maskLayout = (MaskFrameLayout) inflate.findViewById(R.id.one_maskedframelayout1);
        innerFrameLayout = (FrameLayout) inflate.findViewById(R.id.one_framelayout2);
    }

    /**
     * The path passed to the task is not what it decodes; doInBackground reads the activity's
     * imageUrl field.
     */
    public void loadImage() {
        new LoadImageTask().execute(Helper.FirstImageUrl);
    }

    /**
     * Crops the centred square whose side is the shorter edge. For 400 by 300 the side is 300, x =
     * 50 and y = -50 clamped to 0, so columns 50 to 349 are kept; for 300 by 400, x = 0 and y =
     * 50. For a square both offsets are 0 and the whole bitmap is used.
     */
    public static Bitmap cropToSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = height > width ? width : height;
        int newHeight = height > width ? height - (height - width) : height;
        int x = (width - height) / 2;
        if (x < 0) {
            x = 0;
        }
        int y = (height - width) / 2;
        if (y < 0) {
            y = 0;
        }
        return Bitmap.createBitmap(bitmap, x, y, newWidth, newHeight);
    }


    /**
     * Renders the layout through its drawing cache and writes it as a PNG to path, first creating
     * the app folder under external storage. Returns null when the stream or compression fails,
     * else the cache bitmap; Save uses the result only as a success flag.
     */
    public Bitmap saveFrameToFile(FrameLayout layout, String path) {
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        // Keeps the bitmap from the last capture so it can be recycled once the new one has been
        // written.
        previousDrawingCacheBitmap = drawingCacheBitmap;
        drawingCacheBitmap = layout.getDrawingCache();
        try {
            new File(android.os.Environment.getExternalStorageDirectory() + File.separator + Helper.app_name + File.separator).mkdirs();
            try (OutputStream out = new FileOutputStream(path)) {
                if (!drawingCacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    // compress reports failure by returning false; turning that into an exception
                    // sends it to the same null return as a stream error.
                    throw new IOException("PNG not written");
                }
                out.flush();
            }
        } catch (Exception e) {
            // null tells the caller that no image was written
            return null;
        } finally {
            // Runs on both success and failure, so the cache is torn down even when the method
            // returns null.
            layout.destroyDrawingCache();
        }
        // Recycles the earlier capture only if it exists, differs from the new one and is not yet
        // recycled; the failure path returns before this step, so the earlier capture is then left
        // as it is.
        if (!(previousDrawingCacheBitmap == null || previousDrawingCacheBitmap == drawingCacheBitmap || previousDrawingCacheBitmap.isRecycled())) {
            previousDrawingCacheBitmap.recycle();
            previousDrawingCacheBitmap = null;
        }
        System.gc();
        return drawingCacheBitmap;
    }

    /**
     * Blurs a copy of sentBitmap with a triangle-weighted window of 2 * radius + 1 samples. One
     * horizontal pass writes per-channel arrays and one vertical pass writes back into the pixels.
     * Running sums keep the cost per pixel the same whatever the radius. Alpha is copied through
     * unchanged, and a radius below 1 returns null.
     */
    public Bitmap blurBitmap(Bitmap sentBitmap, int radius) {
        Bitmap bitmap = null;
        if (sentBitmap.getConfig() != null) {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        } else {
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // This test comes after the copy, so a null result still costs one bitmap copy.
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[(w * h)];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        int div = (radius + radius) + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int[] vmin = new int[Math.max(w, h)];
        // Sum of the weights r1 - |x|: for radius 2 the weights are 1, 2, 3, 2, 1 and ((5 + 1) >>
        // 1) squared is 9.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        // Division table with dv[i] = i / divsum. The largest weighted sum is 255 times divsum, so
        // 256 times divsum entries cover every index; for radius 2 that is 2295 within 2304.
        int dv[] = new int[(divsum * 256)];
        for (int i = 0; i < divsum * 256; i++) {
            dv[i] = i / divsum;
        }
        // Circular buffer of the samples now in the window, one r, g, b triple each.
        int[][] stack = new int[div][3];
        // r1 - |offset| is each sample's weight, peaking at r1 for the centre.
        int r1 = radius + 1;
        int p;
        int yw = 0;
        int yi = 0;
        // horizontal pass: blur every row into the r, g and b channel arrays
        for (int y = 0; y < h; y++) {
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            // Primes the window for the row's first pixel; offsets before the row start repeat
            // pixel 0 and those past the end repeat the last pixel.
            for (int x = -radius; x <= radius; x++) {
                p = pix[Math.min(wm, Math.max(x, 0)) + yi];
                int[] sir = stack[x + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                rsum += sir[0] * (r1 - Math.abs(x));
                gsum += sir[1] * (r1 - Math.abs(x));
                bsum += sir[2] * (r1 - Math.abs(x));
                // Samples right of centre go to the in sums, the centre and left samples to the
                // out sums; the sliding step below moves weight between these halves.
                if (x > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                // Writes the averaged channels for pixel x, then slides the window one step right.
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                // Subtracting the out sum lowers the weight of every sample at or left of centre
                // by one; the oldest sample then leaves the out sum.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                // The slot radius behind the centre holds the oldest sample, which is overwritten
                // by the new right-edge pixel.
                int[] sir = stack[((stackpointer - radius) + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                // Right-edge indices are computed on the first row and reused; with width 10 and
                // radius 2, pixel 8 reads index min(11, 9) = 9.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                p = pix[yw + vmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                // Adding the in sum raises the weight of each sample right of centre by one, which
                // with the subtraction above rebuilds the triangle one step on.
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                // The next centre sample moves from the in half to the out half.
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer % div];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                yi++;
            }
            yw += w;
        }
        // vertical pass: blur every column of the channel arrays back into pix
        for (int x = 0; x < w; x++) {
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            // Starts radius rows above the top; max(0, yp) clamps those taps to row 0.
            int yp = -radius * w;
            for (int i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                rsum += r[yi] * (r1 - Math.abs(i));
                gsum += g[yi] * (r1 - Math.abs(i));
                bsum += b[yi] * (r1 - Math.abs(i));
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                // Stops advancing at the last row, so in a short image the lower taps repeat the
                // bottom row.
                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            int stackpointer = radius;
            for (int y = 0; y < h; y++) {
                // Keeps the original alpha and packs the three blurred channels back into the
                // pixel.
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] sir = stack[((stackpointer - radius) + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                if (x == 0) {
                    // Stores row offsets, not row numbers: with height 6 and radius 2, y = 4 reads
                    // row min(7, 5) = 5, at offset 5w.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                p = vmin[y] + x;
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                yi += w;
            }
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Reads EXIF rotation into the rotation field, computes the fitted size into the size fields,
     * then decodes with both; decodeScaledBitmap depends on the first two steps having run.
     */
    public Bitmap loadFittedBitmap(String imageUrl, int fittingDimension) {
        rotation = readExifRotation(imageUrl);
        computeScaledSize(imageUrl, fittingDimension);
        return decodeScaledBitmap(imageUrl, scaledWidth, scaledHeight);
    }

    /**
     * Maps the EXIF orientation tag to degrees; any other orientation value, flips included, and
     * any read error give 0.
     */
    private float readExifRotation(String imageUrl) {
        float rotation = 0.0f;
        try {
            int orientation = new ExifInterface(imageUrl).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270.0f;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Fits the image bounds inside a fittingDimension square keeping the aspect ratio. For 4000 by
     * 3000 and 1080 the ratio 1.33 gives 1080 by 810, while 3000 by 4000 gives 810 by 1080. A
     * square image takes the second branch and gives 1080 by 1080.
     */
    private void computeScaledSize(String imageUrl, int fittingDimension) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageUrl, opt);
        float imageWidth = opt.outWidth;
        float imageHeight = opt.outHeight;
        float aspectRatio = imageWidth / imageHeight;
        if (aspectRatio > 1.0f) {
            scaledWidth = fittingDimension;
            scaledHeight = (int) (fittingDimension / aspectRatio);
            return;
        }
        scaledWidth = (int) (fittingDimension * aspectRatio);
        scaledHeight = fittingDimension;
    }

    /**
     * Decodes with a power-of-two sample size to save memory, then scales to the exact target and
     * rotates by the rotation field in one matrix. Returns null when the file cannot be opened or
     * decoded. The target comes from the unrotated bounds, so a 90 or 270 degree photo ends up
     * with width and height swapped.
     */
    public Bitmap decodeScaledBitmap(String path, int scaledWidth, int scaledHeight) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(path)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            int origWidth = o.outWidth;
            int origHeight = o.outHeight;
            int scale = 1;
            int w = origWidth;
            int h = origHeight;
            // Halves until one more halving would fall to the target width or below. For 4000 by
            // 3000 and a 1080 target, one halving gives 2000 by 1500 and scale 2; 1000 is not
            // above 1080, so it stops.
            while (w / 2 > scaledWidth) {
                w /= 2;
                h /= 2;
                scale *= 2;
            }
            // Residual factors from the sampled size: 1080 / 2000 and 810 / 1500, both 0.54 in the
            // example above.
            float scaleToFitWidth = ((float) scaledWidth) / ((float) w);
            float scaleToFitHeight = ((float) scaledHeight) / ((float) h);
            o.inJustDecodeBounds = false;
            o.inDither = false;
            o.inSampleSize = scale;
            // Turning density scaling off makes the decoded size depend only on inSampleSize,
            // which the factors above assume.
            o.inScaled = false;
            o.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sampledSrcBitmap;
            try (FileInputStream in = new FileInputStream(path)) {
                sampledSrcBitmap = BitmapFactory.decodeStream(in, null, o);
            }
            if (sampledSrcBitmap == null) {
                return null;
            }
            Matrix m = new Matrix();
            m.postScale(scaleToFitWidth, scaleToFitHeight);
            // The rotation is applied after scaling; createBitmap sizes the result to the rotated
            // bounds.
            m.postRotate(rotation);
            return Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), m, true);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Installs the mask on the masked layout and the overlay as the inner frame's background, then
     * makes sandboxView its only child; removeAllViews drops the SandboxView from any earlier load
     * so reloads do not stack views.
     */
    void setMaskAndBorder(Drawable maskDrawable, Drawable borderDrawable) {
        maskLayout.setmDrawableMask(maskDrawable);
        innerFrameLayout.setBackgroundDrawable(borderDrawable);
        maskLayout.removeAllViews();
        maskLayout.addView(sandboxView);
    }

    /**
     * Shows the designtoast layout as a short toast centred on screen; context must be an
     * Activity, as it is cast to one.
     */
    public void showTouchHint(Context context) {
        View layout = ((Activity) context).getLayoutInflater().inflate(R.layout.designtoast, (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
        ((TextView) layout.findViewById(R.id.texttoast)).setText("Use fingers to adjust image");
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Returns to PhotoSelectActivity with CLEAR_TOP, which drops activities above it if it is
     * already in the task; finish closes this editor either way.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, PhotoSelectActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picker, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.Done) {
            AdsCall();
            mstickerLayout.getPreview();
            new Save().execute(Helper.FirstImageUrl);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decodes the photo off the UI thread and builds the editable view from it, with an
     * uncancelable dialog covering the wait. Runs again whenever a frame is picked.
     */
    private class LoadImageTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        private LoadImageTask() {
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(FrameActivity_1Grid.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... imageUrl) {
            // Runs on a worker thread and only writes sourceBitmap; all view work waits for
            // onPostExecute.
            sourceBitmap = loadFittedBitmap(FrameActivity_1Grid.this.imageUrl, screenWidth);
            return null;
        }

        @Override
        protected void onPostExecute(String res) {
            progressDialog.dismiss();
            // A null bitmap means the file could not be opened or decoded; the path after this
            // block toasts and closes the editor.
            if (sourceBitmap != null) {
                sandboxView = new SandboxView(context, sourceBitmap);
                // generateViewId exists from API 17; older devices use the fixed id 1, and onTouch
                // compares against sandboxViewId in both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    sandboxViewId = View.generateViewId();
                    sandboxView.setId(sandboxViewId);
                } else {
                    sandboxView.setId(1);
                    sandboxViewId = 1;
                }
                // Both arrays are read at the same index, so the mask and overlay always belong
                // together.
                maskBitmap = BitmapFactory.decodeResource(resources, maskResIds[Helper.NoOfSelectdImage]);
                creativeBitmap = BitmapFactory.decodeResource(resources, creativeResIds[Helper.NoOfSelectdImage]);
                setMaskAndBorder(new BitmapDrawable(resources, maskBitmap), new BitmapDrawable(resources, creativeBitmap));
                // The earlier mask and overlay are recycled only after setMaskAndBorder has given
                // the layouts the new drawables; on the first load both previous fields are null
                // and nothing is recycled.
                if (previousMaskBitmap != null && !previousMaskBitmap.isRecycled()) {
                    previousMaskBitmap.recycle();
                    previousMaskBitmap = null;
                }
                previousMaskBitmap = maskBitmap;
                if (previousCreativeBitmap != null && !previousCreativeBitmap.isRecycled()) {
                    previousCreativeBitmap.recycle();
                    previousCreativeBitmap = null;
                }
                previousCreativeBitmap = creativeBitmap;
                showTouchHint(context);
                return;
            }
            Toast.makeText(context, "Image format not supported", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Draws the photo under a transform built from position, scale and angle, and updates those
     * from touch. One finger moves the image; two fingers scale it by the change in their spacing
     * and rotate it by the signed angle between their old and new vectors. Each handled event ends
     * with invalidate, so the view redraws.
     */
    public class SandboxView extends View implements View.OnTouchListener {
        private float angle = 0.0f;
        private final Bitmap bitmap;
        private Vector3D currentPointA = null;
        private Vector3D currentPointB = null;
        private final int height;
        private boolean centered = false;
        private Vector3D position = new Vector3D();
        private float scale = 1.0f;
        /**
         * Receives each MotionEvent and supplies the current points, previous points and vectors
         * read in onTouch.
         */
        public TouchManager touchManager = new TouchManager(2);
        private Matrix transform = new Matrix();
        private final int width;
        private Vector3D previousPointA = null;
        private Vector3D previousPointB = null;
        Paint paint;

        public SandboxView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            setOnTouchListener(this);
            paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
        }

        /**
         * angle is kept in radians, while Matrix.postRotate takes degrees.
         */
        private float getDegreesFromRadians(float radians) {
            return (float) (radians * 180.0d / Math.PI);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The view has no size until layout, so the position is centred on the first draw and
            // later draws keep the dragged position.
            if (!this.centered) {
                this.position.set(getWidth() / 2, getHeight() / 2);
                this.centered = true;
            }
            // Moving the bitmap centre to the origin first makes rotation and scaling happen about
            // that centre. A 1000-pixel-wide bitmap at scale 0.5, centred in a 1080 view, spans
            // 290 to 790 horizontally.
            this.transform.reset();
            this.transform.postTranslate(-this.width / 2.0f, -this.height / 2.0f);
            this.transform.postRotate(getDegreesFromRadians(this.angle));
            this.transform.postScale(this.scale, this.scale);
            this.transform.postTranslate(this.position.getX(), this.position.getY());
            canvas.drawBitmap(this.bitmap, this.transform, paint);
        }

        /**
         * Returns false without moving the image when the touch is rejected, and true otherwise,
         * even if the TouchManager update throws.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean consumed = false;

            // ignore touches outside the view or on transparent parts of the mask
            if (v.getId() == sandboxViewId) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                // The mask bitmap is sampled at view coordinates, and a pixel value of 0, alpha
                // included, counts as outside the shape. The check runs on every event, and
                // rejected events never reach touchManager.update.
                if (touchX <= 0 || touchY <= 0 || touchX >= v.getWidth() || touchY >= v.getHeight() ||  maskLayout.getMaskBitmap().getPixel(touchX, touchY) == 0) {
                    return consumed;
                }
            }
            currentPointA = null;
            this.currentPointB = null;
            this.previousPointA = null;
            this.previousPointB = null;
            consumed = true;

            try {
                this.touchManager.update(event);
                Vector3D vector;
                // With one finger the position moves by that finger's delta, for example 10 pixels
                // right and 5 down.
                if (this.touchManager.getPressCount() == 1) {
                    currentPointA = this.touchManager.getPoint(0);
                    this.previousPointA = this.touchManager.getPreviousPoint(0);
                    this.position.add(this.touchManager.moveDelta(0));
                } else if (this.touchManager.getPressCount() == 2) {
                    currentPointA = this.touchManager.getPoint(0);
                    this.previousPointA = this.touchManager.getPreviousPoint(0);
                    this.currentPointB = this.touchManager.getPoint(1);
                    this.previousPointB = this.touchManager.getPreviousPoint(1);
                    vector = this.touchManager.getVector(0, 1);
                    Vector3D previousVector = this.touchManager.getPreviousVector(0, 1);
                    float currentDistance = vector.getLength();
                    float previousDistance = previousVector.getLength();
                    // Scale is multiplied by the spacing ratio: fingers moving from 100 to 150
                    // pixels apart give a factor of 1.5. Zero previous spacing is skipped, which
                    // avoids a division by zero.
                    if (previousDistance != 0.0f) {
                        this.scale *= currentDistance / previousDistance;
                    }
                    this.angle -= Vector3D.getSignedAngleBetween(vector, previousVector);
                }
                invalidate();

                consumed = true;
            } catch (Throwable th) {
            }
            return consumed;
        }
    }


    /**
     * Captures the frame and writes the PNG on the UI thread in onPreExecute. In the background it
     * asks the media scanner to index the file and records its path in Helper.FinalImagePath, then
     * opens the share screen on success. A failed capture shows a toast and keeps the editor open.
     */
    private class Save extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;
        File outputFile;
        /**
         * A random UUID name chosen once per task, so each save writes a new file and the three
         * paths built below agree.
         */
        String outputFileName = UUID.randomUUID().toString() + ".png";
        boolean saved;

        private Save() {
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(FrameActivity_1Grid.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            // The frame's views are drawn here, on the UI thread, as views may only be touched there.
            saved = saveFrameToFile(mainFrameLayout, Environment.getExternalStorageDirectory() + "/" + Helper.app_name + "/" + outputFileName) != null;
        }

        @Override
        protected String doInBackground(String... strings) {
            // A failed capture in onPreExecute ends the task here with null, which onPostExecute
            // reports.
            if (!saved) {
                return null;
            }
            outputFile = new File(Environment.getExternalStorageDirectory() + "/" + Helper.app_name + "/" + outputFileName);
            // Scanning makes the PNG visible to gallery apps; the completion callback does
            // nothing, so the task does not wait for it.
            MediaScannerConnection.scanFile(context, new String[]{outputFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            // The path goes into Helper for the next screen and is also the task's result, which
            // onPostExecute checks for null.
            Helper.FinalImagePath = Environment.getExternalStorageDirectory() + "/" + Helper.app_name + "/" + outputFileName;
            return Helper.FinalImagePath;
        }

        @Override
        protected void onPostExecute(String uri) {
            progressDialog.dismiss();
            if (uri == null) {
                Toast.makeText(FrameActivity_1Grid.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent i = new Intent(FrameActivity_1Grid.this, shareImageActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    /**
     * True only when an active network exists and is connected or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Builds an ad request and loads a new interstitial that shows itself as soon as it loads.
     * Errors are printed and otherwise ignored, so saving goes on whatever happens to the ad.
     */
    public void AdsCall() {
        try {
            // If building throws, adRequest keeps its previous value, null on the first call, and
            // that value is passed to loadAd below.
            adRequest = new AdRequest.Builder().build();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A new InterstitialAd is made on each call, replacing the one from any earlier Done.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(Helper.InterstitialAd);
            interstitial.loadAd(adRequest);
            // A load failure is ignored and no ad appears.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

}

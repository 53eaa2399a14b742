/*
 * Lets the user put two photos into one of fifteen two-cell masked layouts, move, zoom and rotate
 * each photo by touch, add stickers, borders and backgrounds, and save the square result as a PNG.
 * onCreate sets up the toolbar, an optional banner and a square frame the width of the screen;
 * initViews wires the picker strips and inflates the two masked cells; then loadImages starts
 * LoadImagesTask. That task decodes both photos off the UI thread through loadScaledBitmap, then
 * on the UI thread wraps each in a SandboxView and applies the masks chosen by
 * Helper.NoOfSelectdImage. loadScaledBitmap passes its intermediate results through the fields
 * imageRotation, scaledWidth and scaledHeight, so its three steps must run in order and the two
 * images must be loaded one after the other. The Done menu item runs Save, which renders
 * mainFrameLayout to a file, has it scanned, and opens the share screen.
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
import android.view.LayoutInflater;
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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talrezo.creativecollege.editor.sticker.emojiLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class FrameActivity_2Grid extends AppCompatActivity {
	/**
	 * Last touch position in the touched SandboxView's own coordinates, shared by both views and
	 * used only to hit-test the mask bitmaps.
	 */
	private int touchX;
	private int touchY;
	/**
	 * Display width in pixels; it is both the side of the square frame and the target width for
	 * decoding each photo.
	 */
	private int screenWidth;
	ImageButton btnFrame, BtnTxt, BtnSticker, BtnBorder, BtnSave;
	/**
	 * EXIF rotation in degrees of the photo being loaded, written by getExifRotation and read by
	 * decodeSampledBitmap during the same loadScaledBitmap call.
	 */
	float imageRotation;
	private FrameLayout FrameImageView;
	private Resources resources;
	private Context context;
	private View sandboxView1;
	private String firstImageUrl;
	/**
	 * Id given to sandboxView1; onTouch compares the touched view's id with this to pick which
	 * mask bitmap to test.
	 */
	private int maskOneViewId;
	private SquareImageView backgroundImageView;
	private Display display;
	private FrameLayout mainFrameLayout;
	private FrameLayout inflateLayout;
	private View sandboxView2;
	private String secondImageUrl;
	private int maskTwoViewId;
	private MaskFrameLayout maskLayout1;
	private MaskFrameLayout maskLayout2;
	private FrameLayout thirdFrameLayout;
	/**
	 * Target size worked out by computeScaledSize and consumed right after by decodeSampledBitmap.
	 */
	private int scaledWidth;
	private int scaledHeight;
	/**
	 * Picker strips under the frame; each click handler below shows one of them and hides the
	 * rest.
	 */
	HorizontalListView StickerCategoryHorizontal, StickerHorizontal, BodarHorizontal, Oneframehorizontal,
			BackgroundHorizontal;
	RelativeLayout layout;
	AdRequest adRequest;
	private InterstitialAd interstitial;
	AdRequest adRequest1;
	/**
	 * Static so the static method Bit can reach it; each editor's initViews overwrites it and
	 * onDestroy clears it only if it still points at this editor's layout.
	 */
	static emojiLayout stickerLayout;
	Animation scaleAnimation;
	private Bitmap Background = null;
	private Bitmap spareBitmap1 = null;
	private Bitmap spareBitmap2 = null;
	private Bitmap firstSourceBitmap = null;
	private Bitmap secondSourceBitmap = null;
	private Bitmap mask1Bitmap = null;
	private Bitmap mask2Bitmap = null;
	private Bitmap pipBitmap = null;
	private Bitmap drawingCacheBitmap = null;
	/**
	 * The previous* fields keep the bitmaps of the last load so they can be recycled once the next
	 * load has replaced them in the views.
	 */
	private Bitmap previousMask1Bitmap = null;
	private Bitmap previousCacheBitmap = null;
	private Bitmap previousMask2Bitmap = null;
	private Bitmap previousPipBitmap = null;
	/**
	 * The three arrays are parallel, fifteen entries each, indexed by Helper.NoOfSelectdImage:
	 * entry i of each describes the same layout (mask for cell one, mask for cell two, overlay
	 * drawn over both).
	 */
	private int[] mask1Resources = { R.mipmap.mask2grid_1_1, R.mipmap.mask2grid_2_1, R.mipmap.mask2grid_3_1,
			R.mipmap.mask2grid_4_1, R.mipmap.mask2grid_5_1, R.mipmap.mask2grid_6_1, R.mipmap.mask2grid_7_1,
			R.mipmap.mask2grid_8_1, R.mipmap.mask2grid_9_1, R.mipmap.mask2grid_10_1, R.mipmap.mask2grid_11_1,
			R.mipmap.mask2grid_12_1, R.mipmap.mask2grid_13_1, R.mipmap.mask2grid_14_1, R.mipmap.mask2grid_15_1 };
	private int[] mask2Resources = { R.mipmap.mask2grid_1_2, R.mipmap.mask2grid_2_2, R.mipmap.mask2grid_3_2,
			R.mipmap.mask2grid_4_2, R.mipmap.mask2grid_5_2, R.mipmap.mask2grid_6_2, R.mipmap.mask2grid_7_2,
			R.mipmap.mask2grid_8_2, R.mipmap.mask2grid_9_2, R.mipmap.mask2grid_10_2, R.mipmap.mask2grid_11_2,
			R.mipmap.mask2grid_12_2, R.mipmap.mask2grid_13_2, R.mipmap.mask2grid_14_2, R.mipmap.mask2grid_15_2 };
	private int[] pipResources = { R.mipmap.pip2grid_1_1, R.mipmap.pip2grid_2_1, R.mipmap.pip2grid_3_1,
			R.mipmap.pip2grid_4_1, R.mipmap.pip2grid_5_1, R.mipmap.pip2grid_6_1, R.mipmap.pip2grid_7_1,
			R.mipmap.pip2grid_8_1, R.mipmap.pip2grid_9_1, R.mipmap.pip2grid_10_1, R.mipmap.transparent,
			R.mipmap.pip2grid_12_1, R.mipmap.pip2grid_13_1, R.mipmap.transparent, R.mipmap.pip2grid_15_1 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creativecollageeditoractivity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.app_name);
		TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
		Typeface mTypefaceLight = Typeface.createFromAsset(this.getAssets(), Helper.FontStyle);
		mTitle.setTypeface(mTypefaceLight);
		setSupportActionBar(toolbar);
		// The default title is cleared; the app name is shown by the TextView toolbar_title in the
		// asset font set above.
		this.getSupportActionBar().setTitle(null);

		ActionBar actionBar = this.getSupportActionBar();
		assert actionBar != null;
		actionBar.setDisplayHomeAsUpEnabled(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			actionBar.setElevation(25f);
		}
		try {
			layout = (RelativeLayout) findViewById(R.id.adView);

			// Both requests are built once here; AdsCall later rebuilds adRequest, while the
			// interstitial loads adRequest1.
			adRequest = new AdRequest.Builder().build();
			adRequest1 = new AdRequest.Builder().build();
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

			// The banner is added only while a network is connected or connecting; otherwise its
			// container is set to GONE so it takes no space.
			if (isOnline()) {
				layout.setVisibility(View.VISIBLE);
				try {
					AdView adView = new AdView(this);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId(Helper.BannerAd);
					layout.addView(adView);
					adView.loadAd(adRequest);
				} catch (Exception e) {

				}
			} else {
				layout.setVisibility(View.GONE);

			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		}
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);

		this.context = this;
		this.resources = context.getResources();

		this.firstImageUrl = Helper.FirstImageUrl;
		this.secondImageUrl = Helper.SecondImageUrl;
		this.display = getWindowManager().getDefaultDisplay();
		this.screenWidth = display.getWidth();
		// initViews must run first, because it assigns mainFrameLayout, which the next lines
		// resize.
		this.initViews();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mainFrameLayout
				.getLayoutParams();
		// Makes the frame square with the screen width as side, e.g. a 1080 px wide screen gives a
		// 1080 x 1080 frame.
		layoutParams.width = screenWidth;
		layoutParams.height = screenWidth;
		this.mainFrameLayout.setLayoutParams(layoutParams);
		// Only the first path is checked here; a second photo that cannot be decoded is caught
		// later in LoadImagesTask.onPostExecute.
		if (this.firstImageUrl != null) {
			this.loadImages();
		} else {
			Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
			finish();

		}
		Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.birthday13);
		ViewGroup.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams1.width = (int) (stickerBitmap.getWidth() * 0.8);
		layoutParams1.height = (int) (stickerBitmap.getWidth() * 0.8);
		scaleAnimation.setRepeatCount(Animation.INFINITE);

		// The strip handlers are set up after initViews because they use the strip fields it
		// assigns.
		btnFrame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				BodarHorizontal.setVisibility(View.GONE);
				Oneframehorizontal.setVisibility(View.VISIBLE);
				BackgroundHorizontal.setVisibility(View.GONE);
				StickerCategoryHorizontal.setVisibility(View.GONE);
				StickerHorizontal.setVisibility(View.GONE);

			}
		});
		BtnBorder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				BodarHorizontal.setVisibility(View.VISIBLE);
				Oneframehorizontal.setVisibility(View.GONE);
				BackgroundHorizontal.setVisibility(View.GONE);
				StickerCategoryHorizontal.setVisibility(View.GONE);
				StickerHorizontal.setVisibility(View.GONE);

			}
		});
		BtnSticker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				BodarHorizontal.setVisibility(View.GONE);
				Oneframehorizontal.setVisibility(View.GONE);
				BackgroundHorizontal.setVisibility(View.GONE);
				StickerCategoryHorizontal.setVisibility(View.VISIBLE);
				StickerHorizontal.setVisibility(View.GONE);

			}
		});
		BtnTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Helper.Acivity = 2;
				Intent i = new Intent(getApplicationContext(), TextOnImageActivity.class);
				startActivity(i);
				BodarHorizontal.setVisibility(View.GONE);
				Oneframehorizontal.setVisibility(View.GONE);
				BackgroundHorizontal.setVisibility(View.GONE);
				StickerCategoryHorizontal.setVisibility(View.GONE);
				StickerHorizontal.setVisibility(View.GONE);

			}
		});
		// The button held in BtnSave opens the background strip; the file itself is written from
		// the Done menu item.
		BtnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				BodarHorizontal.setVisibility(View.GONE);
				Oneframehorizontal.setVisibility(View.GONE);
				BackgroundHorizontal.setVisibility(View.VISIBLE);
				StickerCategoryHorizontal.setVisibility(View.GONE);
				StickerHorizontal.setVisibility(View.GONE);

			}
		});
	}

	/**
	 * Adds a bitmap to the sticker layout of the most recently created editor; if onDestroy has
	 * cleared the field, this throws NullPointerException.
	 */
	static void Bit(Bitmap btm) {
		stickerLayout.addSticker(btm);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the static field go, so it no longer holds this editor; a newer editor's layout stays.
		if (stickerLayout == findViewById(R.id.sticker_layout)) {
			stickerLayout = null;
		}
	}

	void initViews() {
		// Assigning the static field here makes this editor the target of Bit, replacing any
		// earlier one.
		stickerLayout = (emojiLayout) findViewById(R.id.sticker_layout);
		stickerLayout.setZoomRes(R.mipmap.ic_resize);
		stickerLayout.setRemoveRes(R.mipmap.ic_remove);
		stickerLayout.setRotateRes(R.mipmap.ic_rotate);
		btnFrame = (ImageButton) findViewById(R.id.btnFrame);
		BtnTxt = (ImageButton) findViewById(R.id.BtnTxt);
		BtnSticker = (ImageButton) findViewById(R.id.BtnSticker);
		BtnBorder = (ImageButton) findViewById(R.id.BtnBorder);
		BtnSave = (ImageButton) findViewById(R.id.BtnSave);
		StickerHorizontal = (HorizontalListView) findViewById(R.id.StickerHorizontal);
		// The sticker array is chosen by Helper.Category, set in the category strip's handler; a
		// position past the array's end is caught and adds nothing.
		StickerHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View vClicked, int position, long id) {
				try {
					// Categories 0 to 6 map to the seven sticker arrays; any other value adds
					// nothing.
					if (Helper.Category == 0) {
						stickerLayout.addSticker(Helper.BirthdaySticker[position]);
					} else if (Helper.Category == 1) {
						stickerLayout.addSticker(Helper.CandySticker[position]);
					} else if (Helper.Category == 2) {
						stickerLayout.addSticker(Helper.ComicSticker[position]);
					} else if (Helper.Category == 3) {
						stickerLayout.addSticker(Helper.EmotionSticker[position]);
					} else if (Helper.Category == 4) {
						stickerLayout.addSticker(Helper.LoveBirdSticker[position]);
					} else if (Helper.Category == 5) {
						stickerLayout.addSticker(Helper.LoveSticker[position]);
					} else if (Helper.Category == 6) {
						stickerLayout.addSticker(Helper.MonsterSticker[position]);
					}
				} catch (NullPointerException e) {
				} catch (NumberFormatException e) {
				} catch (IndexOutOfBoundsException e) {
				}

			}

		});
		StickerCategoryHorizontal = (HorizontalListView) findViewById(R.id.StickerCategoryHorizontal);
		StickerCategoryHorizontal.setAdapter(new EmojiCategoryAdapter(this));
		// Stores the chosen category in Helper.Category, which the sticker strip's handler reads,
		// then swaps the category strip for the sticker strip.
		StickerCategoryHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View vClicked, final int position, long id) {
				try {
					StickerHorizontal.setVisibility(View.VISIBLE);
					BodarHorizontal.setVisibility(View.GONE);
					Oneframehorizontal.setVisibility(View.GONE);
					BackgroundHorizontal.setVisibility(View.GONE);
					StickerCategoryHorizontal.setVisibility(View.GONE);
					Helper.Category = position;
					// Every branch builds the same EmojiAdapter with no category argument, so a
					// position outside 0 to 6 keeps the old adapter.
					if (Helper.Category == 0) {
						StickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_2Grid.this));
					} else if (Helper.Category == 1) {
						StickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_2Grid.this));
					} else if (Helper.Category == 2) {
						StickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_2Grid.this));
					} else if (Helper.Category == 3) {
						StickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_2Grid.this));
					} else if (Helper.Category == 4) {
						StickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_2Grid.this));
					} else if (Helper.Category == 5) {
						StickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_2Grid.this));
					} else if (Helper.Category == 6) {
						StickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_2Grid.this));
					}
				} catch (NullPointerException e) {
				} catch (NumberFormatException e) {
				} catch (IndexOutOfBoundsException e) {
				}

			}

		});
		BodarHorizontal = (HorizontalListView) findViewById(R.id.BodarHorizontal);
		BodarHorizontal.setAdapter(new BodarImageAdapter(this));
		// Sets the chosen border drawable as the background of the inflated FrameImageView.
		BodarHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View vClicked, int position, long id) {
				try {
					FrameImageView.setBackgroundDrawable(getResources().getDrawable(Helper.Bodar[position]));
				} catch (NullPointerException e) {
				} catch (NumberFormatException e) {
				} catch (IndexOutOfBoundsException e) {
				}

			}

		});
		BackgroundHorizontal = (HorizontalListView) findViewById(R.id.BackgroundHorizontal);
		BackgroundHorizontal.setAdapter(new BackgroundImageAdapter(this));
		// Decodes the chosen background resource in full and shows it in the square view behind
		// the masked cells.
		BackgroundHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View vClicked, int position, long id) {
				try {
					Background = BitmapFactory.decodeResource(getResources(), Helper.Background[position]);
					backgroundImageView.setImageBitmap(Background);
				} catch (NullPointerException e) {
				} catch (NumberFormatException e) {
				} catch (IndexOutOfBoundsException e) {
				}

			}

		});
		Oneframehorizontal = (HorizontalListView) findViewById(R.id.Oneframehorizontal);
		Oneframehorizontal.setAdapter(new Image_2Adapter(this));
		// Changing the layout stores its index and reloads both photos, so the SandboxViews are
		// rebuilt and any move, zoom or rotation is lost. The index must stay within 0 to 14,
		// since onPostExecute uses it on the mask arrays.
		Oneframehorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View vClicked, final int position, long id) {
				try {

					Helper.NoOfSelectdImage = position;
					loadImages();

				} catch (NullPointerException e) {
				} catch (NumberFormatException e) {
				} catch (IndexOutOfBoundsException e) {
				}

			}

		});
		inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
		this.mainFrameLayout = (FrameLayout) findViewById(R.id.mainframelayout);
		this.backgroundImageView = (SquareImageView) findViewById(R.id.squareImageview);
		// Inflated with mainFrameLayout as parent only to get layout params (attachToRoot is
		// false), then attached to inflateLayout; the cells are looked up inside this inflated
		// tree.
		View inflate = this.getLayoutInflater().inflate(R.layout.frameinflate_for2grid, this.mainFrameLayout, false);
		inflateLayout.addView(inflate);
		this.FrameImageView = (FrameLayout) inflate.findViewById(R.id.FrameImageview);
		this.maskLayout1 = (MaskFrameLayout) inflate.findViewById(R.id.two_maskedframelayout1);
		this.maskLayout2 = (MaskFrameLayout) inflate.findViewById(R.id.two_maskedframelayout2);
		this.thirdFrameLayout = (FrameLayout) inflate.findViewById(R.id.two_framelayout3);
	}

	public void loadImages() {
		// The argument is not read; doInBackground takes both paths from the fields set in
		// onCreate.
		new LoadImagesTask().execute(Helper.FirstImageUrl);
	}

	/**
	 * Must run after sandboxView1 and sandboxView2 exist. removeAllViews drops the views of a
	 * previous load from the cells before the new ones are added.
	 */
	void applyMasks(Drawable drawable, Drawable drawable2, Drawable drawable3) {

		maskLayout1.setmDrawableMask(drawable);
		maskLayout2.setmDrawableMask(drawable2);
		thirdFrameLayout.setBackgroundDrawable(drawable3);
		maskLayout1.removeAllViews();
		maskLayout1.addView(sandboxView1);
		maskLayout2.removeAllViews();
		maskLayout2.addView(sandboxView2);

	}

	/**
	 * Crops to a centred square whose side is the shorter edge. Example 400 x 300: side 300, left
	 * (400-300)/2 = 50, vertical offset -50 so top stays 0, giving (50, 0, 300, 300); 300 x 400
	 * gives left 0, top 50, side 300.
	 */
	public static Bitmap centerCropSquare(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int cropWidth = (height > width) ? width : height;
		int cropHeight = (height > width) ? (height - (height - width)) : height;
		int left = (width - height) / 2;
		if (left < 0) {
			left = 0;
		}
		int top = 0;
		final int verticalOffset = (height - width) / 2;
		if (verticalOffset >= 0) {
			top = verticalOffset;
		}
		return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
	}

	/**
	 * Movable, zoomable and rotatable view showing one of the selected images
	 */
	public class SandboxView extends View implements View.OnTouchListener {
		/**
		 * Size of the wrapped bitmap, used in onDraw to move its centre to the origin before
		 * rotating and scaling.
		 */
		private final Bitmap bitmap;
		private final int width;
		private final int height;
		private float angle = 0f;
		private boolean initialized = false;
		/**
		 * Centre of the bitmap in view coordinates; it is set on the first draw, because the
		 * view's size is not known in the constructor.
		 */
		private Vector3D position = new Vector3D();
		private float scale = 1f;
		public TouchManager touchManager = new TouchManager(2);
		private Matrix transform = new Matrix();
		private Vector3D currentPointA = null;
		private Vector3D currentPointB = null;
		private Vector3D previousPointA = null;
		private Vector3D previousPointB = null;
		Paint paint;

		public SandboxView(Context context, Bitmap bitmap) {
			super(context);

			this.bitmap = bitmap;
			this.width = bitmap.getWidth();
			this.height = bitmap.getHeight();
			this.setOnTouchListener(this);

			paint = new Paint();
			// Filtering, anti-aliasing and dither smooth the bitmap when it is drawn scaled or
			// rotated.
			paint.setFilterBitmap(true);
			paint.setAntiAlias(true);
			paint.setDither(true);
		}

		private float getDegreesFromRadians(float radians) {

			// Converts radians to degrees, e.g. PI gives 180.
			return (float) (180.0 * radians / Math.PI);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			if (!this.initialized) {
				this.position.set(this.getWidth() / 2, this.getHeight() / 2);
				this.initialized = true;
			}
			// Order matters: move the bitmap's centre to the origin, rotate, scale, then move to
			// position, so the bitmap turns and grows about its own centre. Example: a 200 x 100
			// bitmap, scale 2, angle 0, position (540, 540) is drawn 400 x 200 centred at (540,
			// 540).
			this.transform.reset();
			this.transform.postTranslate(-this.width / 2.0f, -this.height / 2.0f);
			this.transform.postRotate(this.getDegreesFromRadians(this.angle));
			this.transform.postScale(this.scale, this.scale);
			this.transform.postTranslate(this.position.getX(), this.position.getY());
			canvas.drawBitmap(this.bitmap, this.transform, paint);

		}

		@Override
		public boolean onTouch(final View view, final MotionEvent motionEvent) {
			// touches outside the view or on a transparent mask pixel are ignored
			if (view.getId() == maskTwoViewId) {
				touchX = (int) motionEvent.getX();
				touchY = (int) motionEvent.getY();
				// Returning false leaves the event unconsumed, so a press here can go to the view
				// layered beneath. getPixel returns 0 only for a fully transparent pixel, which
				// marks the outside of the cell's mask.
				if (touchX <= 0 || touchY <= 0 || touchX >= view.getWidth() || touchY >= view.getHeight()) {
					return false;
				}
				if (maskLayout2.getMaskBitmap().getPixel(touchX, touchY) == 0) {
					return false;
				}
			}
			if (view.getId() == maskOneViewId) {
				touchX = (int) motionEvent.getX();
				touchY = (int) motionEvent.getY();
				if (touchX <= 0 || touchY <= 0 || touchX >= view.getWidth() || touchY >= view.getHeight()) {
					return false;
				}
				if (maskLayout1.getMaskBitmap().getPixel(touchX, touchY) == 0) {
					return false;
				}
			}
			// The point fields are cleared on every event and filled only for the fingers that are
			// down.
			this.currentPointA = null;
			this.currentPointB = null;
			this.previousPointA = null;
			this.previousPointB = null;
			try {
				this.touchManager.update(motionEvent);
				// One finger pans by its move delta. Two fingers scale by the ratio of their
				// current to previous distance, e.g. 100 to 120 px multiplies scale by 1.2, and
				// rotate by the change in angle between them.
				if (this.touchManager.getPressCount() == 1) {
					this.currentPointA = this.touchManager.getPoint(0);
					this.previousPointA = this.touchManager.getPreviousPoint(0);
					this.position.add(this.touchManager.moveDelta(0));
				} else if (this.touchManager.getPressCount() == 2) {
					this.currentPointA = this.touchManager.getPoint(0);
					this.previousPointA = this.touchManager.getPreviousPoint(0);
					this.currentPointB = this.touchManager.getPoint(1);
					this.previousPointB = this.touchManager.getPreviousPoint(1);
					final Vector3D vector = this.touchManager.getVector(0, 1);
					final Vector3D previousVector = this.touchManager.getPreviousVector(0, 1);
					final float length = vector.getLength();
					final float previousLength = previousVector.getLength();
					// A previous distance of zero is skipped, as dividing by it would make scale
					// infinite.
					if (previousLength != 0.0f) {
						this.scale *= length / previousLength;
					}
					this.angle -= Vector3D.getSignedAngleBetween(vector, previousVector);
				}
				// Redraws with the new transform; returning true, even after a Throwable, keeps
				// this view receiving the rest of the gesture.
				this.invalidate();
				return true;
			} catch (Throwable t) {
				return true;
			}
		}
	}

	private class LoadImagesTask extends AsyncTask<String, Void, String> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new ProgressDialog(FrameActivity_2Grid.this);
			progressDialog.setCancelable(false);// set cancelable to false
			progressDialog.setMessage("Loading...");// set message
			progressDialog.show(); // show progress dialog

		}

		@Override
		protected String doInBackground(String... params) {
			// The two loads must stay in sequence, since each one reuses the fields imageRotation,
			// scaledWidth and scaledHeight.
			firstSourceBitmap = loadScaledBitmap(firstImageUrl, screenWidth);
			secondSourceBitmap = loadScaledBitmap(secondImageUrl, screenWidth);

			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();

			// Either decode returning null ends the activity; the toast uses the activity context,
			// which is still valid at this point.
			if (firstSourceBitmap == null || secondSourceBitmap == null) {
				Toast.makeText(context, "Image format not supported", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			sandboxView1 = new SandboxView(context, firstSourceBitmap);
			sandboxView2 = new SandboxView(context, secondSourceBitmap);
			// View.generateViewId exists from API 17; older devices get the fixed ids 1 and 2.
			// onTouch relies only on the two ids being different.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				maskOneViewId = View.generateViewId();
				sandboxView1.setId(maskOneViewId);
				maskTwoViewId = View.generateViewId();
				sandboxView2.setId(maskTwoViewId);
			} else {
				sandboxView1.setId(1);
				maskOneViewId = 1;
				sandboxView2.setId(2);
				maskTwoViewId = 2;
			}
			// Decodes the two masks and the overlay of the selected layout; a new bitmap is
			// decoded on each load.
			mask1Bitmap = BitmapFactory.decodeResource(resources, mask1Resources[Helper.NoOfSelectdImage]);
			mask2Bitmap = BitmapFactory.decodeResource(resources, mask2Resources[Helper.NoOfSelectdImage]);
			pipBitmap = BitmapFactory.decodeResource(resources, pipResources[Helper.NoOfSelectdImage]);
			applyMasks(new BitmapDrawable(resources, mask1Bitmap), new BitmapDrawable(resources, mask2Bitmap),
					new BitmapDrawable(resources, pipBitmap));
			// Old masks and overlay are recycled only after applyMasks has put the new ones in
			// place, so no view still draws a recycled bitmap; on the first load the previous
			// fields are null and nothing is recycled.
			if (previousMask1Bitmap != null && !previousMask1Bitmap.isRecycled()) {
				previousMask1Bitmap.recycle();
				previousMask1Bitmap = null;
			}
			previousMask1Bitmap = mask1Bitmap;
			if (previousMask2Bitmap != null && !previousMask2Bitmap.isRecycled()) {
				previousMask2Bitmap.recycle();
				previousMask2Bitmap = null;
			}
			previousMask2Bitmap = mask2Bitmap;
			if (previousPipBitmap != null && !previousPipBitmap.isRecycled()) {
				previousPipBitmap.recycle();
				previousPipBitmap = null;
			}
			previousPipBitmap = pipBitmap;
			showHint(context);
		}

	}

	public void showHint(final Context context) {
		// The context must be an Activity, as it is cast to one to reach its inflater and its
		// toastcustom view.
		final LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
		final ViewGroup viewGroup = (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom);
		final View inflate = layoutInflater.inflate(R.layout.designtoast, viewGroup);
		((TextView) inflate.findViewById(R.id.texttoast)).setText("Use fingers to adjust image");
		final Toast toast = new Toast(context);
		toast.setView(inflate);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Renders frameLayout through its drawing cache and writes it as a PNG to path, which must lie
	 * in the app folder created here. It returns the cache bitmap, or null if writing failed; Save
	 * only checks the result against null.
	 */
	public Bitmap saveLayoutToFile(final FrameLayout frameLayout, final String path) {
		frameLayout.setDrawingCacheEnabled(true);
		frameLayout.buildDrawingCache();
		// Keeps the last cache bitmap so it can be recycled below, unless the view handed back the
		// same object.
		previousCacheBitmap = drawingCacheBitmap;
		drawingCacheBitmap = frameLayout.getDrawingCache();
		try {
			new File(Environment.getExternalStorageDirectory() + File.separator + Helper.app_name + File.separator)
					.mkdirs();
			try (final OutputStream fileOutputStream = new FileOutputStream(path)) {
				// compress returns false when it could not encode; turning that into an
				// IOException sends control to the catch, which returns null.
				if (!this.drawingCacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
					throw new IOException("PNG not written");
				}
				fileOutputStream.flush();
			}
		} catch (Exception ex) {
			// null tells the caller that no image was written
			return null;
		} finally {
			// Runs on both success and failure, so the view's cache does not stay enabled after a
			// save.
			frameLayout.destroyDrawingCache();
		}
		if (previousCacheBitmap != null && previousCacheBitmap != drawingCacheBitmap
				&& !previousCacheBitmap.isRecycled()) {
			previousCacheBitmap.recycle();
			previousCacheBitmap = null;
		}

		System.gc();
		return drawingCacheBitmap;
	}

	private class Save extends AsyncTask<String, Void, String> {
		ProgressDialog progressDialog;
		File outputFile;
		/**
		 * A random UUID name makes each save a new file rather than overwriting an earlier one.
		 */
		String outputFileName = (UUID.randomUUID().toString() + ".png");
		boolean saved;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new ProgressDialog(FrameActivity_2Grid.this);
			progressDialog.setCancelable(false);// set cancelable to false
			progressDialog.setMessage("Loading...");// set message
			progressDialog.show(); // show progress dialog
			// The frame's views are drawn here, on the UI thread, as views may only be touched there.
			saved = saveLayoutToFile(mainFrameLayout,
					Environment.getExternalStorageDirectory() + "/" + Helper.app_name + "/" + outputFileName) != null;
		}

		@Override
		protected String doInBackground(String... params) {

			// When onPreExecute could not write the file, null is returned so onPostExecute shows
			// the error toast.
			if (!saved) {
				return null;
			}
			outputFile = new File(Environment.getExternalStorageDirectory() + "/" + Helper.app_name + "/"
					+ outputFileName);
			// Has the media scanner index the new file so it appears in gallery apps; the
			// completion listener does nothing.
			MediaScannerConnection.scanFile(context, new String[] { outputFile.toString() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {
						public void onScanCompleted(String path, Uri uri) {

						}
					});
			// The saved path is stored in Helper.FinalImagePath and also returned as the result.
			Helper.FinalImagePath = Environment.getExternalStorageDirectory() + "/" + Helper.app_name + "/"
					+ outputFileName;
			return Helper.FinalImagePath;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			if (result == null) {
				Toast.makeText(FrameActivity_2Grid.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
				return;
			}

			// On success opens the share screen with FLAG_ACTIVITY_CLEAR_TOP and closes this
			// editor.
			Intent i = new Intent(FrameActivity_2Grid.this, shareImageActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();

		}

	}

	/**
	 * Blurs a mutable copy of bitmap, leaving the input untouched, and returns the copy, or null
	 * when radius is below 1. Each pass keeps running weighted sums over a sliding window, so the
	 * work per pixel does not grow with radius.
	 */
	public Bitmap blurBitmap(Bitmap bitmap, int radius) {
		if (bitmap.getConfig() != null) {
			bitmap = bitmap.copy(bitmap.getConfig(), true);
		} else {
			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		}
		if (radius < 1) {
			bitmap = null;
		} else {
			final int w = bitmap.getWidth();
			final int h = bitmap.getHeight();
			final int[] pix = new int[w * h];

			bitmap.getPixels(pix, 0, w, 0, 0, w, h);
			final int wm = w - 1;
			final int hm = h - 1;
			final int wh = w * h;
			// div is the window width. With radius 2, div is 5 and pixels are weighted 1, 2, 3, 2,
			// 1, whose sum 9 equals divsum, since half = (1 + 5) >> 1 = 3 (+ binds tighter than
			// >>).
			final int div = radius + radius + 1;
			final int[] r = new int[wh];
			final int[] g = new int[wh];
			final int[] b = new int[wh];
			// vmin caches, for each column or row, the clamped index of the pixel entering the
			// window; it is filled during the first row or column and reused by the rest.
			final int[] vmin = new int[Math.max(w, h)];
			final int half = 1 + div >> 1;
			final int divsum = half * half;
			// dv turns a weighted sum into its average by lookup; its size 256 * divsum covers the
			// largest sum, 255 * divsum.
			final int[] dv = new int[256 * divsum];
			for (int i = 0; i < dv.length; i++) {
				dv[i] = i / divsum;
			}
			// stack is a ring buffer holding the RGB values of the div pixels now in the window.
			final int[][] stack = new int[div][3];
			final int r1 = radius + 1;
			int yw = 0;
			int yi = 0;
			int stackpointer;
			int[] sir;
			int p;

			// horizontal pass
			for (int y = 0; y < h; y++) {
				int rsum = 0, gsum = 0, bsum = 0;
				int rinsum = 0, ginsum = 0, binsum = 0;
				int routsum = 0, goutsum = 0, boutsum = 0;
				// Primes the window for this row; indexes are clamped to 0..wm, so the edge pixel
				// stands in for pixels off the row's ends. Pixels right of centre go into the in
				// sums, the centre and left pixels into the out sums.
				for (int i = -radius; i <= radius; i++) {
					p = pix[yi + Math.min(wm, Math.max(i, 0))];
					sir = stack[i + radius];
					sir[0] = (p & 0xFF0000) >> 16;
					sir[1] = (p & 0xFF00) >> 8;
					sir[2] = p & 0xFF;
					int rbs = r1 - Math.abs(i);
					rsum += sir[0] * rbs;
					gsum += sir[1] * rbs;
					bsum += sir[2] * rbs;
					if (i > 0) {
						rinsum += sir[0];
						ginsum += sir[1];
						binsum += sir[2];
					} else {
						routsum += sir[0];
						goutsum += sir[1];
						boutsum += sir[2];
					}
				}
				stackpointer = radius;
				// Each step writes the average, subtracts the out sum to slide the triangle of
				// weights, swaps the oldest stack entry for the pixel entering on the right, then
				// moves the new centre pixel from the in sum to the out sum.
				for (int x = 0; x < w; x++) {
					r[yi] = dv[rsum];
					g[yi] = dv[gsum];
					b[yi] = dv[bsum];
					rsum -= routsum;
					gsum -= goutsum;
					bsum -= boutsum;
					sir = stack[(stackpointer - radius + div) % div];
					routsum -= sir[0];
					goutsum -= sir[1];
					boutsum -= sir[2];
					if (y == 0) {
						vmin[x] = Math.min(x + radius + 1, wm);
					}
					p = pix[yw + vmin[x]];
					sir[0] = (p & 0xFF0000) >> 16;
					sir[1] = (p & 0xFF00) >> 8;
					sir[2] = p & 0xFF;
					rinsum += sir[0];
					ginsum += sir[1];
					binsum += sir[2];
					rsum += rinsum;
					gsum += ginsum;
					bsum += binsum;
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

			// vertical pass
			for (int x = 0; x < w; x++) {
				int rsum = 0, gsum = 0, bsum = 0;
				int rinsum = 0, ginsum = 0, binsum = 0;
				int routsum = 0, goutsum = 0, boutsum = 0;
				// yp starts radius rows above the top, and Math.max(0, yp) repeats row 0 for those
				// rows, as the horizontal pass repeats edge pixels.
				int yp = -radius * w;
				for (int i = -radius; i <= radius; i++) {
					yi = Math.max(0, yp) + x;
					sir = stack[i + radius];
					sir[0] = r[yi];
					sir[1] = g[yi];
					sir[2] = b[yi];
					int rbs = r1 - Math.abs(i);
					rsum += r[yi] * rbs;
					gsum += g[yi] * rbs;
					bsum += b[yi] * rbs;
					if (i > 0) {
						rinsum += sir[0];
						ginsum += sir[1];
						binsum += sir[2];
					} else {
						routsum += sir[0];
						goutsum += sir[1];
						boutsum += sir[2];
					}
					if (i < hm) {
						yp += w;
					}
				}
				yi = x;
				stackpointer = radius;
				for (int y = 0; y < h; y++) {
					// Keeps each pixel's original alpha and replaces only its red, green and blue
					// with the blurred values.
					pix[yi] = (pix[yi] & 0xFF000000) | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
					rsum -= routsum;
					gsum -= goutsum;
					bsum -= boutsum;
					sir = stack[(stackpointer - radius + div) % div];
					routsum -= sir[0];
					goutsum -= sir[1];
					boutsum -= sir[2];
					if (x == 0) {
						// Here vmin holds the offset of the entering row, clamped to the last row.
						vmin[y] = Math.min(y + r1, hm) * w;
					}
					p = x + vmin[y];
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
		}
		return bitmap;
	}

	/**
	 * The order is needed: the rotation and scaled size are stored in fields before
	 * decodeSampledBitmap reads them.
	 */
	public Bitmap loadScaledBitmap(String imagePath, int desireWidth) {
		imageRotation = getExifRotation(imagePath);
		computeScaledSize(imagePath, desireWidth);
		return decodeSampledBitmap(imagePath, scaledWidth, scaledHeight);
	}

	/**
	 * Reads the image's EXIF info and returns the rotation parameter
	 */
	private float getExifRotation(String imagePath) {
		// Stays 0 when there is no orientation tag, when the tag is one of the other values, or
		// when the file cannot be read.
		float exifRotation = 0f;
		try {
			ExifInterface exif = new ExifInterface(imagePath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				exifRotation = 90f;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				exifRotation = 180f;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				exifRotation = 270f;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return exifRotation;
	}

	/**
	 * Computes the destination width and height for the image
	 */
	private void computeScaledSize(String imagePath, int desireWidth) {
		// Fits the image into a desireWidth square keeping its aspect ratio, using the stored
		// pixel size before EXIF rotation. Example with desireWidth 1080: 4000 x 3000 (aspect
		// 1.33) gives 1080 x 810; 3000 x 4000 (aspect 0.75) gives 810 x 1080.
		int desireHeight;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		final int width = options.outWidth;
		final int height = options.outHeight;
		final float aspect = width / (float) height;
		desireHeight = desireWidth;
		final float scaledHeight;
		final float scaledWidth;
		if (aspect > 1f) {
			scaledHeight = desireHeight / aspect;
			scaledWidth = desireWidth;
		} else {
			scaledWidth = desireWidth * aspect;
			scaledHeight = desireHeight;
		}
		this.scaledWidth = (int) scaledWidth;
		this.scaledHeight = (int) scaledHeight;
	}

	/**
	 * Decodes, rotates and scales down the bitmap
	 */
	public Bitmap decodeSampledBitmap(String imagePath, int dstWidth, int dstHeight) {
		// Returns null when the file cannot be opened or decoded; LoadImagesTask treats that as an
		// unsupported format.
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The file is opened twice, because the bounds pass reads the first stream.
			try (FileInputStream in = new FileInputStream(imagePath)) {
				BitmapFactory.decodeStream(in, null, options);
			}
			int width = options.outWidth;
			int height = options.outHeight;
			int scale = 1;
			// Picks the largest power-of-two sample size that keeps the decoded width above
			// dstWidth, then scales the rest with the matrix. Example: width 4000, dstWidth 1080
			// stops at 2000 with inSampleSize 2, and scaleX = 1080 / 2000 = 0.54.
			while (width / 2 > dstWidth) {
				width /= 2;
				height /= 2;
				scale *= 2;
			}
			float scaleX = (float) dstWidth / (float) width;
			float scaleY = (float) dstHeight / (float) height;
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inSampleSize = scale;
			options.inScaled = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap decodedBitmap;
			try (FileInputStream in = new FileInputStream(imagePath)) {
				decodedBitmap = BitmapFactory.decodeStream(in, null, options);
			}
			if (decodedBitmap != null) {
				Matrix matrix = new Matrix();
				matrix.postScale(scaleX, scaleY);
				// Rotation is applied after scaling, so a 1080 x 810 result rotated by 90 degrees
				// becomes 810 x 1080.
				matrix.postRotate(imageRotation);
				return Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(),
						matrix, true);
			}
		} catch (IOException e) {
		}
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_picker, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Returns to the photo picker with FLAG_ACTIVITY_CLEAR_TOP and closes this editor.
		Intent i = new Intent(FrameActivity_2Grid.this, PhotoSelectActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			onBackPressed();

		} else {
			if (item.getItemId() == R.id.Done) {

				// The order matters: stickerLayout.getPreview() runs before Save, whose
				// onPreExecute captures the frame synchronously inside execute on this thread.
				AdsCall();
				stickerLayout.getPreview();
				new Save().execute(Helper.FirstImageUrl);

			}
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when there is no active network.
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	public void AdsCall() {
		try {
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

			// The interstitial loads adRequest1 and shows itself from onAdLoaded as soon as the ad
			// arrives; a failed load does nothing.
			interstitial = new InterstitialAd(FrameActivity_2Grid.this);
			interstitial.setAdUnitId(Helper.InterstitialAd);
			interstitial.loadAd(adRequest1);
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

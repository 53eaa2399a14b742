package com.talrezo.creativecollege.editor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import java.util.Arrays;
import java.util.UUID;

/**
 * Editor for three photos, one per masked cell. FrameActivity_4Grid reuses it for four photos by
 * setting the fields below that name the cells, masks and layout.
 */
public class FrameActivity_3Grid extends AppCompatActivity {
	int activityNo = 3;
	int inflateLayoutId = R.layout.frameinflate_for3grid;
	int[] maskLayoutIds = { R.id.three_maskedframelayout1, R.id.three_maskedframelayout2,
			R.id.three_maskedframelayout3 };
	int pipLayoutId = R.id.three_framelayout4;
	int[] frameResources = Helper.ThreeFrame;
	// one row per cell, one column per template
	int[][] maskResources = {
			{ R.mipmap.mask3grid_1_1, R.mipmap.mask3grid_2_1, R.mipmap.mask3grid_3_1, R.mipmap.mask3grid_4_1,
					R.mipmap.mask3grid_5_1, R.mipmap.mask3grid_6_1, R.mipmap.mask3grid_7_1, R.mipmap.mask3grid_8_1 },
			{ R.mipmap.mask3grid_1_2, R.mipmap.mask3grid_2_2, R.mipmap.mask3grid_3_2, R.mipmap.mask3grid_4_2,
					R.mipmap.mask3grid_5_2, R.mipmap.mask3grid_6_2, R.mipmap.mask3grid_7_2, R.mipmap.mask3grid_8_2 },
			{ R.mipmap.mask3grid_1_3, R.mipmap.mask3grid_2_3, R.mipmap.mask3grid_3_3, R.mipmap.mask3grid_4_3,
					R.mipmap.mask3grid_5_3, R.mipmap.mask3grid_6_3, R.mipmap.mask3grid_7_3, R.mipmap.mask3grid_8_3 } };
	int[] pipResources = { R.mipmap.pip3grid_1_1, R.mipmap.pip3grid_2_1, R.mipmap.pip3grid_3_1, R.mipmap.pip3grid_4_1,
			R.mipmap.pip3grid_5_1, R.mipmap.pip3grid_6_1, R.mipmap.pip3grid_7_1, R.mipmap.pip3grid_8_1 };

	private int screenWidth;
	private int scaledWidth;
	private int scaledHeight;
	float imageRotation;
	ImageButton btnFrame, BtnTxt, BtnSticker, BtnBorder, BtnSave;
	HorizontalListView StickerCategoryHorizontal, StickerHorizontal, BodarHorizontal, Oneframehorizontal,
			BackgroundHorizontal;
	private FrameLayout FrameImageView;
	private FrameLayout mainFrameLayout;
	private FrameLayout pipFrameLayout;
	private SquareImageView backgroundImageView;
	private String[] imageUrls;
	private MaskFrameLayout[] maskLayouts;
	private Bitmap[] sourceBitmaps;
	AdRequest adRequest;
	private InterstitialAd interstitial;
	emojiLayout stickers;
	static emojiLayout stickerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creativecollageeditoractivity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.app_name);
		TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
		mTitle.setTypeface(Typeface.createFromAsset(this.getAssets(), Helper.FontStyle));
		setSupportActionBar(toolbar);
		this.getSupportActionBar().setTitle(null);
		ActionBar actionBar = this.getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setElevation(25f);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		if (isOnline()) {
			layout.setVisibility(View.VISIBLE);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(Helper.BannerAd);
			layout.addView(adView);
			adView.loadAd(adRequest);
		} else {
			layout.setVisibility(View.GONE);
		}

		this.imageUrls = Arrays.copyOf(new String[] { Helper.FirstImageUrl, Helper.SecondImageUrl,
				Helper.ThreeImageUrl, Helper.FourImageUrl }, maskLayoutIds.length);
		this.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		this.initViews();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mainFrameLayout
				.getLayoutParams();
		layoutParams.width = screenWidth;
		layoutParams.height = screenWidth;
		this.mainFrameLayout.setLayoutParams(layoutParams);
		if (this.imageUrls[0] != null) {
			this.loadImages();
		} else {
			Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
			finish();
		}

		btnFrame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				showStrip(Oneframehorizontal);
			}
		});
		BtnBorder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				showStrip(BodarHorizontal);
			}
		});
		BtnSticker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				showStrip(StickerCategoryHorizontal);
			}
		});
		BtnTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Helper.Acivity = activityNo;
				startActivity(new Intent(getApplicationContext(), TextOnImageActivity.class));
				showStrip(null);
			}
		});
		BtnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				showStrip(BackgroundHorizontal);
			}
		});
	}

	/** Shows the given strip (none for null) and hides the others. */
	void showStrip(HorizontalListView strip) {
		for (HorizontalListView view : new HorizontalListView[] { BodarHorizontal, Oneframehorizontal,
				BackgroundHorizontal, StickerCategoryHorizontal, StickerHorizontal }) {
			view.setVisibility(view == strip ? View.VISIBLE : View.GONE);
		}
	}

	static void Bit(Bitmap btm) {
		stickerLayout.addSticker(btm);
	}

	/** Keeps this editor's sticker layout for the static Bit. */
	void keepStickerLayout() {
		stickerLayout = stickers;
	}

	/** Lets the static field go, so it no longer holds this editor; a newer editor's layout stays. */
	void releaseStickerLayout() {
		if (stickerLayout == stickers) {
			stickerLayout = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseStickerLayout();
	}

	void initViews() {
		stickers = (emojiLayout) findViewById(R.id.sticker_layout);
		stickers.setZoomRes(R.mipmap.ic_resize);
		stickers.setRemoveRes(R.mipmap.ic_remove);
		stickers.setRotateRes(R.mipmap.ic_rotate);
		keepStickerLayout();
		btnFrame = (ImageButton) findViewById(R.id.btnFrame);
		BtnTxt = (ImageButton) findViewById(R.id.BtnTxt);
		BtnSticker = (ImageButton) findViewById(R.id.BtnSticker);
		BtnBorder = (ImageButton) findViewById(R.id.BtnBorder);
		BtnSave = (ImageButton) findViewById(R.id.BtnSave);
		final int[][] stickerResources = { Helper.BirthdaySticker, Helper.CandySticker, Helper.ComicSticker,
				Helper.EmotionSticker, Helper.LoveBirdSticker, Helper.LoveSticker, Helper.MonsterSticker };
		StickerHorizontal = (HorizontalListView) findViewById(R.id.StickerHorizontal);
		StickerHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View vClicked, int position, long id) {
				try {
					stickers.addSticker(stickerResources[Helper.Category][position]);
				} catch (IndexOutOfBoundsException e) {
				}
			}

		});
		StickerCategoryHorizontal = (HorizontalListView) findViewById(R.id.StickerCategoryHorizontal);
		StickerCategoryHorizontal.setAdapter(new EmojiCategoryAdapter(this));
		StickerCategoryHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View vClicked, final int position, long id) {
				showStrip(StickerHorizontal);
				Helper.Category = position;
				StickerHorizontal.setAdapter(new EmojiAdapter(FrameActivity_3Grid.this));
			}

		});
		BodarHorizontal = (HorizontalListView) findViewById(R.id.BodarHorizontal);
		BodarHorizontal.setAdapter(new BodarImageAdapter(this));
		BodarHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View vClicked, int position, long id) {
				try {
					FrameImageView.setBackgroundDrawable(getResources().getDrawable(Helper.Bodar[position]));
				} catch (IndexOutOfBoundsException e) {
				}
			}

		});
		BackgroundHorizontal = (HorizontalListView) findViewById(R.id.BackgroundHorizontal);
		BackgroundHorizontal.setAdapter(new BackgroundImageAdapter(this));
		BackgroundHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View vClicked, int position, long id) {
				try {
					backgroundImageView
							.setImageBitmap(BitmapFactory.decodeResource(getResources(), Helper.Background[position]));
				} catch (IndexOutOfBoundsException e) {
				}
			}

		});
		Oneframehorizontal = (HorizontalListView) findViewById(R.id.Oneframehorizontal);
		Oneframehorizontal.setAdapter(new ShaderAdapter(this, frameResources));
		Oneframehorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View vClicked, final int position, long id) {
				Helper.NoOfSelectdImage = position;
				loadImages();
			}

		});
		FrameLayout inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
		this.mainFrameLayout = (FrameLayout) findViewById(R.id.mainframelayout);
		this.backgroundImageView = (SquareImageView) findViewById(R.id.squareImageview);
		View inflate = this.getLayoutInflater().inflate(inflateLayoutId, this.mainFrameLayout, false);
		inflateLayout.addView(inflate);
		this.FrameImageView = (FrameLayout) inflate.findViewById(R.id.FrameImageview);
		this.maskLayouts = new MaskFrameLayout[maskLayoutIds.length];
		for (int i = 0; i < maskLayouts.length; i++) {
			maskLayouts[i] = (MaskFrameLayout) inflate.findViewById(maskLayoutIds[i]);
		}
		this.pipFrameLayout = (FrameLayout) inflate.findViewById(pipLayoutId);
	}

	public void loadImages() {
		new LoadImagesTask().execute();
	}

	/** Puts each cell's photo into its mask for template Helper.NoOfSelectdImage. */
	void applyMasks() {
		for (int i = 0; i < maskLayouts.length; i++) {
			maskLayouts[i].setmDrawableMask(new BitmapDrawable(getResources(),
					BitmapFactory.decodeResource(getResources(), maskResources[i][Helper.NoOfSelectdImage])));
			maskLayouts[i].removeAllViews();
			maskLayouts[i].addView(new SandboxView(this, sourceBitmaps[i], maskLayouts[i]));
		}
		pipFrameLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), pipResources[Helper.NoOfSelectdImage])));
	}

	/**
	 * Movable, zoomable and rotatable view showing one of the selected images
	 */
	public class SandboxView extends View implements View.OnTouchListener {
		private final Bitmap bitmap;
		private final MaskFrameLayout maskLayout;
		private float angle = 0f;
		private boolean initialized = false;
		private Vector3D position = new Vector3D();
		private float scale = 1f;
		private TouchManager touchManager = new TouchManager(2);
		private Matrix transform = new Matrix();
		private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

		public SandboxView(Context context, Bitmap bitmap, MaskFrameLayout maskLayout) {
			super(context);
			this.bitmap = bitmap;
			this.maskLayout = maskLayout;
			this.setOnTouchListener(this);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			if (!this.initialized) {
				this.position.set(this.getWidth() / 2, this.getHeight() / 2);
				this.initialized = true;
			}
			this.transform.reset();
			this.transform.postTranslate(-this.bitmap.getWidth() / 2.0f, -this.bitmap.getHeight() / 2.0f);
			this.transform.postRotate((float) Math.toDegrees(this.angle));
			this.transform.postScale(this.scale, this.scale);
			this.transform.postTranslate(this.position.getX(), this.position.getY());
			canvas.drawBitmap(this.bitmap, this.transform, paint);
		}

		@Override
		public boolean onTouch(final View view, final MotionEvent motionEvent) {
			// touches outside the view or on a transparent mask pixel are ignored
			int touchX = (int) motionEvent.getX();
			int touchY = (int) motionEvent.getY();
			if (touchX <= 0 || touchY <= 0 || touchX >= view.getWidth() || touchY >= view.getHeight()) {
				return false;
			}
			if (maskLayout.getMaskBitmap().getPixel(touchX, touchY) == 0) {
				return false;
			}
			try {
				this.touchManager.update(motionEvent);
				if (this.touchManager.getPressCount() == 1) {
					this.position.add(this.touchManager.moveDelta(0));
				} else if (this.touchManager.getPressCount() == 2) {
					final Vector3D vector = this.touchManager.getVector(0, 1);
					final Vector3D previousVector = this.touchManager.getPreviousVector(0, 1);
					final float length = vector.getLength();
					final float previousLength = previousVector.getLength();
					if (previousLength != 0.0f) {
						this.scale *= length / previousLength;
					}
					this.angle -= Vector3D.getSignedAngleBetween(vector, previousVector);
				}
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
			progressDialog = showLoading();
		}

		@Override
		protected String doInBackground(String... params) {
			sourceBitmaps = new Bitmap[imageUrls.length];
			for (int i = 0; i < imageUrls.length; i++) {
				sourceBitmaps[i] = loadScaledBitmap(imageUrls[i], screenWidth);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();

			if (Arrays.asList(sourceBitmaps).contains(null)) {
				Toast.makeText(FrameActivity_3Grid.this, "Image format not supported", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			applyMasks();
			showHint();
		}

	}

	/** The dialog both tasks show while they run. */
	ProgressDialog showLoading() {
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		return progressDialog;
	}

	public void showHint() {
		final View inflate = getLayoutInflater().inflate(R.layout.designtoast,
				(ViewGroup) findViewById(R.id.toastcustom));
		((TextView) inflate.findViewById(R.id.texttoast)).setText("Use fingers to adjust image");
		final Toast toast = new Toast(this);
		toast.setView(inflate);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/** Returns false when no image was written. */
	public boolean saveLayoutToFile(final FrameLayout frameLayout, final String path) {
		frameLayout.setDrawingCacheEnabled(true);
		frameLayout.buildDrawingCache();
		try {
			new File(Environment.getExternalStorageDirectory() + File.separator + Helper.app_name + File.separator)
					.mkdirs();
			try (final OutputStream fileOutputStream = new FileOutputStream(path)) {
				return frameLayout.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			}
		} catch (Exception ex) {
			return false;
		} finally {
			frameLayout.destroyDrawingCache();
		}
	}

	private class Save extends AsyncTask<String, Void, String> {
		ProgressDialog progressDialog;
		String outputPath = Environment.getExternalStorageDirectory() + "/" + Helper.app_name + "/"
				+ UUID.randomUUID().toString() + ".png";
		boolean saved;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = showLoading();
			// The frame's views are drawn here, on the UI thread, as views may only be touched there.
			saved = saveLayoutToFile(mainFrameLayout, outputPath);
		}

		@Override
		protected String doInBackground(String... params) {
			if (!saved) {
				return null;
			}
			MediaScannerConnection.scanFile(FrameActivity_3Grid.this, new String[] { outputPath }, null, null);
			Helper.FinalImagePath = outputPath;
			return outputPath;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			if (result == null) {
				Toast.makeText(FrameActivity_3Grid.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
				return;
			}

			Intent i = new Intent(FrameActivity_3Grid.this, shareImageActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		}

	}

	public Bitmap loadScaledBitmap(String imagePath, int desireWidth) {
		imageRotation = getExifRotation(imagePath);
		computeScaledSize(imagePath, desireWidth);
		return decodeSampledBitmap(imagePath, scaledWidth, scaledHeight);
	}

	/**
	 * Reads the image's EXIF info and returns the rotation parameter
	 */
	private float getExifRotation(String imagePath) {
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
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		final float aspect = options.outWidth / (float) options.outHeight;
		if (aspect > 1f) {
			this.scaledWidth = desireWidth;
			this.scaledHeight = (int) (desireWidth / aspect);
		} else {
			this.scaledWidth = (int) (desireWidth * aspect);
			this.scaledHeight = desireWidth;
		}
	}

	/**
	 * Decodes, rotates and scales down the bitmap
	 */
	public Bitmap decodeSampledBitmap(String imagePath, int dstWidth, int dstHeight) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (FileInputStream in = new FileInputStream(imagePath)) {
				BitmapFactory.decodeStream(in, null, options);
			}
			int width = options.outWidth;
			int height = options.outHeight;
			int scale = 1;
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
		getMenuInflater().inflate(R.menu.menu_picker, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, PhotoSelectActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		if (item.getItemId() == R.id.Done) {
			AdsCall();
			stickers.getPreview();
			new Save().execute();
		}
		return super.onOptionsItemSelected(item);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	public void AdsCall() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(Helper.InterstitialAd);
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}
}

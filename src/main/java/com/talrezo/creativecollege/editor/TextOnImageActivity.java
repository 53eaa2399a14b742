/*
 * Lets the user type text and style it in a live preview: font, size, letter spacing, shadow, and
 * either a solid colour or an image fill. When Done is pressed, the preview is drawn into a bitmap
 * and handed to one of four frame activities, chosen by Helper.Acivity. The views are wired once
 * in onCreate and every control writes straight into the preview view. Shared fields hold state
 * that the handlers reuse: the shadow radius, offsets and colour are applied together on each
 * change, and mShaderCategory decides which image array a shader-grid tap reads from. Four tab
 * buttons switch which option panel is visible.
 */
package com.talrezo.creativecollege.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextOnImageActivity extends AppCompatActivity
{
    private Context context;
    TextView mBtnFonts,mBtnFormat,mBtnColor,mBtnShader;
    ScrollView mFontFormate;
    GridView lstFonts1,gridview_color,gridview_shader;
    private View root;
    LinearLayout shader_layout;
    com.facebook.ads.InterstitialAd interstitialAd;
    EditText mTxtContent;
    /**
     * The one view that every control styles; the Done action rasterizes exactly what it shows.
     */
    private LetterSpacingTextView TxtPreview;
    private Bitmap mbitmap;
    Button mCandy,mMetal,Text;
    SeekBar mSpacingSeekbar, mSizeSeekbar, mBlurSeekbar, XOffsetSeekbar, YOffsetSeekbar;
    /**
     * mShaderCategory is 0, 1 or 2 and selects the candy, metal or text image array; shadowRadius
     * persists so other shadow handlers can reuse it.
     */
    int mShaderCategory,shadowRadius;
    private ShaderAdapter shaderAdapter;
    RelativeLayout layout;

    private LinearLayout mShadowcolor;
    /**
     * Kept in fields because setShadowLayer replaces the whole shadow, so each shadow handler must
     * pass all four values again.
     */
    int shadowOffsetX, shadowOffsetY;
    /**
     * Indexed by the colour grid position 0 to 7; it must stay aligned with the first eight
     * ColorImage entries.
     */
    private int[] ColorCode =
            {
                  Color.parseColor("#0084FF"), Color.parseColor("#20CEF5"),
                  Color.parseColor("#FFC300"), Color.parseColor("#FA3C4C"),
                  Color.parseColor("#019587"), Color.parseColor("#13CF13"),
                  Color.parseColor("#FF7E29"), Color.parseColor("#E68585")};

    /**
     * Nine thumbnails for the colour grid: positions 0 to 7 map onto ColorCode, and position 8,
     * the last entry, opens the custom colour dialog instead.
     */
    private final int[] ColorImage =
            {R.mipmap.color1, R.mipmap.color2,
             R.mipmap.color3, R.mipmap.color4,
             R.mipmap.color5, R.mipmap.color6,
             R.mipmap.color7, R.mipmap.color8,
             R.mipmap.color};

    /**
     * Fourteen asset names, positions 0 to 13; FontAdapter renders them in this order, while
     * FontItemClickListener hard-codes the same names per position, so both must be edited
     * together.
     */
    private final String[] FontStyle =
            {"a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF", "g.TTF", "h.TTF"
                    , "i.TTF", "j.TTF", "k.TTF", "l.TTF", "m.TTF", "n.OTF", "o.TTF"};
    /**
     * Seeds the custom colour dialog and changes only when that dialog confirms; preset grid
     * colours do not update it.
     */
    int textColor = Color.RED;

    public static BitmapDrawable backgroundDrawable;

    private int currentBackgroundColor = 0xffffffff;
    /**
     * Also the initial colour of the shadow picker, so reopening it shows the last confirmed
     * shadow colour.
     */
    private int shadowColor = 0xffffffff;
    AdRequest adRequest;

    /**
     * The three shader arrays each hold twelve images; the shader grid reads whichever one
     * mShaderCategory names, and the category buttons set the adapter from the same array so
     * positions stay in range.
     */
    public static int[] candyImages =

            {
                    R.mipmap.g1, R.mipmap.g2, R.mipmap.g3, R.mipmap.g4,
                    R.mipmap.g5, R.mipmap.g6, R.mipmap.g7, R.mipmap.g8,
                    R.mipmap.g9, R.mipmap.g10, R.mipmap.g11, R.mipmap.g12

            };

    public static int[] textImages =

            {
                    R.mipmap.g25, R.mipmap.g26, R.mipmap.g27, R.mipmap.g28,
                    R.mipmap.g29, R.mipmap.g30, R.mipmap.g31, R.mipmap.g32,
                    R.mipmap.g33, R.mipmap.g34, R.mipmap.g35, R.mipmap.g36

            };
    public static int[] metalImages =

            {
                    R.mipmap.g13, R.mipmap.g14, R.mipmap.g15, R.mipmap.g16,
                    R.mipmap.g17, R.mipmap.g18, R.mipmap.g19, R.mipmap.g20,
                    R.mipmap.g21, R.mipmap.g22, R.mipmap.g23, R.mipmap.g24

            };

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.textactivity);

        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // The custom title TextView uses a font loaded from the asset path in Helper.FontStyle.
        Typeface myfont = Typeface.createFromAsset(getAssets(), Helper.FontStyle);
        textView.setTypeface(myfont);
        setSupportActionBar(toolbar);
        // After setSupportActionBar, the built-in title is cleared so only the custom
        // toolbar_title view shows text.
        getSupportActionBar().setTitle(null);
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Action bar elevation is only set on API 21 and above.
            actionBar.setElevation(25.0f);
        }
        mTxtContent = (EditText) findViewById(R.id.txtContent);
        // Every edit is mirrored into the preview through the watch field.
        mTxtContent.addTextChangedListener(watch);
        TxtPreview = (LetterSpacingTextView) findViewById(R.id.txtPreview);
        mFontFormate = (ScrollView) findViewById(R.id.FontFormate);
        mBtnFormat = (TextView) findViewById(R.id.btnFormat);
        mBtnFonts = (TextView) findViewById(R.id.btnFonts);
        mBtnShader = (TextView) findViewById(R.id.btnShader);
        mBtnColor = (TextView) findViewById(R.id.btnColor);

        mSpacingSeekbar = (SeekBar) findViewById(R.id.seekbar1);
        mSpacingSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // The raw progress value goes straight to the preview's letter spacing.
                TxtPreview.setLetterSpacing(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                //do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                //do nothing
            }
        });

        mSizeSeekbar = (SeekBar) findViewById(R.id.sb_size);
        // Set before the listener is attached, so this initial value does not trigger
        // onProgressChanged.
        mSizeSeekbar.setProgress(20);
        mSizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // The offset of 10 keeps the size at least 10 (scaled pixels for this overload);
                // for example, progress 20 gives 30.
                TxtPreview.setTextSize(progress + 10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                //do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                //do nothing;
            }
        });


        mShadowcolor = (LinearLayout) findViewById(R.id.shadowcolor);
        mShadowcolor.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the Ok button applies a colour, because the change and selection listeners
                // are empty and the live wheel does not touch the preview.
                ColorPickerDialogBuilder
                        .with(context)
                        .setTitle("Choose color")
                        .initialColor(shadowColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorChangedListener(new OnColorChangedListener()
                        {
                            @Override
                            public void onColorChanged(int selectedColor)
                            {

                            }
                        })
                        .setOnColorSelectedListener(new OnColorSelectedListener()
                        {
                            @Override
                            public void onColorSelected(int selectedColor)
                            {

                            }
                        })
                        .setPositiveButton("Ok", new ColorPickerClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors)
                            {
                                shadowColor = selectedColor;
                                // The new colour is combined with the current blur and offsets
                                // held in the fields.
                                TxtPreview.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        })

                        .build()
                        .show();
            }
        });


        mBlurSeekbar = (SeekBar) findViewById(R.id.shadowblur);
        mBlurSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // The blur seekbar's progress is kept as the shadow radius, which the color and
                // offset handlers reuse.
                shadowRadius = progress;

                // A progress of 0 passes radius 0, which removes the shadow layer.
                TxtPreview.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                //do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                //do nothing
            }
        });
        XOffsetSeekbar = (SeekBar) findViewById(R.id.shadowx);
        XOffsetSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Progress is used directly as the horizontal shadow offset in pixels, while the
                // other three shadow values come from the fields.
                shadowOffsetX = progress;
                TxtPreview.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                //do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                //do nothing
            }
        });
        YOffsetSeekbar = (SeekBar) findViewById(R.id.shadowy);
        YOffsetSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // The vertical counterpart of the X offset handler, again re-applying all four
                // shadow values.
                shadowOffsetY = progress;
                TxtPreview.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                //do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                //do nothing
            }
        });

        lstFonts1 = (GridView) findViewById(R.id.lstFonts1);
        // The activity is passed twice: once for its inflater and once as the context for loading
        // font assets.
        lstFonts1.setAdapter(new FontAdapter(this, this, FontStyle));
        lstFonts1.setOnItemClickListener(new FontItemClickListener(this));

        gridview_color = (GridView) findViewById(R.id.gridview_color);
        gridview_color.setAdapter(new ColorAdpater(getApplicationContext(), ColorImage));
        gridview_color.setOnItemClickListener(new ColorItemClickListener(this));
        shader_layout = (LinearLayout) findViewById(R.id.shader_layout);
        gridview_shader = (GridView) findViewById(R.id.gridview_shader);
        // Starts on the candy set, which matches the default mShaderCategory of 0.
        shaderAdapter = new ShaderAdapter(getApplicationContext(), candyImages);
        gridview_shader.setAdapter(shaderAdapter);
        gridview_shader.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Position i indexes the array for the current category; the adapter was built
                // from that same array, so i stays within its twelve entries.
                if (mShaderCategory == 0)
                {
                    mbitmap = BitmapFactory.decodeResource(getResources(), candyImages[i]);
                } else if (mShaderCategory == 1)
                {
                    mbitmap = BitmapFactory.decodeResource(getResources(), metalImages[i]);
                } else if (mShaderCategory == 2)
                {
                    mbitmap = BitmapFactory.decodeResource(getResources(), textImages[i]);
                }
                // MIRROR tiling fills text larger than the image with mirrored repeats; the shader
                // takes precedence over the text colour until a colour choice clears it.
                TxtPreview.getPaint().setShader(new BitmapShader(mbitmap,
                        Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
                // Changing the paint directly does not schedule a redraw, so the view is
                // invalidated by hand.
                TxtPreview.invalidate();

            }
        });
        mCandy = (Button) findViewById(R.id.candy);
        mCandy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The category and the adapter are set together; the item click handler relies on
                // the two matching.
                mShaderCategory = 0;
                shaderAdapter = new ShaderAdapter(getApplicationContext(), candyImages);
                gridview_shader.setAdapter(shaderAdapter);
            }
        });
        mMetal = (Button) findViewById(R.id.metal);
        mMetal.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mShaderCategory = 1;
                shaderAdapter = new ShaderAdapter(getApplicationContext(), metalImages);
                gridview_shader.setAdapter(shaderAdapter);
            }
        });

        Text = (Button) findViewById(R.id.text);
        Text.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mShaderCategory = 2;
                shaderAdapter = new ShaderAdapter(getApplicationContext(), textImages);
                gridview_shader.setAdapter(shaderAdapter);
            }
        });
        mBtnFormat.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each of the four tab buttons shows one panel and hides the other three, so
                // exactly one panel is visible after any tab tap.
                mFontFormate.setVisibility(View.VISIBLE);
                lstFonts1.setVisibility(View.GONE);
                gridview_color.setVisibility(View.GONE);
                shader_layout.setVisibility(View.GONE);
            }
        });
        mBtnFonts.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mFontFormate.setVisibility(View.GONE);
                lstFonts1.setVisibility(View.VISIBLE);
                gridview_color.setVisibility(View.GONE);
                shader_layout.setVisibility(View.GONE);
            }
        });
        mBtnShader.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mFontFormate.setVisibility(View.GONE);
                lstFonts1.setVisibility(View.GONE);
                gridview_color.setVisibility(View.GONE);
                shader_layout.setVisibility(View.VISIBLE);
            }
        });
        mBtnColor.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mFontFormate.setVisibility(View.GONE);
                lstFonts1.setVisibility(View.GONE);
                gridview_color.setVisibility(View.VISIBLE);
                shader_layout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Creates a fresh interstitial on each call and requests a load; the listener's onAdLoaded
     * callback displays it once content arrives, and all other callbacks do nothing.
     */
    public void fbintertitialads()
    {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_int));
        interstitialAd.loadAd();
        interstitialAd.show();
        interstitialAd.setAdListener(new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {

            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {

            }

            @Override
            public void onError(Ad ad, AdError adError)
            {

            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }
        });
    }

    /**
     * Maps a font grid position to an asset name through an explicit chain, creating a new
     * Typeface on each tap; positions outside 0 to 13 leave the typeface unchanged.
     */
    class FontItemClickListener implements AdapterView.OnItemClickListener
    {
        final TextOnImageActivity activity;

        FontItemClickListener(TextOnImageActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
        {
            // Position 0 loads "a.ttf", matching FontStyle[0]; the remaining branches follow
            // FontStyle order, including the jump from "e.TTF" to "g.TTF" at position 5.
            if (i == 0)
            {


                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "a.ttf"));
            } else if (i == 1)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "b.ttf"));
            } else if (i == 2)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "c.ttf"));
            } else if (i == 3)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "d.TTF"));
            } else if (i == 4)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "e.TTF"));
            } else if (i == 5)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "g.TTF"));
            } else if (i == 6)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "h.TTF"));
            } else if (i == 7)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "i.TTF"));
            } else if (i == 8)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "j.TTF"));
            } else if (i == 9)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "k.TTF"));
            } else if (i == 10)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "l.TTF"));
            } else if (i == 11)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "m.TTF"));
            } else if (i == 12)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "n.OTF"));
            } else if (i == 13)
            {

                TxtPreview.setTypeface(Typeface.createFromAsset(activity
                        .getAssets(), "o.TTF"));
            }
        }
    }

    /**
     * Supplies the font grid: one row per FontStyle entry, each rendered in its own typeface.
     */
    public class FontAdapter extends BaseAdapter
    {
        Context context;
        String[] fonts;
        final TextOnImageActivity activity;


        public FontAdapter(TextOnImageActivity activity , Context context,
                           String[] fontstyle)
        {
            this.activity = activity;
            this.context = context;
            fonts = fontstyle;
        }

        @Override
        public int getCount()
        {
            return fonts.length;
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            // Row ids are simply positions, which is also what FontItemClickListener receives as
            // i.
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int i, View convertView,
                            ViewGroup parent)
        {
            // A new row is inflated on every call and convertView is not reused, which is why the
            // ViewHolder lint warning is suppressed.
            LayoutInflater inflater = activity.getLayoutInflater();
            View listViewItem = inflater.inflate(R.layout.spinner1, parent, false);
            TextView textView = (TextView) listViewItem.findViewById(R.id.textViewFont);
            textView.setText(fonts[i]);
            // The font is loaded from assets again each time a row is drawn.
            Typeface myCustomFont = Typeface.createFromAsset(context.getAssets(), fonts[i]);
            textView.setTypeface(myCustomFont);
            // Replaces the file name set above, so each row shows the sample word "Text" in its
            // font rather than the name.
            textView.setText("Text");

            return listViewItem;
        }
    }

    /**
     * Handles colour grid taps: the last position opens the custom dialog, and the others apply a
     * preset colour.
     */
    class ColorItemClickListener implements AdapterView.OnItemClickListener
    {
        final TextOnImageActivity activity;

        ColorItemClickListener(TextOnImageActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
        {
            if (i == 8)
                colorpicker();
            else
            {
                // The shader is cleared first; otherwise an image fill chosen earlier would keep
                // painting over the new colour.
                TxtPreview.getPaint().setShader(null);
                // Safe to index here because i is 0 to 7 whenever position 8 was not tapped, and
                // ColorCode has eight entries.
                TxtPreview.setTextColor(ColorCode[i]);
            }

        }
    }
    public void colorpicker()
    {


        // The dialog opens on the last custom colour; on Ok it drops any shader, applies the
        // colour, and stores it for the next opening.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, textColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // cancel was selected by the user
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                TxtPreview.getPaint().setShader(null);
                TxtPreview.setTextColor(color);
                textColor = color;
            }
        });
        dialog.show();
    }
    /**
     * Copies the whole field text into the preview on each change rather than only the changed
     * range; the other two callbacks are empty.
     */
    TextWatcher watch = new TextWatcher()
    {

        @Override
        public void afterTextChanged(Editable arg0)
        {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count)
        {

            TxtPreview.setText(mTxtContent.getText().toString());

        }
    };

    @Override
    public void onBackPressed()
    {
        // Helper.Acivity values 1 to 4 pick the frame activity to return to; any other value does
        // nothing, and since super is not called the back press is then ignored.
        if (Helper.Acivity == 1)
        {
            Intent i = new Intent(this, FrameActivity_1Grid.class);
            // CLEAR_TOP reuses an existing instance of the frame activity if one is in the task
            // and removes the activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else if (Helper.Acivity == 2)
        {
            Intent i = new Intent(this, FrameActivity_2Grid.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else if (Helper.Acivity == 3)
        {
            Intent i = new Intent(this, FrameActivity_3Grid.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else if (Helper.Acivity == 4)
        {
            Intent i = new Intent(this, FrameActivity_4Grid.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_picker, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The toolbar arrow is routed through onBackPressed so it returns to the same frame
            // activity as the back key.
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.Done)
        {
            // The ad is requested before the preview is captured and the activity closes.
            fbintertitialads();

            // Empty or whitespace-only text skips the capture, but the activity still finishes
            // below.
            if (TxtPreview.getText() != null && TxtPreview.getText().toString().trim().length() > 0)
            {
                if (Helper.Acivity == 1)
                {
                    // The bitmap matches the preview's laid-out size, and ARGB_8888 keeps the area
                    // around the glyphs transparent.
                    Bitmap bitmap = Bitmap.createBitmap(TxtPreview.getWidth(), TxtPreview.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    TxtPreview.draw(canvas);
                    // The captured image goes to the static Bit method of the frame activity that
                    // matches Helper.Acivity; the other three branches do the same for their
                    // activity.
                    FrameActivity_1Grid.Bit(bitmap);
                } else if (Helper.Acivity == 2)
                {
                    Bitmap bitmap = Bitmap.createBitmap(TxtPreview.getWidth(), TxtPreview.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    TxtPreview.draw(canvas);
                    FrameActivity_2Grid.Bit(bitmap);
                } else if (Helper.Acivity == 3)
                {
                    Bitmap bitmap = Bitmap.createBitmap(TxtPreview.getWidth(), TxtPreview.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    TxtPreview.draw(canvas);
                    FrameActivity_3Grid.Bit(bitmap);
                } else if (Helper.Acivity == 4)
                {
                    Bitmap bitmap = Bitmap.createBitmap(TxtPreview.getWidth(), TxtPreview.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    TxtPreview.draw(canvas);
                    FrameActivity_4Grid.Bit(bitmap);
                }

            }
            // Unlike the back path, this only finishes and does not start the frame activity
            // again.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when an active network exists and reports connected or connecting; the
     * active network info is queried twice.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}

/*
 * Holds app-wide static state and resource tables that screens share instead of passing values to
 * each other. Drawable arrays list frame layouts in four lists, backgrounds and borders in large
 * and small forms, and stickers in seven categories; an int index such as Category or a stored
 * position picks an entry. Mutable fields such as the selected image paths, counts and drawing
 * color live for the whole process and start at their Java defaults unless set here, so a screen
 * reading them must run after the one that writes them.
 */
package com.talrezo.creativecollege.editor;

import android.graphics.Color;
import android.graphics.Typeface;

public class Helper
{
    public static int Acivity;
    public static int MyAlbum=0;
    /**
     * OneFrame through FourFrame hold 21, 15, 8 and 7 entries, so an index that is valid for one
     * list may be out of range for the next.
     */
    public static int[] OneFrame= {R.mipmap.collage_one1,R.mipmap.collage_one2,R.mipmap.collage_one3,R.mipmap.collage_one4,R.mipmap.collage_one5,R.mipmap.collage_one6,R.mipmap.collage_one7,R.mipmap.collage_one8,R.mipmap.collage_one9,R.mipmap.collage_one10,R.mipmap.collage_one11,R.mipmap.collage_one12,R.mipmap.collage_one13,R.mipmap.collage_one14,R.mipmap.collage_one15,R.mipmap.collage_one16,R.mipmap.collage_one17,R.mipmap.collage_one18,R.mipmap.collage_one19,R.mipmap.collage_one20,R.mipmap.collage_one21};
    public static int[] TwoFrame= {R.mipmap.collage_two1,R.mipmap.collage_two2,R.mipmap.collage_two3,R.mipmap.collage_two4,R.mipmap.collage_two5,R.mipmap.collage_two6,R.mipmap.collage_two7,R.mipmap.collage_two8,R.mipmap.collage_two9,R.mipmap.collage_two10,R.mipmap.collage_two11,R.mipmap.collage_two12,R.mipmap.collage_two13,R.mipmap.collage_two14,R.mipmap.collage_two15};
    public static int[] ThreeFrame={R.mipmap.collage_three1,R.mipmap.collage_three2,R.mipmap.collage_three3,R.mipmap.collage_three4,R.mipmap.collage_three5,R.mipmap.collage_three6,R.mipmap.collage_three7,R.mipmap.collage_three8};
    public static int[] FourFrame={R.mipmap.collage_four1,R.mipmap.collage_four2,R.mipmap.collage_four3,R.mipmap.collage_four4,R.mipmap.collage_four5,R.mipmap.collage_four6,R.mipmap.collage_four7};
    /**
     * PositionOfImageInGrid and NoOfSelectdImage start at 0 and only reflect the last screen that
     * wrote them.
     */
    public static int PositionOfImageInGrid;
    public static int NoOfSelectdImage;
    /**
     * FinalImagePath and the four image URL fields start null, so readers must handle null before
     * any image has been picked.
     */
    public static String FinalImagePath;

    public static String FirstImageUrl;
    public static String SecondImageUrl;
    public static String ThreeImageUrl;
    public static String FourImageUrl;

    /**
     * Starts null; nothing here builds a Typeface from FontStyle, which is only a file name, so it
     * stays null until some screen assigns it.
     */
    public static Typeface txtface;
    public static String FontStyle= "appfonts.otf";
    public static String BannerAd ="ca-app-pub-0000000000000000/0000000000";
    public static String InterstitialAd ="ca-app-pub-0000000000000000/0000000000";

    /**
     * Background and BackgroundSmall both have 15 entries, so one index is valid in both.
     */
    public static int[] Background = {R.mipmap.gradiantbig1,R.mipmap.gradiantbig2,R.mipmap.gradiantbig3,R.mipmap.gradiantbig4,R.mipmap.gradiantbig5,R.mipmap.gradiantbig6,R.mipmap.gradiantbig7,
            R.mipmap.gradiantbig8,R.mipmap.gradiantbig9,R.mipmap.gradiantbig10,R.mipmap.gradiantbig11,R.mipmap.gradiantbig12,R.mipmap.gradiantbig13,R.mipmap.gradiantbig14,
            R.mipmap.gradiantbig15};
    public static int[] BackgroundSmall = {R.mipmap.bgsmall1,R.mipmap.bgsmall2,R.mipmap.bgsmall3,R.mipmap.bgsmall4,R.mipmap.bgsmall5,R.mipmap.bgsmall6,R.mipmap.bgsmall7,
            R.mipmap.bgsmall8,R.mipmap.bgsmall9,R.mipmap.bgsmall10,R.mipmap.bgsmall11,R.mipmap.bgsmall12,R.mipmap.bgsmall13,R.mipmap.bgsmall14,
            R.mipmap.bgsmall15};
    /**
     * Bodar and BodarSmall also have 15 entries each, so a single index addresses both.
     */
    public static int[] Bodar = {R.mipmap.bor1,R.mipmap.bor2,R.mipmap.bor3,R.mipmap.bor4,R.mipmap.bor5,R.mipmap.bor6,R.mipmap.bor7,R.mipmap.bor8,R.mipmap.bor9,R.mipmap.bor10,R.mipmap.bor11,R.mipmap.bor12,R.mipmap.bor13,R.mipmap.bor14,R.mipmap.bor15};
    public static int[] BodarSmall = {R.mipmap.borth1,R.mipmap.borth2,R.mipmap.borth3,R.mipmap.borth4,R.mipmap.borth5,R.mipmap.borth6,R.mipmap.borth7,R.mipmap.borth8,R.mipmap.borth9,R.mipmap.borth10,R.mipmap.borth11,R.mipmap.borth12,R.mipmap.borth13,R.mipmap.borth14,R.mipmap.borth15};



    /**
     * Each of the seven sticker arrays holds 15 entries to match EmojiAdapter's fixed count of 15;
     * changing a length here without changing that count breaks the grid for that category.
     */
    public static int[] BirthdaySticker = {R.drawable.birthday01,R.drawable.birthday02,R.drawable.birthday03,R.drawable.birthday04,R.drawable.birthday05,R.drawable.birthday06,R.drawable.birthday07,R.drawable.birthday08,R.drawable.birthday09,
            R.drawable.birthday10,R.drawable.birthday11,R.drawable.birthday12,R.drawable.birthday13,R.drawable.birthday14,R.drawable.birthday15};
    public static int[] CandySticker = {R.drawable.candy_01,R.drawable.candy_02,R.drawable.candy_03,R.drawable.candy_04,R.drawable.candy_05,R.drawable.candy_06,R.drawable.candy_07,R.drawable.candy_08,R.drawable.candy_09,
            R.drawable.candy_10,R.drawable.candy_11,R.drawable.candy_12,R.drawable.candy_13,R.drawable.candy_14,R.drawable.candy_15};
    public static int[] ComicSticker = {R.drawable.comic_01,R.drawable.comic_02,R.drawable.comic_03,R.drawable.comic_04,R.drawable.comic_05,R.drawable.comic_06,R.drawable.comic_07,R.drawable.comic_08,R.drawable.comic_09,
            R.drawable.comic_10,R.drawable.comic_11,R.drawable.comic_12,R.drawable.comic_13,R.drawable.comic_14,R.drawable.comic_15};
    public static int[] EmotionSticker = {R.drawable.emotion_01,R.drawable.emotion_02,R.drawable.emotion_03,R.drawable.emotion_04,R.drawable.emotion_05,R.drawable.emotion_06,R.drawable.emotion_07,R.drawable.emotion_08,R.drawable.emotion_09,
            R.drawable.emotion_10,R.drawable.emotion_11,R.drawable.emotion_12,R.drawable.emotion_13,R.drawable.emotion_14,R.drawable.emotion_15};
    public static int[] LoveBirdSticker = {R.drawable.love_bird_01,R.drawable.love_bird_02,R.drawable.love_bird_03,R.drawable.love_bird_04,R.drawable.love_bird_05,R.drawable.love_bird_06,R.drawable.love_bird_07,R.drawable.love_bird_08,R.drawable.love_bird_09,
            R.drawable.love_s16,R.drawable.love_s17,R.drawable.love_s18,R.drawable.love_s19,R.drawable.love_s20,R.drawable.monster_33};
    public static int[] LoveSticker = {R.drawable.love_s1,R.drawable.love_s2,R.drawable.love_s3,R.drawable.love_s4,R.drawable.love_s5,R.drawable.love_s6,R.drawable.love_s7,R.drawable.love_s8,R.drawable.love_s9,
            R.drawable.love_s10,R.drawable.love_s11,R.drawable.love_s12,R.drawable.love_s13,R.drawable.love_s14,R.drawable.love_s15};
    public static int[] MonsterSticker = {R.drawable.monster_01,R.drawable.monster_02,R.drawable.monster_03,R.drawable.monster_04,R.drawable.monster_05,R.drawable.monster_06,R.drawable.monster_07,R.drawable.monster_08,R.drawable.monster_09,
            R.drawable.monster_10,R.drawable.monster_11,R.drawable.monster_12,R.drawable.monster_13,R.drawable.monster_14,R.drawable.monster_15};
    /**
     * One icon per category, in the same order as the Category values 0 to 6 that EmojiAdapter
     * maps to BirthdaySticker through MonsterSticker; each entry is the first sticker of its
     * array.
     */
    public static int[] StickerCategory = {R.drawable.birthday01,R.drawable.candy_01,R.drawable.comic_01,R.drawable.emotion_01,R.drawable.love_bird_01,R.drawable.love_s1,R.drawable.monster_01};

    /**
     * Selects the sticker array that EmojiAdapter reads; only the values 0 to 6 map to an array.
     */
    public static int Category;

    /**
     * position and color are read and written directly by the static getters and setters below,
     * with no validation; color starts as opaque red.
     */
    public static int position = 0;
    public static int color = Color.RED;

    public static int getColor() {
        return color;
    }

    public static void setColor(int clr) {
        color = clr;
    }

    public static int getPosition() {
        return position;
    }

    public static void setPosition(int pos) {
        position = pos;
    }

    public static String account_string ="https://play.google.com/store/apps/developer?id=ExampleDeveloper";
    public static String package_name ="https://play.google.com/store/apps/details?id=com.example.collageeditor";
    public static String app_name="Creative Collage Editor";
    /**
     * Built once when the class is initialised, so assigning app_name later does not change this
     * text.
     */
    public static String share_string ="Hey!Check Out "+app_name+",Creative collage provides you with some breath-taking frames for combining your pics into some stunning collages.";

}

/*
 * Supplies sticker thumbnails to an Android adapter view. Each position becomes a new ImageView
 * that shows the entry at that index in one of Helper's seven sticker arrays. The array is chosen
 * by the static Helper.Category at the moment getView runs, so views built before the category
 * changed keep their old images.
 */
package com.talrezo.creativecollege.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class EmojiAdapter extends BaseAdapter
{
    private Context mcontext;

    public EmojiAdapter(Context c) {
        mcontext = c;
    }

    @Override
    public int getCount() {
        // Fixed at 15 because every sticker array in Helper holds 15 entries, so positions 0 to 14
        // stay in bounds for each of them; a larger count would make the array lookups throw
        // ArrayIndexOutOfBoundsException.
        return 15;
    }

    @Override
    public Object getItem(int i) {
        // The position itself, boxed as an Integer, serves as the item, so callers get the index
        // and not the drawable id.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // convertView is not reused, so each call builds a new ImageView; when Category is outside
        // 0 to 6, no branch runs and the view comes back with no image and no layout params set
        // here.
        ImageView imageView = new ImageView(mcontext);
        if(Helper.Category==0) {
            imageView.setImageResource(Helper.BirthdaySticker[i]);
            // Each cell is 90 by 90 pixels with 10 pixels of padding on every side, which leaves a
            // 70 by 70 area that FIT_XY fills by stretching the drawable regardless of its aspect
            // ratio.
            imageView.setLayoutParams(new Gallery.LayoutParams(90,90));
            imageView.setPadding(10,10,10,10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if(Helper.Category==1) {
            imageView.setImageResource(Helper.CandySticker[i]);
            imageView.setLayoutParams(new Gallery.LayoutParams(90,90));
            imageView.setPadding(10,10,10,10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if(Helper.Category==2) {
            imageView.setImageResource(Helper.ComicSticker[i]);
            imageView.setLayoutParams(new Gallery.LayoutParams(90,90));
            imageView.setPadding(10,10,10,10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if(Helper.Category==3) {
            imageView.setImageResource(Helper.EmotionSticker[i]);
            imageView.setLayoutParams(new Gallery.LayoutParams(90,90));
            imageView.setPadding(10,10,10,10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if(Helper.Category==4) {
            imageView.setImageResource(Helper.LoveBirdSticker[i]);
            imageView.setLayoutParams(new Gallery.LayoutParams(90,90));
            imageView.setPadding(10,10,10,10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if(Helper.Category==5) {
            imageView.setImageResource(Helper.LoveSticker[i]);
            imageView.setLayoutParams(new Gallery.LayoutParams(90,90));
            imageView.setPadding(10,10,10,10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else if(Helper.Category==6) {
            imageView.setImageResource(Helper.MonsterSticker[i]);
            imageView.setLayoutParams(new Gallery.LayoutParams(90,90));
            imageView.setPadding(10,10,10,10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return imageView;
    }
}

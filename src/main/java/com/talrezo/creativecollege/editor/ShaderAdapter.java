package com.talrezo.creativecollege.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Shows one tile per image resource of the given array, in the manner of EmojiAdapter. The editors'
 * strips and the text screen's grids all use it with their own arrays.
 */
public class ShaderAdapter extends BaseAdapter
{
    /**
     * Tiles are built from these resource ids; the array is kept as given, not copied.
     */
    private Context mcontext;
    private int[] images;

    public ShaderAdapter(Context c, int[] images) {
        mcontext = c;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int i) {
        // The item is the drawable resource id itself, boxed as an Integer.
        return images[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ImageView imageView = new ImageView(mcontext);
        imageView.setImageResource(images[i]);
        // Sizes are raw pixels: a 90x90 tile leaves a 70x70 image inside the 10 px padding. FIT_XY
        // stretches it without keeping its aspect.
        imageView.setLayoutParams(new Gallery.LayoutParams(90, 90));
        imageView.setPadding(10, 10, 10, 10);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}

package com.talrezo.creativecollege.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Keeps decoded thumbnails in memory (an eighth of the heap, counted in KB), so rows that scroll
 * back show their bitmap without decoding the resource again.
 */
public class CacheActivity extends AppCompatActivity {

    private LruCache<Integer, Bitmap> mMemoryCache = new LruCache<Integer, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
        @Override
        protected int sizeOf(Integer resId, Bitmap bitmap) {
            return bitmap.getByteCount() / 1024;
        }
    };

    public void loadBitmap(Integer resId, ImageView imageView) {
        Bitmap bitmap = mMemoryCache.get(resId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), resId);
            mMemoryCache.put(resId, bitmap);
        }
        imageView.setImageBitmap(bitmap);
    }
}

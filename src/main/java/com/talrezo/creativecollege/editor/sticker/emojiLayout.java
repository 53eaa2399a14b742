/*
 * Keeps its stickers as full-size StickerView children, each built with the three icon bitmaps,
 * and moves focus to the sticker just added or last touched. The icon setters must run before
 * addSticker, since each sticker keeps the bitmaps it was given.
 */
package com.talrezo.creativecollege.editor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the stickers of an editor; the newest is focused and shows its handles.
 */
public class emojiLayout extends FrameLayout {

    private Bitmap removeIcon, rotateIcon, zoomIcon;

    public emojiLayout(Context context) {
        super(context);
    }

    public emojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRemoveRes(int resId) {
        removeIcon = decode(resId);
    }

    public void setRotateRes(int resId) {
        rotateIcon = decode(resId);
    }

    public void setZoomRes(int resId) {
        zoomIcon = decode(resId);
    }

    public void addSticker(int resId) {
        addSticker(decode(resId));
    }

    public void addSticker(Bitmap bitmap) {
        final StickerView sticker = new StickerView(getContext(), bitmap, removeIcon, rotateIcon, zoomIcon);
        sticker.setOnStickerActionListener(new OnStickerActionListener() {
            @Override
            public void onDelete() {
                removeView(sticker);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                focus(stickerView);
            }
        });
        // MATCH_PARENT gives every sticker the whole layout to draw and move in; each sticker's
        // own hit test then decides whether it takes a touch.
        addView(sticker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        focus(sticker);
    }

    /**
     * Unfocuses every sticker, so no border or icon is drawn when the collage is saved.
     */
    public void getPreview() {
        focus(null);
    }

    private void focus(StickerView stickerView) {
        // No child equals null, so focus(null) unfocuses all; the cast requires every child to be
        // a StickerView.
        for (int i = 0; i < getChildCount(); i++) {
            ((StickerView) getChildAt(i)).setFocus(getChildAt(i) == stickerView);
        }
    }

    private static Bitmap decode(int resId) {
        return BitmapFactory.decodeResource(mLib.getInstance().getResources(), resId);
    }
}

/*
 * Builds an Intent aimed at PhotoSelectActivity and fills its options as extras: photo count
 * limits, camera and GIF display, and multi-choice.
 */
package com.talrezo.creativecollege.editor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talrezo.creativecollege.editor.PhotoSelectActivity;

public class ImagePickerIntent extends Intent {

    /**
     * Private constructors hide Intent's general forms, so callers can only create one bound to
     * the photo picker.
     */
    private ImagePickerIntent() {

    }

    private ImagePickerIntent(Intent o) {
        super(o);
    }

    private ImagePickerIntent(String action) {
        super(action);
    }

    private ImagePickerIntent(String action, Uri uri) {
        super(action, uri);
    }

    private ImagePickerIntent(Context packageContext, Class<?> cls) {
        super(packageContext, cls);
    }

    public ImagePickerIntent(Context packageContext) {
        this(packageContext, PhotoSelectActivity.class);
    }

    /**
     * Each setter writes under a fixed key; putExtra overwrites, so the last call for a key wins.
     */
    public void setPhotoCount(int count) {
        putExtra("MAX_COUNT", count);
    }
    public void setShowCamera(boolean show) {
        putExtra("SHOW_CAMERA", show);
    }

    public void setShowGif(boolean show) {
        putExtra("SHOW_GIF", show);
    }
    public void setMultiChoose(boolean multi) {
        putExtra("MULTI_CHOOSE", multi);
    }
    public void setMinPhotoCount(int count) {
        putExtra("MIN_COUNT", count);
    }

}

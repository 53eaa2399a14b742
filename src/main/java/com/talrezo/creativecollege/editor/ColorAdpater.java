package com.talrezo.creativecollege.editor;

import android.content.Context;

/**
 * Colour tiles of the text screen; the last tile opens the custom colour dialog (see
 * TextOnImageActivity.ColorItemClickListener).
 */
public class ColorAdpater extends ShaderAdapter
{
    public ColorAdpater(Context c, int[] images) {
        super(c, images);
    }
}

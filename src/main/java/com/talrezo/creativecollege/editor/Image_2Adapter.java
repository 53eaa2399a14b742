package com.talrezo.creativecollege.editor;

import android.content.Context;

public class Image_2Adapter extends ShaderAdapter
{
    public Image_2Adapter(Context c) {
        super(c, Helper.TwoFrame);
    }
}

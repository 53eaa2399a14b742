package com.talrezo.creativecollege.editor;

import android.content.Context;

public class Image_1Adapter extends ShaderAdapter
{
    public Image_1Adapter(Context c) {
        super(c, Helper.OneFrame);
    }
}

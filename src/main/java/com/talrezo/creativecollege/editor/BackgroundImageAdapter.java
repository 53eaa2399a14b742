package com.talrezo.creativecollege.editor;

import android.content.Context;

public class BackgroundImageAdapter extends ShaderAdapter
{
    public BackgroundImageAdapter(Context c) {
        super(c, Helper.BackgroundSmall);
    }
}

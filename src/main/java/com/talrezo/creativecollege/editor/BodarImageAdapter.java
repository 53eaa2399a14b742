package com.talrezo.creativecollege.editor;

import android.content.Context;

public class BodarImageAdapter extends ShaderAdapter
{
    public BodarImageAdapter(Context c) {
        super(c, Helper.BodarSmall);
    }
}

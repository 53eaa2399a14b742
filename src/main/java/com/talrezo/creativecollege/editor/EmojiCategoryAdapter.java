package com.talrezo.creativecollege.editor;

import android.content.Context;

public class EmojiCategoryAdapter extends ShaderAdapter
{
    public EmojiCategoryAdapter(Context c) {
        super(c, Helper.StickerCategory);
    }
}

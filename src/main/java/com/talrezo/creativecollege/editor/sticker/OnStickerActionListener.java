/*
 * Sticker callbacks: a delete notice, and an edit request carrying the sticker view.
 */
package com.talrezo.creativecollege.editor.sticker;

public interface OnStickerActionListener {

    void onDelete();

    void onEdit(StickerView stickerView);
}

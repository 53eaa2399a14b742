/*
 * Callback for a photo tap, passing position, photo and count limits.
 */
package com.talrezo.creativecollege.editor.event;

import com.talrezo.creativecollege.editor.entity.Photo;

public interface OnItemClickListener {
    void onItemClick(int position, Photo photo, int maxCount, int minCount);
}

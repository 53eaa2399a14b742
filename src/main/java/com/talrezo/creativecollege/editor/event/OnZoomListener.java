/*
 * Zoom callback that receives the tapped view and its list position.
 */
package com.talrezo.creativecollege.editor.event;

import android.view.View;

public interface OnZoomListener {
    void onClick(View view, int position);
}

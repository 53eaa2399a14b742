/*
 * Callback for a tap on a selected item's view at a position.
 */
package com.talrezo.creativecollege.editor.event;

import android.view.View;

public interface OnSelectedItemClickListener {
    void onClick(View view, int position);
}

/*
 * Callback to delete a selected photo, given its position and entry.
 */
package com.talrezo.creativecollege.editor.event;

import com.talrezo.creativecollege.editor.entity.MultiSelectedPhoto;

public interface OnSelectedItemDelListener {
    void onClick(int position, MultiSelectedPhoto msp);
}

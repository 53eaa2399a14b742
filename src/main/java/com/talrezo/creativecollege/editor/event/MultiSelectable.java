/*
 * Contract for a multi-selection: add photos, delete by position, count or clear selections, and
 * ask how many times a photo is selected.
 */
package com.talrezo.creativecollege.editor.event;

import com.talrezo.creativecollege.editor.entity.MultiSelectedPhoto;
import com.talrezo.creativecollege.editor.entity.Photo;

import java.util.List;

public interface MultiSelectable {

    void del(int position);

    void add(Photo photo);

    int getSelectedItemCount();

    void clearSelection();

    int selectedTimes(Photo photo);

    List<MultiSelectedPhoto> getSelectedPhotos();
}

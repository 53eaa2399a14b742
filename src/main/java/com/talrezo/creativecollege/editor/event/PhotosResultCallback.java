/*
 * Callback that receives a list of photo directories as its result.
 */
package com.talrezo.creativecollege.editor.event;

import com.talrezo.creativecollege.editor.entity.PhotoDirectory;

import java.util.List;

public interface PhotosResultCallback {
    void onResultCallback(List<PhotoDirectory> directories);
}

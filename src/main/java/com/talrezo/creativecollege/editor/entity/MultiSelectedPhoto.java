package com.talrezo.creativecollege.editor.entity;

/** One pick of a photo; the same photo may be picked more than once. */
public class MultiSelectedPhoto {
    /**
     * Holds a reference, not a copy. Several picks can share one Photo.
     */
    public final Photo photo;

    public MultiSelectedPhoto(Photo photo) {
        this.photo = photo;
    }
}

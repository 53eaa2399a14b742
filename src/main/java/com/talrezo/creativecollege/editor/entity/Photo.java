package com.talrezo.creativecollege.editor.entity;

/** One device image: its MediaStore id and file path. */
public class Photo {
    /**
     * Both values are fixed when the photo is made.
     */
    public final int id;
    public final String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }
}

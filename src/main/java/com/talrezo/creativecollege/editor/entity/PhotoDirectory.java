package com.talrezo.creativecollege.editor.entity;

import java.util.ArrayList;
import java.util.List;

/** A folder of images (MediaStore bucket), or "All". */
public class PhotoDirectory {
    public final String id;
    public final String name;
    /**
     * The list is made empty here and is filled later. The field itself is never replaced.
     */
    public final List<Photo> photos = new ArrayList<>();

    public PhotoDirectory(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

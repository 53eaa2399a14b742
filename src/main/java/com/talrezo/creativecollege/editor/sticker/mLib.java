/*
 * Static holder for the Application; init must run first, since getInstance throws
 * IllegalArgumentException while the field is null.
 */
package com.talrezo.creativecollege.editor.sticker;

import android.app.Application;

public class mLib {

    private static Application app;
    public static void init(Application app){
        mLib.app = app;
    }
    public static Application getInstance(){
        if(app==null){
            throw new IllegalArgumentException("LBase application is null");
        }
        return app;
    }
}

/*
 * Integer codes naming a sticker's gesture mode, from NONE through multi-touch zoom.
 */
package com.talrezo.creativecollege.editor.sticker;

/**
 * @Describe 作用模型
 */
public interface ActionMode {

    int NONE = 0x00;
    int TRANS = 0x01;
    int ROTATE = 0x02;
    int ZOOM_SINGLE = 0x03;
    int ZOOM_MULTI = 0x04;
}

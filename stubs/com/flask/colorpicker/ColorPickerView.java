// Stand-in for the flask colour picker's ColorPickerView: only its WHEEL_TYPE enum, which the
// dialog builder stand-in accepts and ignores (it shows sliders, not a wheel).
package com.flask.colorpicker;

public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER
    }
}

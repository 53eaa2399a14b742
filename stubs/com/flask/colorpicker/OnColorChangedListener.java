// Stand-in for the flask colour picker's OnColorChangedListener: told each colour while the user
// moves the picker.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}

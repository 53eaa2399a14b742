// Stand-in for the flask colour picker's OnColorSelectedListener: told the colour the user settles
// on when letting go of the picker.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}

// Stand-in for the flask colour picker's ColorPickerClickListener: the OK button's callback with
// the picked colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}

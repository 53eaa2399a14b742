// Stand-in for the flask colour picker's ColorPickerDialogBuilder: builds a plain AlertDialog
// holding the shared hue/shade sliders (standin.ColorSliders) on the initial colour; OK hands the
// picked colour to the positive listener, Cancel to the negative one. Wheel type and density are
// accepted and ignored.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import standin.ColorSliders;

public class ColorPickerDialogBuilder {

    private final Context context;
    private String title;
    private int initialColor;
    private OnColorChangedListener changedListener;
    private OnColorSelectedListener selectedListener;
    private String positiveText;
    private ColorPickerClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        changedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        final ColorSliders sliders = new ColorSliders(context, initialColor) {
            @Override
            protected void changed(int color) {
                if (changedListener != null) changedListener.onColorChanged(color);
            }

            @Override
            protected void selected(int color) {
                if (selectedListener != null) selectedListener.onColorSelected(color);
            }
        };
        // Here allColors holds only the picked colour. The real builder passes every colour its
        // picker holds.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(sliders)
                .setPositiveButton(positiveText, (dialog, which) ->
                        positiveListener.onClick(dialog, sliders.getColor(), new Integer[]{sliders.getColor()}))
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}

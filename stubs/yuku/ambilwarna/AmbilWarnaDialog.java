// Stand-in for yuku's AmbilWarnaDialog: a plain AlertDialog holding the shared hue/shade sliders
// (standin.ColorSliders) on the given colour; OK passes the picked colour to onOk, Cancel calls
// onCancel.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import standin.ColorSliders;

public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;

    public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
        final ColorSliders sliders = new ColorSliders(context, color);
        dialog = new AlertDialog.Builder(context)
                .setView(sliders)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk(this, sliders.getColor()))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(this))
                .create();
    }

    public void show() {
        dialog.show();
    }
}

// Stand-in part shared by the two colour-dialog stand-ins (com.flask.colorpicker's
// ColorPickerDialogBuilder and yuku.ambilwarna's AmbilWarnaDialog): a swatch showing the picked
// colour over two sliders, hue and shade (black .. full colour .. white). It starts on the
// initial colour.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorSliders extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    private final View swatch;
    private final SeekBar hue;
    private final SeekBar shade;
    private int color;

    public ColorSliders(Context context, int initialColor) {
        super(context);
        setOrientation(VERTICAL);
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        swatch = new View(context);
        addView(swatch, LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density));
        hue = slider(360, Math.round(hsv[0]));
        shade = slider(200, Math.round(hsv[2] < 1 ? hsv[2] * 100 : 200 - hsv[1] * 100));
        setColor(initialColor);
    }

    private SeekBar slider(int max, int progress) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(this);
        addView(bar);
        return bar;
    }

    private void setColor(int color) {
        this.color = color;
        swatch.setBackgroundColor(color);
    }

    public int getColor() {
        return color;
    }

    /** Called while the user moves a slider. */
    protected void changed(int color) {
    }

    /** Called when the user lets go of a slider. */
    protected void selected(int color) {
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (!fromUser) return;
        int s = shade.getProgress();
        setColor(Color.HSVToColor(new float[]{hue.getProgress(), s > 100 ? (200 - s) / 100f : 1f, Math.min(s, 100) / 100f}));
        changed(color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        selected(color);
    }
}

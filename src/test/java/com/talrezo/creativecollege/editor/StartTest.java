/*
 * Starts the app's launcher activity, found through the package manager as a launcher would, draws
 * its window at 480x800 into target/start-screen.png, and checks that its Start button opens
 * mGridActivity. It also checks that starting the app sets mLib up with the application and fills
 * Helper.txtface, which is cleared first.
 */
package com.talrezo.creativecollege.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import com.talrezo.creativecollege.editor.sticker.mLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/** Starts the app as Android would and saves its first screen to target/start-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherStartsAndOpensTheGrid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Helper.txtface = null;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolves MAIN/LAUNCHER within this package from the manifest, so the test follows
        // whichever activity is declared as the entry point.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, launcher.activityInfo.name);
        // The class is loaded by the resolved name and built with the same launch intent.
        Activity start = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        View screen = start.getWindow().getDecorView();
        // Measured and laid out at exactly 480x800 so the screenshot has a fixed size whatever
        // screen is configured.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reading the file back with ImageIO checks that it is a decodable image 480 pixels wide.
        assertEquals(480, ImageIO.read(png).getWidth());

        Button button = start.findViewById(R.id.start);
        assertEquals("Start", button.getText().toString());
        button.performClick();
        assertEquals(mGridActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertSame(app, mLib.getInstance());
        assertNotNull(Helper.txtface);
    }
}

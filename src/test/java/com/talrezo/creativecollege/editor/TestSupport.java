package com.talrezo.creativecollege.editor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/** Shared by the tests: photo files on external storage and AsyncTasks run to their end. */
final class TestSupport {

    private TestSupport() {
    }

    /** Writes a PNG photo of one colour and returns its path. */
    static String photo(String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
        // The external storage folder may not exist yet in the test sandbox, and the stream below
        // throws if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Makes AsyncTasks wait in a queue that {@link #settle} runs. Call before the task starts. */
    static PausedExecutorService tasks() {
        PausedExecutorService tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        return tasks;
    }

    /** Runs queued background work and the main looper until neither has anything left. */
    static void settle(PausedExecutorService tasks) {
        // Each round idles the main looper, which may queue background work, then runs that work,
        // whose results post back to the looper. It stops once a round runs no task.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (tasks.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

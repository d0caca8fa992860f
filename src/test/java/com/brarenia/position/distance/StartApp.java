/*
 * Starts the app's launcher screen in Robolectric and records what a user would see. start() takes
 * the activity through its lifecycle and drains the main looper, so any work posted to it has run.
 * It then renders the decor view to a PNG and prints the visible texts, first of the window and
 * then of any dialog still showing. printTexts is the one recursive walk that both passes share.
 * The order matters: the window has no size until layout is done, and its texts are not final
 * until posted work has run.
 */
package com.brarenia.position.distance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, with Robolectric as its host: `mvn -q test -Dtest=StartApp`. Launches the
 * launcher activity, draws its window into target/screen.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so the window is attached
        // and laid out before it is measured below.
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, launcher).setup().get();
        // The main looper is paused in Robolectric, so queued callbacks wait until idle() runs
        // them; skipping this would draw and print the screen as it was before that posted work.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // Width and height come from the layout done during setup; if either is zero, createBitmap
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        // The quality of 100 is ignored because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(decor);
        // ShadowDialog remembers the most recently created dialog; a dismissed one is skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Walks the tree depth-first and prints each non-empty TextView, Buttons included. A view that
     * is not VISIBLE returns at once, so nothing beneath it is printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

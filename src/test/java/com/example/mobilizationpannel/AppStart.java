/*
 * Runs the app under Robolectric and records each screen to a PNG file. It launches the activity
 * the package manager names as launcher, then applies the steps from the steps property one by
 * one. After every step it idles the main looper for about a second so request callbacks can land.
 * If a tap started another activity, it switches to that activity before saving the next image.
 */
package com.example.mobilizationpannel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start in its host, Robolectric (not a test: surefire runs it only when named).
 * Launches the manifest's launcher activity and writes what the screen shows to
 * target/screen-0.png; then takes each step of -Dsteps (comma-separated: a view's id taps it,
 * id=text types into it), following any screen a tap opens, and writes target/screen-N.png after
 * step N. Requests go to base_url, where the stand-in of stubs/ listens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The package manager reports the launcher entry from the manifest, so the first screen
        // comes from the manifest and not from a class named here.
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        save(activity, 0);
        // With no property, "".split(",") yields [""], and the loop stops before step 1. With
        // "a=b,c", step 1 types b into a and step 2 taps c.
        String[] steps = System.getProperty("steps", "").split(",");
        for (int n = 1; n <= steps.length && !steps[n - 1].isEmpty(); n++) {
            // The limit of 2 keeps any later '=' as part of the typed text.
            String[] step = steps[n - 1].split("=", 2);
            // getIdentifier resolves the id name at run time, so steps name views by their
            // resource id strings.
            View view = activity.findViewById(context.getResources().getIdentifier(step[0], "id", context.getPackageName()));
            if (step.length == 2) {
                ((TextView) view).setText(step[1]);
            } else {
                view.performClick();
            }
            // Gives a request the tap sent time to come back.
            for (int i = 0; i < 100; i++) {
                // The sleep lets network threads answer, and the idle runs whatever callbacks they
                // posted to the main looper. One hundred rounds of 10 ms give about one second.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // getNextStartedActivity returns each started intent once, so a later step never sees
            // it again.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
            }
            save(activity, n);
        }
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the intent's component name. setup then drives it
        // through create, start and resume before the screen is drawn.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void save(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is sized by the w360dp-h1100dp qualifiers, and NATIVE graphics mode makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + step + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " written to " + file);
    }
}

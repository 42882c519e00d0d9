/*
 * Grants permissions and starts the app from its launcher intent, then waits for MainActivity and
 * prints the texts on its screen. It then lays the window out at 1080 by 1920, draws it into a
 * bitmap and writes target/start.png. A drawing failure is printed rather than failing the run.
 */
package com.telladex.yingbao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telladex.yingbao.testing.AppTestCase;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start (not a test): the app's launcher is started as a phone starts it, the splash
 * does its own work and the screen it opens is printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        grantPermissions();
        // The class is resolved by name from the launcher intent, so the run follows whichever
        // activity the manifest marks as launcher.
        launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(android.app.Activity.class), launcher);
        MainActivity main = nextActivity(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        // Waiting for more than eight texts gives content that arrives after start time to appear
        // before printing.
        waitUntil(() -> texts(screen).size() > 8);
        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
        try {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: target/start.png");
        } catch (Throwable e) {
            System.out.println("== no picture: " + e);
        }
    }
}

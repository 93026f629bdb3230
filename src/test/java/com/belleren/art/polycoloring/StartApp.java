package com.belleren.art.polycoloring;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts each launcher entry as Android does (Controller, then the entry the package manager lists)
 * and writes a picture of the screen it leads to:
 * mvn test -Dtest=StartApp#app writes the home screen to target/home-screen.png,
 * mvn test -Dtest=StartApp#connectDots writes connect the dots, level 0, to target/connect-dots.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void app() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity launcher = launch(PermissionActivity.class.getName());
        Intent home = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(DrawingSelectionActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        write(screen, "target/home-screen.png");
    }

    @Test
    public void connectDots() throws Exception {
        write(launch(MainActivity.class.getName()), "target/connect-dots.png");
    }

    /** Starts the launcher entry of this class name, from the package manager's own list. */
    private Activity launch(String className) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
            ActivityInfo info = entry.activityInfo;
            if (info.name.equals(className)) {
                Intent launch = new Intent(main).setClassName(info.packageName, info.name);
                return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch)
                        .setup().get();
            }
        }
        throw new AssertionError(className + " is no launcher entry");
    }

    private static void write(Activity activity, String path) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + path);
    }
}

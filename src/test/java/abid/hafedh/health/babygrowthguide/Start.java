/*
 * Finds the launcher activity through the package manager instead of naming it, starts it, and
 * reports the screen in two ways: a text dump of each visible TextView in the view tree, and a PNG
 * drawn from the decor view. Native graphics mode makes decor.draw produce real pixels. The looper
 * is idled before the fragment is read and the screen is drawn, so pending transactions have
 * already run.
 */
package abid.hafedh.health.babygrowthguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host here, Robolectric, as the launcher would: prints what the screen shows
 * and saves a screenshot as target/start.png. Run with mvn test -Dtest=Start; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's main launcher entry. Its component's class
        // name is loaded by reflection, and asSubclass throws ClassCastException if that class is
        // not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The cast assumes the launcher is a FragmentActivity.
        Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
        System.out.println("Started " + activity.getClass().getName() + ", showing "
                + (shown == null ? "nothing" : shown.getClass().getSimpleName()));
        View decor = activity.getWindow().getDecorView();
        print(decor);

        // Width and height come from the layout done by setup, and createBitmap throws if either
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // try-with-resources closes the stream even if compress throws. The target directory must
        // already exist, or FileOutputStream fails.
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is not visible cuts off its whole subtree, so hidden children are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": \"" + text.getText()
                    + "\"" + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
        }
        // Walks the children depth first in their drawing order, printing a parent before its
        // descendants.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Gathers the static helpers that the Robolectric tests use to seed the database through
 * BaseHelper, start BGG, work its navigation drawer and widgets, and read back hints, texts,
 * toasts and strings. The helpers that set work going (startBgg, restarted, drawer and click) each
 * end by idling the main looper, so that posted tasks and fragment transactions have run before
 * the test checks the screen. type does not idle, so a test types into its fields first and then
 * clicks. The readers cast each view by its expected type, so an id of the wrong kind fails with a
 * ClassCastException.
 */
package abid.hafedh.health.babygrowthguide;

import abid.hafedh.health.babygrowthguide.activity.BGG;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;
import abid.hafedh.health.babygrowthguide.model.Bebe;
import abid.hafedh.health.babygrowthguide.model.Crane;
import abid.hafedh.health.babygrowthguide.model.Poids;
import abid.hafedh.health.babygrowthguide.model.Taille;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user would: BGG, its drawer, its fields and buttons. */
final class Screens {

    /**
     * Holds only static methods and is never instantiated.
     */
    private Screens() {
    }

    static BaseHelper data() {
        // Each call builds a new BaseHelper on the test application context, and nothing is kept
        // between calls.
        return new BaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Saves a baby as HomeFragment does, with one row of weight, height and head per month from 0. */
    static void saveBebe(String name, String date, String sexe, double[]... months) {
        BaseHelper data = data();
        Bebe b = new Bebe();
        b.setName(name);
        b.setDateNaissance(date);
        b.setSexe(sexe);
        // An 8 by 8 ARGB bitmap fills the image field, and its pixels are left blank.
        b.setImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The baby is saved before its rows, because each row takes b as its owner.
        data.saveBebe(b);
        // The array index is the month, so passing new double[] {3.4, 50, 35} writes month "0"
        // with values "3.4", "50.0" and "35.0", since String.valueOf prints a double with its
        // decimal. Each inner array needs at least three entries or indexing throws. With no
        // arrays, only the baby is saved.
        for (int mois = 0; mois < months.length; mois++) {
            data.savePoids(new Poids(String.valueOf(months[mois][0]), String.valueOf(mois), b));
            data.saveTaille(new Taille(String.valueOf(months[mois][1]), String.valueOf(mois), b));
            data.saveCrane(new Crane(String.valueOf(months[mois][2]), String.valueOf(mois), b));
        }
    }

    static BGG startBgg() {
        // setup takes the activity through create, start and resume, and makes it visible.
        BGG bgg = Robolectric.buildActivity(BGG.class).setup().get();
        idle();
        return bgg;
    }

    /** BGG after it restarted itself (a save in HomeFragment, a delete). */
    static BGG restarted(BGG bgg) {
        // Takes the intent that bgg last started and launches a new BGG from it; the old instance
        // is not touched here.
        BGG next = Robolectric.buildActivity(BGG.class, shadowOf(bgg).getNextStartedActivity()).setup().get();
        idle();
        return next;
    }

    /**
     * performIdentifierAction with flags 0 runs the item as a tap would, and the idle lets the
     * resulting fragment change commit.
     */
    static void drawer(BGG bgg, int item) {
        ((NavigationView) bgg.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Gives null when the container holds no fragment.
     */
    static Fragment shown(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * setText fires text listeners at once, so no idle is needed here.
     */
    static void type(View screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static void click(View screen, int button) {
        screen.findViewById(button).performClick();
        idle();
    }

    static String hint(View screen, int layout) {
        return ((TextInputLayout) screen.findViewById(layout)).getHint().toString();
    }

    static String text(View screen, int field) {
        return ((android.widget.TextView) screen.findViewById(field)).getText().toString();
    }

    static String toast() {
        // Text of the most recent toast in this test, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void idle() {
        // Runs every task already due on the main looper, while tasks delayed into the future stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

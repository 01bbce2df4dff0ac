/*
 * Checks which screen BGG opens first in two states. With no baby saved it opens HomeFragment.
 * With one baby saved it shows BebeShow, fills the static BGG.spinner with just that name, and
 * lets the home button open the drawer. Each test relies on its own Robolectric application, so
 * the first test starts with an empty database.
 */
package abid.hafedh.health.babygrowthguide;

import abid.hafedh.health.babygrowthguide.activity.BGG;
import abid.hafedh.health.babygrowthguide.activity.BebeShow;
import abid.hafedh.health.babygrowthguide.activity.HomeFragment;
import abid.hafedh.health.babygrowthguide.model.SpinnerItem;

import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import static abid.hafedh.health.babygrowthguide.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: what BGG shows at the start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void emptyDatabaseOpensTheAddBabyScreen() {
        BGG bgg = startBgg();

        assertTrue(shown(bgg, R.id.frame_container) instanceof HomeFragment);
    }

    @Test
    public void withAProfileShowsTheListTheSpinnerAndTheDrawer() {
        // The baby is saved before startBgg, because BGG chooses its first fragment while it is
        // being set up.
        saveBebe("Adam", "1/2/2025 ", string(R.string.male), new double[] {3.4, 50, 35});
        BGG bgg = startBgg();

        assertTrue(shown(bgg, R.id.frame_container) instanceof BebeShow);
        // spinner is a static field on BGG and is read without an instance.
        assertEquals(1, BGG.spinner.getCount());
        assertEquals("Adam", ((SpinnerItem) BGG.spinner.getItemAtPosition(0)).getName());
        // getSelectedView is the row the spinner actually draws, so this checks that the name was
        // bound into R.id.name_spinner and not only stored in the adapter.
        assertEquals("Adam", ((TextView) BGG.spinner.getSelectedView().findViewById(R.id.name_spinner)).getText());

        // A RoboMenuItem with android.R.id.home stands for the action bar's home button, which BGG
        // handles by opening the drawer.
        MenuItem home = new RoboMenuItem(android.R.id.home);
        bgg.onOptionsItemSelected(home);
        // The slide runs from the layout's computeScroll, which no frame calls here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = (DrawerLayout) bgg.findViewById(R.id.drawer_layout);
        drawer.computeScroll();
        idle();
        // GravityCompat.START is the leading edge, where the navigation drawer sits.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}

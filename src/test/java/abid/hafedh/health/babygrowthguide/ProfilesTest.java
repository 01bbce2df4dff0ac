/*
 * Checks adding, listing, choosing and deleting baby profiles through BGG. HomeFragment's form is
 * filled, once through the date picker, then saved, and BGG is restarted so that its profile list
 * and spinner reload from the database. The tests then read the cards, the spinner, BGG's current
 * id and the Add screen's month hint, which shows whose measures are being counted. BebeAdapter's
 * age text is also checked on its own.
 */
package abid.hafedh.health.babygrowthguide;

import abid.hafedh.health.babygrowthguide.activity.Add;
import abid.hafedh.health.babygrowthguide.activity.BGG;
import abid.hafedh.health.babygrowthguide.activity.BebeShow;
import abid.hafedh.health.babygrowthguide.activity.HomeFragment;
import abid.hafedh.health.babygrowthguide.adapter.BebeAdapter;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;
import abid.hafedh.health.babygrowthguide.model.SpinnerItem;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import static abid.hafedh.health.babygrowthguide.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 add a baby, J3 see the profiles, J4 choose the current baby, J11 delete it. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    /** Fills HomeFragment; the date is typed only where the picker is not under test. */
    private static void fill(View home, String name, String date, int sexe) {
        type(home, R.id.input_name, name);
        type(home, R.id.input_date_naissance, date);
        ((RadioButton) home.findViewById(sexe)).setChecked(true);
        // Every baby filled here gets the same birth measures.
        type(home, R.id.input_poids, "3.4");
        type(home, R.id.input_taille, "50");
        type(home, R.id.input_crane, "35");
    }

    private static String card(BGG bgg, int position, int field) {
        RecyclerView list = (RecyclerView) bgg.findViewById(R.id.recycler_bebe);
        // Reads one field of the card at this adapter position, so that card must already be laid
        // out.
        return text(list.findViewHolderForAdapterPosition(position).itemView, field);
    }

    @Test
    public void addsABabyWithThePickedDateAndShowsItsProfile() {
        BGG bgg = startBgg();
        View home = shown(bgg, R.id.frame_container).getView();
        // The date is left empty so that only the picker can fill it.
        fill(home, "Lina", "", R.id.radio_femele);

        Calendar born = Calendar.getInstance();
        // The birth date is fourteen months back, so the card must read 1 year 2 months.
        born.add(Calendar.MONTH, -14);
        click(home, R.id.input_date_naissance);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, and day 5 is set directly.
        picker.updateDate(born.get(Calendar.YEAR), born.get(Calendar.MONTH), 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The field holds day/month/year with a one-based month and a trailing space.
        String date = "5/" + (born.get(Calendar.MONTH) + 1) + "/" + born.get(Calendar.YEAR) + " ";
        assertEquals(date, text(home, R.id.input_date_naissance));

        click(home, R.id.save_bebe);
        // Saving starts BGG again and finishes the old instance, so the new one is taken.
        bgg = restarted(bgg);

        assertTrue(shown(bgg, R.id.frame_container) instanceof BebeShow);
        assertEquals("Lina", card(bgg, 0, R.id.name_bebe));
        assertEquals("1 Year 2 Month ", card(bgg, 0, R.id.date_bebe));
        assertEquals(string(R.string.femele), card(bgg, 0, R.id.sexe_bebe));
        // A picture is stored even though none was chosen.
        assertNotNull(data().getAllBebe().get(0).getImage());
        assertEquals("Lina", ((SpinnerItem) BGG.spinner.getItemAtPosition(0)).getName());
        BaseHelper data = data();
        assertEquals(date, data.getBebeById(1L).getDateNaissance());
        // Birth measures are month 0 and are kept as typed, 50 and not 50.0.
        assertEquals("0", data.getPoidsMois(1L));
        assertEquals("3.4", data.getPoidsValue(1L));
        assertEquals("50", data.getTailleValue(1L));
        assertEquals("35", data.getCraneValue(1L));
    }

    @Test
    public void aSecondBabyFromTheDrawerBecomesTheCurrentOneWhenChosen() {
        saveBebe("Adam", "1/2/2025 ", string(R.string.male), new double[] {3.4, 50, 35},
                new double[] {4.5, 54, 37});
        BGG bgg = startBgg();
        drawer(bgg, R.id.action_add_bebe);
        // The drawer item opens the same form inside BGG.
        assertTrue(shown(bgg, R.id.frame_container) instanceof HomeFragment);
        fill(shown(bgg, R.id.frame_container).getView(), "Lina", "3/4/2026 ", R.id.radio_femele);
        click(shown(bgg, R.id.frame_container).getView(), R.id.save_bebe);
        bgg = restarted(bgg);

        assertEquals("Lina", card(bgg, 1, R.id.name_bebe));
        // After the restart the spinner lists both babies, with the newest last.
        assertEquals(2, BGG.spinner.getCount());
        assertEquals("Lina", ((SpinnerItem) BGG.spinner.getItemAtPosition(1)).getName());

        BGG.spinner.setSelection(1);
        // Choosing position 1 makes the second baby, id 2, the current one.
        assertEquals(Long.valueOf(2), bgg.getId());
        drawer(bgg, R.id.action_add);
        Add add = (Add) shown(bgg, R.id.frame_container);
        // Her only measure is month 0, so Add offers month 1; the first baby's two months would
        // have made it 2.
        assertEquals(string(R.string.poids_age) + " 1 " + string(R.string.mois),
                hint(add.getView(), R.id.input_layout_add_poids));
    }

    @Test
    public void anEmptyOrUnreadableFieldGetsAToastAndSavesNothing() {
        BGG bgg = startBgg();
        View home = shown(bgg, R.id.frame_container).getView();
        // An empty name is enough on its own to refuse the save.
        fill(home, "", "3/4/2026 ", R.id.radio_male);
        click(home, R.id.save_bebe);

        assertEquals(string(R.string.err_msg_champs), toast());
        assertTrue(data().getAllBebe().isEmpty());
        fill(home, "Adam", "3/4/2026 ", R.id.radio_male);
        // Every other field is valid, but the head size dot is unreadable, so the save is refused
        // again.
        type(home, R.id.input_crane, ".");
        click(home, R.id.save_bebe);
        assertTrue(data().getAllBebe().isEmpty());
        // On a refused save HomeFragment returns before startActivity, so no restart was started.
        assertNull(shadowOf(bgg).getNextStartedActivity());
    }

    @Test
    public void deleteRemovesTheChosenBabyAndTheOneLeftKeepsItsOwnId() {
        saveBebe("Adam", "1/2/2025 ", string(R.string.male), new double[] {3.4, 50, 35},
                new double[] {4.5, 54, 37});
        saveBebe("Lina", "3/4/2026 ", string(R.string.femele), new double[] {3.2, 49, 34});
        BGG bgg = startBgg();
        // Position 0 is the first baby, id 1, and that is the one delete removes.
        BGG.spinner.setSelection(0);

        ((Toolbar) bgg.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.delete, 0);
        // Delete restarts BGG just as a save does, so the new instance is read.
        bgg = restarted(bgg);

        assertEquals(1, data().getAllBebe().size());
        assertEquals(1, ((RecyclerView) bgg.findViewById(R.id.recycler_bebe)).getAdapter().getItemCount());
        assertEquals("Lina", card(bgg, 0, R.id.name_bebe));

        drawer(bgg, R.id.action_add);
        View add = shown(bgg, R.id.frame_container).getView();
        // The hint reads month 1, not 2, because the count now uses the girl's single stored
        // month.
        assertEquals(string(R.string.poids_age) + " 1 " + string(R.string.mois),
                hint(add, R.id.input_layout_add_poids));
        type(add, R.id.input_add_poids, "4.1");
        click(add, R.id.addPoids);
        // Her measure is stored under id 2, so the remaining ids are not renumbered.
        assertEquals("1", data().getPoidsMois(2L));
        assertEquals("4.1", data().getPoidsValue(2L));
    }

    @Test
    public void ageCountsWholeMonthsAndGivesNullForAnUnreadableDate() {
        // A null context is enough here, since only calculDate is called.
        BebeAdapter adapter = new BebeAdapter(new ArrayList<>(), null);
        Calendar born = Calendar.getInstance();
        // Today's date in the field's format, with its trailing space.
        String today = born.get(Calendar.DAY_OF_MONTH) + "/" + (born.get(Calendar.MONTH) + 1) + "/"
                + born.get(Calendar.YEAR) + " ";
        born.add(Calendar.MONTH, -11);
        // From January to November the birth month comes after this one: a year is borrowed.
        String elevenMonths = "1/" + (born.get(Calendar.MONTH) + 1) + "/" + born.get(Calendar.YEAR);

        // A baby born today is zero years and zero months old.
        assertEquals("0 Year 0 Month ", adapter.calculDate(today));
        // Eleven months back on day 1 gives 11 months, whatever today's day is.
        assertEquals("0 Year 11 Month ", adapter.calculDate(elevenMonths));
        // Text that is not a date gives null rather than an exception.
        assertNull(adapter.calculDate("unknown"));
    }
}

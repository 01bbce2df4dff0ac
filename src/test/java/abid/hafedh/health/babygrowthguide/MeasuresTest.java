/*
 * Checks the Add and Edit screens that BGG's drawer opens for a saved boy. Add records the next
 * month's weight, height or head size within each field's range and moves the month hint on. Edit
 * replaces the last stored value of the current baby only. Each test seeds the database, starts
 * BGG and then reads toasts, hints, field text and what BaseHelper returns.
 */
package abid.hafedh.health.babygrowthguide;

import abid.hafedh.health.babygrowthguide.activity.Add;
import abid.hafedh.health.babygrowthguide.activity.BGG;
import abid.hafedh.health.babygrowthguide.activity.Edit;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static abid.hafedh.health.babygrowthguide.Screens.*;
import static org.junit.Assert.assertEquals;

/** J5 record next month's measures, J6 correct the last ones. */
@RunWith(RobolectricTestRunner.class)
public class MeasuresTest {

    /** The screen that a drawer item opens for a boy with these measures, from month 0. */
    private static View open(int item, Class<?> screen, double[]... months) {
        // Each array is one month counted from month 0, given as {weight, height, head size}.
        saveBebe("Adam", "1/2/2025 ", string(R.string.male), months);
        BGG bgg = startBgg();
        drawer(bgg, item);
        // Both screens are fragments inside BGG's frame container, not activities of their own.
        assertEquals(screen, shown(bgg, R.id.frame_container).getClass());
        return shown(bgg, R.id.frame_container).getView();
    }

    private static String monthHint(int kind, int month) {
        // The hint is built as kind label, space, month, space, month word; with only month 0
        // stored, Add's hint reads month 1.
        return string(kind) + " " + month + " " + string(R.string.mois);
    }

    @Test
    public void recordsNextMonthAndTheHintMovesOn() {
        View add = open(R.id.action_add, Add.class, new double[] {3.4, 50, 35});
        assertEquals(monthHint(R.string.poids_age, 1), hint(add, R.id.input_layout_add_poids));
        assertEquals(monthHint(R.string.taille_age, 1), hint(add, R.id.input_layout_add_taille));
        assertEquals(monthHint(R.string.crane_age, 1), hint(add, R.id.input_layout_add_crane));

        type(add, R.id.input_add_poids, "4.5");
        click(add, R.id.addPoids);

        assertEquals(string(R.string.enregistrement), toast());
        // The saved weight is month 1, one month past the birth measure.
        assertEquals("1", data().getPoidsMois(1L));
        assertEquals("4.5", data().getPoidsValue(1L));
        assertEquals(monthHint(R.string.poids_age, 2), hint(add, R.id.input_layout_add_poids));
        // A save clears the field.
        assertEquals("", text(add, R.id.input_add_poids));
    }

    @Test
    public void eachFieldKeepsItsRangeAndTheMonthMovesOnlyOnASave() {
        View add = open(R.id.action_add, Add.class, new double[] {3.4, 50, 35});
        // Each row gives input, button, hint layout, label and five tries: one below the range,
        // one at its low end, one high in it, one above it and an unreadable dot.
        Object[][] fields = {
                {R.id.input_add_poids, R.id.addPoids, R.id.input_layout_add_poids, R.string.poids_age,
                        new String[] {"1.9", "2", "15", "15.1", "."}},
                {R.id.input_add_taille, R.id.addTaille, R.id.input_layout_add_taille, R.string.taille_age,
                        new String[] {"39.9", "40", "100", "100.1", "."}},
                {R.id.input_add_crane, R.id.addCrane, R.id.input_layout_add_crane, R.string.crane_age,
                        new String[] {"19.9", "20", "69.5", "70.1", "."}},
        };
        for (Object[] f : fields) {
            String[] values = (String[]) f[4];
            // This is the month shown after each try; only the two saves, tries 1 and 2, move it,
            // taking it from 1 to 3.
            int[] monthAfter = {1, 2, 3, 3, 3};
            for (int i = 0; i < values.length; i++) {
                type(add, (Integer) f[0], values[i]);
                click(add, (Integer) f[1]);
                boolean saved = i == 1 || i == 2;
                // The tried value is the failure message, so a failure names it.
                assertEquals(values[i], string(saved ? R.string.enregistrement : R.string.enregistrement_err), toast());
                assertEquals(values[i], monthHint((Integer) f[3], monthAfter[i]), hint(add, (Integer) f[2]));
            }
        }
        BaseHelper data = data();
        // Each table holds month 0 plus the two accepted saves.
        assertEquals(3, data.getPoids(1L).length);
        assertEquals(3, data.getTaille(1L).length);
        assertEquals(3, data.getCrane(1L).length);

        // Clicking again with no new typing must give each field's own message.
        int[][] empty = {{R.id.addPoids, R.string.err_msg_poids}, {R.id.addTaille, R.string.err_msg_taille},
                {R.id.addCrane, R.string.err_msg_crane}};
        for (int[] e : empty) {
            click(add, e[0]);
            assertEquals(string(e[1]), toast());
        }
        // Those clicks stored nothing.
        assertEquals(3, data.getPoids(1L).length);
    }

    @Test
    public void correctsTheLastMeasuresOfThisBabyAlone() {
        // Two months are stored, so Edit shows month 1's values; a second baby saved after the
        // screen opened must stay untouched.
        View edit = open(R.id.action_edit, Edit.class, new double[] {3.4, 50, 35}, new double[] {4.5, 54, 37});
        saveBebe("Lina", "3/4/2025 ", string(R.string.femele), new double[] {3.2, 49, 34}, new double[] {4.2, 53, 36});
        assertEquals("4.5", text(edit, R.id.input_edit_poids));
        // Measures saved through saveBebe read back in double form, so 54 comes back as 54.0.
        assertEquals("54.0", text(edit, R.id.input_edit_taille));
        assertEquals("37.0", text(edit, R.id.input_edit_crane));
        // The hint names the month being corrected, month 1, not the next month.
        assertEquals(monthHint(R.string.poids_age, 1), hint(edit, R.id.input_layout_edit_poids));

        type(edit, R.id.input_edit_poids, "4.8");
        click(edit, R.id.updatePoids);

        assertEquals(string(R.string.modification), toast());
        BaseHelper data = data();
        assertEquals("4.8", data.getPoidsValue(1L));
        // The weight is still month 1 with still two rows, so the value was replaced, not added.
        assertEquals("1", data.getPoidsMois(1L));
        assertEquals(2, data.getPoids(1L).length);
        assertEquals("4.8", text(edit, R.id.input_edit_poids));
        // The girl, id 2, keeps her last weight and her two rows.
        assertEquals("4.2", data.getPoidsValue(2L));
        assertEquals(2, data.getPoids(2L).length);
    }

    @Test
    public void aRejectedCorrectionLeavesTheStoredValue() {
        View edit = open(R.id.action_edit, Edit.class, new double[] {3.4, 50, 35});
        int[][] rejected = {{R.id.input_edit_poids, R.id.updatePoids}, {R.id.input_edit_taille, R.id.updateTaille},
                {R.id.input_edit_crane, R.id.updateCrane}};
        for (int[] r : rejected) {
            // The first value is too small for any of the three fields and the dot is unreadable,
            // so both must be refused.
            for (String value : new String[] {"1", "."}) {
                type(edit, r[0], value);
                click(edit, r[1]);
                assertEquals(value, string(R.string.enregistrement_err), toast());
            }
        }
        BaseHelper data = data();
        assertEquals("3.4", data.getPoidsValue(1L));
        assertEquals("50.0", data.getTailleValue(1L));
        assertEquals("35.0", data.getCraneValue(1L));
        // After the refusals the field shows the stored weight again.
        assertEquals("3.4", text(edit, R.id.input_edit_poids));
    }
}

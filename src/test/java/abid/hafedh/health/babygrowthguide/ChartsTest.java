/*
 * Checks the growth chart screens under Robolectric. Each test starts with a boy saved first with
 * four months of weight, height and head size, and a girl saved second with two. It then opens a
 * chart from BGG's drawer using the very intent BGG sent. The shown fragment and its plot's series
 * tell which male or female chart was chosen, which stored values are drawn, how the tabs switch
 * range, how BMI is computed and whether the reference curves rise in order.
 */
package abid.hafedh.health.babygrowthguide;

import abid.hafedh.health.babygrowthguide.activity.BGG;
import abid.hafedh.health.babygrowthguide.activity.CourbeBMIFemele;
import abid.hafedh.health.babygrowthguide.activity.CourbeBMIFemele0_6;
import abid.hafedh.health.babygrowthguide.activity.CourbeBMIMale;
import abid.hafedh.health.babygrowthguide.activity.CourbeBMIMale0_6;
import abid.hafedh.health.babygrowthguide.activity.CourbeCraneFemele0_6;
import abid.hafedh.health.babygrowthguide.activity.CourbeCraneMale;
import abid.hafedh.health.babygrowthguide.activity.CourbeCraneMale0_6;
import abid.hafedh.health.babygrowthguide.activity.CourbePoidsFemele0_6;
import abid.hafedh.health.babygrowthguide.activity.CourbePoidsMale0_6;
import abid.hafedh.health.babygrowthguide.activity.CourbeTailleFemele;
import abid.hafedh.health.babygrowthguide.activity.CourbeTailleFemele0_6;
import abid.hafedh.health.babygrowthguide.activity.CourbeTailleMale;
import abid.hafedh.health.babygrowthguide.activity.CourbeTailleMale0_6;
import abid.hafedh.health.babygrowthguide.activity.Croissance;
import abid.hafedh.health.babygrowthguide.activity.CroissanceBMI;
import abid.hafedh.health.babygrowthguide.activity.CroissanceCrane;
import abid.hafedh.health.babygrowthguide.activity.CroissancePoids;
import abid.hafedh.health.babygrowthguide.activity.CroissanceTaille;
import abid.hafedh.health.babygrowthguide.model.Bebe;
import abid.hafedh.health.babygrowthguide.model.Taille;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static abid.hafedh.health.babygrowthguide.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7 to J10: the weight, height, head and BMI charts of the chosen baby. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {
    private BGG bgg;

    @Before
    public void twoBabies() {
        // Each array is one month counted from month 0, given as {weight, height, head size}; the
        // date keeps the trailing space that the date picker writes.
        saveBebe("Adam", "1/2/2025 ", string(R.string.male), new double[] {3.4, 50, 35},
                new double[] {4.5, 54, 37}, new double[] {5.6, 58, 39}, new double[] {6.4, 61, 40});
        saveBebe("Lina", "3/4/2026 ", string(R.string.femele), new double[] {3.2, 49, 34},
                new double[] {4.2, 53, 36});
        // BGG is started after both saves, so its spinner lists both babies, with the first one,
        // id 1, chosen.
        bgg = startBgg();
    }

    /** The chart screen that a drawer item starts, with the intent BGG gave it. */
    private Croissance chart(int item, Class<? extends Croissance> expected) {
        drawer(bgg, item);
        // BGG starts the chart as an activity rather than a fragment, so the intent it sent must
        // carry the baby id.
        Intent intent = shadowOf(bgg).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building the screen from that intent is what lets getId read the chosen baby; setup runs
        // the screen from creation through to resume.
        Croissance screen = Robolectric.buildActivity(expected, intent).setup().get();
        // The chart is added by an asynchronous commit, so it is not in the container until the
        // main looper runs.
        idle();
        return screen;
    }

    /** Selects the chart screen's tab: 0 for 0-6 months, 1 for 0-24. */
    private static void tab(Croissance screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(index).select();
        // Selecting a tab commits a new replace, which likewise needs the looper to run before the
        // chart can be read.
        idle();
    }

    private static Fragment courbe(Croissance screen) {
        return shown(screen, R.id.chart_container);
    }

    private static XYPlot plot(Fragment courbe) {
        return (XYPlot) courbe.getView().findViewById(R.id.plot);
    }

    /** The y values of the plot's series with this title. */
    private static List<Number> series(Fragment courbe, int title) {
        XYPlot plot = plot(courbe);
        for (XYSeries s : plot.getSeriesSet()) {
            // Titles are compared with the resource string, so a series is found only under its
            // localized title.
            if (s.getTitle().equals(string(title))) {
                List<Number> values = new ArrayList<>();
                for (int i = 0; i < s.size(); i++) {
                    values.add(s.getY(i));
                }
                return values;
            }
        }
        // A missing series fails the test with its title instead of leading to a null.
        throw new AssertionError("no series " + string(title));
    }

    /** Each reference curve has one point a month, and at every month - 3 DS < - 2 DS < ... < 3 DS. */
    private static void assertCurvesInOrder(Fragment courbe, int months) {
        List<String> order = Arrays.asList("-3DS", "-2DS", "-1DS", "1DS", "2DS", "3DS");
        XYSeries[] curves = new XYSeries[order.size()];
        for (XYSeries s : plot(courbe).getSeriesSet()) {
            // Spaces are dropped so that a title written as - 3 DS matches -3DS.
            int k = order.indexOf(s.getTitle().replace(" ", ""));
            if (k >= 0) {
                curves[k] = s;
            }
        }
        for (int k = 0; k < curves.length; k++) {
            // A 0-6 month curve has 7 points and a 0-24 month curve has 25, one for each month
            // from 0 through 6 or through 24.
            assertEquals(order.get(k), months, curves[k].size());
            // The bound k > 0 skips the lowest curve, which has no curve below it to compare with.
            for (int i = 0; k > 0 && i < months; i++) {
                assertTrue(order.get(k) + " at " + i, curves[k].getY(i).doubleValue() > curves[k - 1].getY(i).doubleValue());
            }
        }
    }

    @Test
    public void weightChartShowsTheStoredWeights() {
        Croissance screen = chart(R.id.action_poids, CroissancePoids.class);

        // The first baby is chosen without touching the spinner, and its id reaches the screen.
        assertEquals(Long.valueOf(1), screen.getId());
        // The weight screen has no 0-24 month chart, so its tabs are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tabs).getVisibility());
        assertEquals(CourbePoidsMale0_6.class, courbe(screen).getClass());
        // The four stored weights, months 0 to 3, in month order.
        assertEquals(Arrays.asList(3.4, 4.5, 5.6, 6.4), series(courbe(screen), R.string.menu_poids));
        assertEquals(7, ((XYPlot) courbe(screen).getView().findViewById(R.id.plot)).getSeriesSet().size());
    }

    @Test
    public void heightChartSwitchesRangeWithItsTabs() {
        Bebe adam = data().getBebeById(1L);
        // Adds heights 64 to 68 for months 4 to 8, which lie past the six-month range.
        for (int mois = 4; mois < 9; mois++) {
            data().saveTaille(new Taille(String.valueOf(60 + mois), String.valueOf(mois), adam));
        }
        List<Double> tailles = Arrays.asList(50.0, 54.0, 58.0, 61.0, 64.0, 65.0, 66.0, 67.0, 68.0);
        Croissance screen = chart(R.id.action_taille, CroissanceTaille.class);
        assertEquals(CourbeTailleMale0_6.class, courbe(screen).getClass());
        assertEquals(tailles, series(courbe(screen), R.string.menu_taille));
        plot(courbe(screen)).calculateMinMaxVals();
        // The nine heights reach month 8, yet the 0-6 month plot's calculated x maximum must be 6.
        assertEquals(6, plot(courbe(screen)).getCalculatedMaxX().intValue());

        // Tab 1 swaps in the 0-24 month fragment, which draws the same nine heights.
        tab(screen, 1);
        assertEquals(CourbeTailleMale.class, courbe(screen).getClass());
        assertEquals(tailles, series(courbe(screen), R.string.menu_taille));

        tab(screen, 0);
        assertEquals(CourbeTailleMale0_6.class, courbe(screen).getClass());
    }

    @Test
    public void headChartShowsTheStoredHeads() {
        Croissance screen = chart(R.id.action_Crane, CroissanceCrane.class);
        assertEquals(CourbeCraneMale0_6.class, courbe(screen).getClass());
        assertEquals(Arrays.asList(35.0, 37.0, 39.0, 40.0), series(courbe(screen), R.string.menu_crane));

        tab(screen, 1);
        assertEquals(CourbeCraneMale.class, courbe(screen).getClass());
    }

    @Test
    public void bmiChartShowsWeightOverHeightSquared() {
        Croissance screen = chart(R.id.action_bmi, CroissanceBMI.class);
        assertEquals(CourbeBMIMale0_6.class, courbe(screen).getClass());
        // Each value is weight over height in metres squared, to two decimals: 3.4 / 0.5² = 13.6,
        // 4.5 / 0.54² = 15.43, 5.6 / 0.58² = 16.65 and 6.4 / 0.61² = 17.2.
        assertEquals(Arrays.asList(13.6, 15.43, 16.65, 17.2), series(courbe(screen), R.string.menu_bmi));

        tab(screen, 1);
        assertEquals(CourbeBMIMale.class, courbe(screen).getClass());
    }

    @Test
    public void aGirlGetsTheFemeleCharts() {
        // Position 1 is the girl, who was saved second, so every chart that follows must be a
        // Femele one.
        BGG.spinner.setSelection(1);
        assertEquals(CourbePoidsFemele0_6.class, courbe(chart(R.id.action_poids, CroissancePoids.class)).getClass());
        Croissance taille = chart(R.id.action_taille, CroissanceTaille.class);
        assertEquals(CourbeTailleFemele0_6.class, courbe(taille).getClass());
        // Only her two heights are drawn, not the boy's four.
        assertEquals(Arrays.asList(49.0, 53.0), series(courbe(taille), R.string.menu_taille));
        tab(taille, 1);
        assertEquals(CourbeTailleFemele.class, courbe(taille).getClass());
        Croissance crane = chart(R.id.action_Crane, CroissanceCrane.class);
        assertEquals(CourbeCraneFemele0_6.class, courbe(crane).getClass());
        tab(crane, 1);
        assertCurvesInOrder(courbe(crane), 25);
        Croissance bmi = chart(R.id.action_bmi, CroissanceBMI.class);
        assertEquals(CourbeBMIFemele0_6.class, courbe(bmi).getClass());
        assertCurvesInOrder(courbe(bmi), 7);
        tab(bmi, 1);
        assertCurvesInOrder(courbe(bmi), 25);
    }

    @Test
    public void bmiPairsHeightsAndWeightsUpToTheShorterListRoundedToTwoDecimalsInAnyLocale() {
        // With three heights and two weights, only two pairs can be made.
        Number[] tailles = {50.0, 85.0, 72.0};
        Number[] poids = {3.4, 12.0};
        // 3.4 / 0.5² = 13.6, and 12 / 0.85² = 16.609..., rounded to 16.61.
        Number[] expected = {13.6, 16.61};
        // The default locale is kept so that finally can restore it, which leaves later tests in
        // it even if a call throws.
        Locale locale = Locale.getDefault();
        // This locale's number format differs from English, so the results are checked where
        // locale-formatted number text would not match.
        Locale.setDefault(new Locale("ar", "EG"));
        Number[][] results;
        try {
            results = new Number[][] {
                    new CourbeBMIMale().getChoiceList(tailles, poids),
                    new CourbeBMIMale0_6().getChoiceList(tailles, poids),
                    new CourbeBMIFemele().getChoiceList(tailles, poids),
                    new CourbeBMIFemele0_6().getChoiceList(tailles, poids),
            };
        } finally {
            Locale.setDefault(locale);
        }
        for (Number[] r : results) {
            assertArrayEquals(expected, r);
        }
        Number[] morePoids = {3.4, 12.0, 9.0, 10.0};
        // With four weights the three heights limit the pairs; the third is 9 / 0.72² = 17.36.
        assertArrayEquals(new Number[] {13.6, 16.61, 17.36},
                new CourbeBMIMale().getChoiceList(tailles, morePoids));
        assertArrayEquals(new Number[] {13.6, 16.61, 17.36},
                new CourbeBMIFemele0_6().getChoiceList(tailles, morePoids));
        // No heights give an empty result, not an error.
        assertEquals(0, new CourbeBMIMale0_6().getChoiceList(new Number[0], poids).length);
    }
}

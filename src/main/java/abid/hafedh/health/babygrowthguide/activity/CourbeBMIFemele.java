/*
 * Draws a BMI chart for one child. onCreateView reads the child's stored heights and weights
 * through BaseHelper and turns them into BMI values with getChoiceList. It plots them on an XYPlot
 * over six fixed reference curves labelled from - 3 DS to 3 DS. The child is picked by the id of
 * the hosting CroissanceBMI activity. Every series is given as Y values only, so a point's x is
 * its position in its array.
 */
package abid.hafedh.health.babygrowthguide.activity;

import abid.hafedh.health.babygrowthguide.R;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.PointLabelFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Courbe IMC (fille).
 */
public class CourbeBMIFemele extends Fragment {
    /**
     * lien vers la bdd.
     */
    private BaseHelper data;
    /**
     * pointer vers XYPlot.
     */
    private XYPlot plot;
    /**
     * pointer vers XYSeries.
     */
    private XYSeries serie, serie_3DSGirl, serie3DSGirl,
            serie_2DSGirl, serie2DSGirl, serie_1DSGirl, serie1DSGirl;
    /**
     * un tableau des IMC.
     */
    private Number[] choiceList;
    /**
     * onAttach and onCreate only call the superclass. All data loading and plot setup happen in
     * onCreateView, so they run again each time the view is rebuilt.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_courbe_girl,
                container, false);
        data = new BaseHelper(getActivity());
        plot = (XYPlot) rootView.findViewById(R.id.plot);
        // Each setDomainStep call sets both the step mode and its value, so the INCREMENT_BY_VAL
        // call on the next line replaces this SUBDIVIDE setting and domain ticks fall every 2
        // units. The two setRangeStep calls work the same way, leaving range ticks every 5.
        plot.setDomainStep(XYStepMode.SUBDIVIDE, 24);
        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 2);
        plot.setDomainValueFormat(new DecimalFormat("#"));
        plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
        // The range is fixed at 0 to 25, so a BMI outside that band does not widen the axis. With
        // the step of 5 the labels are 0, 5, 10, 15, 20 and 25.
        plot.setRangeBoundaries(0, 25, BoundaryMode.FIXED);
        plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
        plot.setRangeValueFormat(new DecimalFormat("##.#"));
        plot.setRangeLabel("");
        plot.setTitle(getString(R.string.courbe_bmi));
        // génerer les choix.
        final CroissanceBMI context = (CroissanceBMI) getActivity();
        // Both queries use the id of the host activity cast just above. If the fragment is
        // attached to any other activity, that cast throws ClassCastException before the database
        // is read.
        final Number[] listTaille = data.getTaille(context.getId());
        final Number[] listPoids = data.getPoids(context.getId());

        choiceList =  getChoiceList(listTaille, listPoids);
        // Each of the six reference arrays holds 25 values, so with Y_VALS_ONLY each curve runs
        // from x = 0 to x = 24. The domain is not bounded here, so these lengths and the measured
        // series decide how far it reaches.
        Number[] series_3DSGirl = {10.1, 10.8, 11.8, 12.4, 12.7, 12.9,
                13.0, 13.0, 13.0, 12.9, 12.9, 12.8, 12.7, 12.6, 12.6, 12.5,
                12.4, 12.4, 12.3, 12.3, 12.2, 12.2, 12.2, 12.2, 12.1};
        Number[] series_2DSGirl = {11.1, 12.0, 13.0, 13.6, 13.9, 14.1,
                14.1, 14.2, 14.1, 14.1, 14, 13.9, 13.8, 13.7, 13.6, 13.5,
                13.5, 13.4, 13.3, 13.3, 13.2, 13.2, 13.1, 13.1, 13.1};
        Number[] series_1DSGirl = {12.2, 13.2, 14.3, 14.9, 15.2, 15.4,
                15.5, 15.5, 15.4, 15.3, 15.2, 15.1, 15.0, 14.9, 14.8, 14.7,
                14.6, 14.5, 14.4, 14.4, 14.3, 14.3, 14.2, 14.2, 14.2};
        Number[] series1DSGirl = {14.6, 16.0, 17.3, 17.9, 18.3, 18.4,
                18.5, 18.5, 18.4, 18.3, 18.2, 18, 17.9, 17.7, 17.6, 17.5,
                17.4, 17.3, 17.2, 17.1, 17.0, 17.0, 16.9, 16.9, 16.8};
        Number[] series2DSGirl = {16.1, 17.5, 19, 19.7, 20.0, 20.2, 20.3, 20.3,
                20.2, 20.1, 19.9, 19.8, 19.6, 19.5, 19.3, 19.2, 19.1, 18.9,
                18.8, 18.8, 18.7, 18.6, 18.5, 18.5, 18.4};
        Number[] series3DSGirl = {17.7, 19.1, 20.7, 21.5, 22.0, 22.2, 22.3, 22.3,
                22.2, 22.1, 21.9, 21.8, 21.6, 21.4, 21.3, 21.1, 21.0, 20.9, 20.8,
                20.7, 20.6, 20.5, 20.4, 20.4, 20.3};
        // The measured curve places the i-th BMI at x = i, so its x follows record order, not a
        // value read from the database. An empty choiceList gives an empty series.
        serie = new SimpleXYSeries(
                Arrays.asList(choiceList),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.menu_bmi));
        serie_3DSGirl = new SimpleXYSeries(
                Arrays.asList(series_3DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 3 DS");
        serie3DSGirl = new SimpleXYSeries(
                Arrays.asList(series3DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "3 DS");
        serie_2DSGirl = new SimpleXYSeries(
                Arrays.asList(series_2DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 2DS");
        serie2DSGirl = new SimpleXYSeries(
                Arrays.asList(series2DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "2 DS");
        serie_1DSGirl = new SimpleXYSeries(
                Arrays.asList(series_1DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 1 DS");
        serie1DSGirl = new SimpleXYSeries(
                Arrays.asList(series1DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "1 DS");
        // The minus and plus curves of each level share one formatter, so both lines of a pair are
        // drawn alike. Each formatter takes its style from an XML resource through configure.
        final LineAndPointFormatter seriesFormat1DS = new LineAndPointFormatter();
        seriesFormat1DS.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormat1DS.configure(getActivity(), R.xml.forme_line1);
        final LineAndPointFormatter seriesFormat2DS = new LineAndPointFormatter();
        seriesFormat2DS.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormat2DS.configure(getActivity(), R.xml.forme_line2);
        final LineAndPointFormatter seriesFormat3DS = new LineAndPointFormatter();
        seriesFormat3DS.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormat3DS.configure(getActivity(), R.xml.forme_line3);
        final LineAndPointFormatter series1Format = new LineAndPointFormatter();
        series1Format.setPointLabelFormatter(new PointLabelFormatter());
        series1Format.configure(getActivity(), R.xml.forme_line);
        final LineAndPointFormatter seriesFormatReel = new LineAndPointFormatter();
        seriesFormatReel.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormatReel.configure(getActivity(), R.xml.forme_line_femele);
        plot.addSeries(serie3DSGirl, seriesFormat3DS);
        plot.addSeries(serie2DSGirl, seriesFormat2DS);
        plot.addSeries(serie_1DSGirl, seriesFormat1DS);
        plot.addSeries(serie1DSGirl, seriesFormat1DS);
        plot.addSeries(serie_2DSGirl, seriesFormat2DS);
        plot.addSeries(serie_3DSGirl, seriesFormat3DS);
        plot.addSeries(serie, seriesFormatReel);
        plot.setTicksPerRangeLabel(1);
        plot.getGraphWidget().setDomainLabelOrientation(0);
        return rootView;
    }
    /**
     * Calcule l'IMC pour chaque couple taille (cm) / poids, arrondi à deux décimales.
     * @return lPoids le tableau des IMC.
     * @param listTaille taille.
     * @param listPoids poids.
     */
    public Number[] getChoiceList(final Number[] listTaille, final Number[] listPoids) {
        // Every branch below runs the same loop body and differs only in its bound, which is
        // always the shorter array's length. Heights or weights with no partner are dropped: for 3
        // heights and 5 weights the result has 3 values, pairing index 0 with 0, 1 with 1 and 2
        // with 2.
        final ArrayList<Number> lPoids = new ArrayList<>();
        if(listPoids.length < listTaille.length) {
            for (int i = 0; i < listPoids.length; i++) {
                // BMI is weight divided by the square of height in metres. Weight 8.0 and height
                // 70 give 8.0 / (0.7 * 0.7), about 16.3265. The casts need each element to be a
                // Double; any other Number subtype throws ClassCastException.
                final double h = (Double) listPoids[i]
                        / (((Double) listTaille[i] / 100) * ((Double) listTaille[i] / 100));
                // Two minimum and two maximum fraction digits always print two decimals.
                // DecimalFormat rounds half-even by default, so 16.3265 becomes the text 16.33 and
                // then the double 16.33.
                DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
                df.setMaximumFractionDigits(2);
                df.setMinimumFractionDigits(2);
                // US symbols write ASCII digits and a dot in any device locale, so parseDouble
                // reads the text back. A height of 0 gives Infinity, whose text does not parse.
                double result = Double.parseDouble(df.format(h));
                lPoids.add(result);
            }
        }
        else if(listTaille.length < listPoids.length){
            for (int i = 0; i < listTaille.length; i++) {
                final double h = (Double) listPoids[i]
                        / (((Double) listTaille[i] / 100) * ((Double) listTaille[i] / 100));
                DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
                df.setMaximumFractionDigits(2);
                df.setMinimumFractionDigits(2);
                double result = Double.parseDouble(df.format(h));
                lPoids.add(result);
            }
        }
        else if(listPoids.length == listTaille.length){
            for (int i = 0; i < listTaille.length; i++) {
                final double h = (Double) listPoids[i]
                        / (((Double) listTaille[i] / 100) * ((Double) listTaille[i] / 100));
                DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
                df.setMaximumFractionDigits(2);
                df.setMinimumFractionDigits(2);
                double result = Double.parseDouble(df.format(h));
                lPoids.add(result);
            }
        }
        // If either input is empty the result is an empty array, not null. A null input array
        // throws NullPointerException at the first length check.
        return lPoids.toArray(new Number[lPoids.size()]);
    }

    /**
     * Only calls the superclass. The data, plot and series fields are not cleared here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }
}

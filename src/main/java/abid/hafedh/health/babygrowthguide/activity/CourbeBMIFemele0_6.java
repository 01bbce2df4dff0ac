/*
 * Draws the same BMI chart as CourbeBMIFemele, limited to a fixed domain of 0 to 6. onCreateView
 * loads the host CroissanceBMI activity's heights and weights through BaseHelper, converts them
 * with getChoiceList and plots them over six short reference curves. Those curves repeat the first
 * seven values of each curve in CourbeBMIFemele, one per x from 0 to 6.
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
public class CourbeBMIFemele0_6 extends Fragment {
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
     * onAttach and onCreate only call the superclass. All setup happens in onCreateView each time
     * the view is built.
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
        // A new BaseHelper is made on every view creation and kept in data for the two queries
        // below.
        data = new BaseHelper(getActivity());
        plot = (XYPlot) rootView.findViewById(R.id.plot);
        // The INCREMENT_BY_VAL call on the next line replaces this SUBDIVIDE setting, since each
        // call sets both mode and value. Domain ticks fall every 1 unit, giving labels 0 to 6.
        plot.setDomainStep(XYStepMode.SUBDIVIDE, 24);
        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1);
        // Unlike CourbeBMIFemele, both axes are fixed here. Points with x above 6 or BMI above 25
        // do not widen the plot.
        plot.setDomainBoundaries(0, 6, BoundaryMode.FIXED);
        plot.setDomainValueFormat(new DecimalFormat("#"));
        plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
        plot.setRangeBoundaries(0, 25, BoundaryMode.FIXED);
        plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
        plot.setRangeValueFormat(new DecimalFormat("##.#"));
        plot.setRangeLabel("");
        plot.setTitle(getString(R.string.courbe_bmi));
        // génerer les choix.
        final CroissanceBMI context = (CroissanceBMI) getActivity();
        // These queries use the id from the host activity cast above. Any host other than
        // CroissanceBMI makes that cast throw ClassCastException.
        final Number[] listTaille = data.getTaille(context.getId());
        final Number[] listPoids = data.getPoids(context.getId());

        // choiceList gets as many BMI values as the shorter of the two arrays.
        choiceList =  getChoiceList(listTaille, listPoids);
        // Each reference array holds 7 values, so under Y_VALS_ONLY it fills x = 0 to x = 6,
        // exactly the fixed domain.
        Number[] series_3DSGirl = {10.1, 10.8, 11.8, 12.4, 12.7, 12.9, 13};
        Number[] series_2DSGirl = {11.1, 12.0, 13.0, 13.6, 13.9, 14.1, 14.1};
        Number[] series_1DSGirl = {12.2, 13.2, 14.3, 14.9, 15.2, 15.4, 15.5};
        Number[] series1DSGirl = {14.6, 16, 17.3, 17.9, 18.3, 18.4, 18.5};
        Number[] series2DSGirl = {16.1, 17.5, 19, 19.7, 20, 20.2, 20.3};
        Number[] series3DSGirl = {17.7, 19.1, 20.7, 21.5, 22 , 22.2, 22.3};
        // The i-th record is drawn at x = i; records past the seventh lie outside the fixed 0 to 6
        // domain.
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
        // The minus and plus curves of a level share one formatter, so the two lines of a pair are
        // drawn alike.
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
        // The measured series takes its own style from forme_line_femele, which sets it apart from
        // the reference pairs.
        plot.addSeries(serie, seriesFormatReel);
        plot.setTicksPerRangeLabel(1);
        plot.getGraphWidget().setDomainLabelOrientation(0);
        return rootView;
    }
    /**
     * Calcule l'IMC pour chaque couple taille (cm) / poids, arrondi à deux décimales.
     * @return lPoids le tableau des IMC.
     */
    public Number[] getChoiceList(final Number[] listTaille, final Number[] listPoids) {
        // All three branches run the same body over the shorter array's length, so unmatched
        // heights or weights are ignored. For 4 heights and 2 weights, 2 BMI values come back.
        final ArrayList<Number> lPoids = new ArrayList<>();
        if(listPoids.length < listTaille.length) {
            for (int i = 0; i < listPoids.length; i++) {
                // Weight 6.0 and height 60 give 6.0 / (0.6 * 0.6), about 16.667. Each element must
                // be a Double, or the cast throws ClassCastException.
                final double h = (Double) listPoids[i]
                        / (((Double) listTaille[i] / 100) * ((Double) listTaille[i] / 100));
                // Two fraction digits are always printed, with DecimalFormat's default half-even
                // rounding, so 16.667 becomes 16.67.
                DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
                df.setMaximumFractionDigits(2);
                df.setMinimumFractionDigits(2);
                // US symbols write ASCII digits and a dot in any device locale, so parseDouble
                // reads the text back. A zero height produces Infinity, whose text does not parse.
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
        // If either input array is empty, an empty array comes back rather than null.
        return lPoids.toArray(new Number[lPoids.size()]);
    }
    /**
     * Only calls the superclass. The fields set in onCreateView are left as they are.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }
}

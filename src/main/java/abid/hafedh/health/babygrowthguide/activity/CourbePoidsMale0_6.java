/*
 * Shows the stored weight values of one record over the domain 0 to 6 on a kilogram axis, against
 * six fixed reference curves. onCreateView inflates the boy layout, builds a BaseHelper,
 * configures fixed axes and reads the values with getPoids for the id of the host activity, which
 * must be a CroissancePoids. All arrays are turned into y-only series indexed from 0. The measured
 * series, styled from forme_line_reel, is added after the reference curves.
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
import java.util.Arrays;

public class CourbePoidsMale0_6 extends Fragment {
    private XYPlot plot;
    private BaseHelper data;
    /**
     * Holds an empty array until onCreateView assigns the database result, so it is never null
     * before that point.
     */
    private Number[] choiceList = new Number[0];
    private  XYSeries serie;
    private  XYSeries serie_1DSBoy;
    private  XYSeries serie_3DSBoy;
    private  XYSeries serieMedianBoy;
    private  XYSeries serie_2DSBoy;
    private  XYSeries serie1DSBoy;
    private  XYSeries serie2DSBoy;
    private  XYSeries serie3DSBoy;

    /**
     * onCreate, onAttach and onDetach add nothing to the superclass, so each new view repeats the
     * database read and rebuilds every series.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_courbe_boy, container, false);
        // A new BaseHelper is opened per view, with the host activity as its context.
        data = new BaseHelper (this.getActivity());
        plot = (XYPlot) rootView.findViewById(R.id.plot);
        plot.setTitle(getString(R.string.courbe_poids));
        plot.setDomainStep(XYStepMode.SUBDIVIDE, 12);
        // This increment of 1 is set last, so with the fixed bounds of 0 to 6 a grid line falls on
        // each integer x, once per series index.
        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1);
        plot.setDomainBoundaries(0, 6, BoundaryMode.FIXED);
        plot.setDomainValueFormat(new DecimalFormat("#"));
        plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
        // The range is fixed at 0 to 12, stepped by 1 on a later line. That covers every reference
        // value from 2.1 to 10.9.
        plot.setRangeBoundaries(0, 12, BoundaryMode.FIXED);
        plot.setRangeLabel("Kg");
        plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 1);
        plot.setRangeValueFormat(new DecimalFormat("#.##"));

        // The host must be a CroissancePoids or this cast throws ClassCastException. getPoids must
        // not return null, since Arrays.asList of a null array throws NullPointerException.
        CroissancePoids activity = (CroissancePoids) getActivity();
        choiceList= data.getPoids(activity.getId());

        // Each curve has seven values for indices 0 to 6, ordered from -3 to +3 at every index.
        // For example, index 0 reads 2.1, 2.5, 2.9, 3.9, 4.4, 5.
        Number[] series_3DSBoy = {
                2.1,
                2.9,
                3.8,
                4.4,
                4.9,
                5.3,
                5.7
        };
        Number[] series_2DSBoy = {
                2.5,
                3.4,
                4.3,
                5,
                5.6,
                6,
                6.4
        };
        Number[] series_1DSBoy = {
                2.9,
                3.9,
                4.9,
                5.7,
                6.2,
                6.7,
                7.1
        };
        Number[]  series1DSBoy = {
                3.9,
                5.1,
                6.3,
                7.2,
                7.8,
                8.4,
                8.8
        };

        Number[]  series2DSBoy = {
                4.4,
                5.8,
                7.1,
                8,
                8.7,
                9.3,
                9.8
        };
        Number[]  series3DSBoy = {
                5,
                6.6,
                8,
                9,
                9.7,
                10.4,
                10.9
        };
        // measured values and reference curves at -3 to +3 standard deviations
        serie = new SimpleXYSeries(Arrays.asList(choiceList), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.menu_poids));
        // Under Y_VALS_ONLY, series2DSBoy[3] = 8 lands at x = 3, and the stored measurements are
        // spaced by index in the same way.
        serie_3DSBoy = new SimpleXYSeries(Arrays.asList(series_3DSBoy), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 3 DS");
        serie3DSBoy = new SimpleXYSeries(Arrays.asList(series3DSBoy), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "3 DS");
        serie_2DSBoy = new SimpleXYSeries(Arrays.asList(series_2DSBoy), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 2DS");
        serie2DSBoy = new SimpleXYSeries(Arrays.asList(series2DSBoy), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "2 DS");
        serie_1DSBoy = new SimpleXYSeries(Arrays.asList(series_1DSBoy), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 1 DS");
        serie1DSBoy = new SimpleXYSeries(Arrays.asList(series1DSBoy), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "1 DS");

        // create formatters to use for drawing a series using LineAndPointRenderer:
        LineAndPointFormatter seriesFormat1DS = new LineAndPointFormatter();
        seriesFormat1DS.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormat1DS.configure(getActivity(), R.xml.forme_line1);

        LineAndPointFormatter seriesFormat2DS = new LineAndPointFormatter();
        seriesFormat2DS.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormat2DS.configure(getActivity(), R.xml.forme_line2);

        LineAndPointFormatter seriesFormat3DS = new LineAndPointFormatter();
        seriesFormat3DS.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormat3DS.configure(getActivity(), R.xml.forme_line3);

        // This formatter, configured from forme_line_reel, is the one given to the measured
        // series.
        LineAndPointFormatter seriesFormatReel = new LineAndPointFormatter();
        seriesFormatReel.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormatReel.configure(getActivity(), R.xml.forme_line_reel);

        // add a new series' to the xyplot:
        plot.addSeries(serie3DSBoy, seriesFormat3DS);
        // Each pair of curves at equal distance (±1, ±2, ±3) reuses a single formatter.
        plot.addSeries(serie2DSBoy, seriesFormat2DS);
        plot.addSeries(serie_1DSBoy, seriesFormat1DS);
        plot.addSeries(serie1DSBoy, seriesFormat1DS);
        plot.addSeries(serie_2DSBoy, seriesFormat2DS);
        plot.addSeries(serie_3DSBoy, seriesFormat3DS);

        // The measured series is added after every reference curve.
        plot.addSeries(serie, seriesFormatReel);
        // One label per range tick gives a label at each kilogram, and the zero orientation on the
        // next line keeps domain labels horizontal.
        plot.setTicksPerRangeLabel(1);
        plot.getGraphWidget().setDomainLabelOrientation(0f);

        return rootView;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }
    @Override
    public void onDetach() {
        super.onDetach();
    }
}

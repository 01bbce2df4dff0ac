/*
 * Draws one record's stored head measurements on a single chart against six hard-coded reference
 * curves. onCreateView inflates the layout, creates a BaseHelper on the host activity and fixes
 * both axes. It then reads the stored values for the id returned by the host activity, which must
 * be a CroissanceCrane. The stored values and every reference array are wrapped as y-only series,
 * so each value's x position is its array index. Line styles are loaded from XML resources, and
 * the reference curves are added to the plot before the measured series.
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

public class CourbeCraneMale0_6 extends Fragment {
    private XYPlot plot;
    private BaseHelper data;
    /**
     * Starts as an empty array so the field is never null before onCreateView replaces it with the
     * database result that the measured series is built from.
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
     * onCreate, onAttach and onDetach only call the superclass, so all setup happens in
     * onCreateView and the series are rebuilt each time the view is created again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_courbe_boy, container, false);
        // A new BaseHelper is made on every view creation, using the host activity as its context.
        data = new BaseHelper (this.getActivity());
        plot = (XYPlot) rootView.findViewById(R.id.plot);
        plot.setDomainStep(XYStepMode.SUBDIVIDE, 12);
        // This later call sets the step to an increment of 1. With the fixed bounds 0 to 6, that
        // gives a grid line at each integer x, one for each index of the seven-value series.
        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1);
        plot.setDomainBoundaries(0, 6, BoundaryMode.FIXED);
        // The pattern "#" prints domain labels as whole numbers, for example 3 rather than 3.0.
        plot.setDomainValueFormat(new DecimalFormat("#"));
        plot.setTitle(getString(R.string.courbe_crane));
        plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
        // The fixed range of 20 to 50, stepped by 5 below, holds every reference value (lowest
        // 30.7, highest 47). A measured value outside it falls outside the plotted area.
        plot.setRangeBoundaries(20, 50, BoundaryMode.FIXED);
        plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
        plot.setRangeValueFormat(new DecimalFormat("#.##"));

        // The cast requires the host to be a CroissanceCrane; any other activity throws
        // ClassCastException here. getCrane must return a non-null array, because Arrays.asList on
        // a null array throws NullPointerException when the series is built.
        CroissanceCrane activity = (CroissanceCrane) getActivity();
        choiceList= data.getCrane(activity.getId());

        // Each reference curve has seven values at indices 0 to 6, and at every index the six
        // arrays rise from -3 to +3. For example, index 0 runs 30.7, 31.9, 33.2, 35.7, 37, 38.3.
        Number[] series_3DSBoy = {
                30.7,
                33.8,
                35.6,
                37,
                38,
                38.9,
                39.7
        };
        Number[] series_2DSBoy = {
                31.9,
                34.9,
                36.8,
                38.1,
                39.2,
                40.1,
                40.9
        };
        Number[] series_1DSBoy = {
                33.2,
                36.1,
                38,
                39.3,
                40.4,
                41.4,
                42.1
        };
        Number[]  series1DSBoy = {
                35.7,
                38.4,
                40.3,
                41.7,
                42.8,
                43.8,
                44.6
        };

        Number[]  series2DSBoy = {
                37,
                39.6,
                41.5,
                42.9,
                44,
                45,
                45.8
        };
        Number[]  series3DSBoy = {
                38.3,
                40.8,
                42.6,
                44.1,
                45.2,
                46.2,
                47
        };
        // measured values and reference curves at -3 to +3 standard deviations
        serie = new SimpleXYSeries(Arrays.asList(choiceList), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.menu_crane));
        // With Y_VALS_ONLY, x is the element index, so series3DSBoy[2] = 42.6 is drawn at x = 2.
        // The i-th stored measurement therefore lines up with the i-th reference value.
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

        LineAndPointFormatter series1Format = new LineAndPointFormatter();
        series1Format.setPointLabelFormatter(new PointLabelFormatter());
        // The measured series is drawn with this formatter, styled from forme_line_reel.
        series1Format.configure(getActivity(), R.xml.forme_line_reel);

        LineAndPointFormatter seriesFormatReel = new LineAndPointFormatter();
        seriesFormatReel.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormatReel.configure(getActivity(), R.xml.forme_line_reel);

        // The reference curves are added first and the measured series last. Each of the ±1, ±2
        // and ±3 pairs shares one formatter, so both curves of a pair get the same style.
        plot.addSeries(serie3DSBoy, seriesFormat3DS);
        plot.addSeries(serie2DSBoy, seriesFormat2DS);
        plot.addSeries(serie_1DSBoy, seriesFormat1DS);
        plot.addSeries(serie1DSBoy, seriesFormat1DS);
        plot.addSeries(serie_2DSBoy, seriesFormat2DS);
        plot.addSeries(serie_3DSBoy, seriesFormat3DS);
        plot.addSeries(serie, series1Format);
        // Puts a label on every range tick, which here means every multiple of 5. The zero
        // orientation on the next line keeps domain labels horizontal.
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

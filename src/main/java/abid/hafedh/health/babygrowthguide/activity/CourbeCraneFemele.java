/*
 * Draws an androidplot XYPlot chart. It plots the measured values that BaseHelper.getCrane returns
 * for the hosting CroissanceCrane's getId() against six fixed 25-point reference curves labelled
 * "- 3 DS" to "3 DS". All the work happens in onCreateView: it inflates fragment_courbe_girl, sets
 * up both axes, and builds every series with Y_VALS_ONLY. Then it adds the series to the plot.
 * With Y_VALS_ONLY an array index becomes the x position, so the reference curves run from x = 0
 * to 24. The fields are assigned there and no other method shown reads them.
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

public class CourbeCraneFemele extends Fragment {

    private XYPlot plot;
    private XYSeries serieMedianGirl, serie2DSGirl, serie3DSGirl;
    private XYSeries serie1DSGirl, serie_1DSGirl, serie_2DSGirl, serie_3DSGirl, serie;
    private BaseHelper data;
    /**
     * Starts empty and is replaced by the getCrane result in onCreateView. Element i becomes the
     * point at x = i.
     */
    private Number[] choiceList = new Number[]{};

    /**
     * Android re-creates fragments through a public no-argument constructor, so setup belongs in
     * the lifecycle methods rather than here.
     */
    public CourbeCraneFemele() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_courbe_girl, container, false);
        // A new BaseHelper is made on every view creation, with the current activity as its
        // context. getActivity() is set at this point because onCreateView runs while the fragment
        // is attached.
        data = new BaseHelper(getActivity());
        plot = (XYPlot) rootView.findViewById(R.id.plot);
        // Each setDomainStep call sets mode and value together, so this SUBDIVIDE setting is
        // replaced by the INCREMENT_BY_VAL call two lines down. The effective domain step is 2,
        // with labels at 0, 2, 4 and so on.
        plot.setDomainStep(XYStepMode.SUBDIVIDE, 12);
        plot.setTitle(getString(R.string.courbe_crane));
        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 2);

        // "#" prints domain labels as whole numbers, so 4.0 shows as 4.
        plot.setDomainValueFormat(new DecimalFormat("#"));
        // The increment of 5 below overrides this SUBDIVIDE value. With the fixed 20 to 55 window,
        // range labels fall at 20, 25 … 55, eight in all. The reference values, 30.3 to 51.4, fit
        // inside, but measured values outside the window are not in view.
        plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
        plot.setRangeBoundaries(20, 55, BoundaryMode.FIXED);
        plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
        // "#.##" shows at most two decimals and drops trailing zeros, so 42.50 shows as 42.5.
        plot.setRangeValueFormat(new DecimalFormat("#.##"));

        // The cast requires the host to be a CroissanceCrane; any other activity throws
        // ClassCastException here. The getId() value selects which stored values getCrane returns.
        CroissanceCrane activity = (CroissanceCrane) getActivity();
        choiceList = data.getCrane(activity.getId());


        // Six reference arrays of 25 values each, ordered from lowest to highest. At index 0 they
        // read 30.3, 31.5, 32.7, 35.1, 36.2 and 37.4, and at index 24 they read 43.0 to 51.4.
        Number[] series_3DSGirl = new Number[]{
                30.3, 	33.0,    34.6,    35.8,   36.8,  37.6, 38.3,    38.9, 39.4,	39.8,	40.2, 40.5,	40.8,	41.1, 41.3,	41.5,	41.7,	41.9, 42.1,	42.3,	42.4,	42.6,	42.7,	42.9,	43.0
        };

        Number[] series_2DSGirl = new Number[]{
                31.5,	34.2,	35.8,	37.1,	38.1,	38.9,	39.6, 40.2,	40.7,	41.2,	41.5,	41.9,	42.2,	42.4,	42.7,	42.9,	43.1,	43.3,	43.5,	43.6,	43.8,	44.0,	44.1,	44.3,	44.4
        };
        Number[] series_1DSGirl = new Number[]{
                32.7, 	35.4, 	37,   38.3,   39.3, 40.2, 	40.9, 41.5 	,42 	,42.5 	,42.9 	,43.2 	,43.5 	,43.8 	,44.1 	,44.3 	,44.5 	,44.7 	,44.9 	,45.0 	,45.2 	,45.3 	,45.5 	,45.6 	,45.8
        };

        Number[] series1DSGirl = new Number[]{
                35.1, 	37.7 	,39.5 	,40.8 	,41.8 	,42.7 	,43.5 	,44.1 	,44.7 	,45.2 	,45.6 	,45.9 	,46.3 	,46.5 	,46.8 	,47.0 	,47.2 	,47.4 	,47.6 	,47.8 	,48, 	48.1 	,48.3 	,48.4 	,48.6
        };

        Number[] series2DSGirl = new Number[]{
                36.2 	,38.9 	,40.7 	,42.0 	,43.1 	,44.0 	,44.8 	,45.5 	,46.0 	,46.5 	,46.9 	,47.3 	,47.6 	,47.9 	,48.2 	,48.4 	,48.6 	,48.8 	,49, 	49.2 	,49.4 	,49.5 	,49.7 	,49.8 	,50.0
        };

        Number[] series3DSGirl = new Number[]{
                37.4 	,40.1 	,41.9 	,43.3 	,44.4 	,45.3 	,46.1 	,46.8 	,47.4 	,47.8 	,48.3 	,48.6 	,49.0 	,49.3 	,49.5 	,49.8 	,50.0 	,50.2 	,50.4 	,50.6 	,50.9 	,50.9 	,51.1 	,51.2 	,51.4
        };

        // The measured series shares the reference curves' x scale, so its i-th value lines up
        // with index i of every reference array.
        serie = new SimpleXYSeries(Arrays.asList(choiceList),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
                getString(R.string.menu_crane));

        serie_3DSGirl = new SimpleXYSeries(Arrays.asList(series_3DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 3 DS");
        serie3DSGirl = new SimpleXYSeries(Arrays.asList(series3DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "3 DS");

        serie_2DSGirl = new SimpleXYSeries(Arrays.asList(series_2DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 2DS");
        serie2DSGirl = new SimpleXYSeries(Arrays.asList(series2DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "2 DS");

        serie_1DSGirl = new SimpleXYSeries(Arrays.asList(series_1DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 1 DS");
        serie1DSGirl = new SimpleXYSeries(Arrays.asList(series1DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "1 DS");

        // Each formatter serves a mirrored pair of curves, such as "- 1 DS" and "1 DS", so both
        // curves of a pair take their style from the same XML resource.
        LineAndPointFormatter seriesFormat1DS = new LineAndPointFormatter();
        seriesFormat1DS.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormat1DS.configure(getActivity(),
                R.xml.forme_line1);

        LineAndPointFormatter seriesFormat2DS = new LineAndPointFormatter();
        seriesFormat2DS.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormat2DS.configure(getActivity(),
                R.xml.forme_line2);

        LineAndPointFormatter seriesFormat3DS = new LineAndPointFormatter();
        seriesFormat3DS.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormat3DS.configure(getActivity(),
                R.xml.forme_line3);

        LineAndPointFormatter series1Format = new LineAndPointFormatter();
        series1Format.setPointLabelFormatter(new PointLabelFormatter());
        series1Format.configure(getActivity(),
                R.xml.forme_line_femele);

        // Style for the measured series, read from forme_line_femele.
        LineAndPointFormatter seriesFormatReel = new LineAndPointFormatter();
        seriesFormatReel.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormatReel.configure(getActivity(),
                R.xml.forme_line_femele);


        // The six reference curves go in first and the measured series last. Each call pairs a
        // series with its formatter from above.
        plot.addSeries(serie3DSGirl, seriesFormat3DS);
        plot.addSeries(serie2DSGirl, seriesFormat2DS);
        plot.addSeries(serie_1DSGirl, seriesFormat1DS);
        plot.addSeries(serie1DSGirl, seriesFormat1DS);
        plot.addSeries(serie_2DSGirl, seriesFormat2DS);
        plot.addSeries(serie_3DSGirl, seriesFormat3DS);
        plot.addSeries(serie, seriesFormatReel);
        // A value of 1 labels every range tick, that is, each 5-unit step. Orientation 0 leaves
        // the domain labels unrotated.
        plot.setTicksPerRangeLabel(1);
        plot.getGraphWidget().setDomainLabelOrientation(0);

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

/*
 * Draws an androidplot XYPlot chart limited to x = 0 to 6. It plots the values that
 * BaseHelper.getCrane returns for the hosting CroissanceCrane's getId() against six seven-point
 * reference curves labelled "- 3 DS" to "3 DS". onCreateView does all the work. It inflates
 * fragment_courbe_girl, fixes both axis windows, and builds each series with Y_VALS_ONLY so that
 * an index becomes an x position. It then adds the six reference curves followed by the measured
 * series.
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

public class CourbeCraneFemele0_6 extends Fragment {

    private XYPlot plot;
    private XYSeries  serie2DSGirl,serie3DSGirl;
    private XYSeries serie1DSGirl, serie_1DSGirl, serie_2DSGirl, serie_3DSGirl, serieMedianGirl,serie ;
    private BaseHelper data;
    private Number[] choiceList = new Number[]{};
    /**
     * Android re-creates fragments through this public no-argument constructor, so it stays empty
     * and setup happens in onCreateView.
     */
    public CourbeCraneFemele0_6() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView=null;
        rootView= inflater.inflate(R.layout.fragment_courbe_girl, container, false);
        // The BaseHelper is built from the attached activity each time the view is created.
        data=new BaseHelper(getActivity());
        plot = (XYPlot) rootView.findViewById(R.id.plot);

        // This SUBDIVIDE setting is replaced by the INCREMENT_BY_VAL call below, so the domain
        // gets a label at every whole x from 0 to 6.
        plot.setDomainStep(XYStepMode.SUBDIVIDE, 12);

        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1);
        // The fixed 0 to 6 window matches the seven-entry reference arrays, whose indices run 0 to
        // 6. Measured values at index 7 or later fall to the right of the window.
        plot.setDomainBoundaries(0, 6, BoundaryMode.FIXED);

        plot.setDomainValueFormat(new DecimalFormat("#"));

        plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
        // With increment 5, the range labels land at 20, 25 … 50, seven in all. The reference
        // values, 30.3 to 46.1, lie inside this window.
        plot.setRangeBoundaries(20, 50, BoundaryMode.FIXED);
        plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
        plot.setTitle(getString(R.string.courbe_crane));
        // "#.##" prints at most two decimals, so 25.0 shows as 25.
        plot.setRangeValueFormat(new DecimalFormat("#.##"));

        // The host must be a CroissanceCrane, or the cast throws ClassCastException. Its getId()
        // chooses the stored values.
        CroissanceCrane activity = (CroissanceCrane) getActivity();
        choiceList=data.getCrane(activity.getId());

        // Seven values per curve, with index i drawn at x = i. At index 0 the curves read 30.3,
        // 31.5, 32.7, 35.1, 36.2 and 37.4 from lowest to highest, and the highest reaches 46.1 at
        // index 6.
        Number[] series_3DSGirl = new Number[]{
                30.3, 	33,    34.6,    35.8,   36.8,  37.6, 38.3
        };

        Number[] series_2DSGirl = new Number[]{
                31.5,	34.2,	35.8,	37.1,	38.1,	38.9,	39.6
        };
        Number[] series_1DSGirl = new Number[]{
                32.7, 	35.4, 	37,   38.3,   39.3, 40.2, 	40.9
        };
        Number[] series1DSGirl = new Number[]{
                35.1, 	37.7 	,39.5 	,40.8 	,41.8 	,42.7 	,43.5
        };

        Number[] series2DSGirl = new Number[]{
                36.2 	,38.9 	,40.7 	,42 	,43.1 	,44 	,44.8
        };

        Number[] series3DSGirl = new Number[]{
                37.4 	,40.1 	,41.9 	,43.3 	,44.4 	,45.3 	,46.1
        };

        // Each measured value lands at the x of its array index, beside the reference values with
        // the same index.
        serie = new SimpleXYSeries(Arrays.asList(choiceList),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
                getString(R.string.menu_crane));

        serie_3DSGirl = new SimpleXYSeries(Arrays.asList(series_3DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 3 DS");
        serie3DSGirl=new SimpleXYSeries(Arrays.asList(series3DSGirl),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"3 DS");

        serie_2DSGirl  = new SimpleXYSeries(Arrays.asList(series_2DSGirl ),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"- 2DS");
        serie2DSGirl  = new SimpleXYSeries(Arrays.asList(series2DSGirl ),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"2 DS");

        serie_1DSGirl  = new SimpleXYSeries(Arrays.asList(series_1DSGirl ),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 1 DS");
        serie1DSGirl  = new SimpleXYSeries(Arrays.asList(series1DSGirl ),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "1 DS");




        // One formatter per mirrored pair, such as "- 2DS" and "2 DS", so both curves of a pair
        // share a style.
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

        // Style for the measured series, read from forme_line_femele.
        LineAndPointFormatter series1Format = new LineAndPointFormatter();
        series1Format.setPointLabelFormatter(new PointLabelFormatter());
        series1Format.configure(getActivity(),
                R.xml.forme_line_femele);



        // Reference curves are added first and the measured series last, each paired with the
        // formatter built for it above.
        plot.addSeries(serie3DSGirl, seriesFormat3DS);
        plot.addSeries(serie2DSGirl, seriesFormat2DS);
        plot.addSeries(serie_1DSGirl, seriesFormat1DS);
        plot.addSeries(serie1DSGirl, seriesFormat1DS);
        plot.addSeries(serie_2DSGirl, seriesFormat2DS);
        plot.addSeries(serie_3DSGirl, seriesFormat3DS);
        plot.addSeries(serie,series1Format);


        // A value of 1 labels every 5-unit range tick. Orientation 0 keeps the domain labels
        // horizontal.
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

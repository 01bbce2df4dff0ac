/*
 * Draws an androidplot XYPlot chart from a fragment_courbe_boy layout. It plots the values that
 * BaseHelper.getCrane returns for the hosting CroissanceCrane's getId() against six 25-point
 * reference curves labelled "- 3 DS" to "3 DS". onCreateView inflates the layout and sets the axis
 * steps and a fixed 20 to 55 range window. It then builds every series with Y_VALS_ONLY, so index
 * i sits at x = i, and adds them with the measured series last, styled from forme_line_reel. The
 * other lifecycle methods only call their superclass.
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

public class CourbeCraneMale extends Fragment {
    private XYPlot plot;
    private XYSeries  serie2DSBoy,serie3DSBoy;
    private XYSeries serie1DSBoy, serie_1DSBoy, serie_2DSBoy, serie_3DSBoy, serieMedianBoy,serie ;
    private BaseHelper data;
    /**
     * Empty until onCreateView replaces it with the getCrane result. Each element becomes one
     * point, with its index as x.
     */
    private Number[] choiceList = new Number[]{};

    /**
     * Android needs a public no-argument constructor to re-create the fragment, so no setup is
     * done here.
     */
    public CourbeCraneMale() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = null;
        rootView = inflater.inflate(R.layout.fragment_courbe_boy, container, false);
        // A fresh BaseHelper is created per view, using the attached activity as its context.
        data = new BaseHelper(getActivity());
        plot = (XYPlot) rootView.findViewById(R.id.plot);

        // The INCREMENT_BY_VAL call two lines below replaces this SUBDIVIDE setting, so domain
        // labels fall every 2 units. No domain boundaries are set here, unlike the range.
        plot.setDomainStep(XYStepMode.SUBDIVIDE, 12);

        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 2);
        plot.setTitle(getString(R.string.courbe_crane));
        // "#" shows domain labels as integers, so 6.0 shows as 6.
        plot.setDomainValueFormat(new DecimalFormat("#"));

        // The increment of 5 set after the fixed window overrides this SUBDIVIDE value. The range
        // labels read 20, 25 … 55, and the reference values, 30.7 to 52.3, fit between them.
        plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
        plot.setRangeBoundaries(20, 55, BoundaryMode.FIXED);
        plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
        // "#.##" allows up to two decimals and drops trailing zeros.
        plot.setRangeValueFormat(new DecimalFormat("#.##"));

        // The cast works only when the host activity is a CroissanceCrane; otherwise it throws
        // ClassCastException. getId() picks the stored values to load.
        CroissanceCrane activity = (CroissanceCrane) getActivity();
        choiceList = data.getCrane(activity.getId());

        // Six arrays of 25 values each, lowest curve first. At index 0 they read 30.7, 31.9, 33.2,
        // 35.7, 37.0 and 38.3, and at index 24 they read 44.2, 45.5, 46.9, 49.6, 51.0 and 52.3.
        Number[] series_3DSBoy =new Number[]{
                30.7,	33.8,	35.6,	37.0,	38.0,	38.9,	39.7, 40.3,	40.8,	41.2,	41.6,	41.9,	42.2,	42.5,	42.7,	42.9,	43.1,	43.2,	43.4, 43.5, 43.7,	43.8,	43.9,	44.1,	44.2};
        Number[] series_2DSBoy =new Number[]{
                31.9,	34.9,	36.8,	38.1,	39.2,	40.1,	40.9,  41.5,	42.0,	42.5,	42.9,	43.2,	43.5,	43.8,	44,	44.2,	44.4,	44.6,	44.7, 44.9, 45, 45.2, 45.3, 45.4, 45.5
        };
        Number[] series_1DSBoy = new Number[]{
                33.2,	36.1,	38.0,	39.3,	40.4, 41.4,	42.1  , 42.7,	43.3,	43.7,	44.1,	44.5,	44.8, 45.0, 45.3 , 45.5,	45.7,	45.9,	46.0,	46.2, 46.4, 46.5,	46.6,	46.8,	46.9
        };
        Number[] series1DSBoy = new Number[]{
                35.7,	38.4,	40.3,	41.7,	42.8, 43.8, 44.6,	45.2, 45.8,	46.3,	46.7,	47,	47.4,	47.6,	47.9,	48.1,	48.3,	48.5,	48.7, 48.9, 49.0, 49.2,	49.3,	49.5,	49.6
        };
        Number[] series2DSBoy = new Number[]{
                37.0,	39.6,	41.5,	42.9,	44.0,	45.0,  45.8,	46.4,47.0,	47.5,	47.9,	48.3,	48.6,	48.9,	49.2,	49.4,	49.6,	49.8,	50.0, 50.2,	50.4,	50.5, 50.7, 50.8, 51.0
        };
        Number[] series3DSBoy = new Number[]{
                38.3  , 40.8  , 42.6 , 44.1	, 45.2   , 46.2 , 47.0 ,47.7  , 	48.3 , 48.8,	49.2 , 49.6 ,	49.9 , 50.2 , 50.5   ,50.7  , 51.0   , 51.2	 , 51.4   , 51.5,	51.7    , 51.9,	52.0   , 52.2  , 52.3
        };

        // The measured series uses the same index-to-x mapping, so value i is drawn above x = i
        // beside each reference value with that index.
        serie = new SimpleXYSeries(Arrays.asList(choiceList),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
                getString(R.string.menu_crane));

        serie_3DSBoy = new SimpleXYSeries(Arrays.asList(series_3DSBoy),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 3 DS");
        serie3DSBoy = new SimpleXYSeries(Arrays.asList(series3DSBoy),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "3 DS");

        serie_2DSBoy = new SimpleXYSeries(Arrays.asList(series_2DSBoy),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 2DS");
        serie2DSBoy = new SimpleXYSeries(Arrays.asList(series2DSBoy),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "2 DS");

        serie_1DSBoy = new SimpleXYSeries(Arrays.asList(series_1DSBoy),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 1 DS");
        serie1DSBoy = new SimpleXYSeries(Arrays.asList(series1DSBoy),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "1 DS");

        // Each formatter styles a mirrored pair of curves, such as "- 3 DS" and "3 DS", from one
        // XML resource.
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

        // The measured series takes its style from forme_line_reel.
        LineAndPointFormatter series1Format = new LineAndPointFormatter();
        series1Format.setPointLabelFormatter(new PointLabelFormatter());
        series1Format.configure(getActivity(),
                R.xml.forme_line_reel);



        // The six reference curves come first and the measured series is added last, each with the
        // formatter chosen above.
        plot.addSeries(serie3DSBoy, seriesFormat3DS);
        plot.addSeries(serie2DSBoy, seriesFormat2DS);
        plot.addSeries(serie_1DSBoy, seriesFormat1DS);
        plot.addSeries(serie1DSBoy, seriesFormat1DS);
        plot.addSeries(serie_2DSBoy, seriesFormat2DS);
        plot.addSeries(serie_3DSBoy, seriesFormat3DS);
        plot.addSeries(serie,series1Format);


        // A value of 1 labels each range tick, one every 5 units. Orientation 0 leaves the domain
        // labels unrotated.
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

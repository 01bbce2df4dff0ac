/*
 * Plots stored values, labelled in kilograms, for one record against six hard-coded reference
 * curves. onCreateView inflates the layout, opens a BaseHelper on the host activity and fixes both
 * axes. It then fetches values through getPoids using the id of the host, which must be a
 * CroissancePoids. Each array becomes a y-only series whose x is the element index. The measured
 * series is added to the plot after the six reference curves, with its own style.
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

public class CourbePoidsFemele0_6 extends Fragment {
    private XYPlot plot;
    private BaseHelper data;
    /**
     * Empty until onCreateView swaps in the array read from the database for the host's id; the
     * measured series is built from it.
     */
    private Number[] choiceList = new Number[0];
    private  XYSeries serie;
    private  XYSeries serie_1DSGirl;
    private  XYSeries serie_3DSGirl;
    private  XYSeries serieMedianGirl;
    private  XYSeries serie_2DSGirl;
    private  XYSeries serie1DSGirl;
    private  XYSeries serie2DSGirl;
    private  XYSeries serie3DSGirl;

    /**
     * The lifecycle overrides only delegate to the superclass, so the database read and all series
     * construction happen again whenever the view is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_courbe_girl, container, false);
        // The helper is created fresh for each view, bound to the host activity.
        data = new BaseHelper (this.getActivity());
        plot = (XYPlot) rootView.findViewById(R.id.plot);
        plot.setDomainStep(XYStepMode.SUBDIVIDE, 12);
        // This increment of 1 is set after the subdivide call, so with bounds fixed at 0 and 6 the
        // grid has one line per integer x, matching indices 0 to 6.
        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1);
        plot.setDomainBoundaries(0, 6, BoundaryMode.FIXED);
        plot.setDomainValueFormat(new DecimalFormat("#"));
        plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
        // The range stays fixed at 0 to 12, stepped by 1 as set on a later line. That holds all
        // reference values, from 2.0 up to 10.6.
        plot.setRangeBoundaries(0, 12, BoundaryMode.FIXED);
        plot.setRangeLabel("Kg");
        plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 1);
        plot.setTitle(getString(R.string.courbe_poids));
        plot.setRangeValueFormat(new DecimalFormat("#.##"));

        // Any host other than CroissancePoids makes this cast throw ClassCastException. A null
        // result from getPoids would make Arrays.asList throw NullPointerException when the
        // measured series is built.
        CroissancePoids activity = (CroissancePoids) getActivity();
        choiceList= data.getPoids(activity.getId());

        // Seven values per curve, for indices 0 to 6, and the curves climb from -3 to +3 at each
        // index. For example, index 6 gives 5.1, 5.7, 6.5, 8.2, 9.3, 10.6.
        Number[] series_3DSGirl = {
                2.0,
                2.7,
                3.4,
                4,
                4.4,
                4.8,
                5.1
        };
        Number[] series_2DSGirl = {
                2.4,
                3.2,
                3.9,
                4.5,
                5,
                5.4,
                5.7
        };
        Number[] series_1DSGirl = {
                2.8,
                3.6,
                4.5,
                5.2,
                5.7,
                6.1,
                6.5
        };
        Number[]  series1DSGirl = {
                3.7,
                4.8,
                5.8,
                6.6,
                7.3,
                7.8,
                8.2
        };

        Number[]  series2DSGirl = {
                4.2,
                5.5,
                6.6,
                7.5,
                8.2,
                8.8,
                9.3
        };
        Number[]  series3DSGirl = {
                4.8,
                6.2,
                7.5,
                8.5,
                9.3,
                10,
                10.6
        };
        // measured values and reference curves at -3 to +3 standard deviations
        serie = new SimpleXYSeries(Arrays.asList(choiceList), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.menu_poids));
        // Y_VALS_ONLY places series3DSGirl[4] = 9.3 at x = 4. A measured array with more than
        // seven entries reaches past the fixed domain edge of 6.
        serie_3DSGirl = new SimpleXYSeries(Arrays.asList(series_3DSGirl), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 3 DS");
        serie3DSGirl = new SimpleXYSeries(Arrays.asList(series3DSGirl), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "3 DS");
        serie_2DSGirl = new SimpleXYSeries(Arrays.asList(series_2DSGirl), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 2DS");
        serie2DSGirl = new SimpleXYSeries(Arrays.asList(series2DSGirl), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "2 DS");
        serie_1DSGirl = new SimpleXYSeries(Arrays.asList(series_1DSGirl), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "- 1 DS");
        serie1DSGirl = new SimpleXYSeries(Arrays.asList(series1DSGirl), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "1 DS");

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
        series1Format.configure(getActivity(), R.xml.forme_line);

        // The measured series is styled from forme_line_femele through this formatter.
        LineAndPointFormatter seriesFormatReel = new LineAndPointFormatter();
        seriesFormatReel.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormatReel.configure(getActivity(), R.xml.forme_line_femele);

        // add a new series' to the xyplot:
        plot.addSeries(serie3DSGirl, seriesFormat3DS);
        // The ±1, ±2 and ±3 curves share one formatter per pair, so each symmetric pair looks
        // alike.
        plot.addSeries(serie2DSGirl, seriesFormat2DS);
        plot.addSeries(serie_1DSGirl, seriesFormat1DS);
        plot.addSeries(serie1DSGirl, seriesFormat1DS);
        plot.addSeries(serie_2DSGirl, seriesFormat2DS);
        plot.addSeries(serie_3DSGirl, seriesFormat3DS);
        plot.setTicksPerRangeLabel(1);
        plot.getGraphWidget().setDomainLabelOrientation(0f);
        // The measured series is the last one added, after all six reference curves, even though
        // it comes after the label settings.
        plot.addSeries(serie, seriesFormatReel);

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

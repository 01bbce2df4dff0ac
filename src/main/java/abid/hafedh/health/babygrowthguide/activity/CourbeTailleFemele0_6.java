/*
 * Plots one child's heights for months 0 through 6 against six reference curves for girls, in a
 * Fragment hosted by CroissanceTaille. onCreateView inflates the shared girl chart layout, opens a
 * BaseHelper, fixes both axes, reads the child's heights with getTaille using the host's getId,
 * and adds each array to the plot as a y-values-only series with XML-configured styles. The
 * reference tables hold seven values, one per month, and their values match the opening months of
 * the 24-month chart.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CourbeTailleFemele0_6 extends Fragment {

	private XYPlot plot;


	/**
	 * Filled in onCreateView with the current child's heights, indexed by month.
	 */
	private Number[] choiceList = {};
	private CroissanceTaille activity;
	private BaseHelper data;

	/**
	 * Reference curves for each band; the underscore names hold the minus bands, such as
	 * serie_2DSGirl labelled "- 2DS".
	 */
	private XYSeries serie1DSGirl;
	private XYSeries serie2DSGirl;
	private XYSeries serie3DSGirl;
	private XYSeries serie_1DSGirl;
	private XYSeries serie_2DSGirl;
	private XYSeries serie_3DSGirl;
	private XYSeries serie;
	private XYSeries serieMedianGirl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 final ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_courbe_girl,
				container, false);
	    
	    // The helper must exist before getTaille is called further down.
	    data = new BaseHelper(getActivity());
		
		plot = (XYPlot) rootView.findViewById(R.id.plot);

		// Nombre de division pour l'axe X
		plot.setDomainStep(XYStepMode.SUBDIVIDE, 24);
		// Legende pour l'axe X
		plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1);
		// The fixed 0 to 6 domain with a step of 1 gives one label per month, 0 through 6.
		plot.setDomainBoundaries(0, 6, BoundaryMode.FIXED);
		plot.setDomainValueFormat(new DecimalFormat("#"));

		// Nombre de division pour l'axe Y
		plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
		// The fixed 40 to 80 range holds every reference value here, from 43.6 up to 72.5; with
		// the 5-unit step set below it shows 9 grid lines.
		plot.setRangeBoundaries(40, 80, BoundaryMode.FIXED);
		// Legende pour l'axe Y
		plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
		plot.setRangeValueFormat(new DecimalFormat("##.#"));
		
		plot.setTitle(getString(R.string.courbe_taille));
        
        
       
        
        // The host must be CroissanceTaille or the cast throws ClassCastException; the reference
        // is kept in the field.
        activity = (CroissanceTaille) getActivity();
        
        // A null result would make Arrays.asList throw NullPointerException; an empty array leaves
        // the child's curve without points.
        choiceList = data.getTaille(activity.getId());
        
		//-3DS
		
		Number[] series_3DSGirl = {43.6,
								   47.8,
								   51.0,
								   53.5,
								   55.6,
								   57.4,
								   58.9};
		//-2DS
		Number[] series_2DSGirl = {45.4,
								   49.8,
								   53,
								   55.6,
								   57.8,
								   59.6,
								   61.2 };
		//-1DS
		Number[] series_1DSGirl = {47.3,
								   51.7,
								   55,
								   57.7,
								   59.9,
								   61.8,
								   63.5};
		//1DS
		Number[] series1DSGirl = {51,
				55.6,
				59.1,
				61.9,
				64.3,
				66.2,
				68};
		//2DS
		Number[] series2DSGirl = {52.9,
				57.6,
				61.1,
				64,
				66.4,
				68.5,
				70.3};
		//3DS
		Number[] series3DSGirl = {54.7,
				59.5,
				63.2,
				66.1,
				68.6,
				70.7,
				72.5};
		
		
		// The i-th stored height is drawn at x = i. Values past index 6 lie outside the fixed 0 to 6
		// domain.
		serie = new SimpleXYSeries(Arrays.asList(choiceList),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.menu_taille));
		
		// Each reference array has seven entries for months 0 to 6; for example, the "3 DS" point
		// at x = 6 is 72.5.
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
		
        // The XML style resources are shared by each plus and minus pair of bands.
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
        series1Format.configure(getActivity(), R.xml.forme_line_femele);

        
        LineAndPointFormatter seriesFormatReel = new LineAndPointFormatter();
        seriesFormatReel.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormatReel.configure(getActivity(), R.xml.forme_line_femele);


		// Outer bands go in first, then inner ones, and the child's series is added last.
		plot.addSeries(serie3DSGirl, seriesFormat3DS);
		plot.addSeries(serie2DSGirl, seriesFormat2DS);
		plot.addSeries(serie_1DSGirl, seriesFormat1DS);
		plot.addSeries(serie1DSGirl, seriesFormat1DS);
		plot.addSeries(serie_2DSGirl, seriesFormat2DS);
		plot.addSeries(serie_3DSGirl, seriesFormat3DS);
		plot.addSeries(serie, seriesFormatReel);

		
		// Each range tick gets its own label.
		plot.setTicksPerRangeLabel(1);
		// Month labels are kept horizontal at 0 degrees.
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

	/**
	 * Produces nbSerie random integers from 0 to length - 1; a length of zero or less makes
	 * Random.nextInt throw.
	 */
	private List getSeries(int nbSerie, int length) {
		List series = new ArrayList();
		Random r = new Random();
		for (int j = 1; j <= nbSerie; j++) {
			r.nextInt(length);
			series.add(r.nextInt(length));
		}
		return series;
	}

}

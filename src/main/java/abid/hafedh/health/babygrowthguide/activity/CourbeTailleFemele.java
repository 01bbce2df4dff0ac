/*
 * Draws one child's height readings over the first 24 months against six fixed reference curves
 * for girls, inside a Fragment whose host must be CroissanceTaille. All the work happens in
 * onCreateView: it inflates the layout, opens a BaseHelper, sets up the XYPlot axes, reads the
 * child's heights through getTaille keyed by the host's getId, wraps each array as a y-values-only
 * series and adds the series to the plot with XML-configured styles. Each reference table holds
 * one value per month, index 0 through 24, so a point's x is its month. The other lifecycle
 * overrides only defer to Fragment.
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

public class CourbeTailleFemele extends Fragment {

	private XYPlot plot;

	/**
	 * Heights returned by getTaille for the current child, one per month index; it stays empty
	 * until onCreateView fills it.
	 */
	private Number[] choiceList = {};
	private CroissanceTaille activity;
	private BaseHelper data;

	/**
	 * Reference curves for each band around the median; the names with an underscore hold the
	 * minus bands, for example serie_3DSGirl is the curve labelled "- 3 DS".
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
	    
	    // The helper is built from the host activity and must exist before getTaille is called
	    // below.
	    data = new BaseHelper(getActivity());
		
		plot = (XYPlot) rootView.findViewById(R.id.plot);

		// Nombre de division pour l'axe X (pour 24 mois)
		plot.setDomainStep(XYStepMode.SUBDIVIDE, 24);
		// Legende pour l'axe X
		plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 2);
		// The "#" pattern prints whole months only, so 12.0 shows as "12".
		plot.setDomainValueFormat(new DecimalFormat("#"));

		// Nombre de division pour l'axe Y
		plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
		// The fixed bounds of 40 to 100 hold every reference value, from the lowest at 43.6 to the
		// highest at 96.1; child readings outside them are clipped.
		plot.setRangeBoundaries(40, 100, BoundaryMode.FIXED);
		// Legende pour l'axe Y
		plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
		// "##.#" keeps at most one decimal, so 45.0 prints as "45" and 47.5 as "47.5".
		plot.setRangeValueFormat(new DecimalFormat("##.#"));
		
		plot.setTitle(getString(R.string.courbe_taille));
        
        
       
        
        // The cast needs the hosting activity to be CroissanceTaille, or it throws
        // ClassCastException; onCreateView runs after attach, so getActivity is set here.
        CroissanceTaille activity = (CroissanceTaille) getActivity();
        
        // The child id from the activity selects whose heights are read; if getTaille returned
        // null, Arrays.asList below would throw NullPointerException, while an empty array just
        // gives a curve with no points.
        choiceList = data.getTaille(activity.getId());
        
		//-3DS
		
		Number[] series_3DSGirl = {43.6,
								   47.8,
								   51.0,
								   53.5,
								   55.6,
								   57.4,
								   58.9,
								   60.3,
								   61.7,
								   62.9,
								   64.1,
								   65.2,
								   66.3,
								   67.3,
								   68.3,
								   69.3,
								   70.2,
								   71.1,
				                   72,
				                   72.8,
				                   73.7,
				                   74.5,
				                   75.2,
				                   76,
				                   76.7};
		//-2DS
		Number[] series_2DSGirl = {45.4,
								   49.8,
								   53.0,
								   55.6,
								   57.8,
								   59.6,
								   61.2,
								   62.7,
								   64.0,
								   65.3,
								   66.5,
								   67.7,
								   68.9,
								   70.0,
								   71.0,
								   72.0,
								   73.0,
								   74.0,
				                   74.9,
				                   75.8,
				                   76.7,
				                   77.5,
				                   78.4,
				                   79.2,
				                   80.0}; 
		//-1DS
		Number[] series_1DSGirl = {47.3,
								   51.7,
								   55,
								   57.7,
								   59.9,
								   61.8,
								   63.5,
								   65,
								   66.4,
								   67.7,
								   69,
								   70.3,
								   71.4,
								   72.6,
								   73.7,
								   74.8,
								   75.8,
								   76.8,
				                   77.8,
				                   78.8,
				                   79.7,
				                   80.6,
				                   81.5,
				                   82.3,
				                   83.2};
		
				//Mediane
		Number[] seriesMedianGirl ={49.1,
									53.7,
									57.1,
									59.8,
									62.1,
									64,
									65.7,
									67.3,
									68.7,
									70.1,
									71.5,
									72.8,
									74,
									75.2,
									76.4,
									77.5,
									78.6,
									79.7,
									80.7,
				                    81.7,
				                    82.7,
				                    83.7,
				                    84.6,
				                    85.5,
				                    86.4};
		//1DS
		Number[] series1DSGirl = {51.0,
								  55.6,
								  59.1,
								  61.9,
								  64.3,
								  66.2,
								  68.0,
				                  69.6,
				                  71.1,
				                  72.6,
				                  73.9,
				                  75.3,
				                  76.6,
				                  77.8,
				                  79.1,
				                  80.2,
				                  81.4,
				                  82.5,
				                  83.6,
				                  84.7,
				                  85.7,
				                  86.7,
				                  87.7,
				                  88.7,
				                  89.6};
		//2DS
		Number[] series2DSGirl = {52.9,
								  57.6,
								  61.1,
								  64,
								  66.4,
								  68.5,
								  70.3,
				                  71.9,
				                  73.5,
				                  75,
				                  76.4,
				                  77.8,
				                  79.2,
				                  80.5,
				                  81.7,
				                  83,
				                  84.2,
				                  85.4,
				                  86.5,
				                  87.6,
				                  88.7,
				                  89.8,
				                  90.8,
				                  91.9,
				                  92.9};
		//3DS
		Number[] series3DSGirl = {54.7,
				                  59.5,
				                  63.2,
				                  66.1,
				                  68.6,
				                  70.7,
				                  72.5,
				                  74.2,
				                  75.8,
				                  77.4,
				                  78.9,
				                  80.3,
				                  81.7,
				                  83.1,
				                  84.4,
				                  85.7,
				                  87,
				                  88.2,
				                  89.4,
				                  90.6,
				                  91.7,
				                  92.9,
				                  94.0,
				                  95,
				                  96.1};
		
		
		// With Y_VALS_ONLY the i-th height is drawn at x = i, so readings are expected in month
		// order starting at month 0.
		serie = new SimpleXYSeries(Arrays.asList(choiceList),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.menu_taille));
		
		// Every reference table has 25 entries for months 0 to 24; for example, the "- 3 DS" point
		// at x = 12 is 66.3.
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
		
		serieMedianGirl = new SimpleXYSeries(
				Arrays.asList(seriesMedianGirl),
				SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "Mediane");
		
        // Each style is loaded from an XML resource and shared by the matching plus and minus
        // pair, so both 1 DS curves look alike and differ only in position.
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

        
        // The child's own curve is styled from forme_line_femele.
        LineAndPointFormatter seriesFormatReel = new LineAndPointFormatter();
        seriesFormatReel.setPointLabelFormatter(new PointLabelFormatter());
        seriesFormatReel.configure(getActivity(), R.xml.forme_line_femele);


		// Series are added outermost bands first and then inner ones, each pair reusing its
		// formatter.
		plot.addSeries(serie3DSGirl, seriesFormat3DS);
		plot.addSeries(serie2DSGirl, seriesFormat2DS);
		plot.addSeries(serie_1DSGirl, seriesFormat1DS);
		plot.addSeries(serie1DSGirl, seriesFormat1DS);
		plot.addSeries(serie_2DSGirl, seriesFormat2DS);
		plot.addSeries(serie_3DSGirl, seriesFormat3DS);
		// The child's series is added last, after all reference curves.
		plot.addSeries(serie, seriesFormatReel);

		
		// A label on every range tick means each 5-unit grid line is labelled.
		plot.setTicksPerRangeLabel(1);
		// An orientation of 0 degrees keeps the month labels horizontal.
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
	 * Returns nbSerie random integers, each from 0 to length - 1; length must be positive or
	 * Random.nextInt throws IllegalArgumentException.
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

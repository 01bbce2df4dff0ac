/*
 * Draws a boy's body-mass-index chart as a support-library Fragment. When its view is created, it
 * reads height and weight arrays from the database for the hosting CroissanceBMI activity's id. It
 * turns each height and weight pair into a rounded BMI value with getChoiceList and plots that
 * series over six fixed reference curves. All plot setup, data loading and series creation happen
 * inside onCreateView. Every series is built from y values alone, so a value's position in its
 * array becomes its x coordinate.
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

public class CourbeBMIMale extends Fragment{
	/**
	 * The child's BMI values from getChoiceList, one for each height and weight pair, in the order
	 * of the input arrays.
	 */
	private Number[] choiceList;
	/**
	 * Database helper, created anew on each onCreateView with the hosting activity as context.
	 */
	private BaseHelper data;
	private XYPlot plot;
	/**
	 * serie holds the child's BMI; names with an underscore before the level hold the
	 * minus-deviation curves, the others the plus ones.
	 */
	private XYSeries serie,serie2DSBoy,serie1DSBoy,serie3DSBoy;
	private XYSeries serie_2DSBoy,serie_1DSBoy,serie_3DSBoy;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Passing false keeps the view detached from container, because the fragment manager
		// attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.fragment_courbe_boy, container,false);
		data = new BaseHelper(getActivity());
		plot = (XYPlot)rootView.findViewById(R.id.plot);
		plot.setDomainStep(XYStepMode.SUBDIVIDE, 24);
		// Domain labels are printed as whole numbers through the "#" pattern.
		plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 2);
		plot.setDomainValueFormat(new DecimalFormat("#"));
		plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
		// The y axis stays fixed from 0 to 25 whatever the data, labelled every 5 (0, 5, 10, 15,
		// 20, 25), so values outside that band are not brought into view.
		plot.setRangeBoundaries(0, 25, BoundaryMode.FIXED);
		plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
		plot.setRangeValueFormat(new DecimalFormat("##.#"));
		plot.setRangeLabel("");
		plot.setTitle(getString(R.string.courbe_bmi));
		// This cast throws ClassCastException unless the fragment sits in a CroissanceBMI
		// activity; both arrays are read for that same id.
		CroissanceBMI activity = (CroissanceBMI) getActivity();
		Number[] listTaille = data.getTaille(activity.getId());
		Number[] listPoids = data.getPoids(activity.getId());
		choiceList = getChoiceList(listTaille,listPoids);
		
		// - 3 DS
		Number s_moins_3DS[] = {10.2, 11.3, 12.5, 13.1, 13.4, 13.5, 13.6, 13.7, 13.6, 13.7, 13.6, 13.6, 13.5,13.4,13.4,13.3,13.2,13.1,13.1,12.9,12.9,12.8,12.8,12.7,12.7,12.7};
		// - 2 DS
		Number s_moins_2DS[] = {11.1, 12.4, 13.7, 14.3, 14.5, 14.7, 14.7, 14.8, 14.7, 14.7, 14.6, 14.5, 14.4,14.3,14.2,14.1,14,13.9,13.9,13.8,13.7,13.7,13.6,13.6,13.6};
		// - 1 DS
		Number s_moins_1DS[] = {12.2, 13.6, 15, 15.5, 15.8, 15.9, 16,16, 15.9, 15.8, 15.7, 15.7, 15.6, 15.5, 15.4, 15.3, 15.2, 15.1, 15,14.9, 14.9, 14.8, 14.7, 14.7, 14.6,14.6};
		// 1 DS
		Number s_1DS[] = {14.8, 16.3, 17.8, 18.4, 18.7, 18.8, 18.8, 18.8,18.7,18.6,18.5,18.4,18.2,18.1,18,17.8,17.7,17.6,17.5,17.4,17.3,17.2,17.2,17.1,17};
		// 2 DS
		Number s_2DS[] = {16.3, 17.8, 19.4, 20, 20.3, 20.5, 20.5, 20.5,20.4,20.3,20.1,20,19.8,19.7,19.5,19.4,19.3,19.1,19,18.9,18.8,18.7,18.7,18.6,18.5};
		// 3 DS
		Number s_3DS[] =  {18.1, 19.4, 21.1, 21.8, 22.1, 22.3, 22.3, 22.3,22.2,22.1,22,21.8,21.6,21.5,21.3,21.2,21,20.9,20.8,20.7,20.6,20.5,20.4,20.3,20.3};
		
		// Y_VALS_ONLY places the i-th value at x = i, so the first BMI is drawn at x = 0 and each
		// later one a step further right.
		serie = new SimpleXYSeries(Arrays.asList(choiceList),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,getString(R.string.menu_bmi));
		serie_3DSBoy = new SimpleXYSeries(Arrays.asList(s_moins_3DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"- 3 DS");
		serie3DSBoy = new SimpleXYSeries(Arrays.asList(s_3DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"3 DS");
		serie_2DSBoy = new SimpleXYSeries(Arrays.asList(s_moins_2DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"- 2 DS");
		serie2DSBoy = new SimpleXYSeries(Arrays.asList(s_2DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"2 DS");
		serie_1DSBoy = new SimpleXYSeries(Arrays.asList(s_moins_1DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"- 1 DS");
		serie1DSBoy = new SimpleXYSeries(Arrays.asList(s_1DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"1 DS");
		
		// The plus and minus curves of each deviation level share one formatter, so they look
		// alike; each style is loaded from an XML resource.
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
		
		LineAndPointFormatter seriesFormatReel = new LineAndPointFormatter();
		seriesFormatReel.setPointLabelFormatter(new PointLabelFormatter());
		seriesFormatReel.configure(getActivity(),R.xml.forme_line_reel);
		plot.addSeries(serie3DSBoy, seriesFormat3DS);
		plot.addSeries(serie2DSBoy, seriesFormat2DS);
		plot.addSeries(serie_1DSBoy, seriesFormat1DS);
		plot.addSeries(serie1DSBoy, seriesFormat1DS);
		plot.addSeries(serie_2DSBoy, seriesFormat2DS);
		plot.addSeries(serie_3DSBoy, seriesFormat3DS);
		// The child's series is added last, after the six reference curves.
		plot.addSeries(serie,seriesFormatReel);
		plot.setTicksPerRangeLabel(1);
		// Domain labels are drawn unrotated, at 0 degrees.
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
	
	// IMC = poids / (taille en m)^2, arrondi a deux decimales
	public Number[] getChoiceList(Number[] listTaille, Number[] listPoids){
		ArrayList<Number> lPoids = new ArrayList<Number>();
		// Weights and heights are paired by index, and the loop stops at the shorter array. For
		// example, 5 weights and 3 heights give 3 BMI values, and two empty arrays give an empty
		// result. Exactly one of the three branches runs, and they differ only in the loop bound.
		if (listPoids.length < listTaille.length) {
			for (int i = 0; i < listPoids.length; i++) {
				
				// Height is taken in centimetres: weight 12.0 and height 90.0 give 12 / (0.9 ×
				// 0.9) ≈ 14.8148. Every element must be a Double, or the cast throws
				// ClassCastException.
				double j = (Double)listPoids[i] / ((Double)listTaille[i]/100 * ((Double)listTaille[i]/100));
		
				DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
				// With pattern "0" and both fraction-digit limits at 2, the text always has two
				// decimals, e.g. 14.8148 becomes "14.81" and 15 becomes "15.00", rounded in
				// DecimalFormat's default HALF_EVEN mode.
				df.setMaximumFractionDigits(2);
				df.setMinimumFractionDigits(2);
				// Rounding goes through text, written with US symbols (ASCII digits and a dot)
				// so that parseDouble reads it back in any device locale.
				double h = Double.parseDouble(df.format(j));
				
				lPoids.add(h);
			}	
		}else if (listTaille.length < listPoids.length) {
			// Fewer heights than weights: the extra weights at the end are ignored.
			for (int i = 0; i < listTaille.length; i++) {

				double j = (Double)listPoids[i] / ((Double)listTaille[i]/100 * ((Double)listTaille[i]/100));
				DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
				df.setMaximumFractionDigits(2);
				df.setMinimumFractionDigits(2);
				double h = Double.parseDouble(df.format(j));
				
				lPoids.add(h);
			}	
		}else if (listPoids.length == listTaille.length) {
			// Equal lengths: every pair contributes one value.
			for (int i = 0; i < listTaille.length; i++) {
				
				double j = (Double)listPoids[i] / ((Double)listTaille[i]/100 * ((Double)listTaille[i]/100));
				DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
				df.setMaximumFractionDigits(2);
				df.setMinimumFractionDigits(2);
				double h = Double.parseDouble(df.format(j));
				
				lPoids.add(h);
			}	
		}
		 // The returned array is sized exactly to the number of values computed.
		 return  lPoids.toArray(new Number[lPoids.size()]);
	}

}

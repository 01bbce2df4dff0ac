/*
 * Draws a boy's body-mass-index chart for x values 0 to 6 as a support-library Fragment.
 * onCreateView loads height and weight arrays for the hosting CroissanceBMI activity's id. It
 * converts them to rounded BMI values through getChoiceList and layers that series over six
 * reference curves of seven values each. Each series supplies y values only, so a value's index is
 * its x position, which lines the data up with the fixed 0-to-6 domain.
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

public class CourbeBMIMale0_6 extends Fragment{
	/**
	 * Rounded BMI values from getChoiceList; filled and read only inside onCreateView.
	 */
	private Number[] choiceList;
	private BaseHelper data;
	private XYPlot plot;
	private XYSeries serie,serie2DSBoy,serie1DSBoy,serie3DSBoy;
	/**
	 * Minus-deviation curves carry an underscore before the level; serie, declared above, is the
	 * child's own BMI line.
	 */
	private XYSeries serie_2DSBoy,serie_1DSBoy,serie_3DSBoy;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with false so the view is not attached to container here; the fragment manager
		// attaches what is returned.
		View rootView = inflater.inflate(R.layout.fragment_courbe_boy, container,false);
		data = new BaseHelper(getActivity());
		plot = (XYPlot)rootView.findViewById(R.id.plot);
		plot.setDomainStep(XYStepMode.SUBDIVIDE, 24);
		plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1);
		// A step of 1 over a domain fixed to 0..6 gives seven labelled positions, 0 through 6.
		// Child values at index 7 or higher fall outside this window.
		plot.setDomainBoundaries(0, 6, BoundaryMode.FIXED);
		plot.setDomainValueFormat(new DecimalFormat("#"));
		plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
		// BMI axis held at 0 to 25 whatever the data, with a label every 5 units.
		plot.setRangeBoundaries(0, 25, BoundaryMode.FIXED);
		plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
		plot.setRangeValueFormat(new DecimalFormat("##.#"));
		plot.setRangeLabel("");
		plot.setTitle(getString(R.string.courbe_bmi));
		// The cast throws ClassCastException if the host is not a CroissanceBMI; heights and
		// weights are both fetched with its id.
		CroissanceBMI activity = (CroissanceBMI) getActivity();
		Number[] listTaille = data.getTaille(activity.getId());
		Number[] listPoids = data.getPoids(activity.getId());
		choiceList = getChoiceList(listTaille,listPoids);
		
		// - 3 DS
		Number s_moins_3DS[] = {10.2, 11.3, 12.5, 13.1, 13.4, 13.5, 13.6};
		// - 2 DS
		Number s_moins_2DS[] = {11.1, 12.4, 13.7, 14.3, 14.5, 14.7, 14.7};
		// - 1 DS
		Number s_moins_1DS[] = {12.2, 13.6, 15, 15.5, 15.8, 15.9, 16};
		// 1 DS
		Number s_1DS[] = {14.8, 16.3, 17.8, 18.4, 18.7, 18.8, 18.8};
		// 2 DS
		Number s_2DS[] = {16.3, 17.8, 19.4, 20, 20.3, 20.5, 20.5};
		// 3 DS
		Number s_3DS[] =  {18.1, 19.4, 21.1, 21.8, 22.1, 22.3, 22.3};
		
		// Y_VALS_ONLY makes the index the x value, so the seven-entry reference arrays span
		// exactly x = 0 to 6.
		serie = new SimpleXYSeries(Arrays.asList(choiceList),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,getString(R.string.menu_bmi));
		serie_3DSBoy = new SimpleXYSeries(Arrays.asList(s_moins_3DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"- 3 DS");
		serie3DSBoy = new SimpleXYSeries(Arrays.asList(s_3DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"3 DS");
		serie_2DSBoy = new SimpleXYSeries(Arrays.asList(s_moins_2DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"- 2DS");
		serie2DSBoy = new SimpleXYSeries(Arrays.asList(s_2DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"2 DS");
		serie_1DSBoy = new SimpleXYSeries(Arrays.asList(s_moins_1DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"- 1 DS");
		serie1DSBoy = new SimpleXYSeries(Arrays.asList(s_1DS),SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,"1 DS");
		
		// One formatter serves both the plus and the minus curve of a level, giving each pair the
		// same XML-defined style.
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
		// The child's BMI series goes in after all six reference curves.
		plot.addSeries(serie,seriesFormatReel);
		plot.setTicksPerRangeLabel(1);
		plot.getGraphWidget().setDomainLabelOrientation(0);
		
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	
	// IMC = poids / (taille en m)^2, arrondi a deux decimales
	public Number[] getChoiceList(Number[] listTaille, Number[] listPoids){
		ArrayList<Number> lPoids = new ArrayList<Number>();
		// Pairs entries by index and covers only the shorter array's length. For example, 4
		// heights and 6 weights yield 4 values, and empty input yields an empty array. The
		// branches differ only in which length bounds the loop.
		if (listPoids.length < listTaille.length) {
			for (int i = 0; i < listPoids.length; i++) {
				
				// Height is read as centimetres: weight 8.0 and height 70.0 give 8 / (0.7 × 0.7) ≈
				// 16.3265. Elements that are not Double make the cast throw ClassCastException.
				double j = (Double)listPoids[i] / ((Double)listTaille[i]/100 * ((Double)listTaille[i]/100));
		
				DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
				// Fixing fraction digits at exactly two gives, e.g., "16.33" for 16.3265 and
				// "20.00" for 20, using the default HALF_EVEN rounding.
				df.setMaximumFractionDigits(2);
				df.setMinimumFractionDigits(2);
				// US symbols write ASCII digits and a dot in any device locale, so parseDouble
				// reads the text back.
				double h = Double.parseDouble(df.format(j));
				
				lPoids.add(h);
			}	
		}else if (listTaille.length < listPoids.length) {
			// More weights than heights: the surplus weights are skipped.
			for (int i = 0; i < listTaille.length; i++) {

				double j = (Double)listPoids[i] / ((Double)listTaille[i]/100 * ((Double)listTaille[i]/100));
				DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
				df.setMaximumFractionDigits(2);
				df.setMinimumFractionDigits(2);
				double h = Double.parseDouble(df.format(j));
				
				lPoids.add(h);
			}	
		}else if (listPoids.length == listTaille.length) {
			// Same length: each height and weight pair is converted.
			for (int i = 0; i < listTaille.length; i++) {
				
				double j = (Double)listPoids[i] / ((Double)listTaille[i]/100 * ((Double)listTaille[i]/100));
				DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
				df.setMaximumFractionDigits(2);
				df.setMinimumFractionDigits(2);
				double h = Double.parseDouble(df.format(j));
				
				lPoids.add(h);
			}	
		}
		 // The array length equals the number of BMI values produced.
		 return  lPoids.toArray(new Number[lPoids.size()]);
	}


	@Override
	public void onDetach() {
		super.onDetach();
	}

}

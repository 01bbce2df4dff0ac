/*
 * Draws the same kind of chart as CourbeTailleMale, but limited to x indices 0 to 6. The values
 * stored through BaseHelper for the host activity's id are plotted over six seven-point reference
 * curves labelled - 3 DS to 3 DS. onCreateView does all the work in order: it sets up the axes,
 * looks up the data, builds the series, sets up the formatters and adds the series. The host must
 * be a CroissanceTaille.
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

public class CourbeTailleMale0_6 extends Fragment {
	private BaseHelper data;
	private  XYPlot plot;
    private Number[] choiceList = {  };

	private CroissanceTaille activity;
	private XYSeries serie,serie_3DSBoy,serie3DSBoy,serie_2DSBoy,serie2DSBoy,
			serie_1DSBoy,serie1DSBoy;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_courbe_boy,
				container, false);
		data = new BaseHelper(getActivity());


		plot = (XYPlot) rootView.findViewById(R.id.plot);
		plot.setDomainStep(XYStepMode.SUBDIVIDE, 12);
		plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1);
		// The domain is fixed at 0 to 6 with a step of 1, giving labels 0 through 6, one per
		// reference point. Measured values stored beyond index 6 fall outside this window instead
		// of widening it.
		plot.setDomainBoundaries(0, 6, BoundaryMode.FIXED);
		plot.setDomainValueFormat(new DecimalFormat("#"));
		plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
		// The range is fixed at 40 to 80 in steps of 5, which gives 9 grid lines from 40 to 80.
		plot.setRangeBoundaries(40, 80, BoundaryMode.FIXED);
		plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
		plot.setRangeValueFormat(new DecimalFormat("#.##"));
		plot.setTitle(getString(R.string.courbe_taille));

		activity = (CroissanceTaille) getActivity();
		// getActivity() is cast before use, so any other host type throws ClassCastException.
		choiceList =data.getTaille(activity.getId());


		// These seven values per curve equal the first seven entries of the matching arrays in
		// CourbeTailleMale, so the two charts agree at indices 0 to 6.
		Number[] series_3DSBoy = {44.2,48.9,52.4,55.3,57.6,59.6,61.2};
		Number[] series_2DSBoy ={46.1,50.8,54.4,57.3,59.7,61.7,63.3};
		Number[] series_1DSBoy = {48,52.8,56.4,59.4,61.8,63.8,65.5};
		Number[] series1DSBoy = {51.8,56.7,60.4,63.5,66,68,69.8};
		Number[] series2DSBoy ={53.7,58.6,62.4,65.5,68,70.1,71.9};
		Number[] series3DSBoy ={55.6,60.6,64.4,67.6,70.1,72.2,74};
		serie = new SimpleXYSeries(Arrays.asList(choiceList),
					   SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
					   getString(R.string.menu_taille));
		serie_3DSBoy = new SimpleXYSeries(Arrays.asList(series_3DSBoy),
				   SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
				   "- 3 DS");
		serie3DSBoy = new SimpleXYSeries(Arrays.asList(series3DSBoy),
				SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
				 "3 DS");
		serie_2DSBoy = new SimpleXYSeries(Arrays.asList(series_2DSBoy),
				SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
				 "- 2DS");
		serie2DSBoy = new SimpleXYSeries(Arrays.asList(series2DSBoy),
				SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
				 "2 DS");
		serie_1DSBoy = new SimpleXYSeries(Arrays.asList(series_1DSBoy),
				SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
				"- 1 DS");
		serie1DSBoy = new SimpleXYSeries(Arrays.asList(series1DSBoy),
				SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
				"1 DS");




		// Curves with the same number and opposite sign share one formatter and so one style.
		LineAndPointFormatter seriesFormat1DS;
		seriesFormat1DS = new LineAndPointFormatter();
		seriesFormat1DS.setPointLabelFormatter(new PointLabelFormatter());
		seriesFormat1DS.configure(getActivity(),
				R.xml.forme_line1);

		LineAndPointFormatter seriesFormat2DS;
		seriesFormat2DS = new LineAndPointFormatter();
		seriesFormat2DS.setPointLabelFormatter(new PointLabelFormatter());
		seriesFormat2DS.configure(getActivity(),
				R.xml.forme_line2);

		LineAndPointFormatter seriesFormat3DS;
		seriesFormat3DS = new LineAndPointFormatter();
		seriesFormat3DS.setPointLabelFormatter(new PointLabelFormatter());
		seriesFormat3DS.configure(getActivity(),
				R.xml.forme_line3);





		// The measured series is drawn with the forme_line_reel style, as in the full-range chart.
		LineAndPointFormatter series1Format;
		series1Format = new LineAndPointFormatter();
		series1Format.setPointLabelFormatter(new PointLabelFormatter());
		series1Format.configure(getActivity(),
				R.xml.forme_line_reel);


		plot.addSeries(serie3DSBoy, seriesFormat3DS); //3DS
		plot.addSeries(serie2DSBoy, seriesFormat2DS); //2DS
		plot.addSeries(serie_1DSBoy, seriesFormat1DS);//-1DS
		plot.addSeries(serie1DSBoy, seriesFormat1DS);//1DS
		plot.addSeries(serie_2DSBoy, seriesFormat2DS);//-2DS
		plot.addSeries(serie_3DSBoy, seriesFormat3DS);//-3DS
		plot.addSeries(serie, series1Format);
		 // Every range tick gets a label, which here means every 5 units.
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

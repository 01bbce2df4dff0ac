/*
 * Draws a line chart that overlays one baby's stored values, fetched through BaseHelper.getTaille
 * for the id the host activity reports, on six fixed reference curves labelled from - 3 DS to 3
 * DS. All the work happens in onCreateView. It inflates the layout, sets up the plot axes, loads
 * the measured values, wraps each array in a series whose x value is the array index, and adds the
 * seven series with styles loaded from XML. The host activity must be a CroissanceTaille, because
 * it is cast to that type before the data is read.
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

public class CourbeTailleMale  extends Fragment {
	private BaseHelper data;
	private  XYPlot plot;
    /**
     * Starts empty and is replaced by the array from BaseHelper.getTaille in onCreateView; its
     * entries become the y values of the measured series.
     */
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
		// A new helper is made for each view, and the measured values are read only once in this
		// method, so they are not reloaded while the view is shown.
		data = new BaseHelper(getActivity());


		plot = (XYPlot) rootView.findViewById(R.id.plot);
		plot.setDomainStep(XYStepMode.SUBDIVIDE, 12);
		// Domain labels fall every 2 index units. With 25 reference points the x axis covers
		// indices 0 to 24, giving labels 0, 2, ... 24. No domain boundaries are set in this class.
		plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 2);
		plot.setDomainValueFormat(new DecimalFormat("#"));
		plot.setRangeStep(XYStepMode.SUBDIVIDE, 13);
		// The range is fixed at 40 to 100. A step of 5 gives 13 grid lines (40, 45, ... 100), and
		// measured values outside this band lie outside the plotted area.
		plot.setRangeBoundaries(40, 100, BoundaryMode.FIXED);
		plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 5);
		plot.setRangeValueFormat(new DecimalFormat("#.##"));
		plot.setTitle(getString(R.string.courbe_taille));

		// The cast throws ClassCastException if the fragment is hosted by any other activity type.
		activity = (CroissanceTaille) getActivity();
		choiceList =data.getTaille(activity.getId());


		// Each reference array holds 25 y values. With Y_VALS_ONLY the first value sits at x = 0
		// and the last at x = 24. The measured series is built the same way, so its k-th value is
		// also plotted at x = k and lines up with the curves.
		Number[] series_3DSBoy = {44.2,48.9,52.4,55.3,57.6,59.6,61.2,62.7,64,
				65.2,66.4,67.6,68.6,69.6,70.6,71.6,72.5,73.3,74.2,75,75.8,76.5,77.2,
				78,78.7};
		Number[] series_2DSBoy ={46.1,50.8,54.4,57.3,59.7,61.7,63.3,64.8,66.2,67.5,68.7,69.9,71,72.1,
				73.1,74.1,75,76,76.9,77.7,78.6,79.4,80.2,81,81.7};
		Number[] series_1DSBoy = {48,52.8,56.4,59.4,61.8,63.8,65.5,67,68.4,69.7,71,72.2,73.4,
				74.5,75.6,76.6,77.6,78.6,79.6,80.5,81.4,82.3,83.1,83.9,84.8};
		Number[] series1DSBoy = {51.8,56.7,60.4,63.5,66,68,69.8,71.3,72.8,74.2,75.6,76.9,78.1,
				79.3,80.5,81.7,82.8,83.9,85,86,87,88,89,89.9,90.9};
		Number[] series2DSBoy ={53.7,58.6,62.4,65.5,68,70.1,71.9,73.5,75,76.5,77.9,79.2,80.5,
				81.8,83,84.2,85.4,86.5,87.7,88.8,89.8,90.9,91.9,92.9,93.9};
		Number[] series3DSBoy ={55.6,60.6,64.4,67.6,70.1,72.2,74,75.7,77.2,78.7,80.1,81.5,82.9,84.2,85.5,
				86.7,88,89.2,90.4,91.5,92.6,93.8,94.9,95.9,97};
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




		// Each formatter is shared by the two curves with the same number and opposite sign, so
		// for example - 1 DS and 1 DS are both drawn with the forme_line1 style.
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





		LineAndPointFormatter series1Format;
		series1Format = new LineAndPointFormatter();
		series1Format.setPointLabelFormatter(new PointLabelFormatter());
		series1Format.configure(getActivity(),
				R.xml.forme_line);

		LineAndPointFormatter seriesFormatReel;
		seriesFormatReel = new LineAndPointFormatter();
		seriesFormatReel.setPointLabelFormatter(new PointLabelFormatter());
		seriesFormatReel.configure(getActivity(),
				R.xml.forme_line_reel);



		plot.addSeries(serie3DSBoy, seriesFormat3DS); //3DS
		plot.addSeries(serie2DSBoy, seriesFormat2DS); //2DS
		plot.addSeries(serie_1DSBoy, seriesFormat1DS);//-1DS
		plot.addSeries(serie1DSBoy, seriesFormat1DS);//1DS
		plot.addSeries(serie_2DSBoy, seriesFormat2DS);//-2DS
		plot.addSeries(serie_3DSBoy, seriesFormat3DS);//-3DS
		plot.addSeries(serie,  seriesFormatReel);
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

/*
 * Shows a calendar-style date picker. When a date is chosen, it writes that date as day/month/year
 * text into the input_date_naissance field of the host activity's window.
 */
package abid.hafedh.health.babygrowthguide.activity;

import abid.hafedh.health.babygrowthguide.R;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public class DateDialogue extends DialogFragment implements
				DatePickerDialog.OnDateSetListener {

	private String stringDueDateFrag;
	private int currentday;
	private int currentyear;
	private int currentmonth;
	private Calendar cal;
	private EditText txtDate;

	/**
	 * Stores the given text in the arguments under the key "date", where onCreateDialog reads it
	 * back.
	 */
	static DateDialogue newInstance(String date) {
		DateDialogue f = new DateDialogue();
		Bundle args = new Bundle();
		args.putString("date", date);
		f.setArguments(args);
		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		stringDueDateFrag = getArguments().getString("date");
		// The picker always opens on the current date taken from this calendar.
		cal = Calendar.getInstance();

		currentyear = (this.cal.get(Calendar.YEAR));
		currentmonth = (this.cal.get(Calendar.MONTH));
		currentday = (this.cal.get(Calendar.DAY_OF_MONTH));

		DatePickerDialog dialog = new DatePickerDialog(getActivity(), this,
				currentyear, currentmonth, currentday);
		dialog.getDatePicker().setCalendarViewShown(true);
		dialog.getDatePicker().setSpinnersShown(false);
		dialog.setTitle(R.string.date);
		return dialog;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {

		txtDate = (EditText) getActivity().getWindow().getDecorView()
				.getRootView().findViewById(R.id.input_date_naissance);

		// The month is zero-based, hence the + 1. For example, day 5 with month index 2 gives
		// "5/3/" followed by the year and a trailing space.
		String date1 = "" + day + "/"
				+ (month + 1) + "/" + year + " ";
		txtDate.setText(date1);
	}
}

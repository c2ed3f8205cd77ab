/*
 * Shows a date picker dialog preset to today's date and reports the chosen date to the hosting
 * activity, which must implement DateSelectListener. The boolean "flag" from the fragment
 * arguments is read at creation and handed back unchanged with every picked date.
 */
package com.zalremex.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements
		DatePickerDialog.OnDateSetListener {

	boolean dateFlag;

	DateSelectListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast fails at attach time, not at pick time, when the activity does not
			// implement the listener, and the rethrown message names the activity.
			listener = (DateSelectListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnDateSetListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be set before the fragment is created, or getArguments() gives null here;
		// a missing "flag" key reads as false.
		dateFlag = getArguments().getBoolean("flag", false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		return new DatePickerDialog(getActivity(), this, year, month, day);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months run 0 to 11, so one is added before reporting; picking March arrives
		// as 2 and is passed on as 3.
		listener.onDatePicked(year, month + 1, day, dateFlag);
	}

}

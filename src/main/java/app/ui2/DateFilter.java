package app.ui2;

import android.app.Activity;
import android.widget.TextView;

import ir.hamsaa.persiandatepicker.PersianDate;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.PersianPickerListener;

import com.evredex.android.R;

import java.util.Objects;

/**
 * Shows a Persian date picker and keeps the chosen date. A timeInMillis of 0 means no date has
 * been picked yet.
 */
public final class DateFilter
{
	public long timeInMillis;
	public DateChangeListener listener;
	public Activity activity;
	public int day, month, year;

	public interface DateChangeListener {
		void onDateChanged(String day, String month, int year);
	}

	public DateFilter(final Activity activity) {
		this.activity = activity;
	}

	public final PersianDatePickerDialog buildPicker()
	{
		PersianDatePickerDialog picker = new PersianDatePickerDialog(activity);

		picker.setPositiveString(activity.getString(R.string.applyTitle));
		picker.setNegativeString(activity.getString(R.string.cancelTitle));
		picker.setTodayButton(activity.getString(R.string.todayTitle));

		picker.setTodayButtonVisible(true);

		// selectable year range
		picker.setMinYear(1395);
		picker.setMaxYear(1409);
		picker.setActionTextColor(activity.getResources().getColor(R.color.colorAccent));
		picker.setTitleColor(activity.getResources().getColor(R.color.colorAccent));
		picker.setNegativeTextColor(activity.getResources().getColor(R.color.colorGray8));
		picker.setTodayTextColor(activity.getResources().getColor(R.color.colorGray8));
		picker.setCancelable(true);

		// Opens on the stored date, or on now when none is set.
		Long timeOrNow = getTimeOrNow();
		picker.setInitDate(timeOrNow);

		picker.setTitleType(PersianDatePickerDialog.WEEKDAY_DAY_MONTH_YEAR);

		picker.setShowInBottomSheet(true);

		return picker;
	}

	/**
	 * 0 counts as unset, so an instant exactly at the epoch opens on now.
	 */
	public final long getTimeOrNow() {
		long time = timeInMillis == 0L ? System.currentTimeMillis(): timeInMillis;
		return time;
	}

	/**
	 * Sets timeInMillis to now and returns year/month/day unpadded. PersianDate months are
	 * 0-based, so index 0 prints as 1.
	 */
	public final String formatSelectedDate() {
		PersianDate pd = new PersianDate();
		timeInMillis = pd.getTimeInMillis();
		return pd.year + "/" + (pd.month + 1) + "/" + pd.day;
	}

	/**
	 * The stored month is 1-based, matching the +1 applied here.
	 */
	public final boolean isToday() {
		PersianDate pd = new PersianDate();
		return pd.day == day &&
				(pd.month + 1) == month &&
				pd.year == year;
	}

	public final void applyDate(PersianDate pDate, TextView spinnerText,
						  boolean isSellerReport) {
		timeInMillis = pDate.getTimeInMillis();
		// Seller reports show the full date text. Others show only the 1-based month number.
		if (isSellerReport) {
			spinnerText.setText(pDate.toDisplayString());
			return;
		}
		spinnerText.setText((pDate.month + 1) + "");
	}

	public final void showPicker(final TextView dayText, final TextView monthText, final TextView yearText,
					final boolean isSellerReport) {
		PersianDatePickerDialog picker = buildPicker();

		PersianPickerListener dateListener = new PersianPickerListener()
		{
			@Override
			public void onDismissed() { }

			@Override
			public void onDateSelected(PersianDate pDate) {
				dayText.setText(pDate.day + "");
				yearText.setText(pDate.year + "");

				// applyDate sets timeInMillis too. It ends as the picked date either way.
				timeInMillis = pDate.getTimeInMillis();
				applyDate(pDate, monthText, isSellerReport);

				timeInMillis = pDate.getTimeInMillis();
				day = pDate.day;
				month = pDate.month + 1;
				year = pDate.year;

				DateChangeListener dateChangeListener = listener;
				// Day and month are zero-padded, so month index 2 becomes "03". listener must be
				// set before a pick, or this throws NullPointerException.
				String dayString = AppUtils.padTwoDigits(pDate.day);
				String monthString = AppUtils.padTwoDigits(pDate.month + 1);
				int selectedYear = pDate.year;
				pDate.getTimeInMillis();
				dateChangeListener.onDateChanged(dayString, monthString, selectedYear);
			}
		};
		picker.setListener(dateListener);
		picker.show();
	}
}

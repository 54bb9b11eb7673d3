// Stand-in for florent37's SingleDateAndTimePicker (not available from the registries here): hands the work on to the platform DatePicker (spinner mode) and TimePicker.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();

    private boolean displayYears = true;
    private boolean displayMonths = false;
    private boolean displayDaysOfMonth = false;
    private boolean displayDays = true;
    private boolean displayHours = true;
    private boolean displayMinutes = true;
    private boolean curved;
    private Typeface typeface;
    private int selectedTextColor;
    private int selectorColor;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Widget.DatePicker / Widget.TimePicker are the framework's spinner-mode styles (the
        // second is not public, so it is looked up by name; without it the clock face is used).
        int timeStyle = Resources.getSystem().getIdentifier("Widget.TimePicker", "style", "android");
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        timePicker = new TimePicker(context, null, 0, timeStyle);
        datePicker.setCalendarViewShown(false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(datePicker, lp);
        addView(timePicker, new LayoutParams(lp));
        timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(context));
        setDefaultDate(new Date());
        datePicker.setOnDateChangedListener((view, year, month, day) -> notifyChanged());
        timePicker.setOnTimeChangedListener((view, hour, minute) -> notifyChanged());
        updateVisibility();
    }

    /** Puts both pickers on this date and time (seconds are dropped). */
    public void setDefaultDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
    }

    public void setMinDate(Date date) {
        datePicker.setMinDate(date.getTime());
    }

    public void setMaxDate(Date date) {
        datePicker.setMaxDate(date.getTime());
    }

    /** The day chosen in the DatePicker at the hour and minute chosen in the TimePicker. */
    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        return c.getTime();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void setDisplayYears(boolean show) { displayYears = show; updateVisibility(); }
    public void setDisplayMonths(boolean show) { displayMonths = show; updateVisibility(); }
    public void setDisplayDaysOfMonth(boolean show) { displayDaysOfMonth = show; updateVisibility(); }
    /** The library's "days" wheel names a whole date, so it shows year, month and day spinners. */
    public void setDisplayDays(boolean show) { displayDays = show; updateVisibility(); }
    public void setDisplayHours(boolean show) { displayHours = show; updateVisibility(); }
    public void setDisplayMinutes(boolean show) { displayMinutes = show; updateVisibility(); }

    public void setIsAmPm(boolean isAmPm) {
        timePicker.setIs24HourView(!isAmPm);
    }

    // Look-only settings of the wheel library, kept as plain fields.
    public void setCurved(boolean curved) { this.curved = curved; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    /**
     * The colour is only stored; the library paints the selected wheel item in it, while these
     * platform pickers keep their own look.
     */
    public void setSelectedTextColor(int color) { this.selectedTextColor = color; }
    public void setSelectorColor(int color) { this.selectorColor = color; }

    private boolean showsDate() {
        return displayYears || displayMonths || displayDaysOfMonth || displayDays;
    }

    private boolean showsTime() {
        return displayHours || displayMinutes;
    }

    private void updateVisibility() {
        datePicker.setVisibility(showsDate() ? VISIBLE : GONE);
        timePicker.setVisibility(showsTime() ? VISIBLE : GONE);
        // Hide single spinners of the spinner-mode DatePicker where the framework exposes them.
        showSpinner("year", displayYears || displayDays);
        showSpinner("month", displayMonths || displayDays);
        showSpinner("day", displayDaysOfMonth || displayDays);
    }

    private void showSpinner(String name, boolean show) {
        int id = Resources.getSystem().getIdentifier(name, "id", "android");
        View spinner = id == 0 ? null : datePicker.findViewById(id);
        if (spinner != null) spinner.setVisibility(show ? VISIBLE : GONE);
    }

    private void notifyChanged() {
        Date date = getDate();
        String displayed = displayedText(date);
        for (OnDateChangedListener l : new ArrayList<>(listeners)) {
            l.onDateChanged(displayed, date);
        }
    }

    private String displayedText(Date date) {
        DateFormat f;
        if (showsDate() && showsTime()) f = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        else if (showsTime()) f = DateFormat.getTimeInstance(DateFormat.SHORT);
        else f = DateFormat.getDateInstance(DateFormat.MEDIUM);
        return f.format(date);
    }
}

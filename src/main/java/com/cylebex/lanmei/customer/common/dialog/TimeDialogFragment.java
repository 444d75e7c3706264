/*
 * Builds a dialog with three NumberPickers: day, half-hour time and duration. On OK it takes the
 * first free half hour, adds the chosen day offset, sets the chosen time of day, and posts the
 * result on RxBus under mCode. The code is kept in a field and in the arguments so it survives
 * recreation. getStepList builds the duration labels, from 1 to 8 hours.
 */
package com.cylebex.lanmei.customer.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.cylebex.lanmei.R;
import com.norveza.beyond.dialog.SafeDialogFragment;
import com.norveza.beyond.rxbus.RxBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks when a date starts (day and half hour of the next days) and how long it lasts. OK posts
 * on RxBus, under the code given, a Bundle: "beginTime" (yyyy-MM-dd HH:mm:ss), "duration" (hours)
 * and "showDateStr" (what to show).
 */
public class TimeDialogFragment extends SafeDialogFragment {

    /**
     * Number of days offered, counting from the day of the first free slot.
     */
    private static final int DAYS = 7;

    private int mCode;

    public static TimeDialogFragment createInstance(int code) {
        TimeDialogFragment fragment = new TimeDialogFragment();
        fragment.mCode = code;
        Bundle args = new Bundle();
        args.putInt("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hours from start to end in half hours, whole ones without ".0": (1, 2.5) gives "1", "1.5",
     * "2", "2.5".
     */
    public static ArrayList<String> getStepList(float start, float end) {
        ArrayList<String> list = new ArrayList<>();
        // A start below 0.5 is raised to 0.5, and an end below the start gives an empty list.
        // Halves add up exactly in float, so 7.5 plus 0.5 equals 8 and the end is included.
        for (float hours = Math.max(start, 0.5f); hours <= end; hours += 0.5f) {
            // Whole values drop the ".0", so 2.0f gives "2" and 2.5f gives "2.5".
            list.add(hours == (int) hours ? String.valueOf((int) hours) : String.valueOf(hours));
        }
        return list;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // After recreation the field is back to 0, so the stored argument restores the code.
            mCode = getArguments().getInt("code", mCode);
        }
        final Calendar first = Calendar.getInstance();
        // Seconds are zeroed so the posted beginTime falls on a whole minute.
        first.set(Calendar.SECOND, 0);
        // Rounds up to the next half hour: 10:12 becomes 10:30, and 10:45 sets minute 60, which
        // the lenient Calendar rolls to 11:00. At 23:45 the roll-over moves to 00:00 of the next
        // day.
        first.set(Calendar.MINUTE, first.get(Calendar.MINUTE) < 30 ? 30 : 60);
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd", Locale.US);
        String[] days = new String[DAYS];
        // Labels start from the first slot's date, so after a midnight roll-over day 0 is
        // tomorrow.
        for (int i = 0; i < DAYS; i++) {
            Calendar day = (Calendar) first.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            days[i] = dayFormat.format(day.getTime());
        }
        String[] times = new String[48];
        for (int i = 0; i < 48; i++) {
            // Index i stands for i/2 hours and i%2*30 minutes, so 21 gives "10:30".
            times[i] = String.format(Locale.US, "%02d:%02d", i / 2, i % 2 * 30);
        }
        final ArrayList<String> durations = getStepList(1, 8);
        final NumberPicker day = picker(days);
        final NumberPicker time = picker(times);
        // Preselects the first free slot; 11:00 gives index 22.
        time.setValue(first.get(Calendar.HOUR_OF_DAY) * 2 + first.get(Calendar.MINUTE) / 30);
        final NumberPicker duration = picker(durations.toArray(new String[0]));
        LinearLayout layout = new LinearLayout(requireContext());
        // Width 0 with weight 1 splits the row equally, and -2 is WRAP_CONTENT height.
        layout.addView(day, new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(time, new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(duration, new LinearLayout.LayoutParams(0, -2, 1));
        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Starts from the first slot, adds the picked day offset, then sets the hour
                    // and minute from the time index, for example index 21 gives 10:30.
                    Calendar begin = Calendar.getInstance();
                    begin.setTime(first.getTime());
                    begin.add(Calendar.DAY_OF_MONTH, day.getValue());
                    begin.set(Calendar.HOUR_OF_DAY, time.getValue() / 2);
                    begin.set(Calendar.MINUTE, time.getValue() % 2 * 30);
                    // Picker index matches the list index; with the 1 to 8 list, index 3 gives
                    // "2.5".
                    String hours = durations.get(duration.getValue());
                    Bundle bundle = new Bundle();
                    bundle.putString("beginTime",
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(begin.getTime()));
                    bundle.putString("duration", hours);
                    // The text to show joins the day label, time label, hours and an hours unit
                    // suffix.
                    bundle.putString("showDateStr", days[day.getValue()] + " " + times[time.getValue()] + " " + hours + "小时");
                    RxBus.get().post(mCode, bundle);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * The picker's values are indices 0 to n-1 into the labels, and the wheel stops at the ends
     * instead of wrapping.
     */
    private NumberPicker picker(String[] values) {
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(false);
        return picker;
    }
}

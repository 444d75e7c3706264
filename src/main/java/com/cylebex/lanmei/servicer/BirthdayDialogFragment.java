/*
 * Shows a date picker that starts from the birthday string passed in the arguments. When the user
 * sets a day, it builds one result Bundle with method 2001 and the "yyyy-MM-dd" date. That same
 * Bundle goes both to MessageNotifyCenter observers and to RxBus subscribers of code 2001. Use
 * createInstance, because onCreateDialog reads the starting value only from the arguments.
 */
package com.cylebex.lanmei.servicer;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveza.beyond.dialog.SafeDialogFragment;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.utils.TimeHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Birthday picker. The date chosen ("yyyy-MM-dd" under EXTRA_TIME, method 2001) goes to
 * MessageNotifyCenter and to RxBus code 2001.
 */
public class BirthdayDialogFragment extends SafeDialogFragment {

    public static final String EXTRA_TIME = "time";

    public static BirthdayDialogFragment createInstance(String birthday) {
        BirthdayDialogFragment fragment = new BirthdayDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TIME, birthday);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // When TimeHelper gives back no Date for the stored string, the picker starts twenty years
        // before today and keeps today's month and day.
        Calendar calendar = Calendar.getInstance();
        Date birthday = TimeHelper.stringToData(getArguments() == null ? null : getArguments().getString(EXTRA_TIME));
        if (birthday != null) {
            calendar.setTime(birthday);
        } else {
            calendar.add(Calendar.YEAR, -20);
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Bundle result = new Bundle();
            result.putInt("method", 2001);
            // DatePicker months are zero-based, hence month + 1. Locale.US keeps ASCII digits, so
            // month index 2 and day 5 become "-03-05".
            result.putString(EXTRA_TIME, String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            MessageNotifyCenter.getInstance().doNotify(result);
            RxBus.get().post(2001, result);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so no future birthday can be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }
}

/*
 * Names a preferences file and mode and hands out typed SharedPreference entries bound to it. Each
 * value overload returns an anonymous subclass whose read and write use the matching
 * SharedPreferences getter and Editor putter with the key and default. open looks the file up
 * through BlueberryApp on every call. The overload is picked by the default's static type, so
 * value(key, 0) gives an Integer entry and value(key, 0L) a Long one.
 */
package com.cylebex.lanmei.sharedpref;

import android.content.SharedPreferences;

import com.cylebex.lanmei.BlueberryApp;

/**
 * One preferences file and the typed entries bound to it. The file is opened on each use, so
 * entries may be declared before the Application exists.
 */
public class SharedPrefHelper {

    private final String mFileName;
    private final int mMode;

    public SharedPrefHelper(String fileName, int mode) {
        mFileName = fileName;
        mMode = mode;
    }

    /**
     * It is resolved on each call rather than cached, which is what lets entries be created early.
     * No entry may be read or written before the app object exists.
     */
    public SharedPreferences open() {
        return BlueberryApp.get().getSharedPreferences(mFileName, mMode);
    }

    public SharedPreference<String> value(String key, String defaultValue) {
        return new SharedPreference<String>(this, key, defaultValue) {
            @Override
            protected String read(SharedPreferences preferences) {
                return preferences.getString(mKey, mDefaultValue);
            }

            @Override
            protected void write(SharedPreferences.Editor editor, String value) {
                editor.putString(mKey, value);
            }
        };
    }

    public SharedPreference<Integer> value(String key, int defaultValue) {
        return new SharedPreference<Integer>(this, key, defaultValue) {
            @Override
            protected Integer read(SharedPreferences preferences) {
                // A value of another type stored under the same key makes getInt throw
                // ClassCastException, so a key must keep one type across its entries.
                return preferences.getInt(mKey, mDefaultValue);
            }

            @Override
            protected void write(SharedPreferences.Editor editor, Integer value) {
                // value must not be null: unboxing it for putInt throws NullPointerException, and
                // the same holds for the Long and Boolean entries.
                editor.putInt(mKey, value);
            }
        };
    }

    public SharedPreference<Long> value(String key, long defaultValue) {
        return new SharedPreference<Long>(this, key, defaultValue) {
            @Override
            protected Long read(SharedPreferences preferences) {
                return preferences.getLong(mKey, mDefaultValue);
            }

            @Override
            protected void write(SharedPreferences.Editor editor, Long value) {
                editor.putLong(mKey, value);
            }
        };
    }

    public SharedPreference<Boolean> value(String key, boolean defaultValue) {
        return new SharedPreference<Boolean>(this, key, defaultValue) {
            @Override
            protected Boolean read(SharedPreferences preferences) {
                return preferences.getBoolean(mKey, mDefaultValue);
            }

            @Override
            protected void write(SharedPreferences.Editor editor, Boolean value) {
                editor.putBoolean(mKey, value);
            }
        };
    }
}

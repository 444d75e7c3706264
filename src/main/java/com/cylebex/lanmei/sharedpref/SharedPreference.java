/*
 * Typed handle for one key in the preferences that SharedPrefHelper.open() returns; subclasses
 * supply read and write for the value type.
 */
package com.cylebex.lanmei.sharedpref;

import android.content.SharedPreferences;

public abstract class SharedPreference<T> {

    /*package*/final String mKey;
    /*package*/final T mDefaultValue;
    private SharedPrefHelper mConfig;

    protected SharedPreference(SharedPrefHelper config, String key, T defaultValue) {
        mConfig = config;
        mKey = key;
        mDefaultValue = defaultValue;
    }

    public final boolean exists() {
        return mConfig.open().contains(mKey);
    }

    public final T get() {
        return read(mConfig.open());

    }

    public final String getKey() {
        return mKey;
    }

    /**
     * put and remove each use their own editor and apply, which updates memory at once and writes
     * to disk later.
     */
    public final void put(T value) {
        SharedPreferences.Editor editor = mConfig.open().edit();
        write(editor, value);
        editor.apply();
    }

    public final void remove() {
        SharedPreferences.Editor editor = mConfig.open().edit();
        editor.remove(mKey);
        editor.apply();
    }

    protected abstract T read(SharedPreferences preferences);

    protected abstract void write(SharedPreferences.Editor editor, T value);
}

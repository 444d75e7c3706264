// Stand-in for the zyyoona7 WheelPicker library (not served here): only the members this app calls.
package com.zyyoona7.picker.listener;

/**
 * Told the positions and items of the three wheels of an OptionsPickerView.
 */
public interface OnOptionsSelectedListener<T> {
    void onOptionsSelected(int opt1Pos, T opt1Data, int opt2Pos, T opt2Data, int opt3Pos, T opt3Data);
}

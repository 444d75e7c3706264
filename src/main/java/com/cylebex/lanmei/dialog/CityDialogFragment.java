/*
 * City picker whose choice is broadcast rather than returned. The listener set in createInstance
 * packs the chosen province and city names into a Bundle, using null for either one not chosen. It
 * then posts that Bundle on RxBus under the code given by setFromCode. Once the view exists, the
 * title shows the province and city passed in.
 */
package com.cylebex.lanmei.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.userdata.CityPickerDialog;

/**
 * Picks the service province and city; the pick is posted on RxBus under setFromCode() as a
 * Bundle ("prov", "city"). The title shows the current one.
 */
public class CityDialogFragment extends CityPickerDialog {

    private String mProv;
    private String mCity;
    private int mFromCode;

    public static CityDialogFragment createInstance(String prov, String city) {
        CityDialogFragment dialog = new CityDialogFragment();
        dialog.mProv = prov;
        dialog.mCity = city;
        dialog.setOnSelectedListener((p1, prov1, p2, city1, p3, district) -> {
            Bundle result = new Bundle();
            result.putString("prov", prov1 == null ? null : prov1.getName());
            result.putString("city", city1 == null ? null : city1.getName());
            // mFromCode is read when the pick happens, not at creation, so setFromCode may be
            // called any time before then; if it is never called, the code is 0.
            RxBus.get().post(dialog.mFromCode, result);
        });
        return dialog;
    }

    public void setFromCode(int fromCode) {
        mFromCode = fromCode;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty current city leaves the layout's own title in place.
        if (!TextUtils.isEmpty(mCity) && getView() != null) {
            ((TextView) getView().findViewById(R.id.tv_title)).setText(getString(R.string.dialog_current_city,
                    mProv == null ? "" : mProv, mCity));
        }
    }
}

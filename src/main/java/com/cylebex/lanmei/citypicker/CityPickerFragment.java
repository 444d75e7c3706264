/*
 * Shows the stored cities in a list under one extra first row for "anywhere", then, on a tap,
 * posts the chosen CityInfo on the RxBus as event 1062 and goes back. The cities come from
 * CityManager.loadCities, so after the first row they are in pinyin order.
 */
package com.cylebex.lanmei.citypicker;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.CityInfo;
import com.cylebex.lanmei.nav.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick a city ("全国" = anywhere) from the stored city list; the choice goes out as event 1062.
 */
public class CityPickerFragment extends BasePageFragment {

    /**
     * Label of the extra first row; that row is a new CityInfo with only city_name set here.
     */
    private static final String ALL_CITIES = "全国";

    public static CityPickerFragment newInstance() {
        return new CityPickerFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.city_picker_fragment;
    }

    @Override
    public void rebindActionBar() {
        // With no host attached, the action bar is left untouched.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.city_picker_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // cities and names are filled in the same order, so an adapter position is also an index
        // into cities, which the click listener depends on.
        final List<CityInfo> cities = new ArrayList<>();
        CityInfo all = new CityInfo();
        all.city_name = ALL_CITIES;
        cities.add(all);
        // The database is queried right here while the view is built, so the list shows what was
        // stored at that moment.
        cities.addAll(CityManager.loadCities());
        List<String> names = new ArrayList<>();
        for (CityInfo city : cities) {
            names.add(city.city_name);
        }
        ListView listView = view.findViewById(R.id.lv_city);
        listView.setAdapter(new ArrayAdapter<>(mContext, R.layout.city_picker_item, names));
        listView.setOnItemClickListener((parent, item, position, id) -> {
            // The position indexes cities directly: position 0 posts the 全国 entry, and position 1
            // posts the first stored city.
            RxBus.get().post(1062, cities.get(position));
            Navigator.goBack();
        });
    }
}

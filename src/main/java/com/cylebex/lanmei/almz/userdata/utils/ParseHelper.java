/*
 * Reads the bundled city JSON with Gson into an array of provinces and appends them to three
 * caller-owned lists that stay index-aligned. cities.get(i) belongs to provinces.get(i), and
 * districts.get(i).get(j) belongs to cities.get(i).get(j).
 */
package com.cylebex.lanmei.almz.userdata.utils;

import android.content.Context;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.userdata.model.CityEntity;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ParseHelper {

    /**
     * Fills the three linked levels of the city picker from res/raw/lmz_city_data.json: provinces,
     * the cities of each province, the districts of each city.
     */
    public static void initThreeLevelCityList(Context context, ArrayList<CityEntity> provinces,
                                              ArrayList<List<CityEntity>> cities,
                                              ArrayList<List<List<CityEntity>>> districts) {
        CityEntity[] data;
        try (InputStreamReader reader = new InputStreamReader(
                context.getResources().openRawResource(R.raw.lmz_city_data), "UTF-8")) {
            data = new Gson().fromJson(reader, CityEntity[].class);
        } catch (Exception e) {
            // On any read or parse failure the lists are left untouched.
            return;
        }
        // The lists are appended to, not cleared, so calling twice doubles every entry.
        for (CityEntity province : data) {
            provinces.add(province);
            // A missing sub becomes an empty list, so every level still gets an entry and the
            // indices stay aligned.
            List<CityEntity> cityList = province.sub != null ? province.sub : Collections.<CityEntity>emptyList();
            cities.add(cityList);
            List<List<CityEntity>> districtLists = new ArrayList<>();
            for (CityEntity city : cityList) {
                districtLists.add(city.sub != null ? city.sub : Collections.<CityEntity>emptyList());
            }
            districts.add(districtLists);
        }
    }
}

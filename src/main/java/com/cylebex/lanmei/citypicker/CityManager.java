package com.cylebex.lanmei.citypicker;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.common.DBOpenHelper;
import com.cylebex.lanmei.customer.model.CityInfo;
import com.cylebex.lanmei.customer.model.CityInfoDao;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The city table: the server's full city list, read by the city picker.
 */
public class CityManager {

    /**
     * Replaces the stored cities off the main thread; onSaved gets the count on the main thread.
     */
    public static void saveCityToDB(final ArrayList<CityInfo> cities, Consumer<String> onSaved) {
        if (cities == null) {
            return;
        }
        Observable.fromCallable(() -> {
            CityInfoDao dao = DBOpenHelper.get().getCityInfoDao();
            dao.deleteAll();
            dao.insertInTx(cities);
            return String.valueOf(cities.size());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSaved, e -> MLog.e("CityManager", "saving cities failed: " + e));
    }

    /**
     * The stored cities in pinyin order.
     */
    public static List<CityInfo> loadCities() {
        return DBOpenHelper.get().getCityInfoDao().queryBuilder().orderAsc(CityInfoDao.Properties.Pinyin).list();
    }
}

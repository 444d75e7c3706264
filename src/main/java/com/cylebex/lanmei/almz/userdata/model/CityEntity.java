package com.cylebex.lanmei.almz.userdata.model;

import java.util.List;

/**
 * A province, city or district of the picker (res/raw/lmz_city_data.json); sub holds the next
 * level down.
 */
public class CityEntity {

    public String name;
    public List<CityEntity> sub;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

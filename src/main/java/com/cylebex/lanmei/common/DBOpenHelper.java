package com.cylebex.lanmei.common;

import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.chat.model.DaoMaster;
import com.cylebex.lanmei.chat.model.DaoSession;

/**
 * The app's greenDAO session over the database "lanmei.db", opened on first use.
 */
public class DBOpenHelper {

    private static DaoSession sSession;

    public static synchronized DaoSession get() {
        if (sSession == null) {
            sSession = DaoMaster.newDevSession(BlueberryApp.get(), "lanmei.db");
        }
        return sSession;
    }
}

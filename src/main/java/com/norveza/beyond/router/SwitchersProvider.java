package com.norveza.beyond.router;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Page name → the switcher that builds that page. A second switcher added under the same name
 * replaces the first.
 */
public final class SwitchersProvider {

    private static final Map<String, FragmentSwitcher> sSwitchers = new ConcurrentHashMap<>();

    private SwitchersProvider() {
    }

    public static void addSwitcher(String pageName, FragmentSwitcher switcher) {
        sSwitchers.put(pageName, switcher);
    }

    /** @return the switcher registered under the name, or null */
    public static FragmentSwitcher getSwitcher(String pageName) {
        return pageName == null ? null : sSwitchers.get(pageName);
    }
}

package com.cylebex.lanmei.databinding;

import com.cylebex.lanmei.widgets.AgeSexView;

/**
 * Binds age and sex to an AgeSexView.
 */
public class AgeSexViewAdapter {

    public static void setAgeSex(AgeSexView view, String age, int sex) {
        view.setAgeSex(age, sex);
    }
}

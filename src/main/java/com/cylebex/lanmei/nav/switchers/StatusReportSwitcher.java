/*
 * Creates the status report fragment for the page "status_report"; generateInstance builds it and
 * getPageName returns the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.status.report.StatusReportFragment;

public class StatusReportSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // The args bundle is passed through unchanged and is the only data the report fragment
        // receives.
        return StatusReportFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        return "status_report";
    }
}

package com.norveza.beyond.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Builds the fragment of one page. Registered by page name with
 * {@link SwitchersProvider#addSwitcher(String, FragmentSwitcher)}.
 */
public abstract class FragmentSwitcher {

    /**
     * @param uri    the link the page was opened with, or null
     * @param params the arguments the page was opened with (an empty bundle when none)
     */
    public abstract Fragment generateInstance(Uri uri, Bundle params);

    public abstract String getPageName();
}

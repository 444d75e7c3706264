package com.norveza.beyond.ui.fragment;

import android.os.Bundle;

/**
 * A plain page that keeps no state of its own across a re-creation.
 */
public abstract class SimpleFragment extends BaseFragment {

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }
}

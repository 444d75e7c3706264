/*
 * Adds a search box to the servicer pool. Pressing the keyboard's search action sets the trimmed
 * text as the request keyword and reloads the list, while ticking and sending stay as in the
 * parent.
 */
package com.cylebex.lanmei.vip;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cylebex.lanmei.R;

/**
 * The servicer pool narrowed by a keyword typed in the search box; sends cards like the pool.
 */
public class ServicerSearchFragment extends ServicerPoolListFragment {

    public static ServicerSearchFragment newInstance(Bundle args) {
        return withArgs(new ServicerSearchFragment(), args);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.vip_servicer_search_title);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        final EditText search = view.findViewById(R.id.et_search);
        search.setVisibility(View.VISIBLE);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so the field handles them itself.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                hideSoftKeyboard();
                // An empty keyword is not sent, so clearing the box and searching lists the whole
                // pool again.
                mList.setKeyword(search.getText().toString().trim());
                showLoading(false);
                mList.loadItems();
                return true;
            }
        });
    }
}

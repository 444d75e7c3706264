/*
 * Edits the personal signature: the incoming text is put in an EditText with the soft keyboard
 * shown, and the action bar's right-side "完成" action broadcasts the edited text through
 * MessageNotifyCenter and then goes back. Leaving with the back action sends nothing.
 */
package com.cylebex.lanmei.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.nav.Navigator;

public class CusDeclarFragment extends BasePageFragment {

    /**
     * A missing or empty DECLAR_STR leaves the field blank; params itself must not be null.
     */
    public static CusDeclarFragment newInstance(Bundle params) {
        CusDeclarFragment fragment = new CusDeclarFragment();
        fragment.mDeclarStr = params.getString("DECLAR_STR");
        return fragment;
    }

    private EditText mDeclarEditText;
    private String mDeclarStr;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setBackground(R.color.app_background_color);

        mDeclarEditText = (EditText) findViewById(R.id.et_declar);

        if(!TextUtils.isEmpty(mDeclarStr)) {
            mDeclarEditText.setText(mDeclarStr);
        }

        showSoftKeyboard(mDeclarEditText);
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("个性签名");
            mPageFragmentHost.displayActionBarBack(true);
            // save reads mDeclarEditText, which exists only after onActivityCreated has run.
            mPageFragmentHost.displayActionBarRightText("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                    Navigator.goBack();
                }
            });
        }
    }

    private void save() {
        Bundle params = new Bundle();
        // The bundle carries method 2018 next to the text under declar_str; an empty field sends
        // an empty string, not null.
        params.putInt("method", 2018);
        params.putString("declar_str", mDeclarEditText.getText().toString());
        MessageNotifyCenter.getInstance().doNotify(params);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_cus_declar;
    }
}

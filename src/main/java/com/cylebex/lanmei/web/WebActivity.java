/*
 * Hosts a WebFragment. startActivity packs the caller's Bundle under the extra bundleData, and
 * onCreate reads that Bundle back, sets marginTop to false and places a new fragment in
 * fragment_content. Without that extra, the activity shows only its layout.
 */
package com.cylebex.lanmei.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.cylebex.lanmei.R;

public class WebActivity extends AppCompatActivity {

    private WebFragment mWebFragment;

    public static void startActivity(Context context, Bundle bundleData) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("bundleData", bundleData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Intent intent = getIntent();
        if (intent != null && intent.getBundleExtra("bundleData") != null) {
            Bundle bundleData = intent.getBundleExtra("bundleData");
            // Writes into the caller's own Bundle before it is handed to the fragment.
            bundleData.putBoolean("marginTop", false);
            mWebFragment = WebFragment.newInstance(null, bundleData);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A newly built fragment is not yet added, so this check passes each time onCreate
            // creates one.
            if (!mWebFragment.isAdded()) {
                transaction.replace(R.id.fragment_content, mWebFragment);
                transaction.commitAllowingStateLoss();
            }
        }


    }
}

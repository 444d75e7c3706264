/*
 * Maps the "crop_image" page to a new CropImageFragment built from the params bundle.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.crop.CropImageFragment;

public class CropImageSwitcher extends FragmentSwitcher {

    public CropImageSwitcher() {
    }

    @Override
    public String getPageName() {
        return "crop_image";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Whatever the crop page needs must travel in params, since the uri is never passed on.
        return CropImageFragment.newInstance(params);
    }
}

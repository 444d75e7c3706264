/*
 * Maps the "crop_rect_image" page to CropRectangleImageFragment. It is kept apart from
 * CropImageSwitcher's "crop_image" page by its own name and fragment class, and it likewise
 * forwards only params.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.crop.CropRectangleImageFragment;

public class CropRectImageSwitcher extends FragmentSwitcher {

    public CropRectImageSwitcher() {
    }

    @Override
    public String getPageName() {
        return "crop_rect_image";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return CropRectangleImageFragment.newInstance(params);
    }
}

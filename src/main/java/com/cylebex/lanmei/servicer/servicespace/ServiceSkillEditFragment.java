package com.cylebex.lanmei.servicer.servicespace;

import android.os.Bundle;

import com.cylebex.lanmei.web.WebFragment;

public class ServiceSkillEditFragment extends WebFragment {

    /**
     * The bundle must be non-null. Missing keys give a null url or title and a request code of 0,
     * and the same bundle also becomes the fragment's arguments.
     */
    public static ServiceSkillEditFragment newInstance(Bundle bundle) {
        ServiceSkillEditFragment fragment = new ServiceSkillEditFragment();
        fragment.mBundle = bundle;
        fragment.mUrl = bundle.getString("url");
        fragment.mTitle = bundle.getString("title");
        fragment.requestCode = bundle.getInt("from_page_code");
        fragment.setArguments(bundle);

        return fragment;
    }

}

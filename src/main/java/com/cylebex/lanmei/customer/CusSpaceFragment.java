/*
 * Customer profile page: the customer id, anonymity flag and origin id come from the arguments and
 * drive both the layout and the profile request. The page hides the say-hi button on the user's
 * own profile and shows either the anonymous or the normal info block. Saying hi is a chain:
 * Apis.sayHi must answer ok before the greeting dialog opens, and confirming it calls Apis.sendHi
 * with the typed message. The profile response fills the binding and builds a VipInfo for both VIP
 * views.
 */
package com.cylebex.lanmei.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.ui.fragment.BaseVdbPageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.VipInfo;
import com.cylebex.lanmei.customer.model.CusSpaceInfo;
import com.cylebex.lanmei.customer.model.HiMsg;
import com.cylebex.lanmei.databinding.VdbFragmentCusSpaceBinding;
import com.cylebex.lanmei.dialog.HiMessageDialog;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;

/**
 * A customer's profile ("uid"; "isHideIdentity" for an anonymous customer, "sid" where it was
 * opened from), with a button to say hi (msg/hi, then the greeting dialog and msg/send_hi).
 */
public class CusSpaceFragment extends BaseVdbPageFragment<VdbFragmentCusSpaceBinding> {

    private String mUid;
    private boolean mHideIdentity;
    private String mSid;

    /**
     * A null bundle leaves every field at its default and sets no arguments, so uid stays null and
     * the page loads with a null id.
     */
    public static CusSpaceFragment newInstance(Bundle bundle) {
        CusSpaceFragment fragment = new CusSpaceFragment();
        if (bundle != null) {
            fragment.mUid = bundle.getString("uid");
            fragment.mHideIdentity = bundle.getBoolean("isHideIdentity");
            fragment.mSid = bundle.getString("sid");
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_cus_space;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.customer_profile));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Read again from the arguments, since a fragment rebuilt by the system is created without
        // the fields set in newInstance.
        if (args != null) {
            mUid = args.getString("uid");
            mHideIdentity = args.getBoolean("isHideIdentity");
            mSid = args.getString("sid");
        }
        // Compared as strings: the stored uid is turned into text, so "123" matches 123; a null
        // mUid never matches.
        boolean self = TextUtils.equals(mUid, String.valueOf(AppConfig.uid.get()));
        mBinding.sayHi.setVisibility(self ? View.GONE : View.VISIBLE);
        // Anonymous customers get the hidden-info block instead of the normal one.
        mBinding.llHideInfoView.setVisibility(mHideIdentity ? View.VISIBLE : View.GONE);
        mBinding.llInfoView.setVisibility(mHideIdentity ? View.GONE : View.VISIBLE);
        mBinding.tvUid.setText("UID：" + mUid);
        mBinding.sayHi.setOnClickListener(v -> Apis.sayHi(mUid, new ResponseListener<HiMsg>() {
            @Override
            public void onResponse(HiMsg response) {
                // Any ok other than 1 shows the server message and opens no dialog.
                if (response.ok != 1) {
                    showBannerTips(response.msg);
                    return;
                }
                // A greeting may be sent: typed in the greeting dialog, sent as a chat message.
                new HiMessageDialog(mContext).setOnClickListener(new HiMessageDialog.OnClickListener() {
                    @Override
                    public void onConfirm(HiMessageDialog dialog, String message) {
                        // The current time in milliseconds is sent along with the message.
                        Apis.sendHi(mUid, System.currentTimeMillis(), message, new ResponseListener<BaseInfo>() {
                            @Override
                            public void onResponse(BaseInfo sent) {
                                // The server message is shown whatever the ok value of the reply.
                                showBannerTips(sent.msg);
                            }

                            @Override
                            public void onErrorResponse(Exception error) {
                                showBannerTips(error.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onCancel(HiMessageDialog dialog) {
                    }
                }).show();
            }

            @Override
            public void onErrorResponse(Exception error) {
                showBannerTips(error.getMessage());
            }
        }));
        // The loading state shows before the request; showContent or showError replaces it.
        showLoading(false);
        Apis.getCusSpaceInfo(new ResponseListener<CusSpaceInfo>() {
            @Override
            public void onResponse(CusSpaceInfo response) {
                showContent();
                // The view may be gone when the reply arrives; then nothing is bound.
                if (mBinding != null) {
                    mBinding.setInfo(response);
                    VipInfo vip = new VipInfo();
                    // Only is_vip is filled, 0 when userinfo is missing; the same object feeds
                    // both the normal and the anonymous VIP view.
                    vip.is_vip = response.userinfo != null ? response.userinfo.is_vip : 0;
                    mBinding.uvvVip.setVipInfo(vip);
                    mBinding.uvvVipHide.setVipInfo(vip);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                showError(error);
            }
        }, mUid, mHideIdentity ? 1 : 0, mSid);
    }
}

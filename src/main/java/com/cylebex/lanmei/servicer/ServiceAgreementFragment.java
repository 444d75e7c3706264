/*
 * Shows the page for joining as a service provider. It sets the action bar, asks the view model
 * for the apply data on start, and binds an Agreement into the layout through setData. setData
 * does most of the work: it fills the banner carousel with fixed titles and image names, and
 * stores the right button's URL in AppConfig. It also styles the left entry by its status and
 * wires touch feedback and click navigation for both entries. The click handlers read the
 * Agreement passed to the setData call that created them.
 */
package com.cylebex.lanmei.servicer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseVdbMvvmFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.DatingPageHost;
import com.cylebex.lanmei.common.model.UserInfo;
import com.cylebex.lanmei.customer.model.BannerInfo;
import com.cylebex.lanmei.databinding.VdbServicerAgreementFragmentBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.model.Agreement;
import com.cylebex.lanmei.servicer.model.AgreementBtn;
import com.cylebex.lanmei.servicer.model.ServiceSpaceConfig;
import com.cylebex.lanmei.servicer.view.ServicerAgreementView;
import com.cylebex.lanmei.servicer.viewmodel.ServiceAgreementViewModel;
import com.cylebex.lanmei.sharedpref.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ServiceAgreementFragment extends BaseVdbMvvmFragment<Agreement, ServicerAgreementView, ServiceAgreementViewModel, VdbServicerAgreementFragmentBinding>
        implements ServicerAgreementView {

    /**
     * Value of is_fin_facevideo_example that sends a left-entry click to the edit page with the
     * arguments true, null, false, true.
     */
    private static int UPLOADED_VIDEO = 2;

    /**
     * Value of is_fin_facevideo_example that sends a left-entry click to the edit page with a new
     * ServiceSpaceConfig holding the agreement's user info.
     */
    private static int RE_COMMIT = 3;

    public static ServiceAgreementFragment newInstance() {
        return new ServiceAgreementFragment();
    }

    @Override
    public void rebindActionBar() {
        // Skipped entirely when no page host is set, so the title and back button are then left as
        // they were.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("加入服务");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_servicer_agreement_fragment;
    }

    @Override
    protected ServiceAgreementViewModel createViewModel() {
        return new ServiceAgreementViewModel();
    }

    @Override
    public void loadData(boolean refresh) {
        showLoading(false);
        viewModel.getPrepareApply();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only users flagged as servicers get the right-hand action bar text, which opens the
        // level page with an empty first argument and the stored coach level URL.
        if (AppConfig.isServicer.get()) {
            if (mPageFragmentHost != null) {
                mPageFragmentHost.displayActionBarRightText("我的成长", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goToUserServerLevelFragment("", AppConfig.coachLevelUrl.get());
                    }
                });
            }
        }
        // Runs after the action bar setup, so the first fetch starts once the page is ready.
        loadData(false);
    }

    @Override
    public void setData(final Agreement data) {
        mBinding.setAgreement(data);
        List<BannerInfo> bannerInfos = viewModel.getBanners();
        // Null and empty banner lists both hide the carousel instead of giving it an empty
        // adapter.
        if (bannerInfos != null && bannerInfos.size() > 0) {
            mBinding.banner.bhfBanner.setVisibility(View.VISIBLE);
            mBinding.banner.bhfBanner.setIndicator(true);
            // Every banner's image name is overwritten with a 1-based suffix, so index 0 gets
            // suffix 1 and index 2 gets suffix 3; only the first three banners get fixed titles
            // and descriptions, and later ones keep the texts they already had.
            for (int i = 0; i < bannerInfos.size(); i++) {
                BannerInfo banner = bannerInfos.get(i);
                banner.img_path = "gerenzhuye_zhongzhuanye"+(i+1);
                if (i == 0) {
                    bannerInfos.get(i).big_desc = "让时间有价格";
                    bannerInfos.get(i).small_desc = "共享你的空闲时间，不仅可以结识各式各样的人，还可以获得额外的收入";
                } else if (i == 1) {
                    bannerInfos.get(i).big_desc = "约会更好的世界";
                    bannerInfos.get(i).small_desc = "世界很好但我们太累，用一次轻松而愉悦的生活来重新认识";
                } else if (i == 2) {
                    bannerInfos.get(i).big_desc = "尽享精致生活";
                    bannerInfos.get(i).small_desc = "加入我们，共同引领一种全新而高品质的社交生活";
                }
            }
            mBinding.banner.bhfBanner.setAdapter(bannerInfos);
        } else {
            mBinding.banner.bhfBanner.setVisibility(View.GONE);
        }
        // An empty url leaves the previously stored professionalUrl in place, and an empty text
        // keeps the label already shown.
        AgreementBtn rbutton = data.rbutton;
        if (rbutton != null) {
            if (!TextUtils.isEmpty(rbutton.url)) {
                AppConfig.professionalUrl.put(rbutton.url);
            }
            if (!TextUtils.isEmpty(rbutton.text)) {
                mBinding.agreementProfession.setText(rbutton.text);
            }
        }
        AgreementBtn lbutton = data.lbutton;
        if (lbutton != null) {
            if (!TextUtils.isEmpty(lbutton.text)) {
                mBinding.agreementEntertainment.setText(lbutton.text);
            }
            // Status 0 leaves the entry pressable with press feedback and hides the check icon; 1,
            // and 2 or 3, make it unclickable, grey its texts and show one of two check icons; any
            // other value changes nothing beyond the label.
            int status = lbutton.status;
            if (status == 0) {
                mBinding.entertainmentfl.setClickable(true);
                mBinding.entertainmentJiantou.setImageResource(R.drawable.shipinrenzheng_jiantou_yirenzheng);
                mBinding.entertainmentCheckout.setVisibility(View.GONE);
                mBinding.entertainmentfl.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            mBinding.entertainmentfl.setBackground(getResources().getDrawable(R.drawable.agreement_choose));
                            mBinding.agreementEntertainment.setTextColor(getResources().getColor(R.color.grey_888888));
                            mBinding.agreementEntertainmentDesc.setTextColor(getResources().getColor(R.color.grey_888888));
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            mBinding.agreementEntertainment.setTextColor(getResources().getColor(R.color.grey_545455));
                            mBinding.agreementEntertainmentDesc.setTextColor(getResources().getColor(R.color.grey_545455));
                            mBinding.entertainmentfl.setBackground(getResources().getDrawable(R.drawable.agreement_unchoose));
                        }
                        // Returning false lets the touch continue to the view's click handling, so
                        // the click subscription below still fires.
                        return false;
                    }
                });
            } else if (status == 1) {
                mBinding.entertainmentfl.setClickable(false);
                // Clears any press listener that an earlier setData with status 0 installed.
                mBinding.entertainmentfl.setOnTouchListener(null);
                mBinding.agreementEntertainment.setTextColor(getResources().getColor(R.color.grey_888888));
                mBinding.agreementEntertainmentDesc.setTextColor(getResources().getColor(R.color.grey_888888));
                mBinding.entertainmentCheckout.setVisibility(View.VISIBLE);
                mBinding.entertainmentCheckout.setImageResource(R.drawable.shipinrenzheng_shenhezhong) ;
                mBinding.entertainmentJiantou.setImageResource(R.drawable.shipinrenzheng_jiantou) ;
            } else if (status == 2 || status == 3) {
                mBinding.entertainmentfl.setClickable(false);
                mBinding.entertainmentfl.setOnTouchListener(null);
                mBinding.agreementEntertainment.setTextColor(getResources().getColor(R.color.grey_888888));
                mBinding.agreementEntertainmentDesc.setTextColor(getResources().getColor(R.color.grey_888888));
                mBinding.entertainmentCheckout.setVisibility(View.VISIBLE);
                mBinding.entertainmentCheckout.setImageResource(R.drawable.shipinrenzheng_yirenzheng) ;
                mBinding.entertainmentJiantou.setImageResource(R.drawable.shipinrenzheng_jiantou) ;
            }
        }
        // Installed whatever rbutton holds; a press swaps in the chosen background and lighter
        // grey, and release or cancel restores them.
        mBinding.professionfl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mBinding.professionfl.setBackground(getResources().getDrawable(R.drawable.agreement_choose));
                    mBinding.agreementProfessionDesc.setTextColor(getResources().getColor(R.color.grey_888888));
                    mBinding.agreementProfession.setTextColor(getResources().getColor(R.color.grey_888888));
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    mBinding.agreementProfessionDesc.setTextColor(getResources().getColor(R.color.grey_545455));
                    mBinding.agreementProfession.setTextColor(getResources().getColor(R.color.grey_545455));
                    mBinding.professionfl.setBackground(getResources().getDrawable(R.drawable.agreement_unchoose));
                }
                return false;
            }
        });
        RxView.clicks(mBinding.entertainmentfl, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A missing or disabled left button makes the click do nothing.
                if (data.lbutton != null && !data.lbutton.disabled) {//未禁用
                    // Status 3 skips the video checks and opens the service space for the current
                    // uid.
                    if (data.lbutton.status == 3) {
                        Navigator.goToServiceSpaceFragment(String.valueOf(AppConfig.uid.get()));
                    } else {
                        if (data.is_fin_facevideo_example == UPLOADED_VIDEO) {
                            Navigator.goToServiceSpaceEditFragment(true, null, false, true);
                        } else if (data.is_fin_facevideo_example == RE_COMMIT) {
                            ServiceSpaceConfig spaceConfig = new ServiceSpaceConfig();
                            spaceConfig.userinfo = data.userinfo;
                            Navigator.goToServiceSpaceEditFragment(false, spaceConfig, true, true);
                        } else {
                            // Any other video value opens the left button's web page when it has a
                            // url, and marks this as a first application.
                            if (!TextUtils.isEmpty(data.lbutton.url)) {
                                AppConfig.isFirstApplyServicer.put(true);
                                Navigator.goToWebFragment(data.lbutton.url);
                            }
                            // Copies age, birthday, height, weight and declaration from the
                            // agreement's user info into the host's cached profile; the host must
                            // implement DatingPageHost or the cast throws.
                            if (mPageFragmentHost != null) {
                                UserInfo info = ((DatingPageHost) mPageFragmentHost).getMainConfig().myinfo;
                                if (info != null && data.userinfo != null) {
                                    info.age = data.userinfo.age;
                                    info.birthday = data.userinfo.birthday;
                                    info.height = data.userinfo.height;
                                    info.weight = data.userinfo.weight;
                                    info.service_declar = data.userinfo.service_declar;
                                }
                            }
                        }
                    }
                }
            }
        });
        RxView.clicks(mBinding.professionfl, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Does nothing without a right button or with an empty url.
                if (data.rbutton != null && !TextUtils.isEmpty(data.rbutton.url)) {
                    Navigator.goToWebFragment(data.rbutton.url);
                }
            }
        });
        // Applies the agreement binding at once rather than on the next frame, so the bound fields
        // change together with the direct view changes above.
        mBinding.executePendingBindings();
    }
}

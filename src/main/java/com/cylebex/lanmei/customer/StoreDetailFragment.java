/*
 * Shows one store's details and lets the user pick that store for whichever screen opened the
 * page. onActivityCreated has the view model read the launch bundle, shows loading and requests
 * the details. setData then binds the response, registers this fragment as the click handler and
 * starts the location lookup. Picking the store pops a number of pages and posts on the bus, with
 * both the count and the event code chosen by viewModel.pageFrom. Some origins also save a
 * recent-store list in AppConfig. The launch bundle is kept in mBundle and saved and restored
 * under "arguments".
 */
package com.cylebex.lanmei.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BaseVdbMvvmFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.event.ShopDetailEventHandler;
import com.cylebex.lanmei.customer.model.DatingAddress;
import com.cylebex.lanmei.customer.model.StoreDetailInfo;
import com.cylebex.lanmei.customer.view.StoreDetailView;
import com.cylebex.lanmei.customer.viewmodel.StoreDetailViewModel;
import com.cylebex.lanmei.databinding.VdbStoreDetailBinding;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailFragment extends BaseVdbMvvmFragment<StoreDetailInfo, StoreDetailView, StoreDetailViewModel, VdbStoreDetailBinding>
        implements StoreDetailView, ShopDetailEventHandler {
    public static final String TAG = "StoreDetailFragment";
    /**
     * Launch extras. newInstance sets this, restoreState may replace it, and initIntentData reads
     * it in onActivityCreated.
     */
    public Bundle mBundle;
    /**
     * Latest loaded details, null until the first response arrives. Every click handler does
     * nothing while this or its shopInfo is null.
     */
    private StoreDetailInfo mDetailInfo;
    private ConfirmDialog mDialog;

    public static StoreDetailFragment newInstance(Bundle extras) {
        StoreDetailFragment fragment = new StoreDetailFragment();
        fragment.mBundle = extras;
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.store_detail_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_store_detail;
    }

    @Override
    protected StoreDetailViewModel createViewModel() {
        return new StoreDetailViewModel();
    }

    @Override
    public void loadData(boolean initiative) {
        String from = null;
        // Only pageFrom 5 sends "chat" as the origin. Every other origin sends null.
        if (viewModel.pageFrom == 5) {
            from = "chat";
        }
        Apis.getStoreDetail(viewModel.storeId, from, new ResponseListener<StoreDetailInfo>() {

            @Override
            public void onResponse(StoreDetailInfo response) {
                StoreDetailFragment.this.setData(response);
            }

            // A failed request ends the loading state and shows the error as a tip.
            @Override
            public void onErrorResponse(Exception error) {
                StoreDetailFragment.this.showError(error);
            }
        });
    }

    @Override
    public void showDistance() {
        if (viewModel != null) {
            if (viewModel.locationInfo != null && viewModel.locationInfo.errorCode == 0) {
                mBinding.mShopDistance.setVisibility(View.GONE);
            } else {
                mBinding.mShopDistance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setData(StoreDetailInfo response) {
        if (viewModel != null) {
            // pageFrom 1 hides the confirm button and pageFrom 2 shows the booking hint.
            // showContent runs even when viewModel is null, which ends the loading state.
            if (viewModel.pageFrom == 1) {
                mBinding.tvStoreConfirm.setVisibility(View.GONE);
            }
            if (viewModel.pageFrom == 2) {
                // 显示预约店铺的提醒
                mBinding.tvBookingHint.setVisibility(View.VISIBLE);
            }
            mDetailInfo = response;
            mBinding.setDetailInfo(mDetailInfo);
            mBinding.setEventHandler(this);
            // The location lookup starts only after the details are bound.
            viewModel.getLbs(mContext);
        }
        showContent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initIntentData must run before loadData, because storeId and pageFrom come from the
        // bundle it reads.
        viewModel.initIntentData(mBundle);
        showLoading(false);
        loadData(false);
    }

    @Override
    public void onClickStoreImg(View view) {
        MLog.d("onClickStoreImg");
        if (mDetailInfo != null && mDetailInfo.shopInfo != null) {
            // shopId is appended to the query string as is, without encoding.
            String url = "https://mapi.datingapp.example/shop/shop_photo?shop_id=" + mDetailInfo.shopInfo.shopId;
            Navigator.goToWebFragment(url);
        }
    }

    @Override
    public void onClickStoreAddress(View view) {
        if (mDetailInfo != null && mDetailInfo.shopInfo != null) {
            // Stores lacking either coordinate ignore the address click.
            if (TextUtils.isEmpty(mDetailInfo.shopInfo.latitude) || TextUtils.isEmpty(mDetailInfo.shopInfo.longitude)) {
                return;
            }
            if (viewModel.locationInfo != null) {
                int errorCode = viewModel.locationInfo.errorCode;
            }
        }
    }

    @Override
    public void onClickStorePhone(View view) {
        if (mDetailInfo != null && mDetailInfo.shopInfo != null) {
            if (TextUtils.isEmpty(mDetailInfo.shopInfo.telephone)) {
                return;
            }
            // The call dialog is shown only when DeviceUtils reports a SIM card. Otherwise the
            // click does nothing.
            boolean simCard = DeviceUtils.isSimCard(mContext);
            if (simCard) {
                showPhoneDialog(mDetailInfo.shopInfo.telephone);
            }
        }
    }

    private void showPhoneDialog(String msgPhone) {
        mDialog = new ConfirmDialog(mContext);
        mDialog.setMessage(msgPhone);
        mDialog.setLeftTitle("拨打");
        mDialog.setRightTitle("取消");
        mDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                MLog.i("onCancel");
                dialog.dismiss();
            }
        });
        mDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call. The number is read from mDetailInfo when the button is tapped, not when
                // the dialog was built.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + mDetailInfo.shopInfo.telephone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        mDialog.show();
    }

    @Override
    public void onClickStoreComment(View view) {
        if (mDetailInfo != null && mDetailInfo.shopInfo != null) {
            String url = "https://mapi.datingapp.example/shop/shop_review?shop_id=" + mDetailInfo.shopInfo.shopId;
            Navigator.goToWebFragment(url);
        }
    }

    @Override
    public void onClickStoreChoose(View view) {
        if (mDetailInfo != null && mDetailInfo.shopInfo != null) {
            // The recent-store list is parsed from JSON saved in AppConfig. It stays an empty list
            // when nothing has been saved.
            List<StoreInfo> storeInfos = new ArrayList<>();
            if (!TextUtils.isEmpty(AppConfig.chooseStoreList.get())) {
                storeInfos = new Gson().fromJson(AppConfig.chooseStoreList.get(), new TypeToken<List<StoreInfo>>() {
                }.getType());
            }
            DatingAddress address = viewModel.getReleaseAddress(mDetailInfo.shopInfo);
            // A city held by the view model takes priority over the shop's own city.
            if (!TextUtils.isEmpty(viewModel.mCity)) {
                address.cityName = viewModel.mCity;
            } else {
                address.cityName = mDetailInfo.shopInfo.city;
            }
            if (viewModel.pageFrom == 2 ||
                    viewModel.pageFrom == 4 || viewModel.pageFrom == 8
                    || viewModel.pageFrom == 3
                    || viewModel.pageFrom == 1057) {
                // contains and remove rely on StoreInfo.equals, so a store already in the list
                // moves to the front instead of appearing twice. The trim after adding caps the
                // list at 9. For example, 9 other stores plus this one gives 10, and the last is
                // dropped. If this store was among 9, it is removed and re-added, and no trim
                // happens.
                if (storeInfos.contains(mDetailInfo.shopInfo)) {
                    storeInfos.remove(mDetailInfo.shopInfo);
                }
                storeInfos.add(0, mDetailInfo.shopInfo);
                if (storeInfos.size() >= 10) {
                    storeInfos.remove(storeInfos.size() - 1);
                }
                // Two pages are always popped, plus a third when isSearch is set. The reordered
                // list is saved only in that isSearch case, so other flows discard it.
                Navigator.goBack();
                Navigator.goBack();
                if (viewModel.isSearch) {
                    AppConfig.chooseStoreList.put(new Gson().toJson(storeInfos));
                    Navigator.goBack();
                }
                MLog.e("finish", "StoreDetailFragment 关闭当前页后 FROM_CODE_RELEASE");
                // The address is posted with bus code 2, 7, 54, 1048 or 1057 for pageFrom 2, 4, 8,
                // 3 or 1057 respectively.
                if (viewModel.pageFrom == 2) {
                    RxBus.get().post(2, address);
                } else if (viewModel.pageFrom == 4) {
                    MLog.e("finish", "StoreDetailFragment 关闭当前页后 FROM_CODE_RELEASE");
                    RxBus.get().post(7, address);
                } else if (viewModel.pageFrom == 8) {
                    RxBus.get().post(54, address);
                } else if (viewModel.pageFrom == 3) {
                    RxBus.get().post(1048, address);
                } else if (viewModel.pageFrom == 1057) {
                    RxBus.get().post(1057, address);
                }
            } else if (viewModel.pageFrom == 6) {
                Navigator.goBack();
                Navigator.goBack();
                Navigator.goBack();
                RxBus.get().post(2007, mDetailInfo.shopInfo);
            } else if (viewModel.pageFrom == 5) {
                Navigator.goBack();
                Navigator.goBack();
                RxBus.get().post(2007, mDetailInfo.shopInfo);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // An open call dialog is dismissed before the view goes away, so no dialog window outlives
        // its fragment view.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.i(TAG, "onDestroy");
    }

    @Override
    protected void recordState(Bundle savedState) {
        // The launch bundle is saved under "arguments". restoreState replaces mBundle only when a
        // non-null bundle is found there, and otherwise keeps the one from newInstance.
        if (savedState != null) {
            MLog.e("recordState");
            savedState.putBundle("arguments", mBundle);
        }
        super.recordState(savedState);
    }

    @Override
    protected void restoreState(Bundle savedState) {
        MLog.e("restoreState");
        if (savedState != null && savedState.containsKey("arguments")
                && savedState.getBundle("arguments") != null) {
            mBundle = savedState.getBundle("arguments");
        }
        super.restoreState(savedState);
    }
}

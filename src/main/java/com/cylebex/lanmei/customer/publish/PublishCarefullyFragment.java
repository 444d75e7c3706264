/*
 * Fills the shared order form for a curated date whose id, title and price list come in the
 * CarefullyConfig argument, keeping only the time, requirement and price rows. On start it
 * restores choices saved as JSON in AppConfig for the same carefullyId, through the same callbacks
 * the dialogs use. Every price change asks the view model for a coupon, which returns through
 * onUseCoupon; publishing, refusals and confine alerts come back through the view interface or
 * RxBus. submit takes the re-order path when a servicer uid was passed and the speedy publish path
 * otherwise.
 */
package com.cylebex.lanmei.customer.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.MvvmPageFragment;
import com.google.gson.Gson;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.DatingPageHost;
import com.cylebex.lanmei.customer.common.dialog.RequireDialogFragment;
import com.cylebex.lanmei.customer.common.dialog.TimeDialogFragment;
import com.cylebex.lanmei.customer.common.dialog.WheelDialogFragment;
import com.cylebex.lanmei.customer.common.model.SelectionEntity;
import com.cylebex.lanmei.customer.home.model.CarefullyConfig;
import com.cylebex.lanmei.customer.model.CancelAlert;
import com.cylebex.lanmei.customer.model.UseCouponInfo;
import com.cylebex.lanmei.customer.publish.view.PublishCarefullyView;
import com.cylebex.lanmei.customer.publish.viewmodel.PublishCarefullyViewModel;
import com.cylebex.lanmei.dialog.ConfinePublishDialog;
import com.cylebex.lanmei.sharedpref.AppConfig;

/**
 * Orders a curated ("carefully") date: "carefully_config" (its id, title and prices), "sign"
 * (the _sid), and for a servicer ordered again "coach_uid" and "key_do". The user picks the time,
 * the requirements and the price; the choices made last time for the same date are filled in.
 */
public class PublishCarefullyFragment extends MvvmPageFragment<CarefullyConfig, PublishCarefullyView,
        PublishCarefullyViewModel> implements PublishCarefullyView {

    private static final int CODE_TIME = 1303;
    private static final int CODE_REQUIRE = 1304;

    private CarefullyConfig mConfig;
    private String mSign;
    private String mCoachUid;
    private String mKeyDo;
    private Bundle mDate;
    private Bundle mRequire;
    private SelectionEntity mPrice;
    /**
     * Last coupon reply for the current price; may be null and is passed as is to either publish
     * call.
     */
    private UseCouponInfo mCoupon;

    public static PublishCarefullyFragment newInstance(Bundle bundle) {
        PublishCarefullyFragment fragment = new PublishCarefullyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate runs; a missing config is replaced by an empty
        // one so later reads of title, price_list and carefullyId do not hit null.
        Bundle args = getArguments();
        if (args != null) {
            mConfig = args.getParcelable("carefully_config");
            mSign = args.getString("sign");
            mCoachUid = args.getString("coach_uid");
            mKeyDo = args.getString("key_do");
        }
        if (mConfig == null) {
            mConfig = new CarefullyConfig();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.customer_order_form;
    }

    @Override
    protected PublishCarefullyViewModel createViewModel() {
        return new PublishCarefullyViewModel();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(!TextUtils.isEmpty(mConfig.title) ? mConfig.title
                    : getString(R.string.customer_publish_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected void onViewCreated(View view) {
        // The category is fixed by the config, so its row is hidden along with the other unused
        // rows.
        for (int id : new int[]{R.id.ll_theme, R.id.rl_category, R.id.rl_address, R.id.et_address_remarks,
                R.id.rl_range, R.id.rl_visibility, R.id.tv_top_hint}) {
            findViewById(id).setVisibility(View.GONE);
        }
        findViewById(R.id.rl_time).setOnClickListener(v ->
                TimeDialogFragment.createInstance(CODE_TIME).show(getChildFragmentManager(), "TimeDialogFragment"));
        findViewById(R.id.rl_require).setOnClickListener(v -> chooseRequire());
        findViewById(R.id.rl_price).setOnClickListener(v -> choosePrice());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // Makes no server call: loadData only restores saved choices.
        loadData(false);
    }

    /**
     * Fills in the choices saved for the same date.
     */
    @Override
    public void loadData(boolean isPullToRefresh) {
        CarefullyConfig saved = null;
        if (!TextUtils.isEmpty(AppConfig.carefullyConfig.get())) {
            saved = new Gson().fromJson(AppConfig.carefullyConfig.get(), CarefullyConfig.class);
        }
        // TextUtils.equals also matches when both ids are null; choices saved for id "A" are
        // ignored on a page for id "B".
        if (saved != null && TextUtils.equals(saved.carefullyId, mConfig.carefullyId)) {
            setData(saved);
        }
    }

    @Override
    public void setData(CarefullyConfig saved) {
        // Restores through onCallBackTime, onCallBackRequire and setPrice so fields and labels end
        // up as if the dialogs had answered. Time and price are skipped when not saved;
        // requirements are always restored.
        if (!TextUtils.isEmpty(saved.beginTime)) {
            Bundle date = new Bundle();
            date.putString("beginTime", saved.beginTime);
            // Whole durations lose the decimal: 2.0 becomes "2", while 1.5 stays "1.5".
            date.putString("duration", saved.duration == (int) saved.duration
                    ? String.valueOf((int) saved.duration) : String.valueOf(saved.duration));
            date.putString("showDateStr", saved.showTimeData);
            onCallBackTime(date);
        }
        Bundle require = new Bundle();
        require.putInt("sex", saved.sex);
        require.putInt("peopleCount", saved.serviceCount);
        require.putBoolean("isOpenDrink", saved.is_drink == 1);
        require.putBoolean("isAnonymous", saved.isAnonymous);
        onCallBackRequire(require);
        if (!TextUtils.isEmpty(saved.price)) {
            // Going through setPrice also fetches the coupon for the restored price.
            setPrice(new SelectionEntity(saved.pricePos, saved.price));
        }
    }

    @Subscribe(code = CODE_TIME, threadMode = ThreadMode.MAIN)
    public void onCallBackTime(Bundle date) {
        mDate = date;
        ((TextView) findViewById(R.id.tv_time)).setText(date.getString("showDateStr"));
    }

    @Subscribe(code = CODE_REQUIRE, threadMode = ThreadMode.MAIN)
    public void onCallBackRequire(Bundle require) {
        mRequire = require;
        // Sex is clamped to 0..2 to index customer_sex; when anonymous, " · " and the anonymous
        // label are appended to that entry.
        String text = getResources().getStringArray(R.array.customer_sex)[Math.max(0, Math.min(2, require.getInt("sex")))];
        if (require.getBoolean("isAnonymous")) {
            text += " · " + getString(R.string.customer_anonymous);
        }
        ((TextView) findViewById(R.id.tv_require)).setText(text);
    }

    private void chooseRequire() {
        // Prefills the last answer, or sex -1 and one person when none exists; unlike the
        // repeat-order page, the drink flag is always passed as true.
        RequireDialogFragment dialog = RequireDialogFragment.createInstance(true,
                mRequire != null ? mRequire.getInt("sex") : -1, mRequire != null ? mRequire.getInt("peopleCount") : 1,
                5, mRequire != null && mRequire.getBoolean("isOpenDrink"),
                mRequire != null && mRequire.getBoolean("isAnonymous"), false, true);
        dialog.setRequestCode(CODE_REQUIRE);
        dialog.show(getChildFragmentManager(), "RequireDialogFragment");
    }

    private void choosePrice() {
        // The wheel opens on the last chosen position, or on the first price in the config's list.
        WheelDialogFragment dialog = WheelDialogFragment.createInstance(mConfig.price_list, "",
                getString(R.string.customer_yuan), mPrice != null ? mPrice.pricePos : 0, false);
        dialog.setChooseListener(this::setPrice);
        dialog.show(getChildFragmentManager(), "PriceDialogFragment");
    }

    /**
     * Every price change, picked or restored, asks the view model for the coupon for this date,
     * price and sign; the answer lands in onUseCoupon.
     */
    private void setPrice(SelectionEntity price) {
        mPrice = price;
        ((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.customer_price_each, price.price));
        viewModel.getUseCoupon(mConfig.carefullyId, price.price, mSign);
    }

    @Override
    public void onUseCoupon(UseCouponInfo useCouponInfo) {
        // A null reply clears the label and leaves no coupon for submit.
        mCoupon = useCouponInfo;
        ((TextView) findViewById(R.id.tv_coupon)).setText(useCouponInfo != null ? useCouponInfo.text : null);
    }

    /**
     * Requires the host to be a DatingPageHost; any other host fails the cast.
     */
    @Override
    public void onPublished() {
        ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(true);
    }

    /**
     * A refused publish (the view model posts its message).
     */
    @Subscribe(code = 27, threadMode = ThreadMode.MAIN)
    public void onRefused(String msg) {
        showBannerTips(msg);
    }

    @Override
    public void onConfinePublish(CancelAlert alert) {
        new ConfinePublishDialog(mContext, alert).show();
    }

    /**
     * Time and price are required, requirements optional. With a servicer uid the re-order call
     * gets neither requirements nor anonymity. Otherwise the config goes to the view model before
     * publishSpeedy, and anonymity is false when no requirements were chosen.
     */
    private void submit() {
        if (mDate == null) {
            shake(R.id.rl_time);
            return;
        }
        if (mPrice == null) {
            shake(R.id.rl_price);
            return;
        }
        if (!TextUtils.isEmpty(mCoachUid)) {
            viewModel.publishAgainOrder(mConfig.carefullyId, mCoachUid, mDate, mPrice, mCoupon, mSign, mKeyDo);
            return;
        }
        viewModel.setCarefullyConfig(mConfig);
        viewModel.publishSpeedy(mConfig.carefullyId, mDate, mRequire, mPrice,
                mRequire != null && mRequire.getBoolean("isAnonymous"), mCoupon, mSign);
    }

    private void shake(int rowId) {
        findViewById(rowId).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y));
    }
}

/*
 * Builds a repeat order for one servicer on the shared order form. It hides the rows not used
 * here, loads the servicer's profile and category list with getNewOrderAgain, and collects
 * category, time, requirements and price into fields. The time and requirement dialogs answer
 * through RxBus subscribers keyed by CODE_TIME and CODE_REQUIRE, while the category and price
 * wheels answer through listeners. submit checks category, time and price in that order, then
 * posts everything with payOrderAgain. Chat needs a numeric servicer id, and the call button
 * passes a permission check before video chat opens.
 */
package com.cylebex.lanmei.customer.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.common.dialog.RequireDialogFragment;
import com.cylebex.lanmei.customer.common.dialog.TimeDialogFragment;
import com.cylebex.lanmei.customer.common.dialog.WheelDialogFragment;
import com.cylebex.lanmei.customer.common.model.SelectionEntity;
import com.cylebex.lanmei.customer.model.AgainData;
import com.cylebex.lanmei.customer.model.ReleaseBackEntity;
import com.cylebex.lanmei.dialog.VideoChatFirstPayDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Orders a servicer again ("coach_uid"; "demand_id" is the servicer's demand, "categoryInfo" a
 * category chosen already): pick the category, the time, the requirements and the price, then
 * order. The servicer can be chatted with or called first.
 */
public class AgainOrderFragment extends BasePageFragment {

    /**
     * Request code given to the time dialog; onCallBackTime subscribes to the same code, so the
     * two must stay equal. CODE_REQUIRE pairs the same way with the requirement dialog and
     * onCallBackRequire.
     */
    private static final int CODE_TIME = 1301;
    private static final int CODE_REQUIRE = 1302;

    private String mCoachUid;
    private String mDemandId;
    private CategoryInfo mCategoryInfo;
    /**
     * Reply of getNewOrderAgain; null until it arrives, so every reader checks it before use.
     */
    private AgainData mData;
    /**
     * Result bundle of the time dialog, holding beginTime, duration and showDateStr; null until a
     * time is picked, which blocks submit.
     */
    private Bundle mDate;
    /**
     * Requirement bundle (sex, peopleCount, isOpenDrink, isAnonymous, gameArea); optional for
     * submit and cleared whenever the category changes.
     */
    private Bundle mRequire;
    private SelectionEntity mPrice;

    /**
     * Copies the ids into fields at once and also keeps the bundle as arguments, so onCreate can
     * read them again when the system recreates the fragment without this factory. A null bundle
     * leaves every id null.
     */
    public static AgainOrderFragment newInstance(Bundle bundle) {
        AgainOrderFragment fragment = new AgainOrderFragment();
        if (bundle != null) {
            fragment.mCoachUid = bundle.getString("coach_uid");
            fragment.mDemandId = bundle.getString("demand_id");
            fragment.mCategoryInfo = bundle.getParcelable("categoryInfo");
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mCoachUid = args.getString("coach_uid");
            mDemandId = args.getString("demand_id");
            mCategoryInfo = args.getParcelable("categoryInfo");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.customer_order_form;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.customer_order_again));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The shared form also has theme, address, range and visibility rows, which a repeat order
        // does not use.
        for (int id : new int[]{R.id.ll_theme, R.id.rl_address, R.id.et_address_remarks, R.id.rl_range,
                R.id.rl_visibility, R.id.tv_top_hint}) {
            findViewById(id).setVisibility(View.GONE);
        }
        findViewById(R.id.rl_category).setOnClickListener(v -> chooseCategory());
        findViewById(R.id.rl_time).setOnClickListener(v ->
                TimeDialogFragment.createInstance(CODE_TIME).show(getChildFragmentManager(), "TimeDialogFragment"));
        findViewById(R.id.rl_require).setOnClickListener(v -> chooseRequire());
        findViewById(R.id.rl_price).setOnClickListener(v -> choosePrice());
        findViewById(R.id.tv_chat).setOnClickListener(v -> {
            // isDigitsOnly keeps Long.parseLong from throwing on an empty or non-numeric id; the
            // nickname is null when the profile has not loaded yet.
            if (TextUtils.isEmpty(mCoachUid) || !TextUtils.isDigitsOnly(mCoachUid)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putLong("chat_uid", Long.parseLong(mCoachUid));
            bundle.putString("nickname", mData != null ? mData.nickname : null);
            Navigator.goToChat(bundle);
        });
        findViewById(R.id.tv_call).setOnClickListener(v ->
                AgainOrderFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(this));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // Shows a category passed in before the request returns.
        showCategory();
        showProgressDialog();
        // The demand id and servicer uid go to the server; the reply fills the header and the
        // category list.
        Apis.getNewOrderAgain(new ResponseListener<AgainData>() {
            @Override
            public void onResponse(AgainData response) {
                dismissProgressDialog();
                setData(response);
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        }, mDemandId, mCoachUid);
    }

    /**
     * The reply is stored before the view check, so a reply that arrives after the view is gone
     * still feeds getCategories and the chat nickname.
     */
    private void setData(AgainData data) {
        mData = data;
        if (getView() == null) {
            return;
        }
        findViewById(R.id.ll_user).setVisibility(View.VISIBLE);
        Phoenix.with((SimpleDraweeView) findViewById(R.id.sdv_avatar)).load(data.face);
        ((TextView) findViewById(R.id.tv_name)).setText(data.nickname);
        ArrayList<CategoryInfo> categories = getCategories();
        // With no category passed in and exactly one offered, that one is chosen; two or more
        // leave the row empty for the user to pick.
        if (mCategoryInfo == null && categories.size() == 1) {
            mCategoryInfo = categories.get(0);
            showCategory();
        }
    }

    /**
     * Never returns null: before the reply, or when any link of the chain is null, it gives an
     * empty list, so the category wheel just shows nothing.
     */
    private ArrayList<CategoryInfo> getCategories() {
        return mData != null && mData.speedyData != null && mData.speedyData.category_list != null
                ? mData.speedyData.category_list : new ArrayList<CategoryInfo>();
    }

    private void showCategory() {
        ((TextView) findViewById(R.id.tv_category)).setText(mCategoryInfo != null ? mCategoryInfo.name : null);
    }

    private void chooseCategory() {
        final ArrayList<CategoryInfo> categories = getCategories();
        // names is built in the same order as categories, so the wheel position returned in
        // entity.pricePos indexes straight back into that list.
        ArrayList<String> names = new ArrayList<>();
        for (CategoryInfo info : categories) {
            names.add(info.name);
        }
        WheelDialogFragment dialog = WheelDialogFragment.createInstance(names, "",
                mCategoryInfo != null ? mCategoryInfo.name : null);
        dialog.setChooseListener(entity -> {
            mCategoryInfo = categories.get(entity.pricePos);
            // Price and requirements belong to the old category's price_list and addition list, so
            // both are dropped and their labels emptied.
            mPrice = null;
            mRequire = null;
            ((TextView) findViewById(R.id.tv_require)).setText(null);
            ((TextView) findViewById(R.id.tv_price)).setText(null);
            showCategory();
        });
        dialog.show(getChildFragmentManager(), "WheelDialogFragment");
    }

    private void chooseRequire() {
        // Price and requirements depend on the category, so without one the category row shakes
        // instead.
        if (mCategoryInfo == null) {
            shake(R.id.rl_category);
            return;
        }
        // Reopens the dialog with the last answer, or with sex -1 and one person when none exists;
        // the drink flag and the area list come from the chosen category, and whether skill_type
        // equals 4 is passed on.
        RequireDialogFragment dialog = RequireDialogFragment.createInstance(mCategoryInfo.is_drink == 1,
                mRequire != null ? mRequire.getInt("sex") : -1, mRequire != null ? mRequire.getInt("peopleCount") : 1,
                1, mRequire != null && mRequire.getBoolean("isOpenDrink"),
                mRequire != null && mRequire.getBoolean("isAnonymous"), mCategoryInfo.skill_type == 4, true);
        dialog.setAreaList(mCategoryInfo.addition);
        dialog.setRequestCode(CODE_REQUIRE);
        dialog.show(getChildFragmentManager(), "RequireDialogFragment");
    }

    private void choosePrice() {
        if (mCategoryInfo == null) {
            shake(R.id.rl_category);
            return;
        }
        // The wheel opens on the last chosen position, or on the first price of the category.
        WheelDialogFragment dialog = WheelDialogFragment.createInstance(mCategoryInfo.price_list, "",
                getString(R.string.customer_yuan), mPrice != null ? mPrice.pricePos : 0, false);
        dialog.setChooseListener(entity -> {
            mPrice = entity;
            ((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.customer_price_each, entity.price));
        });
        dialog.show(getChildFragmentManager(), "PriceDialogFragment");
    }

    @Subscribe(code = CODE_TIME, threadMode = ThreadMode.MAIN)
    public void onCallBackTime(Bundle date) {
        // Kept whole because submit reads beginTime and duration from it.
        mDate = date;
        ((TextView) findViewById(R.id.tv_time)).setText(date.getString("showDateStr"));
    }

    @Subscribe(code = CODE_REQUIRE, threadMode = ThreadMode.MAIN)
    public void onCallBackRequire(Bundle require) {
        // Only the sex is shown; it is clamped to 0..2 to index customer_sex, so -1 shows entry 0
        // and 3 shows entry 2.
        mRequire = require;
        ((TextView) findViewById(R.id.tv_require)).setText(getResources().getStringArray(R.array.customer_sex)
                [Math.max(0, Math.min(2, require.getInt("sex")))]);
    }

    /**
     * Checks run in form order and only the first empty row shakes. Requirements are optional:
     * without them no want_sex, is_drink, is_hide_identity or want_area is sent.
     */
    private void submit() {
        if (mCategoryInfo == null) {
            shake(R.id.rl_category);
            return;
        }
        if (mDate == null) {
            shake(R.id.rl_time);
            return;
        }
        if (mPrice == null) {
            shake(R.id.rl_price);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("coach_uid", mCoachUid);
        params.put("category_id", String.valueOf(mCategoryInfo.category_id));
        params.put("begin_time", mDate.getString("beginTime"));
        params.put("duration", mDate.getString("duration"));
        params.put("price", mPrice.price);
        if (mRequire != null) {
            params.put("want_sex", String.valueOf(mRequire.getInt("sex")));
            params.put("is_drink", mRequire.getBoolean("isOpenDrink") ? "1" : "0");
            params.put("is_hide_identity", mRequire.getBoolean("isAnonymous") ? "1" : "0");
            // want_area is the position of the chosen area in the category's addition list, e.g.
            // "b" in ["a", "b"] sends "1"; a name not in the list gives "-1".
            if (!TextUtils.isEmpty(mRequire.getString("gameArea")) && mCategoryInfo.addition != null) {
                params.put("want_area", String.valueOf(mCategoryInfo.addition.indexOf(mRequire.getString("gameArea"))));
            }
        }
        // _sid is sent only when a demand id was passed in.
        if (!TextUtils.isEmpty(mDemandId)) {
            params.put("_sid", mDemandId);
        }
        showProgressDialog();
        Apis.payOrderAgain(new ResponseListener<ReleaseBackEntity>() {
            @Override
            public void onResponse(ReleaseBackEntity response) {
                dismissProgressDialog();
                // A first_pay payload wins over ok and shows the payment dialog, only while the
                // fragment still has a context; ok == 1 shows the message and leaves the page, any
                // other value shows the message and keeps the form.
                if (response.first_pay != null && mContext != null) {
                    new VideoChatFirstPayDialog(mContext, response.first_pay).show();
                } else if (response.ok == 1) {
                    showBannerTips(response.msg);
                    Navigator.goBack();
                } else {
                    showBannerTips(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        }, params);
    }

    /**
     * Visual cue for a required row that is still empty.
     */
    private void shake(int rowId) {
        findViewById(rowId).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y));
    }

    /**
     * Hands the result to the dispatcher so it can run the matching method below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AgainOrderFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs once camera and audio access is granted and opens video chat with this servicer.
     */
    void cameraAudioPermission() {
        Navigator.goToVideoChat(1, mCoachUid, "order");
    }

    /**
     * Each never-ask handler posts on RxBus code 14 with its own value: 60, 61 or 65.
     */
    void cameraAudioNeverAskPermission() {
        RxBus.get().post(14, String.valueOf(60));
    }

    // The camera and storage requests of the dispatcher have no step on this page.
    void cameraPermission() {
    }

    void cameraNeverAskPermission() {
        RxBus.get().post(14, String.valueOf(61));
    }

    void cameraStoragePermission() {
    }

    void storagePermission() {
    }

    void storageNeverAskPermission() {
        RxBus.get().post(14, String.valueOf(65));
    }
}

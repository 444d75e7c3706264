/*
 * Builds and drives one inflated form view. createdView inflates it and wires the row taps,
 * setupViews shows the rows for the current category, and the setters write chosen values into the
 * rows while keeping address, requirements and price in fields. createdView must run before
 * setupViews, because each view write checks mView and does nothing while it is null, which
 * includes after destroyView. Dialog picks go both to this form and to the PublishHost, and
 * validationInput reads the kept fields and the time row's text. Dialogs are shown on the host's
 * child fragment manager, so the host must be a Fragment.
 */
package com.cylebex.lanmei.customer.publish.strategy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.widgets.SwitchButton;
import com.cylebex.lanmei.MainActivity;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.common.dialog.RequireDialogFragment;
import com.cylebex.lanmei.customer.common.dialog.TimeDialogFragment;
import com.cylebex.lanmei.customer.common.dialog.WheelDialogFragment;
import com.cylebex.lanmei.customer.common.model.RequireInfo;
import com.cylebex.lanmei.customer.common.model.SelectionEntity;
import com.cylebex.lanmei.customer.model.DatingAddress;
import com.cylebex.lanmei.customer.model.ProfessionalData;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.customer.model.SpeedyData;
import com.cylebex.lanmei.customer.model.UseCouponInfo;
import com.cylebex.lanmei.customer.publish.listener.AnonymousOnCheckedChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The form of the publish page for one category: title and description, more categories, place,
 * time, requirements, who may not see it and the price. Video (online) orders have a city, an
 * "extend the range" switch, requirements and a price only. What the user picks goes to the
 * PublishHost; time and requirements come back through the host page's RxBus subscriptions
 * (3 and 5) or its requirement panel.
 */
public class PublishClient {

    /**
     * The most servicers that the requirement dialog and panel allow for offline orders; video
     * orders pass 0 to the panel.
     */
    private static final int MAX_PEOPLE = 5;

    /**
     * Receives each choice and is told to cancel image editing before any row opens its picker.
     */
    private final PublishHost mHost;
    /**
     * Set by createdView; setRequire, setPrice, fail and the hint read strings or animations from
     * it, so they need createdView to have run.
     */
    private Context mContext;
    /**
     * The inflated form; null before createdView and after destroyView, and every view write
     * checks it first.
     */
    private View mView;
    private CategoryInfo mCategoryInfo;
    private SpeedyData mSpeedyData;
    /**
     * The last chosen address; resetInput clears it, and validationInput requires it for offline
     * orders.
     */
    private DatingAddress mAddress;
    /**
     * The last requirement bundle, read back by chooseRequire to preset the dialog or panel.
     */
    private Bundle mRequire;
    /**
     * The last chosen price; validationInput rejects null or an empty price string.
     */
    private SelectionEntity mPrice;
    private List<ProfessionalData> mTopList;
    private AnonymousOnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * When true, a row that just received a value fades in.
     */
    private boolean mShowAnimation;
    /**
     * Mirror of the range switch, so setupViews can re-check the switch after the view is rebuilt.
     */
    private boolean mAutoExtendRanges;

    public PublishClient(PublishHost host) {
        mHost = host;
    }

    /**
     * The view is inflated with no parent and stays hidden while there is no category yet. Only
     * the time row opens its dialog directly with argument 3; its pick comes back through the host
     * rather than into this class.
     */
    public View createdView(Context context, boolean hasCategory) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.publish_client_content, null);
        mView.setVisibility(hasCategory ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.rl_category).setOnClickListener(v -> openCategories());
        mView.findViewById(R.id.rl_address).setOnClickListener(v -> chooseAddress());
        mView.findViewById(R.id.rl_time).setOnClickListener(v ->
                TimeDialogFragment.createInstance(3).show(getFragmentManager(), "TimeDialogFragment"));
        mView.findViewById(R.id.rl_require).setOnClickListener(v -> chooseRequire());
        mView.findViewById(R.id.rl_visibility).setOnClickListener(v -> mHost.gotoVisibilityUsers());
        mView.findViewById(R.id.rl_price).setOnClickListener(v -> choosePrice());
        ((SwitchButton) mView.findViewById(R.id.sb_range)).setOnCheckedChangeListener((view, isChecked) -> {
            mAutoExtendRanges = isChecked;
            mHost.setAutoExtendRanges(isChecked);
        });
        return mView;
    }

    public void destroyView() {
        mView = null;
    }

    public void setCategoryInfo(CategoryInfo categoryInfo) {
        mCategoryInfo = categoryInfo;
    }

    public void setSpeedyData(SpeedyData speedyData) {
        mSpeedyData = speedyData;
    }

    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public void setShowAnimation(boolean showAnimation) {
        mShowAnimation = showAnimation;
    }

    /**
     * These type tests all return false while no category is set, so before setCategoryInfo the
     * form acts as offline and not a game.
     */
    public boolean isVideoType() {
        return mCategoryInfo != null && mCategoryInfo.type == 3;
    }

    public boolean isCustomType() {
        return mCategoryInfo != null && mCategoryInfo.type == 2;
    }

    public boolean isSportType() {
        return mCategoryInfo != null && mCategoryInfo.skill_type == 3;
    }

    public boolean isGameType() {
        return mCategoryInfo != null && mCategoryInfo.skill_type == 4;
    }

    /**
     * Shows the rows of the category's kind and what is chosen so far.
     */
    public void setupViews() {
        // Nothing is shown until both the view and a category exist; calling again after the
        // missing one arrives repaints the form.
        if (mView == null || mCategoryInfo == null) {
            return;
        }
        mView.setVisibility(View.VISIBLE);
        boolean video = isVideoType();
        // Theme, time, visibility and address remarks apply only to offline orders; video orders
        // show the range row instead.
        int offline = video ? View.GONE : View.VISIBLE;
        for (int id : new int[]{R.id.ll_theme, R.id.rl_time, R.id.rl_visibility, R.id.et_address_remarks}) {
            mView.findViewById(id).setVisibility(offline);
        }
        mView.findViewById(R.id.rl_range).setVisibility(video ? View.VISIBLE : View.GONE);
        // Extra categories are offered only for offline categories whose is_group_order is 1.
        mView.findViewById(R.id.rl_category).setVisibility(
                !video && mCategoryInfo.is_group_order == 1 ? View.VISIBLE : View.GONE);
        ((EditText) mView.findViewById(R.id.et_theme_title)).setHint(mCategoryInfo.name);
        ((TextView) mView.findViewById(R.id.tv_address)).setHint(video ? R.string.customer_choose_city
                : R.string.customer_choose_place);
        ((SwitchButton) mView.findViewById(R.id.sb_range)).setChecked(mAutoExtendRanges);
        // Refills title and description from the category, then shows the hint for any top list
        // that was set earlier.
        restoreInput(mCategoryInfo);
        showTopHint();
    }

    public void setBackgroundView(int drawable) {
        if (mView != null) {
            mView.setBackgroundResource(drawable);
        }
    }

    /**
     * A null want_to or category_desc empties its box, because setText(null) shows nothing.
     */
    public void restoreInput(CategoryInfo categoryInfo) {
        if (mView == null || categoryInfo == null) {
            return;
        }
        setText(R.id.et_theme_title, categoryInfo.want_to);
        setText(R.id.et_theme_desc, categoryInfo.category_desc);
    }

    /**
     * Clears the kept choices and empties every text row; the range switch, the category row text
     * and the top hint are left as they are.
     */
    public void resetInput() {
        mAddress = null;
        mRequire = null;
        mPrice = null;
        if (mView != null) {
            for (int id : new int[]{R.id.et_theme_title, R.id.et_theme_desc, R.id.et_address_remarks,
                    R.id.tv_address, R.id.tv_time, R.id.tv_require, R.id.tv_price, R.id.tv_coupon}) {
                setText(id, null);
            }
        }
    }

    /**
     * Returns trimmed text, or null while the view is absent; the same holds for the two getters
     * below.
     */
    public String getThemeTitle() {
        return getText(R.id.et_theme_title);
    }

    public String getThemeRemarks() {
        return getText(R.id.et_theme_desc);
    }

    public String getAddressRemarks() {
        return getText(R.id.et_address_remarks);
    }

    public Bundle getRequireBundle() {
        return mRequire;
    }

    /**
     * A null address is stored, but the row text stays unchanged. The row shows the gym name when
     * present, otherwise the address; for example, gymName "" with address "Park Rd" shows "Park
     * Rd".
     */
    public void setAddress(DatingAddress address) {
        mAddress = address;
        if (address != null) {
            setText(R.id.tv_address, TextUtils.isEmpty(address.gymName) ? address.address : address.gymName);
            setText(R.id.et_address_remarks, address.addressRemarks);
            animate(R.id.rl_address);
        }
    }

    public void setAutoExtendRanges(boolean autoExtendRanges) {
        mAutoExtendRanges = autoExtendRanges;
        if (mView != null) {
            ((SwitchButton) mView.findViewById(R.id.sb_range)).setChecked(autoExtendRanges);
        }
    }

    /**
     * Only the display string is shown and nothing is kept, so validationInput tests the time
     * row's text instead.
     */
    public void setTime(Bundle date) {
        if (date != null) {
            setText(R.id.tv_time, date.getString("showDateStr"));
            animate(R.id.rl_time);
        }
    }

    /**
     * Builds a summary such as "sex · 2 · area · anonymous". The sex is clamped to 0..2 before
     * indexing customer_sex, so sex 5 reads entry 2 and -1 reads entry 0. The people count is left
     * out for video orders and when it is 0.
     */
    public void setRequire(Bundle require) {
        mRequire = require;
        if (require == null) {
            return;
        }
        StringBuilder text = new StringBuilder(mContext.getResources()
                .getStringArray(R.array.customer_sex)[Math.max(0, Math.min(2, require.getInt("sex")))]);
        if (!isVideoType() && require.getInt("peopleCount") > 0) {
            text.append(" · ").append(require.getInt("peopleCount"));
        }
        if (require.getString("gameArea") != null) {
            text.append(" · ").append(require.getString("gameArea"));
        }
        if (require.getBoolean("isAnonymous")) {
            text.append(" · ").append(mContext.getString(R.string.customer_anonymous));
        }
        setText(R.id.tv_require, text.toString());
        animate(R.id.rl_require);
    }

    /**
     * The price is kept even when its string is empty, but the row only changes for a non-empty
     * price, and validationInput still rejects an empty one.
     */
    public void setPrice(SelectionEntity price) {
        mPrice = price;
        if (price != null && !TextUtils.isEmpty(price.price)) {
            setText(R.id.tv_price, mContext.getString(R.string.customer_price_each, price.price));
        }
    }

    /**
     * A null coupon clears the coupon row.
     */
    public void setUseCouponInfo(UseCouponInfo couponInfo) {
        setText(R.id.tv_coupon, couponInfo != null ? couponInfo.text : null);
    }

    /**
     * Names are joined with ", ": categories A and B give "A, B", and an empty list clears the
     * row. The row fades in only when added is true.
     */
    public void setSelectCategory(ArrayList<CategoryInfo> categories, boolean added) {
        StringBuilder names = new StringBuilder();
        for (CategoryInfo info : categories) {
            names.append(names.length() > 0 ? ", " : "").append(info.name);
        }
        setText(R.id.tv_category, names.toString());
        if (added) {
            animate(R.id.rl_category);
        }
    }

    /**
     * Keeps the list so that setupViews can show the hint if the view is created later.
     */
    public void setTopGaoShou(List<ProfessionalData> topList) {
        mTopList = topList;
        showTopHint();
    }

    /**
     * Only hiding has an effect: it clears focus from the focused field. Passing true does
     * nothing.
     */
    public void showSoftKeyboard(boolean shown) {
        if (!shown && mView != null && mView.findFocus() != null) {
            mView.findFocus().clearFocus();
        }
    }

    /**
     * Pads the bottom by the keyboard height so the lower rows sit above the keyboard, and sets it
     * back to 0 when the keyboard is hidden.
     */
    public void setPaddingBySoftKeyboardStatus(boolean shown, int keyboardHeight) {
        if (mView != null) {
            mView.setPadding(0, 0, 0, shown ? keyboardHeight : 0);
        }
    }

    /**
     * Place and time (offline) and price must be chosen; the first missing row shakes.
     */
    public boolean validationInput() {
        // Video orders need neither address nor time here, only a price; each failing branch also
        // cancels image editing on the host.
        if (mAddress == null && !isVideoType()) {
            return fail(R.id.rl_address);
        }
        if (!isVideoType() && TextUtils.isEmpty(getText(R.id.tv_time))) {
            return fail(R.id.rl_time);
        }
        if (mPrice == null || TextUtils.isEmpty(mPrice.price)) {
            return fail(R.id.rl_price);
        }
        return true;
    }

    /**
     * Always returns false so callers can return its result directly.
     */
    private boolean fail(int rowId) {
        mHost.cancelEditImages();
        if (mView != null) {
            mView.findViewById(rowId).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y));
        }
        return false;
    }

    /**
     * A null or empty list hides the hint; a list of 4 shows customer_top_hint formatted with 4.
     */
    private void showTopHint() {
        if (mView != null) {
            TextView hint = mView.findViewById(R.id.tv_top_hint);
            boolean show = mTopList != null && !mTopList.isEmpty();
            hint.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                hint.setText(mContext.getString(R.string.customer_top_hint, mTopList.size()));
            }
        }
    }

    /**
     * Offline orders open where_to_go with page_from 2 and the category, and the pick returns
     * outside this class. Video orders pick a city from SpeedyData.select_city (an empty list when
     * absent), with the current city preselected.
     */
    private void chooseAddress() {
        mHost.cancelEditImages();
        if (!isVideoType()) {
            Bundle params = new Bundle();
            params.putInt("page_from", 2);
            params.putParcelable("category_data", mCategoryInfo);
            openPage("where_to_go", params);
            return;
        }
        ArrayList<String> cities = mSpeedyData != null && mSpeedyData.select_city != null
                ? mSpeedyData.select_city : new ArrayList<String>();
        WheelDialogFragment dialog = WheelDialogFragment.createInstance(cities, "",
                mAddress != null ? mAddress.cityName : null);
        dialog.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                // The picked city string fills province, city and address alike; the host is
                // updated first, then the row.
                DatingAddress address = new DatingAddress();
                address.provName = address.cityName = address.address = (String) item;
                mHost.setAddress(address);
                setAddress(address);
            }

            @Override
            public void onCanceled() {
            }
        });
        dialog.show(getFragmentManager(), "WheelDialogFragment");
    }

    /**
     * Game orders pick their game area in a dialog; the others open the host's panel.
     */
    private void chooseRequire() {
        // Start values come from the last requirement bundle, otherwise sex 0, count 1, not
        // anonymous, and the category's is_open_drink. The count is at least 1, so a stored 0
        // opens as 1.
        mHost.cancelEditImages();
        int sex = mRequire != null ? mRequire.getInt("sex") : 0;
        int count = mRequire != null ? Math.max(1, mRequire.getInt("peopleCount")) : 1;
        boolean anonymous = mRequire != null && mRequire.getBoolean("isAnonymous");
        boolean drink = mCategoryInfo.is_drink == 1;
        boolean openDrink = mRequire != null ? mRequire.getBoolean("isOpenDrink") : mCategoryInfo.is_open_drink == 1;
        if (isGameType()) {
            RequireDialogFragment dialog = RequireDialogFragment.createInstance(drink, sex, count, MAX_PEOPLE,
                    openDrink, anonymous, true, false);
            dialog.setAreaList(mCategoryInfo.addition);
            dialog.setGameArea(mRequire != null ? mRequire.getString("gameArea") : null);
            dialog.setOnCheckedChangeListener(mOnCheckedChangeListener);
            dialog.show(getFragmentManager(), "RequireDialogFragment");
            return;
        }
        RequireInfo info = new RequireInfo();
        info.sex = sex;
        info.selCount = count;
        // Video orders get a maxCount of 0, offline ones MAX_PEOPLE.
        info.maxCount = isVideoType() ? 0 : MAX_PEOPLE;
        info.isDrink = drink;
        info.isOpenDrink = openDrink;
        info.isAnonymous = anonymous;
        // The panel is opened by posting this RequireInfo on RxBus, not by calling the host.
        RxBus.get().post(info);
    }

    /**
     * Lists the category's price_list with customer_yuan as the unit and preselects the last price
     * position, or 0. The pick goes to the form first, then to the host.
     */
    private void choosePrice() {
        mHost.cancelEditImages();
        WheelDialogFragment dialog = WheelDialogFragment.createInstance(mCategoryInfo.price_list, "",
                mContext.getString(R.string.customer_yuan), mPrice != null ? mPrice.pricePos : 0, false);
        dialog.setChooseListener(entity -> {
            setPrice(entity);
            mHost.setPrice(entity);
        });
        dialog.show(getFragmentManager(), "PriceDialogFragment");
    }

    /**
     * More categories for the same date (offline group orders), picked on the category page.
     */
    private void openCategories() {
        // Does nothing until SpeedyData with a category list has been set.
        if (mSpeedyData == null || mSpeedyData.category_list == null) {
            return;
        }
        // The category page drops categories from the list it gets: it gets copies.
        ReleaseConfig config = new ReleaseConfig();
        config.speedyData = new SpeedyData();
        // Only the category list is copied; the type and hot lists are the same objects as in
        // mSpeedyData.
        config.speedyData.category_list = new ArrayList<>(mSpeedyData.category_list);
        config.speedyData.category_type_list = mSpeedyData.category_type_list;
        config.speedyData.hot_category_list = mSpeedyData.hot_category_list;
        Bundle params = new Bundle();
        params.putParcelable("EXTRA_DATA", config);
        params.putInt("from_page_code", 1053);
        openPage("video_chat_publish_category", params);
    }

    /**
     * Pages open only when the context is MainActivity; otherwise the tap has no effect.
     */
    private void openPage(String page, Bundle params) {
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).openPage(page, null, params);
        }
    }

    /**
     * The cast throws ClassCastException if the host is not a Fragment; dialogs become children of
     * the host fragment.
     */
    private FragmentManager getFragmentManager() {
        return ((Fragment) mHost).getChildFragmentManager();
    }

    /**
     * Fades in a row that just got a value, but only when mShowAnimation is set.
     */
    private void animate(int rowId) {
        if (mShowAnimation && mView != null) {
            mView.findViewById(rowId).startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in));
        }
    }

    /**
     * Silently skipped while the view is absent; a null text empties the row.
     */
    private void setText(int id, String text) {
        if (mView != null) {
            ((TextView) mView.findViewById(id)).setText(text);
        }
    }

    private String getText(int id) {
        return mView == null ? null : ((TextView) mView.findViewById(id)).getText().toString().trim();
    }
}

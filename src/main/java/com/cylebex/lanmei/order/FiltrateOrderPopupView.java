/*
 * A right-side popup in which the user picks three filter values and gets them back through a
 * listener when confirming. The values are a role code (userType: 1 user, 2 service), a source
 * flag (servicePublish: 0 all, 1 my publish) and a category code. The constructor only stores the
 * starting values, and onCreate binds the views, wires the clicks and shows or hides the role and
 * order blocks depending on whether the current user is a servicer. It then calls setData, which
 * replays the starting values through the select methods. Each select method writes its field and
 * restyles its group, and the confirm click reports the three fields and dismisses.
 */
package com.cylebex.lanmei.order;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.order.model.OrderType;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

/**
 * The three int fields are what gets reported on confirm; the views only mirror them, so any new
 * way of changing a choice must go through a select method or the highlight and the reported value
 * drift apart.
 */
public class FiltrateOrderPopupView extends BasePopupView implements View.OnClickListener {

    private TextView tv_role_user;
    private TextView tv_role_service;
    private TextView tv_all;
    private TextView tv_my_publish;
    private TextView tv_confirm;

    /**
     * Role code: 2 selects the service role, and any other starting value is shown as the user
     * role and rewritten to 1 by setData.
     */
    private int userType;
    /**
     * Source flag: 1 highlights my publish, and any other starting value ends up as 0 through
     * selectOrderAll.
     */
    private int servicePublish;

    private LinearLayout ll_order_block;
    private LinearLayout ll_role_block;
    private TextView tv_role_title;
    private TextView tv_order_title;

    private TextView tv_category_all;
    private TextView tv_category_01;
    private TextView tv_category_02;
    private TextView tv_category_03;
    private TextView tv_category_04;
    private TextView tv_category_05;
    private TextView tv_category_06;

    /**
     * These lists are stored by reference through the setters below and are not read anywhere in
     * this class.
     */
    public ArrayList<OrderType> user_type_list;
    public ArrayList<OrderType> source_list;
    public ArrayList<OrderType> category_list;

    /**
     * Category code to view mapping used by setData and the select methods: 0 all, 1 chip 01, 2
     * chip 02, 14 chip 03, 13 chip 04, 888 chip 05, 999 chip 06. Chips 03 and 04 map to 14 and 13,
     * in that order. Any other starting value highlights no chip, but it stays in this field and
     * is reported unchanged on confirm unless a chip is tapped.
     */
    private int categoryType;

    /**
     * May be null; the confirm branch checks before calling it.
     */
    private OnFiltrateListener mOnFiltrateListener;

    /**
     * Views are not looked up yet at this point, so the select methods, which style views, must
     * not be called from here; setData applies these values later in onCreate.
     */
    public FiltrateOrderPopupView(Context context, int userType, int servicePublish, int categoryType, OnFiltrateListener onFiltrateListener) {
        super(context);
        this.userType = userType;
        this.servicePublish = servicePublish;
        this.categoryType = categoryType;
        this.mOnFiltrateListener = onFiltrateListener;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.filtrate_order_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Every view that a select method touches must be bound before setData runs at the end of
        // this method, otherwise the restyling calls would hit null fields.
        tv_confirm = findViewById(R.id.tv_confirm);
        ll_role_block = findViewById(R.id.ll_role_block);
        tv_role_title = findViewById(R.id.tv_role_title);
        tv_role_service = findViewById(R.id.tv_role_service);
        tv_role_user = findViewById(R.id.tv_role_user);
        ll_order_block = findViewById(R.id.ll_order_block);
        tv_order_title = findViewById(R.id.tv_order_title);
        tv_all = findViewById(R.id.tv_all);
        tv_my_publish = findViewById(R.id.tv_my_publish);

        tv_category_all = findViewById(R.id.tv_category_all);
        tv_category_01 = findViewById(R.id.tv_category_01);
        tv_category_02 = findViewById(R.id.tv_category_02);
        tv_category_03 = findViewById(R.id.tv_category_03);
        tv_category_04 = findViewById(R.id.tv_category_04);
        tv_category_05 = findViewById(R.id.tv_category_05);
        tv_category_06 = findViewById(R.id.tv_category_06);

        // Category chips and confirm are clickable for every user, while the role and order chips
        // only get a listener in the servicer branch below.
        tv_category_all.setOnClickListener(this);
        tv_category_01.setOnClickListener(this);
        tv_category_02.setOnClickListener(this);
        tv_category_03.setOnClickListener(this);
        tv_category_04.setOnClickListener(this);
        tv_category_05.setOnClickListener(this);
        tv_category_06.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // Servicers see and can change both the role and the order blocks.
        if (UserManager.get().isServicer()) {
            // 是服务者
            ll_role_block.setVisibility(VISIBLE);
            tv_role_title.setVisibility(VISIBLE);
            ll_order_block.setVisibility(VISIBLE);
            tv_order_title.setVisibility(VISIBLE);
            tv_role_service.setOnClickListener(this);
            tv_role_user.setOnClickListener(this);
            tv_all.setOnClickListener(this);
            tv_my_publish.setOnClickListener(this);
        } else {
            // Non-servicers get the role and order blocks hidden and those chips left without
            // click listeners, so only the category can change.
            ll_role_block.setVisibility(GONE);
            tv_role_title.setVisibility(GONE);
            ll_order_block.setVisibility(GONE);
            tv_order_title.setVisibility(GONE);
            // Forcing 1 here makes setData take the selectRoleUser branch, which also resets
            // servicePublish to 0. A non-servicer therefore always reports userType 1 and
            // servicePublish 0, whatever the constructor received.
            userType = 1;
        }

        // Runs last so that the visibility set by selectRoleUser or selectRoleService overrides
        // the servicer branch above; for example, a servicer opened with userType 1 ends with the
        // order block hidden.
        setData();
    }

    /**
     * Plain reference assignment with no copy, so later changes the caller makes to the list are
     * visible through this field.
     */
    public void setUser_type_list(ArrayList<OrderType> user_type_list) {
        this.user_type_list = user_type_list;
    }

    public void setSource_list(ArrayList<OrderType> source_list) {
        this.source_list = source_list;
    }

    public void setCategory_list(ArrayList<OrderType> category_list) {
        this.category_list = category_list;
    }

    @Override
    protected void applySize(boolean applyToList) {
        super.applySize(applyToList);
        // Shifts the content so that its left edge sits 240dp before the right screen edge. For
        // example, on a 1080px-wide display at density 3, the shift is 1080 - 720 = 360px.
        getPopupContentView().setTranslationX(DensityUtil.getDisplayWidth(getContext()) - DensityUtil.dipToPixels(getContext(), 240f));
    }

    @Override
    public void onClick(View v) {
        // Each id is routed to the select method of its group; ids not listed fall through and do
        // nothing.
        if (v.getId() == R.id.tv_role_service) {
            selectRoleService();
        } else if (v.getId() == R.id.tv_role_user) {
            selectRoleUser();
        } else if (v.getId() == R.id.tv_all) {
            selectOrderAll();
        } else if (v.getId() == R.id.tv_my_publish) {
            selectOrderMyPublish();
        } else if (v.getId() == R.id.tv_category_all) {
            selectCategoryAll();
        } else if (v.getId() == R.id.tv_category_01) {
            selectCategory01();
        } else if (v.getId() == R.id.tv_category_02) {
            selectCategory02();
        } else if (v.getId() == R.id.tv_category_03) {
            selectCategory03();
        } else if (v.getId() == R.id.tv_category_04) {
            selectCategory04();
        } else if (v.getId() == R.id.tv_category_05) {
            selectCategory05();
        } else if (v.getId() == R.id.tv_category_06) {
            selectCategory06();
        } else if (v.getId() == R.id.tv_confirm) {
            // Confirm reports the current field values as they stand, including an unmatched
            // category code kept from the constructor.
            MLog.i("userType = " + userType);
            MLog.i("servicePublish = " + servicePublish);
            MLog.i("categoryType = " + categoryType);
            if (mOnFiltrateListener != null) {
                mOnFiltrateListener.onFiltrateResult(userType, servicePublish, categoryType);
            }
            // The popup closes on confirm even when no listener was given.
            dismiss();
        }
    }

    private void setData() {
        // Role is applied first because selectRoleUser overwrites servicePublish. For userType 1
        // with servicePublish 1, selectRoleUser sets servicePublish to 0, so the check below then
        // sees 0 and calls selectOrderAll; the user role can never start with my publish selected.
        if (userType == 2) {
            selectRoleService();
        } else {
            selectRoleUser();
        }

        // Reads the field as possibly just rewritten by the role step, not the constructor
        // argument.
        if (servicePublish == 1) {
            selectOrderMyPublish();
        } else {
            selectOrderAll();
        }

        // Only the seven codes listed on the categoryType field restyle a chip; other values leave
        // every chip in whatever look the layout gives it.
        if (categoryType == 0) {
            selectCategoryAll();
        } else if (categoryType == 1) {
            selectCategory01();
        } else if (categoryType == 2) {
            selectCategory02();
        } else if (categoryType == 14) {
            selectCategory03();
        } else if (categoryType == 13) {
            selectCategory04();
        } else if (categoryType == 888) {
            selectCategory05();
        } else if (categoryType == 999) {
            selectCategory06();
        }
    }

    /**
     * Makes the all chip white on the filled background and the my-publish chip use the grey
     * selector look; selectOrderMyPublish does the mirror image.
     */
    private void selectOrderAll() {
        servicePublish = 0;
        tv_all.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_my_publish.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_all.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_my_publish.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    private void selectOrderMyPublish() {
        servicePublish = 1;
        tv_my_publish.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_my_publish.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Choosing the user role also resets the source to 0 and hides the order block, since the
     * source choice only applies to the service role.
     */
    private void selectRoleUser() {
        userType = 1;
        tv_role_user.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_role_service.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_role_user.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_role_service.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        // This must come before hiding the block so that the block, when shown again by
        // selectRoleService, already displays all as selected.
        selectOrderAll();
        ll_order_block.setVisibility(GONE);
        tv_order_title.setVisibility(GONE);
    }

    /**
     * The service role shows the order block but leaves servicePublish untouched. After a switch
     * from user to service it reads 0, so all is selected until the user taps my publish.
     */
    private void selectRoleService() {
        userType = 2;
        tv_role_service.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_role_user.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_role_service.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_role_user.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        ll_order_block.setVisibility(VISIBLE);
        tv_order_title.setVisibility(VISIBLE);
    }

    /**
     * Every category method follows the same pattern: set the code, make its own chip white text
     * on sp_grey88_r22, and reset the other six chips to the grey text and selector background.
     * Adding a chip means updating all seven methods plus onCreate, onClick and setData.
     */
    private void selectCategory01() {
        categoryType = 1;
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    private void selectCategory02() {
        categoryType = 2;
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_02.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    private void selectCategory03() {
        // Chip 03 carries code 14, not 3; setData maps 14 back to this method.
        categoryType = 14;
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    private void selectCategory04() {
        // Chip 04 carries code 13, so the codes of chips 03 and 04 run in reverse of their chip
        // numbers.
        categoryType = 13;
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    private void selectCategory05() {
        // Chip 05 carries code 888; setData must use the same value for a reopened popup to
        // highlight it.
        categoryType = 888;
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    private void selectCategory06() {
        // Chip 06 carries code 999, the value setData matches to restore this chip.
        categoryType = 999;
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_all.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    private void selectCategoryAll() {
        // Code 0 is the all category and the fallback value of a non-servicer's category choice
        // only when passed in; other unmatched values are not rewritten to 0.
        categoryType = 0;
        tv_category_all.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_category_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_04.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_05.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_06.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_category_all.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_category_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_04.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_05.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_06.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_category_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Receives the three codes described on the fields: role 1 or 2, source 0 or 1, and the
     * category code, which may be any value the caller passed in if no chip was tapped.
     */
    public interface OnFiltrateListener {
        void onFiltrateResult(int userType, int servicePublish, int categoryType);
    }
}

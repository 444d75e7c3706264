/*
 * Shows a bottom-anchored dialog where the user sets request requirements: a sex choice (0 all, 1
 * male, 2 female), a people count capped at maxPeopleCount, optional drink and anonymous switches
 * and, for game types, a single game area. A factory method seeds the fields, and setters supply
 * the area list, a preselected area, a request code and an anonymous listener. onCreateView reads
 * all of that state when it builds the views, so those setters should run before the view is
 * created. Clicks and switch changes write back into the same fields, and confirm packs them into
 * a Bundle that is posted on RxBus.
 */
package com.cylebex.lanmei.customer.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norveza.beyond.MLog;
import com.norveza.beyond.dialog.SafeDialogFragment;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.widgets.SwitchButton;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.cylebex.lanmei.order.flowlayout.FlowLayout;
import com.cylebex.lanmei.order.flowlayout.TagAdapter;
import com.cylebex.lanmei.order.flowlayout.TagFlowLayout;
import com.cylebex.lanmei.utils.ToastUtils;

import java.util.List;

public class RequireDialogFragment extends SafeDialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used in onCreateView to get the LayoutInflater for area tags, so it is
     * only valid once the fragment is attached.
     */
    private Context mContext;
    private TextView tv_demand_female, tv_demand_male, tv_demand_sex, tv_detail, tv_txt_visibility;
    private RelativeLayout rl_game_area, rl_visibility, rl_drink_container, llPeople, rlAnonymousContainer;
    private RelativeLayout tltv;
    private LinearLayout llSex;
    private TextView tvSexTitle;
    private TextView tv_require_value;
    private ImageView iv_add, iv_sub;
    /**
     * Sex choice as written by allSet (0), maleSet (1) and femaleSet (2); the constructor's -1
     * means none was given, and defaultSelectedFemale treats it like 2.
     */
    private int sex;
    /**
     * Current people count shown in tv_require_value; the add button only raises it while it is
     * below maxPeopleCount.
     */
    private int peopleCount = 0;
    private int maxPeopleCount;
    private boolean isDrink;
    /**
     * Whether the drink switch is on; the switch only updates it when isDrink is true, otherwise
     * the seeded value is posted back unchanged.
     */
    private boolean isOpenDrink;
    private boolean isAnonymous;// 匿名
    private SwitchButton mSwitchButtonDrink;
    private SwitchButton mSwitchButtonAnonymous;
    private TagFlowLayout areaTagFlowLayout;
    private boolean isGameType = false;//是否为游戏类型
    /**
     * Selected game area name, set by a tag click or setGameArea; while it is empty, confirm is
     * blocked for game types that have a non-empty area list.
     */
    private String gameArea;
    /**
     * Kept across view rebuilds so that a later onCreateView can reuse it instead of creating a
     * new adapter.
     */
    private TagAdapter tagAdapter;
    private List<String> mAreaList;

    /**
     * When true, confirm posts under requestCode instead of 5, and game-type dialogs hide the sex,
     * people and anonymous rows.
     */
    private boolean isAgainOrder = false;
    private AnonymousOnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * RxBus code used by confirm only when isAgainOrder is true.
     */
    private int requestCode;

    public RequireDialogFragment() {
        sex = -1;
    }

    /**
     * Seeds the fields directly on the new instance; isGameType and isAgainOrder keep their
     * defaults of false.
     */
    public static RequireDialogFragment createInstance(boolean isDrink, int sex, int
            peopleCount, int maxPeopleCount, boolean isOpenDrink, boolean isAnonymous) {
        RequireDialogFragment fragment = new RequireDialogFragment();
        fragment.sex = sex;
        fragment.isDrink = isDrink;
        fragment.peopleCount = peopleCount;
        fragment.maxPeopleCount = maxPeopleCount;
        fragment.isOpenDrink = isOpenDrink;
        fragment.isAnonymous = isAnonymous;
        return fragment;
    }

    /**
     * Same as the shorter factory, plus the game-type and again-order flags that decide which rows
     * onCreateView shows.
     */
    public static RequireDialogFragment createInstance(boolean isDrink, int sex, int
            peopleCount, int maxPeopleCount, boolean isOpenDrink, boolean isAnonymous, boolean isGameType, boolean isAgainOrder) {
        RequireDialogFragment fragment = new RequireDialogFragment();
        fragment.sex = sex;
        fragment.isDrink = isDrink;
        fragment.peopleCount = peopleCount;
        fragment.maxPeopleCount = maxPeopleCount;
        fragment.isOpenDrink = isOpenDrink;
        fragment.isAnonymous = isAnonymous;
        fragment.isGameType = isGameType;
        fragment.isAgainOrder = isAgainOrder;

        return fragment;
    }

    /**
     * Must be called before the view is created, because onCreateView decides from this list
     * whether the area section appears at all.
     */
    public void setAreaList(List<String> areaList) {
        this.mAreaList = areaList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the confirm_dialog theme, which must be set in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Inflates the layout, wires every clickable view to onClick, and then applies the seeded
     * state. defaultSelectedFemale and checkPeopleCount run only after the views they style have
     * been looked up, since both write to those fields.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_dating_require, container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        tv_demand_female = view.findViewById(R.id.tv_demand_female);
        tv_demand_male = view.findViewById(R.id.tv_demand_male);
        rl_game_area = view.findViewById(R.id.rl_game_area);
        tltv = view.findViewById(R.id.tltv);

        tv_demand_sex = view.findViewById(R.id.tv_demand_sex);
        tv_detail = view.findViewById(R.id.tv_detail);
        llSex = view.findViewById(R.id.ll_sex);
        tvSexTitle = view.findViewById(R.id.tv_sex_title);
        llPeople = view.findViewById(R.id.rl_people);
        rlAnonymousContainer = view.findViewById(R.id.rl_anonymous_container);

        tv_demand_female.setOnClickListener(this);
        tv_demand_male.setOnClickListener(this);
        tv_demand_sex.setOnClickListener(this);
        tv_detail.setOnClickListener(this);
        defaultSelectedFemale();

        iv_add = view.findViewById(R.id.iv_add);
        iv_sub = view.findViewById(R.id.iv_sub);
        tv_require_value = view.findViewById(R.id.tv_require_value);
        checkPeopleCount();

        iv_add.setOnClickListener(this);
        iv_sub.setOnClickListener(this);

        rl_visibility = view.findViewById(R.id.rl_visibility);
        tv_txt_visibility = view.findViewById(R.id.tv_txt_visibility);
        rl_visibility.setOnClickListener(this);

        rl_drink_container = view.findViewById(R.id.rl_drink_container);
        areaTagFlowLayout = view.findViewById(R.id.choose_area);
        mSwitchButtonDrink = view.findViewById(R.id.sb_dating_drink);
        mSwitchButtonAnonymous = view.findViewById(R.id.sb_dating_anonymous);

        // The drink row is shown and listened to only when isDrink is set; otherwise it is hidden
        // and isOpenDrink stays as seeded.
        if (isDrink) {
            rl_drink_container.setVisibility(View.VISIBLE);

            mSwitchButtonDrink.setChecked(isOpenDrink);
            mSwitchButtonDrink.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    isOpenDrink = isChecked;
                }
            });
        } else {
            rl_drink_container.setVisibility(View.GONE);
        }

        // The switch starts from the seeded flag; each change updates isAnonymous and is forwarded
        // to the optional external listener.
        mSwitchButtonAnonymous.setChecked(isAnonymous);
        mSwitchButtonAnonymous.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isAnonymous = isChecked;
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onAnonymousCheckedChanged(view, isChecked);
                }
            }
        });

        // For non-game types, none of these rows or the area views are touched here, so they keep
        // their layout defaults.
        if (isGameType) {
            if (isAgainOrder) {
                tvSexTitle.setVisibility(View.GONE);
                llSex.setVisibility(View.GONE);

                llPeople.setVisibility(View.GONE);
                rlAnonymousContainer.setVisibility(View.GONE);
            } else {
                tvSexTitle.setVisibility(View.VISIBLE);
                llSex.setVisibility(View.VISIBLE);

                llPeople.setVisibility(View.VISIBLE);
                rlAnonymousContainer.setVisibility(View.VISIBLE);
            }

            if (mAreaList != null && mAreaList.size() > 0) {
                // With fewer than 4 areas the tags are shown directly; with 4 or more, tv_detail
                // is shown and the tag layout keeps its layout default until tv_detail is clicked.
                // For example, 3 areas show the tags at once, while 6 show the detail button.
                if (mAreaList.size() < 4) {
                    tv_detail.setVisibility(View.GONE);
                    areaTagFlowLayout.setVisibility(View.VISIBLE);
                } else {
                    tv_detail.setVisibility(View.VISIBLE);
                }

                // Both area containers are shown whenever the list is non-empty, whichever of the
                // two branches above ran.
                rl_game_area.setVisibility(View.VISIBLE);
                tltv.setVisibility(View.VISIBLE);
                // The adapter is created once and reused when the view is built again, in which
                // case it is notified of the data change and attached to the new tag layout.
                if (tagAdapter == null) {
                    // 实例化LayoutInflater
                    final LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Each area name is inflated into its own tag TextView.
                    tagAdapter = new TagAdapter<String>(mAreaList) {

                        @Override
                        public View getView(FlowLayout parent, int position, String areaName) {
                            //areaName区服名称
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_area_tag,
                                    areaTagFlowLayout, false);
                            tv.setText(areaName);
                            return tv;
                        }
                    };
                } else {
                    tagAdapter.notifyDataChanged();
                }
                // Limits the layout to one selected tag, which matches the single gameArea field.
                areaTagFlowLayout.setMaxSelectCount(1);
                areaTagFlowLayout.setAdapter(tagAdapter);
                // Returning true reports the click as handled after the selection has been
                // replaced and the area recorded.
                areaTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        //点击以后，首先清空选择的状态，然后选中当前索引并记录所选大区
                        tagAdapter.clearSelectList();
                        tagAdapter.setSelectedList(position);
                        gameArea = mAreaList.get(position);
                        return true;
                    }
                });

                // Restores the selection for a gameArea set before the view was built. If gameArea
                // is null, equals never matches and no tag is selected.
                if (tagAdapter != null) {
                    tagAdapter.clearSelectList();
                    for (int i = 0; i < mAreaList.size(); i++) {
                        if(mAreaList.get(i).equals(gameArea)){
                            tagAdapter.setSelectedList(i);
                        }
                    }
                }
            } else {
                // A game type with a null or empty area list hides every area view, and confirm
                // then lets the user through without an area.
                rl_game_area.setVisibility(View.GONE);
                tltv.setVisibility(View.GONE);
                tv_detail.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Shapes the dialog window once it is started: anchored at the bottom, full width, as tall as
     * its content, on a transparent background, with its own animation. It returns early if the
     * dialog or window is missing.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }

        // Only the cancel button or confirm closes the dialog; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R.style.anim_dialog);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * All clicks are routed here by view id. Confirm validates the choices, dismisses the dialog
     * and posts the result; the other branches change the sex, the count or the area display.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Only blocks confirm when there are areas to choose from; a game type with no areas
            // passes through with gameArea left out of the Bundle.
            if (isGameType && TextUtils.isEmpty(gameArea)) {
                if (mAreaList != null && mAreaList.size() > 0) {
                    ToastUtils.showToast("请选择游戏大区");
                    return;
                }
            }

            // Dismisses the dialog before posting, so listeners receive the Bundle after it has
            // closed.
            dismiss();

            Bundle bundle = new Bundle();
            bundle.putInt("sex", sex);
            bundle.putInt("peopleCount", peopleCount);
            bundle.putBoolean("isDrink", isDrink);
            bundle.putBoolean("isOpenDrink", isOpenDrink);

            // The gameArea key is present only for game types with a chosen area, so receivers
            // must allow for it to be missing.
            if (isGameType && !TextUtils.isEmpty(gameArea)) {
                bundle.putString("gameArea", gameArea);
            }
            bundle.putBoolean("isAnonymous", isAnonymous);

            // Posts under the caller's requestCode for again orders; otherwise it uses the fixed
            // code 5.
            if (isAgainOrder) {
                RxBus.get().post(requestCode, bundle);
            } else {
                RxBus.get().post(5, bundle);
            }
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_demand_female) {
            femaleSet();
        } else if (view.getId() == R.id.tv_demand_male) {
            maleSet();
        } else if (view.getId() == R.id.tv_demand_sex) {
            allSet();
        } else if (view.getId() == R.id.iv_add) {
            // checkPeopleCount enables the add button only while peopleCount < maxPeopleCount.
            // This guard also keeps the count from going past maxPeopleCount.
            if (peopleCount < maxPeopleCount) {
                peopleCount++;
            }
            checkPeopleCount();
        } else if (view.getId() == R.id.iv_sub) {
            // No lower bound is checked here. This relies on checkPeopleCount disabling iv_sub
            // once the count is 1 or less, and a disabled view receives no clicks.
            peopleCount--;
            checkPeopleCount();
        } else if (view.getId() == R.id.tv_detail) {
            // Reveals the tag layout that the 4-or-more case left at its default. If an area is
            // already chosen, it is re-selected after a 10 ms post on the view's queue.
            areaTagFlowLayout.setVisibility(View.VISIBLE);
            setAreaList(mAreaList);
            if(!TextUtils.isEmpty(gameArea)){
                setGameArea(gameArea);
                areaTagFlowLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mAreaList.size(); i++) {
                            if(gameArea.equals(mAreaList.get(i))){
                                tagAdapter.setSelectedList(i);
                            }
                        }
                    }
                }, 10);
            }
        } else if (view.getId() == R.id.rl_visibility) {
            // This row only logs its current text; it changes no state.
            MLog.i("visibilityStr = " + tv_txt_visibility.getText().toString());
        }
    }

    /**
     * Call before the view is created to have onCreateView preselect the matching tag; later calls
     * only change the value that confirm posts.
     */
    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    /**
     * Highlights the "all" option and dims the female and male options. It needs an attached
     * context because getContext is used for the colours.
     */
    private void allSet() {
        sex = 0;
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_demand_female.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_male.setBackgroundResource(R.drawable.sp_greyf3_circle);
    }

    /**
     * Selects female (2) with the same highlight and dim pattern; the "all" option gets its own
     * rounded background, sp_grey_r22.
     */
    public void femaleSet() {
        sex = 2;
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_female.setBackgroundResource(R.drawable.sp_grey88_circle);
        tv_demand_male.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey_r22);
    }

    /**
     * Mirror of femaleSet for male (1).
     */
    public void maleSet() {
        sex = 1;
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_male.setBackgroundResource(R.drawable.sp_grey88_circle);
        tv_demand_female.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey_r22);
    }

    /**
     * Restores the seeded sex when the view is built. Both 2 and the unset -1 pick female, 1 picks
     * male, and any other value, such as 0, picks all.
     */
    public void defaultSelectedFemale() {
        switch (sex) {
            case 2:
            case -1:
                femaleSet();
                break;
            case 1:
                maleSet();
                break;
            default:
                allSet();
                break;
        }
    }

    /**
     * Syncs the count display and buttons with peopleCount. For example, with max 5: a count of 0
     * leaves the text as it was, enables add and disables sub; a count of 5 shows "5", disables
     * add and enables sub.
     */
    public void checkPeopleCount() {
        // The text is only updated for counts from 1 to maxPeopleCount; values outside that range
        // leave the previous text in place.
        if (peopleCount > 0 && peopleCount <= maxPeopleCount) {
            tv_require_value.setText(String.valueOf(peopleCount));
        }
        iv_add.setEnabled(peopleCount < maxPeopleCount);
        iv_sub.setEnabled(peopleCount > 1);
    }

    /**
     * Only read when isAgainOrder is true; call it before the user can confirm.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}

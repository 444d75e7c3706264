/*
 * Filter dialog with a sex radio group and a rank radio group. The starting choice comes from the
 * AppConfig cache, or from the constructor defaults when either cached value is -1. The checked
 * button is marked with dark text and the others with white. On confirm, the checked ids become
 * numbers (sex 0/1/2, order 1/2), which are cached and sent to the host's sure(sex, order).
 * onStart pins the window to the top right with a fixed size.
 */
package com.cylebex.lanmei.customer.profession;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norveza.beyond.dialog.SafeDialogFragment;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.widgets.MutilRadioGroup;

/**
 * 筛选高手页面
 */

public class SelectGaoShouFragment extends SafeDialogFragment {
  //默认选上一个页面选中的性别和排序
  private int defaultSex;
  /**
   * Read from the arguments in onCreate and used only when the cache has no choice.
   */
  private int defaultOrder;
  //选中的性别和排序
  private int checkedSex = -1;
  /**
   * -1 until onCreateView fills it from the cache or the defaults.
   */
  private int checkedOrder = -1;
  /**
   * Set by the host. The list fragment sets it again in its own onCreate after the system
   * recreates the dialog.
   */
  private onChooseGaoShouSubmitListener mChooseGaoShouSubmitListener;

  /**
   * The system uses this constructor when it recreates the dialog, and the values then come from
   * the saved arguments.
   */
  public SelectGaoShouFragment() {
  }

  /**
   * Takes order first, then sex, which is the reverse of sure(). Both are kept in the arguments,
   * so a dialog recreated by the system has them too.
   */
  public SelectGaoShouFragment(int defaultOrder, int defaultSex) {
    Bundle args = new Bundle();
    args.putInt("defaultOrder", defaultOrder);
    args.putInt("defaultSex", defaultSex);
    setArguments(args);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireArguments needs the bundle that the two-argument constructor sets.
    defaultOrder = requireArguments().getInt("defaultOrder");
    defaultSex = requireArguments().getInt("defaultSex");
    setStyle(STYLE_NORMAL, R.style.dialog);
    setCancelable(true);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.select_gao_shou_fragment, container, false);
    RelativeLayout linearLayout = view.findViewById(R.id.select_view);
    RadioButton selectAll = view.findViewById(R.id.select_all);
    RadioButton selectMan = view.findViewById(R.id.select_man);
    RadioButton selectWoman = view.findViewById(R.id.select_woman);
    RadioButton selectRankFavourable = view.findViewById(R.id.select_rank_favourable);
    RadioButton selectRankSales = view.findViewById(R.id.select_rank_sales);
    RadioGroup genderGroup = view.findViewById(R.id.gender_group);
    MutilRadioGroup rankGroup = view.findViewById(R.id.rank_group);
    TextView sure = view.findViewById(R.id.sure);
    // 缓存记住用户上次的选择的状态

    if (AppConfig.gaoShouSelectRank.get() == -1 || AppConfig.gaoShouSelectGender.get() == -1) {
      //点击状态为空，则以列表上界面传来的indexes初始化设置性别和排行
      checkedOrder = defaultOrder;
      // If either cached value is -1, both are reset. For example, rank 2 cached with gender -1,
      // and defaults order 1 and sex 0, opens on 1 and 0 and caches them.
      checkedSex = defaultSex;
      AppConfig.gaoShouSelectRank.put(checkedOrder);
      AppConfig.gaoShouSelectGender.put(checkedSex);
    } else {
      checkedOrder = AppConfig.gaoShouSelectRank.get();
      checkedSex = AppConfig.gaoShouSelectGender.get();
    }

    // Sex 0, 1 and 2 check all, man and woman. Any other value leaves no gender button checked.
    switch (checkedSex) {
      case 0:

        genderGroup.check(R.id.select_all);
        selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
        selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        break;
      case 1:

        genderGroup.check(R.id.select_man);
        selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
        selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        break;
      case 2:

        genderGroup.check(R.id.select_woman);
        selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
        break;
    }

    // Order 1 checks favourable and 2 checks sales. -1 or any other value leaves no rank button
    // checked.
    switch (checkedOrder) {
      case -1:
        break;
      case 1:

        rankGroup.check(R.id.select_rank_favourable);
        selectRankFavourable.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
        selectRankSales.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        break;
      case 2:
        rankGroup.check(R.id.select_rank_sales);
        selectRankFavourable.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        selectRankSales.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
        break;
    }

    // These listeners only recolor the buttons. The numbers are read when sure is tapped.
    genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedIds) {
        switch (checkedIds) {
          case R.id.select_all:
            //性别全部
            selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
            selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            break;
          case R.id.select_man:
            //性别男生
            selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
            selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            break;
          case R.id.select_woman:
            //性别女生
            selectWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
            selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            selectMan.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            break;
        }
      }
    });

    rankGroup.setOnCheckedChangeListener(new MutilRadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(MutilRadioGroup group, int checkedIds) {
        switch (checkedIds) {
          case R.id.select_rank_favourable:
            selectRankFavourable.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
            selectRankSales.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            //排序好评从高到低
            break;
          case R.id.select_rank_sales:
            selectRankFavourable.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            selectRankSales.setTextColor(ContextCompat.getColor(getContext(), R.color.black_181830));
            //排序销售从高到低
            break;
          default:
            break;
        }
      }
    });

    sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // When no rank button is checked, checkedOrder keeps its value from the cache or the
        // defaults, for example -1. Sex works the same way.
        if (R.id.select_rank_favourable == rankGroup.getCheckedRadioButtonId()) {
          checkedOrder = 1;//排序好评从高到低
        } else if (R.id.select_rank_sales == rankGroup.getCheckedRadioButtonId()) {
          checkedOrder = 2;//排序销售从高到低
        }
        if (R.id.select_all == genderGroup.getCheckedRadioButtonId()) {
          //性别全部
          checkedSex = 0;
        } else if (R.id.select_man == genderGroup.getCheckedRadioButtonId()) {
          //性别男生
          checkedSex = 1;
        } else if (R.id.select_woman == genderGroup.getCheckedRadioButtonId()) {
          //性别女生
          checkedSex = 2;
        }
        //缓存当前的选择
        AppConfig.gaoShouSelectRank.put(checkedOrder);
        AppConfig.gaoShouSelectGender.put(checkedSex);
        // The host gets sex first, then order. The dialog does not close itself here; the list
        // fragment's sure() dismisses it.
        mChooseGaoShouSubmitListener.sure(checkedSex, checkedOrder);
      }
    });
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // getDialog() is null when the fragment is not shown as a dialog, and a missing window skips
    // the styling.
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window == null) {
        return;
      }
      window.setWindowAnimations(R.style.dialog);
      WindowManager.LayoutParams params = window.getAttributes();
      // The gravity takes effect when the params are set back at the end.
      params.gravity = Gravity.TOP | Gravity.RIGHT;
      // Sets a fixed 230 by 285 dp window, converted to pixels.
      window.setLayout(DensityUtil.dip2px(getContext(), 230), DensityUtil.dip2px(getContext(), 285));
      // Gives the window a transparent background.
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setAttributes(params);
    }
  }

  /**
   * The sure button calls this listener without a null check, so it must be set before the dialog
   * is confirmed.
   */
  public void setChooseGaoShouSubmitListener(onChooseGaoShouSubmitListener mChooseGaoShouSubmitListener) {
    this.mChooseGaoShouSubmitListener = mChooseGaoShouSubmitListener;
  }

  /**
   * Receives the confirmed sex and order.
   */
  public interface onChooseGaoShouSubmitListener {
    void sure(int checkedSex, int checkedOrder);
  }

}

/*
 * Shows a paged list of coaches ("高手") for one category, filtered by sex and sort order. getList()
 * builds a ProfessionalListRequest from categoryId, checkorder and checksex, and the base paging
 * fragment and ProfessionalListViewModel load it into mAdapter. The action bar's filter icon opens
 * SelectGaoShouFragment. Its sure() callback writes the new sex and order into this fragment and
 * into the live request mList, then reloads from the top. Tapping a row opens the service detail
 * page, and the row's button starts the ordering flow unless the coach is the current user. When
 * the request reports an empty-page config, its image is loaded and shown with the message.
 */
package com.cylebex.lanmei.customer.profession;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.ui.fragment.BasePagingListFragment;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.MainActivity;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.model.FilterBean;
import com.cylebex.lanmei.customer.model.ProfessionalCellModel;
import com.cylebex.lanmei.customer.model.ProfessionalData;
import com.cylebex.lanmei.customer.model.SexBean;
import com.cylebex.lanmei.customer.model.SortBean;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.web.model.ParamUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProfessionalListFragment extends BasePagingListFragment<ProfessionalListRequest, ProfessionalListView, ProfessionalListViewModel>
    implements ProfessionalListView, FlexibleDividerDecoration.SizeProvider, OnItemClickListener<ProfessionalCellModel>, OnItemClickListener3<ProfessionalCellModel>, SelectGaoShouFragment.onChooseGaoShouSubmitListener {
  private boolean firstLoad = false;
  private int categoryId;
  private CategoryInfo mCategoryInfo;
  private ArrayList<ProfessionalData> professionalDataArrayList;
  private List<SexBean> sex;
  private List<SortBean> sort;
  /**
   * Current sex and order filter. They are seeded from the arguments, replaced by sure(), and
   * passed to the filter dialog as its defaults.
   */
  private int checksex;
  private int checkorder;
  private SelectGaoShouFragment selectGaoShouFragment;

  /**
   * Copies the bundle into fields and keeps it as the arguments, so onCreate can read the order,
   * sex, category id and category info again after the system recreates the fragment. The data
   * list and the sex and sort lists are set only here. A non-null bundle must carry a "filterBean"
   * parcelable.
   */
  public static ProfessionalListFragment newInstance(Bundle args) {
    ProfessionalListFragment fragment = new ProfessionalListFragment();
    if (args != null) {
      fragment.checkorder = args.getInt("defaultOrder");
      fragment.checksex = args.getInt("defaultSex");
      fragment.categoryId = args.getInt("categoryId");
      fragment.mCategoryInfo = (CategoryInfo) args.getParcelable("categoryInfo");
      fragment.professionalDataArrayList = args.getParcelableArrayList("professionalDataList");
      FilterBean filterBean = args.getParcelable("filterBean");
      fragment.sex = filterBean.sex;
      fragment.sort = filterBean.sort;
    }
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Bundle args = getArguments();
    if (args != null) {
      checkorder = args.getInt("defaultOrder");
      checksex = args.getInt("defaultSex");
      categoryId = args.getInt("categoryId");
      mCategoryInfo = args.getParcelable("categoryInfo");
    }
    super.onCreate(savedInstanceState);
    // A filter dialog recreated by the system with this page reports to it again.
    selectGaoShouFragment = (SelectGaoShouFragment) getFragmentManager().findFragmentByTag("SelectGaoShouFragment");
    if (selectGaoShouFragment != null) {
      selectGaoShouFragment.setChooseGaoShouSubmitListener(this);
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecyclerView.setBackgroundColor(getResources().getColor(R.color.grey_f8f8f8));
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  protected ProfessionalListViewModel createViewModel() {
    return new ProfessionalListViewModel();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.profession_list_fragment;
  }

  /**
   * Arguments go in the constructor's order (category, order, sex), not the order the fields are
   * declared in.
   */
  @Override
  protected ProfessionalListRequest getList() {
    //用户选择的类别,存在这里。http接口所需参数也存在这里
    return new ProfessionalListRequest(categoryId, checkorder, checksex);
  }

  @Override
  public void loadData(boolean showPtr) {
    if (firstLoad) {
      showLoading(false);
      firstLoad = false;
    }
    viewModel.loadListData(true);
  }


  @Override
  public void rebindActionBar() {
    if (mPageFragmentHost != null) {
      mPageFragmentHost.toggleActionBar(true);//顶部导航条设置
      mPageFragmentHost.setActionBarTitle("高手");//标题是高手
      mPageFragmentHost.displayActionBarBack(true);//导航条左侧是返回按钮
      mPageFragmentHost.displayActionBarRightIcon(R.drawable.requirements_fayue_saixuan, new View.OnClickListener() {//右边是筛选图标
        @Override
        public void onClick(View v) {
          showSelectFragment();
        }
      });

    }
  }

  /**
   * 点击筛选按钮,显示筛选框
   */
  public void showSelectFragment() {
    // The dialog is built once and reused, so its constructor defaults are the order and sex at
    // first open. Later opens restore the values from the dialog's own cache instead.
    if (selectGaoShouFragment == null) {
      selectGaoShouFragment = new SelectGaoShouFragment(checkorder, checksex);
      selectGaoShouFragment.setChooseGaoShouSubmitListener(this);
    }
    // A second tap on the icon while the dialog is showing closes it. The show tag matches the
    // lookup in onCreate.
    if (selectGaoShouFragment.getDialog() != null && selectGaoShouFragment.getDialog().isShowing()) {
      selectGaoShouFragment.dismiss();
    } else {
      selectGaoShouFragment.show(getFragmentManager(), "SelectGaoShouFragment");
    }
  }


  /**
   * 因为需要监听item的点击事件
   * 点击进去服务详情页
   * 点击申请悦约
   */
  @Override
  protected void setOnItemClickListeners() {
    super.setOnItemClickListeners();
    mAdapter.setOnItemClickListener(this);
    mAdapter.setOnItemClickListener3(this);
  }

  //点击进去服务详情页
  @Override
  public void onItemClick(View itemView, ProfessionalCellModel data, int position) {
    // Passes the row's url, post data and coach uid, the source tag "professionList" and the
    // current category to the detail page.
    Navigator.goToServiceSkillFragment(data.getUrl(), data.getPostData(), data.getCoachUid(), "professionList", mCategoryInfo);
  }

  //悦约
  @Override
  public void onClick(View itemView, ProfessionalCellModel data, int position, int action) {
    // Compares as strings: a uid of 42 becomes "42" through string concatenation and is matched
    // against the row's coach uid.
    if (TextUtils.equals(AppConfig.uid.get() + "",data.getCoachUid())) {
      // 无法预约自己
      if (getActivity() == null) {
        ToastUtils.showToast(getString(R.string.cannot_order_self));
      } else {
        ((MainActivity) getActivity()).showGlobalBannerTips(getString(R.string.cannot_order_self));
      }
      return;
    }
    ProfessionalData professionalData = data.getData();
    //这里的"_uid"代表的是高手的id!!!
    Map<String, ?> map = ParamUtils.bornPostParam(professionalData.callback_data.postData);
    String demandId = (String) map.get("_sid");
    // The category's skill_type goes to the order page as a string.
    Navigator.goToOrderNext(String.valueOf(mCategoryInfo.skill_type), data.getCoachUid(), demandId, false, mCategoryInfo);
  }

  @Override
  public int dividerSize(int position, RecyclerView parent) {
    // Every divider is one dp, converted to pixels for the current screen density.
    return DensityUtil.dip2px(mContext, 1);
  }

  @Override
  public void setData(ProfessionalListRequest data) {
    super.setData(data);
    // The empty view appears only when both text and image url came back. It is shown once the
    // image finishes loading, not at once.
    if (!viewModel.isDataReady()) {//数据没有返回
      if (!TextUtils.isEmpty(data.emptyMessage) && !TextUtils.isEmpty(data.emptyImageUrl)) {
        Phoenix.with(mContext).setUrl(data.emptyImageUrl).setResult(new IResult<Bitmap>() {
          @Override
          public void onResult(Bitmap result) {
            showEmptyMessage(result, data.emptyMessage);
          }
        }).load();
      }
    } else {
      hideEmptyView();
    }
  }

  @Override
  public void showEmptyMessage(Bitmap icon, String message) {
    if (mStatusLayout != null) {
      // Tapping the empty view calls onEmptyViewClicked.
      mStatusLayout.addEmptyView(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onEmptyViewClicked();
        }
      });
      mStatusLayout.showEmptyMessage(icon, message);
    }
  }

  //代码动态设置局部分隔线
  @Override
  protected void addItemDecoration() {
    super.addItemDecoration();
    // Adds white vertical dividers, whose width comes from dividerSize through the SizeProvider.
    mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mRecyclerView.getContext())
        .colorResId(R.color.white)
        .sizeProvider(this)
        .build());
  }

  /**
   * 当用户在筛选框点击确定后回调
   *
   * @param checksex
   * @param checkorder
   */
  @Override
  public void sure(int checksex, int checkorder) {
    // The filter is also written into mList, the request that is already loading, so the refresh
    // below asks for the new sex and order. The dialog closes before the list scrolls up and
    // reloads.
    this.checksex = checksex;
    this.checkorder = checkorder;
    mList.setOrder(checkorder);
    mList.setSex(checksex);
    selectGaoShouFragment.dismiss();
    scrollToTop();
    autoRefresh();

  }
}

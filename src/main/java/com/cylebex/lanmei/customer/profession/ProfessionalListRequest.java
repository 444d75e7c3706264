/*
 * Describes the top-list request for one category, sex and order, asking for ten items a page.
 * pageCount is shared by getUrl, getNextPageUrl, pullToRefreshItems and makeRequest. The network
 * call reads its page number from that counter and not from a URL. getItemsFromResponse wraps each
 * entry in a ProfessionalCellModel, and on an empty list it keeps the server's empty-page text and
 * image for the fragment's setData.
 */
package com.cylebex.lanmei.customer.profession;

import android.net.Uri;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.cylebex.lanmei.customer.model.ProfessionalCellModel;
import com.cylebex.lanmei.customer.model.ProfessionalData;
import com.cylebex.lanmei.customer.model.TopProfessionalData;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProfessionalListRequest extends BasePagingListRequest<TopProfessionalData, IModel> {
  public String emptyMessage;
  public String emptyImageUrl;
  /**
   * Page sent by makeRequest. getUrl and pullToRefreshItems set it to 1, and getNextPageUrl raises
   * it by one.
   */
  private int pageCount = 1;

  private int categoryId = -1;
  private int sex = -1;
  private int order = -1;

  public ProfessionalListRequest(int categoryId, int order, int sex) {
    this.categoryId = categoryId;
    this.sex = sex;
    this.order = order;
    // Ten items per page.
    setPaginatedCount(10);
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  @Override
  public String getUrl() {
    // Building the first URL also resets the page counter as a side effect.
    pageCount = 1;
    return Uri.withAppendedPath(Uri.parse("https://api.app-host.example"), "coach_skill/top_list")
        .buildUpon()
        .appendQueryParameter("page", String.valueOf(pageCount))
        .appendQueryParameter("categoryId", String.valueOf(categoryId))
        .appendQueryParameter("sex", String.valueOf(sex))
        .appendQueryParameter("order", String.valueOf(order))
        .toString();
  }

  @Override
  protected IRequest makeRequest(String url) {
    // The call is built from the fields and pageCount, and the url argument is not passed on.
    return Apis.selectListProfession(categoryId, order, sex, pageCount, this);
  }

  @Override
  protected boolean isNextRequestEnabled(List<IModel> items) {
    // More pages are requested only while the last response has has_more equal to 1.
    return mLastResponse != null && mLastResponse.has_more == 1;
  }

  @Override
  protected List<IModel> getItemsFromResponse(TopProfessionalData results) {
    if (results == null) {
      MLog.i("--->服务端木有消息了");
      return Collections.emptyList();
    }
    List<IModel> imModelList = new ArrayList<>();
    List<ProfessionalData> professionalDataList = results.top_list;
    // With no rows, the empty text and image are kept only when the callback's funcName is
    // "emptyPageConfig".
    if (professionalDataList == null || professionalDataList.size() == 0) {
      //这里获取默认的callback配置
      if (results.callback != null && TextUtils.equals(results.callback.funcName, "emptyPageConfig")) {
        emptyMessage = results.callback.funcData.text;
        emptyImageUrl = results.callback.funcData.img_url;
      }
      return imModelList;
    }
    for (int i = 0, j = professionalDataList.size(); i < j; i++) {
      imModelList.add(new ProfessionalCellModel(professionalDataList.get(i)));
    }
    return imModelList;
  }

  @Override
  public void pullToRefreshItems() {
    reset();
    mPullToRefresh = true;
    pageCount = 1;
    //统一请求数据到url
    request(mUrlOffsetList.get(0));
  }

  @Override
  protected String getNextPageUrl() {
    // The counter rises before the URL is built: after page 1, this asks for page 2.
    ++pageCount;
    return Uri.withAppendedPath(Uri.parse("https://api.app-host.example"), "coach_skill/top_list")
        .buildUpon()
        .appendQueryParameter("page", String.valueOf(pageCount))
        .appendQueryParameter("page", String.valueOf(pageCount))
        .appendQueryParameter("categoryId", String.valueOf(categoryId))
        .appendQueryParameter("sex", String.valueOf(sex))
        .appendQueryParameter("order", String.valueOf(order))
        .toString();
  }





  @Override
  protected void cancelNextRequest(String url) {
    String currentPage = Uri.parse(mCurrentRequest.getUrl()).getQueryParameter("page");
    String page = Uri.parse(url).getQueryParameter("page");
    MLog.i("cancelNextRequest -->currentPage = " + currentPage);
    MLog.i("cancelNextRequest -->page = " + page);
    // Compares the running request's page with this URL's page: a current "2" against "3" cancels
    // the running request, while the same page lets it finish.
    if (!TextUtils.equals(currentPage, page)) {
      mCurrentRequest.cancel();
    }
  }
}

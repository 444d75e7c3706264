/*
 * Builds paged requests for the servicer pool. The page number travels in the url, makeRequest
 * copies it into the params along with the optional keyword, and has_more in the last response
 * decides whether another page is requested.
 */
package com.cylebex.lanmei.vip;

import android.net.Uri;
import android.text.TextUtils;

import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.vip.model.ServicerBlock;
import com.cylebex.lanmei.vip.model.ServicerPoolInfo;
import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IRequest;

import java.util.HashMap;
import java.util.List;

/**
 * The servicer pool page by page, narrowed to a keyword when one is set.
 */
public class ServicerPoolRequest extends BasePagingListRequest<ServicerBlock, ServicerPoolInfo> {

    private static final String URL = "https://mapi.dating.example/vip/coach_pool";

    private String mKeyword;
    private int mPage = 1;

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public String getUrl() {
        // Starting over resets the counter, so after a reload the next page is 2 again.
        mPage = 1;
        return URL + "?page=1";
    }

    @Override
    protected String getNextPageUrl() {
        // Pre-increment: after page 1 this returns page=2, then page=3.
        return URL + "?page=" + (++mPage);
    }

    @Override
    protected IRequest makeRequest(String url) {
        HashMap<String, String> params = new HashMap<>();
        // Read back from the url, so the posted page always matches the url being loaded.
        params.put("page", Uri.parse(url).getQueryParameter("page"));
        if (!TextUtils.isEmpty(mKeyword)) {
            params.put("keyword", mKeyword);
        }
        return Apis.getServicerPoolList(url, params, this);
    }

    @Override
    protected List<ServicerPoolInfo> getItemsFromResponse(ServicerBlock response) {
        return response == null ? null : response.list;
    }

    @Override
    protected boolean isNextRequestEnabled(List<ServicerPoolInfo> items) {
        return mLastResponse != null && mLastResponse.has_more == 1;
    }
}

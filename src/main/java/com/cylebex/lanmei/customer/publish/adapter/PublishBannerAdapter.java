/*
 * Supplies one full-size picture view per banner entry and loads its img_path through Phoenix,
 * reusing the old view when it is already a SimpleDraweeView.
 */
package com.cylebex.lanmei.customer.publish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.customer.model.BannerInfo;

import java.util.List;

/**
 * Pages of the picture banner on the publish page: one picture per BannerInfo.
 */
public class PublishBannerAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<BannerInfo> mList;

    public PublishBannerAdapter(Context context, List<BannerInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BannerInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view of any other type is replaced. Layout params are set on every call, so a
        // new view fills the page.
        SimpleDraweeView view = convertView instanceof SimpleDraweeView
                ? (SimpleDraweeView) convertView : new SimpleDraweeView(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Phoenix.with(view).load(getItem(position).img_path);
        return view;
    }
}

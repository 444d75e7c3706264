/*
 * Fills the profile tab once from the ServicerSpaceInfo in its tab data: user fields, answered
 * questions, a WeChat line, and order and follow buttons. Each button shows only when its part of
 * the info is present, and clicks go to the page's ServiceHomePageEventHandler. Nothing is filled
 * if the data source is of another type.
 */
package com.cylebex.lanmei.servicer.servicespace.tab;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norveza.beyond.host.BinderTab;
import com.norveza.beyond.model.TabData;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.servicer.model.QaRetItem;
import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.servicespace.ServiceHomePageEventHandler;

/**
 * About the servicer (the tab's data source): id, statement, job, answered questions and WeChat,
 * with order and follow buttons for visitors.
 */
public class UserDetailTab extends BinderTab {

    private final ServiceHomePageEventHandler mHandler;

    public UserDetailTab(Context context, TabData tabData, ServiceHomePageEventHandler handler) {
        super(context, tabData);
        mHandler = handler;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.tab_user_detail;
    }

    @Override
    public void onViewCreated() {
        if (!(mTabData.dataSource instanceof ServicerSpaceInfo)) {
            return;
        }
        final ServicerSpaceInfo info = (ServicerSpaceInfo) mTabData.dataSource;
        // Without userinfo, these three fields keep their layout text.
        if (info.userinfo != null) {
            ((TextView) findViewById(R.id.tv_uid)).setText("UID：" + info.userinfo.uid);
            ((TextView) findViewById(R.id.tv_declar)).setText(info.userinfo.service_declar);
            ((TextView) findViewById(R.id.tv_job)).setText(info.userinfo.job);
        }
        LinearLayout qaList = findViewById(R.id.ll_qa);
        if (info.home_qa != null && info.home_qa.qa_ret != null) {
            for (QaRetItem qa : info.home_qa.qa_ret) {
                // Unanswered questions are skipped; each one shown puts the question and the
                // answer on two lines.
                if (!TextUtils.isEmpty(qa.answer)) {
                    TextView line = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_space_qa, qaList, false);
                    line.setText(qa.question + "\n" + qa.answer);
                    qaList.addView(line);
                }
            }
        }
        TextView wechat = findViewById(R.id.tv_wechat);
        // Hidden when there is no wx_sell or its title is empty, yet the text and listener are
        // still set whenever wx_sell exists.
        wechat.setVisibility(info.wx_sell == null || TextUtils.isEmpty(info.wx_sell.title) ? View.GONE : View.VISIBLE);
        if (info.wx_sell != null) {
            // The button label is used instead of the title when it is present.
            wechat.setText(TextUtils.isEmpty(info.wx_sell.btn) ? info.wx_sell.title : info.wx_sell.btn);
            wechat.setOnClickListener(v -> {
                // Only "copy" and "buy" do anything; copy passes the title and buy passes the
                // purchase offer.
                if (TextUtils.equals(info.wx_sell.action, "copy")) {
                    mHandler.onCopyWx(info.wx_sell.title);
                } else if (TextUtils.equals(info.wx_sell.action, "buy")) {
                    mHandler.onBuyWx(info.wx_sell.buy_btn);
                }
            });
        }
        TextView order = findViewById(R.id.btn_order);
        order.setVisibility(info.left_button == null ? View.GONE : View.VISIBLE);
        if (info.left_button != null) {
            order.setText(info.left_button.text);
            // A disabled left_button still shows but cannot be tapped.
            order.setEnabled(!info.left_button.disabled);
            order.setOnClickListener(v -> mHandler.onPublishOrder());
        }
        TextView follow = findViewById(R.id.btn_follow);
        follow.setVisibility(info.wish_btn == null ? View.GONE : View.VISIBLE);
        if (info.wish_btn != null) {
            follow.setText(info.wish_btn.content);
            // A status of 1 sends 1; every other status sends 0.
            follow.setOnClickListener(v -> mHandler.onWishBtnClick(info.wish_btn.status == 1 ? 1 : 0));
        }
    }
}

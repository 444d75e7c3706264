/*
 * Reuses the servicer-pool list and its send button for one shared sponsor card. The card id comes
 * from the "data" argument, and both the list request and the send call carry it instead of a chat
 * uid. The list answer is reshaped from coach entries into pool rows, so the parent's adapter,
 * ticking and sending work unchanged.
 */
package com.cylebex.lanmei.vip;

import android.os.Bundle;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.model.ShopShareInfoEntity;
import com.cylebex.lanmei.customer.model.ServerUserInfo;
import com.cylebex.lanmei.customer.model.SpeedyGrabBlock;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.vip.model.ServicerBlock;
import com.cylebex.lanmei.vip.model.ServicerPoolInfo;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.model.IRequest;

import java.util.ArrayList;

/**
 * The servicers recommended for a sponsor card shared in a chat ("data"): the user ticks the ones
 * to send back for that card.
 */
public class SelectedServiceListFragment extends ServicerPoolListFragment {

    private static final String URL = "https://mapi.dating.example/vip/select_coach_list";

    private int mCardId;

    /**
     * Reads the card id here as well as in onCreate, so it is set before the fragment is attached
     * and again after it is recreated from its arguments; without "data" it stays 0.
     */
    public static SelectedServiceListFragment newInstance(Bundle args) {
        SelectedServiceListFragment fragment = new SelectedServiceListFragment();
        ShopShareInfoEntity data = args != null ? args.<ShopShareInfoEntity>getParcelable("data") : null;
        if (data != null) {
            fragment.mCardId = data.card_id;
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShopShareInfoEntity data = getArguments() != null ? getArguments().<ShopShareInfoEntity>getParcelable("data") : null;
        if (data != null) {
            mCardId = data.card_id;
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.vip_selected_title);
    }

    @Override
    protected ServicerPoolRequest getList() {
        // This anonymous request replaces only makeRequest: it ignores the page in url and always
        // asks for the card's whole list.
        return new ServicerPoolRequest() {
            @Override
            protected IRequest makeRequest(String url) {
                final ServicerPoolRequest list = this;
                return Apis.getSelectedServiceList(URL, mCardId, new ResponseListener<SpeedyGrabBlock>() {
                    @Override
                    public void onResponse(SpeedyGrabBlock response) {
                        // The block built here leaves has_more at 0, the value ServicerPoolRequest
                        // reads as the last page.
                        ServicerBlock block = new ServicerBlock();
                        block.list = new ArrayList<>();
                        // A null answer or a missing coach_list still delivers an empty block, so
                        // the page goes through its normal empty state.
                        if (response != null && response.coach_list != null) {
                            for (ServerUserInfo user : response.coach_list) {
                                ServicerPoolInfo info = new ServicerPoolInfo();
                                info.coach_uid = user.coach_uid;
                                info.nickname = user.nickname;
                                info.face_url = user.face;
                                info.age = user.age;
                                // face becomes face_url and the server's check is kept, so rows
                                // start ticked as the server sent them; city_name is not copied,
                                // so rows show age only.
                                info.check = user.check;
                                block.list.add(info);
                            }
                        }
                        list.onResponse(block);
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        list.onErrorResponse(error);
                    }
                });
            }
        };
    }

    @Override
    protected void send(String uids, ResponseListener<BaseInfo> listener) {
        Apis.sendSelectedService(uids, mCardId, listener);
    }
}

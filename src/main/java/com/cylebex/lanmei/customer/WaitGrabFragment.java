/*
 * Shows the servicers who took the pending quick order and lets the user order from the ones
 * picked, video-call exactly one, or cancel the order. The server block is kept in mBlock and
 * turned into ServerUserCellModel rows in mUsers, which the inline adapter binds. Tapping a row
 * calls check on its model, and getChecked collects the rows whose isCheck is true, in list order,
 * for choose and for the call. load fetches the block again on start and on each RxBus event 1008.
 * Ordering or cancelling successfully closes the page through MainActivity. The call goes through
 * a permissions dispatcher, whose results come back to the three package-private methods at the
 * end.
 */
package com.cylebex.lanmei.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.MainActivity;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.GrabBackEntity;
import com.cylebex.lanmei.customer.model.ServerUserCellModel;
import com.cylebex.lanmei.customer.model.ServerUserInfo;
import com.cylebex.lanmei.customer.model.SpeedyGrabBlock;
import com.cylebex.lanmei.databinding.VdbRedEnvelopeUserItemBinding;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * The published order waiting to be taken: the servicers who took it, to pick from (tap a row)
 * and order, or call first. The order can be cancelled. Refreshes when a servicer takes it
 * (RxBus 1008).
 */
public class WaitGrabFragment extends BasePageFragment {

    /**
     * setData rebuilds these rows, and the check state lives on these objects, so every reload
     * drops the user's selection.
     */
    private final ArrayList<ServerUserCellModel> mUsers = new ArrayList<>();
    /**
     * Holds the last block from the server. It lets a rebuilt view redraw without a request and
     * supplies speedy_id to choose.
     */
    private SpeedyGrabBlock mBlock;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public static WaitGrabFragment newInstance() {
        return new WaitGrabFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_wait_grab;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.customer_wait_grab));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflates a fresh data-binding row; onBindViewHolder binds it again each time.
                VdbRedEnvelopeUserItemBinding binding = VdbRedEnvelopeUserItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ServerUserCellModel user = mUsers.get(position);
                VdbRedEnvelopeUserItemBinding binding = VdbRedEnvelopeUserItemBinding.bind(holder.itemView);
                binding.setCellModel(user);
                binding.executePendingBindings();
                binding.sdvAvatar.setOnClickListener(v ->
                        Navigator.goToServiceSpaceFragment(String.valueOf(user.getServerUID())));
                // The position is read when the row is clicked, not when it is bound, because the
                // row may have moved since binding.
                holder.itemView.setOnClickListener(v -> {
                    user.check();
                    notifyItemChanged(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return mUsers.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_choose).setOnClickListener(v -> choose());
        findViewById(R.id.tv_call).setOnClickListener(v -> {
            // The call needs exactly one checked servicer; none or several show the same pick-one
            // tip.
            if (getChecked().size() == 1) {
                WaitGrabFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(this);
            } else {
                showBannerTips(getString(R.string.customer_pick_one));
            }
        });
        findViewById(R.id.tv_cancel_order).setOnClickListener(v -> cancel());
        // A non-null block means the fragment instance survived and only its view was rebuilt, so
        // no request is needed.
        if (mBlock != null) {
            setData(mBlock);
        } else {
            load();
        }
    }

    private void load() {
        // Shows no progress dialog, and errors appear only as a banner.
        Apis.getSpeedyGrabList(new ResponseListener<SpeedyGrabBlock>() {
            @Override
            public void onResponse(SpeedyGrabBlock response) {
                setData(response);
            }

            @Override
            public void onErrorResponse(Exception error) {
                showBannerTips(error.getMessage());
            }
        });
    }

    private void setData(SpeedyGrabBlock block) {
        // The block is stored before the view check, so a response that arrives while the view is
        // gone is drawn by the next onActivityCreated.
        mBlock = block;
        if (getView() == null) {
            return;
        }
        // A null coach_list gives no rows. With no rows, or with empty tips from the server, the
        // tips line below shows the nobody-yet text.
        mUsers.clear();
        if (block.coach_list != null) {
            for (ServerUserInfo info : block.coach_list) {
                mUsers.add(new ServerUserCellModel(info));
            }
        }
        ((TextView) findViewById(R.id.tv_title)).setText(block.title);
        ((TextView) findViewById(R.id.tv_tips)).setText(mUsers.isEmpty() || TextUtils.isEmpty(block.tips)
                ? getString(R.string.customer_nobody_yet) : block.tips);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The bus calls this on the main thread; the posted text is shown first, then the list is
     * fetched again.
     */
    @Subscribe(code = 1008, threadMode = ThreadMode.MAIN)
    public void onGrabbed(String content) {
        showBannerTips(content);
        load();
    }

    private ArrayList<ServerUserCellModel> getChecked() {
        ArrayList<ServerUserCellModel> checked = new ArrayList<>();
        for (ServerUserCellModel user : mUsers) {
            if (user.isCheck()) {
                checked.add(user);
            }
        }
        return checked;
    }

    private void choose() {
        // Joins the checked uids with commas, for example checked servicers 12 and 34 give
        // "12,34".
        StringBuilder uids = new StringBuilder();
        for (ServerUserCellModel user : getChecked()) {
            uids.append(uids.length() > 0 ? "," : "").append(user.getServerUID());
        }
        // Refuses to submit before the block has loaded or when nothing is checked.
        if (mBlock == null || uids.length() == 0) {
            showBannerTips(getString(R.string.customer_pick_one));
            return;
        }
        showProgressDialog();
        Apis.submitOrder(String.valueOf(mBlock.speedy_id), uids.toString(), null, new ResponseListener<GrabBackEntity>() {
            @Override
            public void onResponse(GrabBackEntity response) {
                dismissProgressDialog();
                // Any ok value other than 1 counts as a refusal and shows the server's message.
                if (response.ok != 1) {
                    showBannerTips(response.msg);
                    return;
                }
                // The waiting page is closed first, then the new order's detail is opened by its
                // order number.
                closeWaitGrab();
                Bundle bundle = new Bundle();
                bundle.putString("order_no", response.order_no);
                Navigator.goToOrderDetail(bundle);
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
    }

    /**
     * Asks the server what cancelling costs, then asks the user.
     */
    private void cancel() {
        Apis.cancelSpeedyAlert(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // No dialog is built when mContext is null by the time the answer arrives.
                if (mContext == null) {
                    return;
                }
                // The server's message, when present, replaces the default question. Confirming
                // calls cancelOrder; the cancel action only dismisses the dialog.
                new ConfirmDialog(mContext)
                        .setMessage(TextUtils.isEmpty(response.msg) ? getString(R.string.customer_cancel_ask) : response.msg)
                        .setLeftTitle(getString(R.string.customer_cancel_order))
                        .setRightTitle(getString(R.string.customer_keep_waiting))
                        .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                            @Override
                            public void onCancel(ConfirmDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog dialog) {
                                dialog.dismiss();
                                cancelOrder();
                            }
                        })
                        .show();
            }

            @Override
            public void onErrorResponse(Exception error) {
                showBannerTips(error.getMessage());
            }
        });
    }

    /**
     * The page closes only when ok is 1; otherwise the server's message is shown and the page
     * stays.
     */
    private void cancelOrder() {
        Apis.cancelSpeedy(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo result) {
                if (result.ok == 1) {
                    closeWaitGrab();
                } else {
                    showBannerTips(result.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                showBannerTips(error.getMessage());
            }
        });
    }

    private void closeWaitGrab() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).closeWaitGrabPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls one of the three methods below.
        WaitGrabFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Checks again that exactly one row is checked, since the selection may have changed while the
     * permission prompt was open.
     */
    void cameraAudioPermission() {
        ArrayList<ServerUserCellModel> checked = getChecked();
        if (checked.size() == 1) {
            Navigator.goToVideoChat(1, String.valueOf(checked.get(0).getServerUID()), "wait_grab");
        }
    }

    void cameraAudioNeverAskPermission() {
        // Posts the text "60" under code 14 for whichever subscriber handles that code.
        RxBus.get().post(14, String.valueOf(60));
    }

    void cameraAudioDeniedPermission() {
        showBannerTips(getString(R.string.customer_permission_denied));
    }
}

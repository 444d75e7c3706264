/*
 * Shows the details of one order. On activity creation it reads the order number from the
 * arguments, requests the order detail and fills the bound views from the response. The is_self
 * flag chooses between two layouts. When it is 1, the chat and next-order buttons are shown.
 * Otherwise they are hidden and the row titles are relabelled as incomes. The next-order button
 * checks camera and microphone permissions before opening a video chat with the order's coach_uid.
 * The loaded order is kept in one field that setData, both click handlers and publicVideoChat
 * read.
 */
package com.cylebex.lanmei.order;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.permission.OnPermission;
import com.norveza.beyond.permission.XPermissions;
import com.norveza.beyond.ui.fragment.BaseVdbPageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.userdata.model.CommentTagInfo;
import com.cylebex.lanmei.databinding.VdbOrderDetailLmzBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.order.model.OrderDetailInfo;
import com.cylebex.lanmei.order.model.OrderDetailInfoMode;
import com.cylebex.lanmei.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LMZOrderDetailFragment extends BaseVdbPageFragment<VdbOrderDetailLmzBinding> {

    /**
     * Set by newInstance, but a fragment recreated by the system through its no-argument
     * constructor starts with null here.
     */
    private String order_no;
    private String mFromType;
    /**
     * Null until setData runs, so the click paths check it before use.
     */
    private OrderDetailInfo mOrderDetailInfo;

    /**
     * Expects "order_no" in arguments; they are kept as the fragment's arguments and read again after recreation.
     */
    public static LMZOrderDetailFragment newInstance(Bundle arguments) {
        LMZOrderDetailFragment fragment = new LMZOrderDetailFragment();
        fragment.setArguments(arguments);
        // arguments must be non-null, since getString is called on it directly.
        fragment.order_no = arguments.getString("order_no");
        fragment.mFromType = arguments.getString("type");
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_order_detail_lmz;
    }

    /**
     * Nothing is saved or restored here, because the order number is always available again from
     * the fragment arguments.
     */
    @Override
    protected void restoreState(Bundle state) {
    }

    @Override
    protected void recordState(Bundle state) {
    }

    @Override
    public void rebindActionBar() {
        // The host can be null while the fragment is not attached, so the action bar is only
        // touched when it exists.
        if (null != mPageFragmentHost) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string._detail_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check skips the argument read when newInstance already set the fields on this
        // same instance.
        if (order_no == null && getArguments() != null) {
            order_no = getArguments().getString("order_no");
            mFromType = getArguments().getString("type");
        }
        // The loading state stays until the request ends in either showContent or showError.
        showLoading(false);
        Apis.getOrderDetail(order_no, new ResponseListener<OrderDetailInfoMode>() {
            @Override
            public void onResponse(OrderDetailInfoMode response) {
                // The response can arrive after the view is destroyed, and then mBinding is null,
                // so no view is touched.
                if (mBinding != null) {
                    setData(response);
                    showContent();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (mBinding != null) {
                    showError(error);
                }
            }
        });
    }

    public void setData(OrderDetailInfoMode response){
        // order_list must be non-null, because its fields are read without checks.
        mOrderDetailInfo = response.order_list;
        mBinding.tvName.setText(mOrderDetailInfo.nickname);
        mBinding.tvNo.setText(mOrderDetailInfo.order_no);
        mBinding.tvChatPrice.setText(mOrderDetailInfo.price);
        mBinding.tvGiftPrice.setText(mOrderDetailInfo.gift_price);
        mBinding.tvTime.setText(mOrderDetailInfo.time);
        mBinding.tvChatTime.setText(mOrderDetailInfo.total_call_time);
        mBinding.tvCountPrice.setText(mOrderDetailInfo.total_price);

        // Only the value 1 shows the chat and next-order actions. Any other value, such as 0,
        // takes the else branch.
        if (mOrderDetailInfo.is_self == 1){
            mBinding.btnNextOrder.setVisibility(View.VISIBLE);
            mBinding.tvChat.setVisibility(View.VISIBLE);
            mBinding.tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderDetailInfo!=null && !TextUtils.isEmpty(mOrderDetailInfo.coach_uid)){
                        Bundle bundle = new Bundle();
                        // coach_uid must hold a decimal number here, since it is parsed into a
                        // long for the chat bundle.
                        bundle.putLong("chat_uid", Long.parseLong(mOrderDetailInfo.coach_uid));
                        Navigator.goToChat(bundle);
                    }
                }
            });

            mBinding.btnNextOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starting the video chat always goes through the permission check first.
                    checkCallVideoPermissions();
                }
            });
        } else {
            mBinding.btnNextOrder.setVisibility(View.GONE);
            mBinding.tvChat.setVisibility(View.GONE);
            // Relabels the rows as the user nickname, video income, gift income and total income,
            // all in yuan.
            mBinding.tvNameTitle.setText("用户昵称");
            mBinding.tvChatPriceTitle.setText("视频收入(元)");
            mBinding.tvGiftPriceTitle.setText("礼物收入(元)");
            mBinding.tvCountPriceTitle.setText("总收入(元)");
        }

        // A null or empty tag list hides the comment title, its divider line and the label view
        // together.
        ArrayList<CommentTagInfo> arrayList = mOrderDetailInfo.service_comment;
        if (arrayList!=null && arrayList.size()>0){
            mBinding.tvComment.setVisibility(View.VISIBLE);
            mBinding.vCommentLine.setVisibility(View.VISIBLE);
            mBinding.slLikeComments.setVisibility(View.VISIBLE);
            ArrayList<String> labelList = new ArrayList<>();
            // Each tag contributes only its comment_tag text, in list order.
            for (CommentTagInfo tagInfo:arrayList){
                labelList.add(tagInfo.comment_tag);
            }
            mBinding.slLikeComments.setLabels(labelList);
        } else {
            mBinding.tvComment.setVisibility(View.GONE);
            mBinding.vCommentLine.setVisibility(View.GONE);
            mBinding.slLikeComments.setVisibility(View.GONE);
        }

    }

    private void checkCallVideoPermissions() {
        // When both permissions are already held, the chat opens at once and the return skips the
        // request.
        if (XPermissions.isHasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            publicVideoChat();
            return;
        }
        // mContext must be an Activity here, since it is cast to one for the request.
        XPermissions.with(((Activity) mContext))
                .constantRequest()
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // A partial grant, where all is false, does nothing. Both camera and
                        // microphone are needed.
                        if (all) {
                            publicVideoChat();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true, the toast reports a permanent denial and the app's
                        // permission settings are opened instead of asking again.
                        if (quick) {
                            ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                            XPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtils.showToast("获取权限失败");
                        }
                    }
                });
    }

    private void publicVideoChat(){
        // The call starts only with a non-empty coach_uid, passing 1 and "order" as the mode and
        // source.
        if (mOrderDetailInfo!=null && !TextUtils.isEmpty(mOrderDetailInfo.coach_uid)){
            Navigator.goToVideoChat(1, mOrderDetailInfo.coach_uid, "order");
        }
    }
}

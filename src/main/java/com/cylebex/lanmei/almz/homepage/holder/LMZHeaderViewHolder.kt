/*
 * Fills a profile header row from the model's user info. It shows background and avatar images,
 * nickname, sex and VIP icons, fan count, a line with age, constellation, height and weight, city,
 * and an optional wx_sell block. bind first copies the model's wx_sell onto the user info and then
 * reads every field from that user info. When the user info is null, none of these views are
 * touched. Tapping the avatar opens PhotoBrowseActivity, and the wx_sell button posts to RxBus
 * under code 5001 or 5000 depending on its action.
 */
package com.cylebex.lanmei.almz.homepage.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norveza.beyond.listener.OnItemClickListener
import com.norveza.beyond.rxbus.RxBus
import com.norveza.beyond.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.helper.Phoenix
import com.facebook.fresco.helper.photoview.PhotoX
import com.facebook.fresco.helper.utils.DensityUtil
import com.cylebex.lanmei.R
import com.cylebex.lanmei.album.photo.PhotoBrowseActivity
import com.cylebex.lanmei.almz.homepage.model.LMZHeaderModel
import com.cylebex.lanmei.utils.Utils
import com.safframework.log.L

class LMZHeaderViewHolder(
    layoutInflater: LayoutInflater,
    resId: Int,
    parent: ViewGroup,
    onItemClickListener: OnItemClickListener<LMZHeaderModel>?
) : BaseViewHolder<LMZHeaderModel>(layoutInflater, resId, parent, onItemClickListener) {

    private val sdvAvatarBg: SimpleDraweeView = itemView.findViewById(R.id.sdv_avatar_bg)
    private val sdvAvatar: SimpleDraweeView = itemView.findViewById(R.id.sdv_avatar)
    private val tvNickname: TextView = itemView.findViewById(R.id.tv_nickname)
    private val tvUserInfo: TextView = itemView.findViewById(R.id.tv_user_info)
    private val tvCity: TextView = itemView.findViewById(R.id.tv_city)
    private val tvFans: TextView = itemView.findViewById(R.id.tv_fans)
    private val ivSex: ImageView = itemView.findViewById(R.id.iv_sex)
    private val ivVip: ImageView = itemView.findViewById(R.id.iv_vip)
    private var ivWeiXin: SimpleDraweeView? = itemView.findViewById(R.id.iv_wei_xin)
    private var tvWexinBuy: TextView? = itemView.findViewById(R.id.tv_wexin_buy)
    private var tvWeixin: TextView? = itemView.findViewById(R.id.tv_weixin)

    /**
     * These values are the decode size for the background image: the full display width, and 525dp
     * (175 × 3) converted to pixels.
     */
    private val itemW = DensityUtil.getDisplayWidth(itemView.context)
    private val itemH = DensityUtil.dip2px(itemView.context, (175 * 3).toFloat())

    override fun bind(cellModel: LMZHeaderModel, position: Int) {
        super.bind(cellModel, position)

        val userinfo = cellModel.userinfo

        // Copies the model's wx_sell onto the user info so the block at the end can read it from
        // there. With a null user info this does nothing.
        userinfo?.wx_sell = cellModel.wx_sell

        userinfo?.let {
            // An empty URL or nickname skips that update, so the view keeps whatever an earlier
            // bind put there.
            if (!TextUtils.isEmpty(it.background_pic)) {
                Phoenix.with(sdvAvatarBg).setWidth(itemW).setHeight(itemH).load(it.background_pic)
            }
            if (!TextUtils.isEmpty(it.face_url)) {
                Phoenix.with(sdvAvatar)
                    .load(it.face_url)
            }
            if (!TextUtils.isEmpty(it.nickname)) {
                tvNickname.text = it.nickname
            }
            // Any sex value other than 2 shows the male icon, and only is_vip == 1 shows the VIP
            // icon.
            if (it.sex == 2) {
                ivSex.setImageResource(R.drawable.ic_personal_female)
            } else {
                ivSex.setImageResource(R.drawable.ic_personal_male)
            }
            var fansCount = it.fans_count
            L.i("fansCount = $fansCount")
            // A negative count is shown as 0. For example, -3 becomes " 0", keeping the leading
            // space.
            if (fansCount < 0) {
                fansCount = 0
            }
            tvFans.text = " $fansCount"
            if (it.is_vip == 1) {
                ivVip.visibility = View.VISIBLE
            } else {
                ivVip.visibility = View.GONE
            }
            // The age is always shown. Each later part is appended after " | " only when present.
            // For example, age 25, no constellation, height 168 and weight 0 give "25岁 | 168cm".
            var userInfo = it.age.toString() + "岁"
            if (!TextUtils.isEmpty(it.constellation)) {
                userInfo += " | " + it.constellation
            }
            if (it.height > 0) {
                userInfo += " | " + it.height + "cm"
            }
            if (it.weight > 0) {
                userInfo += " | " + it.weight + "kg"
            }
            tvUserInfo.text = userInfo
            // If Utils.format throws, the exception is caught, and tvCity stays visible with the
            // text it already held.
            try {
                if (!TextUtils.isEmpty(it.now_place)) {
                    tvCity.visibility = View.VISIBLE
                    tvCity.text = Utils.format(it.now_place)
                } else {
                    tvCity.visibility = View.GONE
                }
            } catch (e: Exception) {

            }
            // The listener reads cellModel.userinfo again at tap time. It prefers big_face_url and
            // falls back to face_url when that is empty. The viewer opens at position 0 with no
            // animation and can be closed by dragging.
            sdvAvatar.setOnClickListener {
                var url = cellModel.userinfo?.big_face_url
                if (TextUtils.isEmpty(url)) {
                    url = cellModel.userinfo?.face_url
                }
                PhotoX.with(mContext, PhotoBrowseActivity::class.java)
                    .setOriginalUrl(url)
                    .setCurrentPosition(0)
                    .enabledAnimation(false)
                    .enabledDragClose(true)
                    .start()
            }

            // This value is read back from the user info, so it is the model's wx_sell copied at
            // the start of bind.
            val wx_sell = it.wx_sell

            // A null wx_sell or an empty title hides all three views. Otherwise the title text is
            // shown; an empty btn shows the icon, else the button text is filled.
            if (wx_sell != null) {
                if (TextUtils.isEmpty(wx_sell.title)) {
                    ivWeiXin?.visibility = View.GONE
                    tvWexinBuy?.visibility = View.GONE
                    tvWeixin?.visibility = View.GONE
                } else {
                    tvWeixin?.visibility = View.VISIBLE
                    tvWeixin?.text = wx_sell.title
                    if (TextUtils.isEmpty(wx_sell.btn)) {
                        tvWexinBuy?.visibility = View.GONE
                        ivWeiXin?.visibility = View.VISIBLE
                    } else {
                        tvWexinBuy?.visibility = View.VISIBLE
                        ivWeiXin?.visibility = View.GONE
                        tvWexinBuy?.text = wx_sell.btn
                        tvWeixin?.text = wx_sell.title

                        // The action is checked at click time. "copy" posts the title under 5001,
                        // "buy" posts buy_btn under 5000, and any other action does nothing.
                        tvWexinBuy?.setOnClickListener {
                            if (TextUtils.equals(wx_sell.action, "copy")) {
                                RxBus.get().post(5001, wx_sell.title)
                            } else if (TextUtils.equals(wx_sell.action, "buy")) {
                                RxBus.get().post(5000, wx_sell.buy_btn)
                            }
                        }
                    }
                }
            } else {
                ivWeiXin?.visibility = View.GONE
                tvWexinBuy?.visibility = View.GONE
                tvWeixin?.visibility = View.GONE
            }
        }
    }
}

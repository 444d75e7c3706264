/*
 * Renders a user's profile details into one row. It has an about-me section built from text fields
 * and personal tags, an interests section with music, sport and topic label groups, and a
 * comment-label group. Each section is shown or collapsed depending on whether its data is
 * present. Two flags record whether the about-me section, and the row as a whole, have anything to
 * show. When nothing shows, a blank-page image appears instead, with a different drawable when the
 * profile belongs to the logged-in user.
 */
package com.cylebex.lanmei.almz.homepage.userinfo

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.norveza.beyond.viewholder.BaseViewHolder
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.userdata.UserEntity
import com.cylebex.lanmei.sharedpref.AppConfig
import com.kongzue.stacklabelview.StackLabel

class UserDetailViewHolder(layoutInflater: LayoutInflater, resId: Int, parent: ViewGroup) : BaseViewHolder<UserEntity>(layoutInflater, resId, parent) {

    /**
     * Every view is looked up once per holder and reused across binds, so each section below sets
     * its visibility in both branches instead of relying on layout defaults.
     */
    private val rlSignature: RelativeLayout = itemView.findViewById(R.id.rl_signature)
    private val llSchool: LinearLayout = itemView.findViewById(R.id.ll_school)
    private val llHometown: LinearLayout = itemView.findViewById(R.id.ll_hometown)
    private val llPresentAddress: LinearLayout = itemView.findViewById(R.id.ll_present_address)
    private val llPersonalLabel: LinearLayout = itemView.findViewById(R.id.ll_personal_label)
    private val llLikeMusic: LinearLayout = itemView.findViewById(R.id.ll_like_music)
    private val llLikeSports: LinearLayout = itemView.findViewById(R.id.ll_like_sports)
    private val llLikeTopics: LinearLayout = itemView.findViewById(R.id.ll_like_topics)

    private val vLine01: View = itemView.findViewById(R.id.v_line_01)
    private val vLine02: View = itemView.findViewById(R.id.v_line_02)
    private val tvAboutMe: TextView = itemView.findViewById(R.id.tv_about_me)
    private val tvInterestTitle: TextView = itemView.findViewById(R.id.tv_interest_title)
    private val tvSignature: TextView = itemView.findViewById(R.id.tv_signature)
    private val tvSchool: TextView = itemView.findViewById(R.id.tv_school)
    private val tvHometown: TextView = itemView.findViewById(R.id.tv_hometown)
    /**
     * Despite its name, this holds the present-address text view and is filled from now_place.
     */
    private val tvNHometown: TextView = itemView.findViewById(R.id.tv_present_address)
    private val slPersonalLabel: StackLabel = itemView.findViewById(R.id.sl_personal_label)
    private val slLikeMusic: StackLabel = itemView.findViewById(R.id.sl_like_music)
    private val slLikeSports: StackLabel = itemView.findViewById(R.id.sl_like_sports)
    private val slLikeTopics: StackLabel = itemView.findViewById(R.id.sl_like_topics)

    private val slLikeComments: StackLabel = itemView.findViewById(R.id.sl_like_comments)
    private val tvCommentTitle: TextView = itemView.findViewById(R.id.tv_comment_title)

    /**
     * Shown only when every section below is collapsed; its drawable then depends on whose profile
     * this is.
     */
    private var iv_empty_image: ImageView? = itemView.findViewById<View>(R.id.iv_empty_image) as ImageView

    override fun bind(cellModel: UserEntity?, position: Int) {
        super.bind(cellModel, position)
        // A null model returns without touching any view, so the row keeps whatever the previous
        // bind left.
        if (cellModel != null) {
            // isEmpty1 stays true only if signature, school, hometown, present address and
            // personal tags are all missing, and it controls the about-me header. isEmpty2 also
            // counts the interest block and comments, and it controls the blank-page image.
            var isEmpty1 = true
            var isEmpty2 = true

            // TextUtils.isEmpty treats both null and a zero-length string as missing, so an empty
            // signature hides its row just like an absent one.
            if (!TextUtils.isEmpty(cellModel.signature)) {
                val signature = cellModel.signature
                tvSignature.text = signature
                rlSignature.visibility = View.VISIBLE
                isEmpty1 = false
                isEmpty2 = false
            } else {
                rlSignature.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(cellModel.school)) {
                tvSchool.text = cellModel.school
                llSchool.visibility = View.VISIBLE
                isEmpty1 = false
                isEmpty2 = false
            } else {
                llSchool.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(cellModel.native_place)) {
                tvHometown.text = cellModel.native_place
                llHometown.visibility = View.VISIBLE
                isEmpty1 = false
                isEmpty2 = false
            } else {
                llHometown.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(cellModel.now_place)) {
                tvNHometown.text = cellModel.now_place
                llPresentAddress.visibility = View.VISIBLE
                isEmpty1 = false
                isEmpty2 = false
            } else {
                llPresentAddress.visibility = View.GONE
            }

            // Only the tag_name of each tag is shown; a null or empty tag list hides the
            // personal-label row.
            if (cellModel.tags != null && cellModel.tags.size > 0) {
                val list = ArrayList<String>()
                for (item in cellModel.tags) {
                    list.add(item.tag_name)
                }
                slPersonalLabel.setLabels(list)
                llPersonalLabel.visibility = View.VISIBLE
                isEmpty1 = false
                isEmpty2 = false
            } else {
                llPersonalLabel.visibility = View.GONE
            }

            // The about-me header and its divider appear when any of the five fields above was
            // shown.
            if (isEmpty1 == false) {
                vLine01.visibility = View.VISIBLE;
                tvAboutMe.visibility = View.VISIBLE;
            } else {
                vLine01.visibility = View.GONE;
                tvAboutMe.visibility = View.GONE;
            }


            // A non-null interest block shows the interests header and divider and clears isEmpty2
            // even when all three of its lists are empty. So an empty block still suppresses the
            // blank-page image.
            if (cellModel.interestBlock != null) {
                tvInterestTitle.visibility = View.VISIBLE
                vLine02.visibility = View.VISIBLE

                if (cellModel.interestBlock.music != null && cellModel.interestBlock.music.size > 0) {
                    val list = ArrayList<String>()
                    for (item in cellModel.interestBlock.music) {
                        list.add(item.tag_name)
                    }
                    slLikeMusic.setLabels(list)
                    llLikeMusic.visibility = View.VISIBLE
                } else {
                    llLikeMusic.visibility = View.GONE
                }

                if (cellModel.interestBlock.sport != null && cellModel.interestBlock.sport.size > 0) {
                    val list = ArrayList<String>()
                    for (item in cellModel.interestBlock.sport) {
                        list.add(item.tag_name)
                    }
                    slLikeSports.setLabels(list)
                    llLikeSports.visibility = View.VISIBLE
                } else {
                    llLikeSports.visibility = View.GONE
                }

                if (cellModel.interestBlock.topic != null && cellModel.interestBlock.topic.size > 0) {
                    val list = ArrayList<String>()
                    for (item in cellModel.interestBlock.topic) {
                        list.add(item.tag_name)
                    }
                    slLikeTopics.setLabels(list)
                    llLikeTopics.visibility = View.VISIBLE
                } else {
                    llLikeTopics.visibility = View.GONE
                }
                isEmpty2 = false;
            } else {
                // Without an interest block, all three interest rows are hidden here too, since
                // their own checks only run inside the branch above.
                tvInterestTitle.visibility = View.GONE
                vLine02.visibility = View.GONE
                llLikeMusic.visibility = View.GONE
                llLikeSports.visibility = View.GONE
                llLikeTopics.visibility = View.GONE
            }

            if (cellModel.comment_data != null && cellModel.comment_data.size > 0) {
                tvCommentTitle.visibility = View.VISIBLE
                slLikeComments.visibility = View.VISIBLE
                val list = ArrayList<String>()
                for (item in cellModel.comment_data) {
                    // Each comment label joins its tag and count; for example, tag "kind" with
                    // comment_num 3 becomes "kind(3)".
                    list.add(item.comment_tag + "(" + item.comment_num + ")")
                }
                slLikeComments.setLabels(list)
                isEmpty2 = false;
            } else {
                tvCommentTitle.visibility = View.GONE
                slLikeComments.visibility = View.GONE

            }

            if (isEmpty2 == false)
            {
                iv_empty_image?.visibility = View.GONE;
            }
            else
            {
                iv_empty_image?.visibility = View.VISIBLE;
                val uid = AppConfig.uid.get()
                // the logged-in user's own empty profile gets its own blank page
                if ((cellModel.uid > 0) && TextUtils.equals(String.format("%d",cellModel.uid),uid.toLong().toString()))
                {
                    iv_empty_image?.setImageResource(R.drawable.img_blankpage_4)
                }
                else
                {
                    iv_empty_image?.setImageResource(R.drawable.img_blankpage_3)
                }
            }


        }
    }
}

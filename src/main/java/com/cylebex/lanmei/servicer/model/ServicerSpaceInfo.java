/*
 * A Gson model of the servicer homepage reply, with each field named after its JSON key. Static
 * nested classes hold the Q&A list, the two auth flags and the comment block. playVideo is the
 * only field the page sets itself. Its leading fields match ServiceSpaceConfig by name and type.
 */
package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.chat.model.ChatGiftBlock;
import com.cylebex.lanmei.customer.common.model.CommonSharePostData;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.servicer.wish.model.WishButton;

import java.util.ArrayList;

/**
 * Reply of home/index (see_coach 1): a servicer's homepage.
 */
public class ServicerSpaceInfo extends BaseInfo {
    public UserInfo userinfo;
    public Video facevideo;
    public String facevideo_example_url;
    public ArrayList<Video> videos;
    public int video_free_time;
    public int video_buy_num;
    public int max_video_num;
    public int pay_video_max_num;
    public VideoPriceConfigItem video_price_config;
    public UpConfig up_config;
    public ArrayList<SkillDetails> skill_list;
    public ArrayList<SkillRet> skill_ret;
    public String skill_url;
    public HomeQa home_qa;
    public IdcardAuth idcard_auth;
    public JobAuth job_auth;
    public Comment comment;
    public WxSell wx_sell;
    public WishButton wish_btn;
    public BottomRightButton left_button;
    public BottomRightButton bottom_button;
    public String call_video_price;
    public int is_black;
    /**
     * is_star is a String, while is_black is an int.
     */
    public String is_star;
    public String report_url;
    public CommonSharePostData share;
    public ChatGiftBlock gift;
    // funcName "showConfirmDialogVip": the medal/VIP gate before the videos play
    public CallbackInfo visit_index_limit;
    // set by the page while the gate is up
    public boolean playVideo;

    /**
     * The nested types are static because Gson cannot build a non-static inner class without an
     * instance of its outer class.
     */
    public static class HomeQa {
        public ArrayList<QaRetItem> qa_ret;
    }

    public static class IdcardAuth {
        public int is_idcard_auth;
    }

    public static class JobAuth {
        public int is_job_auth;
        public String job;
    }

    /**
     * comment_grade is a float score, and the profile and manner parts each pair NewTag counts
     * with detail lines.
     */
    public static class Comment {
        public float comment_grade;
        public ArrayList<NewTag> profile_tags;
        public ArrayList<ProfileDetail> profile_detail;
        public ArrayList<MannerDetail> manner_detail;
        public ArrayList<NewTag> manner_tags;
    }
}

/*
 * Holds a user profile as plain public fields and passes it between Android components as a
 * Parcelable. The fields cover identity, integer status flags, counters, image URLs, text profile
 * entries, nested level, privilege and star objects, and tag lists. Per their comments, facePath,
 * meetPath and showFacePath serve the personal info screen. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, and that order is the parcel layout. toString
 * prints most fields as readable text.
 */
package com.cylebex.lanmei.almz.userdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.almz.userdata.model.CommentTagInfo;
import com.cylebex.lanmei.almz.userdata.model.InterestsConfig;
import com.cylebex.lanmei.almz.userdata.model.TagInfo;
import com.cylebex.lanmei.common.model.CoachStar;
import com.cylebex.lanmei.common.model.Privilege;
import com.cylebex.lanmei.common.model.UserLevel;
import com.cylebex.lanmei.servicer.model.WxSell;

import java.util.ArrayList;

public class UserEntity implements Parcelable {
    /**
     * Although declared first, this field is written and read last. Its place in the parcel is set
     * by writeToParcel, not by where it is declared.
     */
    public WxSell wx_sell;
    public long uid;
    // 性别
    public int sex;
    public String nickname;
    // 主播认证状态
    public int is_coach;
    // 星级认证
    public int is_star;
    // 会员认证
    public int is_vip;
    // 粉丝数量
    public int fans_count;
    // vip等级
    public int vip_level;
    // LMZ我的主页头像
    public String face_url;
    // LMZ我的主页上的背景图
    public String big_face_url;

    public String meet_pic;
    public String index_pic;

    // 主页背景图片
    public String background_pic;
    // 星座
    public String constellation;
    // 生日yyyy-MM-dd
    public String birthday;
    // 省份
    public String city;
    // 个性签名
    public String signature;
    // 自荐语
    public String intro;
    // 学校
    public String school;
    // 国家
    public String country;
    // 登录地址-省份
    public String location_prov;
    // 登录地址市级
    public String location_city;
    // 手机号
    public String phone_number;
    // 注册时间
    public String reg_time;
    // 你的等级
    public UserLevel exp_level;
    // 主播等级
    public UserLevel coach_level;
    // 会员等级
    public UserLevel member_center;
    // 服务城市
    public String service_city;

    // 声网token
    public String agora_token;
    public Privilege privilege;
    public CoachStar coach_star;
    public int height; // 身高
    public int weight; // 体重
    public int age; // 年龄
    public String service_declar; // 你的服务陈述

    // 个人信息界面，需要使用到的信息
    public String facePath;
    public String meetPath;
    public String showFacePath; // 个人中心展示头像的地址

    public String now_place; // 居住地
    public String native_place; // 原居住地

    // 标签
    public ArrayList<TagInfo> tags; // 个性标签
    /**
     * Stored and parcelled separately from tags, so nothing here keeps the two in step.
     */
    public String tagsStr; // 个性标签拼接的字符串

    // 兴趣
    public String interestStr;

    public InterestsConfig interestBlock;
    // 评语标签
    public ArrayList<CommentTagInfo> comment_data;

    public UserEntity() {
    }

    @Override
    public String toString() {
        // Builds a readable dump of the fields. background_pic, interestBlock, comment_data and
        // wx_sell are not included, and age appears in quotes even though it is an int.
        return "UserEntity{" +
                "uid=" + uid +
                ", sex=" + sex +
                ", nickname='" + nickname + '\'' +
                ", is_coach=" + is_coach +
                ", is_star=" + is_star +
                ", is_vip=" + is_vip +
                ", fans_count=" + fans_count +
                ", vip_level=" + vip_level +
                ", face_url='" + face_url + '\'' +
                ", big_face_url='" + big_face_url + '\'' +
                ", meet_pic='" + meet_pic + '\'' +
                ", index_pic='" + index_pic + '\'' +
                ", constellation='" + constellation + '\'' +
                ", birthday='" + birthday + '\'' +
                ", city='" + city + '\'' +
                ", signature='" + signature + '\'' +
                ", intro='" + intro + '\'' +
                ", school='" + school + '\'' +
                ", country='" + country + '\'' +
                ", location_prov='" + location_prov + '\'' +
                ", location_city='" + location_city + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", reg_time='" + reg_time + '\'' +
                ", exp_level=" + exp_level +
                ", coach_level=" + coach_level +
                ", member_center=" + member_center +
                ", service_city='" + service_city + '\'' +
                ", agora_token='" + agora_token + '\'' +
                ", privilege=" + privilege +
                ", coach_star=" + coach_star +
                ", height=" + height +
                ", weight=" + weight +
                ", age='" + age + '\'' +
                ", service_declar='" + service_declar + '\'' +
                ", facePath='" + facePath + '\'' +
                ", meetPath='" + meetPath + '\'' +
                ", showFacePath='" + showFacePath + '\'' +
                ", now_place='" + now_place + '\'' +
                ", native_place='" + native_place + '\'' +
                ", tags=" + tags +
                ", tagsStr='" + tagsStr + '\'' +
                ", interestStr='" + interestStr + '\'' +
                '}';
    }

    /**
     * Android calls this to rebuild instances. newArray returns an array of the given size with
     * every slot null.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes here is the parcel layout, and the Parcel constructor must read the
     * same types in the same order. If one write is dropped or moved, every later read picks up
     * the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeInt(this.sex);
        dest.writeString(this.nickname);
        dest.writeInt(this.is_coach);
        dest.writeInt(this.is_star);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.fans_count);
        dest.writeInt(this.vip_level);
        dest.writeString(this.face_url);
        dest.writeString(this.big_face_url);
        dest.writeString(this.meet_pic);
        dest.writeString(this.index_pic);
        dest.writeString(this.background_pic);
        dest.writeString(this.constellation);
        dest.writeString(this.birthday);
        dest.writeString(this.city);
        dest.writeString(this.signature);
        dest.writeString(this.intro);
        dest.writeString(this.school);
        dest.writeString(this.country);
        dest.writeString(this.location_prov);
        dest.writeString(this.location_city);
        dest.writeString(this.phone_number);
        dest.writeString(this.reg_time);
        // All three levels are the same type, UserLevel. Swapping their order on one side only
        // would exchange the levels silently rather than fail.
        dest.writeParcelable(this.exp_level, flags);
        dest.writeParcelable(this.coach_level, flags);
        dest.writeParcelable(this.member_center, flags);
        dest.writeString(this.service_city);
        dest.writeString(this.agora_token);
        // writeParcelable stores the object's class name with its content and accepts null. The
        // reader's readParcelable then returns null for a null field.
        dest.writeParcelable(this.privilege, flags);
        dest.writeParcelable(this.coach_star, flags);
        dest.writeInt(this.height);
        dest.writeInt(this.weight);
        dest.writeInt(this.age);
        dest.writeString(this.service_declar);
        dest.writeString(this.facePath);
        dest.writeString(this.meetPath);
        dest.writeString(this.showFacePath);
        dest.writeString(this.now_place);
        dest.writeString(this.native_place);
        // A null tags list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.tags);
        dest.writeString(this.tagsStr);
        dest.writeString(this.interestStr);
        dest.writeParcelable(this.interestBlock, flags);
        dest.writeTypedList(this.comment_data);
        dest.writeParcelable(this.wx_sell, flags);
    }

    /**
     * Mirrors writeToParcel read for read. The count and type of each read must match the writes
     * exactly.
     */
    protected UserEntity(Parcel in) {
        this.uid = in.readLong();
        this.sex = in.readInt();
        this.nickname = in.readString();
        this.is_coach = in.readInt();
        this.is_star = in.readInt();
        this.is_vip = in.readInt();
        this.fans_count = in.readInt();
        this.vip_level = in.readInt();
        this.face_url = in.readString();
        this.big_face_url = in.readString();
        this.meet_pic = in.readString();
        this.index_pic = in.readString();
        this.background_pic = in.readString();
        this.constellation = in.readString();
        this.birthday = in.readString();
        this.city = in.readString();
        this.signature = in.readString();
        this.intro = in.readString();
        this.school = in.readString();
        this.country = in.readString();
        this.location_prov = in.readString();
        this.location_city = in.readString();
        this.phone_number = in.readString();
        this.reg_time = in.readString();
        // These three reads follow the write order exp_level, coach_level, member_center.
        this.exp_level = in.readParcelable(UserLevel.class.getClassLoader());
        this.coach_level = in.readParcelable(UserLevel.class.getClassLoader());
        this.member_center = in.readParcelable(UserLevel.class.getClassLoader());
        this.service_city = in.readString();
        this.agora_token = in.readString();
        this.privilege = in.readParcelable(Privilege.class.getClassLoader());
        this.coach_star = in.readParcelable(CoachStar.class.getClassLoader());
        this.height = in.readInt();
        this.weight = in.readInt();
        this.age = in.readInt();
        this.service_declar = in.readString();
        this.facePath = in.readString();
        this.meetPath = in.readString();
        this.showFacePath = in.readString();
        this.now_place = in.readString();
        this.native_place = in.readString();
        // TagInfo.CREATOR rebuilds each element of the list written by writeTypedList.
        this.tags = in.createTypedArrayList(TagInfo.CREATOR);
        this.tagsStr = in.readString();
        this.interestStr = in.readString();
        this.interestBlock = in.readParcelable(InterestsConfig.class.getClassLoader());
        this.comment_data = in.createTypedArrayList(CommentTagInfo.CREATOR);
        this.wx_sell = in.readParcelable(WxSell.class.getClassLoader());
    }
}

/*
 * Backs the skill upload page. getSkillById fetches one skill for display, and uploadVideo submits
 * a skill whose media were uploaded beforehand. Both report only to an attached view, so a reply
 * that arrives after detachment is dropped.
 */
package com.cylebex.lanmei.servicer.viewmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.model.SkillDetails;
import com.cylebex.lanmei.servicer.model.UpConfig;
import com.cylebex.lanmei.servicer.view.SkillUploadView;

import java.util.HashMap;
import java.util.List;

public class SkillUploadViewModel extends MvvmBaseViewModel<SkillDetails, SkillUploadView> {

    public void getSkillById(String id) {
        Apis.getSkillById(new ResponseListener<SkillDetails>() {
            @Override
            public void onResponse(SkillDetails response) {
                if (isViewAttached()) {
                    getView().setData(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    // A failed fetch goes through showErrorMessage, not through upError, which is
                    // kept for submitting.
                    getView().showErrorMessage(error);
                }
            }
        }, id);
    }

    /**
     * Sends the skill for review. Its video was uploaded when it was recorded, so only the paths go
     * out; sync asks to post the change to the feed too.
     */
    public void uploadVideo(SkillDetails skill, UpConfig upConfig, List<UpImgInfo> photos, boolean sync) {
        // skill.video must be set, because its URLs and length are read directly below.
        HashMap<String, String> params = new HashMap<>();
        params.put("sid", skill.sid);
        params.put("name", skill.name);
        // desc is sent as a JSON string built by Gson.
        params.put("desc", new Gson().toJson(skill.desc));
        params.put("video_url", skill.video.video_url);
        params.put("video_img", skill.video.big_img_url);
        params.put("video_seconds", String.valueOf(skill.video.seconds));
        // A null list leaves the photo field out entirely; an empty list sends an empty string.
        if (photos != null) {
            StringBuilder photo = new StringBuilder();
            for (UpImgInfo info : photos) {
                // Joins the photo URLs with commas. There is no leading comma because the builder
                // starts empty: photos "a" and "b" give "a,b".
                photo.append(photo.length() > 0 ? "," : "").append(info.big_img_url);
            }
            params.put("photo", photo.toString());
        }
        params.put("sync", sync ? "1" : "0");
        Apis.addSkill(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (!isViewAttached()) {
                    return;
                }
                // Only ok equal to 1 counts as success. Any other value reports the server's
                // message, or a fixed fallback when that message is empty.
                if (response.ok == 1) {
                    getView().upSuccess();
                } else {
                    getView().upError(TextUtils.isEmpty(response.msg) ? "上传失败" : response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().upError(error.getMessage());
                }
            }
        }, params);
    }
}

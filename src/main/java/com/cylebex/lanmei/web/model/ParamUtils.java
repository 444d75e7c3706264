package com.cylebex.lanmei.web.model;

import com.cylebex.lanmei.utils.UploadPhotoUtil;

import java.util.HashMap;

/**
 * The form fields of a server "postData" query string ("a=1&b=2").
 */
public class ParamUtils {

    public static HashMap<String, String> bornPostParam(String postData) {
        return UploadPhotoUtil.addPostParam(postData);
    }
}

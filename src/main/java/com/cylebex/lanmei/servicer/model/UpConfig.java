package com.cylebex.lanmei.servicer.model;

import com.cylebex.lanmei.common.model.UploadVideoConfig;

/**
 * Upload settings of the servicer's media.
 */
public class UpConfig extends JsonParcel {
    public UploadVideoConfig video;

    public static final Creator<UpConfig> CREATOR = creator(UpConfig.class);
}

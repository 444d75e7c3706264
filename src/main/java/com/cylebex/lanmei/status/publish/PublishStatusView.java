package com.cylebex.lanmei.status.publish;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.model.Video;

/**
 * The publish-status page as its view model sees it: video upload, then publishing.
 */
public interface PublishStatusView extends MvvmBaseView<BaseInfo> {

    void onUploadPrepare();

    void onUploadProgress(int percent);

    void onUploadSuccess(Video video);

    void onUploadError(String error);

    void onPublishPrepare();

    void onPublishSuccess();

    void onPublishFail(Exception e);

    void onPublishFail();
}

/*
 * Edits the servicer's space from a ServiceSpaceConfig that either comes in the "config" argument
 * or is fetched from the server; bind() then fills the face video, profile line, skill count and
 * video strip. Videos are added two ways. An album pick (RxBus CODE_VIDEO) is uploaded, registered
 * as a homepage video and appended. A private video from the charge-video page arrives on RxBus
 * 1069 and is appended with type 3. Both paths end in addVideo, which changes mConfig.videos and
 * redraws the strip. submit() sends everything to the re-commit or the edit endpoint, chosen by
 * the "is_re_commit" argument.
 */
package com.cylebex.lanmei.servicer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.google.gson.Gson;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.MainActivity;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.video.VideoInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.okhttp.listener.UploadProgressListener;
import com.cylebex.lanmei.servicer.model.AlertCallback;
import com.cylebex.lanmei.servicer.model.ServiceSpaceConfig;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.servicer.video.activity.NewFilterRecord.RecordHelper;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.video.VideoPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The servicer's profile editor ("config", or loaded from coach/add_coach_config): face video,
 * videos (public ones from the album, private ones from the charge video page), base info and
 * skills. "Submit" sends it as an edit, or as a new application with "is_re_commit".
 */
public class ServiceSpaceEditFragment extends BasePageFragment {

    /**
     * Used as the request code given to the video album and as the RxBus code the pick comes back
     * on, so the two uses must stay equal.
     */
    private static final int CODE_VIDEO = 4022;

    /**
     * State shared by every handler. It stays null until the arguments or the network response
     * supply it, which is why the click and event handlers check it first.
     */
    private ServiceSpaceConfig mConfig;

    public static ServiceSpaceEditFragment newInstance(Bundle args) {
        ServiceSpaceEditFragment fragment = new ServiceSpaceEditFragment();
        fragment.setArguments(args);
        // Read straight into the field. When the argument has no config, onViewCreated loads one
        // from the server instead.
        fragment.mConfig = args.getParcelable("config");
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_service_space_edit;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.space_edit_title));
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.displayActionBarRightText(getString(R.string.space_edit_submit), v -> submit());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_profile).setOnClickListener(v -> openPage("service_info", null));
        view.findViewById(R.id.tv_skills).setOnClickListener(v -> openPage("skill_list", null));
        // Goes through the permission dispatcher rather than calling storagePermission directly,
        // so the album opens only after the storage check.
        view.findViewById(R.id.btn_add_video).setOnClickListener(v ->
                ServiceSpaceEditFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(this));
        view.findViewById(R.id.btn_add_private).setOnClickListener(v -> addPrivateVideo());
        // A config passed in is bound at once, with no request.
        if (mConfig != null) {
            bind();
            return;
        }
        showProgressDialog();
        Apis.getServiceSpaceEditConfig(new ResponseListener<ServiceSpaceConfig>() {
            @Override
            public void onResponse(ServiceSpaceConfig response) {
                dismissProgressDialog();
                mConfig = response;
                // The response can arrive after the view is gone. The config is still kept, but
                // binding is skipped because findViewById would have no view to search.
                if (getView() != null) {
                    bind();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
    }

    /**
     * Works only inside MainActivity; under any other host activity the click does nothing.
     */
    private void openPage(String page, Bundle params) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openPage(page, null, params);
        }
    }

    private void bind() {
        // Makes sure the list exists so that bindVideos and addVideo can use it without null
        // checks.
        if (mConfig.videos == null) {
            mConfig.videos = new ArrayList<>();
        }
        SimpleDraweeView face = findViewById(R.id.sdv_face);
        if (mConfig.facevideo != null) {
            Phoenix.with(face).load(mConfig.facevideo.big_img_url);
            face.setOnClickListener(v -> VideoPlayActivity.start(mContext, mConfig.facevideo.video_url, false));
        }
        TextView example = findViewById(R.id.tv_face_example);
        // Hides the example link when the config has no URL for it.
        example.setVisibility(TextUtils.isEmpty(mConfig.facevideo_example_url) ? View.GONE : View.VISIBLE);
        example.setOnClickListener(v -> Navigator.goToWebFragment(mConfig.facevideo_example_url));
        // Fills the profile line from nickname, age, height and weight. Without userinfo the
        // layout's own text stays.
        if (mConfig.userinfo != null) {
            ((TextView) findViewById(R.id.tv_profile)).setText(getString(R.string.space_edit_profile,
                    mConfig.userinfo.nickname, mConfig.userinfo.getAge(), mConfig.userinfo.height, mConfig.userinfo.weight));
        }
        ((TextView) findViewById(R.id.tv_skills)).setText(getString(R.string.space_edit_skills,
                mConfig.skill_list == null ? 0 : mConfig.skill_list.size()));
        bindVideos();
    }

    private void bindVideos() {
        LinearLayout videos = findViewById(R.id.ll_videos);
        // bindVideos runs again after every added video, so the old covers are cleared first;
        // without this the strip would show duplicates.
        videos.removeAllViews();
        // Each cover is a square whose side is space_photo_size pixels.
        int size = getResources().getDimensionPixelSize(R.dimen.space_photo_size);
        for (int i = 0; i < mConfig.videos.size(); i++) {
            SimpleDraweeView cover = new SimpleDraweeView(mContext);
            videos.addView(cover, new LinearLayout.LayoutParams(size, size));
            Phoenix.with(cover).load(mConfig.videos.get(i).small_img_url);
            // The loop index is copied so each cover passes its own index, not the last one, to
            // the video list.
            final int position = i;
            cover.setOnClickListener(v -> Navigator.gotoVideoList(mConfig.videos, String.valueOf(AppConfig.uid.get()),
                    true, true, mConfig.video_free_time, position));
        }
    }

    private void addPrivateVideo() {
        if (mConfig == null) {
            return;
        }
        Bundle params = new Bundle();
        // Hands the config's upload and price settings to the charge-video page. The guard above
        // means nothing opens before the config is loaded.
        params.putParcelable("up_config", mConfig.up_config);
        params.putParcelable("video_price_config", mConfig.video_price_config);
        params.putInt("video_free_time", mConfig.video_free_time);
        params.putInt("video_buy_num", mConfig.video_buy_num);
        openPage("select_charge_video", params);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ServiceSpaceEditFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void storagePermission() {
        // The album returns its pick on RxBus CODE_VIDEO, which onVideoSelected handles.
        Navigator.goToVideoAlbum(1, 3, 60, CODE_VIDEO);
    }

    @Subscribe(code = CODE_VIDEO, threadMode = ThreadMode.MAIN)
    public void onVideoSelected(ArrayList<VideoInfo> videos) {
        // Does nothing when no video was picked or the config lacks video upload settings, because
        // the upload below needs mConfig.up_config.video.
        if (videos == null || videos.isEmpty() || mConfig == null || mConfig.up_config == null
                || mConfig.up_config.video == null) {
            return;
        }
        showProgressDialog();
        // Only the first picked video is used, in two steps. First the file is uploaded, then its
        // paths are registered through uploadHomepageVideo. The progress dialog stays up until the
        // second call ends or either step fails.
        RecordHelper.upload(mContext, videos.get(0).filePath, mConfig.up_config.video, new UploadProgressListener<Video>() {
            @Override
            public void onProgress(int progress, long total, long current) {
            }

            @Override
            public void onResponse(final Video video) {
                Apis.uploadHomepageVideo(video.video_path, video.seconds, video.img_path, null, null,
                        new ResponseListener<BaseInfo>() {
                            @Override
                            public void onResponse(BaseInfo response) {
                                dismissProgressDialog();
                                // The video joins the local list only after the server accepted
                                // it, so a failed registration leaves the list as it was.
                                addVideo(video);
                            }

                            @Override
                            public void onErrorResponse(Exception error) {
                                dismissProgressDialog();
                                showBannerTips(error.getMessage());
                            }
                        });
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
    }

    /**
     * A private video made on the charge video page ("video").
     */
    @Subscribe(code = 1069, threadMode = ThreadMode.MAIN)
    public void onPrivateVideo(Bundle bundle) {
        Video video = bundle.getParcelable("video");
        if (video != null && mConfig != null) {
            // Marks it as private (type 3), the value VideoListFragment checks when locking
            // unbought videos.
            video.type = 3;
            addVideo(video);
        }
    }

    /**
     * Appends even when the view is gone; bind rebuilds the strip when the view is created again.
     */
    private void addVideo(Video video) {
        mConfig.videos.add(video);
        if (getView() != null) {
            bindVideos();
        }
    }

    private void submit() {
        if (mConfig == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Sends the whole list as one JSON array, including videos added during this visit.
        params.put("videos", new Gson().toJson(mConfig.videos));
        if (mConfig.facevideo != null) {
            params.put("facevideo", new Gson().toJson(mConfig.facevideo));
        }
        // The statement is left out of the request when userinfo or service_declar is null.
        if (mConfig.userinfo != null && mConfig.userinfo.service_declar != null) {
            params.put("service_declar", mConfig.userinfo.service_declar);
        }
        ResponseListener<AlertCallback> listener = new ResponseListener<AlertCallback>() {
            @Override
            public void onResponse(AlertCallback response) {
                dismissProgressDialog();
                // Shows message, or msg when message is empty.
                showBannerTips(TextUtils.isEmpty(response.message) ? response.msg : response.message);
                if (response.ok == 1) {
                    // On success, posts "space_edit" on RxBus 2009 and closes the page. On failure
                    // the page stays open.
                    RxBus.get().post(2009, "space_edit");
                    Navigator.goBack();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        };
        showProgressDialog();
        // Both branches use the same params and listener; only the endpoint differs. newInstance
        // always sets arguments, so requireArguments has something to return.
        if (requireArguments().getBoolean("is_re_commit")) {
            Apis.getReCommitServiceSpaceInfo(listener, params);
        } else {
            Apis.getEditServiceSpaceInfo(listener, params);
        }
    }
}

/*
 * Shows the launch screen: a looping local video with login and register buttons and an agreement
 * checkbox. The checkbox state lives in checkProtocol, and its inverse is persisted as
 * AppConfig.showUserAgreement. The buttons read that preference to decide whether to navigate
 * directly or first show a confirmation dialog. Confirming the dialog then finishes the navigation
 * recorded in type. Video pause and resume follow the fragment lifecycle. Leaving the view resets
 * the agreement to not accepted.
 */
package com.cylebex.lanmei.account.splash;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.SimpleFragment;
import com.norveza.beyond.utils.KeyboardUtils;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbFragmentSplashBinding;
import com.cylebex.lanmei.dialog.UserAgreementConfirmDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.video.VideoPlayerView;

import io.reactivex.functions.Consumer;

/**
 * 描述：启动页
 */
public class SplashFragment extends SimpleFragment {

    private VdbFragmentSplashBinding mBinding;
    private Handler mHandler;
    /**
     * Records which button opened the dialog: 1 for login, 2 for register, 0 before either is
     * pressed.
     */
    private int type = 0;
    private UserAgreementConfirmDialog mUserAgreementConfirmDialog;
    /**
     * Kept in step with the check icon and with the preference, which is stored as its opposite.
     */
    private boolean checkProtocol = false;

    public SplashFragment() {
        super();
    }

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
            mPageFragmentHost.setActionBarTitle("");
            mPageFragmentHost.displayActionBarBack(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = VdbFragmentSplashBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Bound to the main looper so the delayed video resume in onResume runs on the UI thread;
        // all its pending tasks are cleared in onDestroy.
        mHandler = new Handler(Looper.getMainLooper());

        if (mPageFragmentHost != null) {
            mPageFragmentHost.showFullscreen();
        }

        // 登录
        RxView.clicks(mBinding.btnLogin, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // While the agreement is not accepted, the target is remembered and the dialog is
                // shown instead of navigating.
                if (AppConfig.showUserAgreement.get()) {
                    type = 1;
                    showProtocolDialog();
                } else {
                    Navigator.goToLoginFragment(true);
                }
            }
        });

        // 注册
        RxView.clicks(mBinding.btnRegister, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (AppConfig.showUserAgreement.get()) {
                    type = 2;
                    showProtocolDialog();
                } else {
                    Navigator.goToRegisterOneFragment();
                }
            }
        });

        mBinding.ivBg.setVisibility(View.VISIBLE);

        // 播放Raw文件视频
        playLocalVideo(R.raw.splash);

        mBinding.tvServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String agreementUrl = AppConfig.userAgreementUrl.get();
                // An empty or missing URL leaves the tap with no effect.
                if (!TextUtils.isEmpty(agreementUrl)) {
                    Navigator.goToWebFragment(agreementUrl);
                }
            }
        });

        mBinding.tvPrivacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String agreementUrl = AppConfig.privacyProtocolsUrl.get();
                if (!TextUtils.isEmpty(agreementUrl)) {
                    Navigator.goToWebFragment(agreementUrl);
                }
            }
        });

        mBinding.tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag, the icon and the stored preference together, so the
                // three never disagree.
                if(!checkProtocol) {
                    checkProtocol = true;
                    mBinding.ivCheck.setImageResource(R.drawable.ic_yes);
                    AppConfig.showUserAgreement.put(false);
                } else {
                    checkProtocol = false;
                    mBinding.ivCheck.setImageResource(R.drawable.ic_no);
                    AppConfig.showUserAgreement.put(true);
                }
            }
        });

        mBinding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the label above, so tapping either the text or the icon has the
                // same effect.
                if(!checkProtocol) {
                    checkProtocol = true;
                    mBinding.ivCheck.setImageResource(R.drawable.ic_yes);
                    AppConfig.showUserAgreement.put(false);
                } else {
                    checkProtocol = false;
                    mBinding.ivCheck.setImageResource(R.drawable.ic_no);
                    AppConfig.showUserAgreement.put(true);
                }
            }
        });
    }

    private void playLocalVideo(int resId) {
        // Falls back to the application context when the fragment is not attached, so the file
        // copy still has a context.
        Context context = this.getContext();
        if (context == null) {
            context = BlueberryApp.get();
        }

        // The player takes a file path, so the raw resource is turned into a copied .mp4 path
        // under "Video/".
        String localVideoPath = FileUtils.getCopyRawResToSdcardPath(context, resId, ".mp4", "Video/");
        MLog.i("localVideoPath = " + localVideoPath);

        mBinding.videoPlayerView
                .setFullScreen(true)
                .removeUI()
                .setPlayerPath(localVideoPath)
                .setOnVideoCompletionListener(new VideoPlayerView.OnVideoCompletionListener() {
                    @Override
                    public void doOnVideoCompletionListener() {
                        MLog.i("===============doOnVideoCompletionListener==================");
                        // Restarting on each completion makes the splash video loop for as long as
                        // the page is shown.
                        mBinding.videoPlayerView.repeatPlay();
                    }
                })
                .start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the player 200 ms after onResume; the same hasReview check guards onPause, so
        // pause and resume stay paired.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AppConfig.hasReview.get()) {
                    mBinding.videoPlayerView.onResume();
                }
            }
        }, 200);

        if (getActivity() != null) {
            KeyboardUtils.close(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!AppConfig.hasReview.get()) {
            mBinding.videoPlayerView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Leaving the view clears acceptance, so the next visit starts unchecked and the dialog
        // appears again.
        checkProtocol = false;
        AppConfig.showUserAgreement.put(true);
        if (mPageFragmentHost != null) {
            mPageFragmentHost.clearFullscreen();
        }

        // The player is released before the base class tears down the view.
        mBinding.videoPlayerView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Drops a video-resume task still waiting on its 200 ms delay.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDownEvent(int keyCode) {
        // The volume keys change the music stream with on-screen UI and a sound and consume the
        // event; any other key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }

            default:
                break;
        }

        return false;
    }

    private void showProtocolDialog() {
        // A new dialog is built on every call; the field keeps only the latest one.
        mUserAgreementConfirmDialog = new UserAgreementConfirmDialog(mContext);
        mUserAgreementConfirmDialog.setLeftTitle("暂不使用");
        mUserAgreementConfirmDialog.setRightTitle("同意");
        mUserAgreementConfirmDialog.setOnConfirmListener(new UserAgreementConfirmDialog.OnConfirmListener() {

            @Override
            public void onConfirm(UserAgreementConfirmDialog dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();
                // Confirming counts as ticking the checkbox, then navigates by type; with type 0
                // it only records acceptance.
                checkProtocol = true;
                AppConfig.showUserAgreement.put(false);
                mBinding.ivCheck.setImageResource(R.drawable.ic_yes);
                if (type == 2) {
                    Navigator.goToRegisterOneFragment();
                } else if(type == 1) {
                    Navigator.goToLoginFragment(true);
                }
            }

            @Override
            public void onCancel(UserAgreementConfirmDialog dialog) {
                MLog.i("onCancel");
                dialog.dismiss();
                // Cancelling restores the unaccepted state, so the next button tap shows the
                // dialog again.
                checkProtocol = false;
                mBinding.ivCheck.setImageResource(R.drawable.ic_no);
                AppConfig.showUserAgreement.put(true);
            }

            @Override
            public void onServiceAgreement(UserAgreementConfirmDialog dialog) {
                // The dialog closes before the agreement page opens, and type stays set, so no
                // navigation follows until the user taps a button again.
                dialog.dismiss();
                String agreementUrl = AppConfig.userAgreementUrl.get();
                if (!TextUtils.isEmpty(agreementUrl)) {
                    Navigator.goToWebFragment(agreementUrl);
                }
            }

            @Override
            public void onPrivacyAgreement(UserAgreementConfirmDialog dialog) {
                dialog.dismiss();
                String agreementUrl = AppConfig.privacyProtocolsUrl.get();
                if (!TextUtils.isEmpty(agreementUrl)) {
                    Navigator.goToWebFragment(agreementUrl);
                }
            }
        });

        mUserAgreementConfirmDialog.show();
    }
}

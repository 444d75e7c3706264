/*
 * Hosts a WebView page and connects it to the app. newInstance and onCreate read the url, title
 * and return code from the arguments; onActivityCreated configures the WebView, copies the app's
 * cookies and loads the page. A file input runs a chain that shares mFileCallback and mFileParams:
 * onShowFileChooser picks a permission check, the granted handler opens a chooser, and
 * onActivityResult or a refusal hands the result back through deliverFiles. Bridge methods arrive
 * off the main thread and post their work to it, mostly to the activity when it is a WebPageHost.
 */
package com.cylebex.lanmei.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.norveza.beyond.view.IWebView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.alipay.AliPayUtils;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.voice.callback.AudioPlayerListener;
import com.cylebex.lanmei.web.model.WebPlayVoiceEntity;
import com.cylebex.lanmei.network.okhttp.OKGo;
import com.cylebex.lanmei.wxapi.WXBaseActivity;
import com.cylebex.lanmei.wxapi.WXShare;
import com.cylebex.lanmei.wxapi.model.WeiXinEntity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Arrays;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * In-app web page: "url" (or the uri) with "title" (else the page's own title). Back goes back
 * in the page's history first. The page gets the app's session cookies and reaches the app
 * through the "android" JavaScript object (WebPageHost actions, Alipay, WeChat Pay and share);
 * file inputs ask for the permission they need.
 * When the page closes, its url is posted on RxBus under "from_page_code" (if any).
 */
public class WebFragment extends BasePageFragment implements IWebView {

    /**
     * Request code that marks the chooser's result in onActivityResult.
     */
    private static final int REQUEST_FILE = 30;

    protected Bundle mBundle;
    protected String mUrl;
    protected String mTitle;
    /**
     * Bus code for posting the url on destroy; 0, the default when the argument is missing, means
     * nothing is posted.
     */
    protected int requestCode;

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private View mErrorView;
    /**
     * The pending answer to the page's file input. onShowFileChooser sets it, and it is cleared
     * once answered, so it is answered at most once.
     */
    private ValueCallback<Uri[]> mFileCallback;
    private WebChromeClient.FileChooserParams mFileParams;

    public static WebFragment newInstance(Uri uri, Bundle bundle) {
        WebFragment fragment = new WebFragment();
        fragment.mBundle = bundle != null ? bundle : new Bundle();
        // An explicit "url" argument wins over the uri; with neither, mUrl is null and no page
        // loads.
        fragment.mUrl = fragment.mBundle.getString("url", uri != null ? uri.toString() : null);
        fragment.mTitle = fragment.mBundle.getString("title");
        fragment.requestCode = fragment.mBundle.getInt("from_page_code");
        // The caller's bundle, possibly null, is kept as the arguments; onCreate then leaves the
        // values set above in place.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Passing mUrl as the default keeps the uri-derived url when the arguments hold no
            // "url" key.
            mUrl = getArguments().getString("url", mUrl);
            mTitle = getArguments().getString("title");
            requestCode = getArguments().getInt("from_page_code");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_web;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle(mTitle);
            mPageFragmentHost.displayActionBarRightText(null, null);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mWebView = findViewById(R.id.web_view);
        mProgressBar = findViewById(R.id.pb_loading);
        mErrorView = findViewById(R.id.tv_error);
        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on for the "android" bridge to be callable from the page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new Bridge(), "android");
        mWebView.setWebViewClient(new MyWebViewClient(this));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title is used only when no title was given and not while this
                // fragment is hidden, so it cannot overwrite another page's bar.
                if (TextUtils.isEmpty(mTitle) && mPageFragmentHost != null && !isHidden()) {
                    mPageFragmentHost.setActionBarTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                mFileCallback = callback;
                mFileParams = params;
                String accept = Arrays.toString(params.getAcceptTypes());
                if (accept.contains("video")) {
                    WebFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(WebFragment.this);
                } else if (accept.contains("audio")) {
                    WebFragmentPermissionsDispatcher.recordPermissionWithPermissionCheck(WebFragment.this);
                } else if (params.isCaptureEnabled()) {
                    WebFragmentPermissionsDispatcher.cameraPermissionWithPermissionCheck(WebFragment.this);
                } else {
                    WebFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(WebFragment.this);
                }
                // Returning true keeps the callback with this fragment, which must answer it
                // through deliverFiles.
                return true;
            }
        });
        mErrorView.setOnClickListener(v -> {
            mErrorView.setVisibility(View.GONE);
            mWebView.reload();
        });
        if (!TextUtils.isEmpty(mUrl)) {
            // A page at a host the code names goes where the app's requests go.
            String url = OKGo.toApiBase(mUrl);
            // Cookies are set before loadUrl, so the first request already carries the session.
            syncCookies(url);
            mWebView.loadUrl(url);
        }
    }

    /** Gives the page the app's session: the cookies the app's client holds for its url. */
    private static void syncCookies(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A url that is not http or https parses to null and gets no cookies.
        if (httpUrl == null) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        // newBuilder shares the app client's cookie jar, so this reads the cookies that client
        // would send to the url; each one is copied to the WebView's store under the same url.
        for (Cookie cookie : OKGo.get().newBuilder().build().cookieJar().loadForRequest(httpUrl)) {
            manager.setCookie(url, cookie.toString());
        }
    }

    @Override
    public void onRefreshComplete() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorLoad() {
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            // true consumes back while the page has history; false lets the host close the page.
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ file inputs

    private void chooseFile(Intent capture) {
        // The page's own intent is the chooser's main choice; a capture intent, when given, is
        // offered beside it.
        Intent chooser = Intent.createChooser(mFileParams.createIntent(), null);
        if (capture != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        startActivityForResult(chooser, REQUEST_FILE);
    }

    /**
     * These run once the matching permission is granted. storagePermission offers the page's
     * intent alone; the others add a photo, video or sound capture.
     */
    void cameraPermission() {
        chooseFile(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    void cameraStoragePermission() {
        chooseFile(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
    }

    void recordPermission() {
        chooseFile(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
    }

    void storagePermission() {
        chooseFile(null);
    }

    void cameraNeverAsk() {
        refused(R.string.web_need_camera);
    }

    void recordNeverAskPermission() {
        refused(R.string.web_need_record);
    }

    void storageNeverAskPermission() {
        refused(R.string.web_need_storage);
    }

    /**
     * Shows the message and answers the input with null, so the page's file input is released
     * rather than left pending.
     */
    private void refused(int message) {
        showBannerTips(getString(message));
        deliverFiles(null);
    }

    private void deliverFiles(Uri[] files) {
        if (mFileCallback != null) {
            mFileCallback.onReceiveValue(files);
            // Cleared after answering, so a later destroy or result cannot answer the same input
            // twice.
            mFileCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // Hands the outcome to the permission dispatcher used by onShowFileChooser.
        WebFragmentPermissionsDispatcher.onRequestPermissionsResult(this, code, grantResults);
    }

    @Override
    public void onActivityResult(int code, int resultCode, @Nullable Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (code == REQUEST_FILE) {
            // parseResult turns the chooser's result into uris, or null when cancelled, and the
            // page receives that.
            deliverFiles(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        }
    }

    @Override
    public void onDestroy() {
        // An input still pending when the page closes is answered with null first.
        deliverFiles(null);
        if (mWebView != null) {
            mWebView.destroy();
        }
        if (requestCode != 0) {
            // Listeners on this code learn which url the closed page showed.
            RxBus.get().post(requestCode, mUrl);
        }
        super.onDestroy();
    }

    /** Calls the page's function name with a JSON argument. */
    private void callJs(String function, String json) {
        if (mWebView != null && !TextUtils.isEmpty(function)) {
            // The JSON is inserted verbatim as the argument: function "paid" with {"ok":1} runs
            // paid({"ok":1}).
            mWebView.evaluateJavascript(function + "(" + json + ")", null);
        }
    }

    /** What pages may ask of the app; each runs on the main thread. */
    private class Bridge {

        private void host(final HostAction action) {
            // JavaScript interface calls arrive on a WebView thread, so the work is posted to
            // mHandler. The activity is checked when the work runs, and on one that is not a
            // WebPageHost the call does nothing.
            mHandler.post(() -> {
                if (getActivity() instanceof WebPageHost) {
                    action.run((WebPageHost) getActivity());
                }
            });
        }

        @JavascriptInterface
        public void close() {
            // close and goToPage use Navigator directly, so they work whatever the activity is.
            mHandler.post(Navigator::goBack);
        }

        @JavascriptInterface
        public void goToPage(String page) {
            mHandler.post(() -> Navigator.goToPage(page));
        }

        @JavascriptInterface
        public void playVoice(String json) {
            // The JSON is parsed on the bridge thread before posting. Only errors are reported,
            // and that showBannerTips resolves to the Bridge method, so the message goes to the
            // host.
            final WebPlayVoiceEntity entity = new Gson().fromJson(json, WebPlayVoiceEntity.class);
            host(h -> h.playVoice(entity, new AudioPlayerListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onEnd() {
                }

                @Override
                public void onError(String error) {
                    showBannerTips(error);
                }

                @Override
                public void onLoading() {
                }
            }));
        }

        @JavascriptInterface
        public void stopVoice() {
            host(WebPageHost::stopVoice);
        }

        @JavascriptInterface
        public void showLeftMenu() {
            host(WebPageHost::showLeftMenu);
        }

        @JavascriptInterface
        public void showCustomerHomePage() {
            host(WebPageHost::showCustomerHomePage);
        }

        @JavascriptInterface
        public void showServerHomePage() {
            host(WebPageHost::showServerHomePage);
        }

        @JavascriptInterface
        public void callPhone(String phone) {
            host(h -> h.callPhone(phone));
        }

        @JavascriptInterface
        public void showWaitGrabPage() {
            host(WebPageHost::showWaitGrabPage);
        }

        @JavascriptInterface
        public void closeWaitGrabPage() {
            host(WebPageHost::closeWaitGrabPage);
        }

        @JavascriptInterface
        public void checkPermission(int photoType) {
            host(h -> h.checkPermission(photoType));
        }

        @JavascriptInterface
        public void showUpMediaMenu(String url) {
            host(h -> h.showUpMediaMenu(url));
        }

        @JavascriptInterface
        public void playVideo(String url) {
            host(h -> h.playVideo(url));
        }

        @JavascriptInterface
        public void showBannerTips(String message) {
            host(h -> h.showBannerTips(message));
        }

        @JavascriptInterface
        public void showPhotoMenu(String url, int selectPosition) {
            host(h -> h.showPhotoMenu(url, selectPosition));
        }

        @JavascriptInterface
        public void saveImageToPhoto(String url) {
            host(h -> h.saveImageToPhoto(url));
        }

        /** {"data": {"sign_content", "sign_key"}, "successFunc"}: the function hears a paid order. */
        @JavascriptInterface
        public void alipay(String json) {
            // AliPayUtils gets callJs as its callback so it can call the page's success function.
            mHandler.post(() -> new AliPayUtils(getActivity(), WebFragment.this::callJs).alipaySubmitOrder(json));
        }

        /** A WeiXinEntity whose data holds the PayReq fields; its successFunc hears a paid order. */
        @JavascriptInterface
        public void wxPay(String json) {
            final WeiXinEntity entity = new Gson().fromJson(json, WeiXinEntity.class);
            mHandler.post(() -> {
                IWXAPI api = WXBaseActivity.getApiInstance(mContext);
                // Missing pay data and a missing WeChat app get the same banner; WebFragment.this
                // selects the fragment's banner rather than the bridge's.
                if (entity.data == null || !api.isWXAppInstalled()) {
                    WebFragment.this.showBannerTips(getString(R.string.dialog_no_wechat));
                    return;
                }
                PayReq req = new PayReq();
                // The app's own WeChat id is used; the page supplies only the order fields.
                req.appId = WXBaseActivity.APP_ID;
                req.partnerId = entity.data.partnerId;
                req.prepayId = entity.data.prepayId;
                req.packageValue = entity.data.packageValue;
                req.nonceStr = entity.data.nonceStr;
                req.timeStamp = entity.data.timeStamp;
                req.sign = entity.data.sign;
                // sWxCallback is one static slot, so a later payment replaces an unanswered one;
                // it clears itself on its first call.
                WXBaseActivity.sWxCallback = (type, result) -> {
                    WXBaseActivity.sWxCallback = null;
                    // Success is recognised by the raw text "error_code":0 in the result; any
                    // other result leaves the page's function uncalled.
                    if (result.contains("\"error_code\":0")) {
                        callJs(entity.successFunc, result);
                    }
                };
                api.sendReq(req);
            });
        }

        /** A WeiXinEntity: type 1 to the timeline, else to a chat; with mini_data a mini program. */
        @JavascriptInterface
        public void wxShare(String json) {
            final WeiXinEntity entity = new Gson().fromJson(json, WeiXinEntity.class);
            mHandler.post(() -> {
                if (entity.data == null || !WXBaseActivity.getApiInstance(mContext).isWXAppInstalled()) {
                    WebFragment.this.showBannerTips(getString(R.string.dialog_no_wechat));
                } else if (entity.data.mini_data != null) {
                    WXShare.wxMinProgramShare(entity);
                } else {
                    WXShare.wxShare(entity);
                }
            });
        }
    }

    /**
     * Lets host() take lambdas and method references over WebPageHost.
     */
    private interface HostAction {
        void run(WebPageHost host);
    }
}

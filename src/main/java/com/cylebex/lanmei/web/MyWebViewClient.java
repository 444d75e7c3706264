/*
 * Routes WebView navigation and page events for a hosting IWebView. http and https links load
 * inside the WebView, and any other scheme is handed to an external app through an ACTION_VIEW
 * intent. Finished and failed loads are reported back through onRefreshComplete and errorLoad.
 * Certificate errors cancel the load, and form resubmissions are always resent.
 */
package com.cylebex.lanmei.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norveza.beyond.MLog;
import com.norveza.beyond.view.IWebView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.utils.ToastUtils;

public class MyWebViewClient extends WebViewClient {

    public static final String TAG = "MyWebViewClient";
    private IWebView mWebView;

    public MyWebViewClient(IWebView webView) {
        mWebView = webView;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling aborts the load of any page whose certificate fails; nothing here proceeds
        // past the error.
        sslErrorHandler.cancel();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Resends the form data at once, without asking the user.
        resend.sendToTarget();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        MLog.i(TAG, "shouldOverrideUrlLoading: " + url);
        // Anything that does not start with http: or https:, such as tel:, mailto: or an app
        // scheme, goes to the system instead of the WebView.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            //处理自定义scheme协议
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // e.g. a weixin:// or alipays:// pay link while WeChat or Alipay is not installed
                MLog.i(TAG, "no app for " + url);
                ToastUtils.showToast(view.getContext().getString(R.string.web_no_app));
            }
            // Returning true stops the WebView from loading the custom url itself, whether or not
            // an app opened it; false lets the WebView load http and https urls.
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        MLog.i(TAG, "onPageFinished url: " + url);
        super.onPageFinished(view, url);
        mWebView.onRefreshComplete();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        MLog.i(TAG, "onReceivedError errorCode: " + errorCode);
        // The error code is only logged; every code reported here leads to the same errorLoad
        // call.
        mWebView.errorLoad();
    }
}

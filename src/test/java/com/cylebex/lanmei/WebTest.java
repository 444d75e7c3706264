/*
 * Tests the web pages under the Me menu. Each test signs up and logs in a user, then taps a menu
 * row that opens a WebView. It checks the loaded URL, the page HTML fetched over HTTP with the
 * WebView's cookies, and how the app reacts when the page's JavaScript bridge or pay-app links are
 * used. Bridge methods are invoked by reflection on the object registered as "android", the same
 * entry point that page script uses.
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylebex.lanmei.dialog.CommonShareDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The web pages of Me's menu, their bridge into the app and paying from them, against the stand-in. */
public class WebTest extends SignedInTestBase {

    @Test
    public void theVipClubOpensItsUrlWithTheUsersSession() throws Exception {
        String url = openWebPage("vip");

        assertEquals("vip_club", page());
        assertEquals(url, shadowOf(web()).getLastLoadedUrl());
        // The cookie that CookieManager holds for the URL must carry the login session, or the
        // server could not tell the page who is asking.
        assertTrue(get(url, CookieManager.getInstance().getCookie(url)).contains("你还不是会员"));
    }

    @Test
    public void aBridgeCallOfThePageReachesTheApp() throws Exception {
        String url = openWebPage("faq");

        // The page's button runs android.callPhone('...'); the WebView hands it to the bridge.
        String html = get(url, CookieManager.getInstance().getCookie(url));
        // Takes the first android.method('arg') in the HTML: group 1 is the method and group 2 the
        // argument, so android.callPhone('x') gives callPhone and x.
        Matcher call = Pattern.compile("android\\.(\\w+)\\('([^']*)'\\)").matcher(html);
        assertTrue(call.find());
        callBridge(call.group(1), call.group(2));

        // The bridge must start a dial intent whose data is tel: plus the page's argument.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + call.group(2), dial.getDataString());
    }

    @Test
    public void paymentsComeBackUnpaidAndTheVipClubStaysLocked() throws Exception {
        String url = openWebPage("vip");
        String cookies = CookieManager.getInstance().getCookie(url);

        // What the page's pay('alipay','vip') and pay('wxpay','vip') do: get an order, hand it to the app.
        callBridge("alipay", get(server.baseUrl() + "/pay/alipay?product=vip", cookies));
        callBridge("wxPay", get(server.baseUrl() + "/pay/wxpay?product=vip", cookies));

        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        // No script was evaluated back into the page, so no payment result reached it.
        assertNull(shadowOf(web()).getLastEvaluatedJavascript());
        assertTrue(get(url, cookies).contains("你还不是会员"));
    }

    @Test
    public void payAppLinksOfThePageOpenTheirAppAndTheVipClubStaysLocked() throws Exception {
        String url = openWebPage("vip");
        String cookies = CookieManager.getInstance().getCookie(url);
        WebViewClient client = shadowOf(web()).getWebViewClient();

        // What the page's h5('wxpay','vip') does: get the WeChat app's link, go to it.
        String wx = new JSONObject(get(server.baseUrl() + "/pay/h5?way=wxpay&product=vip", cookies)).getString("url");
        assertTrue(wx.startsWith("weixin://wap/pay?"));
        // Returning true means the app handles the weixin link itself, starting an activity with
        // that URI.
        assertTrue(client.shouldOverrideUrlLoading(web(), wx));
        assertEquals(wx, shadowOf(activity).getNextStartedActivity().getDataString());

        // No Alipay app on this phone.
        shadowOf(activity.getApplication()).checkActivities(true);
        String ali = new JSONObject(get(server.baseUrl() + "/pay/h5?way=alipay&product=vip", cookies)).getString("url");
        assertTrue(client.shouldOverrideUrlLoading(web(), ali));
        // Runs the queued main-thread work so the toast is posted before it is read.
        settle();
        assertEquals(activity.getString(R.string.web_no_app), ShadowToast.getTextOfLatestToast());
        // The WebView stays on the page and is not sent to the unhandled link.
        assertEquals(url, shadowOf(web()).getLastLoadedUrl());
        assertTrue(get(url, cookies).contains("你还不是会员"));
    }

    @Test
    public void theInvitePagesWeChatShareFailsAsWeChatIsNotInstalled() throws Exception {
        openWebPage("reg_share");
        // The argument is JSON of a share type and title, with a jump link back to the invite
        // page.
        callBridge("wxShare", "{\"type\":0,\"data\":{\"title\":\"和我一起来交友\",\"jump_url\":\"" + server.baseUrl() + "/web/reg_share\"}}");
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHomepageSharedToWeChatFailsAsWeChatIsNotInstalled() throws Exception {
        // Bob is added straight on the server, while Amy goes through sign-up.
        server.addUser("13800000002", "secret1", "Bob", 1, "1990-01-01");
        signUp("13800000001", "Amy", 2);
        logIn("13800000001");
        openHomepage("Bob");
        click(R.id.actionbar_right);
        tap("分享");
        assertTrue(dialog() instanceof CommonShareDialog && dialog().isShowing());
        click(dialog().getWindow().getDecorView(), R.id.tv_wx_chat);
        // Choosing WeChat closes the share dialog before the failure toast.
        assertFalse(dialog().isShowing());
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the text in the latest dialog. */
    private void tap(String text) {
        // Only touchable views are searched, and the text must match exactly. When nothing
        // matches, an AssertionError naming the text fails the test.
        for (View v : dialog().getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Logs in and taps the Me row of the web page NAME; answers the page's URL. */
    private String openWebPage(String name) throws Exception {
        signUp("13800000001", "Amy", 2);
        logIn("13800000001");
        // Maps the page name to the title of its row in the Me menu.
        meRow(Map.of("vip", "会员俱乐部", "faq", "常见问题", "reg_share", "邀请好友注册").get(name));
        // The URL is built from the name rather than read from the WebView, so the tests can
        // compare it with what the WebView loaded.
        return server.baseUrl() + "/web/" + name;
    }

    private WebView web() {
        return activity.findViewById(R.id.web_view);
    }

    /** Calls a method of the page's "android" object, as its script would, and lets the app run. */
    private void callBridge(String method, String argument) throws Exception {
        // The bridge object is the one the app registered under "android".
        Object bridge = shadowOf(web()).getJavascriptInterface("android");
        Method m = bridge.getClass().getMethod(method, String.class);
        // Only methods annotated with @JavascriptInterface can be called from page script, so the
        // test refuses any method that a page could not reach.
        assertNotNull(m.getAnnotation(JavascriptInterface.class));
        // setAccessible lets the public method be invoked even when the bridge's class is not
        // public.
        m.setAccessible(true);
        m.invoke(bridge, argument);
        // The short sleep gives any work that the bridge passes off time to post back before
        // settle runs the main-thread queue.
        Thread.sleep(50);
        settle();
    }
}

package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cylebex.lanmei.nav.Navigator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * Video calls between the app (Alice) and Bob, whose phone is the stand-in's API, its push socket
 * and an RTC engine of his own in the channel.
 */
public class VideoChatTest extends ChatTestBase {

    private Phone alice;
    private Phone bob;
    private final List<String> bobSees = new ArrayList<>();

    private void users() {
        alice = register("13800000001", "Alice");
        bob = register("13800000002", "Bob");
    }

    /** Bob's camera and microphone in the call's channel; he notes who joins and leaves. */
    private RtcEngine bobJoins(Map<String, Object> call) {
        RtcEngine rtc = RtcEngine.create(RuntimeEnvironment.getApplication(), "test", new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                bobSees.add("joined " + uid);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                bobSees.add("left " + uid);
            }
        });
        rtc.enableVideo();
        rtc.joinChannel((String) call.get("channel_key"), (String) call.get("channel_name"), null, (int) bob.uid);
        return rtc;
    }

    /**
     * Checks a call's bill "...本次消费N钻石，余额M钻石": whole minutes, taken from the payer's
     * balance (as the stand-in tells the payer's phone in its chat's gift panel).
     */
    private static void assertPaid(String bill, Phone payer, Phone peer, long balanceBefore) {
        Matcher m = Pattern.compile("本次消费(\\d+)钻石，余额(\\d+)钻石").matcher(String.valueOf(bill));
        assertTrue(bill, m.find());
        long spent = Long.parseLong(m.group(1));
        assertTrue(bill, spent >= 60 && spent % 60 == 0);
        assertEquals(balanceBefore - spent, Long.parseLong(m.group(2)));
        Map<?, ?> gifts = (Map<?, ?>) payer.post("msg/detail", "chat_uid", String.valueOf(peer.uid), "mtime", "0").get("gift_info");
        assertEquals(m.group(2), gifts.get("account_money"));
    }

    private boolean talking() {
        return activity.findViewById(R.id.rl_timer).getVisibility() == View.VISIBLE;
    }

    /** Alice (with 6000 diamonds) calls Bob from his space page; he answers on his phone; they talk. */
    private Map<String, Object> aliceCallsBob() throws Exception {
        users();
        server.setBalance(alice.uid, 6000);
        bob.connectPush();
        logIn(alice);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        Navigator.goToServiceSpaceFragment(String.valueOf(bob.uid));
        settle();
        click(R.id.ll_video_chat);
        assertEquals("video_chat_calling", page());
        Map<String, Object> call = bob.awaitNotify("video_call");
        assertEquals("notice", call.get("type"));
        assertEquals("Alice", call.get("nickname"));

        String id = (String) call.get("call_video_id");
        assertEquals(1.0, bob.post("call_video/call_video_success", "call_video_id", id).get("ok"));
        bobJoins(call);
        waitFor(this::talking);
        assertTrue(bobSees.contains("joined " + alice.uid));
        return call;
    }

    @Test
    public void aCallAnsweredAndHungUpIsPaidFromTheBalance() throws Exception {
        aliceCallsBob();

        click(R.id.iv_stop);
        clickText(dialog().getWindow().getDecorView(), "挂断");
        assertEquals("end", bob.awaitNotify("video_call_hunup").get("type"));
        assertTrue(bobSees.contains("left " + alice.uid));

        assertPaid(ShadowToast.getTextOfLatestToast(), alice, bob, 6000);
    }

    @Test
    public void aCallEndsWhenTheOtherSidesHeartbeatsStop() throws Exception {
        aliceCallsBob();
        // Bob's phone sends no heartbeats; Alice's go on until the stand-in finds him gone.
        waitFor(() -> !"video_chat_calling".equals(page()));
        assertTrue(ShadowToast.showedToast("网络连接失败，请重新拨打"));
        assertTrue(bobSees.contains("left " + alice.uid));
    }

    @Test
    public void theCalleesLuckyWheelInviteIsPlayedWhenTheBalanceCoversIt() throws Exception {
        String id = (String) aliceCallsBob().get("call_video_id");
        server.setBalance(alice.uid, 10);
        assertEquals(1.0, bob.post("game/play_turntable", "order_no", id).get("ok"));
        waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("充值"));
        clickText(dialog().getWindow().getDecorView(), "下次吧");
        assertEquals("refuse", bob.awaitNotify("game_turntable").get("type"));

        server.setBalance(alice.uid, 100);
        bob.post("call_video/call_video_heart", "call_video_id", id);
        bob.post("game/play_turntable", "order_no", id);
        waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("同意"));
        clickText(dialog().getWindow().getDecorView(), "同意");
        Map<String, Object> result = bob.awaitNotify("game_turntable");
        assertEquals("success", result.get("type"));
        assertEquals(80, server.balance(alice.uid));
        waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains(result.get("action_text")));
    }

    @Test
    public void aGiftInTheCallIsPaidFromTheBalanceElseARechargeIsOffered() throws Exception {
        aliceCallsBob();
        click(R.id.iv_gift);
        View gifts = dialog().getWindow().getDecorView();
        ((View) find(gifts, "巧克力").getParent()).performClick();
        long before = server.balance(alice.uid);
        click(gifts, R.id.tv_gift_send);
        assertEquals(2.0, bob.awaitNotify("video_gift").get("gift_id"));
        assertEquals(before - 30, server.balance(alice.uid));

        server.setBalance(alice.uid, 20);
        click(gifts, R.id.tv_gift_send);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("你的钻石不够送这个礼物了，充值后再送吧"));
        assertEquals(20, server.balance(alice.uid));
    }

    @Test
    public void anIncomingCallIsAnsweredAndEndsWhenTheCallerHangsUp() {
        users();
        server.setBalance(bob.uid, 1000);
        logIn(alice);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");

        @SuppressWarnings("unchecked")
        Map<String, Object> call = (Map<String, Object>) bob.post("call_video/send_video_chat", "coach_uid", String.valueOf(alice.uid)).get("call_video_info");
        String id = (String) call.get("call_video_id");
        RtcEngine rtc = bobJoins(call);
        bob.post("call_video/notice_call_apply", "receive_uid", String.valueOf(alice.uid), "call_video_id", id, "is_cancel", "0");
        waitFor(() -> "video_chat_called".equals(page()));
        assertTrue(screen().contains("Bob"));

        click(R.id.ll_answer);
        waitFor(this::talking);
        assertTrue(bobSees.contains("joined " + alice.uid));

        rtc.leaveChannel();
        assertPaid((String) bob.post("call_video/call_video_end", "call_video_id", id, "duration", "30").get("msg"), bob, alice, 1000);
        waitFor(() -> !"video_chat_called".equals(page()));
    }

    @Test
    public void aCallWithoutBalanceShowsTheFirstPayDialog() {
        users();
        logIn(alice);
        Navigator.goToServiceSpaceFragment(String.valueOf(bob.uid));
        settle();

        click(R.id.ll_video_chat);
        assertTrue(dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("首充优惠"));
        assertEquals("service_space", page());
    }
}

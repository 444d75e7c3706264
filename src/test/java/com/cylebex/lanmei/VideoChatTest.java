/*
 * Drives video calls from end to end, with Alice as the app under test and Bob played by the test
 * itself: HTTP posts to the server as his phone, a push connection for his notifications, and a
 * separate RtcEngine that joins the call's channel. The setup helpers register both users, set the
 * payer's diamond balance on the server, and start the call from either side. They then wait until
 * the timer row shows, which the tests treat as the call being connected. Bob's engine logs joins
 * and leaves into bobSees, so the tests check both ends of the channel. Bills are checked against
 * the balance the server reports back to the payer.
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.agora.rtc.IRtcEngineEventHandler;
import lanmei.server.CallApi;
import lanmei.server.OrderStore;
import io.agora.rtc.RtcEngine;

/**
 * Video calls between the app (Alice) and Bob, whose phone is the stand-in's API, its push socket
 * and an RTC engine of his own in the channel.
 */
public class VideoChatTest extends ChatTestBase {

    private Phone alice;
    private Phone bob;
    /**
     * Filled by Bob's RTC callbacks with entries such as "joined 7" or "left 7". JUnit makes a new
     * instance for each test method, so each test starts with an empty list.
     */
    private final List<String> bobSees = new ArrayList<>();
    /**
     * Kept so a test can later make Bob leave the channel or send on the call's data stream.
     */
    private RtcEngine bobRtc;

    /**
     * Each test calls this exactly once, directly or through aliceCallsBob, before it uses alice
     * or bob.
     */
    private void users() {
        alice = register("13800000001", "Alice");
        bob = register("13800000002", "Bob");
    }

    /** Bob's camera and microphone in the call's channel; he notes who joins and leaves. */
    private RtcEngine bobJoins(Map<String, Object> call) {
        // This is an engine of Bob's own, separate from the app's; its handler only appends to
        // bobSees.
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
        // Uses the token and channel name from the call map. Bob's long uid is narrowed to the int
        // the RTC API takes for a uid, which is the number the join and leave entries carry.
        rtc.joinChannel((String) call.get("channel_key"), (String) call.get("channel_name"), null, (int) bob.uid);
        return rtc;
    }

    /**
     * Checks a call's bill "...本次消费N钻石，余额M钻石": whole minutes, taken from the payer's
     * balance (as the stand-in tells the payer's phone in its chat's gift panel).
     */
    private static void assertPaid(String bill, Phone payer, Phone peer, long balanceBefore) {
        // String.valueOf turns a null bill into "null", so the find fails as an assertion that
        // shows the bill rather than throwing a NullPointerException.
        Matcher m = Pattern.compile("本次消费(\\d+)钻石，余额(\\d+)钻石").matcher(String.valueOf(bill));
        assertTrue(bill, m.find());
        // Example: "本次消费120钻石，余额5880钻石" with balanceBefore 6000 gives spent 120. That passes the
        // checks below as two blocks of 60, and 6000 - 120 = 5880.
        long spent = Long.parseLong(m.group(1));
        // The amount spent must be at least 60 and a multiple of 60, which is how whole minutes
        // show up in the bill.
        assertTrue(bill, spent >= 60 && spent % 60 == 0);
        assertEquals(balanceBefore - spent, Long.parseLong(m.group(2)));
        // The payer's chat detail with the peer (mtime 0) must report the same remaining balance.
        // The server sends account_money as a string, since it has to equal the matched group.
        Map<?, ?> gifts = (Map<?, ?>) payer.post("msg/detail", "chat_uid", String.valueOf(peer.uid), "mtime", "0").get("gift_info");
        assertEquals(m.group(2), gifts.get("account_money"));
    }

    /** On the home page the app starts on: shows women (Bob's profile says so) and taps Bob's row. */
    private void openBobsPage() {
        assertEquals("home", page());
        click(R.id.fl_filtrate);
        // The female option and the confirm button are clicked inside the filter panel; only after
        // confirming does the list include Bob's row.
        View filter = activity.findViewById(R.id.fl_filtrate_panel);
        click(filter, R.id.tv_demand_female);
        click(filter, R.id.tv_confirm);
        clickRow("Bob");
        assertEquals("service_space", page());
    }

    private boolean talking() {
        // Tests treat the visible timer row as the sign that both sides are connected.
        return activity.findViewById(R.id.rl_timer).getVisibility() == View.VISIBLE;
    }

    private Map<String, Object> aliceCallsBob() throws Exception {
        // The default of 6000 diamonds is the balanceBefore that the hang-up test passes to
        // assertPaid.
        return aliceCallsBob(6000);
    }

    /** Alice (with the diamonds) calls Bob from his space page; he answers on his phone; they talk. */
    private Map<String, Object> aliceCallsBob(long diamonds) throws Exception {
        users();
        // The balance is set before dialing; with none, the call button opens the first-pay dialog
        // instead, as aCallWithoutBalanceShowsTheFirstPayDialog shows.
        server.setBalance(alice.uid, diamonds);
        // Bob's push connection is opened before Alice dials, so the video_call notice sent on
        // dialing can reach it.
        bob.connectPush();
        logIn(alice);

        // Camera and microphone are granted through the application shadow before the call page
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        openBobsPage();
        click(R.id.ll_video_chat);
        assertEquals("video_chat_calling", page());
        // Blocks until Bob's push connection delivers a video_call message. The map holds the call
        // id and the channel name and key that bobJoins uses.
        Map<String, Object> call = bob.awaitNotify("video_call");
        assertEquals("notice", call.get("type"));
        assertEquals("Alice", call.get("nickname"));

        String id = (String) call.get("call_video_id");
        // JSON numbers decode as doubles here, so the server's ok flag is compared with 1.0.
        assertEquals(1.0, bob.post("call_video/call_video_success", "call_video_id", id).get("ok"));
        bobRtc = bobJoins(call);
        // Lets the app run until the timer shows. The join check then confirms that Alice's app
        // entered the same channel under her uid.
        waitFor(this::talking);
        assertTrue(bobSees.contains("joined " + alice.uid));
        return call;
    }

    @Test
    public void aCallAnsweredAndHungUpIsPaidFromTheBalance() throws Exception {
        aliceCallsBob();

        click(R.id.iv_stop);
        // Hanging up takes the stop icon and then confirming in the dialog that follows.
        clickText(dialog().getWindow().getDecorView(), "挂断");
        // Bob's phone learns of the hang-up through a video_call_hunup push of type end, and his
        // engine sees Alice leave.
        assertEquals("end", bob.awaitNotify("video_call_hunup").get("type"));
        assertTrue(bobSees.contains("left " + alice.uid));

        // The latest toast carries the bill, checked against the 6000 diamonds that aliceCallsBob
        // set.
        assertPaid(ShadowToast.getTextOfLatestToast(), alice, bob, 6000);
    }

    @Test
    public void aCallEndsWhenTheOtherSidesHeartbeatsStop() throws Exception {
        aliceCallsBob();
        // Bob's phone sends no heartbeats; Alice's go on until the stand-in finds him gone.
        waitFor(() -> !"video_chat_calling".equals(page()));
        // The app leaves the calling page with a network-failure toast, and Bob's engine sees
        // Alice leave the channel.
        assertTrue(ShadowToast.showedToast("网络连接失败，请重新拨打"));
        assertTrue(bobSees.contains("left " + alice.uid));
    }

    @Test
    public void theCalleesLuckyWheelInviteIsPlayedWhenTheBalanceCoversIt() throws Exception {
        String id = (String) aliceCallsBob().get("call_video_id");
        // With only 10 diamonds, Bob's first wheel invite makes the app offer a recharge.
        // Declining it sends refuse back to Bob.
        server.setBalance(alice.uid, 10);
        assertEquals(1.0, bob.post("game/play_turntable", "order_no", id).get("ok"));
        waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("充值"));
        clickText(dialog().getWindow().getDecorView(), "下次吧");
        assertEquals("refuse", bob.awaitNotify("game_turntable").get("type"));

        server.setBalance(alice.uid, 100);
        // Bob's heartbeat keeps the call alive on the server while the test goes on.
        bob.post("call_video/call_video_heart", "call_video_id", id);
        bob.post("game/play_turntable", "order_no", id);
        waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("同意"));
        clickText(dialog().getWindow().getDecorView(), "同意");
        Map<String, Object> result = bob.awaitNotify("game_turntable");
        assertEquals("success", result.get("type"));
        // 100 were set before agreeing and 80 remain, so this wheel play cost 20.
        assertEquals(80, server.balance(alice.uid));
        // Alice's side must show the result's action_text in a dialog.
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
        // The push carries gift_id 2, and the balance drops by 30, the price of this gift.
        assertEquals(2.0, bob.awaitNotify("video_gift").get("gift_id"));
        assertEquals(before - 30, server.balance(alice.uid));

        // At 20 diamonds, below the gift's 30, sending shows a recharge message instead, and the
        // balance stays untouched.
        server.setBalance(alice.uid, 20);
        click(gifts, R.id.tv_gift_send);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("你的钻石不够送这个礼物了，充值后再送吧"));
        assertEquals(20, server.balance(alice.uid));
    }

    /** Bob (with 1000 diamonds) calls Alice, logged in on the app; she answers; they talk. Returns the call. */
    private Map<String, Object> bobCallsAlice() {
        server.setBalance(bob.uid, 1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");

        @SuppressWarnings("unchecked")
        Map<String, Object> call = (Map<String, Object>) bob.post("call_video/send_video_chat", "coach_uid", String.valueOf(alice.uid)).get("call_video_info");
        bobRtc = bobJoins(call);
        // Bob joins the channel before notifying Alice, so he is already there when she answers
        // and her join reaches bobSees.
        bob.post("call_video/notice_call_apply", "receive_uid", String.valueOf(alice.uid), "call_video_id", (String) call.get("call_video_id"), "is_cancel", "0");
        waitFor(() -> "video_chat_called".equals(page()));
        assertTrue(screen().contains("Bob"));

        click(R.id.ll_answer);
        waitFor(this::talking);
        assertTrue(bobSees.contains("joined " + alice.uid));
        return call;
    }

    @Test
    public void anIncomingCallIsAnsweredAndEndsWhenTheCallerHangsUp() {
        users();
        logIn(alice);
        String id = (String) bobCallsAlice().get("call_video_id");

        bobRtc.leaveChannel();
        // With a reported duration of 30 seconds, assertPaid still needs at least 60 spent, so a
        // started minute is billed in full.
        assertPaid((String) bob.post("call_video/call_video_end", "call_video_id", id, "duration", "30").get("msg"), bob, alice, 1000);
        // Once the caller has ended the call, the app must leave the incoming-call page.
        waitFor(() -> !"video_chat_called".equals(page()));
    }

    @Test
    public void theCalleeSeesAGiftSentToHer() {
        users();
        logIn(alice);
        // Bob's page, which Alice looks at first, brings the gift catalogue along.
        openBobsPage();
        String id = (String) bobCallsAlice().get("call_video_id");
        // Before any gift, the "+30" that the gift brings is not on screen.
        assertFalse(screen().contains("+30"));

        assertEquals(1.0, bob.post("call_video/send_gift", "order_id", id, "coach_uid", String.valueOf(alice.uid), "gift_id", "2").get("ok"));
        // 1000 set by bobCallsAlice, minus 60 for the first minute, minus 30 for gift 2, leaves
        // 910.
        assertEquals(1000 - 60 - 30, server.balance(bob.uid));
        waitFor(() -> screen().contains("+30"));
    }

    @Test
    public void theCalleesVideoIsSnapshottedForReviewDuringTheCall() {
        users();
        logIn(alice);
        String id = (String) bobCallsAlice().get("call_video_id");
        // Polls the server's record of snapshots for this call until one of Alice's uid appears.
        waitFor(() -> CallApi.snapshots(server, id).contains(alice.uid));
    }

    @Test
    public void theCallerSwitchingToVoiceShowsTheCalleeHisName() {
        users();
        logIn(alice);
        String id = (String) bobCallsAlice().get("call_video_id");
        // Type 1 switches Bob's side to voice; Alice's app shows a toast and Bob's nickname in the
        // voice layout.
        assertEquals(1.0, bob.post("call_video/switch_signal", "call_video_id", id, "type", "1").get("ok"));
        waitFor(() -> ShadowToast.showedToast("对方已切换为语音通话"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nickname_call_voice).getVisibility());
        assertEquals("Bob", text(R.id.tv_nickname_call_voice));
    }

    @Test
    public void theCallerFollowsAndReportsTheCalleeInTheCall() throws Exception {
        aliceCallsBob();
        bob.post("skill/add_skill", "sid", "201", "name", "健身课"); // one follows servicers
        assertEquals("关注", text(R.id.tv_follow));
        // The follow label changes on the same screen, and the server's follow list for Alice then
        // holds exactly Bob.
        click(R.id.iv_follow);
        assertEquals("已关注", text(R.id.tv_follow));
        assertEquals(List.of(bob.uid), OrderStore.follows(server, alice.uid));

        click(R.id.sdv_small_header);
        // Reporting opens from the small header's card dialog; choosing a reason gives a success
        // toast.
        click(dialog().getWindow().getDecorView(), R.id.tv_card_report);
        clickText(dialog().getWindow().getDecorView(), "辱骂骚扰");
        assertTrue(ShadowToast.showedToast("举报成功"));
    }

    @Test
    public void aCallerLowOnDiamondsIsWarnedThenBlurredAndCutOff() throws Exception {
        // 150 diamonds: the first minute takes 60, leaving the 90 checked below.
        String id = (String) aliceCallsBob(150).get("call_video_id");
        // Bob's app talks on the call's data stream, as the app on a phone in a call does.
        bobRtc.sendStreamMessage(bobRtc.createDataStream(true, true), "{}".getBytes());
        // The call's timer ticks in a shown window (Robolectric's window reports itself gone).
        activity.findViewById(R.id.cm_timer).dispatchWindowVisibilityChanged(View.VISIBLE);
        // The first minute is paid: 90 diamonds pay one more, not two; Bob's phone beats too.
        AtomicInteger beats = new AtomicInteger();
        // Only every third evaluation posts Bob's heartbeat, and the post answers non-null, so the
        // lambda is true either way. Example: calls 1 and 2 return at once, call 3 posts. Bob thus
        // beats at a third of the polling rate.
        BooleanSupplier bobBeats = () -> beats.incrementAndGet() % 3 != 0 || bob.post("call_video/call_video_heart", "call_video_id", id) != null;
        // The wait ends when the dialog holding the recharge text appears, by which point the
        // second minute's 60 has been taken.
        waitFor(() -> bobBeats.getAsBoolean() && find(dialog().getWindow().getDecorView(), "充值") != null);
        assertEquals(90, server.balance(alice.uid));

        // 40 diamonds is less than the 60 a minute costs, so the app shows the no-money overlay.
        server.setBalance(alice.uid, 40);
        waitFor(() -> bobBeats.getAsBoolean() && activity.findViewById(R.id.fl_no_money_hint).getVisibility() == View.VISIBLE);
        // The app ends the call when the paid minute is up: billed, not cut off for a lost peer.
        waitFor(() -> bobBeats.getAsBoolean() && !"video_chat_calling".equals(page()));
        // The toast is the bill of a call that ended normally, not the network-failure one, and
        // Bob receives the end push.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("通话已结束，本次消费"));
        assertEquals("end", bob.awaitNotify("video_call_hunup").get("type"));
        // The rating of the billed call follows, with the tags of the main config.
        assertEquals("video_chat_comment", page());
        // One of the rating tags appears on the comment page.
        assertTrue(screen().contains("准时"));
    }

    @Test
    public void aCallWithoutBalanceShowsTheFirstPayDialog() {
        users();
        logIn(alice);
        openBobsPage();

        click(R.id.ll_video_chat);
        // With no balance set, tapping video chat opens a first-charge offer dialog and stays on
        // Bob's space page.
        assertTrue(dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("首充优惠"));
        assertEquals("service_space", page());
    }
}

// Stands in for the app's backend (https://mapi.dating.example and its sibling hosts), which
// can't be had here: the in-memory state of the API server stand-in.
package lanmei.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Accounts, login sessions, SMS codes and uploaded photos. Every method is synchronized on this
 * object, so handlers may call it from any server thread.
 */
class State {

    /** How long an SMS code stays valid. */
    static final long CODE_TTL_MS = 5 * 60 * 1000L;

    static class Account {
        long uid;
        String mobile;
        /** The password exactly as the app sends it (an MD5 hex of what the user typed). */
        String password;
        String nickname;
        int sex;
        String birthday;
        String prov;
        String city;
        /** img_path of the avatar (one of this server's photos) or null. */
        String face;
        /** This account's own invite code, which others may enter when registering. */
        String inviteCode;
        long invitedBy;
        boolean vip;
        /** A provider (coach), once an application is approved (ApiServer.setCoach). */
        boolean coach;
        /** Diamonds the account holds; only a test's own call (ApiServer.setBalance) adds any. */
        long balance;
        long ctime;
    }

    static class SmsCode {
        String code;
        long expires;
    }

    static class Photo {
        byte[] bytes;
        String contentType;
        long owner;
    }

    /** The customer service account: a chat with it opens from Me's menu; it is in no list of accounts. */
    static final long SUPPORT = 10000001;

    private final SecureRandom random = new SecureRandom();
    private long nextUid = 100001;
    private long nextPhoto = 1;
    private final Map<Long, Account> accounts = new HashMap<>();
    private final Map<String, Account> byMobile = new HashMap<>();
    private final Map<String, Account> byInvite = new HashMap<>();
    /** session token (cookie) -> uid */
    private final Map<String, Long> sessions = new HashMap<>();
    /** mobile + "|" + purpose -> code */
    private final Map<String, SmsCode> codes = new HashMap<>();
    /** mobile -> last code sent to it, whatever the purpose */
    private final Map<String, String> lastCode = new HashMap<>();
    /** mobile -> time until which a password reset may go on without the code */
    private final Map<String, Long> resetVerified = new HashMap<>();
    private final Map<Long, Photo> photos = new HashMap<>();
    private final Map<String, Integer> installs = new HashMap<>();
    private final Account support = new Account();

    State() {
        support.uid = SUPPORT;
        support.nickname = "客服";
        support.birthday = "2000-01-01";
    }

    synchronized Account account(long uid) {
        return uid == SUPPORT ? support : accounts.get(uid);
    }

    /** Every account, by uid. */
    synchronized java.util.List<Account> accounts() {
        java.util.List<Account> list = new java.util.ArrayList<>(accounts.values());
        list.sort(java.util.Comparator.comparingLong(a -> a.uid));
        return list;
    }

    synchronized Account byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    synchronized Account byInvite(String code) {
        return code == null ? null : byInvite.get(code.trim().toUpperCase());
    }

    synchronized Account createAccount(String mobile, String password) {
        Account a = new Account();
        a.uid = nextUid++;
        a.mobile = mobile;
        a.password = password;
        a.ctime = System.currentTimeMillis();
        do {
            a.inviteCode = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (byInvite.containsKey(a.inviteCode));
        accounts.put(a.uid, a);
        byMobile.put(mobile, a);
        byInvite.put(a.inviteCode, a);
        return a;
    }

    synchronized String newSession(long uid) {
        String token = randomText("0123456789abcdef", 32);
        sessions.put(token, uid);
        return token;
    }

    /** The uid of a session token, or 0 when the token is unknown. */
    synchronized long sessionUid(String token) {
        Long uid = token == null ? null : sessions.get(token);
        return uid == null ? 0 : uid;
    }

    synchronized void endSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /** Makes a new 4-digit code for the phone and purpose, replacing the previous one. */
    synchronized String newCode(String mobile, String purpose) {
        SmsCode c = new SmsCode();
        c.code = randomText("0123456789", 4);
        c.expires = System.currentTimeMillis() + CODE_TTL_MS;
        codes.put(mobile + "|" + purpose, c);
        lastCode.put(mobile, c.code);
        return c.code;
    }

    /** null when the code is right and alive, else the message to show. */
    synchronized String checkCode(String mobile, String purpose, String code) {
        if (code == null || code.trim().isEmpty()) {
            return "请输入验证码";
        }
        SmsCode c = codes.get(mobile + "|" + purpose);
        if (c == null || !c.code.equals(code.trim())) {
            return "验证码错误";
        }
        if (c.expires < System.currentTimeMillis()) {
            return "验证码已过期，请重新获取";
        }
        return null;
    }

    synchronized void dropCode(String mobile, String purpose) {
        codes.remove(mobile + "|" + purpose);
    }

    synchronized String lastCode(String mobile) {
        return lastCode.get(mobile);
    }

    synchronized void markResetVerified(String mobile) {
        resetVerified.put(mobile, System.currentTimeMillis() + CODE_TTL_MS);
    }

    /** True once per successful login/i_verify_code, while it is fresh. */
    synchronized boolean takeResetVerified(String mobile) {
        Long until = resetVerified.remove(mobile);
        return until != null && until >= System.currentTimeMillis();
    }

    synchronized long addPhoto(byte[] bytes, String contentType, long owner) {
        Photo p = new Photo();
        p.bytes = bytes;
        p.contentType = contentType;
        p.owner = owner;
        long id = nextPhoto++;
        photos.put(id, p);
        return id;
    }

    synchronized Photo photo(long id) {
        return photos.get(id);
    }

    synchronized int countInstall(String deviceId) {
        int n = installs.getOrDefault(deviceId, 0) + 1;
        installs.put(deviceId, n);
        return n;
    }

    synchronized int installs(String deviceId) {
        return installs.getOrDefault(deviceId, 0);
    }

    /** MD5 hex, as the app sends passwords. */
    static String md5(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomText(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }
}

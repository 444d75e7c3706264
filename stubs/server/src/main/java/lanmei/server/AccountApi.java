// Stands in for the app's backend (https://mapi.dating.example), which can't be had here: the
// account endpoints (SMS codes, registration, invite codes, login, password reset, logout).
package lanmei.server;

import java.time.LocalDate;
import java.util.Map;

/**
 * SMS codes are 4 digits, one per phone and purpose ("reg" for registration, "pwd" for a password
 * reset), valid for {@link State#CODE_TTL_MS}; the server prints them as the SMS would carry them.
 * Register and login open a session: the cookie {@link Req#COOKIE} names the user afterwards.
 */
class AccountApi {

    static void register(ApiServer api) {
        State st = api.state;

        // Apis.getLoginVerificationCode (mobile) for registration; Apis.postGetPwdCodeSelf
        // (mobile, type) for a password code of an existing account.
        api.route("reg/verification_code", req -> {
            String mobile = req.get("mobile");
            String bad = checkMobile(mobile);
            if (bad != null) {
                return ApiServer.fail(bad);
            }
            boolean registered = st.byMobile(mobile) != null;
            String purpose = req.has("type") ? "pwd" : "reg";
            if (purpose.equals("reg") && registered) {
                return ApiServer.fail("该手机号已注册，请直接登录");
            }
            if (purpose.equals("pwd") && !registered) {
                return ApiServer.fail("该手机号未注册");
            }
            api.sendSms(mobile, purpose, st.newCode(mobile, purpose));
            return ApiServer.ok("验证码已发送");
        });

        // Apis.postLoginVerificationCode: checks the registration code (it stays valid for
        // reg/i_reg_account). Answer: GaodeMapKey; reg_share 0 = the invite step is optional.
        api.route("reg/i_verify_code", req -> {
            String mobile = req.get("mobile");
            String bad = checkMobile(mobile);
            if (bad == null && st.byMobile(mobile) != null) {
                bad = "该手机号已注册，请直接登录";
            }
            if (bad == null) {
                bad = st.checkCode(mobile, "reg", req.get("code"));
            }
            if (bad != null) {
                return ApiServer.fail(bad);
            }
            Map<String, Object> m = ApiServer.ok("验证成功");
            m.put("reg_share", 0);
            return m;
        });

        // Apis.postInviteCode: is this someone's invite code? Answer: LoginAction (+ inviter).
        api.route("reg/i_reg_share", req -> {
            if (!req.has("reg_share")) {
                return ApiServer.fail("请输入邀请码");
            }
            synchronized (st) {
                State.Account inviter = st.byInvite(req.get("reg_share"));
                if (inviter == null) {
                    return ApiServer.fail("邀请码无效");
                }
                Map<String, Object> m = ApiServer.ok("邀请人：" + inviter.nickname);
                m.put("inviter_uid", inviter.uid);
                m.put("inviter_nickname", inviter.nickname);
                return m;
            }
        });

        // Apis.postRegAccount (RegisterStepFourViewModel). Answer: UserInfoInfo, plus the cookie.
        api.route("reg/i_reg_account", req -> {
            String mobile = req.get("mobile");
            String bad = checkMobile(mobile);
            int sex = req.getInt("sex", 0);
            LocalDate birthday = parseDate(req.get("birthday"));
            synchronized (st) {
                if (bad == null && st.byMobile(mobile) != null) {
                    bad = "该手机号已注册，请直接登录";
                }
                if (bad == null) {
                    bad = st.checkCode(mobile, "reg", req.get("code"));
                }
                if (bad == null && !req.has("password")) {
                    bad = "请设置密码";
                }
                if (bad == null && req.has("password_length") && req.getInt("password_length", 0) < 6) {
                    bad = "请输入至少6位的密码";
                }
                if (bad == null && !req.has("nickname")) {
                    bad = "请输入昵称";
                }
                if (bad == null && sex != 1 && sex != 2) {
                    bad = "请选择性别";
                }
                if (bad == null && birthday == null) {
                    bad = "请选择生日";
                }
                State.Account inviter = st.byInvite(req.get("reg_share"));
                if (bad == null && req.has("reg_share") && inviter == null) {
                    bad = "邀请码无效";
                }
                if (bad != null) {
                    return ApiServer.fail(bad);
                }
                State.Account a = st.createAccount(mobile, req.get("password"));
                a.nickname = req.get("nickname");
                a.sex = sex;
                a.birthday = birthday.toString();
                a.prov = req.has("location_prov") ? req.get("location_prov") : null;
                a.city = req.has("location_city") ? req.get("location_city") : null;
                a.face = req.has("face") ? req.get("face") : null;
                a.invitedBy = inviter == null ? 0 : inviter.uid;
                st.dropCode(mobile, "reg");
                return loggedIn(st, req, a, "注册成功");
            }
        });

        // Apis.Login (PwdLoginViewModel): mobile, password (MD5 hex, compared as sent).
        api.route("login/i_login", req -> {
            String mobile = req.get("mobile");
            String bad = checkMobile(mobile);
            if (bad != null) {
                return ApiServer.fail(bad);
            }
            if (!req.has("password")) {
                return ApiServer.fail("请输入密码");
            }
            synchronized (st) {
                State.Account a = st.byMobile(mobile);
                if (a == null) {
                    return ApiServer.fail("该手机号未注册");
                }
                if (!a.password.equalsIgnoreCase(req.get("password"))) {
                    return ApiServer.fail("密码错误");
                }
                return loggedIn(st, req, a, "登录成功");
            }
        });

        // Apis.getPwdVerificationCode (mobile, type): a code for resetting the password.
        api.route("login/find_pwd", req -> {
            String mobile = req.get("mobile");
            String bad = checkMobile(mobile);
            if (bad == null && st.byMobile(mobile) == null) {
                bad = "该手机号未注册";
            }
            if (bad != null) {
                return ApiServer.fail(bad);
            }
            api.sendSms(mobile, "pwd", st.newCode(mobile, "pwd"));
            return ApiServer.ok("验证码已发送");
        });

        // Apis.postPwdVerificationCode (mobile, code): lets login/i_mobile_setpwd go on once.
        api.route("login/i_verify_code", req -> {
            String mobile = req.get("mobile");
            String bad = checkMobile(mobile);
            if (bad == null) {
                bad = st.checkCode(mobile, "pwd", req.get("code"));
            }
            if (bad != null) {
                return ApiServer.fail(bad);
            }
            st.markResetVerified(mobile);
            return ApiServer.ok("验证成功");
        });

        // Apis.setPwd: mobile (or the session's account), password (MD5 hex), and either a live
        // "pwd" code or a login/i_verify_code passed just before.
        api.route("login/i_mobile_setpwd", req -> {
            synchronized (st) {
                String mobile = req.get("mobile");
                State.Account self = st.account(st.sessionUid(req.session));
                if (mobile.isEmpty() && self != null) {
                    mobile = self.mobile;
                }
                String bad = checkMobile(mobile);
                State.Account a = bad == null ? st.byMobile(mobile) : null;
                if (bad == null && a == null) {
                    bad = "该手机号未注册";
                }
                if (bad == null && !req.has("password")) {
                    bad = "请输入新密码";
                }
                if (bad == null && req.has("password_length") && req.getInt("password_length", 0) < 6) {
                    bad = "请输入至少6位的密码";
                }
                if (bad == null) {
                    if (req.has("code")) {
                        bad = st.checkCode(mobile, "pwd", req.get("code"));
                        if (bad == null) {
                            st.takeResetVerified(mobile);
                        }
                    } else if (!st.takeResetVerified(mobile)) {
                        bad = "请先验证手机号";
                    }
                }
                if (bad != null) {
                    return ApiServer.fail(bad);
                }
                a.password = req.get("password");
                st.dropCode(mobile, "pwd");
                return ApiServer.ok("密码已重置，请重新登录");
            }
        });

        // Apis.logout: ends the session of the cookie.
        api.route("login/logout", req -> {
            st.endSession(req.session);
            req.setCookies.add(Req.COOKIE + "=; Path=/; Max-Age=0");
            return ApiServer.ok("已退出登录");
        });
    }

    /** Opens a session for the account and answers as UserInfoInfo. */
    private static Map<String, Object> loggedIn(State st, Req req, State.Account a, String msg) {
        req.setCookies.add(Req.COOKIE + "=" + st.newSession(a.uid) + "; Path=/; HttpOnly");
        Map<String, Object> m = ApiServer.ok(msg);
        m.put("uid", a.uid);
        m.put("is_review", 0);
        m.put("is_vip", a.vip ? 1 : 0);
        return m;
    }

    /** null for a mainland mobile number, else the message to show. */
    static String checkMobile(String mobile) {
        if (mobile.isEmpty()) {
            return "请输入手机号";
        }
        return mobile.matches("1\\d{10}") ? null : "手机号格式不正确";
    }

    /** yyyy-MM-dd (or yyyy-M-d) in the past, else null. */
    static LocalDate parseDate(String text) {
        String[] p = text.split("-");
        try {
            LocalDate d = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return d.isAfter(LocalDate.now()) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

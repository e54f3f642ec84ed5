/*
 * Routes of the account paths: SMS codes, phone register/login/reset, Taobao login and phone
 * binding, one-click phone login. Users live in Store.users (new ones added by Store.addUser);
 * passwords (seeded from data/account.json, by user_id) and issued SMS codes live in memory here.
 * No SMS is sent: an issued code is written to the server's log, as an SMS gateway stand-in would
 * deliver it, and smsCode(state, phone) reads it back.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;
import standin.StandInServer.State;

public final class RoutesAccount {

    /** BaseBean.isBindPhone: the Taobao user has no phone yet. */
    static final int CODE_BIND_PHONE = 101;
    /** BaseBean.isSetPwd: the user has no password yet. */
    static final int CODE_SET_PWD = 102;

    /** One server's account state. */
    private static final class Accounts {
        /** user_id -> password */
        final Map<String, String> passwords = new ConcurrentHashMap<>();
        /** phone -> the last code issued to it, as "kind:code" */
        final Map<String, String> codes = new ConcurrentHashMap<>();
    }

    private static final Map<State, Accounts> ACCOUNTS = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private RoutesAccount() {
    }

    static void install(StandInServer s) {
        // ApiRequests.sendRegisterCode (RegisterPresenter.sendCode): a code for a phone not yet registered.
        s.route("sms/verification_code/register", (req, st) -> {
            Routes.requireDevice(req, st);
            String phone = phone(req, "phone");
            if (byPhone(st, phone) != null) throw new Refusal(1, "该手机号已注册，请直接登录");
            return issueCode(st, "register", phone);
        });

        // ApiRequests.sendForgetPwdCode (ForgetPwdPresenter.sendCode): a code for a registered phone.
        s.route("sms/verification_code/forget_pwd", (req, st) -> {
            Routes.requireDevice(req, st);
            String phone = phone(req, "phone");
            if (byPhone(st, phone) == null) throw new Refusal(1, "该手机号未注册");
            return issueCode(st, "forget_pwd", phone);
        });

        // ApiRequests.sendBindPhoneCode (BindPhonePresenter.requestCode): a code for a phone no user has.
        s.route("sms/verification_code/bind_phone", (req, st) -> {
            Routes.requireDevice(req, st);
            String phone = phone(req, "phone");
            if (byPhone(st, phone) != null) throw new Refusal(1, "该手机号已绑定其他账号");
            return issueCode(st, "bind_phone", phone);
        });

        // ApiRequests.register (RegisterPresenter.register): a new phone user; the answer's message
        // is shown by RegisterDialog.
        s.route("login/local/register", (req, st) -> {
            Routes.requireDevice(req, st);
            String phone = phone(req, "phone");
            String password = req.require("password");
            synchronized (RoutesAccount.class) {
                if (byPhone(st, phone) != null) throw new Refusal(1, "该手机号已注册，请直接登录");
                useCode(st, "register", phone, req.require("code"));
                JsonObject user = newUser(st, phone, "", "用户" + phone.substring(7), null);
                accounts(st).passwords.put(id(user), password);
                return new Reply(0, "完成新手任务可领取奖励，是否前往？", info(user, 1));
            }
        });

        // ApiRequests.login (LoginPresenter.loginByPassword).
        s.route("login/local/login", (req, st) -> {
            Routes.requireDevice(req, st);
            String phone = phone(req, "phone");
            String password = req.require("password");
            JsonObject user = byPhone(st, phone);
            if (user == null) throw new Refusal(1, "该手机号未注册");
            String stored = accounts(st).passwords.get(id(user));
            if (stored == null) return new Reply(CODE_SET_PWD, "您还没有设置登录密码，是否前往设置？", new JsonObject());
            if (!stored.equals(password)) throw new Refusal(1, "密码错误");
            return new Reply(0, "登录成功", info(user, 0));
        });

        // ApiRequests.forgetPassword (ForgetPwdPresenter.resetPassword): sets the password and logs in.
        s.route("login/local/forget_pwd", (req, st) -> {
            Routes.requireDevice(req, st);
            String phone = phone(req, "phone");
            String password = req.require("password");
            JsonObject user = byPhone(st, phone);
            if (user == null) throw new Refusal(1, "该手机号未注册");
            useCode(st, "forget_pwd", phone, req.require("code"));
            accounts(st).passwords.put(id(user), password);
            return new Reply(0, "密码设置成功", info(user, 0));
        });

        // ApiRequests.authTaobao (LoginPresenter.loginByThirdParty after the Baichuan authorisation):
        // the user with this Taobao uid, made on first sight; without a phone the answer is 101
        // (is_register 0: BindPhoneActivity, where binding the phone completes the account).
        s.route("login/auth/taobao", (req, st) -> {
            Routes.requireDevice(req, st);
            String uid = req.require("uid");
            synchronized (RoutesAccount.class) {
                JsonObject user = null;
                for (JsonElement e : Store.users(st)) {
                    if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) user = e.getAsJsonObject();
                }
                if (user == null) {
                    user = newUser(st, null, uid, Store.param(req, "username"), Store.param(req, "favicon"));
                }
                if (phoneOf(user).isEmpty()) {
                    return new Reply(CODE_BIND_PHONE, "请绑定手机号", info(user, 0));
                }
                return new Reply(0, "登录成功", info(user, 0));
            }
        });

        // ApiRequests.thirdLoginTaobao (BindPhonePresenter.bindPhone): binds the phone and password
        // to the calling (Taobao) user.
        s.route("login/third/taobao", (req, st) -> {
            Routes.requireDevice(req, st);
            String id = id(Store.requireUser(req, st));
            String phone = phone(req, "phone");
            String password = req.require("password");
            JsonObject user = null;
            for (JsonElement e : Store.users(st)) {
                if (id.equals(id(e.getAsJsonObject()))) user = e.getAsJsonObject();
            }
            synchronized (RoutesAccount.class) {
                JsonObject owner = byPhone(st, phone);
                if (owner != null && owner != user) throw new Refusal(1, "该手机号已绑定其他账号");
                useCode(st, "bind_phone", phone, req.require("phone_code"));
                user.addProperty("phone", phone);
                accounts(st).passwords.put(id(user), password);
            }
            return new Reply(0, "绑定成功", info(user, 0));
        });

        // ApiRequests.phoneAuth (OneClickLoginActivity): the operator's answer for the token is the
        // phone number, which the stand-in reads from the token itself; a new phone is registered.
        s.route("login/auth/phone", (req, st) -> {
            Routes.requireDevice(req, st);
            String token = Store.param(req, "content");
            if (!token.matches("1\\d{10}")) throw new Refusal(1, "一键登录失败，请使用其他方式登录");
            synchronized (RoutesAccount.class) {
                JsonObject user = byPhone(st, token);
                if (user != null) return new Reply(0, "登录成功", info(user, 0));
                user = newUser(st, token, "", "用户" + token.substring(7), null);
                return new Reply(0, "完成新手任务可领取奖励，是否前往？", info(user, 1));
            }
        });
    }

    /**
     * The code last issued to this phone for this kind (register, forget_pwd, bind_phone), as
     * the SMS would deliver it; null when none is pending.
     */
    public static String smsCode(State st, String kind, String phone) {
        String issued = accounts(st).codes.get(phone);
        return issued != null && issued.startsWith(kind + ":") ? issued.substring(kind.length() + 1) : null;
    }

    private static Accounts accounts(State st) {
        synchronized (ACCOUNTS) {
            Accounts a = ACCOUNTS.get(st);
            if (a == null) {
                a = new Accounts();
                try {
                    for (Map.Entry<String, JsonElement> e : st.data("account").getAsJsonObject().getAsJsonObject("passwords").entrySet()) {
                        a.passwords.put(e.getKey(), e.getValue().getAsString());
                    }
                } catch (Refusal noData) {
                    // no stored passwords
                }
                ACCOUNTS.put(st, a);
            }
            return a;
        }
    }

    /** A mainland mobile number (11 digits from 1), refused otherwise. */
    private static String phone(Req req, String name) throws Refusal {
        String phone = Store.param(req, name);
        if (!phone.matches("1\\d{10}")) throw new Refusal(1, "请输入正确的手机号码");
        return phone;
    }

    private static Object issueCode(State st, String kind, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        accounts(st).codes.put(phone, kind + ":" + code);
        if (StandInServer.log) System.out.println("standin sms to " + phone + ": 验证码 " + code + " (" + kind + ")");
        return new Reply(0, "验证码已发送", new JsonObject());
    }

    /** Refused unless it is the code last issued to the phone for this kind; a code serves once. */
    private static void useCode(State st, String kind, String phone, String code) throws Refusal {
        if (!code.equals(smsCode(st, kind, phone))) throw new Refusal(1, "验证码错误");
        accounts(st).codes.remove(phone);
    }

    private static JsonObject byPhone(State st, String phone) throws Refusal {
        for (JsonElement e : Store.users(st)) {
            if (phone.equals(phoneOf(e.getAsJsonObject()))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String phoneOf(JsonObject user) {
        JsonElement phone = user.get("phone");
        return phone == null || phone.isJsonNull() ? "" : phone.getAsString();
    }

    private static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    /** A user with no money yet, added to the store; user_id one above the highest. */
    private static JsonObject newUser(State st, String phone, String uid, String username, String favicon) throws Refusal {
        long max = 0;
        for (JsonElement e : Store.users(st)) max = Math.max(max, Long.parseLong(id(e.getAsJsonObject())));
        long id = max + 1;
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid);
        u.addProperty("username", username);
        u.addProperty("jifenbao", 0);
        u.addProperty("alipay", "");
        u.addProperty("favicon", favicon == null || favicon.isEmpty() ? "{base}/img/avatar_" + id + ".png" : favicon);
        u.addProperty("mobile", "");
        u.addProperty("vip_level", 0);
        u.addProperty("user_id", String.valueOf(id));
        u.add("vip_time", JsonNull.INSTANCE);
        u.addProperty("push_id", "");
        u.addProperty("id", id);
        u.addProperty("invite_code", "DM" + id);
        if (phone == null) u.add("phone", JsonNull.INSTANCE); else u.addProperty("phone", phone);
        for (String zero : new String[]{"coin_t", "coin_mall", "coin_total", "t_level", "is_sid", "is_rid", "is_register"}) u.addProperty(zero, 0);
        Store.addUser(st, u);
        return u;
    }

    /** UserData {info}: a copy of the user, is_register 1 when this answer registered him. */
    private static JsonObject info(JsonObject user, int isRegister) {
        JsonObject info = user.deepCopy();
        info.addProperty("is_register", isRegister);
        JsonObject data = new JsonObject();
        data.add("info", info);
        return data;
    }
}

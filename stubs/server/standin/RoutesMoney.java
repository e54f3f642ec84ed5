/*
 * Routes of the stand-in for the money jobs (AssetsActivity, InexActivity, WithdrawActivity,
 * BindAlipayActivity, ExchangeActivity, BindMobileActivity, ExchangeRecordActivity): each user's
 * wallets (Taobao jifenbao, mall coin_mall, T-coin coin_t, all in cents), Alipay account, top-up
 * mobile, income/expense records and top-up records. They start from the user in data/users.json
 * and the options and seeded records in data/money.json, and change in memory as requests come.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import standin.StandInServer.Refusal;
import standin.StandInServer.Req;
import standin.StandInServer.State;

final class RoutesMoney {

    /** Wallets as the app numbers them (WithdrawActivity modes, ExchangePayDialog pay modes). */
    private static final String[] WALLETS = {"jifenbao", "coin_mall", "coin_t"};
    private static final String[] WALLET_NAMES = {"淘宝余额", "商城余额", "特币"};
    /** InexActivity tabs (ConfigHelper.getInexTabs): 0-2 income per wallet, 3 提现, 4 充值. */
    private static final int INEX_WITHDRAW = 3, INEX_EXCHANGE = 4;
    /** ExchangeRecordActivity tabs (ConfigHelper.getExchangeRecordTypes): 待充值, 已充值, 驳回. */
    private static final int RECORD_PENDING = 0;
    /** A business refusal the app shows as the message (not 101, which asks to bind a phone). */
    private static final int REFUSED = 1;
    private static final int BIND_PHONE = 101;

    /** One user's money as the server keeps it. */
    static final class Account {
        final int[] wallets = new int[3];
        String alipay, mobile;
        final List<JsonObject> inex = new ArrayList<>();
        final List<JsonObject> exchanges = new ArrayList<>();
    }

    private static final Map<State, Map<String, Account>> ACCOUNTS = new WeakHashMap<>();

    private RoutesMoney() {
    }

    static void install(StandInServer s) {
        // ApiRequests.userInfo (ApiRequests2.loadUserInfo): the stored user with the money state
        // this file keeps (balances, alipay, mobile).
        s.route("user/info", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            Account a = account(st, user);
            for (int i = 0; i < WALLETS.length; i++) user.addProperty(WALLETS[i], a.wallets[i]);
            user.addProperty("alipay", a.alipay);
            user.addProperty("mobile", a.mobile);
            JsonObject data = new JsonObject();
            data.add("info", user);
            return data;
        });

        // ApiRequests.alipayAccount (BindAlipayActivity): binds the withdrawal account.
        s.route("alipay", (req, st) -> {
            Routes.requireDevice(req, st);
            Account a = account(st, Store.requireUser(req, st));
            String alipay = Store.param(req, "alipay");
            if (alipay.isEmpty()) throw new Refusal(REFUSED, "请输入支付宝账号");
            synchronized (a) {
                a.alipay = alipay;
            }
            throw success("绑定成功");
        });

        // ApiRequests.mobileNumber (BindMobileActivity): binds the top-up mobile, an 11-digit number.
        s.route("mobile", (req, st) -> {
            Routes.requireDevice(req, st);
            Account a = account(st, Store.requireUser(req, st));
            String mobile = Store.param(req, "mobile");
            if (!mobile.matches("1\\d{10}")) throw new Refusal(REFUSED, "请输入正确的手机号码");
            synchronized (a) {
                a.mobile = mobile;
            }
            throw success("绑定成功");
        });

        // ApiRequests.withdrawStatus (WithdrawModel): WithdrawData {list: [{coin, status}], url};
        // an amount is selectable (1) when one of the wallets holds it, else disabled (0).
        s.route("withdraw/status", (req, st) -> {
            Routes.requireDevice(req, st);
            Account a = account(st, Store.requireUser(req, st));
            JsonObject money = st.data("money").getAsJsonObject().getAsJsonObject("withdraw");
            JsonArray list = new JsonArray();
            for (JsonElement coin : money.getAsJsonArray("coins")) {
                JsonObject item = new JsonObject();
                item.addProperty("coin", coin.getAsInt());
                item.addProperty("status", coin.getAsInt() <= richest(a) ? 1 : 0);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", list);
            data.addProperty("url", money.get("url").getAsString());
            return data;
        });

        // ApiRequests.withdraw (WithdrawActivity): type = wallet 0/1/2, jifenbao = amount in cents,
        // one of the withdraw/status amounts. Takes it from the wallet and records a pending
        // withdrawal (inex tab 提现).
        s.route("withdraw", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            Account a = account(st, user);
            if (text(user, "phone").isEmpty()) throw new Refusal(BIND_PHONE, "请先绑定手机号");
            int type = whole(req, "type");
            int amount = whole(req, "jifenbao");
            boolean offered = false;
            for (JsonElement coin : st.data("money").getAsJsonObject().getAsJsonObject("withdraw").getAsJsonArray("coins")) {
                offered |= coin.getAsInt() == amount;
            }
            synchronized (a) {
                if (a.alipay.isEmpty()) throw new Refusal(REFUSED, "请先绑定支付宝账号");
                if (type < 0 || type >= WALLETS.length) throw new Refusal(REFUSED, "请选择提现方式");
                if (!offered) throw new Refusal(REFUSED, "请选择提现金额");
                if (a.wallets[type] < amount) throw new Refusal(REFUSED, WALLET_NAMES[type] + "不足，无法提现");
                a.wallets[type] -= amount;
                a.inex.add(0, record(INEX_WITHDRAW, "提现到支付宝(" + a.alipay + ")-" + WALLET_NAMES[type], amount));
            }
            throw success("提现申请已提交，预计1-3个工作日到账");
        });

        // ApiRequests.exchangeStatus (ExchangeModel): ExchangeData {list: [{issue, title, coin,
        // status}], url}; an option is selectable (1) when one of the wallets can pay it.
        s.route("exchange/status", (req, st) -> {
            Routes.requireDevice(req, st);
            Account a = account(st, Store.requireUser(req, st));
            JsonObject money = st.data("money").getAsJsonObject().getAsJsonObject("exchange");
            JsonArray list = new JsonArray();
            for (JsonElement e : money.getAsJsonArray("list")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("status", item.get("coin").getAsInt() <= richest(a) ? 1 : 0);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", list);
            data.addProperty("url", money.get("url").getAsString());
            return data;
        });

        // ApiRequests.exchanging (ExchangePayDialog): type = wallet paying 0/1/2, issue = the
        // option. Tops up the bound mobile: takes the price from the wallet, records a pending
        // top-up (exchangerecord 待充值) and the expense (inex tab 充值).
        s.route("exchanging", (req, st) -> {
            Routes.requireDevice(req, st);
            Account a = account(st, Store.requireUser(req, st));
            int type = whole(req, "type");
            String issue = Store.param(req, "issue");
            JsonObject option = null;
            for (JsonElement e : st.data("money").getAsJsonObject().getAsJsonObject("exchange").getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("issue").getAsString().equals(issue)) option = e.getAsJsonObject();
            }
            if (option == null) throw new Refusal(REFUSED, "请选择话费充值");
            int price = option.get("coin").getAsInt();
            String title = option.get("title").getAsString();
            synchronized (a) {
                if (a.mobile.isEmpty()) throw new Refusal(REFUSED, "请先绑定充值手机号");
                if (type < 0 || type >= WALLETS.length) throw new Refusal(REFUSED, "请选择付款方式");
                if (a.wallets[type] < price) throw new Refusal(REFUSED, WALLET_NAMES[type] + "不足，无法充值");
                a.wallets[type] -= price;
                JsonObject r = new JsonObject();
                r.addProperty("status", RECORD_PENDING);
                r.addProperty("title", title + "(" + a.mobile + ")");
                r.addProperty("jifenbao", price);
                r.addProperty("time", now());
                r.addProperty("recharge_time", "");
                a.exchanges.add(0, r);
                a.inex.add(0, record(INEX_EXCHANGE, "充值" + title + "(" + a.mobile + ")-" + WALLET_NAMES[type], price));
            }
            throw success("充值申请已提交，预计24小时内到账");
        });

        // ApiRequests.incomeExpense (InexChildModel): InexData, the user's records of the tab
        // `type`, newest first, a page at a time.
        s.route("inex", (req, st) -> {
            Routes.requireDevice(req, st);
            Account a = account(st, Store.requireUser(req, st));
            int type = whole(req, "type");
            List<JsonObject> list = new ArrayList<>();
            synchronized (a) {
                for (JsonObject r : a.inex) if (r.get("type").getAsInt() == type) list.add(r);
            }
            return Store.page(req, list);
        });

        // ApiRequests.exchangeRecord (ExchangeRecordChildModel): ExchangeRecordData, the user's
        // top-ups whose status is the tab `type`, newest first.
        s.route("exchangerecord", (req, st) -> {
            Routes.requireDevice(req, st);
            Account a = account(st, Store.requireUser(req, st));
            int type = whole(req, "type");
            List<JsonObject> list = new ArrayList<>();
            synchronized (a) {
                for (JsonObject r : a.exchanges) if (r.get("status").getAsInt() == type) list.add(r);
            }
            return Store.page(req, list);
        });
    }

    /**
     * The app shows a successful withdraw/top-up's error_message (WithdrawSuccessDialog,
     * ExchangeSuccessDialog): a Refusal with code 0 answers success with that message.
     */
    private static Refusal success(String message) {
        return new Refusal(0, message);
    }

    /** The user's account, made from the stored user (and seeded records) on first use. */
    /** Coins the user earned elsewhere (rewards) reach the T-coin wallet kept here. */
    static void credit(State st, String userId, int coins) {
        Map<String, Account> accounts;
        synchronized (ACCOUNTS) {
            accounts = ACCOUNTS.get(st);
        }
        if (accounts == null) return;
        synchronized (accounts) {
            Account a = accounts.get(userId);
            if (a != null) a.wallets[2] += coins;
        }
    }

    static Account account(State st, JsonObject user) throws Refusal {
        String id = user.get("user_id").getAsString();
        Map<String, Account> accounts;
        synchronized (ACCOUNTS) {
            accounts = ACCOUNTS.computeIfAbsent(st, k -> new HashMap<>());
        }
        synchronized (accounts) {
            Account a = accounts.get(id);
            if (a == null) {
                a = new Account();
                for (int i = 0; i < WALLETS.length; i++) a.wallets[i] = user.get(WALLETS[i]).getAsInt();
                a.alipay = text(user, "alipay");
                a.mobile = text(user, "mobile");
                JsonElement seeded = st.data("money").getAsJsonObject().getAsJsonObject("inex").get(id);
                if (seeded != null) for (JsonElement r : seeded.getAsJsonArray()) a.inex.add(r.getAsJsonObject());
                accounts.put(id, a);
            }
            return a;
        }
    }

    /** A string field of the stored user, "" when absent or null. */
    private static String text(JsonObject user, String name) {
        JsonElement v = user.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString().trim();
    }

    private static int richest(Account a) {
        synchronized (a) {
            return Math.max(a.wallets[0], Math.max(a.wallets[1], a.wallets[2]));
        }
    }

    private static JsonObject record(int type, String description, int amount) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("description", description);
        r.addProperty("jifenbao", amount);
        r.addProperty("status", 2); // 待审核
        r.addProperty("time", now());
        return r;
    }

    /** A whole-number param (0 and -1 included: the app sends -1 for "none chosen"). */
    private static int whole(Req req, String name) throws Refusal {
        try {
            return Integer.parseInt(req.require(name));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "bad " + name + ": " + req.get(name));
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}

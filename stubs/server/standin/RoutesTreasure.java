/*
 * Routes of the stand-in for the old version's 夺宝 screens (com.dormerio.activity.Treasure*,
 * b.PurchaseHelper): the draws of data/treasure.json (issues with a total of 人次 and their buyers
 * in purchase order), bought with the user's 集分宝 (the Taobao wallet of RoutesMoney, 1 集分宝 =
 * 1 cent, "price" per 人次). Each 人次 holds one number from 10000001 on; when an issue is full it
 * is unveiled: the winning number is 10000001 + (sum of the buyers' times as HHmmss) mod total.
 * The old server answered {error_code, error_message, detail} (the entity.Treasure*Details beans),
 * so the answers are Plain in that shape; pages count from 0, 10 per page.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import standin.StandInServer.Plain;
import standin.StandInServer.Refusal;
import standin.StandInServer.Req;
import standin.StandInServer.State;

final class RoutesTreasure {

    private static final int PAGE_SIZE = 10;
    private static final int FIRST_NUMBER = 10000001;
    /** A business refusal the old screens show as the message. */
    private static final int REFUSED = 1;

    /** Per server, data/treasure.json as purchases changed it. */
    private static final Map<State, JsonObject> DRAWS = new WeakHashMap<>();

    private RoutesTreasure() {
    }

    static void install(StandInServer s) {
        // RequestManager.loadTreasureList (TreasureActivity): TreasureDetails, the issues in stored order.
        s.route("treasure/list", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonArray list = new JsonArray();
            synchronized (draws(st)) {
                for (JsonObject issue : page(req, issues(st))) list.add(brief(issue));
            }
            return old(list);
        });

        // RequestManager.loadTreasureDetail (TreasureDetaiActivity): TreasureDetailDetails of one issue.
        s.route("treasure/detail", (req, st) -> {
            Routes.requireDevice(req, st);
            synchronized (draws(st)) {
                JsonObject issue = issue(st, req.require("issue"));
                JsonObject detail = brief(issue);
                detail.add("pic_count", issue.get("pic_count"));
                return old(detail);
            }
        });

        // UrlConfig.getTreasureIssueUrl (TreasureDetaiActivity): TreasureIssueDetails, the issue's
        // buyers, newest first.
        s.route("treasure/issue", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonArray list = new JsonArray();
            synchronized (draws(st)) {
                List<JsonObject> buyers = new ArrayList<>();
                for (JsonElement b : issue(st, req.require("issue")).getAsJsonArray("buyers")) buyers.add(0, b.getAsJsonObject());
                for (JsonObject b : page(req, buyers)) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"favicon", "number", "time", "username"}) row.add(key, b.get(key));
                    list.add(row);
                }
            }
            return old(list);
        });

        // RequestManager.loadTreasureRecord (TreasureRecordActivity): TreasureRecordDetails, the
        // user's purchases, newest first; type treasurerecording = issue not full yet,
        // treasurerecordover = unveiled, treasurerecordprize = unveiled and won by this purchase.
        s.route("treasure/record", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            String type = req.require("type");
            if (!type.matches("treasurerecord(ing|over|prize)")) throw new Refusal(400, "bad type: " + type);
            String mobile = RoutesMoney.account(st, user).mobile;
            List<JsonObject> rows = new ArrayList<>();
            synchronized (draws(st)) {
                for (JsonObject issue : issues(st)) {
                    for (JsonElement e : issue.getAsJsonArray("buyers")) {
                        JsonObject b = e.getAsJsonObject();
                        if (!b.get("user_id").getAsString().equals(user.get("user_id").getAsString())) continue;
                        boolean over = full(issue);
                        boolean shown = "treasurerecording".equals(type) ? !over
                                : "treasurerecordover".equals(type) ? over : over && holds(b, win(issue));
                        if (!shown) continue;
                        JsonObject row = new JsonObject();
                        for (String key : new String[]{"issue", "title", "pic"}) row.add(key, issue.get(key));
                        int n = b.get("number").getAsInt(), start = b.get("start_number").getAsInt();
                        row.addProperty("number", n);
                        row.addProperty("jifenbao", b.get("jifenbao").getAsInt());
                        row.addProperty("start_number", start);
                        row.addProperty("end_number", start + n - 1);
                        row.addProperty("numbers", numbers(b));
                        row.addProperty("status", over ? "已揭晓" : "进行中");
                        row.addProperty("number_win", over ? win(issue) : 0);
                        row.addProperty("mobile", mobile);
                        row.add("time", b.get("time"));
                        rows.add(row);
                    }
                }
            }
            rows.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject r : page(req, rows)) list.add(r);
            return old(list);
        });

        // RequestManager.loadTreasureUnveil (TreasureUnveilActivity): TreasureUnveilDetails, the
        // full issues with their winner, the latest unveiled first.
        s.route("treasure/unveil", (req, st) -> {
            Routes.requireDevice(req, st);
            List<JsonObject> rows = new ArrayList<>();
            synchronized (draws(st)) {
                for (JsonObject issue : issues(st)) {
                    if (!full(issue)) continue;
                    JsonArray buyers = issue.getAsJsonArray("buyers");
                    for (JsonElement e : buyers) {
                        JsonObject b = e.getAsJsonObject();
                        if (!holds(b, win(issue))) continue;
                        JsonObject row = new JsonObject();
                        row.add("issue", issue.get("issue"));
                        row.add("username", b.get("username"));
                        row.add("number", b.get("number"));
                        row.addProperty("number_win", win(issue));
                        row.addProperty("numbers", numbers(b));
                        row.add("time", buyers.get(buyers.size() - 1).getAsJsonObject().get("time"));
                        rows.add(row);
                    }
                }
            }
            rows.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject r : page(req, rows)) list.add(r);
            return old(list);
        });

        // RequestManager.purchaseTreasure (PurchaseHelper): buys number 人次 of an issue that has them
        // left, paid with price x number 集分宝 from the user's balance; the buyer gets the next numbers.
        s.route("treasure/purchase", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            req.require("number");
            int n = Store.number(req, "number", 1);
            RoutesMoney.Account a = RoutesMoney.account(st, user);
            synchronized (draws(st)) {
                JsonObject issue = issue(st, req.require("issue"));
                int left = issue.get("total").getAsInt() - sold(issue);
                if (left == 0) throw new Refusal(REFUSED, "本期已结束");
                if (n > left) throw new Refusal(REFUSED, "本期只剩" + left + "人次");
                int cost = n * draws(st).get("price").getAsInt();
                synchronized (a) {
                    if (a.wallets[0] < cost) throw new Refusal(REFUSED, "集分宝不足，需要" + cost + "集分宝");
                    a.wallets[0] -= cost;
                }
                JsonObject b = new JsonObject();
                for (String key : new String[]{"user_id", "username", "favicon"}) b.add(key, user.get(key));
                b.addProperty("number", n);
                b.addProperty("jifenbao", cost);
                b.addProperty("start_number", FIRST_NUMBER + sold(issue));
                b.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                issue.getAsJsonArray("buyers").add(b);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("error_code", 0);
            answer.addProperty("error_message", "夺宝成功，花费" + n * draws(st).get("price").getAsInt() + "集分宝");
            return new Plain(answer);
        });
    }

    /** The stored draws, each buyer given the first of his numbers and what he paid. */
    private static JsonObject draws(State st) throws Refusal {
        synchronized (DRAWS) {
            JsonObject draws = DRAWS.get(st);
            if (draws == null) {
                draws = st.data("treasure").getAsJsonObject();
                int price = draws.get("price").getAsInt();
                for (JsonElement i : draws.getAsJsonArray("issues")) {
                    int next = FIRST_NUMBER;
                    for (JsonElement e : i.getAsJsonObject().getAsJsonArray("buyers")) {
                        JsonObject b = e.getAsJsonObject();
                        b.addProperty("start_number", next);
                        b.addProperty("jifenbao", b.get("number").getAsInt() * price);
                        next += b.get("number").getAsInt();
                    }
                }
                DRAWS.put(st, draws);
            }
            return draws;
        }
    }

    private static List<JsonObject> issues(State st) throws Refusal {
        List<JsonObject> issues = new ArrayList<>();
        for (JsonElement e : draws(st).getAsJsonArray("issues")) issues.add(e.getAsJsonObject());
        return issues;
    }

    private static JsonObject issue(State st, String id) throws Refusal {
        for (JsonObject issue : issues(st)) if (issue.get("issue").getAsString().equals(id)) return issue;
        throw new Refusal(404, "没有这一期: " + id);
    }

    /** The list item: issue, title, pic, total and number (人次 sold). */
    private static JsonObject brief(JsonObject issue) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"issue", "title", "pic", "total"}) o.add(key, issue.get(key));
        o.addProperty("number", sold(issue));
        return o;
    }

    private static int sold(JsonObject issue) {
        int n = 0;
        for (JsonElement b : issue.getAsJsonArray("buyers")) n += b.getAsJsonObject().get("number").getAsInt();
        return n;
    }

    private static boolean full(JsonObject issue) {
        return sold(issue) >= issue.get("total").getAsInt();
    }

    /** The winning number of a full issue: 10000001 + (sum of the buyers' HHmmss) mod total. */
    private static int win(JsonObject issue) {
        long sum = 0;
        for (JsonElement b : issue.getAsJsonArray("buyers")) {
            String time = b.getAsJsonObject().get("time").getAsString();
            sum += Long.parseLong(time.substring(time.length() - 8).replace(":", ""));
        }
        return FIRST_NUMBER + (int) (sum % issue.get("total").getAsInt());
    }

    private static boolean holds(JsonObject buyer, int number) {
        int start = buyer.get("start_number").getAsInt();
        return number >= start && number < start + buyer.get("number").getAsInt();
    }

    /** A buyer's numbers, comma-separated. */
    private static String numbers(JsonObject buyer) {
        StringBuilder sb = new StringBuilder();
        int start = buyer.get("start_number").getAsInt();
        for (int i = 0; i < buyer.get("number").getAsInt(); i++) sb.append(i == 0 ? "" : ",").append(start + i);
        return sb.toString();
    }

    /** Page "page" (from 0) of PAGE_SIZE items. */
    private static List<JsonObject> page(Req req, List<JsonObject> all) throws Refusal {
        String v = Store.param(req, "page");
        int page;
        try {
            page = v.isEmpty() ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refusal(400, "bad page: " + v);
        }
        if (page < 0) throw new Refusal(400, "bad page: " + v);
        int from = (int) Math.min(all.size(), (long) page * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    /** The old server's answer: {error_code: 0, error_message: "", detail}. */
    private static Plain old(JsonElement detail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", 0);
        answer.addProperty("error_message", "");
        answer.add("detail", detail);
        return new Plain(answer);
    }
}

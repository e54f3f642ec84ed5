/*
 * Routes of the stand-in server for the order jobs: rebate and share orders per user, platform
 * (order_type: 0 淘宝, 1 京东, 2 拼多多, OrderTypeEnum) and status tab (sort: unclaimed = created "2"
 * or confirmed "6", claimed = "-1", invalid = any other status, OrderStatusEnum), claiming their
 * rebate and bonus, hiding them, finding a platform order by its id (order/snactch, clientorder),
 * the order event and the Taobao cart's goods. Seeded from data/orders.json; what requests change
 * lives in memory per server.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;
import standin.StandInServer.State;

final class RoutesOrder {

    private static final Map<State, Orders> ORDERS = Collections.synchronizedMap(new WeakHashMap<>());

    private RoutesOrder() {
    }

    /** One server's orders and event enrolments, from data/orders.json at first use. */
    private static final class Orders {
        final List<JsonObject> rebate = new ArrayList<>(), share = new ArrayList<>(), pool = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();
        final Set<String> enrolled = new HashSet<>();
        JsonObject event;
    }

    static void install(StandInServer s) {
        // ApiRequests.orderRebate / orderShare (OrderChildModel, OrderShareChildModel): OrderData,
        // the user's visible orders of one platform and status tab, newest payment first.
        s.route("order/rebate", (req, st) -> list(req, st, false));
        s.route("order/share", (req, st) -> list(req, st, true));

        // ApiRequests.drawRedPackage (ApiRequests2.getRebate): a confirmed order's rebate,
        // jifenbao x amount cents, goes to the user's balance once.
        s.route("drawredpackage", (req, st) -> {
            Orders o = orders(st);
            synchronized (o) {
                JsonObject user = user(req, st);
                JsonObject order = find(o, user, req);
                String status = order.get("order_status").getAsString();
                if ("-1".equals(status)) throw new Refusal(1, "该订单返利已领取");
                if ("2".equals(status)) throw new Refusal(1, "订单确认收货后才能领取");
                if (!"6".equals(status)) throw new Refusal(1, "无效订单不能领取");
                order.addProperty("order_status", "-1");
                order.addProperty("get_time", now());
                credit(st, user, order.get("jifenbao").getAsInt() * amount(order), order.get("type_msg").getAsString() + "返利");
            }
            return done("领取成功，返利已存入余额");
        });

        // ApiRequests.drawRedPackageExtra (ApiRequests2.getRebateDetail): the order event's bonus
        // (extra_jifenbao x amount) of a confirmed order of an issue the user enrolled in, once.
        s.route("drawRedpackageextra", (req, st) -> {
            Orders o = orders(st);
            synchronized (o) {
                JsonObject user = user(req, st);
                JsonObject order = find(o, user, req);
                String issue = order.get("issue").getAsString();
                String status = order.get("order_status").getAsString();
                if (issue.isEmpty()) throw new Refusal(1, "该订单没有下单奖励");
                if ("-1".equals(order.get("order_extra_status").getAsString())) throw new Refusal(1, "下单奖励已领取");
                if (!"6".equals(status) && !"-1".equals(status)) throw new Refusal(1, "订单确认收货后才能领取");
                if (!o.enrolled.contains(uid(user) + "/" + issue)) throw new Refusal(1, "未报名该期下单活动");
                order.addProperty("order_extra_status", "-1");
                credit(st, user, order.get("extra_jifenbao").getAsInt() * amount(order), "下单活动奖励");
            }
            return done("下单奖励领取成功");
        });

        // ApiRequests.hideOrder (ApiRequests2.getOrderInvisible): the order is no longer listed.
        s.route("order/invisable", (req, st) -> {
            Orders o = orders(st);
            synchronized (o) {
                JsonObject order = find(o, user(req, st), req);
                if ("-1".equals(order.get("order_status").getAsString())) throw new Refusal(1, "已领取的订单不能剔除");
                order.addProperty("hidden", 1);
            }
            return done("订单已剔除");
        });

        // ApiRequests.snatchOrder (SnactchJsInterface.loadOrderData): content is an order id read
        // from the platform's order page; a platform order not yet tied to a user becomes his.
        s.route("order/snactch", (req, st) -> claimPoolOrder(req, st, "order_id", req.require("content")));

        // ApiRequests.clientOrder (ApiRequests2.sendSimpleRequest): the same by detail order id.
        s.route("clientorder", (req, st) -> claimPoolOrder(req, st, "detail_order_id", req.require("detail_order")));

        // ApiRequests.eventEnrolStatus (OrderEventActivity): OrderEventStatusData; status 0 may
        // enrol, 1 enrolled, 2 no places left.
        s.route("eventenrolstatus", (req, st) -> {
            Orders o = orders(st);
            synchronized (o) {
                JsonObject user = user(req, st);
                JsonObject data = o.event.deepCopy();
                boolean in = o.enrolled.contains(uid(user) + "/" + o.event.get("issue").getAsString());
                data.addProperty("number", number(o));
                data.addProperty("status", in ? 1 : number(o) >= o.event.get("total").getAsInt() ? 2 : 0);
                return data;
            }
        });

        // ApiRequests.eventEnrol (OrderEventActivity): enrols the user in the current issue.
        s.route("eventenrol", (req, st) -> {
            Orders o = orders(st);
            synchronized (o) {
                JsonObject user = user(req, st);
                String issue = req.require("issue");
                if (!issue.equals(o.event.get("issue").getAsString())) throw new Refusal(1, "该期活动已结束");
                if (o.enrolled.contains(uid(user) + "/" + issue)) throw new Refusal(1, "您已报名本期活动");
                if (number(o) >= o.event.get("total").getAsInt()) throw new Refusal(1, "本期名额已满");
                o.enrolled.add(uid(user) + "/" + issue);
            }
            return done("报名成功");
        });

        // ApiRequests.jifenbaoEvent (OrderEventDetailModel): OrderEventDetailData, the issues the
        // user took part in, newest first; the current one counts his valid orders of its issue
        // and earns its jifenbao from 3 orders on.
        s.route("jifenbaoevent", (req, st) -> {
            Orders o = orders(st);
            List<JsonObject> mine = new ArrayList<>();
            synchronized (o) {
                JsonObject user = user(req, st);
                String issue = o.event.get("issue").getAsString();
                if (o.enrolled.contains(uid(user) + "/" + issue)) {
                    int count = 0;
                    for (JsonObject order : o.rebate) {
                        String status = order.get("order_status").getAsString();
                        if (uid(user).equals(order.get("user_id").getAsString()) && issue.equals(order.get("issue").getAsString())
                                && Arrays.asList("2", "6", "-1").contains(status)) count++;
                    }
                    JsonObject now = new JsonObject();
                    now.addProperty("issue", issue);
                    now.addProperty("order_count", count);
                    now.addProperty("jifenbao", count >= 3 ? o.event.get("jifenbao").getAsInt() : 0);
                    now.add("start_time", o.event.get("start_time"));
                    now.add("end_time", o.event.get("end_time"));
                    mine.add(now);
                }
                for (JsonObject h : o.history) if (uid(user).equals(h.get("user_id").getAsString())) mine.add(h.deepCopy());
            }
            return Store.page(req, mine);
        });

        // ApiRequests.cartCommodity (CartActivity, from SnactchJsInterface.loadCartData): content is
        // the cart data the Taobao cart page hands the app; its goods ("itemId" anywhere in it)
        // found in data/goods.json, with how many have a coupon and the coupons' total value.
        s.route("commodity/cart", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.user(req, st);
            List<String> ids = new ArrayList<>();
            try {
                itemIds(JsonParser.parseString(req.require("content")), ids);
            } catch (RuntimeException e) {
                throw new Refusal(400, "购物车数据有误");
            }
            List<JsonObject> goods = new ArrayList<>();
            for (String id : ids) {
                for (JsonObject g : Store.goods(st)) if (id.equals(g.get("num_iid").getAsString()) && !goods.contains(g)) goods.add(g);
            }
            int count = 0, value = 0;
            for (JsonObject g : goods) {
                if (g.get("coupon_value").getAsInt() > 0) count++;
                value += g.get("coupon_value").getAsInt();
            }
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject g : goods) list.add(g);
            data.addProperty("more", 0);
            data.add("list", list);
            data.addProperty("coupon_count", count);
            data.addProperty("coupon_value", value);
            return data;
        });
    }

    private static Orders orders(State st) throws Refusal {
        synchronized (ORDERS) {
            Orders o = ORDERS.get(st);
            if (o == null) {
                JsonObject seed = st.data("orders").getAsJsonObject();
                o = new Orders();
                for (JsonElement e : seed.getAsJsonArray("rebate")) o.rebate.add(e.getAsJsonObject());
                for (JsonElement e : seed.getAsJsonArray("share")) o.share.add(e.getAsJsonObject());
                for (JsonElement e : seed.getAsJsonArray("pool")) o.pool.add(e.getAsJsonObject());
                for (JsonElement e : seed.getAsJsonArray("event_history")) o.history.add(e.getAsJsonObject());
                o.event = seed.getAsJsonObject("event");
                ORDERS.put(st, o);
            }
            return o;
        }
    }

    private static Object list(Req req, State st, boolean share) throws Refusal {
        Orders o = orders(st);
        int type;
        try {
            type = Integer.parseInt(req.require("order_type"));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "bad order_type: " + req.get("order_type"));
        }
        String sort = req.require("sort");
        if (!Arrays.asList("unclaimed", "claimed", "invalid").contains(sort)) throw new Refusal(400, "bad sort: " + sort);
        List<JsonObject> shown = new ArrayList<>();
        synchronized (o) {
            JsonObject user = user(req, st);
            for (JsonObject order : share ? o.share : o.rebate) {
                if (!uid(user).equals(order.get("user_id").getAsString()) || order.get("type").getAsInt() != type || order.has("hidden")) continue;
                if (sort.equals(tab(order.get("order_status").getAsString()))) shown.add(order.deepCopy());
            }
        }
        shown.sort(Comparator.comparing((JsonObject order) -> order.get("pay_time").getAsString()).reversed());
        return Store.page(req, shown);
    }

    /** The status tab an order status is listed under. */
    static String tab(String status) {
        switch (status) {
            case "2":
            case "6":
                return "unclaimed";
            case "-1":
                return "claimed";
            default:
                return "invalid";
        }
    }

    /** A platform order from the pool, found by the field, becomes the calling user's. */
    private static Object claimPoolOrder(Req req, State st, String field, String value) throws Refusal {
        Orders o = orders(st);
        synchronized (o) {
            JsonObject user = user(req, st);
            for (JsonObject order : o.rebate) {
                if (value.equals(order.get(field).getAsString())) {
                    // 200: a notice OrderFragment shows (like 0), for an order the user already has
                    boolean mine = uid(user).equals(order.get("user_id").getAsString());
                    throw new Refusal(mine ? 200 : 1, mine ? "该订单已在您的订单中" : "该订单已被其他账号绑定");
                }
            }
            for (JsonObject order : o.pool) {
                if (value.equals(order.get(field).getAsString())) {
                    o.pool.remove(order);
                    order.addProperty("user_id", uid(user));
                    order.add("uid", user.get("uid"));
                    o.rebate.add(order);
                    return done("订单找回成功");
                }
            }
        }
        throw new Refusal(1, "暂未查到该订单，请稍后再试");
    }

    /** The calling user's order (rebate or share) named by id and main_order_id. */
    private static JsonObject find(Orders o, JsonObject user, Req req) throws Refusal {
        String id = req.require("id"), orderId = req.require("main_order_id");
        for (List<JsonObject> list : Arrays.asList(o.rebate, o.share)) {
            for (JsonObject order : list) {
                if (id.equals(order.get("id").getAsString()) && orderId.equals(order.get("order_id").getAsString())
                        && uid(user).equals(order.get("user_id").getAsString()) && !order.has("hidden")) {
                    return order;
                }
            }
        }
        throw new Refusal(404, "订单不存在");
    }

    private static JsonObject user(Req req, State st) throws Refusal {
        Routes.requireDevice(req, st);
        return Store.requireUser(req, st);
    }

    private static String uid(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    /** The order's item count (auctiion_amount), 1 when not a number, as the app counts it. */
    private static int amount(JsonObject order) {
        try {
            return Integer.parseInt(order.get("auctiion_amount").getAsString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Pays cents into the user's Taobao wallet (jifenbao, RoutesMoney), listed as income (收支明细). */
    private static void credit(State st, JsonObject user, int cents, String description) throws Refusal {
        RoutesMoney.Account a = RoutesMoney.account(st, user);
        JsonObject record = new JsonObject();
        record.addProperty("type", 0);
        record.addProperty("description", description);
        record.addProperty("jifenbao", cents);
        record.addProperty("status", 2);
        record.addProperty("time", now().substring(0, 16));
        synchronized (a) {
            a.wallets[0] += cents;
            a.inex.add(0, record);
        }
    }

    /** Enrolled users of the current issue: the seeded number plus those enrolled here. */
    private static int number(Orders o) {
        String issue = "/" + o.event.get("issue").getAsString();
        int n = o.event.get("number").getAsInt();
        for (String e : o.enrolled) if (e.endsWith(issue)) n++;
        return n;
    }

    private static void itemIds(JsonElement e, List<String> into) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if ("itemId".equals(en.getKey()) && en.getValue().isJsonPrimitive()) into.add(en.getValue().getAsString());
                else itemIds(en.getValue(), into);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) itemIds(x, into);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A request done, with a message for the user (error_code 0). */
    private static Reply done(String message) {
        return new Reply(0, message, new JsonObject());
    }
}

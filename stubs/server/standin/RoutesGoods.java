/*
 * Routes of the stand-in server for the goods screens (home rob strip, RobActivity, channels,
 * materials, topics, 淘抢购, 好券, share-to-earn) and the goods actions (track, like, daily task).
 * Goods come from data/goods.json, the lists around them from data/goods_lists.json; what the
 * actions change is kept per user in Store.records.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import standin.StandInServer.Refusal;
import standin.StandInServer.Req;
import standin.StandInServer.State;

public final class RoutesGoods {

    private RoutesGoods() {
    }

    /** A copy of what the requests recorded for a user: kind "track", "like", "share" or "task_day". */
    public static List<JsonObject> recorded(State st, String kind, String userId) throws Refusal {
        if ("like".equals(kind) || "track".equals(kind)) {
            // the likes and footprints that RoutesSocial keeps, which answers those paths
            List<JsonObject> kept = new ArrayList<>();
            RoutesSocial.Social social = RoutesSocial.social(st);
            for (String id : ("like".equals(kind) ? social.likes : social.tracks).getOrDefault(userId, new ArrayList<>())) {
                JsonObject r = new JsonObject();
                r.addProperty("num_iid", id);
                kept.add(r);
            }
            return kept;
        }
        List<JsonObject> list = Store.records(st, kind, userId);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    static void install(StandInServer s) {
        // track/commodity/track and like/commodity/* are answered by RoutesSocial, task_day/finish
        // by RoutesReward (which records it under "task_day").

        // ApiRequests.robCommodity (RobPresenter): RobData, the goods by coupon, biggest first (as
        // the home rob strip); page 1 also carries the head row (highest rebates) and its tip.
        s.route("commodity/rob", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.user(req, st);
            List<JsonObject> rob = Store.goods(st);
            rob.sort(Comparator.comparingInt((JsonObject g) -> g.get("coupon_value").getAsInt()).reversed());
            JsonObject data = Store.page(req, rob);
            if (Store.number(req, "page", 1) == 1) {
                JsonObject conf = lists(st).getAsJsonObject("rob");
                List<JsonObject> best = Store.goods(st);
                best.sort(Comparator.comparingDouble((JsonObject g) -> g.get("rebate_rmb").getAsDouble()).reversed());
                JsonArray recommend = new JsonArray();
                for (JsonObject g : best.subList(0, Math.min(conf.get("recommend_count").getAsInt(), best.size()))) recommend.add(g);
                data.add("recommend_list", recommend);
                data.add("update_msg", conf.get("update_msg"));
            }
            return data;
        });

        // ApiRequests.commodityChannel (ChannelModel): the goods of the channel (the tile's title)
        // within the tab: the tab title is sent as keyword and stands for its channel_sort content
        // (empty content: the whole channel).
        s.route("commodity/channel", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.user(req, st);
            String channel = req.require("channel");
            String keyword = Store.param(req, "keyword");
            String content = keyword;
            for (JsonElement e : st.data("init").getAsJsonObject().getAsJsonArray("channel_sort")) {
                JsonObject tab = e.getAsJsonObject();
                if (tab.get("title").getAsString().equals(keyword)) content = tab.get("content").getAsString();
            }
            List<JsonObject> found = Store.goods(st, channel);
            if (!content.isEmpty()) found.retainAll(Store.goods(st, content));
            return Store.page(req, found);
        });

        // ApiRequests.optionMaterial (MaterialModel): the goods of a material id of
        // data/goods_lists.json.
        s.route("commodity/option_material", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.user(req, st);
            String id = req.require("material_id");
            JsonObject material = lists(st).getAsJsonObject("materials").getAsJsonObject(id);
            if (material == null) throw new Refusal(404, "没有这个专辑: " + id);
            return Store.page(req, Store.goods(st, strings(material.getAsJsonArray("terms"))));
        });

        // ApiRequests.topicCommodity (TopicModel, TljModel): the goods of a topic title; a title
        // without a stored topic is searched as it is.
        s.route("commodity/topic", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.user(req, st);
            String title = req.require("title");
            JsonElement terms = lists(st).getAsJsonObject("topics").get(title);
            return Store.page(req, terms == null ? Store.goods(st, title) : Store.goods(st, strings(terms.getAsJsonArray())));
        });

        // ApiRequests.tqgCommodity (TqgModel): TqgData, the Taobao/Tmall goods as 淘抢购 items.
        s.route("commodity/tqg", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.user(req, st);
            JsonObject conf = lists(st).getAsJsonObject("tqg");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : Store.goods(st)) {
                String type = g.get("shop_type").getAsString();
                if (!"0".equals(type) && !"1".equals(type)) continue;
                JsonObject t = new JsonObject();
                t.addProperty("category_name", g.get("category").getAsString().split("\\s+")[0]);
                t.add("click_url", g.get("tbk_coupon_url"));
                t.add("start_time", conf.get("start_time"));
                t.add("end_time", conf.get("end_time"));
                t.add("reserve_price", g.get("price"));
                t.add("zk_final_price", g.get("coupon_price"));
                t.add("sold_num", g.get("volume"));
                t.addProperty("total_amount", String.valueOf(Long.parseLong(g.get("volume").getAsString()) * conf.get("stock_factor").getAsInt()));
                t.add("title", g.get("title"));
                t.add("pic_url", g.get("pic_url"));
                t.add("num_iid", g.get("num_iid"));
                items.add(t);
            }
            return Store.page(req, items);
        });

        // ApiRequests.goodCouponList (GoodCouponModel): GoodCouponData, the coupons of a tab type
        // (-1: all).
        s.route("good_coupon/index/list", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.user(req, st);
            int type;
            try {
                type = Integer.parseInt(req.require("type"));
            } catch (NumberFormatException e) {
                throw new Refusal(400, "bad type: " + req.get("type"));
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : lists(st).getAsJsonArray("good_coupons")) {
                if (type == -1 || e.getAsJsonObject().get("type").getAsInt() == type) found.add(e.getAsJsonObject());
            }
            return Store.page(req, found);
        });

        // ApiRequests.shareMaking (GoodsSharePresenter): GoodsShareData for the user's share of a
        // goods: pictures, share text with the tkl (Taobao/Tmall) or the link, the link carrying
        // his invite code. The share is recorded.
        s.route("share/making", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            JsonObject goods = Store.goodsById(st, req.require("num_iid"));
            if (!goods.get("shop_type").getAsString().equals(req.require("shop_type"))) {
                throw new Refusal(400, "shop_type does not match goods " + goods.get("num_iid").getAsString());
            }
            JsonObject conf = lists(st).getAsJsonObject("share");
            String numIid = goods.get("num_iid").getAsString();
            String pic = goods.get("pic_url").getAsString();
            JsonArray pics = new JsonArray();
            for (int i = 0; i < conf.get("pic_count").getAsInt(); i++) {
                JsonObject p = new JsonObject();
                p.addProperty("url", i == 0 ? pic : pic.replace(".png", "_" + (i + 1) + ".png"));
                pics.add(p);
            }
            String link = req.base + "/s/" + numIid + "?invite_code=" + user.get("invite_code").getAsString();
            boolean taobao = Arrays.asList("0", "1").contains(goods.get("shop_type").getAsString());
            String tkl = taobao ? "￥" + Store.md5(numIid + "/" + user.get("user_id").getAsString()).substring(0, 11) + "￥" : "";
            String text = goods.get("title").getAsString()
                    + "\n【原价】" + goods.get("price").getAsString() + "元"
                    + "\n【券后价】" + goods.get("coupon_price").getAsString() + "元"
                    + (taobao ? "\n复制这条信息" + tkl + "，打开手机淘宝即可领券购买" : "\n【下单链接】" + link);
            JsonObject data = new JsonObject();
            data.add("pic_list", pics);
            data.addProperty("tkl", tkl);
            data.addProperty("link", link);
            data.addProperty("text", text);
            data.add("text_tip", conf.get("text_tip"));
            data.add("step", conf.get("step"));
            data.addProperty("share_pic", pic);
            data.add("share_title", conf.get("share_title"));
            data.add("share_content", goods.get("title"));
            data.add("info", goods);
            Store.records(st, "share", user.get("user_id").getAsString()).add(0, record(goods));
            return data;
        });
    }

    /** The stored goods the request names by num_iid and type (its shop_type); refused otherwise. */
    private static JsonObject goodsOf(Req req, State st) throws Refusal {
        JsonObject goods = Store.goodsById(st, req.require("num_iid"));
        if (!goods.get("shop_type").getAsString().equals(req.require("type"))) {
            throw new Refusal(400, "type does not match goods " + goods.get("num_iid").getAsString());
        }
        return goods;
    }

    private static JsonObject record(JsonObject goods) {
        JsonObject r = new JsonObject();
        r.add("num_iid", goods.get("num_iid"));
        r.add("type", goods.get("shop_type"));
        r.addProperty("time", System.currentTimeMillis() / 1000);
        return r;
    }

    private static JsonObject lists(State st) throws Refusal {
        return st.data("goods_lists").getAsJsonObject();
    }

    private static String[] strings(JsonArray a) {
        String[] s = new String[a.size()];
        for (int i = 0; i < s.length; i++) s[i] = a.get(i).getAsString();
        return s;
    }
}

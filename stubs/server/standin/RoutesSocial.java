/*
 * Routes of the social and list jobs: liked goods and footprints (goods of data/goods.json by
 * num_iid), messages with their read state (data/messages.json), invite codes and invite
 * details, contacts invites and bursts (data/social.json). What requests change (likes, tracks,
 * read marks, invites, burst likes/stars/comments) lives in memory, one Social per server State.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import standin.StandInServer.Refusal;
import standin.StandInServer.Req;
import standin.StandInServer.State;

final class RoutesSocial {

    /** The message kinds in the order of the app's type 0..7 (MsgActivity row type - 1). */
    static final String[] KINDS = {"rebate", "withdraw", "exchange", "order", "feedback", "goods_comment", "person", "share"};

    /** What the social requests changed, per server. */
    static final class Social {
        final Map<String, List<String>> likes = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<String, List<String>> tracks = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<String, String> inviters = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<String, List<JsonObject>> inviteDetails = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<String, List<Integer>> burstLikes = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<String, List<Integer>> burstStars = new java.util.concurrent.ConcurrentHashMap<>();
        JsonObject messages;
        JsonArray bursts;
    }

    private static final Map<State, Social> MEMORY = Collections.synchronizedMap(new WeakHashMap<>());

    private RoutesSocial() {
    }

    /** This server's social state, made from the stored data on first use. */
    static Social social(State st) throws Refusal {
        synchronized (MEMORY) {
            Social s = MEMORY.get(st);
            if (s == null) {
                s = new Social();
                s.messages = st.data("messages").getAsJsonObject();
                JsonObject social = st.data("social").getAsJsonObject();
                s.bursts = social.getAsJsonArray("bursts");
                for (Map.Entry<String, JsonElement> e : social.getAsJsonObject("invite_details").entrySet()) {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonElement d : e.getValue().getAsJsonArray()) list.add(d.getAsJsonObject());
                    s.inviteDetails.put(e.getKey(), list);
                }
                for (Map.Entry<String, JsonElement> e : social.getAsJsonObject("burst_likes").entrySet()) {
                    List<Integer> ids = new ArrayList<>();
                    for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsInt());
                    s.burstLikes.put(e.getKey(), ids);
                }
                MEMORY.put(st, s);
            }
            return s;
        }
    }

    /** The messages per user id and kind, with their current read marks (user/message/count). */
    static JsonObject messages(State st) throws Refusal {
        return social(st).messages;
    }

    static void install(StandInServer s) {
        // ApiRequests.likeCommodity (GoodsView like cover): the goods go first in the user's likes.
        s.route("like/commodity/like", (req, st) -> {
            List<String> likes = list(social(st).likes, req, st);
            String id = goods(req, st).get("num_iid").getAsString();
            likes.remove(id);
            likes.add(0, id);
            return new JsonObject();
        });

        // ApiRequests.unlikeCommodity (one, with type + num_iid) / unlikeCommodityBase (all, none given).
        s.route("like/commodity/unlike", (req, st) -> remove(social(st).likes, req, st));

        // ApiRequests.likeStatus (GoodsView): LikeStatusData {like: 1 liked, 0 not}.
        s.route("like/commodity/status", (req, st) -> {
            List<String> likes = list(social(st).likes, req, st);
            JsonObject data = new JsonObject();
            data.addProperty("like", likes.contains(goods(req, st).get("num_iid").getAsString()) ? 1 : 0);
            return data;
        });

        // ApiRequests.likeList (LikeGoodsModel): PageData<GoodsInfo>, the newest like first.
        s.route("like/commodity/list", (req, st) -> Store.page(req, goodsOf(list(social(st).likes, req, st), st)));

        // ApiRequests.trackCommodity (GoodsJumpHelper.openGoods): the goods go first in the footprints.
        s.route("track/commodity/track", (req, st) -> {
            List<String> tracks = list(social(st).tracks, req, st);
            String id = goods(req, st).get("num_iid").getAsString();
            tracks.remove(id);
            tracks.add(0, id);
            return new JsonObject();
        });

        // ApiRequests.untrackCommodity (one) / untrackCommodityBase (all).
        s.route("track/commodity/untrack", (req, st) -> remove(social(st).tracks, req, st));

        // ApiRequests.trackList (TrackModel): PageData<GoodsInfo>, the latest opened first.
        s.route("track/commodity/list", (req, st) -> Store.page(req, goodsOf(list(social(st).tracks, req, st), st)));

        // ApiRequests.userMessageList (MsgDetailModel): PageData<MsgDetailInfo> of kind KINDS[type].
        s.route("user/message/list", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonArray kind = kind(req, st);
            List<JsonElement> list = new ArrayList<>();
            if (kind != null) for (JsonElement m : kind) list.add(m);
            return Store.page(req, list);
        });

        // ApiRequests.markMessageRead (MsgDetailActivity closing): every message of the kind is read.
        s.route("user/message/read", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonArray kind = kind(req, st);
            if (kind != null) for (JsonElement m : kind) m.getAsJsonObject().addProperty("read", 1);
            return new JsonObject();
        });

        // ApiRequests.inviteStatus (InvitePresenter): InviteStatusData, the notices as list and
        // invite_status 1 while the user may still enter an inviter's code.
        s.route("invitestatus", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", st.data("social").getAsJsonObject().get("invite_notices"));
            data.addProperty("invite_status", social(st).inviters.containsKey(id(user)) ? 0 : 1);
            return data;
        });

        // ApiRequests.invite (InviteCodeDialog): binds the owner of invite_code as the user's
        // inviter, who gains a friend record with the invite prize. Refused for an unknown code,
        // the user's own code, or a second inviter.
        s.route("invite", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            String code = req.require("invite_code").trim();
            Social social = social(st);
            if (social.inviters.containsKey(id(user))) throw new Refusal(1, "您已填写过邀请码");
            if (code.equalsIgnoreCase(user.get("invite_code").getAsString())) throw new Refusal(2, "不能填写自己的邀请码");
            JsonObject inviter = null;
            for (JsonObject u : users(st)) if (code.equalsIgnoreCase(u.get("invite_code").getAsString())) inviter = u;
            if (inviter == null) throw new Refusal(3, "邀请码不存在");
            social.inviters.put(id(user), id(inviter));
            JsonObject record = new JsonObject();
            record.addProperty("act", "invite");
            record.addProperty("friend", id(user));
            record.addProperty("description", "邀请好友 " + user.get("username").getAsString() + " 注册成功");
            record.addProperty("jifenbao", st.data("social").getAsJsonObject().get("invite_prize").getAsInt());
            record.addProperty("time", java.time.LocalDate.now().toString());
            social.inviteDetails.computeIfAbsent(id(inviter), k -> new ArrayList<>()).add(0, record);
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", new JsonArray());
            data.addProperty("invite_status", 0);
            return data;
        });

        // ApiRequests.inviteDetailList (InviteDetailModel): InviteDetailData of the act's records,
        // count = the friends invited, prize = the yuan all records earned.
        s.route("invite/detail/list", (req, st) -> {
            Routes.requireDevice(req, st);
            String act = req.require("act");
            if (!"invite".equals(act) && !"order".equals(act)) throw new Refusal(400, "bad act: " + act);
            List<JsonObject> all = social(st).inviteDetails.getOrDefault(id(Store.requireUser(req, st)), Collections.emptyList());
            List<JsonObject> shown = new ArrayList<>();
            int friends = 0, cents = 0;
            for (JsonObject d : all) {
                if ("invite".equals(d.get("act").getAsString())) friends++;
                cents += d.get("jifenbao").getAsInt();
                if (act.equals(d.get("act").getAsString())) shown.add(d);
            }
            JsonObject data = Store.page(req, shown);
            data.addProperty("count", friends);
            data.addProperty("prize", String.format("%d.%02d", cents / 100, cents % 100));
            return data;
        });

        // ApiRequests.inviteContacts (ContactsModel): ContactsData, the sent contacts (a JSON array
        // of ContactsInfo) that can be invited: those not yet registered with their phone.
        s.route("contacts/invite", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.requireUser(req, st);
            JsonArray sent;
            try {
                sent = JsonParser.parseString(req.require("contacts")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Refusal(400, "bad contacts");
            }
            List<String> registered = new ArrayList<>();
            for (JsonObject u : users(st)) registered.add(u.get("phone").getAsString());
            JsonArray list = new JsonArray();
            for (JsonElement c : sent) {
                if (!registered.contains(c.getAsJsonObject().get("phone").getAsString())) list.add(c);
            }
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", list);
            return data;
        });

        // ApiRequests.burstList (PromotionModel, GoodThingModel): BurstData of one type (0 活动, 1 好物).
        s.route("burst/index/list", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.user(req, st);
            String type = req.require("type");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement b : social(st).bursts) {
                if (type.equals(b.getAsJsonObject().get("type").getAsString())) list.add(info(b.getAsJsonObject()));
            }
            return Store.page(req, list);
        });

        // ApiRequests.burstDetail (BurstDetailModel): BurstDetailData {info with the user's like
        // and star, burst_list = the other bursts of its type, list = a page of comments, newest first}.
        s.route("burst/index/detail", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.user(req, st);
            Social social = social(st);
            JsonObject burst = burst(req, st);
            JsonObject info = info(burst);
            for (String k : new String[]{"url", "reason", "reason_tip", "like_count", "star_count"}) info.add(k, burst.get(k));
            int id = burst.get("id").getAsInt();
            info.addProperty("like", user != null && social.burstLikes.getOrDefault(id(user), Collections.emptyList()).contains(id) ? 1 : 0);
            info.addProperty("star", user != null && social.burstStars.getOrDefault(id(user), Collections.emptyList()).contains(id) ? 1 : 0);
            JsonArray related = new JsonArray();
            for (JsonElement b : social.bursts) {
                JsonObject o = b.getAsJsonObject();
                if (o.get("id").getAsInt() != id && o.get("type").equals(burst.get("type"))) related.add(info(o));
            }
            List<JsonElement> comments = new ArrayList<>();
            for (JsonElement c : burst.getAsJsonArray("comments")) comments.add(c);
            JsonObject data = Store.page(req, comments);
            data.add("info", info);
            data.add("burst_list", related);
            return data;
        });

        // ApiRequests.burstComment (BurstDetailModel): the user's comment goes first.
        s.route("burst/comment/action", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            String content = req.require("content").trim();
            if (content.isEmpty()) throw new Refusal(400, "请输入评论");
            JsonObject comment = new JsonObject();
            comment.addProperty("nick", user.get("username").getAsString());
            comment.addProperty("content", content);
            comment.addProperty("time", java.time.LocalDate.now().toString());
            JsonObject burst = burst(req, st);
            JsonArray comments = new JsonArray();
            comments.add(comment);
            comments.addAll(burst.getAsJsonArray("comments"));
            burst.add("comments", comments);
            return new JsonObject();
        });

        // ApiRequests.burstLike / burstStar (BurstDetailActivity): once per user, counted.
        s.route("burst/index/like", (req, st) -> mark(social(st).burstLikes, "like_count", "已经赞过了", req, st));
        s.route("burst/index/star", (req, st) -> mark(social(st).burstStars, "star_count", "已经收藏过了", req, st));

        // ApiRequests.burstUnlike (LikeBurstAdapter): one liked burst off the list; burstUnlikeBase: all.
        s.route("burst/index/unlike", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            List<Integer> likes = social(st).burstLikes.computeIfAbsent(id(user), k -> new ArrayList<>());
            if (Store.param(req, "burst_id").isEmpty()) {
                for (Integer id : likes) count(st, id, -1);
                likes.clear();
                return new JsonObject();
            }
            Integer id = burst(req, st).get("id").getAsInt();
            if (!likes.remove(id)) throw new Refusal(404, "未点赞");
            count(st, id, -1);
            return new JsonObject();
        });

        // ApiRequests.burstLikeList (LikeBurstModel): BurstData of the user's liked bursts, newest first.
        s.route("burst/like/list", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            List<JsonElement> list = new ArrayList<>();
            for (Integer id : social(st).burstLikes.getOrDefault(id(user), Collections.emptyList())) {
                for (JsonElement b : social(st).bursts) if (b.getAsJsonObject().get("id").getAsInt() == id) list.add(info(b.getAsJsonObject()));
            }
            return Store.page(req, list);
        });
    }

    private static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    /** Registered users: data/users.json and the other users of data/social.json. */
    private static List<JsonObject> users(State st) throws Refusal {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : st.data("users").getAsJsonArray()) users.add(e.getAsJsonObject());
        for (JsonElement e : st.data("social").getAsJsonObject().getAsJsonArray("users")) users.add(e.getAsJsonObject());
        return users;
    }

    /** The logged-in user's list (likes or tracks) of num_iids, newest first. */
    private static List<String> list(Map<String, List<String>> lists, Req req, State st) throws Refusal {
        Routes.requireDevice(req, st);
        String user = id(Store.requireUser(req, st));
        synchronized (lists) {
            return lists.computeIfAbsent(user, k -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    /** The stored goods named by num_iid and type (its shop_type). */
    private static JsonObject goods(Req req, State st) throws Refusal {
        String id = req.require("num_iid"), type = req.require("type");
        for (JsonObject g : Store.goods(st)) {
            if (id.equals(g.get("num_iid").getAsString()) && type.equals(g.get("shop_type").getAsString())) return g;
        }
        throw new Refusal(404, "商品不存在");
    }

    private static List<JsonObject> goodsOf(List<String> ids, State st) throws Refusal {
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> all = Store.goods(st);
        synchronized (ids) {
            for (String id : ids) for (JsonObject g : all) if (id.equals(g.get("num_iid").getAsString())) found.add(g);
        }
        return found;
    }

    /** Removes the goods named by num_iid + type from the user's list, or all of it when none is named. */
    private static Object remove(Map<String, List<String>> lists, Req req, State st) throws Refusal {
        List<String> list = list(lists, req, st);
        if (Store.param(req, "num_iid").isEmpty()) {
            list.clear();
        } else if (!list.remove(goods(req, st).get("num_iid").getAsString())) {
            throw new Refusal(404, "商品不在列表中");
        }
        return new JsonObject();
    }

    /** The user's messages of kind KINDS[type]; null when he has none. */
    private static JsonArray kind(Req req, State st) throws Refusal {
        JsonObject user = Store.requireUser(req, st);
        String type = req.require("type");
        int n;
        try {
            n = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            n = -1;
        }
        if (n < 0 || n >= KINDS.length) throw new Refusal(400, "bad type: " + type);
        JsonElement mine = messages(st).get(id(user));
        return mine == null ? null : mine.getAsJsonObject().getAsJsonArray(KINDS[n]);
    }

    /** The stored burst named by burst_id. */
    private static JsonObject burst(Req req, State st) throws Refusal {
        String id = req.require("burst_id");
        for (JsonElement b : social(st).bursts) {
            if (id.equals(b.getAsJsonObject().get("id").getAsString())) return b.getAsJsonObject();
        }
        throw new Refusal(404, "爆料不存在");
    }

    /** A burst as a list row (BurstInfo). */
    private static JsonObject info(JsonObject burst) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"id", "type", "title", "title_tip", "pic", "square_pic", "shop_type", "shop_type_msg", "time", "num_iid"}) {
            info.add(k, burst.get(k));
        }
        return info;
    }

    private static void count(State st, int id, int by) throws Refusal {
        for (JsonElement b : social(st).bursts) {
            JsonObject o = b.getAsJsonObject();
            if (o.get("id").getAsInt() == id) o.addProperty("like_count", o.get("like_count").getAsInt() + by);
        }
    }

    /** Like or star: the burst joins the user's marks once and its count grows. */
    private static Object mark(Map<String, List<Integer>> marks, String counter, String twice, Req req, State st) throws Refusal {
        Routes.requireDevice(req, st);
        JsonObject user = Store.requireUser(req, st);
        JsonObject burst = burst(req, st);
        List<Integer> mine = marks.computeIfAbsent(id(user), k -> new ArrayList<>());
        if (mine.contains(burst.get("id").getAsInt())) throw new Refusal(1, twice);
        mine.add(0, burst.get("id").getAsInt());
        burst.addProperty(counter, burst.get(counter).getAsInt() + 1);
        return new JsonObject();
    }
}

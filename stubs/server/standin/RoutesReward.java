/*
 * Routes of the reward jobs (com.dormerio.signIn, user.newbieTask, user.taskDay, user.ad,
 * user.level): daily sign-in, newbie tasks, daily tasks, video rewards and the VIP level page.
 * Rules and texts come from data/reward.json; each user's sign-in days, task states and video
 * counts live in memory per server (Progress), the coins they earn go to the user's coin_t.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;
import standin.StandInServer.State;

final class RoutesReward {

    /** VideoLimitEnum codes of a channel's status. */
    static final int NORMAL = 0, HANDUP = 1, LIMIT = 2;

    /** What one user has done; dated entries count for their day only. */
    static final class Progress {
        LocalDate signLast;     // last sign-in day
        int streak;             // days signed in a row up to signLast
        LocalDate sharedOn;     // last day the user shared (signinshareaction)
        boolean everSigned, everWatched;
        final Set<String> stamps = new HashSet<>();           // timestamps issued, not yet used
        final Set<Integer> newbieClaimed = new HashSet<>();   // newbie task types claimed
        LocalDate taskDay;                                     // the day the two maps below are for
        final Set<Integer> taskFinished = new HashSet<>(), taskClaimed = new HashSet<>();
        final Map<Integer, Integer> watched = new HashMap<>(); // today's videos per channel
        final Set<String> videoKeys = new HashSet<>();        // prize keys already paid
    }

    private static final Map<State, Map<String, Progress>> PROGRESS = new WeakHashMap<>();

    private RoutesReward() {
    }

    static void install(StandInServer s) {
        // ApiRequests.timestamp (SignInPresenter.signIn): TimestampData; the stamp signinaction must carry.
        s.route("timestamp", (req, st) -> {
            Routes.requireDevice(req, st);
            Progress p = progress(req, st);
            String stamp = String.valueOf(System.currentTimeMillis());
            synchronized (p) {
                p.stamps.add(stamp);
            }
            JsonObject data = new JsonObject();
            data.addProperty("timeStamp", stamp);
            return data;
        });

        // ApiRequests.signInStatus (SignInModel): SignInStatusData, the week row, today's and
        // tomorrow's coins, banners and a page of recommended goods.
        s.route("signinstatus", (req, st) -> {
            Routes.requireDevice(req, st);
            Progress p = progress(req, st);
            JsonObject cfg = cfg(st, "signin");
            JsonObject data = Store.page(req, Store.goods(st));
            synchronized (p) {
                week(p, cfg, data);
            }
            data.add("banner_list", cfg.get("banner_list"));
            data.add("goods_info", cfg.get("goods_info"));
            return data;
        });

        // ApiRequests.signInAction (SignInModel.doAction): SignInActionData; once a day, with a
        // timestamp issued to the user; the week's share day needs a share first (code 20).
        s.route("signinaction", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            Progress p = progress(req, st);
            JsonObject cfg = cfg(st, "signin");
            JsonArray coins = cfg.getAsJsonArray("coins");
            LocalDate today = LocalDate.now();
            int coin, streak;
            synchronized (p) {
                if (!p.stamps.remove(req.require("time_stamp"))) throw new Refusal(400, "签到已过期，请重新签到");
                if (today.equals(p.signLast)) throw new Refusal(13, "今天已经签过到了，明天再来吧");
                int slot = streak(p, today) % coins.size();
                if (slot + 1 == cfg.get("share_day").getAsInt() && !today.equals(p.sharedOn)) {
                    throw new Refusal(20, "分享成功后即可继续签到");
                }
                streak = streak(p, today) + 1;
                p.streak = streak;
                p.signLast = today;
                p.everSigned = true;
                taskDay(p, today).taskFinished.add(3);
                coin = coins.get(slot).getAsInt();
            }
            JsonObject data = earn(st, user, coin);
            data.addProperty("continueNumber", streak);
            data.addProperty("jifenbao", coin);
            data.addProperty("tomorrow_jifenbao", coins.get(streak % coins.size()).getAsInt());
            data.addProperty("signIn", 1);
            data.add("ad_info", cfg.get("ad_info"));
            data.add("btn_info", cfg.get("btn_info"));
            return new Reply(0, "签到成功，获得<font color='#ff2b70'>+" + coin + "</font>特币，已连续签到" + streak + "天", data);
        });

        // ApiRequests.signInShareAction (SignInShareDialog): the user has shared today.
        s.route("signinshareaction", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.requireUser(req, st);
            req.require("way");
            Progress p = progress(req, st);
            synchronized (p) {
                p.sharedOn = LocalDate.now();
            }
            return new Reply(0, "分享成功，快去签到吧", new JsonObject());
        });

        // ApiRequests.newbieTaskStatus (NewbieTaskModel): NewbieTaskData, each task with status
        // 0 not done, 1 done and not claimed, 2 claimed.
        s.route("newbietaskstatus", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            Progress p = progress(req, st);
            JsonObject cfg = cfg(st, "newbie");
            List<JsonObject> list = new ArrayList<>();
            synchronized (p) {
                for (JsonElement e : cfg.getAsJsonArray("tasks")) {
                    JsonObject task = e.getAsJsonObject();
                    task.addProperty("status", newbieStatus(p, user, task));
                    task.remove("done");
                    list.add(task);
                }
            }
            JsonObject data = Store.page(req, list);
            data.add("banner_list", cfg.get("banner_list"));
            return data;
        });

        // ApiRequests.newbieTask (NewbieTaskModel.requestTaskReward): claims a done task's prize once.
        s.route("newbietask", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            Progress p = progress(req, st);
            int type = Store.number(req, "type", 0);
            JsonObject task = find(cfg(st, "newbie").getAsJsonArray("tasks"), "type", type);
            int prize = task.get("prize").getAsInt();
            synchronized (p) {
                int status = newbieStatus(p, user, task);
                if (status == 2) throw new Refusal(2, "已领取过");
                if (status == 0) throw new Refusal(1, "任务还没有完成");
                p.newbieClaimed.add(type);
            }
            return new Reply(0, "领取成功，获得" + prize + "特币", earn(st, user, prize));
        });

        // ApiRequests.taskDayList (TaskDayModel): TaskDayData, today's tasks with status
        // 0 not done, 1 done and not claimed, 2 claimed.
        s.route("task_day/list", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.requireUser(req, st);
            Progress p = progress(req, st);
            JsonObject cfg = cfg(st, "task_day");
            JsonArray list = new JsonArray();
            synchronized (p) {
                taskDay(p, LocalDate.now());
                for (JsonElement e : cfg.getAsJsonArray("tasks")) {
                    JsonObject task = e.getAsJsonObject();
                    int id = task.get("id").getAsInt();
                    task.addProperty("status", p.taskClaimed.contains(id) ? 2 : p.taskFinished.contains(id) ? 1 : 0);
                    task.remove("done");
                    list.add(task);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", list);
            data.add("banner_list", cfg.get("banner_list"));
            return data;
        });

        // ApiRequests.taskDayFinish (ApiRequests2.finishDayTask): the app reports task 1 or 2 done;
        // the sign-in task is finished by signinaction only.
        s.route("task_day/finish", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.requireUser(req, st);
            Progress p = progress(req, st);
            int id = Store.number(req, "task_day_id", 0);
            JsonObject task = find(cfg(st, "task_day").getAsJsonArray("tasks"), "id", id);
            if (task.has("done")) throw new Refusal(3, "该任务不能这样完成");
            synchronized (p) {
                taskDay(p, LocalDate.now()).taskFinished.add(id);
            }
            return new Reply(0, "任务已完成", new JsonObject());
        });

        // ApiRequests.taskDayPrize (TaskDayAdapter): claims a finished task's coins once a day.
        s.route("task_day/prize", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            Progress p = progress(req, st);
            int id = Store.number(req, "task_day_id", 0);
            int money = find(cfg(st, "task_day").getAsJsonArray("tasks"), "id", id).get("money").getAsInt();
            synchronized (p) {
                taskDay(p, LocalDate.now());
                if (p.taskClaimed.contains(id)) throw new Refusal(2, "今天已经领过了");
                if (!p.taskFinished.contains(id)) throw new Refusal(1, "任务还没有完成");
                p.taskClaimed.add(id);
            }
            return new Reply(0, "领取成功，获得" + money + "特币", earn(st, user, money));
        });

        // ApiRequests.videoList (AdModel): VideoData, the channels with their status for this user today.
        s.route("video/list", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.requireUser(req, st);
            Progress p = progress(req, st);
            JsonObject cfg = cfg(st, "video");
            JsonArray list = new JsonArray();
            synchronized (p) {
                for (JsonElement e : cfg.getAsJsonArray("channels")) {
                    JsonObject ch = e.getAsJsonObject();
                    ch.addProperty("status", videoStatus(p, cfg, ch));
                    ch.remove("prize");
                    ch.remove("handup");
                    list.add(ch);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", list);
            for (String key : new String[]{"tip", "url_detail", "list_banner", "list_qa"}) data.add(key, cfg.get(key));
            return data;
        });

        // ApiRequests.videoCheck (AdActivity, AdSucDialog): VideoCheckData, the channel's status
        // and, unless the user may watch it now, the reason as tip.
        s.route("video/check", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.requireUser(req, st);
            Progress p = progress(req, st);
            JsonObject cfg = cfg(st, "video");
            JsonObject ch = find(cfg.getAsJsonArray("channels"), "channel", Store.number(req, "channel", 0));
            int status;
            synchronized (p) {
                status = videoStatus(p, cfg, ch);
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", status);
            data.addProperty("tip", status == HANDUP ? "该渠道正在维护，请换个渠道观看"
                    : status == LIMIT ? "该渠道今天的次数已用完，明天再来吧" : "");
            return data;
        });

        // ApiRequests.videoPrize (AdHelper, after the ad SDK reports a video watched): VideoPrizeData;
        // each key (the SDK's id of the watched video) pays once, within the channel's daily limit.
        s.route("video/prize", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            Progress p = progress(req, st);
            JsonObject cfg = cfg(st, "video");
            int channel = Store.number(req, "channel", 0);
            JsonObject ch = find(cfg.getAsJsonArray("channels"), "channel", channel);
            String key = req.require("key");
            int left;
            synchronized (p) {
                int status = videoStatus(p, cfg, ch);
                if (status != NORMAL) throw new Refusal(status == LIMIT ? 2 : 1, status == LIMIT ? "该渠道今天的次数已用完" : "该渠道正在维护");
                if (!p.videoKeys.add(key)) throw new Refusal(3, "该视频的奖励已领取");
                p.watched.merge(channel, 1, Integer::sum);
                p.everWatched = true;
                left = cfg.get("limit").getAsInt() - p.watched.get(channel);
            }
            int prize = ch.get("prize").getAsInt();
            earn(st, user, prize);
            JsonObject data = new JsonObject();
            data.addProperty("channel", channel);
            data.addProperty("tip", "恭喜获得");
            data.addProperty("title", "<font color='#ff2b70'>+" + prize + "</font>特币");
            data.addProperty("detail", left > 0 ? "该渠道今天还可以看" + left + "次" : "该渠道今天的次数已用完");
            data.addProperty("goon", left > 0 ? 1 : 0);
            return data;
        });

        // ApiRequests.vipLevel (LevelModel): LevelData, the levels with the user's own marked,
        // the tip for the user's level and the description.
        s.route("viplevel", (req, st) -> {
            Routes.requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            JsonObject cfg = cfg(st, "level");
            int level = user.get("vip_level").getAsInt();
            JsonArray list = new JsonArray();
            JsonObject info = new JsonObject();
            for (JsonElement e : cfg.getAsJsonArray("levels")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("level", l.get("level").getAsInt());
                item.addProperty("cur_level", level);
                list.add(item);
                if (l.get("level").getAsInt() == level) info.add("vip_tip", l.get("tip"));
            }
            if (!info.has("vip_tip")) throw new Refusal(500, "no level " + level + " in reward.json");
            info.addProperty("vip_level", level);
            info.add("html_description", cfg.get("html_description"));
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", list);
            data.add("info", info);
            return data;
        });
    }

    /** The calling user's progress on this server, begun from the seed in reward.json. */
    private static Progress progress(Req req, State st) throws Refusal {
        String id = Store.requireUser(req, st).get("user_id").getAsString();
        synchronized (PROGRESS) {
            Map<String, Progress> all = PROGRESS.computeIfAbsent(st, k -> new HashMap<>());
            Progress p = all.get(id);
            if (p == null) {
                p = new Progress();
                JsonElement seed = cfg(st, "signin").getAsJsonObject("seed").get(id);
                if (seed != null) {
                    p.streak = seed.getAsJsonObject().get("continue").getAsInt();
                    p.signLast = LocalDate.now().minusDays(seed.getAsJsonObject().get("days_ago").getAsInt());
                    p.everSigned = p.streak > 0;
                }
                all.put(id, p);
            }
            return p;
        }
    }

    private static JsonObject cfg(State st, String part) throws Refusal {
        return st.data("reward").getAsJsonObject().getAsJsonObject(part);
    }

    /** The entry of list whose field equals value; refused (404) when there is none. */
    private static JsonObject find(JsonArray list, String field, int value) throws Refusal {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(field).getAsInt() == value) return e.getAsJsonObject();
        }
        throw new Refusal(404, "no " + field + " " + value);
    }

    /** Days signed in a row that still count today: the streak ends when a day was missed. */
    static int streak(Progress p, LocalDate today) {
        return p.signLast != null && !p.signLast.isBefore(today.minusDays(1)) ? p.streak : 0;
    }

    /**
     * The week row of SignInStatusData: day i is marked (status 1) when it is among the days of
     * the current week already signed; a streak of 7 fills the week, the 8th day starts a new one.
     */
    static void week(Progress p, JsonObject cfg, JsonObject into) {
        LocalDate today = LocalDate.now();
        JsonArray coins = cfg.getAsJsonArray("coins");
        int n = coins.size();
        boolean signed = today.equals(p.signLast);
        int streak = streak(p, today);
        int done = signed ? (streak - 1) % n + 1 : streak % n;
        JsonArray row = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", i + 1);
            day.addProperty("coin", coins.get(i).getAsInt());
            day.addProperty("status", i < done ? 1 : 0);
            row.add(day);
        }
        into.add("status_list", row);
        into.addProperty("signIn", signed ? 1 : 0);
        into.addProperty("continueNumber", streak);
        into.addProperty("jifenbao", coins.get(signed ? done - 1 : done).getAsInt());
        into.addProperty("tomorrow_jifenbao", coins.get(signed ? done % n : (done + 1) % n).getAsInt());
    }

    private static int newbieStatus(Progress p, JsonObject user, JsonObject task) {
        if (p.newbieClaimed.contains(task.get("type").getAsInt())) return 2;
        String rule = task.get("done").getAsString();
        boolean done = "signin".equals(rule) ? p.everSigned
                : "video".equals(rule) ? p.everWatched
                : !user.get(rule).getAsString().isEmpty(); // phone, alipay: bound
        return done ? 1 : 0;
    }

    /** The progress with its daily task states for today (yesterday's are dropped). */
    private static Progress taskDay(Progress p, LocalDate today) {
        if (!today.equals(p.taskDay)) {
            p.taskDay = today;
            p.taskFinished.clear();
            p.taskClaimed.clear();
            p.watched.clear();
            if (today.equals(p.signLast)) p.taskFinished.add(3);
        }
        return p;
    }

    private static int videoStatus(Progress p, JsonObject cfg, JsonObject ch) {
        if (ch.get("handup").getAsInt() == 1) return HANDUP;
        taskDay(p, LocalDate.now());
        return p.watched.getOrDefault(ch.get("channel").getAsInt(), 0) >= cfg.get("limit").getAsInt() ? LIMIT : NORMAL;
    }

    /** Adds coins to the user's T-coin wallet; the CoinInfo balances after it. */
    private static JsonObject earn(State st, JsonObject user, int coins) {
        RoutesMoney.credit(st, user.get("user_id").getAsString(), coins);
        JsonObject data = new JsonObject();
        synchronized (user) {
            user.addProperty("coin_t", user.get("coin_t").getAsInt() + coins);
            for (String key : new String[]{"coin_t", "coin_mall", "coin_total"}) data.add(key, user.get(key));
            data.add("coin_taobao", user.get("jifenbao"));
        }
        return data;
    }
}

/*
 * Routes of the stand-in for the app's own server (which can't be had): one line per API path,
 * each a handler (request params + server state -> data object, or a Refusal). Add new paths
 * (goods search, user login, ...) here in the same style. Paths are the app's APIBean urls
 * (com.dormerio.common.api.ApiRequests), without slashes at the ends.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Device;
import standin.StandInServer.Refusal;
import standin.StandInServer.Req;
import standin.StandInServer.State;

final class Routes {

    private Routes() {
    }

    static void install(StandInServer s) {
        // registered first: the like, footprint and daily-task paths that the social and reward
        // routes also answer are theirs
        RoutesGoods.install(s);
        RoutesSetting.install(s);
        RoutesAccount.install(s);
        RoutesReward.install(s);
        RoutesSearch.install(s);
        RoutesSocial.install(s);
        RoutesOldGoods.install(s);
        // ReserveRetryFunc.requestDeviceId: a new id per request, read as ServerIdBean data.deviceId.
        s.route("deviceid", (req, st) -> {
            JsonObject data = new JsonObject();
            data.addProperty("deviceId", st.issueDevice(req.params));
            return data;
        });

        // ApiRequests.appInit -> ApiRequests2.loadInitConfig: AppData from data/init.json.
        s.route("app/init", (req, st) -> {
            Device device = requireDevice(req, st);
            device.inits++;
            return st.data("init");
        });

        // ApiRequests.commodityIndex (IndexSelectedModel, GoodsModel): IndexData / PageData<GoodsInfo>.
        // The home tabs send their title as keyword: a tab whose content is empty (精选) is the whole
        // feed and gets the IndexHeadView data on page 1; another tab filters by its title and content.
        s.route("commodity/index", (req, st) -> {
            requireDevice(req, st);
            Store.user(req, st);
            String keyword = Store.param(req, "keyword");
            String content = keyword;
            for (JsonElement e : st.data("init").getAsJsonObject().getAsJsonArray("index_sort")) {
                JsonObject tab = e.getAsJsonObject();
                if (tab.get("title").getAsString().equals(keyword)) content = tab.get("content").getAsString();
            }
            boolean whole = keyword.isEmpty() || content.isEmpty();
            JsonObject data = Store.page(req, whole ? Store.goods(st) : Store.goods(st, keyword, content));
            if (whole && Store.number(req, "page", 1) == 1) {
                for (Map.Entry<String, JsonElement> en : st.data("index").getAsJsonObject().entrySet()) data.add(en.getKey(), en.getValue());
                // 今日必抢: the goods with the biggest coupons
                List<JsonObject> rob = Store.goods(st);
                rob.sort(Comparator.comparingInt((JsonObject g) -> g.get("coupon_value").getAsInt()).reversed());
                JsonArray robList = new JsonArray();
                for (JsonObject g : rob.subList(0, Math.min(6, rob.size()))) robList.add(g);
                data.add("rob_list", robList);
            }
            return data;
        });

        // ApiRequests.taobaoRebate (RebateModel): TaoBaoRebateData, the Taobao/Tmall goods (shop_type
        // 0, 1) by rebate, highest first; page 1 also carries the head banners.
        s.route("commodity/taobao_rebate", (req, st) -> {
            requireDevice(req, st);
            Store.user(req, st);
            List<JsonObject> taobao = new ArrayList<>();
            for (JsonObject g : Store.goods(st)) {
                String type = g.get("shop_type").getAsString();
                if ("0".equals(type) || "1".equals(type)) taobao.add(g);
            }
            taobao.sort(Comparator.comparingDouble((JsonObject g) -> g.get("rebate_rmb").getAsDouble()).reversed());
            JsonObject data = Store.page(req, taobao);
            if (Store.number(req, "page", 1) == 1) data.add("banner_list", st.data("taobao_rebate").getAsJsonObject().get("banner_list"));
            return data;
        });

        // ApiRequests.mallRebateIndex (MallRebateModel): MallRebateData, the categories of
        // data/malls.json that hold mall ads. MallRebateModel sends it through requestPlain (maybe
        // a plain GET without the device params), so no device is required here.
        s.route("mall_rebate/index", (req, st) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.data("malls").getAsJsonArray()) {
                JsonArray ads = e.getAsJsonObject().getAsJsonArray("list");
                if (ads != null && ads.size() > 0) list.add(e);
            }
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", list);
            return data;
        });

        // ApiRequests.signInShare (ApiRequests2.getShare <- MainActivity): SignInShareData; a
        // logged-in user's share url carries his invite code.
        s.route("signinshare", (req, st) -> {
            requireDevice(req, st);
            JsonObject user = Store.user(req, st);
            JsonObject data = st.data("signinshare").getAsJsonObject();
            if (user != null) data.addProperty("url", data.get("url").getAsString() + "?invite_code=" + user.get("invite_code").getAsString());
            return data;
        });

        // ApiRequests.version (VersionHelper): VersionData. app_version is the app's versionName
        // without dots (ScreenUtils.getAppVersion); data/version.json holds the newest VersionInfo.
        s.route("version", (req, st) -> {
            requireDevice(req, st);
            Store.user(req, st);
            JsonObject latest = st.data("version").getAsJsonObject();
            String current = req.require("app_version");
            String newest = latest.get("versionName").getAsString().replace(".", "");
            boolean newer;
            try {
                newer = Long.parseLong(newest) > Long.parseLong(current);
            } catch (NumberFormatException e) {
                throw new Refusal(400, "bad app_version: " + current);
            }
            JsonObject data = new JsonObject();
            data.addProperty("hasNewVersion", newer ? 1 : 0);
            data.addProperty("msg", newer ? latest.get("msg").getAsString() : "当前已是最新版本");
            if (newer) data.add("newVersionDetailInfos", latest);
            return data;
        });

        // ApiRequests.userMessageCount (ApiRequests2.loadMsgCount): MsgCountData, per kind the
        // user's unread messages in data/messages.json and the newest one's content.
        s.route("user/message/count", (req, st) -> {
            requireDevice(req, st);
            JsonObject user = Store.requireUser(req, st);
            JsonElement mine = RoutesSocial.messages(st).get(user.get("user_id").getAsString());
            JsonObject data = new JsonObject();
            for (String kind : new String[]{"rebate", "withdraw", "exchange", "order", "feedback", "person", "share", "goods_comment"}) {
                JsonArray list = mine == null ? null : mine.getAsJsonObject().getAsJsonArray(kind);
                int unread = 0;
                if (list != null) for (JsonElement m : list) if (m.getAsJsonObject().get("read").getAsInt() == 0) unread++;
                data.addProperty(kind + "_count", unread);
                data.addProperty(kind + "_msg", list == null || list.size() == 0 ? "" : list.get(0).getAsJsonObject().get("content").getAsString());
            }
            return data;
        });

        // ApiRequests.tip (ApiRequests2.getTip): TipData {ad_info}; one path per TipEnum name, the
        // notice from data/tips.json.
        for (String name : new String[]{"mine", "search", "order", "assets", "withdraw", "msg", "inex", "order_share"}) {
            s.route("tip/" + name, (req, st) -> {
                requireDevice(req, st);
                Store.user(req, st);
                JsonElement tip = st.data("tips").getAsJsonObject().get(name);
                if (tip == null) throw new Refusal(404, "no tip " + name);
                JsonObject data = new JsonObject();
                data.add("ad_info", tip);
                return data;
            });
        }

        RoutesMoney.install(s);
        RoutesOrder.install(s);
        RoutesTreasure.install(s);
    }

    /**
     * The device named by the request's server_id (filled by ApiClient.encryptParams as each
     * attempt is sent), else its device_id (ParamUtil.putDeviceInfo); refused unless issued.
     */
    static Device requireDevice(Req req, State st) throws Refusal {
        String id = req.get("server_id");
        if (id == null || id.isEmpty()) {
            id = req.get("device_id");
        }
        if (id == null || id.isEmpty() || "null".equals(id)) {
            throw new Refusal(401, "device not registered: no device_id");
        }
        Device device = st.device(id);
        if (device == null) {
            throw new Refusal(401, "device not registered: " + id);
        }
        return device;
    }
}

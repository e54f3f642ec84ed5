/*
 * Routes of the search page (com.dormerio.search): the goods search per platform and the copy
 * tip on the app's own server, and the two outside servers the page asks, answered here from the
 * stored goods: the Taobao suggestion endpoint (suggest.taobao.com/sug, setting
 * suggest.base.url) and the alimama high-rebate search (pub.alimama.com/items/search.json,
 * setting alimama.base.url).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Plain;
import standin.StandInServer.Refusal;
import standin.StandInServer.Req;
import standin.StandInServer.State;

final class RoutesSearch {

    /** shop_type of the goods each search path looks in; the narrowed kind ("1" filter) first. */
    private static final String[] TAOBAO = {"1", "0"}, JD = {"2002", "2001"}, PDD = {"3002", "3001"};

    /** How long CopyTipDialog stays before it closes by itself. */
    private static final int COPY_TIP_SECONDS = 5;

    private RoutesSearch() {
    }

    static void install(StandInServer s) {
        // ApiRequests.searchCommodityFiltered (TaobaoSearchModel): PageData<GoodsInfo> of the
        // Taobao/Tmall goods matching a word of keyword; sort "volume" orders by sales, coupon "1" keeps goods
        // with a coupon, start_price/end_price bound the after-coupon price, shop_type "1" keeps Tmall.
        s.route("commodity/search", (req, st) -> search(req, st, TAOBAO));
        // ApiRequests.searchJdCommodity (JdSearchModel): the same over JD goods; shop_type "1" keeps
        // JD self-operated (2002).
        s.route("commodity/search_jd", (req, st) -> search(req, st, JD));
        // ApiRequests.searchPdd (PddSearchModel): the same over PDD goods; shop_type "1" keeps
        // flagship stores (3002).
        s.route("commodity/search_pdd", (req, st) -> search(req, st, PDD));

        // WebUrls.suggestUrl (SearchModel.fetchHints), GET code, q: the outside server's own
        // {result: [[word, count], ...]}: the category words, then the titles, of the stored goods
        // containing q, each with the number of goods it finds; at most 10.
        s.route("sug", (req, st) -> {
            String q = Store.param(req, "q").toLowerCase();
            Map<String, Integer> found = new LinkedHashMap<>();
            if (!q.isEmpty()) {
                List<String> words = new ArrayList<>(), titles = new ArrayList<>();
                for (JsonObject g : Store.goods(st)) {
                    words.addAll(Arrays.asList(g.get("category").getAsString().split("\\s+")));
                    titles.add(g.get("title").getAsString());
                }
                words.addAll(titles);
                for (String w : words) {
                    if (found.size() < 10 && w.toLowerCase().contains(q) && !found.containsKey(w)) {
                        found.put(w, Store.goods(st, w).size());
                    }
                }
            }
            JsonArray result = new JsonArray();
            for (Map.Entry<String, Integer> e : found.entrySet()) {
                JsonArray hint = new JsonArray();
                hint.add(e.getKey());
                hint.add(String.valueOf(e.getValue()));
                result.add(hint);
            }
            JsonObject body = new JsonObject();
            body.add("result", result);
            return new Plain(body);
        });

        // WebUrls.alimamaSearchUrl (ApiRequests2.getHighRebateList <- ExtraHighRebateListBasePresenter),
        // GET q, shopTag, userType ("1": Tmall only), startPrice, endPrice, toPage, perPageSize:
        // the outside server's {data: {pageList: [HighRebateInfo]}} over the Taobao/Tmall goods
        // matching q. The high-rebate plan pays a commission (tkRate, percent) of three times the
        // goods' rebate_rate and, to goods without a coupon, a coupon of a tenth of the price.
        s.route("items/search.json", (req, st) -> {
            String q = req.require("q");
            List<JsonObject> goods = filter(Store.goods(st, q.trim().split("\\s+")), "1".equals(Store.param(req, "userType")) ? new String[]{"1"} : TAOBAO,
                    price(req, "startPrice"), price(req, "endPrice"));
            int page = Store.number(req, "toPage", 1), size = Store.number(req, "perPageSize", 20);
            JsonArray pageList = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(goods.size(), page * size); i++) {
                JsonObject g = goods.get(i);
                float rate = Float.parseFloat(g.get("rebate_rate").getAsString());
                int coupon = g.get("coupon_value").getAsInt();
                JsonObject info = new JsonObject();
                info.addProperty("auctionId", g.get("num_iid").getAsString());
                info.addProperty("tkRate", rate * 3);
                info.addProperty("eventRate", rate);
                info.addProperty("couponAmount", coupon > 0 ? coupon : (int) (Float.parseFloat(g.get("promotion_price").getAsString()) / 10));
                info.addProperty("couponEffectiveStartTime", g.get("coupon_start").getAsString());
                info.addProperty("couponEffectiveEndTime", g.get("coupon_end").getAsString());
                pageList.add(info);
            }
            JsonObject data = new JsonObject();
            data.add("pageList", pageList);
            JsonObject body = new JsonObject();
            body.add("data", data);
            body.addProperty("ok", true);
            return new Plain(body);
        });

        // ApiRequests.guessCopyTip (ApiRequests2.getCopyTip <- ExtraBaseActivity.checkCopyTip), keyword:
        // the copied text. CopyTipDealData: content, the longest stored goods title the text holds (a
        // copied title, alone or in a share text), to be searched; second, how long CopyTipDialog stays.
        // Refused while init's other_control.copy_tip_open is off, or when the text holds no title.
        s.route("guess/copy_tip", (req, st) -> {
            Routes.requireDevice(req, st);
            String text = req.require("keyword");
            if (st.data("init").getAsJsonObject().getAsJsonObject("other_control").get("copy_tip_open").getAsInt() != 1) throw new Refusal(403, "copy tip off");
            String title = "";
            for (JsonObject g : Store.goods(st)) {
                String t = g.get("title").getAsString();
                if (text.contains(t) && t.length() > title.length()) title = t;
            }
            if (title.isEmpty()) throw new Refusal(404, "no goods title in: " + text);
            JsonObject data = new JsonObject();
            data.addProperty("content", title);
            data.addProperty("second", COPY_TIP_SECONDS);
            return data;
        });
    }

    /** One page of the goods of these shop types matching the request's keyword and filters. */
    private static JsonObject search(Req req, State st, String[] types) throws Refusal {
        Routes.requireDevice(req, st);
        Store.user(req, st);
        // the words of the keyword, each matching as in Store.goods
        String[] words = req.require("keyword").trim().split("\\s+");
        String shopType = Store.param(req, "shop_type");
        if (!shopType.isEmpty() && !"0".equals(shopType) && !"1".equals(shopType)) throw new Refusal(400, "bad shop_type: " + shopType);
        List<JsonObject> goods = filter(Store.goods(st, words), "1".equals(shopType) ? new String[]{types[0]} : types,
                price(req, "start_price"), price(req, "end_price"));
        if ("1".equals(Store.param(req, "coupon"))) goods.removeIf(g -> g.get("coupon_value").getAsInt() <= 0);
        String sort = Store.param(req, "sort");
        if ("volume".equals(sort)) {
            goods.sort(Comparator.comparingLong((JsonObject g) -> Long.parseLong(g.get("volume").getAsString())).reversed());
        } else if (!sort.isEmpty()) {
            throw new Refusal(400, "bad sort: " + sort);
        }
        return Store.page(req, goods);
    }

    /** The goods of these shop types whose after-coupon price lies within [from, to] (null: open). */
    private static List<JsonObject> filter(List<JsonObject> goods, String[] types, Double from, Double to) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject g : goods) {
            double price = Double.parseDouble(g.get("coupon_price").getAsString());
            if (Arrays.asList(types).contains(g.get("shop_type").getAsString())
                    && (from == null || price >= from) && (to == null || price <= to)) {
                kept.add(g);
            }
        }
        return kept;
    }

    /** A price param, null when absent; refused when not a number. */
    private static Double price(Req req, String name) throws Refusal {
        String v = Store.param(req, name);
        if (v.isEmpty()) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Refusal(400, "bad " + name + ": " + v);
        }
    }
}

/*
 * Routes of the stand-in for the old version's goods screens (com.dormerio.activity.CateActivity,
 * HighRebateActivity). The old server answered {error_code, error_message, list} with the goods
 * under the old bean's names (entity.CommodityDetails), 20 a page; the old app knew Taobao and
 * Tmall only, so these are the Taobao/Tmall goods (shop_type 0, 1) of data/goods.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.StandInServer.Plain;
import standin.StandInServer.Refusal;
import standin.StandInServer.Req;
import standin.StandInServer.State;

final class RoutesOldGoods {

    /** The old screens take a page shorter than 20 as the last. */
    private static final int PAGE_SIZE = 20;

    private RoutesOldGoods() {
    }

    static void install(StandInServer s) {
        // RequestManager.loadCateCommodities (CateActivity): the goods of a category title (a
        // channel_sort title of data/init.json stands for its content, empty: all goods; another
        // title for itself), ordered by the sort tab's key <field>_<asc|desc>, order_type 1/2 turning
        // it descending/ascending; start_price/end_price bound the price.
        s.route("commodity/cate", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.user(req, st);
            String title = req.require("keyword");
            String content = title;
            for (JsonElement e : st.data("init").getAsJsonObject().getAsJsonArray("channel_sort")) {
                JsonObject tab = e.getAsJsonObject();
                if (tab.get("title").getAsString().equals(title)) content = tab.get("content").getAsString();
            }
            String[] sort = req.require("sort").split("_");
            String field = sort[0].equals("volume") ? "volume" : sort[0].equals("commissionVolume") ? "rebate"
                    : sort[0].equals("credit") ? "rate" : sort[0].equals("price") ? "price" : null;
            if (field == null || sort.length != 2 || !sort[1].matches("asc|desc")) throw new Refusal(400, "bad sort: " + req.get("sort"));
            return answer(req, Store.goods(st, content), field, sort[1].equals("desc"), "order_type");
        });

        // RequestManager.loadHighRebateList (HighRebateActivity): the goods matching the keyword,
        // highest rebate first, sort_type 1/2 turning it descending/ascending; start_price/end_price
        // bound the price.
        s.route("commodity/high_rebate", (req, st) -> {
            Routes.requireDevice(req, st);
            Store.user(req, st);
            return answer(req, Store.goods(st, req.require("keyword")), "rebate", true, "sort_type");
        });
    }

    /**
     * Page "page" of the Taobao/Tmall goods within the price range as the old answer, ordered by
     * field: descending when desc, unless the order param says 1 (descending) or 2 (ascending).
     */
    private static Plain answer(Req req, List<JsonObject> goods, String field, boolean desc, String orderParam) throws Refusal {
        Double from = price(req, "start_price"), to = price(req, "end_price");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject g : goods) {
            String type = g.get("shop_type").getAsString();
            double price = Double.parseDouble(g.get("price").getAsString());
            if (("0".equals(type) || "1".equals(type)) && (from == null || price >= from) && (to == null || price <= to)) kept.add(g);
        }
        String order = Store.param(req, orderParam);
        if (!order.matches("|0|1|2")) throw new Refusal(400, "bad " + orderParam + ": " + order);
        if (!order.isEmpty() && !"0".equals(order)) desc = "1".equals(order);
        Comparator<JsonObject> by = Comparator.comparingDouble(g -> Double.parseDouble(g.get(field).getAsString()));
        kept.sort(desc ? by.reversed() : by);

        int page = Store.number(req, "page", 1);
        JsonArray list = new JsonArray();
        for (JsonObject g : kept.subList(Math.min(kept.size(), (page - 1) * PAGE_SIZE), Math.min(kept.size(), page * PAGE_SIZE))) {
            JsonObject c = new JsonObject();
            for (String name : new String[]{"title", "price", "promotion_price", "coupon_price", "volume", "nick", "pic_url", "shop_type", "item_location", "rebate"}) {
                c.add(name, g.get(name));
            }
            // the old app opened a goods by its open_iid: the item id here
            c.add("open_iid", g.get("num_iid"));
            list.add(c);
        }
        JsonObject body = new JsonObject();
        body.addProperty("error_code", 0);
        body.addProperty("error_message", "");
        body.add("list", list);
        return new Plain(body);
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

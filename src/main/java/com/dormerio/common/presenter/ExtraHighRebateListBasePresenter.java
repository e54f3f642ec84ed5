/*
 * Adds high-rebate data to paged goods lists before they reach the adapter. On refresh or
 * load-more, loadHighRebate first fetches rebate entries keyed by item id into a shared map, which
 * a refresh clears first. It then always hands off to loadListAfterRebate, and when the loaded
 * rows come back through setList or appendList, applyRebates rewrites each GoodsInfo whose num_iid
 * is in the map. The control info is read from ConfigHelper at construction and can be replaced
 * through setControlInfo. It decides whether the fetch runs at all, how many pages it covers,
 * whether coupon values are borrowed and which rates apply.
 */
package com.dormerio.common.presenter;

import android.text.TextUtils;

import com.base.util.LogUtil;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.HighRebateControlInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.SearchKeywordHelper;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraHighRebateListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnHighRebateListener;
import com.dormerio.common.util.NumberFormatUtil;
import com.dormerio.common.util.RebateUtil;
import com.dormerio.third.taobao.HighRebateInfo;

import java.util.HashMap;
import java.util.List;

public abstract class ExtraHighRebateListBasePresenter<T extends IExtraListBaseView, R extends IExtraBaseModel> extends ExtraListBasePresenter<T, R> implements IExtraHighRebateListBasePresenter {

    // 记录高返商品信息
    private HashMap<String, HighRebateInfo> highRebateMap = new HashMap<>();

    /**
     * Supplies the high-rebate switch, page limit, URL prefix, coupon switch and both rebate
     * rates. applyRebate reads it for every matched item, so it needs to be non-null whenever the
     * map holds entries.
     */
    private HighRebateControlInfo controlInfo;

    public void setControlInfo(HighRebateControlInfo info){
        controlInfo = info;
    }

    /**
     * Replaces the map reference itself, so later clear and putAll calls act on the caller's map.
     */
    public void setHighRebateMap(HashMap<String, HighRebateInfo> info){
        highRebateMap = info;
    }

    /**
     * Starts from the app-wide configured control info; setControlInfo may replace it later.
     */
    public ExtraHighRebateListBasePresenter(T view) {
        super(view);
        controlInfo = ConfigHelper.getInstance().getHighRebateControlInfo();
    }

    @Override
    public HashMap<String, HighRebateInfo> getRebateInfoMap() {
        return highRebateMap;
    }

    @Override
    public HighRebateControlInfo getControlInfo(){
        return controlInfo;
    }

    @Override
    public void appendList(List list) {
        if (view.isFinishing()) {
            return;
        }

        list = applyRebates(list);
        view.getAdapter().addData(list);
    }

    @Override
    public void setData(Object obj) {
        if (view.isFinishing()) {
            return;
        }

        view.getAdapter().addData(obj);
    }

    @Override
    public void setList(List list) {
        if (view.isFinishing()) {
            return;
        }

        list = applyRebates(list);
        // Unlike appendList, this replaces all adapter data with the processed list, telling the
        // view the new row count first.
        view.onRefreshFinish(list.size());
        view.getAdapter().setNewData(list);
    }

    /**
     * Mutates matching GoodsInfo items in place and returns the same list. Other element types
     * pass through untouched, and an empty map skips the loop entirely.
     */
    public List applyRebates(List list){
        if(getRebateInfoMap().size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i) instanceof GoodsInfo) {
                    applyRebate((GoodsInfo) list.get(i));
                }
            }
        }

        return list;
    }

    /**
     * Recomputes the rebate fields of one item from its map entry. Example: promotion price "30"
     * with no coupon, the coupon switch on and an entry coupon of 5 gives coupon_value 5 and
     * coupon_price "25.0", and the rebate is then based on "25.0".
     */
    private GoodsInfo applyRebate(GoodsInfo goodsInfo){
        if(getRebateInfoMap() == null || goodsInfo == null ) {
            return goodsInfo;
        }

        String goodsNumiid = goodsInfo.getNum_iid();
        if(TextUtils.isEmpty(goodsNumiid) || !getRebateInfoMap().containsKey(goodsNumiid)) {
            return goodsInfo;
        }

        HighRebateInfo rebateInfo = getRebateInfoMap().get(goodsNumiid);
        // The key can exist with a null entry; in that case the rate stays 0 and the coupon branch
        // is skipped.
        float tkRate = 0;
        if(rebateInfo != null) {
            tkRate = rebateInfo.getTkRate();
        }
        if(rebateInfo != null && getControlInfo().getOpen_coupon_value() == 1 && goodsInfo.getCoupon_value() == 0 && rebateInfo.getCouponAmount() != 0) {
            // 开启优惠券计算，原始数据无优惠券的商品，使用高返优惠券去计算，原始数据有优惠券的商品不参与高返优惠券计算
            goodsInfo.setCoupon_value(rebateInfo.getCouponAmount());
            goodsInfo.setCoupon_price(deductCoupon(goodsInfo.getPromotion_price(), rebateInfo.getCouponAmount()));
        }
        // 注:使用去券后的价格计算返利
        String useRebatePrice = goodsInfo.getPromotion_price();
        // Covers both a coupon from the original data and one just borrowed from the rebate entry.
        if(goodsInfo.getCoupon_value() > 0) {
            useRebatePrice = goodsInfo.getCoupon_price();
        }
        // Uses the same price and tk rate with two control rates, one for regular users and one
        // for vip2. The integer results feed every rebate and price field below.
        int newRebate = RebateUtil.calculateJifenbao(0, useRebatePrice, tkRate, getControlInfo().getRebate_rate());
        int newVipRebate = RebateUtil.calculateJifenbao(0, useRebatePrice, tkRate, getControlInfo().getRebate_rate_vip2());

        LogUtil.info("HighRebateUtil", goodsInfo.getNum_iid() + ",price:" + goodsInfo.getPromotion_price() +  " updateJfb"
                + ":old rebate:"
                + goodsInfo.getRebate() + ", rebate:" + newRebate + ",rebateVip2:" + newVipRebate + ",update old counpon:"
                + goodsInfo.getCoupon_value());
        // 高返数据返利更好时标记为高返
        if(isLowerThan(goodsInfo.getRebate(), "" + newRebate)) {
            goodsInfo.setIs_high_rebate(1);
        }
        // These fields are overwritten whether or not the new rebate beat the old one; only the
        // high-rebate flag depends on that comparison.
        goodsInfo.setRebate_rmb(NumberFormatUtil.centsToYuan(newRebate));
        goodsInfo.setRebate("" + newRebate);
        goodsInfo.setRebate_vip2("" + newVipRebate);
        // Hand price subtracts the regular rebate and t5 price subtracts the vip2 rebate, both
        // from the same coupon-adjusted price.
        goodsInfo.setHand_price(RebateUtil.formatRebatedPrice(useRebatePrice, newRebate));
        goodsInfo.setT5_price(RebateUtil.formatRebatedPrice(useRebatePrice, newVipRebate));

        return goodsInfo;
    }

    /**
     * 抵扣优惠券
     */
    private String deductCoupon(String old, int couponValue){
        // Returns the float difference as text, so "30" minus 5 gives "25.0". If the price does
        // not parse, the original string comes back unchanged.
        try{
            return "" + (Float.parseFloat(old) - couponValue);
        } catch (Throwable e){}

        return old;
    }

    /**
     * Compares two integer strings. An empty src yields true, an empty gl yields false, and any
     * parse failure yields false; for example, "120" against "150" gives true.
     */
    private boolean isLowerThan(String src, String gl){
        if (TextUtils.isEmpty(src)){
            return true;
        }else if (TextUtils.isEmpty(gl)){
            return false;
        }else{
            try {
                int a = Integer.parseInt(src);
                int b = Integer.parseInt(gl);

                return a < b;
            } catch (Exception e){
                return false;
            }
        }
    }

    @Override
    public HashMap<String, String> getRebateUrlMap(){
        HashMap<String, String> params = new HashMap<>();
        // startPrice and endPrice below are sent only when getStartPrice and getEndPrice are both
        // non-empty.
        params.put("q", getKeyword());
        params.put("shopTag", "yxjh");
        // userType is sent only when the shop type is exactly "1"; otherwise the key is left out.
        if("1".equals(SearchKeywordHelper.getInstance().getShopType())){
            params.put("userType", "1");
        }
        String startPrice = SearchKeywordHelper.getInstance().getStartPrice();
        String endPrice = SearchKeywordHelper.getInstance().getEndPrice();
        if(startPrice != null && !"".equals(startPrice) && endPrice != null && !"".equals(endPrice)){
            params.put("startPrice", ""+startPrice);
            params.put("endPrice", ""+endPrice);
        }

        // Reads the page held at call time, so the fetch asks for whatever page the base presenter
        // holds when loadHighRebate runs.
        params.put("toPage", ""+getPage());
        // The request always asks for 50 items per page.
        params.put("perPageSize", "50");

        return params;
    }

    @Override
    public void refresh() {
        LogUtil.info(tag, "onRefresh=====");
        loadHighRebate(true);
    }

    @Override
    public void loadMore() {
        loadHighRebate(false);
    }

    /**
     * Skips the fetch when there is no control info, the switch is not 1, or the current page
     * exceeds page_count. For example, with page_count 3, pages 1 to 3 are fetched and page 4 goes
     * straight to the list load.
     */
    private void loadHighRebate(boolean isRefresh){

        HighRebateControlInfo controlInfo = getControlInfo();
        if(controlInfo == null || controlInfo.getOpen_highrebate() != 1 || controlInfo.getPage_count() < getPage()) {
            // loadListAfterRebate runs on every path, including skip and failure, so the list load
            // always continues.
            loadListAfterRebate(isRefresh);
            return;
        }

        HashMap<String, String> params = getRebateUrlMap();

        // A refresh drops entries from earlier pages before fetching; load-more keeps them and
        // adds the new page's entries.
        if(isRefresh){
            getRebateInfoMap().clear();
        }
        ApiRequests2.getHighRebateList(controlInfo.getUrl_prefix_highrebate(), params, new OnHighRebateListener() {
            @Override
            public void onLoaded(HashMap<String, HighRebateInfo> map) {
                // putAll overwrites entries for item ids that were seen before.
                getRebateInfoMap().putAll(map);
                loadListAfterRebate(isRefresh);
            }

            @Override
            public void onFailed() {
                loadListAfterRebate(isRefresh);
            }
        });
    }


}

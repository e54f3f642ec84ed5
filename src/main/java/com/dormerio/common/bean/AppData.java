/*
 * Groups one configuration payload: single AdInfo entries, several AdInfo lists, three ItemData
 * values, seven control objects of distinct types, protocol entries and FilterUrlInfo entries.
 * Each field has a plain setter and getter, and no method reads another field. So the values are
 * independent, null until set, and returned exactly as last set. Spellings such as sigin_item,
 * snactch_control and filer_url_list are part of the accessor names, and renaming them changes the
 * names that callers and any name-based binder see.
 */
package com.dormerio.common.bean;

import java.util.List;

public class AppData {

    /**
     * Single ad entries are stored as given with no default object, so a missing entry stays null.
     */
    private AdInfo index_dialog;
    private AdInfo index_newbie_dialog;
    private AdInfo cart_ad;
    /**
     * Lists are stored by reference, so later changes to the caller's list show through this
     * object.
     */
    private List<AdInfo> index_sort;
    private List<AdInfo> channel_sort;
    private List<AdInfo> topsearch_sort;
    private List<AdInfo> goods_coupon_sort;
    /**
     * Three ItemData slots share a type but no state; setting one leaves the others untouched.
     */
    private ItemData mine_item;
    private ItemData sigin_item;
    private ItemData jd_item;
    /**
     * Each of the seven control fields has its own type, so they are not interchangeable even
     * where their names look alike.
     */
    private HighRebateControlInfo jfb_control;
    private TaoBaoControlInfo bc_control;
    private JdControlInfo jd_control;
    private SnactchOrderInfo snactch_control;
    private OtherControlInfo other_control;
    private TaoBaoUrlInfo tb_control;
    /**
     * An empty list and a null list are both kept as given, with no normalising.
     */
    private List<ProtocolInfo> protocol_list;
    private PddControlInfo pdd_control;
    private List<FilterUrlInfo> filer_url_list;

    public void setIndex_dialog(AdInfo index_dialog) {
        this.index_dialog = index_dialog;
    }

    public void setIndex_newbie_dialog(AdInfo index_newbie_dialog) {
        this.index_newbie_dialog = index_newbie_dialog;
    }

    public void setCart_ad(AdInfo cart_ad) {
        this.cart_ad = cart_ad;
    }

    public void setIndex_sort(List<AdInfo> index_sort) {
        this.index_sort = index_sort;
    }

    public void setChannel_sort(List<AdInfo> channel_sort) {
        this.channel_sort = channel_sort;
    }

    public void setTopsearch_sort(List<AdInfo> topsearch_sort) {
        this.topsearch_sort = topsearch_sort;
    }

    public void setGoods_coupon_sort(List<AdInfo> goods_coupon_sort) {
        this.goods_coupon_sort = goods_coupon_sort;
    }

    public void setMine_item(ItemData mine_item) {
        this.mine_item = mine_item;
    }

    public void setSigin_item(ItemData sigin_item) {
        this.sigin_item = sigin_item;
    }

    public void setJd_item(ItemData jd_item) {
        this.jd_item = jd_item;
    }

    public void setJfb_control(HighRebateControlInfo jfb_control) {
        this.jfb_control = jfb_control;
    }

    public void setBc_control(TaoBaoControlInfo bc_control) {
        this.bc_control = bc_control;
    }

    public void setJd_control(JdControlInfo jd_control) {
        this.jd_control = jd_control;
    }

    public void setSnactch_control(SnactchOrderInfo snactch_control) {
        this.snactch_control = snactch_control;
    }

    /**
     * Setter order differs from field order, but no call order matters because each setter touches
     * only its own field.
     */
    public void setTb_control(TaoBaoUrlInfo tb_control) {
        this.tb_control = tb_control;
    }

    public void setOther_control(OtherControlInfo other_control) {
        this.other_control = other_control;
    }

    public void setProtocol_list(List<ProtocolInfo> protocol_list) {
        this.protocol_list = protocol_list;
    }

    public void setPdd_control(PddControlInfo pdd_control) {
        this.pdd_control = pdd_control;
    }

    public void setFiler_url_list(List<FilterUrlInfo> filer_url_list) {
        this.filer_url_list = filer_url_list;
    }

    public AdInfo getIndex_dialog() {
        return index_dialog;
    }

    public AdInfo getIndex_newbie_dialog() {
        return index_newbie_dialog;
    }

    public AdInfo getCart_ad() {
        return cart_ad;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object's
     * state.
     */
    public List<AdInfo> getIndex_sort() {
        return index_sort;
    }

    public List<AdInfo> getChannel_sort() {
        return channel_sort;
    }

    public List<AdInfo> getTopsearch_sort() {
        return topsearch_sort;
    }

    public List<AdInfo> getGoods_coupon_sort() {
        return goods_coupon_sort;
    }

    public ItemData getMine_item() {
        return mine_item;
    }

    public ItemData getSigin_item() {
        return sigin_item;
    }

    public ItemData getJd_item() {
        return jd_item;
    }

    public HighRebateControlInfo getJfb_control() {
        return jfb_control;
    }

    public TaoBaoControlInfo getBc_control() {
        return bc_control;
    }

    public JdControlInfo getJd_control() {
        return jd_control;
    }

    public SnactchOrderInfo getSnactch_control() {
        return snactch_control;
    }

    public TaoBaoUrlInfo getTb_control() {
        return tb_control;
    }

    public OtherControlInfo getOther_control() {
        return other_control;
    }

    public List<ProtocolInfo> getProtocol_list() {
        return protocol_list;
    }

    public PddControlInfo getPdd_control() {
        return pdd_control;
    }

    public List<FilterUrlInfo> getFiler_url_list() {
        return filer_url_list;
    }
}

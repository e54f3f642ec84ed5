/*
 * Holds coin amounts as three int parts and a long total, each with a plain setter and getter.
 */
package com.dormerio.common.bean;

public class CoinInfo {
    //快乐豆数量
    private int coin_t;
    //积分商城返利积分
    private int coin_mall;
    //积分淘宝返利积分
    private int coin_taobao;
    //总的积分数量
    private long coin_total;

    public void setCoin_mall(int coin_mall) {
        this.coin_mall = coin_mall;
    }

    public void setCoin_t(int coin_t) {
        this.coin_t = coin_t;
    }

    public void setCoin_taobao(int coin_taobao) {
        this.coin_taobao = coin_taobao;
    }

    /**
     * Stores the total as given. Nothing here sums coin_t, coin_mall and coin_taobao into it, so
     * it can differ from their sum.
     */
    public void setCoin_total(long coin_total) {
        this.coin_total = coin_total;
    }

    public int getCoin_t() {
        return coin_t;
    }

    public int getCoin_mall() {
        return coin_mall;
    }

    public int getCoin_taobao() {
        return coin_taobao;
    }

    public long getCoin_total() {
        return coin_total;
    }
}

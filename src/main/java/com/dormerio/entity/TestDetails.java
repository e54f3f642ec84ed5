/*
 * Models a nested item response. TestDetails holds one TestDetail, which holds one
 * TestDetailInfos, which holds a list of TestDetailInfo records with id, picture, prices and
 * title. The nesting is three non-static inner levels deep, so creating a TestDetailInfo needs a
 * chain of enclosing instances. Any level may be null.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * 测试实体类
 *
 */
public class TestDetails {
    private TestDetail atb_items_get_response;

    public TestDetail getAtb_items_get_response() {
        return atb_items_get_response;
    }

    public class TestDetail {
        private TestDetailInfos items;

        public TestDetailInfos getItems() {
            return this.items;
        }

        public class TestDetailInfos {
            private List<TestDetailInfo> aitaobao_item;

            public List<TestDetailInfo> getAitaobao_item() {
                return this.aitaobao_item;
            }

            /**
             * 测试数据实体类
             *
             */
            public class TestDetailInfo {
                private String open_iid;
                private String pic_url;
                /**
                 * Both prices are Strings, so callers must parse them before doing arithmetic or
                 * comparing them as numbers.
                 */
                private String price;
                private String promotion_price;
                private String title;

                public String getOpen_iid() {
                    return this.open_iid;
                }

                public String getPic_url() {
                    return this.pic_url;
                }

                public String getPrice() {
                    return this.price;
                }

                public String getPromotion_price() {
                    return this.promotion_price;
                }

                public String getTitle() {
                    return this.title;
                }
            }
        }
    }
}

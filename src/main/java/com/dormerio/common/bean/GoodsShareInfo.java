/*
 * Read-only holder of the title, content, picture and link used to share a product. All four are
 * filled by parsing.
 */
package com.dormerio.common.bean;

/**
 * 商品分享链接信息
 */
public class GoodsShareInfo {
    private String title;
    private String content;
    private String pic;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}

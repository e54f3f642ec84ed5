/*
 * Mutable holder for one item: a title, three int values and a JfqType, each with a getter and a
 * setter. Unlike the response classes here, it has no error code or message.
 */
package com.dormerio.entity;

public class JFQDetails {

    private int hot;
    private String title;
    private int news;
    private int img;
    /**
     * Null until setType is called.
     */
    private JfqType type;

    public int getHot() {
        return hot;
    }

    public String getTitle() {
        return title;
    }

    public int getNews() {
        return news;
    }

    public int getImg() {
        return img;
    }

    public JfqType getType() {
        return type;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setType(JfqType type) {
        this.type = type;
    }
}

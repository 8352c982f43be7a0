package com.jaltaren.model;

/**
 * 商品分类
 */
public class Category {

    /**
     * All fields are raw Strings, including id, originPrice and itemId, so comparing them compares
     * text, not numbers.
     */
    private String discount;
    private String id;
    private String title;
    private String nowPrice;
    private String picUrl;
    private String originPrice;
    private String itemId;
    private String sold;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    /**
     * itemId and sold have setters only, so nothing in this class reads them back.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

}

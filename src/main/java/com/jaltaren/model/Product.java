/*
 * Mutable holder for one product, filled for example by GoodsDetailActivity.parseItems, with text
 * fields for id, URLs, prices, counts and discount plus int width and height. Values are kept as
 * received, so prices are strings, not numbers. url, soldQuantity, currentQuantity and
 * totalLoveNumber have setters but no getter here.
 */
package com.jaltaren.model;

/**
 * 商品信息
 * 
 */
public class Product {

    /**
     * Item identifier kept as text, taken from the num_iid JSON value.
     */
    private String numIid;
    private String url;
    private String title;
    private String picUrl;
    private String originPrice;
    private String nowPrice;
    private String soldQuantity;
    private String currentQuantity;
    private String discount;
    private String totalLoveNumber;

    /**
     * Layout size in pixels; GoodsDetailActivity sets both to the column width, making each cell
     * square.
     */
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDiscount(String disc) {
        this.discount = disc;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @param totalLoveNumber
     *            the totalLoveNumber to set
     */
    public void setTotalLoveNumber(String totalLoveNumber) {
        this.totalLoveNumber = totalLoveNumber;
    }

    public String getDiscount() {
        return this.discount;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
    }

    public String getNumIid() {
        return this.numIid;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getOriginPrice() {
        return this.originPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getNowPrice() {
        return this.nowPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSoldQuantity(String quantity) {
        this.soldQuantity = quantity;
    }

    public void setCurrentQuantity(String quantity) {
        this.currentQuantity = quantity;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

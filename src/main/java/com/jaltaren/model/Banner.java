package com.jaltaren.model;

/**
 * Plain holder for one banner entry. Every field is a String, including the prices, so nothing here
 * parses or validates values.
 */
public class Banner {

    private String title;
    private String sold;
    private String picUrl;
    private String originPrice;
    private String nowPrice;
    private String discount;
    private String itemId;

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title
     *            the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the picUrl
     */
    public String getPicUrl() {
        return picUrl;
    }

    /**
     * @param sold
     *            the sold to set
     */
    public void setSold(String sold) {
        // sold is write-only in this class: there is no getter that reads it back.
        this.sold = sold;
    }

    /**
     * @return the originPrice
     */
    public String getOriginPrice() {
        return originPrice;
    }

    /**
     * @param url
     *            the picUrl to set
     */
    public void setPicUrl(String url) {
        this.picUrl = url;
    }

    /**
     * @return the nowPrice
     */
    public String getNowPrice() {
        return nowPrice;
    }

    /**
     * @param desc
     *            the originPrice to set
     */
    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    /**
     * @return the discount
     */
    public String getDiscount() {
        return discount;
    }

    /**
     * @param nowPrice
     *            the nowPrice to set
     */
    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    /**
     * @return the itemId
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * @param discount
     *            the discount to set
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * @param itemId
     *            the itemId to set
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

}

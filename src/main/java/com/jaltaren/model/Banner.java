package com.jaltaren.model;

/**
 * Plain holder for one banner entry. Every field is a String, including price, so nothing here
 * parses or validates values.
 */
public class Banner {

    private String title;
    private String imageUrl;
    private String linkUrl;
    private String subtitle;
    private String price;
    private String description;
    private String extra;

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
     * @return the linkUrl
     */
    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * @param imageUrl
     *            the imageUrl to set
     */
    public void setImageUrl(String imageUrl) {
        // imageUrl is write-only in this class: there is no getter that reads it back.
        this.imageUrl = imageUrl;
    }

    /**
     * @return the subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * @param url
     *            the linkUrl to set
     */
    public void setLinkUrl(String url) {
        this.linkUrl = url;
    }

    /**
     * @return the price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @param desc
     *            the subtitle to set
     */
    public void setSubtitle(String desc) {
        this.subtitle = desc;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param price
     *            the price to set
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * @return the extra
     */
    public String getExtra() {
        return extra;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param extra
     *            the extra to set
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

}

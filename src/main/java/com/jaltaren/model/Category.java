package com.jaltaren.model;

/**
 * 商品分类
 */
public class Category {

    /**
     * All fields are raw Strings, including id, parentId and sortOrder, so comparing them compares
     * text, not numbers.
     */
    private String name;
    private String id;
    private String icon;
    private String image;
    private String description;
    private String parentId;
    private String sortOrder;
    private String group;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * sortOrder and group have setters only, so nothing in this class reads them back.
     */
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setGroup(String group) {
        this.group = group;
    }

}

/*
 * Holds the title, text, link and image address for sharing a web page. The four strings have
 * getters and setters only and are not validated here, so each is null until set.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 网页分享的内容
 */
public class ShareEntity {

    /** 标题 */
    private String linkTitle;
    /** 内容 */
    private String linkContent;
    /** 链接 */
    private String linkUrl;
    /** 图片地址 */
    private String linkImg;

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * An address pointing to an image, not the image data itself.
     */
    public String getLinkImg() {
        return linkImg;
    }

    public void setLinkImg(String linkImg) {
        this.linkImg = linkImg;
    }
}

/*
 * Plain holder for the image address of one pop-up ad page, with a getter and setter.
 */
package com.ellaria.gechuan.view.admanager;

/**
 * 弹窗广告（AdManager）的一页
 */
public class AdEntity {

    /**
     * 图片地址
     */
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

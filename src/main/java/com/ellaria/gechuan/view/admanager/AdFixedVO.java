/*
 * Plain holder for the image address of one fixed-position banner page, with a getter and setter.
 */
package com.ellaria.gechuan.view.admanager;

/**
 * 固定位置轮播广告（BannerView）的一页
 */
public class AdFixedVO {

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

/*
 * Pairs an opened city's display name with its pinyin spelling, as two plain strings that stay
 * null until set. Nothing checks that they match.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 已开通城市
 */
public class OpenedEntity {

    /** 城市名称 */
    private String manageName;
    /** 城市名称拼音 */
    private String manageNamePinyin;

    public String getManageName() {
        return manageName;
    }

    public void setManageName(String manageName) {
        this.manageName = manageName;
    }

    public String getManageNamePinyin() {
        return manageNamePinyin;
    }

    public void setManageNamePinyin(String manageNamePinyin) {
        this.manageNamePinyin = manageNamePinyin;
    }
}

/*
 * Holds a site's identifier, its name and its queue status code.
 */
package com.ellaria.gechuan.driver.data.entity;

public class QueueCityEntity {
    public String siteUuid;
    public String siteName;
    public int queueStatus ; //状态（0：未报到1：已报到2：派车中）
}

/*
 * Per-driver tally of ratings by star level, with one public int per level from one to five, each
 * 0 until set; no total is held, so summing the five fields gives it.
 */
package com.ellaria.gechuan.driver.data.entity;

public class CommonStarCountDtoEntity {

    /** 主键 */
    public String uuid;
    
    /** 创建时间 */
    public long createOn;
    
    /** 修改时间 */
    public String updateOn;
    
    /** 修改人 */
    public String updateBy;
    
    /** 用户ID */
    public String driverUuid;
    
    /** 一星数量 */
    public int starOne;
    
    /** 二星数量 */
    public int starTwo;
    
    /** 三星数量 */
    public int starThree;
    
    /** 四星数量 */
    public int starFour;
    
    /** 五星数量 */
    public int starFive;
    
}

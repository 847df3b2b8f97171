/*
 * Plain data holder of a driver's assessment figures: public fields, no logic. onlineMileage and
 * successOrderRate are held as text while serviceMileage, averageScore and the money values are
 * numeric, so those two need parsing before any arithmetic.
 */
package com.ellaria.gechuan.driver.data.entity;

public class AssessmentEntity {
    public String uuid;
    public String driverUuid;
    public long onlineTime;
    public String onlineMileage;
    public long onserviceTime;
    public long onbanTime;
    public double serviceMileage;
    public int orderCount;
    public String successOrderRate;
    public int successOrderCount;
    public int allOrderCount;
    public double averageScore;
    public int complainCnt;
    public long onWorkTime;
    public long offWorkTime;
    public double orderFlow;
    public double orderIncome;
    public double incomeFlow;
    public String createOn;
}

package com.ellaria.gechuan.driver.data.entity;

public class HomePageEntity {

    public String uuid ; // 	UUID
    public String driverUuid ; //	司机UUID
    public String workday ; //	工作日，格式"YYYY-MM-DD"
    public String onWorkTime ; //	-- 	上班时间
    public String onbanTime ; //	--	休息时间
    public String offWorkTime ; //	下班时间
    public String serviceMileage ; //	送客里程
    public String onlineMileage ; //	在线里程
    public String onserviceTime ; //	服务时长
    public Long onlineTime ; //	在线时长
    public Integer orderCount ; //	订单量
    public Double orderIncome ; //	订单收入
    public String complainCnt ; //	投诉次数
    public String createOn ; //	创建时间

}

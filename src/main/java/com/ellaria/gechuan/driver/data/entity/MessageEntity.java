package com.ellaria.gechuan.driver.data.entity;

import java.io.Serializable;

public class MessageEntity implements Serializable {
    public int businessType; //1.taxi 2.join 3.special 4.express
    public int status;//'状态(0:正常 1:删除)',
    public String uuid;//'UUID',
    public String content;//'内容',
    public String appid;//'业务ID',
    public String creator;//'创建人',
    public String updateBy;//'更新人',
    public long createOn;//'创建时间',
    public long updateOn;//'更新时间',
    public int type; //'消息类型(1 广告留存 10 订单留存 11系統消息 12出行提醒)',
    public int sendType; // 0 立即发送 1 定时发送',
    public long sendTime;//  发送时间(定时发送才有),
    public String title;//'主题',
    public int sendObject; // 发送对象类型(0:全部 1:指定渠道 2:指定人员 3:指定外部用户)',
    public String targetName; // '目标人员名称',
    public String targetDriverMobile; // '目标人员电话',
    public String pic; //  图片地址',
    public String linkUrl; // '链接地址',
    public String agentUuid; //代理商UUID',
    public String companyUuid; //'企业UUID',
    public String push; // APP接收到条目进行推送 0否 1是',
    public long readTime; //  已读时间',
    public String objectUuid; //'对象id',
}

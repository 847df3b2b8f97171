/*
 * Holds one message record for display, built from a MessageEntity by writing it to JSON and
 * reading it back into these public fields. Each field carries an explicit JSON key. Most keys
 * repeat the field name, but updateOn feeds updateTime and updateBy feeds updater. Renaming those
 * fields keeps the mapping, while renaming the keys breaks it.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.MessageEntity;

import java.io.Serializable;

public class MessageVO implements Serializable {

    @JSONField(name = "agentUuid")
    public String agentUuid;

    @JSONField(name = "appid")
    public String appid;

    @JSONField(name = "businessType")
    public int businessType;

    @JSONField(name = "companyUuid")
    public String companyUuid;

    @JSONField(name = "content")
    public String content;

    /**
     * Primitive long fields default to 0 when the source has no such key, so 0 covers an absent
     * value as well as a real zero.
     */
    @JSONField(name = "createOn")
    public long createOn;

    @JSONField(name = "creator")
    public String creator;

    @JSONField(name = "linkUrl")
    public String linkUrl;

    @JSONField(name = "objectUuid")
    public String objectUuid;

    @JSONField(name = "pic")
    public String pic;

    @JSONField(name = "push")
    public String push;

    @JSONField(name = "readTime")
    public long readTime;

    @JSONField(name = "sendObject")
    public int sendObject;

    @JSONField(name = "sendTime")
    public long sendTime;

    @JSONField(name = "sendType")
    public int sendType;

    @JSONField(name = "status")
    public int status;

    @JSONField(name = "targetDriverMobile")
    public String targetDriverMobile;

    @JSONField(name = "targetName")
    public String targetName;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "type")
    public int type;

    /**
     * The key differs from the field name: the JSON property updateOn lands here.
     */
    @JSONField(name = "updateOn")
    public long updateTime;

    @JSONField(name = "updateBy")
    public String updater;

    @JSONField(name = "uuid")
    public String uuid;

    /**
     * A null entity returns an instance with null strings and zero numbers.
     */
    public static MessageVO createFrom(MessageEntity entity) {
        if (entity == null) {
            return new MessageVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), MessageVO.class);
    }
}

/*
 * Reads the queue state from a QueueEntity by a fastjson round trip; onQueue stays 0 when the
 * entity is null or lacks that key.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.QueueEntity;

public class QueueVO {

    @JSONField(name = "onQueue")
    public int onQueue;

    public static QueueVO createFrom(QueueEntity entity) {
        if (entity == null) {
            return new QueueVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), QueueVO.class);
    }
}

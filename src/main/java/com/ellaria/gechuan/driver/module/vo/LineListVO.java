/*
 * Carries one line entry with its driver and plate for display, copied from a LineListEntity by a
 * fastjson round trip that matches by property name. plateNum, driName and driUuid read as empty
 * strings when null. lineNo, plateNumber and name are returned as stored and may be null.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.data.entity.LineListEntity;

public class LineListVO {

    private String driName;
    private String driUuid;
    private String lineNo;
    private String name;
    private String plateNum;
    private String plateNumber;

    public static LineListVO createFrom(LineListEntity entity) {
        if (entity == null) {
            return new LineListVO();
        }
        // Fills only the keys that match these six field names; a null entity gives an all-null
        // instance.
        return JSON.parseObject(JSON.toJSONString(entity), LineListVO.class);

    }


    public String getPlateNum() {
        return plateNum == null ? "" : plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getDriName() {
        return driName == null ? "" : driName;
    }

    public void setDriName(String driName) {
        this.driName = driName;
    }

    public String getDriUuid() {
        return driUuid == null ? "" : driUuid;
    }

    public void setDriUuid(String driUuid) {
        this.driUuid = driUuid;
    }


    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }
    /**
     * A separate field from plateNum; neither setter touches the other.
     */
    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

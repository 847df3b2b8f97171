/*
 * Builds the driver profile summary from a DriverEntity by a fastjson round trip. The annotations
 * map the keys face, name and plateNum onto driverAvatar, driverName and licencePlate, while the
 * other fields match by their own names.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;

public class MineVO {

    @JSONField(name = "brandName")
    public String brandName;

    @JSONField(name = "carColor")
    public String carColor;

    @JSONField(name = "carModelName")
    public String carModelName;

    @JSONField(name = "face")
    public String driverAvatar;

    @JSONField(name = "name")
    public String driverName;

    @JSONField(name = "plateNum")
    public String licencePlate;

    @JSONField(name = "shortName")
    public String shortName;

    public static MineVO createFrom(DriverEntity entity) {
        if (entity == null) {
            return new MineVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), MineVO.class);
    }
}

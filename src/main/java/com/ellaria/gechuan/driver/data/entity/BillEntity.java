/*
 * A total held as text plus its list of BillItemEntity line items.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.util.List;

public class BillEntity {
    public String total;
    public List<BillItemEntity> list;
}

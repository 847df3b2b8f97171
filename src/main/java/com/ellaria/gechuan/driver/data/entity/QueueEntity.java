/*
 * Wraps a single int field that reads 0 when unset.
 */
package com.ellaria.gechuan.driver.data.entity;

public class QueueEntity {

    public int onQueue; // 排队次

}

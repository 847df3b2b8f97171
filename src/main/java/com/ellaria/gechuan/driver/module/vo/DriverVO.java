/*
 * Declares an empty driver view type with no fields or methods.
 */
package com.ellaria.gechuan.driver.module.vo;

public class DriverVO {
}

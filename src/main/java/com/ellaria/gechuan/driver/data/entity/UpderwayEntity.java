/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.ellaria.gechuan.driver.data.entity;

public class UpderwayEntity {}

/*
 * Holds the base URL of each API group as static strings built from one host. setHost must run
 * before any getter is used: until then the getters return empty strings, or null for the v2
 * config URL. Each later call rebuilds all the URLs from the new host.
 */
package com.ellaria.gechuan.driver.api;

public final class ApiConfig {

	public static String APP_DOMAIN;

	/**
	 * 默认API
	 */
	private static String DRIVER_API = "";

	/**
	 * 订单API
	 */
	private static String ORDER_API = "";

	/**
	 * 通用配置API
	 */
	private static String CONFIG_URL = "";

	/**
	 * 顺风车API
	 */
	private static String CARPOOL_API = "";

	/**
	 * 通用配置v2 API
	 */
	private static String CONFIG_V2_URL;

	/**
	 * 司机端v2 API
	 */
	private static String DRIVER_V2 = "";

	private ApiConfig() {
	}

	public static void setHost(String host) {
		APP_DOMAIN = host;
		// Some groups share a prefix: the default and carpool bases are identical, and the order
		// base adds token/ to them.
		DRIVER_API = APP_DOMAIN + "/api/v1/driver/";
		ORDER_API = APP_DOMAIN + "/api/v1/driver/token/";
		CONFIG_URL = APP_DOMAIN + "/api/v1/common/";
		CARPOOL_API = APP_DOMAIN + "/api/v1/driver/";
		CONFIG_V2_URL = APP_DOMAIN + "/api/v2/common/";
		DRIVER_V2 = APP_DOMAIN + "/api/v2/driver/";
	}

	public static String getDriverApi() {
		return DRIVER_API;
	}

	public static String getOrderApi() {
		return ORDER_API;
	}

	public static String getConfigUrl() {
		return CONFIG_URL;
	}

	public static String getCarpoolUrl() {
		return CARPOOL_API;
	}

	public static String getConfigV2Url() {
		return CONFIG_V2_URL;
	}

	public static String getDriverV2Api() {
		return DRIVER_V2;
	}
}

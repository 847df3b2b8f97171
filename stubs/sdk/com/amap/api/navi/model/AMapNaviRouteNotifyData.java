// Stand-in for the AMap SDK class AMapNaviRouteNotifyData (com.amap.api.navi.model.AMapNaviRouteNotifyData): named by AMapNaviListener; this stand-in never reports one.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}

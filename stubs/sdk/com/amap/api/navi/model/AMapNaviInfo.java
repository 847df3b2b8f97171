// Stand-in for the AMap SDK class AMapNaviInfo (com.amap.api.navi.model.AMapNaviInfo): named by AMapNaviListener; this stand-in never reports one.
package com.amap.api.navi.model;

public class AMapNaviInfo {
}

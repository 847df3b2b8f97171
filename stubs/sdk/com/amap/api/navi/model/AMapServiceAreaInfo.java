// Stand-in for the AMap SDK class AMapServiceAreaInfo (com.amap.api.navi.model.AMapServiceAreaInfo): named by AMapNaviListener; this stand-in never reports one.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}

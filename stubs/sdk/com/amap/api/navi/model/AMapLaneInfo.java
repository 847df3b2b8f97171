// Stand-in for the AMap SDK class AMapLaneInfo (com.amap.api.navi.model.AMapLaneInfo): named by AMapNaviListener; this stand-in never reports one.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}

// Stand-in for the AMap SDK class AMapNaviCross (com.amap.api.navi.model.AMapNaviCross): named by AMapNaviListener; this stand-in never reports one.
package com.amap.api.navi.model;

public class AMapNaviCross {
}

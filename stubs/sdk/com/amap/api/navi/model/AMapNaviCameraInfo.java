// Stand-in for the AMap SDK class AMapNaviCameraInfo (com.amap.api.navi.model.AMapNaviCameraInfo): named by AMapNaviListener; this stand-in never reports one.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}

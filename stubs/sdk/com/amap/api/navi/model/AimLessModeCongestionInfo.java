// Stand-in for the AMap SDK class AimLessModeCongestionInfo (com.amap.api.navi.model.AimLessModeCongestionInfo): named by AMapNaviListener; this stand-in never reports one.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}

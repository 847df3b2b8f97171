// Stand-in for the AMap SDK class AimLessModeStat (com.amap.api.navi.model.AimLessModeStat): named by AMapNaviListener; this stand-in never reports one.
package com.amap.api.navi.model;

public class AimLessModeStat {
}

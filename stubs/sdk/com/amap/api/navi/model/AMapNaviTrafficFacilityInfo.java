// Stand-in for the AMap SDK class AMapNaviTrafficFacilityInfo (com.amap.api.navi.model.AMapNaviTrafficFacilityInfo): named by AMapNaviListener; this stand-in never reports one.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}

// Stand-in for the AMap SDK class TrafficFacilityInfo (com.autonavi.tbt.TrafficFacilityInfo): named by AMapNaviListener; this stand-in never reports one.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}

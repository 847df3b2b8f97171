// Stand-in for the AMap SDK class AMapModelCross (com.amap.api.navi.model.AMapModelCross): named by AMapNaviListener; this stand-in never reports one.
package com.amap.api.navi.model;

public class AMapModelCross {
}

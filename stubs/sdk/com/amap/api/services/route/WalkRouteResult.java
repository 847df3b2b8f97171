// Stand-in for the AMap SDK class WalkRouteResult (com.amap.api.services.route.WalkRouteResult): named by OnRouteSearchListener; this stand-in never answers one.
package com.amap.api.services.route;

public class WalkRouteResult {
}

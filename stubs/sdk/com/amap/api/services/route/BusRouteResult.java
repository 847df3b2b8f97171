// Stand-in for the AMap SDK class BusRouteResult (com.amap.api.services.route.BusRouteResult): named by OnRouteSearchListener; this stand-in never answers one.
package com.amap.api.services.route;

public class BusRouteResult {
}

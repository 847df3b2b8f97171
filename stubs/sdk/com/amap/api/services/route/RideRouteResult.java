// Stand-in for the AMap SDK class RideRouteResult (com.amap.api.services.route.RideRouteResult): named by OnRouteSearchListener; this stand-in never answers one.
package com.amap.api.services.route;

public class RideRouteResult {
}

// Stand-in for AMap's bus route result (com.amap.api.services.route.BusRouteResult): the code names
// it only in its route listener, and the stand-in plans drive routes alone.
package com.amap.api.services.route;

public class BusRouteResult {
}

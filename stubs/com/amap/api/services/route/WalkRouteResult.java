// Stand-in for AMap's walk route result (com.amap.api.services.route.WalkRouteResult): the code names
// it only in its route listener, and the stand-in plans drive routes alone.
package com.amap.api.services.route;

public class WalkRouteResult {
}

// Stand-in for AMap's forward-geocoding result (com.amap.api.services.geocoder.GeocodeResult): the
// code names it only in its listeners, and the stand-in does no forward geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

// The data of the AMap search stand-ins (geocoding, POI search, input tips, district and route
// search stand in for AMap's online services): places.json beside this class, on the class path,
// holds the provinces, cities and districts of the shared geography and a few named places
// (roads, malls, stations) with their addresses and coordinates.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** Beyond this many metres from every place, a point has no address. */
    private static final double NEAR = 50000;

    /** A province, city or district; parent is the adcode of the one above it. */
    public static class Area {
        public String name, adcode, parent, citycode;
        public double lat, lng;
    }

    /** district is the adcode of the district the place lies in. */
    public static class Place {
        public String name, type, district, street, number;
        public double lat, lng;
    }

    private static Places data;
    private List<Area> areas;
    private List<Place> places;

    private static synchronized Places data() {
        if (data == null) {
            try (Reader in = new InputStreamReader(Places.class.getResourceAsStream("places.json"), "UTF-8")) {
                data = new Gson().fromJson(in, Places.class);
            } catch (IOException e) {
                throw new IllegalStateException("places.json", e);
            }
        }
        return data;
    }

    public static List<Area> areas() {
        return data().areas;
    }

    public static List<Place> places() {
        return data().places;
    }

    public static Area area(String adcode) {
        for (Area area : areas())
            if (area.adcode.equals(adcode))
                return area;
        return null;
    }

    public static List<Area> children(Area parent) {
        List<Area> children = new ArrayList<>();
        for (Area area : areas())
            if (parent.adcode.equals(area.parent))
                children.add(area);
        return children;
    }

    /** The district, city and province of a place, in that order. */
    public static Area[] areasOf(Place place) {
        Area district = area(place.district), city = area(district.parent);
        return new Area[]{district, city, area(city.parent)};
    }

    /** Province, city and district names as an address starts, the city left out where it repeats the province. */
    public static String region(Place place) {
        Area[] areas = areasOf(place);
        return areas[2].name + (areas[1].name.equals(areas[2].name) ? "" : areas[1].name) + areas[0].name;
    }

    /** Whether the place lies in the city given by name, adcode or telephone code. */
    public static boolean inCity(Place place, String city) {
        Area area = areasOf(place)[1];
        return city.equals(area.name) || city.equals(area.adcode) || city.equals(area.citycode);
    }

    public static double distance(Place place, LatLonPoint point) {
        return AMapUtils.calculateLineDistance(new LatLng(place.lat, place.lng),
                new LatLng(point.getLatitude(), point.getLongitude()));
    }

    /** The nearest place, or null when none lies within NEAR metres. */
    public static Place nearest(LatLonPoint point) {
        Place best = null;
        for (Place place : places())
            if (best == null || distance(place, point) < distance(best, point))
                best = place;
        return best != null && distance(best, point) <= NEAR ? best : null;
    }
}

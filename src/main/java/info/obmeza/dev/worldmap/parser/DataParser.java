/*
 * Turns a directions-style JSON response into plain lists of coordinates. parse walks routes, then
 * legs, then steps, and passes each step's encoded polyline to decodePoly. It flattens every
 * decoded point of a route into one path of "lat"/"lng" string maps. The decoder follows the
 * common encoded-polyline scheme at a precision of 1e5.
 */
package info.obmeza.dev.worldmap.parser;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataParser {
    // Decodes an encoded polyline string into a list of coordinates.
    private List<LatLng> decodePoly(String encode) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encode.length();
        // The values lat and lng carry over between points, because each encoded pair is a delta
        // from the previous point rather than an absolute value.
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each character minus 63 gives a 6-bit chunk. The low five bits are data, added
                // least significant first, and bit 0x20 means another chunk follows. For example,
                // 'A' (65) gives b=2, which ends the value with result=2.
                b = encode.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // Bit 0 holds the sign and the rest holds the magnitude. For example, result 2 gives
            // +1, and result 1 gives ~0, which is -1.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;
            shift = 0;
            result = 0;
            do {
                b = encode.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;
            // Integer sums are scaled down by 1e5, so an accumulated lat of 1 becomes 0.00001
            // degrees.
            LatLng p = new LatLng(lat / 1E5, lng / 1E5);
            poly.add(p);
        }
        return poly;
    }

    /**
     * Returns one list per route and never null. A missing key or a wrong type raises
     * JSONException, which is printed. Any other exception, such as a polyline cut off mid-value,
     * is ignored without a message. In both cases the routes finished so far are returned, and a
     * missing "routes" array yields an empty list.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject object) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jsonArray = object.getJSONArray("routes");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray legs = ((JSONObject) jsonArray.get(i)).getJSONArray("legs");
                // One path collects the points of all legs and steps of the route in order, so
                // step boundaries are not kept.
                List<HashMap<String, String>> path = new ArrayList<>();
                for (int j = 0; j < legs.length(); j++) {
                    JSONArray steps = ((JSONObject) legs.get(j)).getJSONArray("steps");
                    for (int k = 0; k < steps.length(); k++) {
                        String polyline = (String) ((JSONObject) ((JSONObject) steps.get(k)).get("polyline")).get("points");
                        List<LatLng> points = decodePoly(polyline);
                        for (int l = 0; l < points.size(); l++) {
                            HashMap<String, String> pointMap = new HashMap<>();
                            pointMap.put("lat", Double.toString(points.get(l).latitude));
                            pointMap.put("lng", Double.toString(points.get(l).longitude));

                            path.add(pointMap);
                        }
                    }
                }
                // The path is added only after every leg has been read, so a route that fails
                // partway is dropped entirely.
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        return routes;
    }
}

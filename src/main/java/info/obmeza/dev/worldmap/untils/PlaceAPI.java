package info.obmeza.dev.worldmap.untils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the request URLs of the Places autocomplete and Directions web services. The base address
 * is read from the system property "worldmap.api.base" on each call, so a local server can stand in.
 */
public class PlaceAPI {
    private static final String API_BASE = "https://maps.googleapis.com/maps/api/";

    public String makeAutoCompleteURL(String query, String key) {
        return base() + "place/autocomplete/json?input=" + encode(query) + "&key=" + encode(key);
    }

    public String makeDirectionsURL(String origin, String destination, String mode, String key) {
        return base() + "directions/json?origin=" + encode(origin) + "&destination=" + encode(destination)
                + "&mode=" + encode(mode) + "&key=" + encode(key);
    }

    private String base() {
        return System.getProperty("worldmap.api.base", API_BASE);
    }

    private String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}

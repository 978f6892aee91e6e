/*
 * Feeds DataParser.parse JSON shaped as routes holding legs holding steps, each step carrying an
 * encoded polyline, built by the routes, route and leg helpers. The tests show that points come
 * out as "lat" and "lng" strings in step order, that all legs of a route add up to one list, and
 * that a step that cannot be read stops the parse while keeping routes completed before it. A
 * missing routes key or a null object gives an empty list.
 */
package info.obmeza.dev.worldmap.parser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataParserTest {
    // (38.5,-120.2) (40.7,-120.95): multi-chunk values, a negative delta
    private static final String STEP1 = "_p~iF~ps|U_ulLnnqC";
    // (43.252,-126.453) (-0.00001,0.00002): each step starts again from 0; signs flip
    private static final String STEP2 = "_t~fGfzxbW`t~fGkzxbW";
    /**
     * STEP1's first nine characters, broken off so the parser cannot finish reading it.
     */
    private static final String CUT = "_p~iF~ps|";

    @Test
    public void stepsAreDecodedAndJoinedInOrder() throws Exception {
        // One route with one leg of two steps.
        List<List<HashMap<String, String>>> routes = new DataParser().parse(new JSONObject(routes(STEP1, STEP2)));
        assertEquals(1, routes.size());
        double[][] expected = {{38.5, -120.2}, {40.7, -120.95}, {43.252, -126.453}, {-0.00001, 0.00002}};
        // Four points in all, two from each step, in step order.
        assertEquals(expected.length, routes.get(0).size());
        for (int i = 0; i < expected.length; i++) {
            // Points are stored as strings, so they are parsed back and compared within 1e-9.
            assertEquals(expected[i][0], Double.parseDouble(routes.get(0).get(i).get("lat")), 1e-9);
            assertEquals(expected[i][1], Double.parseDouble(routes.get(0).get(i).get("lng")), 1e-9);
        }
        // a route of two legs is still one route, with the points of both
        assertEquals(routes, new DataParser().parse(new JSONObject("{\"routes\":[{\"legs\":[" + leg(STEP1) + "," + leg(STEP2) + "]}]}")));
    }

    @Test
    public void faultEndsParseWithTheRoutesCompletedBefore() throws Exception {
        // Three routes: readable, broken in its second step, and readable again.
        String two = "{\"routes\":[" + route(STEP1, STEP2) + "," + route(STEP1, CUT) + "," + route(STEP2) + "]}";
        List<List<HashMap<String, String>>> routes = new DataParser().parse(new JSONObject(two));
        // the cut route is dropped whole, its readable first step too, and nothing after it is read
        assertEquals(1, routes.size());
        // Only the first route survives, with the four points of its two steps.
        assertEquals(4, routes.get(0).size());

        // A lone broken route gives an empty list rather than an error.
        assertTrue(new DataParser().parse(new JSONObject(routes(CUT))).isEmpty());
        // JSON with no routes key also gives an empty list.
        assertTrue(new DataParser().parse(new JSONObject("{\"status\":\"ZERO_RESULTS\"}")).isEmpty());
        assertTrue(new DataParser().parse(null).isEmpty());
    }

    private static String routes(String... steps) {
        return "{\"routes\":[" + route(steps) + "]}";
    }

    private static String route(String... steps) {
        return "{\"legs\":[" + leg(steps) + "]}";
    }

    /**
     * Wraps each encoded string as a step's polyline points; every step after the first gets a
     * leading comma, since sb is empty only before the first.
     */
    private static String leg(String... steps) {
        StringBuilder sb = new StringBuilder();
        for (String s : steps) {
            sb.append(sb.length() == 0 ? "" : ",").append("{\"polyline\":{\"points\":\"").append(s).append("\"}}");
        }
        return "{\"steps\":[" + sb + "]}";
    }
}

package info.obmeza.dev.worldmap.untils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * One started Volley request queue for the whole app. It needs no Context: it keeps no disk cache.
 */
public class VolleySingleTon {
    private static VolleySingleTon instance;
    private RequestQueue requestQueue;

    private VolleySingleTon() {
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized VolleySingleTon getInstance() {
        if (instance == null) {
            instance = new VolleySingleTon();
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}

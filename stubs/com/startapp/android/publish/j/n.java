// Stand-in for StartApp's internal logger: forwards to the Android log.
package com.startapp.android.publish.j;

import android.util.Log;

public class n {
    public static void a(String tag, int level, String text) {
        Log.println(level, tag, text);
    }
}

// Stand-in for StartApp's session types; a is how a session began.
package com.startapp.android.publish.model;

public class j {
    public enum a {
        LAUNCH
    }
}

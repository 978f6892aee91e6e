// Stand-in for StartApp's session event kinds: the keys SessionManager files events under.
package com.startapp.android.publish.model.b;

public enum a {
    SESSION_START, AD_SHOWN, AD_CLICKED, AD_CLOSED
}

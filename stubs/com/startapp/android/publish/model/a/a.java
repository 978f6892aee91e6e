// Stand-in for StartApp's session event: a kind (its key) and an id, filed by SessionManager.
package com.startapp.android.publish.model.a;

public class a {
    private final com.startapp.android.publish.model.b.a key;
    private final String id;

    public a(com.startapp.android.publish.model.b.a key, String id) {
        this.key = key;
        this.id = id;
    }

    public com.startapp.android.publish.model.b.a a() {
        return key;
    }

    public String b() {
        return id;
    }

    @Override
    public String toString() {
        return "session event " + key + " " + id;
    }
}

package com.startapp.android.publish.model.a;

import com.startapp.android.publish.j.n;
import com.startapp.android.publish.model.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton, created eagerly when the class loads; f() hands out that one instance.
 */
public class SessionManager {
    private static SessionManager instance = new SessionManager();
    private List<a> events = new ArrayList<>();
    private Map<com.startapp.android.publish.model.b.a, List<a>> eventsByKey = new HashMap<>();
    private Map<String, List<a>> eventsById = new HashMap<>();
    private String e = "";
    private long f = 0;
    private j.a g = j.a.LAUNCH;

    public static SessionManager f() {
        return instance;
    }

    public String a() {
        return this.e;
    }

    /**
     * Returns a copy of the list for this key, newest first, taken under the lock, or null if no
     * event was ever added under it.
     */
    public synchronized List<a> a(com.startapp.android.publish.model.b.a key) {
        List<a> list = this.eventsByKey.get(key);
        return list == null ? null : new ArrayList<>(list);
    }

    public synchronized List<a> a(String id) {
        List<a> list = this.eventsById.get(id);
        return list == null ? null : new ArrayList<>(list);
    }

    /**
     * Each event goes to the front of three lists at once, so all of them stay newest-first.
     */
    public synchronized void a(a sessionEvent) {
        n.a("SessionManager", 3, "Adding new " + sessionEvent);
        this.events.add(0, sessionEvent);
        List<a> keyEvents = this.eventsByKey.get(sessionEvent.a());
        if (keyEvents == null) {
            keyEvents = new ArrayList<>();
            this.eventsByKey.put(sessionEvent.a(), keyEvents);
        }
        keyEvents.add(0, sessionEvent);
        List<a> idEvents = this.eventsById.get(sessionEvent.b());
        if (idEvents == null) {
            idEvents = new ArrayList<>();
            this.eventsById.put(sessionEvent.b(), idEvents);
        }
        idEvents.add(0, sessionEvent);
    }

    public long b() {
        return this.f;
    }

    public j.a c() {
        return this.g;
    }

    /**
     * Returns a copy taken under the lock, so a caller can go through it while events are added.
     */
    public synchronized List<a> d() {
        return new ArrayList<>(this.events);
    }

    public int e() {
        return this.events.size();
    }
}

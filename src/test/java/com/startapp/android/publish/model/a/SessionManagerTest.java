/*
 * Checks event filing in the shared session manager under Robolectric. Three events with two keys
 * and two session ids are filed into the one instance. The test then expects the total count to
 * grow by three and each lookup to list the newest event first. Lookups for a key or id that was
 * never filed must return null.
 */
package com.startapp.android.publish.model.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.startapp.android.publish.model.b.a.AD_CLICKED;
import static com.startapp.android.publish.model.b.a.AD_SHOWN;
import static com.startapp.android.publish.model.b.a.SESSION_START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void eventsAreFiledNewestFirstOverallByKeyAndById() {
        SessionManager manager = SessionManager.f();
        assertSame(manager, SessionManager.f());
        // the one instance may already hold events filed earlier in this process: count from here
        int before = manager.e();
        a start = new a(SESSION_START, "t4-session-1");
        a shown = new a(AD_SHOWN, "t4-session-1");
        a shownAgain = new a(AD_SHOWN, "t4-session-2");
        manager.a(start);
        manager.a(shown);
        manager.a(shownAgain);

        assertEquals(before + 3, manager.e());
        // subList(0, 3) skips older events. Newest-first order puts the three just filed at the
        // front, with shownAgain first.
        assertEquals(Arrays.asList(shownAgain, shown, start), manager.d().subList(0, 3));
        // Only two entries are compared because earlier AD_SHOWN events may already be held.
        // shownAgain was filed last, so it must lead.
        assertEquals(Arrays.asList(shownAgain, shown), manager.a(AD_SHOWN).subList(0, 2));
        assertEquals(start, manager.a(SESSION_START).get(0));
        // These session ids are unique to this test, so the whole list is compared. shown was
        // filed after start and therefore comes first.
        assertEquals(Arrays.asList(shown, start), manager.a("t4-session-1"));
        assertEquals(Arrays.asList(shownAgain), manager.a("t4-session-2"));
        assertNull(manager.a(AD_CLICKED));
        assertNull(manager.a("t4-never-used"));
    }
}

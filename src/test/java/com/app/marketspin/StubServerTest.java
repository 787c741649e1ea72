/*
 * Gives every subclass test a stub trading server that is started before the test and stopped
 * after it. It also resets the app's database singleton so no state carries from one test to the
 * next.
 */
package com.app.marketspin;

import com.app.marketspin.database.DtsDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TradeServer;

/** Each test runs against a fresh stub trading server; the app's Room singleton starts anew. */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
    /**
     * Protected so subclasses can stop the server early, as the trade test for an unreachable
     * server does.
     */
    protected TradeServer server;

    @Before
    public void startServer() {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // The singleton is static and would outlive the test. Closing it and clearing the field
        // makes the next test open a new database.
        if (DtsDatabase.instance != null) {
            DtsDatabase.instance.close();
            DtsDatabase.instance = null;
        }
    }
}

/*
 * One static slot for the whole process; assigning a new listener replaces the previous one.
 */
package common.auth.session;

import app.trade.data.Refreshable;

/**
 * Holds the current screen's session-expired hook; HomeActivity's session check calls it when
 * the session window has passed.
 */
public class SessionWatcher {
    public static Refreshable expiryListener;
}

/*
 * Refreshable that answers every refresh() call by asking the held HomeActivity to show its
 * session-expired state.
 */
package app.home.callbacks;

import com.app.marketspin.home.HomeActivity;

import app.trade.data.Refreshable;

public final class HomeRefreshListener implements Refreshable {
  public final HomeActivity activity;

  public HomeRefreshListener(HomeActivity activity) { this.activity = activity; }

  @Override public final void refresh() { activity.showSessionExpired(activity); }
}

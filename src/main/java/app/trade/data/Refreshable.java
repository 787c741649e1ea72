/*
 * Declares a single no-argument refresh method for implementers to define.
 */
package app.trade.data;

public interface Refreshable {
    void refresh();
}

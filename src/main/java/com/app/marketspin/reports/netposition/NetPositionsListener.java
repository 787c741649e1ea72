/*
 * Holds the net positions screen for the adapter's square-off listener; the constructor sets the
 * activity once.
 */
package com.app.marketspin.reports.netposition;

import app.reports.netposition.NetPositionsAdapter;

public class NetPositionsListener implements NetPositionsAdapter.SquareOffListener
{
	public final NetPositionsActivity activity;

	public NetPositionsListener(NetPositionsActivity activity)
	{
		this.activity = activity;
	}
}

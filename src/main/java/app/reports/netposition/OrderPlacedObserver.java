/*
 * Observer for a square-off order result, tied to NetPositionsActivity. It marks the order as
 * placed and shows the first data item's message in a success or error toast. On success it also
 * reloads net positions.
 */
package app.reports.netposition;

import androidx.lifecycle.Observer;

import app.confirmtrade.ConfirmTradeResponse;
import app.util.views.ViewHelpers;
import com.app.marketspin.reports.netposition.NetPositionsActivity;
import com.app.marketspin.utils.SharedPrefs;
import com.valdesekamdem.library.mdtoast.MDToast;

public class OrderPlacedObserver implements Observer<ConfirmTradeResponse> {
    public final NetPositionsActivity activity;

    public OrderPlacedObserver(NetPositionsActivity activity) {
        this.activity = activity;
    }

    /**
     * orderPlaced is set first, so later confirms skip adding another observer. This needs
     * description.status and at least one data entry.
     */
    @Override
    public void onChanged(final ConfirmTradeResponse response) {
        activity.orderPlaced = true;
        // Status is matched against "Success" ignoring case, and anything else, "Failed" included,
        // takes the error toast. The reload passes the stored access token to loadNetPositions.
        if (response.description.status.equalsIgnoreCase("Success")) {
            MDToast.makeText(activity, ViewHelpers.newBuilder("").append(response.data.get(0).message).toString(), MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
            activity.positionViewModel.loadNetPositions(SharedPrefs.getString2(activity, "com.app.dtsv4.prefs.access.token"));
        } else {
            MDToast.makeText(activity, ViewHelpers.newBuilder("").append(response.data.get(0).message).toString(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }
}

/*
 * RecyclerView adapter for net positions. Each row binds one NetPosition, toggles a details
 * section on tap, and shows a square-off button only while the net quantity is non-zero. Pressing
 * that button opens a quantity popup over the activity's list and works out side, product type and
 * segment from the row and stored preferences. It then hands these to SquareOffConfirmListener,
 * which checks the quantity and places the order. SquareOffDismissListener only closes the popup.
 */
package app.reports.netposition;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.R;
import com.app.marketspin.reports.netposition.NetPositionsListener;
import com.app.marketspin.utils.SharedPrefs;

import app.databinding.NetReportsItemBinding;
import app.util.views.ViewHelpers;

import java.util.ArrayList;
import java.util.Arrays;

public class NetPositionsAdapter extends RecyclerView.Adapter {
    /**
     * Public and filled by callers. The square-off click reads it by adapter position, so callers
     * must notify the adapter whenever it changes.
     */
    public ArrayList<NetPosition> items = new ArrayList<>();

    /**
     * Read at click time, so it may be set after rows exist. The click handler casts it to
     * NetPositionsListener, so only that implementation works.
     */
    public SquareOffListener squareOffListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final NetPositionViewHolder holder = (NetPositionViewHolder) viewHolder;
        final NetPosition item = items.get(position);

        holder.binding.setPositionInfo(item);
        Log.e("FALALLA", "" + item.netQty);
        // netQty must parse as an int, or binding throws. INVISIBLE keeps the button's space, so
        // the row layout does not shift. For example, "0" hides the button and "-15" shows it.
        if (Integer.parseInt(item.netQty) == 0) {
            holder.binding.squareOffButton.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.squareOffButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout must be backed by NetReportsItemBinding, or this cast throws.
        final NetReportsItemBinding binding = (NetReportsItemBinding) ViewHelpers.inflateBinding(parent, R.layout.item_net_reports_rec, parent, false);

        return new NetPositionViewHolder(binding);
    }

    public interface SquareOffListener {
    }

    /**
     * Inner and not static, so the square-off handler can read the adapter's items and
     * squareOffListener. Both listeners are attached once per holder.
     */
    public class NetPositionViewHolder extends RecyclerView.ViewHolder {
        public NetReportsItemBinding binding;

        public NetPositionViewHolder(final NetReportsItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;

            // A tap anywhere on the row shows the details layout when it is hidden and hides it
            // with GONE otherwise.
            binding.rootView.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(final View v) {

                    if (binding.detailsLayout.getVisibility() == View.VISIBLE)
                        binding.detailsLayout.setVisibility(View.GONE);
                    else
                        binding.detailsLayout.setVisibility(View.VISIBLE);
                }

            });

            binding.squareOffButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // getAdapterPosition gives -1 while the row is being removed or is not yet
                    // laid out. Such taps, and taps made while no listener is set, do nothing.
                    final int position = getAdapterPosition();
                    final SquareOffListener listener = squareOffListener;

                    if (position != -1 && listener != null) {

                        final NetPosition netPosition = items.get(position);
                        // This activity supplies the inflater, the anchor list, the preferences,
                        // and later the toasts and the order call.
                        final NetPositionsListener positionsListener = (NetPositionsListener) listener;

                        LayoutInflater inflater = (LayoutInflater) positionsListener.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Full size in both directions. The true flag makes the
                        // popup focusable, so the quantity field can take typing.
                        PopupWindow popupWindow = new PopupWindow(inflater.inflate(R.layout.pop_up_square_off_qty, null),
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        // Centred. The popup is anchored to the net-positions list in
                        // the activity.
                        popupWindow.showAtLocation((View) positionsListener.activity.findViewById(R.id.list_net_recycleview), Gravity.CENTER, 0, 0);
                        TextView closeButton = popupWindow.getContentView().findViewById(R.id.TvClose);
                        TextView confirmButton = popupWindow.getContentView().findViewById(R.id.tv_confirm);
                        EditText quantityInput = popupWindow.getContentView().findViewById(R.id.edit_text_qty);

                        // For example, netQty "-40" gives side "1" and a pre-filled quantity of
                        // 40. "40" gives side "2", and "0" gives side "1".
                        String symbol = netPosition.symbol;
                        // Side is chosen from the sign of the net quantity
                        String side = Integer.parseInt(netPosition.netQty) > 0 ? "2" : "1";
                        // For example, validity "cnf" gives "CarryForward", and any other value
                        // gives "Day".
                        String productType = netPosition.validity.equalsIgnoreCase("CNF") ? "CarryForward" : "Day";
                        // Only the first comma-separated entry of the stored product-type
                        // preference matters. "rl,x" matches "Rl" ignoring case and gives segment
                        // "1"; any other first entry gives "3".
                        String[] productTypes = SharedPrefs.getString2(positionsListener.activity, "com.app.dtsv4.prefs.product.type").split(",");
                        String segment = new ArrayList<>(Arrays.asList(productTypes)).get(0).equalsIgnoreCase("Rl") ? "1"
                                : "3";

                        // Pre-fill the whole open quantity
                        quantityInput.setText(String.valueOf(Math.abs(Integer.parseInt(netPosition.netQty))));
                        // Each popup gets fresh listeners. The confirm listener receives the field
                        // itself, so it reads whatever quantity has been typed when it is pressed.
                        closeButton.setOnClickListener(new SquareOffDismissListener(positionsListener, popupWindow));
                        confirmButton.setOnClickListener(new SquareOffConfirmListener(positionsListener, quantityInput, netPosition,
                                symbol, side, productType, segment, popupWindow));
                    }
                }
            });

        }
    }
}

/*
 * RecyclerView adapter for the market watch list that binds each Symbol to an item_market_watch
 * row and, on a row tap, opens a full-window popup offering trade, depth and close actions. The
 * tap handler reads the adapter's symbols and listener at tap time, so taps do nothing until a
 * listener is set. Whether the trade action shows depends on the symbol's exchange, after
 * renaming, being in the comma-separated exchange list stored in preferences.
 */
package app.marketwatch;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractOrderSummaryBinding;
import app.util.views.ViewHelpers;

import com.app.marketspin.R;
import com.app.marketspin.marketwatch.MarketWatchSymbolListener;
import com.app.marketspin.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.Arrays;

public class MarketWatchAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here once it
     * notifies the adapter.
     */
    public ArrayList<Symbol> symbols;
    public SymbolClickListener listener;
    public interface SymbolClickListener{}

    public MarketWatchAdapter(ArrayList<Symbol> symbols) {
        this.symbols = symbols;
    }

    /**
     * Inner rather than static, so the click handler can read the adapter's listener and symbols
     * when a row is tapped.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public AbstractOrderSummaryBinding binding;

        public ViewHolder(AbstractOrderSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Runs only with a listener set and a position other than -1. The listener
                    // must be a MarketWatchSymbolListener, or the cast below throws.
                    if (listener != null && position != -1) {
                        Symbol symbol = symbols.get(position);

                        MarketWatchSymbolListener owner = (MarketWatchSymbolListener) listener;
                        // The popup's views come from the owner's activity, and it is placed
                        // through recycler_view_market, which has to exist in that activity's
                        // layout.
                        final LayoutInflater inflater = (LayoutInflater) owner.activity.getSystemService(owner.activity.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.pop_up_symbol_action, null);
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;
                        int hgt = ViewGroup.LayoutParams.MATCH_PARENT;
                        boolean focusable = true;
                        // Both sizes are MATCH_PARENT and focusable is true, so the popup covers
                        // the window and takes focus; it is centred with no offset.
                        final PopupWindow popupWindow = new PopupWindow(view, width, hgt, focusable);
                        popupWindow.showAtLocation((View) owner.activity.findViewById(R.id.recycler_view_market), Gravity.CENTER, 0, 0);

                        final TextView TvClose = (TextView) popupWindow.getContentView().findViewById(R.id.TvClose);
                        final TextView text_view_trade = (TextView) popupWindow.getContentView().findViewById(R.id.text_view_trade);
                        final TextView text_view_in_depth = (TextView) popupWindow.getContentView().findViewById(R.id.text_view_in_depth);
                        String exchangeString = SharedPrefs.getString2(owner.activity, "com.app.dtsv4.prefs.exchange");
                        // The preference holds names joined by commas and entries are matched
                        // exactly, so "MCX,NSEFUT" gives MCX and NSEFUT while "MCX, NSEFUT" would
                        // give " NSEFUT" with a leading space.
                        String[] exchange = exchangeString.split(",");
                        ArrayList<String> exchangeList = new ArrayList<>(Arrays.asList(exchange));
                        // Maps list names to the names used in the preference: NSE-CUR becomes
                        // NSECURR, NSE becomes NSEFUT, and MCX, NCDEX or anything else stay as
                        // they are. The change is written onto the Symbol in the list, so later
                        // taps and the opened screens see the new name; a null exchange makes the
                        // switch throw.
                        switch (symbol.exchange) {
                            case "MCX":
                                symbol.exchange = symbol.exchange;
                                break;
                            case "NSE-CUR":
                                symbol.exchange = "NSECURR";
                                break;
                            case "NCDEX":
                                symbol.exchange = symbol.exchange;
                                break;
                            case "NSE":
                                symbol.exchange = "NSEFUT";
                                break;
                        }
                        // Trade stays visible only when the renamed exchange is in the allowed
                        // list; depth and close are always offered.
                        if (!exchangeList.contains(symbol.exchange)) {
                            text_view_trade.setVisibility(View.GONE);
                        }
                        TvClose.setText(symbol.instrument);
                        text_view_trade.setOnClickListener(new SymbolTradeClickListener(owner, popupWindow, symbol));
                        text_view_in_depth.setOnClickListener(new SymbolDepthClickListener(owner, popupWindow, symbol));
                        TvClose.setOnClickListener(new PopupCloseClickListener(owner, popupWindow));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractOrderSummaryBinding binding = ((AbstractOrderSummaryBinding) ViewHelpers.inflateBinding(parent, R.layout.item_market_watch, parent, false));
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Symbol symbol = symbols.get(position);
        viewHolder.binding.setViewModel(symbol);
    }

    @Override
    public int getItemCount() {
        return symbols.size();
    }
}

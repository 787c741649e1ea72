/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object.
 * layoutIds first maps each of the eighteen known layout ids to a small case number. getDataBinder
 * then requires the view's tag to equal the string recorded for that layout, and builds the
 * binding class paired with it in the switch. A layout absent from the table yields null, a
 * missing tag throws RuntimeException, and a tag for another layout throws
 * IllegalArgumentException. collectDependencies hands the caller one further mapper to consult,
 * and the View[] overload checks a tag but never builds a binding.
 */
package com.app.marketspin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.AddressItemBinding;
import app.databinding.ConfirmOrderBinding;
import app.databinding.DeleteProfileBinding;
import app.databinding.ItemBinding;
import app.databinding.ItemMarketWatchBinding;
import app.databinding.LoginBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.ModifyOrderBinding;
import app.databinding.OrderEntryBinding;
import app.databinding.OrderItemBinding;
import app.databinding.OrderListBinding;
import app.databinding.OrderReportBinding;
import app.databinding.PortfolioInfoBinding;
import app.databinding.PortfolioListBinding;
import app.databinding.PositionBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.TradeDetailBinding;
import app.databinding.TwoLineItemBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so the case numbers begin at 1 and 0 stands
     * for a layout this mapper does not know. The constructor argument is only an initial capacity
     * matching the eighteen entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(18);

    static {
        // Each value here is a case label in getDataBinder(), so a changed number needs the matching case
        // changed too.
        layoutIds.put(R.layout.activity_confirm_trade, 1);
        layoutIds.put(R.layout.activity_indepth, 2);
        layoutIds.put(R.layout.activity_login, 3);
        layoutIds.put(R.layout.activity_modify_order, 4);
        layoutIds.put(R.layout.activity_order_report, 5);
        layoutIds.put(R.layout.activity_portfolio, 6);
        layoutIds.put(R.layout.activity_trade, 7);
        layoutIds.put(R.layout.item_market_watch, 8);
        layoutIds.put(R.layout.item_net_reports_rec, 9);
        layoutIds.put(R.layout.item_news, 10);
        layoutIds.put(R.layout.item_order, 11);
        layoutIds.put(R.layout.item_portfolio, 12);
        layoutIds.put(R.layout.item_profit_loss, 13);
        layoutIds.put(R.layout.item_scanner_topgainers, 14);
        layoutIds.put(R.layout.item_scanner_topvolume, 15);
        layoutIds.put(R.layout.item_trade, 16);
        layoutIds.put(R.layout.layout_profile_rec, 17);
        layoutIds.put(R.layout.profile_details_rec, 18);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single mapper added, since the data binding library's base-adapters
        // mapper is the only dependency this mapper declares.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: an id never put into layoutIds comes back as 0, which skips the whole switch
        // and reaches the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to this mapper, so an unknown layout
            // returns null even for an untagged view.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The literal is the receiver of equals, so a tag that is not a String, or
                    // that names a different layout, fails the match and falls through to the
                    // throw below rather than causing a ClassCastException.
                    if ("layout/activity_confirm_trade_0".equals(tag)) {
                        return new ConfirmOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_confirm_trade is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_indepth_0".equals(tag)) {
                        // Binding class names don't follow the layout names here (activity_indepth
                        // builds OrderDetailBinding), so this switch is the only place the pairing
                        // is defined.
                        return new OrderDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_indepth is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_modify_order_0".equals(tag)) {
                        return new ModifyOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_order is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_order_report_0".equals(tag)) {
                        return new OrderListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_report is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_portfolio_0".equals(tag)) {
                        return new PortfolioListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_portfolio is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_trade_0".equals(tag)) {
                        return new OrderEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trade is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/item_market_watch_0".equals(tag)) {
                        return new ItemMarketWatchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_market_watch is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/item_net_reports_rec_0".equals(tag)) {
                        return new OrderReportBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_net_reports_rec is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/item_news_0".equals(tag)) {
                        return new ItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/item_order_0".equals(tag)) {
                        return new OrderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/item_portfolio_0".equals(tag)) {
                        return new PortfolioInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_portfolio is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/item_profit_loss_0".equals(tag)) {
                        return new PositionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_profit_loss is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/item_scanner_topgainers_0".equals(tag)) {
                        return new SimpleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scanner_topgainers is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_scanner_topvolume_0".equals(tag)) {
                        return new TwoLineItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scanner_topvolume is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_trade_0".equals(tag)) {
                        return new TradeDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trade is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/layout_profile_rec_0".equals(tag)) {
                        // Here layout_profile_rec pairs with AddressItemBinding and
                        // profile_details_rec with DeleteProfileBinding, so editing either case
                        // means checking both the tag string and the class.
                        return new AddressItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_profile_rec is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/profile_details_rec_0".equals(tag)) {
                        return new DeleteProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_details_rec is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, because the case numbers cover
        // every value in the table and each case either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected, and the other views in the array are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that doesn't throw ends here, so this overload returns null for known and
        // unknown layouts alike.
        return null;
    }
}

/*
 * Shows or hides a row's contentLayout when the row's root view is tapped, switching between
 * VISIBLE and GONE.
 */
package app.reports.orders;

import android.view.View;

import app.databinding.AbstractOrderItemBinding;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final AbstractOrderItemBinding binding;

    public ExpandToggleClickListener(AbstractOrderItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        if (binding.contentLayout.getVisibility() == View.VISIBLE) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }
}

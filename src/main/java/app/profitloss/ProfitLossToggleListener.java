package app.profitloss;

import android.view.View;

import app.databinding.PositionBindingBase;

public final class ProfitLossToggleListener implements View.OnClickListener {
    public final PositionBindingBase binding;

    public ProfitLossToggleListener(PositionBindingBase binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(final View view) {
        // Each tap flips binding.root between VISIBLE and GONE. An INVISIBLE root
        // also becomes VISIBLE.
        if (binding.root.getVisibility() == View.VISIBLE) binding.root.setVisibility(View.GONE);
        else binding.root.setVisibility(View.VISIBLE);
    }
}

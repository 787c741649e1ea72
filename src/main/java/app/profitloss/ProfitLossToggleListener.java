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
        // 0 is View.VISIBLE and 8 is View.GONE, so each tap flips binding.root. An INVISIBLE root
        // also becomes VISIBLE.
        if (binding.root.getVisibility() == 0) binding.root.setVisibility(8);
        else binding.root.setVisibility(0);
    }
}

/*
 * RecyclerView adapter that shows the PortfolioInfo entries in the public portfolios list using
 * item_portfolio rows. Each bind sets the row's data on its binding and attaches a fade-in
 * animation loaded from the stored context. Outside code fills the list; the holder is static and
 * handles no clicks.
 */
package app.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.R;
import com.app.marketspin.portfolio.PortfolioInfo;

import app.databinding.PortfolioBindingBase;

import java.util.ArrayList;

public class PortfolioAdapter extends RecyclerView.Adapter<PortfolioAdapter.PortfolioViewHolder> {

    public ArrayList<PortfolioInfo> portfolios;

    /**
     * Used only to load the fade-in animation on each bind.
     */
    public Context context;

    public PortfolioAdapter(Context context) {
        // Starts empty, so getItemCount is 0 until the list is filled.
        this.portfolios = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return portfolios.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PortfolioViewHolder holder, int position) {
        PortfolioInfo info = portfolios.get(position);
        holder.binding.setPortfolioInfo(info);
        // A new animation is loaded and attached on every bind, so a row can fade in again
        // whenever it is rebound while scrolling.
        holder.binding.root.setAnimation(AnimationUtils.loadAnimation(context,
                android.R.anim.fade_in));
    }

    @NonNull
    @Override
    public PortfolioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        PortfolioBindingBase portfolioBindingBase = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_portfolio, parent, false);
        return new PortfolioViewHolder(portfolioBindingBase);
    }

    public static class PortfolioViewHolder extends RecyclerView.ViewHolder {

        public PortfolioBindingBase binding;

        public PortfolioViewHolder(PortfolioBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

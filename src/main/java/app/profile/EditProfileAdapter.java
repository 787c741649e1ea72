/*
 * RecyclerView adapter listing a profile's SymbolEntity rows in profile_details_rec rows, each
 * with a delete action. Clicking delete takes the symbol at the holder's current position and
 * casts the listener to EditProfileActivity.SymbolClickCallback. Through it, the activity's view
 * model deletes the symbol, and a success toast is shown. Nothing happens when the listener is
 * unset or the holder has no position.
 */
package app.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.R;
import com.app.marketspin.profile.EditProfileActivity;

import app.databinding.AbstractDeleteProfileBinding;
import app.profile.db.SymbolEntity;

import java.util.ArrayList;
import java.util.List;
import com.valdesekamdem.library.mdtoast.MDToast;

public class EditProfileAdapter extends RecyclerView.Adapter<EditProfileAdapter.EditProfileViewHolder> {

    @Nullable
    public EditProfileAdapterCallback listener;

    /**
     * Filled or replaced by outside code; the delete action never removes the entry from this list
     * itself.
     */
    public List<SymbolEntity> symbols;

    public EditProfileAdapter() {
        this.symbols = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return symbols.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EditProfileViewHolder holder, int position) {
        SymbolEntity model = symbols.get(position);
        holder.binding.setViewModel(model);
    }

    @NonNull
    @Override
    public EditProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        AbstractDeleteProfileBinding abstractDeleteProfileBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.profile_details_rec, parent, false);

        return new EditProfileViewHolder(abstractDeleteProfileBinding);
    }


    /**
     * Inner class so the click handler can read the adapter's listener and symbols.
     */
    public class EditProfileViewHolder extends RecyclerView.ViewHolder {

        public AbstractDeleteProfileBinding binding;

        public EditProfileViewHolder(AbstractDeleteProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // deletes the clicked symbol through the listening activity
            binding.txtDeleteProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read on click so a recycled or moved holder deletes the symbol it currently
                    // shows.
                    int position = getAdapterPosition();
                    if (null != listener) {
                        if (position != RecyclerView.NO_POSITION) {
                            SymbolEntity symbolEntity = symbols.get(position);
                            // The listener must be a SymbolClickCallback; any other implementation
                            // throws ClassCastException here.
                            EditProfileActivity.SymbolClickCallback callback =
                                    (EditProfileActivity.SymbolClickCallback) listener;
                            // The view model queues the delete on a background task, so the toast
                            // below can appear before the row is gone from the database.
                            callback.editProfileActivity.viewModel.deleteSymbol(symbolEntity);

                            MDToast.makeText(callback.editProfileActivity,
                                    "Symbol Deleted",
                                    MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                        }
                    }
                }
            });
        }
    }

    public interface EditProfileAdapterCallback {
    }
}

/*
 * RecyclerView adapter listing saved ProfileEntity rows in layout_profile_rec rows, each with
 * edit, delete and set-default actions. Every action reads the profile at the holder's current
 * position and casts the listener to ProfileActivity.ProfileClickCallback to reach the activity;
 * with no listener or no position, a click does nothing. Edit stores the profile id in SharedPrefs
 * and opens EditProfileActivity. Delete runs a background DeleteProfileTask on the repository's
 * DAO, and set-default saves the profile name under a preference key tied to the client code.
 */
package app.profile;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.R;
import com.app.marketspin.profile.EditProfileActivity;
import com.app.marketspin.profile.ProfileActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.databinding.AddressBindingBase;
import app.profile.db.ProfileEntity;

import java.util.ArrayList;
import java.util.List;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {

    /**
     * Filled or replaced by outside code; none of the row actions here change this list.
     */
    public List<ProfileEntity> profiles;

    /**
     * Null until set from outside; every click handler checks it before doing anything.
     */
    @Nullable
    public ProfileAdapterCallback listener;

    public ProfileAdapter() {
        this.profiles = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder holder, int position) {
        ProfileEntity model = profiles.get(position);
        holder.binding.setItem(model);
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddressBindingBase addressBindingBase = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.layout_profile_rec, parent, false);
        return new ProfileViewHolder(addressBindingBase);
    }

    /**
     * Callers pass only positions already checked against NO_POSITION.
     */
    private ProfileEntity getProfile(int position) {
        return profiles.get(position);
    }

    /**
     * Inner class so the handlers can use the adapter's listener and getProfile.
     */
    public class ProfileViewHolder extends RecyclerView.ViewHolder {

        public AddressBindingBase binding;

        public ProfileViewHolder(AddressBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;

            // opens the profile for editing
            binding.mEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read on click, not at bind time, so the action targets the profile this
                    // holder shows now.
                    int position = getAdapterPosition();
                    if (null != listener) {
                        if (position != RecyclerView.NO_POSITION) {
                            ProfileEntity profile = getProfile(position);
                            // The listener must be a ProfileClickCallback; any other
                            // implementation throws ClassCastException here.
                            ProfileActivity.ProfileClickCallback callback =
                                    (ProfileActivity.ProfileClickCallback) listener;
                            Intent intent = new Intent(callback.profileActivity, EditProfileActivity.class);
                            // Row id and name go to EditProfileActivity as intent extras.
                            intent.putExtra("com.app.dtsv4.profile.id", profile.rowId);
                            intent.putExtra("com.app.dtsv4.profile.name", profile.profileName);
                            // The id is also written to SharedPrefs as a string, and this happens
                            // before the activity is started.
                            SharedPrefs.putString(callback.profileActivity, "com.app.dtsv4.utils.profile.id",
                                    String.valueOf(profile.rowId));
                            callback.profileActivity.startActivity(intent);
                        }
                    }
                }
            });

            // deletes the profile
            binding.mDeleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (null != listener) {
                        if (position != RecyclerView.NO_POSITION) {
                            ProfileEntity profile = getProfile(position);
                            ProfileActivity.ProfileClickCallback callback =
                                    (ProfileActivity.ProfileClickCallback) listener;
                            // The repository comes from the activity's view model, so that view
                            // model must already exist when a row is deleted.
                            ProfileRepository repository = callback.profileActivity.viewModel.repository;
                            // Deletion runs on a background thread; the toast below is shown at
                            // once, without waiting for the delete to finish.
                            new ProfileRepository.DeleteProfileTask(repository.dao).execute(profile);
                            MDToast.makeText(callback.profileActivity, "Profile Deleted", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                        }
                    }
                }
            });

            // Marks this profile as the default for the current client code.
            binding.mSetDefaultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (null != listener) {
                        if (position != RecyclerView.NO_POSITION) {
                            ProfileEntity profile = getProfile(position);
                            ProfileActivity.ProfileClickCallback callback =
                                    (ProfileActivity.ProfileClickCallback) listener;
                            // The toast is shown before the preference is written.
                            MDToast.makeText(callback.profileActivity,
                                    "Profile " + profile.profileName + " set to by Default", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                            // The key is the fixed prefix with the stored client code appended, so
                            // each client code keeps its own default; for client code C1 the key
                            // is the prefix followed by C1.
                            SharedPrefs.putString(callback.profileActivity,
                                    "com.app.dtsv4.prefs.default.profile"
                                            + SharedPrefs.getString2(callback.profileActivity,
                                            "com.app.dtsv4.prefs.client.code"),
                                    profile.profileName);
                        }
                    }
                }
            });
        }
    }

    public interface ProfileAdapterCallback {
    }
}

/*
 * Lists saved profiles from the view model's profiles live data and lets the user add a profile or
 * reset the default. Each emission rebuilds profileNames with "Default" first and hands the
 * profiles to the adapter. The add view opens a dialog whose save button gets this screen and the
 * name field. The set-default view writes "Default" under a preference key that includes the
 * client code.
 */
package com.app.marketspin.profile;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.CancelDialogClickListener;
import app.profile.ProfileActivityRunnable;
import app.profile.ProfileAdapter;
import app.profile.ProfileViewModel;
import app.profile.SaveProfileClickListener;

import common.auth.session.SessionWatcher;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ProfileActivity extends BaseActivity {

  /**
   * Tapping this view stores "Default" as the current client's default profile.
   */
  public TextView setDefaultView;
  /**
   * Rebuilt on every profiles emission, always starting with "Default".
   */
  public List<String> profileNames;
  public ProfileAdapter adapter;
  public RecyclerView profileList;
  public ProfileViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
    setDefaultView = findViewById(R.id.txtsetDefault);
    profileList = findViewById(R.id.profile_list);

    final Toolbar toolbar = findViewById(R.id.appbar);
    setSupportActionBar(toolbar);
    toolbar.setTitle("Profile");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
    // Claims the shared expiry slot, replacing whatever the previous screen set.
    SessionWatcher.expiryListener = new ProfileActivityRunnable(this);

    adapter = new ProfileAdapter();
    profileList.setAdapter(adapter);
    // create builds a new view model outside this activity's store, so a configuration change gets
    // a fresh one.
    viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ProfileViewModel.class);

    viewModel.profiles
        .observe(
            this,
            profileItems -> {
              profileNames = new ArrayList<>();
              // With saved profiles A and B the list becomes Default, A, B; with none it holds
              // only Default.
              profileNames.add("Default");
              for (int i = 0; i < profileItems.size(); i++) {
                profileNames.add(profileItems.get(i).profileName);
              }
              adapter.profiles = profileItems;
              adapter.notifyDataSetChanged();
            });

    adapter.listener =
        new ProfileClickCallback(this);

    setDefaultView.setOnClickListener(
        view -> {
          MDToast.makeText(this, "Profile Default set to by Default", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS)
              .show();
          // The client code is read at tap time and appended to the key, so client C1 writes under
          // the key ending profileC1 and each client keeps its own default.
          String clientCode = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code");
          SharedPrefs.putString(
              this, "com.app.dtsv4.prefs.default.profile" + clientCode, "Default");
        });
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    Date currentTime = Calendar.getInstance().getTime();
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    SharedPrefs.putString(
        this, "com.app.dtsv4.prefs.user.interaction.time", formatter.format(currentTime));
  }

  /**
   * Receives the clicked view; only the add-profile view opens the dialog.
   */
  public void profileClickAdd(View targetView) {
    switch (targetView.getId()) {
      case R.id.tvprofile:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("New Profile");
        builder.setMessage("Please Enter a Profile Name!");
        // Not cancelable, so back and outside taps do not close it; only SAVE or CANCEL does.
        builder.setCancelable(false);
        EditText editProfileName = new EditText(this);
        editProfileName.setBackgroundResource(R.drawable.gold_border);
        // Single-line text input with the person-name variation.
        editProfileName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        LinearLayout.LayoutParams lp =
            new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editProfileName.setLayoutParams(lp);
        builder.setView(editProfileName);
        // The listener gets the field itself, so it reads the name typed when SAVE is pressed.
        builder.setPositiveButton("SAVE", new SaveProfileClickListener(this, editProfileName));
        // A single shared listener instance serves every dialog.
        builder.setNegativeButton("CANCEL", CancelDialogClickListener.instance);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
  }

  /**
   * The adapter's listener; its row handlers reach this screen through profileActivity.
   */
  public static class ProfileClickCallback implements ProfileAdapter.ProfileAdapterCallback {
    public final ProfileActivity profileActivity;

    public ProfileClickCallback(ProfileActivity profileActivity) {
      this.profileActivity = profileActivity;
    }
  }
}

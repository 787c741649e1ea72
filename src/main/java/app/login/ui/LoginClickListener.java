/*
 * Handles the login button: it validates the username and password held in the activity's
 * loginRequest, shows the spinner, enqueues the login call and observes its result.
 */
package app.login.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.login.LoginActivity;

import app.databinding.LoginBinding;
import app.login.data.LoginCallback;
import app.login.data.LoginRepository;
import app.login.data.LoginResponse;
import app.login.data.LoginResultObserver;
import com.valdesekamdem.library.mdtoast.MDToast;

public final class LoginClickListener implements View.OnClickListener {
  public final ClickHost host;

  public LoginClickListener(ClickHost host , int sourceId) {
    this.host = host;
  }

  @Override public void onClick(View view) {
    // The host is cast to LoginBinding to reach its activity; a null activity makes the click do
    // nothing.
    LoginActivity host = ((LoginBinding) this.host).activity;
    if (host != null) {
      String username = host.loginRequest.username;
      // Whitespace-only input counts as empty; the password check runs only after the username
      // passes.
      if (username == null || username.trim().isEmpty()) {
        MDToast.makeText(host , "Enter a Valid User Name" , MDToast.LENGTH_LONG , MDToast.TYPE_ERROR).show();
        return;
      }

      String password = host.loginRequest.password;
      if (password == null || password.trim().isEmpty()) {
        StringBuilder builder = new StringBuilder("Enter Password for ");
        builder.append(host.loginRequest.username);
        MDToast.makeText(host , builder.toString() , MDToast.LENGTH_LONG , MDToast.TYPE_ERROR).show();
        return;
      }

      host.binding.mSpinner.setVisibility(View.VISIBLE);
      LoginRepository repository = host.loginViewModel.repository;
      // A fresh LiveData per click keeps each attempt's result apart from earlier ones.
      MutableLiveData<LoginResponse> result = new MutableLiveData<>();
      repository.api.login(
          host.loginRequest.username ,
          host.loginRequest.password ,
          LoginActivity.stringFromJNIIGrantType() ,
          LoginActivity.stringFromJNIIAppKey() ,
          LoginActivity.stringFromJNIIAppName()
      ).enqueue(new LoginCallback(repository , username , password , result));
      // Observing after enqueue still works: LiveData hands its latest value to an observer once
      // it becomes active.
      result.observe(host , new LoginResultObserver(host));
    }
  }

  public interface ClickHost { }
}

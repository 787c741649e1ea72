package app.login.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.login.LoginActivity;

import app.databinding.LoginBinding;
import app.login.data.LoginCallback;
import app.login.data.LoginRepository;
import app.login.data.LoginResponse;
import app.login.data.LoginResultObserver;

public final class LoginClickListener implements View.OnClickListener {
  public final ClickHost host;

  public LoginClickListener(ClickHost host , int sourceId) {
    this.host = host;
  }

  @Override public void onClick(View view) {
    LoginActivity host = ((LoginBinding) this.host).activity;
    if (host != null) {
      String username = host.loginRequest.username;
      if (username == null || username.trim().isEmpty()) {
        d.e.a.a.a.a(host , "Enter a Valid User Name" , 1 , 3).show();
        return;
      }

      String password = host.loginRequest.password;
      if (password == null || password.trim().isEmpty()) {
        StringBuilder builder = new StringBuilder("Enter Password for ");
        builder.append(host.loginRequest.username);
        d.e.a.a.a.a(host , builder.toString() , 1 , 3).show();
        return;
      }

      host.binding.mSpinner.setVisibility(View.VISIBLE);
      LoginRepository repository = host.loginViewModel.repository;
      MutableLiveData<LoginResponse> result = new MutableLiveData<>();
      repository.api.login(
          host.loginRequest.username ,
          host.loginRequest.password ,
          LoginActivity.stringFromJNIIGrantType() ,
          LoginActivity.stringFromJNIIAppKey() ,
          LoginActivity.stringFromJNIIAppName()
      ).enqueue(new LoginCallback(repository , username , password , result));
      result.observe(host , new LoginResultObserver(host));
    }
  }

  public interface ClickHost { }
}

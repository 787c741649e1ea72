/*
 * Opens the news story whose address arrives in the intent extra inside a WebView. It sets up the
 * back toolbar and the session expiry target only when that address is present.
 */
package com.app.marketspin.news;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import app.news.NewsDescriptionActivityRunnable;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import common.auth.session.SessionWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NewsDescriptionActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news_description);
    String url = getIntent().getStringExtra("com.app.dtsv4.news.EXTRA.URL");
    WebView webView = findViewById(R.id.webViewNews);
    // With no address in the extra, the page stays blank and neither the toolbar nor the expiry
    // listener is set, so the previous screen's listener stays in place.
    if (url != null) {
      webView.loadUrl(url);
      // A plain WebViewClient makes followed links load inside this WebView instead of handing
      // them to a browser.
      webView.setWebViewClient(new WebViewClient());
      Toolbar toolbar = findViewById(R.id.toolbbar);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
      SessionWatcher.expiryListener = new NewsDescriptionActivityRunnable(this);
    }
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    Date currentTime = Calendar.getInstance().getTime();
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    SharedPrefs.putString(
        this, "com.app.dtsv4.prefs.user.interaction.time", formatter.format(currentTime));
  }
}

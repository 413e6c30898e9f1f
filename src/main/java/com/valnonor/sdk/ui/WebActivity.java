/*
 * Opens the url extra in its own WebView with JavaScript on, and shows the title extra above it.
 */
package com.valnonor.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valnonor.sdk.util.MResource;

/**
 * Shows the page of the `url` extra under the `title` extra.
 */
public class WebActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(MResource.getIdByName(this, "layout", "activity_web"));
    ((TextView) findViewById(MResource.getIdByName(this, "id", "title"))).setText(getIntent().getStringExtra("title"));
    WebView webView = findViewById(MResource.getIdByName(this, "id", "webview"));
    webView.getSettings().setJavaScriptEnabled(true);
    // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to a
    // browser app.
    webView.setWebViewClient(new WebViewClient());
    webView.loadUrl(getIntent().getStringExtra("url"));
  }
}

/*
 * Keeps every clicked link inside this WebView by loading the URL itself and returning true.
 */
package com.valnonor.sdk.welfare;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TaskWebViewClient extends WebViewClient {
    final TaskFragment host;
    TaskWebViewClient(TaskFragment host){ this.host = host; }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

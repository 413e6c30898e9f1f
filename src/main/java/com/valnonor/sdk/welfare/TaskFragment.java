/*
 * Shows the task page in a WebView. onCreateView inflates the layout and then calls initWebView,
 * which sets up the WebView and loads a URL built by buildUrl. That URL carries the game id,
 * username, login time in seconds, an MD5 sign and the device id, all taken from the shared
 * ValnonorSDKAppService state.
 */
package com.valnonor.sdk.welfare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.util.MResource;
import com.valnonor.sdk.util.Md5Util;

public class TaskFragment extends Fragment {
    private View rootView;
    private WebView webView;

    private void initWebView() {
        webView = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "wv"));
        webView.setWebViewClient(new TaskWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);

        // A WebView keeps only the last client set, so DeepLinkWebViewClient takes the place of
        // TaskWebViewClient here.
        webView.setWebViewClient(new DeepLinkWebViewClient(this));
        webView.loadUrl(buildUrl("https://api.example/sdkapicoupon2/Agreement/rw"));
    }

    public String buildUrl(String url) {
        String timeMillis = String.valueOf(System.currentTimeMillis());
        // Dropping the last three digits turns milliseconds into whole seconds, so "123456789"
        // becomes "123456".
        String logintime = timeMillis.substring(0, timeMillis.length() - 3);
        String key = "YOUR_APP_KEY";
        // The sign is the MD5 of username, app key and logintime joined in this order. The app key
        // itself is not sent in the URL, only the sign.
        String sign = Md5Util.md5("username=" + ValnonorSDKAppService.userInfo.username + "&appkey=" + key + "&logintime=" + logintime);
        // Values are appended as they are, without URL encoding.
        return url + "?gameid=" + ValnonorSDKAppService.gameId + "&username=" + ValnonorSDKAppService.userInfo.username + "&logintime=" + logintime + "&sign=" + sign + "&imel=" + ValnonorSDKAppService.deviceInfo.imeil + "&device=an";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "fragment_task"), container, false);
        // initWebView looks up the WebView inside rootView, so it must run after inflation.
        initWebView();
        return rootView;
    }
}

package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.valnonor.sdk.ValnonorSDKAppService;

class DeepLinkWebViewClient extends WebViewClient{
    final TaskFragment host;
    DeepLinkWebViewClient(TaskFragment host) { this.host = host; }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // Cancelling stops the load instead of proceeding past the certificate error.
        handler.cancel();
    }

    /**
        处理未被WebView处理的按键事件
    */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        super.onUnhandledKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
        当WebView中点击超链接的时候会走这个函数,
        我们就可以在这里处理掉特殊的点击事件
        return true 就代表已分发完不需要继续分发,
        false代表不拦截
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load http and https pages itself.
        if (url.startsWith("http:") || url.startsWith("https:") ) {
            return false;
        }
        try{
            if (url.startsWith("valnonor://rw")) {
                Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The username comes from the shared ValnonorSDKAppService.userInfo, which must
                // already be set when a link is tapped.
                intent.putExtra("username", ValnonorSDKAppService.userInfo.username);
                host.startActivity(intent);
            } else {
                return false;
            }
        }catch (Exception ex){

            // Reached when startActivity throws, for example ActivityNotFoundException when no
            // installed app handles the link. Returning true keeps the WebView from trying to load
            // the custom scheme.
            Toast.makeText(host.getContext(), "请升级到最新版盒子参加活动", Toast.LENGTH_SHORT).show();
            return true;
        }

        return true;
    }
}

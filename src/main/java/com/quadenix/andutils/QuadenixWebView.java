/*
 * Creates one Android WebView, configures it and adds it full-screen to the given activity as soon
 * as the wrapper is constructed. createWebView applies defaults and attaches the clients. The
 * three-argument constructor then runs setCustomParams before loadUrl, so JSON overrides replace
 * those defaults before the first page loads. Callers show or hide the view with setVisibility and
 * release it with destroyWebView, after which the instance cannot be used.
 */
package com.quadenix.andutils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class QuadenixWebView {
    private static final String AGENT = "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17";
    /**
     * Held as a plain Context but cast to Activity in createWebView; both constructors accept only
     * the activity subclass, so that cast holds.
     */
    private Context _context;
    private WebView _webView;

    /**
     * Builds and attaches the view with its defaults only; nothing is shown until loadUrl is
     * called.
     */
    public QuadenixWebView(QuadenixUnityPlayerActivity context) {
        _context = context;
        _webView = createWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public QuadenixWebView (QuadenixUnityPlayerActivity context, String url, String params) {
        _context = context;

        // _context must already be set, because createWebView uses it both to build the view and
        // to add it to the activity.
        _webView = createWebView();
        // Overrides are applied before the load so that they already affect the first page.
        setCustomParams(params);
        loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setCustomParams(String params) {
        try {
            // Every key is optional, and a missing key leaves the current setting as it was, e.g.
            // {"setSupportZoom":"false"} turns off zoom only. Values are read as text and passed
            // to Boolean.parseBoolean, so only "true" in any letter case gives true, and "yes" or
            // "1" give false. Malformed JSON lands in the empty catch, keeping the defaults from
            // createWebView.
            JSONObject json = new JSONObject(params);

            if(json.has("setLoadWithOverviewMode")) {
                boolean val = Boolean.parseBoolean(json.getString("setLoadWithOverviewMode"));
                _webView.getSettings().setLoadWithOverviewMode(val);
            }

            if(json.has("setUseWideViewPort")) {
                boolean val = Boolean.parseBoolean(json.getString("setUseWideViewPort"));
                _webView.getSettings().setUseWideViewPort(val);
            }

            if(json.has("setJavaScriptEnabled")) {
                boolean val = Boolean.parseBoolean(json.getString("setJavaScriptEnabled"));
                _webView.getSettings().setJavaScriptEnabled(val);
            }

            if(json.has("setPluginsEnabled")) {
                boolean val = Boolean.parseBoolean(json.getString("setPluginsEnabled"));
                _webView.getSettings().setPluginsEnabled(val);
            }

            if(json.has("setAllowFileAccess")) {
                boolean val = Boolean.parseBoolean(json.getString("setAllowFileAccess"));
                _webView.getSettings().setAllowFileAccess(val);
            }

            if(json.has("setGeolocationEnabled")) {
                boolean val = Boolean.parseBoolean(json.getString("setGeolocationEnabled"));
                _webView.getSettings().setGeolocationEnabled(val);
            }

            if(json.has("setSupportZoom")) {
                boolean val = Boolean.parseBoolean(json.getString("setSupportZoom"));
                _webView.getSettings().setSupportZoom(val);
            }

            if(json.has("setSaveFormData")) {
                boolean val = Boolean.parseBoolean(json.getString("setSaveFormData"));
                _webView.getSettings().setSaveFormData(val);
            }

            if(json.has("setSavePassword")) {
                boolean val = Boolean.parseBoolean(json.getString("setSavePassword"));
                _webView.getSettings().setSavePassword(val);
            }

            // Besides the flag, the key turns on the database, caps the app cache at 8 MB
            // (1024 * 1024 * 8 = 8388608 bytes) and points it at the app's cache directory, all
            // whenever the key is present, even when its value is false.
            if(json.has("setAppCacheEnabled")) {
                boolean val = Boolean.parseBoolean(json.getString("setAppCacheEnabled"));
                _webView.getSettings().setAppCacheEnabled(val);
                _webView.getSettings().setDatabaseEnabled(true);
                _webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);

                String appCachePath = _context.getApplicationContext().getCacheDir().getAbsolutePath();
                _webView.getSettings().setAppCachePath(appCachePath);
            }

            // Unlike the keys above, the two focus keys set properties on the view itself rather
            // than on its WebSettings.
            if(json.has("setFocusable")) {
                boolean val = Boolean.parseBoolean(json.getString("setFocusable"));
                _webView.setFocusable(val);
            }

            if(json.has("setFocusableInTouchMode")) {
                boolean val = Boolean.parseBoolean(json.getString("setFocusableInTouchMode"));
                _webView.setFocusableInTouchMode(val);
            }

        } catch (JSONException e) { }
    }

    /**
     * Public, so callers can navigate the same view again. url must not be null, since toLowerCase
     * is called on it. Passing null as the user agent restores the WebView's built-in agent.
     */
    public void loadUrl(String url) {
        // Twitter pages are loaded with a fixed mobile user agent; other pages get the default back
        if(url.toLowerCase().contains("twitter")) {
            _webView.getSettings().setUserAgentString(AGENT);
        } else {
            _webView.getSettings().setUserAgentString(null);
        }
        _webView.loadUrl(url);
    }

    /**
     * GONE removes the full-screen view from layout so the activity's other content is usable
     * again. Showing the view also requests focus so that the page receives key input.
     */
    public void setVisibility(boolean visible) {
        if(visible) {
            _webView.setVisibility(View.VISIBLE);
            _webView.requestFocus();
        } else {
            _webView.setVisibility(View.GONE);
        }
    }

    public void destroyWebView() {
        // The null check makes a second call a no-op instead of a failure.
        if(_webView != null) {
            // The view leaves the activity's content and is destroyed; every other method
            // dereferences _webView, so calls after this throw NullPointerException.
            ((ViewGroup) _webView.getParent()).removeView(_webView);
            _webView.destroy();
            _webView = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebView createWebView() {
        // The view is built with the activity as its context, and MATCH_PARENT in both directions
        // makes it cover the activity's content.
        WebView webView = new WebView(_context);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginsEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebChromeClient(new WebChromeClient());

        // The callbacks in this client are empty, but setting any WebViewClient keeps followed
        // links inside this view instead of passing them to an outside browser.
        webView.setWebViewClient(new QuadenixWebViewClient());
        ((Activity) _context).addContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return  webView;
    }

    private class QuadenixWebViewClient extends WebViewClient {
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        }

        public void onPageFinished(WebView webView, String url) {
        }

        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        }
    }
}

// Stand-in for Capacitor's WebViewListener, written from MainActivity's calls alone (see README).
package com.getcapacitor;

import android.webkit.WebView;

public abstract class WebViewListener {
    public void onPageLoaded(WebView webView) {}
}

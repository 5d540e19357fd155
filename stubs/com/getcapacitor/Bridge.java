// Stand-in for Capacitor's Bridge, written from MainActivity's calls alone (see README).
package com.getcapacitor;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Bridge {
    final WebView webView;
    private final List<WebViewListener> listeners = new ArrayList<>();

    Bridge(Activity activity) {
        webView = new WebView(activity);
        // Unlike Capacitor's own client, this one intercepts no requests and serves no bundled
        // assets; it only forwards page-finished events to listeners.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                for (WebViewListener listener : listeners) listener.onPageLoaded(view);
            }
        });
        try (InputStream in = activity.getAssets().open("capacitor.config.json")) {
            JSONObject config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            webView.loadUrl(config.getJSONObject("server").getString("url"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("capacitor.config.json needs server.url", e);
        }
    }

    public void addWebViewListener(WebViewListener listener) {
        listeners.add(listener);
    }
}

package com.valdafen.app;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.WebViewListener;

/**
 * Capacitor activity that shows a native asset loader on top of the web app.
 *
 * The loader page lives inside the APK (file:///android_asset/public/loader/index.html).
 * It is laid over Capacitor's WebView while the site loads behind it, then faded out and
 * removed to reveal the site.
 */
public class MainActivity extends BridgeActivity {

    private static final String LOADER_URL = "file:///android_asset/public/loader/index.html";
    private static final long MIN_LOADER_MS = 3600; // keep loader up at least this long
    private static final long FADE_MS = 200;
    private static final long MAX_LOADER_MS = 15000; // safety: never trap the user

    private static final long EXIT_ANIMATION_MS = 300; // time given to the loader page's exit animation
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView loader;
    private long shownAt;
    private boolean exiting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the loader is the last child of the content FrameLayout and
        // draws over the bridge WebView.
        showLoader();

        // Reveal as soon as BOTH the remote page has loaded AND the minimum loader time passed.
        bridge.addWebViewListener(new WebViewListener() {
            @Override
            public void onPageLoaded(WebView view) {
                long elapsed = SystemClock.uptimeMillis() - shownAt;
                // Page loaded at 1000 ms gives a wait of 2600 ms. At or past 3600 ms it gives 0,
                // so the exit runs at once.
                long wait = Math.max(0, MIN_LOADER_MS - elapsed);
                handler.postDelayed(() -> exitLoader(), wait);
            }
        });

        // Safety net — never leave the loader up forever.
        handler.postDelayed(this::exitLoader, MAX_LOADER_MS);
    }

    private void showLoader() {
        // Uses uptimeMillis, the same clock Handler delays are measured in.
        shownAt = SystemClock.uptimeMillis();
        loader = new WebView(this);
        loader.setBackgroundColor(Color.parseColor("#16302a"));
        loader.getSettings().setJavaScriptEnabled(true);
        loader.getSettings().setAllowFileAccess(true);
        loader.getSettings().setDomStorageEnabled(true);
        loader.setVerticalScrollBarEnabled(false);
        loader.setHorizontalScrollBarEnabled(false);
        loader.loadUrl(LOADER_URL);

        FrameLayout content = findViewById(android.R.id.content);
        content.addView(loader, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void exitLoader() {
        if (loader == null || exiting) return;
        // Every later call returns early, so the delayed exit from each page load and the safety
        // timer together exit only once.
        exiting = true;
        handler.removeCallbacksAndMessages(null); // don't let a later safety timer fight the animation
        // Ask the loader page to play its exit animation, if it defines one.
        loader.evaluateJavascript("window.clinicosExit && window.clinicosExit()", null);
        // After that animation, fade the view out and then remove it.
        handler.postDelayed(() -> loader.animate().alpha(0f).setDuration(FADE_MS)
                .withEndAction(this::removeLoader).start(), EXIT_ANIMATION_MS);
    }

    private void removeLoader() {
        if (loader == null) return;
        ((ViewGroup) loader.getParent()).removeView(loader);
        loader.destroy();
        // Null marks the loader as gone, so a later call from onDestroy or a second end action
        // does nothing.
        loader = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        CookieManager.getInstance().flush(); // persist cookies to disk on pause
    }

    @Override
    public void onDestroy() {
        // Drops pending exit and fade posts so they cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        removeLoader();
        super.onDestroy();
    }
}

/*
 * Runs MainActivity under Robolectric and checks the timing of its loading overlay. The test finds
 * two WebViews in the content frame: the bridge site underneath and the loader page above it. It
 * moves main-looper time to points measured from launch, and it fires the site's page-finished
 * callback by hand. It then asserts when the exit script runs in the loader and when the loader is
 * removed and destroyed.
 */
package com.valdafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The && guard makes the call a no-op, not a script error, when the loader page has not
     * defined clinicosExit.
     */
    private static final String EXIT_SCRIPT = "window.clinicosExit && window.clinicosExit()";

    private long start;
    private ActivityController<MainActivity> controller;
    private ViewGroup content;
    private WebView site;
    private WebView loader;

    @Before
    public void launch() {
        // Taken before setup so that idleTo times count from launch.
        start = SystemClock.uptimeMillis();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        content = controller.get().findViewById(android.R.id.content);
        // Index 0 is the bridge view set as content, and index 1 is the loader added on top of it.
        site = (WebView) content.getChildAt(0);
        loader = (WebView) content.getChildAt(1);
    }

    private void idleTo(long ms) {
        // Idles only the remaining gap: if 1000 ms have passed since launch, idleTo(3600) idles
        // 2600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + ms - SystemClock.uptimeMillis()));
    }

    private void siteLoadsAt(long ms) {
        idleTo(ms);
        // Robolectric loads nothing, so the client is called directly and relays the event to the
        // bridge's listeners.
        shadowOf(site).getWebViewClient().onPageFinished(site, "http://localhost:8080/");
    }

    private void assertLoaderGone() {
        assertEquals(1, content.getChildCount());
        assertTrue(shadowOf(loader).wasDestroyCalled());
    }

    @Test
    public void startLoadsServerUrlInBridgeWebView() {
        assertEquals("http://localhost:8080/", shadowOf(site).getLastLoadedUrl());
        assertEquals("Valdafen", controller.get().getString(R.string.app_name));
    }

    @Test
    public void loaderPageLiesOverBridgeWebView() throws Exception {
        assertEquals(2, content.getChildCount());
        assertEquals("file:///android_asset/public/loader/index.html", shadowOf(loader).getLastLoadedUrl());
        assertEquals(Color.parseColor("#16302a"), shadowOf(loader).getBackgroundColor());
        try (InputStream page = controller.get().getAssets().open("public/loader/index.html")) {
            // The exit script does nothing unless the bundled page defines this function.
            assertTrue(new String(page.readAllBytes()).contains("window.clinicosExit = function"));
        }
    }

    @Test
    public void revealWaitsForMinimumTimeAndRunsOnce() {
        siteLoadsAt(1000);
        // The site loaded at 1000, but the exit waits for 3600 ms after launch, not after the
        // load.
        idleTo(3599);
        assertNull(shadowOf(loader).getLastEvaluatedJavascript());
        idleTo(3600);
        assertEquals(EXIT_SCRIPT, shadowOf(loader).getLastEvaluatedJavascript());
        // A second load after the exit must not move removal, which still falls 300 ms after the
        // exit script.
        siteLoadsAt(3700);
        idleTo(3899);
        assertEquals(2, content.getChildCount());
        idleTo(3900);
        assertLoaderGone();
    }

    @Test
    public void safetyNetExitsWithoutPageLoad() {
        idleTo(14999);
        assertNull(shadowOf(loader).getLastEvaluatedJavascript());
        idleTo(15000);
        assertEquals(EXIT_SCRIPT, shadowOf(loader).getLastEvaluatedJavascript());
        // Removal again follows the exit script by 300 ms.
        idleTo(15300);
        assertLoaderGone();
    }

    @Test
    public void destroyDuringExitWaitLeavesNothingToRun() {
        siteLoadsAt(3600);
        idleTo(3700);
        // Destroying 100 ms into the 300 ms wait removes the loader at once.
        controller.pause().stop().destroy();
        assertLoaderGone();
        // Runs any callbacks still queued, and these must not fail after destroy.
        idleTo(20000);
    }
}

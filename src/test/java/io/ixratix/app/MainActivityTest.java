/*
 * Launches MainActivity under Robolectric with a fake current WebView package, then checks the
 * bridge WebView's URL, the bundled web page, the app name and the theme.
 */
package io.ixratix.app;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launch() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "webview";
        webView.versionName = "120";
        // Registered before the activity starts, so the WebView it builds sees this package.
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
        // open throws if public/index.html is missing from the assets, which fails the test; the
        // stream is closed at once.
        activity.getAssets().open("public/index.html").close();
        assertEquals("Web App", activity.getString(R.string.app_name));
        assertEquals(R.style.AppTheme_NoActionBar, activity.getThemeResId());
    }
}

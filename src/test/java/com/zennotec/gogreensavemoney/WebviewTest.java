/*
 * Starts Webview with the page name "attravel" and checks which URL its WebView loaded. The page
 * name maps to an html file under the app's assets, and the WebView is read back from the content
 * frame, where setContentView placed it.
 */
package com.zennotec.gogreensavemoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    @Test
    public void showsTheNamedPageOfTheAppsOwn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Webview.class)
                .putExtra("pageName", "attravel");
        Webview page = Robolectric.buildActivity(Webview.class, intent).setup().get();
        // The WebView is the content frame's only child, so it sits at index 0.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/attravel.html", shadowOf(webView).getLastLoadedUrl());
    }
}

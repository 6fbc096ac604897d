/*
 * Checks MainActivity under Robolectric using the intent that LoginActivity builds for a signed-in
 * user, then calls the WebViewClient and WebChromeClient callbacks by hand. The test checks the
 * loaded URL, the WebView settings, the loading and error overlays, the progress bar and the retry
 * reload against those calls.
 */
package com.quavomex.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static WebResourceRequest request(boolean forMainFrame) {
    // The proxy answers every interface method with forMainFrame, so it must be used only through
    // isForMainFrame.
    return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
        new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> forMainFrame);
  }

  private static WebResourceError error(String description) {
    // Gives a fixed error code and the given description, which is the only value MainActivity
    // shows.
    return new WebResourceError() {
      @Override
      public int getErrorCode() {
        return WebViewClient.ERROR_HOST_LOOKUP;
      }

      @Override
      public CharSequence getDescription() {
        return description;
      }
    };
  }

  @Test
  public void loadsStartUrlWithOverlaysForLoadingAndErrors() throws Exception {
    // MainActivity is started with the intent that the signed-in LoginActivity builds.
    FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("t", null));
    // With a user already signed in, launching the login screen starts MainActivity at once, and
    // that recorded intent is reused here.
    LoginActivityTest.launch();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    WebView webView = activity.findViewById(R.id.webView);
    View loading = activity.findViewById(R.id.loadingOverlay);
    View errorOverlay = activity.findViewById(R.id.errorOverlay);
    ShadowWebView web = shadowOf(webView);
    String url = intent.getStringExtra("startUrl");
    // getLastLoadedUrl shows that onCreate passed the startUrl extra to loadUrl unchanged.
    assertEquals(url, web.getLastLoadedUrl());
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    assertTrue(webView.getSettings().getDomStorageEnabled());

    WebViewClient client = web.getWebViewClient();
    client.onPageStarted(webView, url, null);
    assertEquals(View.VISIBLE, loading.getVisibility());
    web.getWebChromeClient().onProgressChanged(webView, 60);
    assertEquals(60, ((ProgressBar) activity.findViewById(R.id.pageProgressBar)).getProgress());
    client.onPageFinished(webView, url);
    assertEquals(View.GONE, loading.getVisibility());

    // A sub-resource error must leave the error overlay hidden; only a main-frame error shows it.
    client.onReceivedError(webView, request(false), error("image missing"));
    assertEquals(View.GONE, errorOverlay.getVisibility());
    client.onReceivedError(webView, request(true), error("net::ERR_NAME_NOT_RESOLVED"));
    assertEquals(View.VISIBLE, errorOverlay.getVisibility());
    assertEquals("net::ERR_NAME_NOT_RESOLVED",
        ((TextView) activity.findViewById(R.id.errorDetail)).getText().toString());

    activity.findViewById(R.id.retryButton).performClick();
    assertEquals(View.GONE, errorOverlay.getVisibility());
    // Retry must hide the overlay and reload exactly once.
    assertEquals(1, web.getReloadInvocations());
  }
}

/*
 * Wraps the inflated main screen in an object with typed references to its root frame, web view,
 * page progress bar, loading overlay and error overlay, plus the overlay's detail text and retry
 * button. Both inflate paths load the main layout and pass the tree to bind. bind resolves all six
 * children once, so callers get guaranteed non-null fields or an exception naming the first
 * missing id.
 */
package com.quavomex.webapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavomex.webapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorDetail;

  @NonNull
  public final LinearLayout errorOverlay;

  @NonNull
  public final LinearLayout loadingOverlay;

  @NonNull
  public final ProgressBar pageProgressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final WebView webView;

  /**
   * The constructor is private, so a binding exists only after bind has found all six views.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull TextView errorDetail,
      @NonNull LinearLayout errorOverlay, @NonNull LinearLayout loadingOverlay,
      @NonNull ProgressBar pageProgressBar, @NonNull Button retryButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorDetail = errorDetail;
    this.errorOverlay = errorOverlay;
    this.loadingOverlay = loadingOverlay;
    this.pageProgressBar = pageProgressBar;
    this.retryButton = retryButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params, ready to be passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; with attachToParent true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks to the throw after this block, leaving id set to the view that was
    // not found. Lookups run in a fixed order, so only the first absent one is reported.
    missingId: {
      id = R.id.errorDetail;
      TextView errorDetail = ViewBindings.findChildViewById(rootView, id);
      if (errorDetail == null) {
        break missingId;
      }

      id = R.id.errorOverlay;
      LinearLayout errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.pageProgressBar;
      ProgressBar pageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageProgressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.webView;
      // The webView lookup is last, so it is reported only when the five views before it exist. A
      // view of another class under this id makes the assignment throw a ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, errorDetail, errorOverlay,
          loadingOverlay, pageProgressBar, retryButton, webView);
    }
    // getResourceName turns the id into a string such as "com.quavomex.webapp:id/webView" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated login screen in an object with typed references to its root frame, sign-in
 * button, login card, progress bar, two hero images and four social icons. Both inflate paths load
 * the login layout and hand the tree to bind. bind looks up each child by id once and fails fast
 * if any is absent. Callers therefore get a binding whose fields are all non-null and never search
 * the tree again.
 */
package com.quavomex.webapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavomex.webapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout googleSignInButton;

  @NonNull
  public final ImageView heroImageA;

  @NonNull
  public final ImageView heroImageB;

  @NonNull
  public final LinearLayout loginCard;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final ImageView socialDiscord;

  @NonNull
  public final ImageView socialInstagram;

  @NonNull
  public final ImageView socialTelegram;

  @NonNull
  public final ImageView socialX;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout googleSignInButton, @NonNull ImageView heroImageA,
      @NonNull ImageView heroImageB, @NonNull LinearLayout loginCard,
      @NonNull ProgressBar loginProgressBar, @NonNull ImageView socialDiscord,
      @NonNull ImageView socialInstagram, @NonNull ImageView socialTelegram,
      @NonNull ImageView socialX) {
    this.rootView = rootView;
    this.googleSignInButton = googleSignInButton;
    this.heroImageA = heroImageA;
    this.heroImageB = heroImageB;
    this.loginCard = loginCard;
    this.loginProgressBar = loginProgressBar;
    this.socialDiscord = socialDiscord;
    this.socialInstagram = socialInstagram;
    this.socialTelegram = socialTelegram;
    this.socialX = socialX;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached; the
    // caller can then hand getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attaching is done by
    // hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at the end, with id still
    // holding the id that was not found. Only the first missing view, in the order below, is
    // reported.
    missingId: {
      id = R.id.googleSignInButton;
      // findChildViewById searches the descendants of rootView for the id. The assignment to a
      // LinearLayout fails with a ClassCastException if the layout declares that id on a different
      // view class.
      LinearLayout googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.heroImageA;
      ImageView heroImageA = ViewBindings.findChildViewById(rootView, id);
      if (heroImageA == null) {
        break missingId;
      }

      id = R.id.heroImageB;
      ImageView heroImageB = ViewBindings.findChildViewById(rootView, id);
      if (heroImageB == null) {
        break missingId;
      }

      id = R.id.loginCard;
      LinearLayout loginCard = ViewBindings.findChildViewById(rootView, id);
      if (loginCard == null) {
        break missingId;
      }

      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.socialDiscord;
      ImageView socialDiscord = ViewBindings.findChildViewById(rootView, id);
      if (socialDiscord == null) {
        break missingId;
      }

      id = R.id.socialInstagram;
      ImageView socialInstagram = ViewBindings.findChildViewById(rootView, id);
      if (socialInstagram == null) {
        break missingId;
      }

      id = R.id.socialTelegram;
      ImageView socialTelegram = ViewBindings.findChildViewById(rootView, id);
      if (socialTelegram == null) {
        break missingId;
      }

      id = R.id.socialX;
      ImageView socialX = ViewBindings.findChildViewById(rootView, id);
      if (socialX == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view. The root itself must be a FrameLayout
      // or this cast throws.
      return new ActivityLoginBinding((FrameLayout) rootView, googleSignInButton, heroImageA,
          heroImageB, loginCard, loginProgressBar, socialDiscord, socialInstagram, socialTelegram,
          socialX);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.quavomex.webapp:id/loginCard", so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Stand-in for Play services' GoogleSignInClient (a sign-in service, not rebuilt here): gives the
// intent for the account chooser. No chooser runs here; the caller answers the launch itself.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
  public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";

  private final GoogleSignInOptions options;

  GoogleSignInClient(GoogleSignInOptions options) {
    this.options = options;
  }

  public Intent getSignInIntent() {
    return new Intent(ACTION_SIGN_IN)
        .putExtra("clientId", options.idTokenClientId)
        .putExtra("requestEmail", options.requestEmail);
  }
}

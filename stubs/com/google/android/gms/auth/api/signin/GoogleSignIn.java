// Stand-in for Play services' GoogleSignIn (a sign-in service, not rebuilt here). The chooser's
// answer is an intent with the extra "idToken", or "statusCode" when it failed; no intent at all
// means the user backed out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
  private GoogleSignIn() {}

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient(options);
  }

  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    if (data == null) {
      return Task.forException(new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
    }
    if (data.hasExtra("statusCode")) {
      return Task.forException(new ApiException(data.getIntExtra("statusCode", 0)));
    }
    return Task.forResult(new GoogleSignInAccount(data.getStringExtra("idToken")));
  }
}

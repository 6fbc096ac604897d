// Stand-in for Play services' GoogleSignInStatusCodes (a sign-in service, not rebuilt here).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
  public static final int SIGN_IN_CANCELLED = 12501;

  private GoogleSignInStatusCodes() {}
}

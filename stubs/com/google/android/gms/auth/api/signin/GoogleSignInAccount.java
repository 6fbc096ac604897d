// Stand-in for Play services' GoogleSignInAccount (a sign-in service, not rebuilt here).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
  private final String idToken;

  GoogleSignInAccount(String idToken) {
    this.idToken = idToken;
  }

  public String getIdToken() {
    return idToken;
  }
}

// Stand-in for Firebase Authentication's GoogleAuthProvider (a sign-in service, not rebuilt here).
package com.google.firebase.auth;

public final class GoogleAuthProvider {
  private GoogleAuthProvider() {}

  public static AuthCredential getCredential(String idToken, String accessToken) {
    return new AuthCredential(idToken, accessToken);
  }
}

// Stand-in for Firebase Authentication's AuthCredential (a sign-in service, not rebuilt here).
package com.google.firebase.auth;

public final class AuthCredential {
  final String idToken;
  final String accessToken;

  AuthCredential(String idToken, String accessToken) {
    this.idToken = idToken;
    this.accessToken = accessToken;
  }
}

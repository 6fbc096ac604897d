// Stand-in for Firebase Authentication's FirebaseUser (a sign-in service, not rebuilt here): each
// ID token is made from the uid and the time it is issued.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public final class FirebaseUser {
  private final String uid;

  FirebaseUser(String uid) {
    this.uid = uid;
  }

  public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
    return Task.forResult(new GetTokenResult(uid + ":" + System.currentTimeMillis()));
  }
}

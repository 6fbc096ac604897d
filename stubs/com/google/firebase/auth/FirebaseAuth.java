// Stand-in for Firebase Authentication (a sign-in service, not rebuilt here): one per process; a
// Google ID token signs in a user whose uid comes from that token, and the user stays signed in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  private FirebaseUser currentUser;

  private FirebaseAuth() {}

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    if (credential.idToken == null || credential.idToken.isEmpty()) {
      return Task.forException(new IllegalArgumentException("The credential has no Google ID token"));
    }
    byte[] idToken = credential.idToken.getBytes(StandardCharsets.UTF_8);
    currentUser = new FirebaseUser(UUID.nameUUIDFromBytes(idToken).toString());
    return Task.forResult(new AuthResult(currentUser));
  }

  public void signOut() {
    currentUser = null;
  }
}

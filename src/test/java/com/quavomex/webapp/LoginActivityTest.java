/*
 * Drives the manifest's launcher activity under Robolectric against the sign-in stubs. It covers
 * the login screen, the hero image cross-fade, the social links, and each outcome of Google
 * sign-in followed by Firebase sign-in. signInAnswering taps the button and feeds back a chosen
 * result, and assertOpensWebAppWithUserToken checks the MainActivity intent that a signed-in user
 * gets. FirebaseAuth keeps one user for the whole process, so every test starts signed out.
 */
package com.quavomex.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void signOut() {
    // Without this, a user signed in by an earlier test would make the launcher skip the login
    // screen and open the web app.
    FirebaseAuth.getInstance().signOut();
  }

  /** Starts the manifest's launcher activity the way the launcher does. */
  static ActivityController<? extends Activity> launch() throws Exception {
    // The intent comes from the manifest, so the launcher class is not named here. Without a
    // launcher entry, intent is null and the next line throws.
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.quavomex.webapp");
    Class<? extends Activity> activity =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(activity, intent).setup();
  }

  @Test
  public void launcherOpensLoginScreenWithSignInButton() throws Exception {
    Activity activity = launch().get();
    assertTrue(activity instanceof LoginActivity);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.googleSignInButton).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.loginProgressBar).getVisibility());
  }

  @Test
  public void heroImagesCrossFadeEveryFiveSecondsUntilStopped() throws Exception {
    ActivityController<? extends Activity> controller = launch();
    ImageView a = controller.get().findViewById(R.id.heroImageA);
    ImageView b = controller.get().findViewById(R.id.heroImageB);
    // Each tick advances the main looper by 5 seconds. The images must alternate: dota on B, then
    // chess on A, then tekken on B.
    tick();
    assertHero(b, R.drawable.dota, a);
    tick();
    assertHero(a, R.drawable.chess, b);
    tick();
    assertHero(b, R.drawable.tekken, a);
    // Once the activity is stopped the cycle must halt, so a further 5 seconds leave tekken on B.
    controller.stop();
    tick();
    assertHero(b, R.drawable.tekken, a);
  }

  private static void tick() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
  }

  private static void assertHero(ImageView shown, int drawable, ImageView hidden) {
    assertEquals(drawable, shadowOf(shown.getDrawable()).getCreatedFromResId());
    assertEquals(1f, shown.getAlpha(), 0f);
    assertEquals(0f, hidden.getAlpha(), 0f);
  }

  @Test
  public void socialIconsOpenTheirLinksOrToastWithoutBrowser() throws Exception {
    Activity activity = launch().get();
    int[] icons = {R.id.socialX, R.id.socialInstagram, R.id.socialDiscord, R.id.socialTelegram};
    String[] urls = {"https://x.com/examplestudio", "https://www.instagram.com/examplestudio",
        "https://discord.gg/exampleinvite", "https://t.me/examplestudio"};
    for (int i = 0; i < icons.length; i++) {
      activity.findViewById(icons[i]).performClick();
      Intent started = shadowOf(app).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, started.getAction());
      assertEquals(Uri.parse(urls[i]), started.getData());
    }
    // checkActivities(true) makes startActivity throw when no activity resolves the intent, as on
    // a device with no browser, and the app must then show the toast.
    shadowOf(app).checkActivities(true);
    activity.findViewById(R.id.socialX).performClick();
    assertEquals("No browser available", ShadowToast.getTextOfLatestToast());
  }

  /** Taps the sign-in button and answers the Google sign-in launch with {@code result}. */
  private Activity signInAnswering(Intent result) throws Exception {
    Activity activity = launch().get();
    activity.findViewById(R.id.googleSignInButton).performClick();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.loginProgressBar).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.googleSignInButton).getVisibility());
    // The sign-in goes through startActivityForResult, so Robolectric records the intent and the
    // test answers it itself through receiveResult.
    Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.getAction());
    // GoogleSignInClient copies the ID-token client id from the options into "clientId", so this
    // checks that the app requested an ID token for its web client id.
    assertEquals(activity.getString(R.string.default_web_client_id),
        signIn.getStringExtra("clientId"));
    // For GoogleSignIn here, a null result means the user backed out, an intent with "statusCode"
    // is a failed sign-in, and otherwise its "idToken" goes on to Firebase.
    shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, result);
    return activity;
  }

  /** Asserts that MainActivity was started with the user's fresh token in its URL. */
  private void assertOpensWebAppWithUserToken() {
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    String url = started.getStringExtra("startUrl");
    String bearer = Uri.parse(url).getQueryParameter("token");
    String token = bearer.substring("Bearer ".length());
    // FirebaseUser.getIdToken gives "uid:millis", so only the uid part can match. A token fetched
    // now has a later time than the one in the URL.
    String uid = FirebaseAuth.getInstance().getCurrentUser().getIdToken(false)
        .getResult(RuntimeException.class).getToken().split(":")[0];
    assertTrue(token.startsWith(uid + ":"));
    // URLEncoder turns the space after Bearer into + and the colon in the token into %3A, so this
    // pins the exact encoding and parameter order of the URL.
    assertEquals("https://game.studio.example/mobile-auth?token=Bearer+"
        + URLEncoder.encode(token, StandardCharsets.UTF_8) + "&authType=AppFirebase", url);
  }

  @Test
  public void googleAccountSignsIntoFirebaseAndOpensWebApp() throws Exception {
    Activity activity = signInAnswering(new Intent().putExtra("idToken", "google-id-token"));
    assertOpensWebAppWithUserToken();
    // isFinishing shows that the login activity called finish after starting the web app.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void cancelledSignInRestoresButtonWithoutDialog() throws Exception {
    // A null result is read as SIGN_IN_CANCELLED, which must restore the button without showing
    // any dialog.
    Activity activity = signInAnswering(null);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.googleSignInButton).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.loginProgressBar).getVisibility());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void failedGoogleStatusShowsDialogThatCloses() throws Exception {
    // Any status other than the cancel code counts as a failure, and its number must appear in the
    // dialog message.
    signInAnswering(new Intent().putExtra("statusCode", 10));
    ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("Sign-in failed", dialog.getTitle().toString());
    assertTrue(dialog.getMessage().toString().startsWith("Google sign-in failed with status 10:"));

    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    // Idling the main looper lets the dismissal run before isShowing is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());
    // The negative button closes the dialog without copying anything, so the clipboard stays
    // empty.
    assertNull(app.getSystemService(ClipboardManager.class).getPrimaryClip());
  }

  @Test
  public void firebaseFailureDialogCopiesDetails() throws Exception {
    // With no "idToken" extra the token is null, and FirebaseAuth rejects it with
    // IllegalArgumentException. The email extra is not read.
    Activity activity = signInAnswering(new Intent().putExtra("email", "a@example.com"));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.googleSignInButton).getVisibility());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    String summary = shadowOf(dialog).getMessage().toString();
    assertTrue(summary.startsWith("Firebase signInWithCredential failed:"));
    assertTrue(summary.endsWith("Google idToken:\n<null>"));

    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
    String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    // The copied text is the summary, a blank line, then a details section that starts with the
    // exception's class name.
    assertTrue(copied.startsWith("SUMMARY:\n" + summary + "\n\nDETAILS:\njava.lang.IllegalArgumentException"));
    assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void persistedUserSkipsGoogleAndOpensWebApp() throws Exception {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    // This user stays in the shared FirebaseAuth, so the launch below finds a current user.
    auth.signInWithCredential(GoogleAuthProvider.getCredential("earlier-google-token", null));
    Activity activity = launch().get();
    assertOpensWebAppWithUserToken();
    // Nothing may be started after the web app intent, so Google sign-in must not run.
    assertNull(shadowOf(app).getNextStartedActivity());
    assertTrue(activity.isFinishing());
  }
}

/*
 * Shows a sign-in screen and, once a Firebase ID token is in hand, passes it to MainActivity
 * inside a start URL and closes itself. onCreate either refreshes the token of a persisted
 * Firebase user or shows the sign-in button. Tapping the button launches the Google sign-in
 * intent, and its result is exchanged for a Firebase credential and then a fresh ID token.
 * showLoading and showLoginCard swap the progress bar and the button around each asynchronous
 * step, and each failure path restores the button and opens a dialog through showError.
 * Separately, a main-thread Handler cross-fades two stacked hero images while the activity is
 * started.
 */
package com.quavomex.webapp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import java.net.URLEncoder

class LoginActivity : ComponentActivity() {
    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInLauncher: ActivityResultLauncher<Intent>
    private lateinit var loginCard: LinearLayout
    private lateinit var loginProgressBar: ProgressBar
    private lateinit var signInButton: LinearLayout
    private lateinit var heroImageA: ImageView
    private lateinit var heroImageB: ImageView

    /**
     * Index into heroImages of the image most recently shown; run advances it before loading, so
     * with three images the sequence goes 1, 2, 0, 1 and so on.
     */
    private var heroIndex = 0
    /**
     * Says which of the two stacked views is currently opaque; it flips only in the fade-out end
     * action, so it changes once the animation has finished.
     */
    private var heroFrontIsA = true
    private val heroImages = intArrayOf(
        R.drawable.tekken,
        R.drawable.dota,
        R.drawable.chess
    )
    /**
     * Bound to the main looper so the posted runnable touches views on the UI thread.
     */
    private val heroHandler = Handler(Looper.getMainLooper())

    // Cross-fades between the two stacked hero images and reschedules itself.
    private val heroRunnable = object : Runnable {
        override fun run() {
            // Wraps at the end of the array: with three images, index 2 becomes (2 + 1) % 3 = 0.
            heroIndex = (heroIndex + 1) % heroImages.size
            val front = if (heroFrontIsA) heroImageA else heroImageB
            val back = if (heroFrontIsA) heroImageB else heroImageA
            // The hidden view is loaded before it fades in, so the new image is not visible until
            // its alpha rises.
            back.setImageResource(heroImages[heroIndex])
            back.animate().alpha(1f).setDuration(HERO_FADE_MS).start()
            // Fading the front out over the same duration gives a cross-fade; with a 5000 ms cycle
            // and a 1200 ms fade, the role flip lands well before the next tick reads
            // heroFrontIsA.
            front.animate()
                .alpha(0f)
                .setDuration(HERO_FADE_MS)
                .withEndAction { heroFrontIsA = !heroFrontIsA }
                .start()
            // Reposting keeps the cycle going every HERO_CYCLE_MS until onStop removes the
            // callback.
            heroHandler.postDelayed(this, HERO_CYCLE_MS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        loginCard = findViewById(R.id.loginCard)
        loginProgressBar = findViewById(R.id.loginProgressBar)
        signInButton = findViewById(R.id.googleSignInButton)
        heroImageA = findViewById(R.id.heroImageA)
        heroImageB = findViewById(R.id.heroImageB)

        signInButton.setOnClickListener {
            showLoading()
            startGoogleSignIn()
        }

        findViewById<ImageView>(R.id.socialX).setOnClickListener {
            openExternal("https://x.com/examplestudio")
        }
        findViewById<ImageView>(R.id.socialInstagram).setOnClickListener {
            openExternal("https://www.instagram.com/examplestudio")
        }
        findViewById<ImageView>(R.id.socialDiscord).setOnClickListener {
            openExternal("https://discord.gg/exampleinvite")
        }
        findViewById<ImageView>(R.id.socialTelegram).setOnClickListener {
            openExternal("https://t.me/examplestudio")
        }

        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires; the forwarded intent may be null when sign-in is cancelled.
        googleSignInLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                handleGoogleSignInResult(result.data)
            }

        auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser
        // A persisted user skips the button; getIdToken(true) forces a new token from the server
        // instead of a cached one.
        if (currentUser != null) {
            showLoading()
            // Both listeners return early if the activity was destroyed while the refresh was in
            // flight, so no dialog is opened on a dead window.
            currentUser
                .getIdToken(true)
                .addOnSuccessListener { result ->
                    if (isDestroyed) return@addOnSuccessListener
                    val token = result.token
                    // A null or empty token is handled like a failure: the button comes back and
                    // the dialog copies "no-token" as its details.
                    if (!token.isNullOrEmpty()) {
                        openWebViewWithToken(token)
                    } else {
                        Log.w("LoginActivity", "Empty idToken on refresh")
                        showLoginCard()
                        showError("Empty ID token on refresh", "no-token")
                    }
                }
                .addOnFailureListener { e ->
                    if (isDestroyed) return@addOnFailureListener
                    Log.w("LoginActivity", "Failed to refresh idToken", e)
                    showLoginCard()
                    // Only the exception class and message are shown; the full stack trace goes to
                    // the copy payload.
                    showError(
                        "Failed to refresh persisted Firebase session:\n\n" +
                            "${e.javaClass.simpleName}: ${e.message}",
                        e.stackTraceToString()
                    )
                }
        } else {
            showLoginCard()
        }
    }

    override fun onStart() {
        super.onStart()
        // The first fade starts one full cycle after the screen becomes visible; onStop removes
        // the callback, so nothing stays queued on the handler while stopped.
        heroHandler.postDelayed(heroRunnable, HERO_CYCLE_MS)
    }

    override fun onStop() {
        super.onStop()
        heroHandler.removeCallbacks(heroRunnable)
    }

    /**
     * Hiding the button means it cannot be tapped again while a sign-in or refresh is pending.
     */
    private fun showLoading() {
        loginProgressBar.visibility = View.VISIBLE
        signInButton.visibility = View.GONE
    }

    private fun showLoginCard() {
        loginProgressBar.visibility = View.GONE
        signInButton.visibility = View.VISIBLE
    }

    /**
     * Any exception from startActivity, for example when no app handles ACTION_VIEW, becomes a
     * short toast instead of a crash.
     */
    private fun openExternal(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Toast.makeText(this, "No browser available", Toast.LENGTH_SHORT).show()
        }
    }

    private fun startGoogleSignIn() {
        // requestIdToken with the web client ID makes the returned Google account carry an ID
        // token, which is what the Firebase credential below is built from.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        val googleSignInClient = GoogleSignIn.getClient(this, gso)
        // The result comes back through the launcher callback registered in onCreate, which calls
        // handleGoogleSignInResult.
        googleSignInLauncher.launch(googleSignInClient.signInIntent)
    }

    private fun handleGoogleSignInResult(data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // getResult throws ApiException for a failed or cancelled sign-in, so those cases are
            // handled by the catch block.
            val account = task.getResult(ApiException::class.java)
            // Only the Google ID token is used; the access-token argument is null.
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            auth.signInWithCredential(credential)
                .addOnSuccessListener { authResult ->
                    authResult.user?.getIdToken(true)?.addOnSuccessListener { result ->
                        val token = result.token
                        if (!token.isNullOrEmpty()) {
                            openWebViewWithToken(token)
                        } else {
                            Log.w("LoginActivity", "Empty idToken after sign-in")
                            showLoginCard()
                            showError("Empty ID token after Firebase sign-in", "no-token")
                        }
                    }?.addOnFailureListener { e ->
                        Log.e("LoginActivity", "Token fetch after sign-in failed", e)
                        showLoginCard()
                        showError(
                            "Firebase getIdToken(true) failed:\n\n" +
                                "${e.javaClass.simpleName}: ${e.message}",
                            e.stackTraceToString()
                        )
                    }
                }
                .addOnFailureListener { e ->
                    Log.e("LoginActivity", "Firebase auth failed", e)
                    showLoginCard()
                    // The Google token itself never appears in the message, only whether it was
                    // null.
                    showError(
                        "Firebase signInWithCredential failed:\n\n" +
                            "${e.javaClass.simpleName}: ${e.message}\n\n" +
                            "Google idToken:\n${if (account.idToken == null) "<null>" else "<hidden>"}",
                        e.stackTraceToString()
                    )
                }
        } catch (e: ApiException) {
            Log.e("LoginActivity", "Google sign in failed", e)
            showLoginCard()
            // A user cancellation only restores the button, with no dialog.
            if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                showError(
                    "Google sign-in failed with status ${e.statusCode}:\n\n" +
                        "${e.message}\n\n" +
                        "Common causes:\n" +
                        " • statusCode 10 = DEVELOPER_ERROR (SHA-1 not registered in Firebase for this app)\n" +
                        " • statusCode 7 = NETWORK_ERROR\n" +
                        " • statusCode 12500 = SIGN_IN_FAILED (missing google-services.json / Play Services)",
                    e.stackTraceToString()
                )
            }
        }
    }

    /**
     * The summary is shown in the dialog, while copyPayload appears only in the copied text; for
     * example showError("Empty ID token after Firebase sign-in", "no-token") copies SUMMARY with
     * that line, then DETAILS with "no-token".
     */
    private fun showError(summary: String, copyPayload: String) {
        AlertDialog.Builder(this)
            .setTitle("Sign-in failed")
            .setMessage(summary)
            .setPositiveButton("Copy details") { _, _ ->
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val fullPayload = "SUMMARY:\n$summary\n\nDETAILS:\n$copyPayload"
                clipboard.setPrimaryClip(ClipData.newPlainText("app-auth-error", fullPayload))
                Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Close", null)
            .show()
    }

    private fun openWebViewWithToken(idToken: String) {
        // The "Bearer " prefix is encoded together with the token, so the space becomes "+" and
        // reserved characters are percent-escaped, giving one query value.
        val encodedToken = URLEncoder.encode("Bearer $idToken", "UTF-8")
        val url = "https://game.studio.example/mobile-auth?token=$encodedToken&authType=AppFirebase"

        // The URL travels as the "startUrl" extra, and finish removes this screen from the back
        // stack so Back does not return to sign-in.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("startUrl", url)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * Five seconds between cross-fades, each lasting 1.2 seconds.
         */
        private const val HERO_CYCLE_MS = 5_000L
        private const val HERO_FADE_MS = 1_200L
    }
}

/*
 * Shows one web page full-screen in a WebView, loading the URL from the required "startUrl" intent
 * extra with JavaScript and DOM storage turned on. The WebViewClient shows a loading overlay from
 * the start of a page until it finishes. The chrome client feeds load progress into a bar. A
 * failed main-frame load puts the error text on an error overlay, and the retry button hides that
 * overlay and reloads the page.
 */
package com.quavomex.webapp

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import com.quavomex.webapp.databinding.ActivityMainBinding

class MainActivity : ComponentActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.loadingOverlay.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.loadingOverlay.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors of sub-resources such as images or scripts leave the page as it is.
                if (request.isForMainFrame) {
                    binding.errorDetail.text = error.description
                    binding.errorOverlay.visibility = View.VISIBLE
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.pageProgressBar.progress = newProgress
            }
        }

        binding.retryButton.setOnClickListener {
            binding.errorOverlay.visibility = View.GONE
            binding.webView.reload()
        }

        // The !! makes a missing "startUrl" extra throw NullPointerException in onCreate. The
        // clients are set before this call, so the first load's start, progress and error events
        // reach them.
        binding.webView.loadUrl(intent.getStringExtra("startUrl")!!)
    }
}

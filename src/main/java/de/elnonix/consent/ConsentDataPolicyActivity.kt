/*
 * Shows the privacy policy page from ConsentTracker.Default in a WebView with JavaScript enabled,
 * under a toolbar whose up arrow runs the normal back handling to close the screen. The binding is
 * inflated and fully set up before setContentView attaches its root.
 */
package de.elnonix.consent

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import de.elnonix.consent.databinding.ActivityConsentDataPolicyBinding

class ConsentDataPolicyActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        val dataPolicyLayout = ActivityConsentDataPolicyBinding.inflate(layoutInflater)

        // Set toolbar
        setSupportActionBar(dataPolicyLayout.toolbar)

        // Show back button in toolbar
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.show()
        }

        // Close activity on back button click in toolbar
        dataPolicyLayout.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Get WebView
        dataPolicyLayout.policyWebView.let { webView ->

            // Enable JavaScript
            webView.settings.javaScriptEnabled = true

            // Load dataPolicy url
            webView.webViewClient = WebViewClient()
            // A plain WebViewClient is set before loading so that link navigation stays inside
            // this WebView instead of going to an external browser.
            webView.loadUrl(ConsentTracker.Default.privacyPolicyUrl)
        }

        setContentView(dataPolicyLayout.root)
    }
}

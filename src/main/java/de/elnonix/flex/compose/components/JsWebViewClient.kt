/*
 * Forwards a WebView's load start, load finish and errors to callbacks, runs an optional
 * JavaScript function after a page fully loads, and opens links to other origins in another app.
 */
package de.elnonix.flex.compose.components

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class JsWebViewClient(
    private val onLoading: (Boolean) -> Unit,
    private val js: String?,
    private val onError: (String?) -> Unit
) : WebViewClient() {
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        onLoading(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Finishing is only reported, and the script only run, at progress 100; any other value
        // skips both for this call.
        if (view?.progress == 100) {
            js?.let {
                // The script is run as an immediately invoked expression, so js must be a function
                // expression: "function(){…}" becomes "javascript:(function(){…})()".
                view.loadUrl("javascript:($it)()")
            }
            onLoading(false)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        onError(error?.description?.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Navigation within the loaded page's origin stays inside this WebView; links to other
        // origins open outside it.
        val target = request?.url ?: return false
        val current = view?.url?.let { Uri.parse(it) } ?: return false
        if (target.scheme == current.scheme && target.host == current.host && target.port == current.port) {
            return false
        }
        // If no app can be started, the failure is ignored, but returning true still cancels the
        // navigation.
        runCatching {
            view.context.startActivity(
                Intent(Intent.ACTION_VIEW, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        return true
    }
}

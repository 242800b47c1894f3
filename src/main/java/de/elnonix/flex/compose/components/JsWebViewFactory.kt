/*
 * Builds a JavaScript-enabled WebView that exposes jsInterface to page scripts as "Android" and
 * starts loading url.
 */
package de.elnonix.flex.compose.components

import android.content.Context
import android.webkit.WebView

internal class JsWebViewFactory(
    private val jsInterface: Any?,
    private val url: String,
    private val onLoading: (Boolean) -> Unit,
    private val js: String?,
    private val onError: (String?) -> Unit
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        // The client is set before loadUrl so that the first page's events already reach the
        // callbacks.
        webViewClient = JsWebViewClient(onLoading, js, onError)
        this.settings.apply {
            javaScriptEnabled = true
        }
        jsInterface?.let { addJavascriptInterface(it, "Android") }
        loadUrl(url)
    }
}

package de.elnonix.flex.compose.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import de.elnonix.flex.R

/**
 * Shows [url] in an Android WebView that fills the available space.
 *
 * Links leading away from [url] are handed to other apps; "mailto:" links open a mail app.
 *
 * @param modifier A compose modifier.
 * @param color Optional background color of the WebView.
 * @param onLoading Called with true when a page starts loading and with false once it is fully loaded.
 * @param onError Called with the error description when loading fails.
 * @param onTitle Called with the page title when a page has finished loading.
 * @param padding Padding applied around the WebView.
 * @param url The URL to load.
 */
@Composable
fun WebViewComponent(
    modifier: Modifier = Modifier,
    color: Color? = null,
    onLoading: (Boolean) -> Unit,
    onError: (String?) -> Unit,
    onTitle: (String) -> Unit = {},
    padding: PaddingValues = PaddingValues(0.dp),
    url: String
) {
    // The view fills the space left after the padding is applied, so the padding shrinks the page
    // rather than overlapping it.
    AndroidView(
        modifier = modifier
            .fillMaxSize()
            .padding(padding),
        factory = remember(color, url, onLoading, onTitle, onError) {
            { context: Context ->
                WebView(context).apply {
                    // The background is set only when a color is given; otherwise the WebView
                    // keeps its default.
                    color?.toArgb()?.let { this.setBackgroundColor(it) }
                    clipToOutline = true
                    alpha = 0.99f

                    webViewClient = object : WebViewClient() {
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
                            // The title is reported on every finish, even when the progress check
                            // below fails.
                            view?.title?.let { title ->
                                onTitle(title)
                            }
                            // onPageFinished can arrive before progress reaches 100. Loading is
                            // reported as over only once it has, so a finish at lower progress
                            // leaves the loading state on.
                            if (view?.progress == 100) {
                                onLoading(false)
                            }
                        }

                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            super.onReceivedError(view, request, error)
                            // This is also called for failing subresources, not only the main
                            // page. The description may be null.
                            onError(error?.description?.toString())
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            if (request?.url?.toString()?.replace("www.", "") == url.replace("www.", "")) return false

                            request?.url?.toString()?.let {
                                // Mail links use SENDTO so that only mail apps are offered.
                                val action = if (it.startsWith("mailto:")) Intent.ACTION_SENDTO else Intent.ACTION_VIEW
                                val intent = Intent(action).apply { data = Uri.parse(it) }

                                try {
                                    this@apply.context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    // If no app can take the link, it is still consumed and only
                                    // this toast is shown.
                                    Toast.makeText(
                                        this@apply.context,
                                        R.string.error_missing_app_to_handle_intent,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }

                            // Every other link, including a null request, is kept out of the
                            // WebView.
                            return true
                        }
                    }

                    // The first load does not pass through shouldOverrideUrlLoading.
                    loadUrl(url)
                }
            }
        })
}

/**
 * Shows [url] in a JavaScript-enabled WebView that fills the available space.
 *
 * [jsInterface] is exposed to the page as "Android"; [js] is run once a page has fully loaded.
 */
@Composable
fun JsWebViewComponent(
    modifier: Modifier = Modifier,
    onLoading: (Boolean) -> Unit,
    onError: (String?) -> Unit,
    url: String,
    jsInterface: Any? = null,
    js: String? = null
) {
    AndroidView(
        factory = JsWebViewFactory(jsInterface, url, onLoading, js, onError),
        modifier = modifier.fillMaxSize()
    )
}

/*
 * Prepares and opens Custom Tabs for a list of URIs. Construction looks up a browser that supports
 * Custom Tabs and, if one exists, binds to its service. Once connected, it warms up the browser
 * and opens a session whose hidden-tab event calls onNavigationFinish. It then hints the URIs for
 * preloading and attaches the session to a shared lazy intent builder. openUrl builds from that
 * same builder, so a tab launched before the connection completes carries no session.
 */
package de.elnonix.flex.views.screens.home

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import de.elnonix.flex.R
import de.elnonix.flex.views.extensions.findCustomTabBrowser

data class CustomTabsServiceManager(
    private val context: Context,
    private val onNavigationStart: () -> Unit = {},
    private val onNavigationFinish: () -> Unit = {},
    private val urisToLaunch: List<Uri>
) {
    private val firstUri: Uri? = urisToLaunch.firstOrNull()
    private val otherUriBundles: List<Bundle> =
        if (urisToLaunch.size > 1) {
            // For [a, b, c] this gives two bundles, for b and c, each holding its URI under
            // KEY_URL; with zero or one URI the list is empty.
            urisToLaunch.subList(1, urisToLaunch.size).map { uri ->
                Bundle().apply {
                    putParcelable(CustomTabsService.KEY_URL, uri)
                }
            }
        } else {
            listOf()
        }

    // Created on first use, either when a session attaches or when openUrl builds an intent, and
    // reused afterwards so the session stays on every later intent.
    private val tabsIntentBuilder by lazy {
        CustomTabsIntent.Builder().apply {
            setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(context.resources.getColor(R.color.background, null))
                    .build()
            )
            setStartAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
            setExitAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }


    // With no such browser nothing is bound, and openUrl still launches through an intent without
    // a session.
    init {
        val customTabsBrowserPackage =
            context.findCustomTabBrowser()
        // in case no browser with Custom Tabs support is present, the manager should no-op
        if (customTabsBrowserPackage != null) {
            CustomTabsClient.bindCustomTabsService(
                context,
                customTabsBrowserPackage,
                object : CustomTabsServiceConnection() {
                    override fun onCustomTabsServiceConnected(
                        name: ComponentName,
                        client: CustomTabsClient
                    ) {
                        warmUpAndInitSession(client)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                    }
                }
            )
        }
    }

    /**
     * starting the warm up accelerated CCTs phase and instantiating a CustomTabsSession instance.
     */
    private fun warmUpAndInitSession(client: CustomTabsClient) {
        client.warmup(0L)
        val session = client.newSession(
            object : CustomTabsCallback() {
                override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                    when (navigationEvent) {
                        CustomTabsCallback.TAB_HIDDEN -> onNavigationFinish()
                    }
                }
            }
        )
        // If newSession returns null, no preload hint is sent and the builder keeps no session,
        // yet openUrl still launches tabs.
        session?.let {
            firstUri?.let { uriToBePreloaded ->
                it.mayLaunchUrl(
                    uriToBePreloaded,
                    null,
                    otherUriBundles
                )
            }
            tabsIntentBuilder.setSession(it)
        }
    }

    fun openUrl(url: String) {
        try {
            onNavigationStart()
            val tabsIntent = tabsIntentBuilder.build()
            tabsIntent.launchUrl(
                context,
                Uri.parse(url)
            )
        } catch (exception: ActivityNotFoundException) {
            // A failed launch still calls onNavigationFinish, so on this path onNavigationStart is
            // always followed by a finish call.
            Toast.makeText(context, R.string.web_error, Toast.LENGTH_LONG).show()
            onNavigationFinish()
        }
    }
}

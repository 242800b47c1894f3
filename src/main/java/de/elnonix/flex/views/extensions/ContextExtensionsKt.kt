/*
 * Context helpers that start external activities: they pick a browser that supports Custom Tabs
 * and open a URL in it, share text or a PDF through the system chooser, and queue Coil image
 * loads. openCustomTab relies on findCustomTabBrowser, which asks the package manager for browsers
 * and then checks each one for a Custom Tabs service. getCameraProvider turns CameraX's provider
 * future into a suspending call.
 */
package de.elnonix.flex.views.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import de.elnonix.flex.models.error.NoCustomTabBrowserException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/*
    Tries to find a browser app that supports the use of Custom Tabs.
    Returns the package name of this browser, e.g. "com.android.chrome".
 */
fun Context.findCustomTabBrowser(): String? {
    // Lists every activity that handles the intent, using the flags-object overload from API 33
    // (TIRAMISU) and the int overload below it.
    fun getPreferredActivities(context: Context, intent: Intent): List<ResolveInfo> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        }
    }

    // Resolves the one activity the system would choose by default, or null when none resolves.
    fun getDefaultBrowser(context: Context, intent: Intent): ResolveInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.resolveActivity(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.resolveActivity(intent, 0)
        }
    }

    @Suppress("DEPRECATION")
    fun isAbleToCustomTabBrowser(context: Context, packageName: String?): Boolean {
        // A service intent with the Custom Tabs action, bound to one package, resolves only if
        // that package exposes a Custom Tabs service.
        val intent = Intent()

        intent.action = "android.support.customtabs.action.CustomTabsService"
        intent.setPackage(packageName)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.resolveService(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            ) != null
        } else {
            context.packageManager.resolveService(intent, 0) != null
        }
    }

    fun isAbleToCustomTabBrowsers(context: Context, packageName: List<String>): List<String> {
        return packageName.filter {
            isAbleToCustomTabBrowser(context, it)
        }
    }

    // A bare http URI lets the package manager find apps that open web links without needing a
    // real address.
    val browserIntent: Intent = Intent().apply {
        action = Intent.ACTION_VIEW
        addCategory(Intent.CATEGORY_BROWSABLE)
        data = Uri.fromParts("http", "", null)
    }

    // Get the default browser by checking an intent response
    val defaultBrowser: ResolveInfo? = getDefaultBrowser(this, browserIntent)

    // Get all possible browsers for user
    val preferredBrowserList: List<ResolveInfo> = getPreferredActivities(this, browserIntent)
    val packageName: List<String> = preferredBrowserList.map { info ->
        info.activityInfo.packageName
    }

    // Get a list of browsers which support chrome tabs
    val supportedCustomTabsBrowser: List<String> = isAbleToCustomTabBrowsers(
        context = this,
        packageName = packageName
    )

    // The default browser wins only if it has a package name and supports Custom Tabs. For
    // example, default A without support and supported list [B, C] returns B. The result is null
    // when no browser supports Custom Tabs.
    return if (defaultBrowser?.activityInfo?.packageName.isNullOrEmpty() || !supportedCustomTabsBrowser.contains(
            defaultBrowser?.activityInfo?.packageName
        )
    ) {
        supportedCustomTabsBrowser.firstOrNull()
    } else {
        defaultBrowser?.activityInfo?.packageName
    }
}

/**
 * Wraps a plain-text ACTION_SEND in a system chooser; title may be null.
 */
private fun createShareIntent(title: String?, text: String): Intent =
    Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, text)
        .setType(MimeType.TEXT_PLAIN.value)
        .let { Intent.createChooser(it, title) }

/**
 * Suspends until CameraX's provider future completes, then resumes with its result from a listener
 * run on the main executor.
 */
suspend fun getCameraProvider(context: Context): ProcessCameraProvider {
    return suspendCoroutine { cont ->
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        cameraProviderFuture.addListener({
            cont.resume(
                cameraProviderFuture.get()
            )
        }, ContextCompat.getMainExecutor(context))
    }
}

/**
 * Queues a Coil request with disk caching disabled; the memory cache keeps the loader's default
 * policy, and nothing observes the result.
 */
fun Context.loadImageUncached(url: String?) {
    val imageLoader = Coil.imageLoader(this)
    val request = ImageRequest.Builder(this)
        .data(url)
        .diskCachePolicy(CachePolicy.DISABLED)
        .build()
    imageLoader.enqueue(request)
}

/**
 * Loads the image at url into the app's shared loader so a later screen shows it without waiting.
 */
fun Context.preloadUrl(url: String) {
    Coil.imageLoader(this).enqueue(ImageRequest.Builder(this).data(url).build())
}

/**
 * Offers uri as an ACTION_SEND stream with the PDF mime type through an untitled chooser.
 */
fun Context.sharePdf(uri: Uri?) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = MimeType.PDF.value
        putExtra(Intent.EXTRA_STREAM, uri)
    }

    startActivity(
        Intent.createChooser(shareIntent, null)
    )
}

@Throws(NoCustomTabBrowserException::class)
fun Context.openCustomTab(url: String) {
    // An empty URL is ignored and never triggers the browser lookup.
    if (url.isEmpty()) {
        return
    }
    val customTabsIntent = CustomTabsIntent.Builder().build()
    // Throws NoCustomTabBrowserException when no installed browser supports Custom Tabs.
    val customTabsPackageName = findCustomTabBrowser()
        ?: throw NoCustomTabBrowserException()

    // Pinning the package makes the tab open in the chosen browser rather than whichever app
    // handles ACTION_VIEW by default.
    customTabsIntent.intent.apply {
        setPackage(customTabsPackageName)
        data = Uri.parse(url)
    }

    ContextCompat.startActivity(
        this,
        customTabsIntent.intent,
        customTabsIntent.startAnimationBundle
    )
}

/**
 * If the chooser activity is already in the task, REORDER_TO_FRONT brings it forward rather than
 * starting another instance.
 */
fun Context.shareText(value: String) {
    this.startActivity(
        createShareIntent(null, value).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    )
}

/**
 * Same share flow, with an optional chooser title and no extra flags.
 */
fun Context.shareTextWithTitle(string: String, title: String?) {
    this.startActivity(createShareIntent(title, string))
}

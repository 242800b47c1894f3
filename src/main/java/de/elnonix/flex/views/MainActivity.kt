/*
 * Hosts the app's Compose screens behind a lock screen, and starts background scheduling, push
 * registration and the consent check when it is created. In onCreate, the UI shows either an
 * end-of-life message or the app's navigation, depending on MainViewModel state. Launch intents
 * and later intents go through onNewIntent, which switches the customer product from a push extra
 * or forwards PayPal return URLs. onResume refreshes the app config and may ask for a store
 * review. The lock-screen callbacks decide when else a review is asked for: a failed or cancelled
 * unlock logs the user out instead.
 */
package de.elnonix.flex.views

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.R
import de.elnonix.flex.compose.navigation.FlexNavigation
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.util.LocalConsentTracker
import de.elnonix.flex.compose.util.LocalCustomViewModelStoreOwner
import de.elnonix.flex.compose.util.SinglePermissionRequester
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.repositories.AppConfigRepository
import de.elnonix.flex.schedule.Scheduler
import de.elnonix.flex.util.BuildConfigProvider
import de.elnonix.flex.util.LocalBuildConfigProvider
import de.elnonix.flex.viewmodels.main_app.MainViewModel
import de.elnonix.flex.viewmodels.main_app.PushalotViewmodel
import de.elnonix.flex.viewmodels.onboarding.paypal.PaypalBillingAgreementViewModel
import de.elnonix.lockscreen.LockscreenBaseActivity
import de.elnonix.lockscreen.LockscreenManager
import de.elnonix.lockscreen.LockscreenType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.compose.KoinContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : LockscreenBaseActivity() {

    /**
     * Koin's inject() and viewModel() are lazy, so each dependency is only resolved when it is
     * first used.
     */
    private val buildConfigProvider: BuildConfigProvider by inject()
    private val consentTracker: ConsentTracker by inject()
    private val appConfigRepository: AppConfigRepository by inject()
    private val reviewManager: ReviewManager by inject()
    private val lockscreenManager: LockscreenManager by inject()
    private val paypalBillingViewModel: PaypalBillingAgreementViewModel by viewModel()
    private val pushalotViewModel: PushalotViewmodel by inject()
    private val scheduler: Scheduler by inject()

    private val mainViewModel: MainViewModel by viewModel()

    /**
     * A successful task carries the ReviewInfo that launchReviewFlow needs. A failure is only
     * logged and is not retried.
     */
    private fun onReviewTaskCompleted(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val request = task.result
            reviewManager.launchReviewFlow(this, request)
        } else {
            Log.e("RatingDialog", "An error occurred")
        }
    }

    @Composable
    private fun AppSetup(content: @Composable () -> Unit) {
        // error() throws IllegalStateException when no owner is present. The owner found here is
        // provided again under LocalCustomViewModelStoreOwner, so descendants that read that local
        // get the same owner.
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        CompositionLocalProvider(
            LocalBuildConfigProvider provides buildConfigProvider,
            LocalCustomViewModelStoreOwner provides owner,
            LocalConsentTracker provides consentTracker
        ) {
            Box(contentAlignment = Alignment.Center) {
                content()
            }
        }
    }

    @Composable
    private fun ScreenContentOutOfBoundSetup() {
        val view = LocalView.current

        // first try to get the window from DialogWindowProvider, this is for views inside Dialog/Popup
        // otherwise, get is as a main and only window from the Activity
        val window = (view.parent as? DialogWindowProvider)?.window ?: view.context.findAppWindow()

        // The controller is bound to the window resolved above. That window may be null if no
        // Activity is found in the context chain.
        val systemUiController = rememberSystemUiController(window)
        val useDarkIcons = MaterialTheme.colors.isLight
        val color = Color.Transparent
        // SideEffect runs after every successful recomposition, so the bar colours are set again
        // each time this composable recomposes.
        SideEffect {
            // Color.Transparent has luminance 0, and 0 > 0.5 is false, so darkIcons is false
            // wherever it is derived from the colour. Below Q, only the navigation bar takes its
            // icon shade from the theme's isLight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                systemUiController.setSystemBarsColor(
                    color = color,
                    darkIcons = color.luminance() > 0.5f,
                    isNavigationBarContrastEnforced = true,
                )
            } else {
                // the navigation bar icons follow the theme
                systemUiController.setStatusBarColor(
                    color = color,
                    darkIcons = color.luminance() > 0.5f,
                )
                systemUiController.setNavigationBarColor(
                    color = color,
                    darkIcons = useDarkIcons,
                    navigationBarContrastEnforced = true,
                )
            }
        }
        // This acts on the activity's own window rather than the resolved one, so content draws
        // behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
    }

    /**
     * The view model decides whether a review is due. Only then is a review flow requested, and it
     * is launched asynchronously in onReviewTaskCompleted.
     */
    private fun requestReview() {
        if (mainViewModel.showRatingDialog()) {
            reviewManager.requestReviewFlow().addOnCompleteListener(::onReviewTaskCompleted)
        }
    }

    /**
     * Shows an error toast and logs out, so a failed unlock never leaves the session open.
     */
    override fun onUnlockFailed() {
        Toast.makeText(this, getString(R.string.lockscreen_unlock_error), Toast.LENGTH_SHORT).show()
        mainViewModel.logout()
    }

    /**
     * When a lock is set, the review is asked for here, after a successful unlock. With no lock,
     * onResume asks for it instead.
     */
    override fun onUnlockSucceeded() {
        if (lockscreenManager.lockType != LockscreenType.NONE) {
            requestReview()
        }
    }

    override fun onUnlockCancelled() {
        mainViewModel.logout()
    }

    /**
     * The lock comes as the app returns to the foreground, so biometrics are asked for in the lock
     * screen's own activity rather than a prompt over this one.
     */
    private fun setupLockscreen() {
        setBiometricActivityRequested()
    }

    /**
     * installSplashScreen must come before super.onCreate. Scheduling, lock-screen setup and push
     * registration all happen before the content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)

        scheduler.schedulePeriodic()

        setupLockscreen()

        pushalotViewModel.register()

        // KoinContext makes Koin available to the composables below it.
        setContent { KoinContext {
            val isEndOfLife by mainViewModel.endOfLife.collectAsState()
            val endOfLifeMessage by mainViewModel.endOfLifeMessage.collectAsState()

            // The effect is keyed on the flag, so it restarts whenever the flag changes and logs
            // out once the flag becomes true.
            LaunchedEffect(isEndOfLife) {
                if (isEndOfLife) {
                    mainViewModel.logout()
                }
            }

            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so it is
            // requested only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SinglePermissionRequester(permission = Manifest.permission.POST_NOTIFICATIONS)
            }

            AppSetup {
                AppTheme {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        ScreenContentOutOfBoundSetup()

                        if (isEndOfLife) {
                            // A null message renders as empty text.
                            Text(text = endOfLifeMessage.orEmpty())
                        } else {
                            FlexNavigation()
                        }
                    }
                }
            }
        } }

        // The consent check runs after the content has been set.
        consentTracker.checkAndDisplay(this)
        // The intent that starts the app (a push message's or a link's) is handled as later ones are.
        if (savedInstanceState == null) onNewIntent(intent)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A "customerProductId" extra, as found in a push message, switches the active customer
        // product.
        intent?.extras?.getString("customerProductId")?.let {
            pushalotViewModel.changeCustomerProduct(CustomerProduct.Id(it))
        }
        // The URL is matched by substring. For example, any data URL that contains the configured
        // success or cancel string is forwarded, whatever else it contains.
        intent?.data?.toString()?.let { url ->
            if (listOf(
                    buildConfigProvider.paypalPaymentAgreementCancel,
                    buildConfigProvider.paypalPaymentAgreementSuccess
                ).any(url::contains)
            ) {
                paypalBillingViewModel.onReturnUrlReceived(url)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The refresh runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        // onResume does not wait for it.
        lifecycleScope.launch {
            appConfigRepository.refresh()
        }

        // With no lock, there is no unlock callback, so the review is requested on every resume
        // here.
        if (lockscreenManager.lockType == LockscreenType.NONE) {
            requestReview()
        }
    }
}

// unwraps context wrappers until an Activity is found and returns its window
private fun Context.findAppWindow(): Window? {
    // Walks the baseContext chain. It returns the first Activity's window, or null when it reaches
    // a context that is neither an Activity nor a ContextWrapper.
    var context = this
    while (true) {
        when (context) {
            is Activity -> return context.window
            is ContextWrapper -> context = context.baseContext
            else -> return null
        }
    }
}

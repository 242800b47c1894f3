/*
 * Runs the app's screens from one activity that hosts a navigation graph. onCreate connects the
 * toolbar and the bottom bar to the NavController and adds a destination listener. On each screen
 * change the listener shows or hides the bottom bar, sets the up arrow and removes some back-stack
 * entries. Login and onboarding events from the login view model drive navigation, and each
 * contract-state emission asks the session whether it needs a refresh. onCreateOptionsMenu sets
 * which toolbar items show for the current destination, onOptionsItemSelected handles them, and
 * fragments call the public helpers for loading, snackbars, tracking and the keyboard.
 */
package de.elnonix.flex.views.main_app

import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.snackbar.Snackbar
import de.elnonix.flex.views.main_app.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.R
import de.elnonix.flex.domain.login.viewmodel.LoginViewModel
import de.elnonix.flex.domain.session.SessionState
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.models.account.AccountStore
import de.elnonix.flex.models.account.PushSettings
import de.elnonix.flex.models.contract.ContractRepository
import de.elnonix.flex.notifications.TokenRegistrar
import de.elnonix.flex.tracking.ActivationConfig
import de.elnonix.flex.tracking.AnalyticsEvent
import de.elnonix.flex.tracking.LoginManager
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import de.elnonix.flex.views.onboarding.order.OrderInProgressFragment
import de.elnonix.flex.views.onboarding.personaldata.PersonalDataNameFragment
import de.elnonix.flex.views.onboarding.productsetup.ProductSetupFragment
import de.elnonix.flex.views.onboarding.signup.SignUpIntroFragment
import de.elnonix.flex.views.util.KeyboardUtils
import de.elnonix.flex.views.util.SnackbarHelper
import kotlinx.android.synthetic.main.activity_main.nav_view
import kotlinx.coroutines.launch
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    /**
     * Implemented by a fragment that handles the back button itself; onBackPressed calls
     * handleBackPress instead of popping the back stack when the first child fragment of the nav
     * host implements it.
     */
    interface BackPressListener {
        fun handleBackPress()
    }

    @Suppress("PrivatePropertyName")
    private val authStore: LoginViewModel by viewModel<LoginViewModel>()

    @Suppress("PrivatePropertyName")
    private val sessionManager: SessionState by viewModel<SessionState>()

    /**
     * Looked up on every access rather than stored, so it needs the content view containing
     * nav_host_fragment; reading it before setContentView in onCreate would throw.
     */
    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    private val contractRepository: ContractRepository by inject()

    private val onboardingNavigator: OnboardingNavigator by inject()

    private val notificationManager: TokenRegistrar by inject()

    private val userSession: PushSettings by inject()

    private val eventTracker: LoginManager by inject()

    private val appState: AppState by inject()

    private val accountStore: AccountStore by inject()

    /**
     * Created on first use, which happens only once requestReview finds that the session wants a
     * review.
     */
    private val reviewManager by lazy {
        ReviewManagerFactory.create(applicationContext)
    }

    val consentTracker: ConsentTracker by inject()

    /**
     * Any missing link in the chain, such as no customer or no order status, counts as not
     * ordered.
     */
    private fun hasBeenOrdered(): Boolean {
        return userSession.state().current().customer()?.orderStatus()?.hasBeenOrdered ?: false
    }

    /**
     * Treats the first child fragment of the nav host as the visible screen; a missing host or an
     * empty child list gives false.
     */
    private fun isOrderInProgressVisible(): Boolean {
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val currentFragment = navFragment?.childFragmentManager?.fragments?.firstOrNull()
        return currentFragment is OrderInProgressFragment
    }

    /**
     * Called by the destination listener on each change. When the fragment still found in the nav
     * host is ProductSetupFragment and the new destination is navigation_user_confirmation, one
     * back-stack entry is popped. Any other pair does nothing.
     */
    private fun onProductSetupDestination(destination: NavDestination) {
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val currentFragment = navFragment?.childFragmentManager?.fragments?.firstOrNull()
        if (currentFragment is ProductSetupFragment && destination.id == R.id.navigation_user_confirmation) {
            navController.popBackStack()
        }
    }

    /**
     * Same check for SignUpIntroFragment moving to navigation_mnp2, again popping a single entry.
     */
    private fun onSignUpIntroDestination(destination: NavDestination) {
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val currentFragment = navFragment?.childFragmentManager?.fragments?.firstOrNull()
        if (currentFragment is SignUpIntroFragment && destination.id == R.id.navigation_mnp2) {
            navController.popBackStack()
        }
    }

    /**
     * Unlike the two checks above, this pops twice, so moving from PersonalDataNameFragment to
     * productSetupFragment removes the two topmost back-stack entries.
     */
    private fun onPersonalDataDestination(destination: NavDestination) {
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val currentFragment = navFragment?.childFragmentManager?.fragments?.firstOrNull()
        if (currentFragment is PersonalDataNameFragment && destination.id == R.id.productSetupFragment) {
            navController.popBackStack()
            navController.popBackStack()
        }
    }

    private fun lockPortraitIfRequired() {
        // Boolean resource, so its value can vary by resource qualifier; when false the requested
        // orientation is left unchanged.
        val lockPortrait = resources.getBoolean(R.bool.portrait_only)
        if (lockPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Installs the layout's toolbar as the support action bar; this has to happen before
     * setupActionBarWithNavController in onCreate, which works on supportActionBar.
     */
    private fun enableActionBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.s(true)
        supportActionBar?.t(true)
    }

    private fun configureLoadingIndicator() {
        val loadingIndicator = findViewById<MaterialProgressBar>(R.id.loading_indicator)
        loadingIndicator.setUseIntrinsicPadding(false)
    }

    /**
     * GONE rather than INVISIBLE, so the bottom bar gives up its layout space while hidden.
     */
    private fun setBottomNavVisible(visible: Boolean) {
        if (visible) {
            nav_view.visibility = View.VISIBLE
        } else {
            nav_view.visibility = View.GONE
        }
    }

    /**
     * Expects the toolbar's menu to contain action_share; onCreateOptionsMenu calls this right
     * after inflating toolbar_menu.
     */
    private fun setShareMenuVisible(boolean: Boolean) {
        val menuItemIndex = R.id.action_share
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val menuItem = toolbar.menu.findItem(menuItemIndex)
        menuItem.isVisible = boolean
    }

    private fun setHomeUpEnabled(boolean: Boolean) {
        supportActionBar?.u(boolean)
    }

    private fun isLegalFragmentVisible(): Boolean {
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val currentFragment = navFragment?.childFragmentManager?.fragments?.firstOrNull()
        return currentFragment is LegalFragment
    }

    /**
     * Every emission of the contract state, whatever its value, asks the session whether a refresh
     * is due. The observer is bound to this activity's lifecycle, so it receives updates only
     * while the activity is active.
     */
    private fun observeContractChanges() {
        contractRepository.contractState().observe(
            this,
            Observer {
                if (sessionManager.needsRefresh()) {
                    sessionManager.refresh()
                }
            }
        )
    }

    /**
     * Two steps: requestReviewFlow delivers review info asynchronously, and only a successful
     * result is passed to launchReviewFlow with this activity; a failure is only logged. Called
     * from onResume, so the session check runs on every resume.
     */
    private fun requestReview() {
        if (sessionManager.shouldRequestReview()) {
            reviewManager.requestReviewFlow().addOnCompleteListener {
                if (it.isSuccessful) {
                    reviewManager.launchReviewFlow(this, it.result)
                } else {
                    Log.e("RatingDialog", "An error occurred")
                }
            }
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setLoadingVisibility(visibility: Int) {
        val loadingIndicator = findViewById<MaterialProgressBar>(R.id.loading_indicator)
        loadingIndicator.visibility = visibility
    }

    /**
     * A null message shows nothing; otherwise a short snackbar anchored to parent_layout is styled
     * by SnackbarHelper before it is shown.
     */
    fun showSnackbar(message: String?) {
        message?.let {
            val parentLayout = findViewById<ConstraintLayout>(R.id.parent_layout)
            val snackbar = Snackbar.make(parentLayout, message, Snackbar.LENGTH_SHORT)
            SnackbarHelper.applyStyle(snackbar, this, true)
            snackbar.show()
        }
    }

    fun setRegistrationProgressVisible(boolean: Boolean) {
        val menuItemIndex = R.id.action_registration_progress
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val menuItem = toolbar.menu.findItem(menuItemIndex)
        menuItem.isVisible = boolean
    }

    fun setToolbarVisible(visible: Boolean) {
        if (visible) {
            findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        } else {
            findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        }
        // Makes the options menu get rebuilt, so onCreateOptionsMenu recomputes item visibility
        // for the current destination.
        invalidateOptionsMenu()
    }

    fun trackEvent(event: AnalyticsEvent) {
        eventTracker.trackEvent(event)
    }

    fun trackScreen(screenName: ActivationConfig) {
        eventTracker.trackScreen(screenName, this)
    }

    fun hideKeyBoard(view: View) {
        val manager: InputMethodManager
        manager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the soft keyboard of the window that holds the given view; 0 passes no hide
        // flags.
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideActionBar() {
        supportActionBar?.s(false)
        supportActionBar?.t(false)
    }

    /**
     * Order of precedence: a BackPressListener fragment handles back entirely; otherwise the nav
     * back stack is popped, and only when nothing can be popped does the default back handling
     * run.
     */
    override fun onBackPressed() {
        val navFragmentManager = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        )
        // Expects the nav host to exist and to hold at least one child fragment.
        val currentFragment = navFragmentManager!!.childFragmentManager.fragments[0]
        if (currentFragment is BackPressListener) {
            currentFragment.handleBackPress()
        } else if (!navController.popBackStack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val action: String? = intent.action
        val data: Uri? = intent.data
        // Runs before the navigation setup and the observers further down.
        accountStore.initialize()
        lockPortraitIfRequired()

        // A null tint list leaves the bottom bar icons in their drawable colours instead of
        // tinting them.
        nav_view.itemIconTintList = null

        // Top-level destinations show no up arrow. navigation_start is in this set but is not
        // among the destinations where the listener below shows the bottom bar.
        val topLevelLoggedOutDestinations = setOf(
            R.id.navigation_home,
            R.id.navigation_product,
            R.id.navigation_finances,
            R.id.navigation_profile,
            R.id.navigation_contact,
            R.id.navigation_start
        )

        val trueProvider = { false }

        val appBarConfiguration = AppBarConfiguration.Builder(topLevelLoggedOutDestinations)
            .c(null)
            .setFallbackOnNavigateUpListener(trueProvider)
            .build()

        enableActionBar()

        configureLoadingIndicator()

        // Ties the action bar title and up arrow to the current destination. The bottom bar's
        // setupWithNavController makes taps on its items navigate and keeps the selected item in
        // step with the destination.
        setupActionBarWithNavController(navController, appBarConfiguration)
        nav_view.setupWithNavController(navController)

        // Example: arriving at navigation_finances shows the bottom bar and enables home-as-up,
        // while navigation_start falls to else and hides the bar.
        navController.addOnDestinationChangedListener { nc, destination, arguments ->
            when (destination.id) {
                R.id.navigation_home -> setBottomNavVisible(true)
                R.id.navigation_product -> setBottomNavVisible(true)
                R.id.navigation_finances -> setBottomNavVisible(true)
                R.id.navigation_profile -> setBottomNavVisible(true)
                R.id.navigation_contact -> setBottomNavVisible(true)
                else -> setBottomNavVisible(false)
            }

            // Only navigation_start_process turns home-as-up off. Every other destination turns it
            // back on, so the setting never carries over from a previous screen.
            if (destination.id == R.id.navigation_start_process) {
                setHomeUpEnabled(false)
            } else {
                setHomeUpEnabled(true)
            }

            // Run after the visibility updates; each compares the fragment still in the nav host
            // with the destination being entered.
            onSignUpIntroDestination(destination)
            onProductSetupDestination(destination)
            onPersonalDataDestination(destination)
        }

        authStore.logoutEvent().observe(
            this,
            EventObserver {
            }
        )

        authStore.loginSuccessEvent().observe(
            this,
            EventObserver {
                // Called first, so the login is acknowledged even when no navigation follows.
                authStore.onLoginHandled()

                val currentDestination = navController.currentDestination?.id

                // Home is opened only from the login or start screen; a login that completes on
                // any other screen leaves the user where they are.
                if (currentDestination == R.id.navigation_login || currentDestination == R.id.navigation_start) {
                    navController.navigate(R.id.action_global_navigation_home)
                }
            }
        )
        authStore.onboardingEvent().observe(
            this,
            EventObserver {
                // The target is asked of the onboarding navigator at the moment the event arrives,
                // not fixed here.
                onboardingNavigator.navigate(navController, onboardingNavigator.nextDestination())
            }
        )

        observeContractChanges()

        consentTracker.checkAndDisplay(this)

        notificationManager.registrationResult().observe(
            this,
            Observer {}
        )

        notificationManager.register()
    }

    /**
     * Four cases. The long list of main, SIM, FAQ, account and contract screens hides both items.
     * The three change-address screens show registration progress only while the customer has not
     * ordered. legalFragment shows only share. Any other destination shows only registration
     * progress.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.toolbar_menu, menu)
        // Null when there is no current destination; null matches none of the ids and lands in the
        // final else, showing registration progress.
        var currentDestination = navController.currentDestination?.id

        if ((
            (
                (
                    currentDestination == R.id.navigation_contact ||
                        currentDestination == R.id.navigation_finances ||
                        currentDestination == R.id.invoicesFragment
                    )
                ) ||
                (currentDestination == R.id.navigation_product) ||
                (currentDestination == R.id.navigation_home) ||
                (currentDestination == R.id.navigation_profile) ||
                (currentDestination == R.id.navigation_login)
            ) ||
            (currentDestination == R.id.navigation_sim_activation_options) ||
            (currentDestination == R.id.navigation_sim_barcode_scanner) ||
            (currentDestination == R.id.navigation_sim_manual_activation) ||
            (currentDestination == R.id.navigation_sim_activation_success) ||
            (currentDestination == R.id.navigation_lock_sim) ||
            (currentDestination == R.id.navigation_start_process) ||
            (currentDestination == R.id.navigation_delete_account) ||
            (currentDestination == R.id.orderInProgressFragment) ||
            (currentDestination == R.id.navigation_change_password) ||
            (currentDestination == R.id.faqFragment) ||
            (currentDestination == R.id.faqCategoriesFragment) ||
            (currentDestination == R.id.faqContentFragment) ||
            (currentDestination == R.id.navigation_forgot_password) ||
            (currentDestination == R.id.navigation_forgot_password_confirmation) ||
            (currentDestination == R.id.navigation_change_email) ||
            (currentDestination == R.id.navigation_contract_Type_fragment) ||
            (currentDestination == R.id.navigation_puk_screen) ||
            (currentDestination == R.id.navigation_mnp_providers) ||
            (currentDestination == R.id.contractTerminationFragment) ||
            (currentDestination == R.id.tariffChangeFragment) ||
            (currentDestination == R.id.contractDetailsFragment) ||
            (currentDestination == R.id.orderConfirmationFragment)
        ) {
            setRegistrationProgressVisible(false)
            setShareMenuVisible(false)
        } else if (currentDestination == R.id.navigation_change_personal_data_postcode || currentDestination == R.id.navigation_change_personal_data_street || currentDestination == R.id.navigation_change_personal_data_housenumber) {
            // Example: on navigation_change_personal_data_street with hasBeenOrdered true, the
            // progress item is hidden; with no customer data it counts as not ordered and is
            // shown.
            setRegistrationProgressVisible(!hasBeenOrdered())
            setShareMenuVisible(false)
        } else if (currentDestination == R.id.legalFragment) {
            setRegistrationProgressVisible(false)
            setShareMenuVisible(true)
        } else {
            setRegistrationProgressVisible(true)
            setShareMenuVisible(false)
        }
        // Set apart from the branches above: login is offered only on navigation_start_process,
        // the one screen where home-as-up is turned off.
        val loginMenuItem = menu.findItem(R.id.action_login)
        loginMenuItem.isVisible = currentDestination == R.id.navigation_start_process
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Up arrow: on the order-in-progress screen it jumps straight to home. Elsewhere super
            // handles it, which for the action bar's up button leads to onSupportNavigateUp.
            android.R.id.home -> {
                if (isOrderInProgressVisible()) {
                    navController.navigate(R.id.action_global_navigation_home)
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            R.id.action_share -> {
                // The cast below depends on this visibility check, which looks at the same first
                // child fragment.
                if (isLegalFragmentVisible()) {
                    val navFragmentManager = supportFragmentManager.findFragmentById(
                        R.id.nav_host_fragment
                    )
                    val currentFragment = navFragmentManager?.childFragmentManager?.fragments?.firstOrNull()
                    (currentFragment as LegalFragment).onShareClicked()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            R.id.action_registration_progress -> {
                // The keyboard is hidden first, so it does not stay open over the
                // order-in-progress screen.
                val view = findViewById<View>(android.R.id.content)
                hideKeyBoard(view)
                navController.navigate(R.id.orderInProgressFragment)
                true
            }
            R.id.action_login -> {
                navController.navigate(R.id.action_navigation_start_process_to_loginFragment)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        val view = window.decorView
        // Hidden before super.onPause, so the keyboard is closed whenever the activity leaves the
        // foreground.
        KeyboardUtils.hideKeyboard(view)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // lifecycleScope cancels this coroutine when the activity is destroyed. A refresh that
        // changes contract state reaches observeContractChanges, which may then refresh the
        // session.
        lifecycleScope.launch {
            contractRepository.refresh()
        }

        requestReview()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Answers the action bar up button; returns whether the controller could move up the
        // graph.
        return navController.navigateUp()
    }
}

/*
 * Entry screen that decides where the user goes. If the session's killer switch is active, it
 * hides the login, register and retry controls and shows the switch message. Otherwise it skips
 * straight to home once onboarding is completed and wires each control to its navigation action. A
 * login-state observer set up in onViewCreated also sends the user home whenever the session
 * reports logged in.
 */
package de.elnonix.flex.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.logic.session.SessionState
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import org.koin.android.ext.android.inject

class StartFragment : BaseFragment() {

    val onboardingState : OnboardingNavigator by inject()
    private val sessionState : SessionState by inject()
    override val isBackEnabled = false
    private lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs even if activity is null, but the type check means only a MainActivity host
        // gets the start-screen title.
        activity.let { if (it is MainActivity) it.setScreenConfig(ActivationConfig.ScreenTitles.startScreen()) }
        return inflater.inflate(R.layout.fragment_start, container, false)
    }

    private fun hideLoginButtons() {
        // Called only on the killer-switch path, so none of the entry controls stays reachable.
        requireView().findViewById<TextView>(R.id.login_tv).visibility = View.GONE
        requireView().findViewById<Button>(R.id.register_button).visibility = View.GONE
        requireView().findViewById<Button>(R.id.try_again_button).visibility = View.GONE
    }

    private fun showKillerSwitchWarning() {
        // The info box is made visible but disabled, and its chevron is hidden, so it shows as a
        // notice that cannot be tapped.
        requireView().findViewById<View>(R.id.killersw_info_box).let {
            it.visibility = View.VISIBLE
            val img = it.findViewById<ImageView>(R.id.warning_chevron)
            img.visibility = View.GONE
            it.isEnabled = false

            val tv = it.findViewById<TextView>(R.id.warning_body_text)
            // A null message shows as empty text.
            tv.text = sessionState.killerSwitchMessage().orEmpty()
        }
    }

    private fun observeLoggedIn() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        sessionState.loggedIn().observe(viewLifecycleOwner, ::onLoggedInChanged)
    }

    private fun onLoggedInChanged(loggedIn: Boolean?) {
        // Null and false both leave the user on this screen.
        if (loggedIn == true ){
            findNavController().navigate(R.id.action_global_navigation_home)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before the click listeners below can fire, because they all navigate
        // through it.
        navController = NavHostFragment.findNavController(this)
        observeLoggedIn()

        if (sessionState.isKillerSwitchActive()) {
            hideLoginButtons()
            showKillerSwitchWarning()

        } else {
            // Completed onboarding leaves this screen, yet the listeners below are still attached.
            if (onboardingState.isCompleted()) {
                findNavController().navigate(R.id.action_global_navigation_home)
            }

            view.findViewById<TextView>(R.id.login_tv).setOnClickListener {
                navController.navigate(R.id.action_startFragment_to_loginFragment)
            }

            view.findViewById<Button>(R.id.register_button).setOnClickListener {
                navController.navigate(R.id.action_navigation_start_to_startProcessFragment)
            }


            view.findViewById<Button>(R.id.try_again_button).setOnClickListener {
                navController.navigate(R.id.action_global_faqFragment)
            }
        }
        // Placed outside the branch, so the legal page stays reachable even while the killer
        // switch is active.
        view.findViewById<TextView>(R.id.terms_tv).setOnClickListener {
            navController.navigate(R.id.action_global_legalFragment)
        }

    }
}

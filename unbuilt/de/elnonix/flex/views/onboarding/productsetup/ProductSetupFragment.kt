/*
 * Shows the product setup onboarding step and reloads its data through ProductSetupViewModel when
 * the view is created and on each try-again tap. A true navigation event from the view model calls
 * the onboarding navigator with the PRODUCT_SETUP step; false events are ignored. The action bar
 * is reconfigured on every resume. As a BackPressListener, the fragment gives back presses an
 * empty handler.
 */
package de.elnonix.flex.views.onboarding.productsetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.ActionBar
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentProductSetupBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.viewmodels.onboarding.productsetup.ProductSetupViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.main_app.MainActivity.BackPressListener
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import de.elnonix.flex.views.onboarding.OnboardingNavigator.OnboardingStep
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductSetupFragment : BaseFragment(), BackPressListener {
    private val productViewModel: ProductSetupViewModel by viewModel()

    private val navigator: OnboardingNavigator by inject()

    // Hides the home/up controls of the action bar
    private fun configureActionBar(ab: ActionBar?) {
        ab?.s(false)
        ab?.t(false)
    }

    private fun observeNavigation() {
        productViewModel.navigation().observe(viewLifecycleOwner, EventObserver {
            if (it) {
                navigator.navigateTo(this, OnboardingStep.PRODUCT_SETUP)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Running this in onResume reapplies the action bar settings each time the fragment
        // returns to the foreground. The cast requires MainActivity as host.
        configureActionBar((activity as MainActivity).supportActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view registers the navigation observer on its lifecycle first and then starts a
        // fresh reload.
        observeNavigation()
        productViewModel.reload()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentProductSetupBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            lifecycleOwner = this@ProductSetupFragment.viewLifecycleOwner
            viewModel = productViewModel

        }.apply {
            // The try-again button is wired on the inflated root, before onViewCreated runs.
            root.findViewById<Button>(ViewIds.try_again_button).setOnClickListener {
                productViewModel.reload()
            }
        }.root
    }

    /**
     * The body is empty, so a back press routed to this listener does nothing in this fragment.
     */
    override fun onBackPressed() {
    }
}

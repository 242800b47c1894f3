/*
 * Shows the tariff selection onboarding screen, binding its layout to TariffSelectionViewModel and
 * reacting to the view model's LiveData. onCreateView sets the screen title and inflates the
 * data-bound layout. onViewCreated then registers observers and click listeners on the created
 * view. A continue click goes to the view model, and a true selection result event calls the
 * onboarding navigator with the PRODUCT_SELECTION step; while loading, the continue button is
 * disabled. The two info links open PDFViewActivity with a URL from the view model, and the
 * try-again button navigates to the FAQ screen.
 */
package de.elnonix.flex.views.onboarding.productselection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentTariffSelectionBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.screens.ScreenTitles
import de.elnonix.flex.viewmodels.tariffselection.TariffSelectionViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.BundleKey
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.main_app.PDFViewActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import de.elnonix.flex.views.onboarding.OnboardingNavigator.OnboardingStep
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TariffSelectionFragment : BaseFragment() {
    private val navigator: OnboardingNavigator by inject()

    private val tariffViewModel: TariffSelectionViewModel by viewModel()

    /**
     * Error events are shown through MainActivity, so this fragment must be hosted by MainActivity
     * or the cast fails at the first error.
     */
    private fun observeError() {
        tariffViewModel.errors().observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(it.message)
        })
    }

    private fun observeViewState() {
        // The selection is reset on every result event, whether true or false, before deciding
        // whether to navigate.
        tariffViewModel.selectionResult().observe(viewLifecycleOwner, EventObserver { isFinished ->
            tariffViewModel.resetSelection()

            if (isFinished) {
                navigator.navigateTo(this, OnboardingStep.PRODUCT_SELECTION)
            }
        })

        tariffViewModel.errors().observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(it.message)
        })

        // The button state is the inverse of the loading flag: isLoading true gives isEnabled
        // false, and false re-enables the button.
        tariffViewModel.isLoading().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Button>(ViewIds.continue_button).isEnabled = !it
        })
    }

    /**
     * Extras are keyed by the BundleKey enum names; each of the three values may be null and is
     * put as given.
     */
    private fun buildPdfIntent(url: String?, title: String?, screen: ScreenTitles?): Intent {
        val intent = Intent(context, PDFViewActivity::class.java)
        intent.putExtra(BundleKey.SCREEN_NAME.name, screen)
        intent.putExtra(BundleKey.URL.name, url)
        intent.putExtra(BundleKey.TITLE.name, title)
        return intent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns off the progress bar's intrinsic padding.
        requireView().findViewById<MaterialProgressBar>(ViewIds.loading_indicator)
            .setUseIntrinsicPadding(false)


        // Observers are bound to viewLifecycleOwner here, after the view exists, so LiveData stops
        // delivering to them once this view is destroyed.
        observeError()
        observeViewState()

        requireView().findViewById<Button>(ViewIds.continue_button)
            .setOnClickListener { tariffViewModel.onContinueClicked() }

        requireView().findViewById<Button>(ViewIds.try_again_button)
            .setOnClickListener { findNavController().navigate(R.id.action_global_faqFragment) }


        requireView().findViewById<TextView>(ViewIds.tariff_info_tv).setOnClickListener {
            // A null URL from the view model makes the tap do nothing; otherwise the link's own
            // label text becomes the PDF screen title.
            tariffViewModel.tariffInfoUrl()?.let { url ->
                startActivity(
                    buildPdfIntent(
                        url,
                        requireView().findViewById<TextView>(ViewIds.tariff_info_tv).text.toString(),
                        ScreenTitles.tarrifInformatationSheet
                    )
                )
            }
        }

        // Works like the tariff link, but passes no screen title for the PDF screen.
        requireView().findViewById<TextView>(ViewIds.product_info_tv).setOnClickListener {
            tariffViewModel.productInfoUrl()?.let { url ->
                startActivity(
                    buildPdfIntent(
                        url,
                        requireView().findViewById<TextView>(ViewIds.product_info_tv).text.toString(),
                        null
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).setScreenTitle(ScreenTitles.tariffSelection)

        return FragmentTariffSelectionBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // With a lifecycle owner set, LiveData expressions in the layout update the bound
            // views; the binding root is returned as the fragment view.
            lifecycleOwner = this@TariffSelectionFragment.viewLifecycleOwner
            viewModel = tariffViewModel

        }.root
    }
}

/*
 * Runs the tariff change screen. The layout is bound to TariffChangeViewModel, links open PDFs in
 * PDFViewActivity or the legal screen, and the continue button opens a confirmation dialog whose
 * confirm action calls confirmChange. The view model drives the screen through LiveData: error
 * events mark the status failed and show a message, a scroll-reset event marks it finished and
 * scrolls to the top, and true values from goHome or goStart navigate away. The dialog field,
 * dialogPending and the SHOW_DIALOG bundle flag together carry an open dialog across
 * onSaveInstanceState, onStart and view recreation.
 */
package de.elnonix.flex.views.main_app

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentTariffChangeBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.models.remote.tariff.TariffInfo
import de.elnonix.flex.tracking.ScreenTitles
import de.elnonix.flex.tracking.ViewStatus
import de.elnonix.flex.ui.viewmodel.TariffChangeViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.common.buildAlertDialog
import de.elnonix.flex.views.common.formatCurrency
import org.koin.androidx.viewmodel.ext.android.viewModel

class TariffChangeFragment : BaseFragment() {
    override fun getStatus(): LiveData<Boolean> {
        return this.viewModel.status()
    }

    private var dialog: AlertDialog? = null
    /**
     * Set in onSaveInstanceState when the dialog was showing. onStart reshows that same dialog
     * instance once and clears the flag, which covers a fragment that stopped without being
     * recreated.
     */
    private var dialogPending = false
    private val viewModel: TariffChangeViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        observeNavigation()
        val binding = FragmentTariffChangeBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(this.viewModel)
        // Marks the tracking status started on every view creation. observeErrors later sets it to
        // failed, and observeScrollReset sets it to finished.
        this.viewModel.setStatus(ViewStatus.Status.started)
        return binding.getRoot()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Records whether the confirmation dialog was showing and cancels it, so it is not left
        // attached to the old window; onStart or onViewCreated shows it again.
        this.dialog?.also {
            outState.putBoolean(BundleKey.SHOW_DIALOG.name, it.isShowing())
            dialogPending = it.isShowing()
            it.cancel()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        if (dialogPending) {
            dialogPending = false
            this.dialog?.show()
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeErrors()
        setupClickListeners()
        observeScrollReset()
        showBookedTariff()
        // After recreation the old dialog instance is gone, so the saved flag makes
        // showConfirmDialog build a new one.
        if (savedInstanceState != null && savedInstanceState.getBoolean(BundleKey.SHOW_DIALOG.name)) {
            showConfirmDialog()
        }
        requireView().findViewById<Button>(ViewIds.continue_button).setOnClickListener { showConfirmDialog() }
    }

    private fun observeErrors() {
        this.viewModel.errorEvents().observe(viewLifecycleOwner, EventObserver { e ->
            this.viewModel.setStatus(ViewStatus.Status.failed)
            (activity as MainActivity).showMessage(
                e.message?.let { it } ?: getString(R.string.tariffchange_general_error)
            )
        })
    }

    private fun observeScrollReset() {
        this.viewModel.scrollReset().observe(viewLifecycleOwner, EventObserver { shouldReset ->
            if (shouldReset) {
                this@TariffChangeFragment.viewModel.setStatus(ViewStatus.Status.finished)
                // Scrolls the form back to the top. The status is set to finished only when the
                // event carries true.
                requireView().findViewById<ScrollView>(ViewIds.scroll_view).scrollTo(0, 0)
            }
        })
    }

    /**
     * Extras are keyed by BundleKey names. The url, title and screen title may each be null, and
     * the product and revocation links pass no screen title.
     */
    private fun buildPdfIntent(url: String?, title: String?, screenTitle: ScreenTitles?): Intent {
        val intent = Intent(context, PDFViewActivity::class.java)
        intent.putExtra(BundleKey.SCREEN_NAME.name, screenTitle)
        intent.putExtra(BundleKey.URL.name, url)
        intent.putExtra(BundleKey.TITLE.name, title)
        return intent
    }

    private fun showBookedTariff() {
        // The info box starts hidden and not clickable, with its chevron removed if the box
        // contains one. The observer below only fills in its text and compat padding.
        requireView().findViewById<View>(ViewIds.info_box)
            .findViewById<ImageView>(R.id.warning_chevron)?.visibility = View.GONE
        requireView().findViewById<View>(ViewIds.info_box).isClickable = false
        requireView().findViewById<View>(ViewIds.info_box).visibility = View.GONE
        val format = getString(R.string.tariffchange_bookedtariff)
        this.viewModel.bookedTariff()
            .observe(viewLifecycleOwner, Observer<TariffInfo> { tariffInfo ->
                tariffInfo?.also {
                    // The format string gets the formatted price as its first argument and the
                    // tariff name as its second. A null TariffInfo leaves the previous text
                    // untouched.
                    val bookedText = String.format(
                        format,
                        it.price().formatCurrency(), it.tariff().name()
                    )
                    requireView().findViewById<View>(ViewIds.info_box)
                        .findViewById<TextView>(R.id.warning_body_text)?.text = bookedText
                    (requireView().findViewById<View>(ViewIds.info_box) as CardView).setUseCompatPadding(true)
                }
            })
    }

    private fun observeNavigation() {
        // Only true values navigate. False values are ignored, so the view model can reset either
        // flag without moving the screen.
        this.viewModel.goHome().observe(viewLifecycleOwner, Observer<Boolean> { go ->
            if (go) {
                findNavController().navigate(R.id.action_global_navigation_home)
            }
        })
        this.viewModel.goStart().observe(viewLifecycleOwner, Observer<Boolean> { go ->
            if (go) {
                findNavController().navigate(R.id.action_global_navigation_start)
            }
        })
    }

    private fun setupClickListeners() {
        requireView().findViewById<TextView>(ViewIds.tariff_info_tv).setOnClickListener {
            // A null tariff info URL makes the tap do nothing. The PDF title is taken from the
            // link's own text.
            this@TariffChangeFragment.viewModel.tariffInfoUrl()?.let { it ->
                startActivity(buildPdfIntent(it, (requireView().findViewById<View>(ViewIds.tariff_info_tv) as TextView).text.toString(), ScreenTitles.tariffInfo()))
            }
        }
        requireView().findViewById<TextView>(ViewIds.product_info_tv).setOnClickListener {
            this@TariffChangeFragment.viewModel.productInfoUrl()?.let { it ->
                startActivity(buildPdfIntent(it, (requireView().findViewById<View>(ViewIds.product_info_tv) as TextView).text.toString(), null))
            }
        }
        requireView().findViewById<TextView>(ViewIds.terms_privacy_tv).setOnClickListener { findNavController().navigate(R.id.action_global_legalFragment) }
        requireView().findViewById<TextView>(ViewIds.cancellation_tv).setOnClickListener {
            // The revocation PDF uses a fixed string resource as its title instead of the link
            // text. The screen title is reported only when a URL exists.
            this@TariffChangeFragment.viewModel.revocationUrl()?.let { url ->
                (activity as MainActivity).navigateToScreen(ScreenTitles.revocation())
                startActivity(buildPdfIntent(url, getString(R.string.ordersummary_revocation), null))
            }
        }
    }

    private fun showConfirmDialog() {
        // The dialog is built only when observeConfirmation calls back with the cost, which is
        // shown formatted next to the customer name. Confirm calls confirmChange and cancel does
        // nothing. Storing the dialog in the field is what lets onSaveInstanceState record and
        // cancel it.
        this.viewModel.observeConfirmation { eCost ->
            this@TariffChangeFragment.dialog = this@TariffChangeFragment.buildAlertDialog(
                getString(R.string.tariffchange_alert_headline),
                String.format(getString(R.string.tariffchange_alert_subline), this@TariffChangeFragment.viewModel.customerName(), eCost.formatCurrency()),
                { viewModel.confirmChange() },
                {},
                R.string.tariffchange_alert_confirm,
                R.string.tariffchange_alert_cancel
            )
            this@TariffChangeFragment.dialog?.show()
        }
    }
}

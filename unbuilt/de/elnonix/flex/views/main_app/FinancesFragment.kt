/*
 * Shows the finances screen: the stored PayPal address, a link to the invoices, and a flow for
 * changing the PayPal account. Tapping the address asks the view model for a change. When it emits
 * an agreement with status READY_FOR_ACTIVATION, its url opens in a Custom Tab. If the activity
 * later has intent data containing "success", onPaypalReturn runs, and once the view model reports
 * that data handled, it is cleared from the activity. Errors go to MainActivity, and a false
 * isLoggedIn sends the user to the start destination.
 */
package de.elnonix.flex.views.main_app

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentFinancesBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.viewmodel.main_app.FinancesViewModel
import de.elnonix.flex.views.BaseFragment
import kotlinx.android.synthetic.main.fragment_finances.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class FinancesFragment : BaseFragment() {

    private val viewModel: FinancesViewModel by viewModel()

    override fun getLoadingState(): LiveData<Boolean> = viewModel.loadingState

    private fun openPaypalUrl(url: String) {
        // Builds a Custom Tab with default settings and opens the given url in it.
        CustomTabsIntent.Builder().let {
            val intent: CustomTabsIntent = it.build()
            intent.launchUrl(context, Uri.parse(url))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The return check runs only when the fragment has arguments. The match is by substring,
        // so a url such as ...?result=success counts. Null data turns into the string "null",
        // which does not match.
        arguments?.let {
            if (activity?.intent?.data.toString().contains("success")) {
                viewModel.onPaypalReturn()
            }
        }

        viewModel.errors.observe(viewLifecycleOwner, EventObserver { (activity as MainActivity).showError(it.message) })

        viewModel.paypalAddress.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(t: String?) {
                // A null address shows a fixed fallback text instead of an empty field.
                if (t != null) {
                    txtChangePaypalAccount.setText(t)
                } else {
                    txtChangePaypalAccount.setText("Keine Addresse gefunden")
                }
            }
        })

        viewModel.agreement.observe(viewLifecycleOwner, EventObserver {
            // Any other status is ignored, so no browser opens.
            if (it.status == "READY_FOR_ACTIVATION") {
                openPaypalUrl(it.url)
            }
        })

        viewModel.intentDataHandled.observe(viewLifecycleOwner, EventObserver {
            // Clearing the data stops a later onViewCreated, for example after rotation, from
            // calling onPaypalReturn again for the same return.
            activity?.intent?.data = null
        })

        txtChangePaypalAccount.setOnClickListener {
            viewModel.requestPaypalChange()
        }

        txtShowInvoices.setOnClickListener {
            (activity as MainActivity).setActivationConfig(ActivationConfig.ScreenTitles.invoices())
            findNavController().navigate(R.id.action_navigation_finances_to_invoicesFragment)
        }

        // Runs on every view creation, so the data is fetched again whenever the view is rebuilt.
        viewModel.loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        (activity as MainActivity).setActivationConfig(ActivationConfig.ScreenTitles.finances())

        observeNavigationState()

        return FragmentFinancesBinding.inflate(inflater, container, false).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(viewModel)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeNavigationState() {
        viewModel.isLoggedIn
            .observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    if (!t!!) {
                        findNavController().navigate(R.id.action_global_navigation_start)
                    }
                }
            })
    }
}

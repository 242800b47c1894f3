/*
 * Lists mobile number portability providers, lets the user search them and navigates to a provider
 * screen for the chosen one. The view model loads and filters the list, and its emissions feed the
 * adapter. A contract-type request from the view model navigates to the contract type screen.
 * Tapping one of the own brands, or a pending flag in the view model, shows an alert whose shown
 * state is written back to the view model; the dialog is cancelled when the fragment pauses.
 */
package de.elnonix.flex.views.main_app

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import de.elnonix.flex.R
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentMnpProvidersBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.ui.viewmodels.MnpProvidersViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.dialogs.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MNPProvidersFragment : BaseFragment() {

    private val viewModel: MnpProvidersViewModel by viewModel()

    private var alertDialog: AlertDialog? = null
    private lateinit var mnpProvidersRecyclerViewAdapter: MnpProvidersAdapter
    /**
     * Assigned in onCreateView; setupSearch and the recycler setup in onViewCreated both need it
     * to be set first.
     */
    private lateinit var binding: FragmentMnpProvidersBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is assigned only after these observers are registered. This works because
        // LiveData delivers to a viewLifecycleOwner observer only once that lifecycle is started,
        // which happens after onViewCreated returns.
        observeViewModel()
        setupSearch()

        mnpProvidersRecyclerViewAdapter = MnpProvidersAdapter { onItemClicked(it) }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mnpProvidersRecyclerViewAdapter
        }

        if (viewModel.shouldShowKmBrandAlert()) {
            showKmBrandAlert()
        }

        // Loading is requested last, once the observers and the adapter are in place to receive
        // the result.
        viewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity).navigateToScreen(ActivationConfig.ScreenTitles.mnpProviders())
        binding = FragmentMnpProvidersBinding.inflate(inflater, container, false)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MNPProvidersFragment.viewModel
            fragment = this@MNPProvidersFragment
        }
        return binding.root
    }

    override fun getLoading(): LiveData<Boolean> = viewModel.loading()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        alertDialog?.cancel()
        super.onPause()
    }

    private fun setupSearch() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing does not filter the list; only a submitted query reaches the view model,
                // and a null query is sent as an empty string.
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.search(query ?: "")
                return true
            }
        })
    }

    private fun observeViewModel() {
        viewModel.providers().observe(viewLifecycleOwner, Observer {
            it?.let { mnpProvidersRecyclerViewAdapter.setProviders(it) }
        })

        viewModel.errors().observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(it.message)
        })

        viewModel.contractTypeRequested().observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.navigation_contract_Type_fragment)
        })
    }

    // Providers of the own brands get an alert instead of the provider screen.
    private fun onItemClicked(view: View) {
        // The row's tag holds the provider name, which is passed as the navigation argument with
        // type MNP_PROVIDER.
        when (view.tag.toString()) {
            "KLAR", "FLEX", "FREE" -> showKmBrandAlert()
            else -> navigateToProvider(view.tag.toString(), "MNP_PROVIDER")
        }
    }

    /**
     * The provider name comes from the view model and is sent with type CUSTOM_MNP_PROVIDER
     * instead of MNP_PROVIDER.
     */
    fun navigateToCustomProvider() = navigateToProvider(viewModel.customProviderName(), "CUSTOM_MNP_PROVIDER")

    private fun navigateToProvider(provider: String, type: String) {
        val action = ProviderFragmentDirections.actionProvider(provider, type)
        findNavController().navigate(action)
    }

    private fun showKmBrandAlert() {
        alertDialog = DialogHelper.showAlert(
                this,
                getString(R.string.mnp_kmbrand_alert_headline),
                getString(R.string.mnp_kmbrand_alert_subline),
                getString(R.string.mnp_kmbrand_alert_button)) {
            // The callback given to the dialog resets the flag to false, and the line after show
            // sets it to true.
            viewModel.setKmBrandAlertShown(false)
        }
        alertDialog?.show()
        viewModel.setKmBrandAlertShown(true)
    }
}

/*
 * Offers two ways to activate a SIM, scanning a barcode or entering details manually, as
 * navigation actions the layout calls through the fragment bound into it. Before inflating, it
 * passes this screen's title config and the host MainActivity to the injected LoginManager.
 */
package de.elnonix.flex.views.main_app.simactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentSimActivationOptionsBinding
import de.elnonix.flex.core.ActivationConfig
import de.elnonix.flex.core.LoginManager
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import org.koin.android.ext.android.inject

class SimActivationOptionsFragment : BaseFragment() {

    /**
     * An injected LoginManager serves as this screen's view model.
     */
    private val viewModel: LoginManager by inject()

    fun navigateToBarcodeScanner() {
        findNavController().navigate(R.id.action_navigation_sim_activation_options_to_simBarcodeScannerFragment)
    }

    fun navigateToManualActivation() {
        findNavController().navigate(R.id.action_navigation_sim_activation_to_simManualActivationFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.configure(ActivationConfig.ScreenTitles.simActivationOptions(), (activity as MainActivity))
        val viewBinding = FragmentSimActivationOptionsBinding.inflate(inflater, container, false)
        viewBinding.setLifecycleOwner(viewLifecycleOwner)
        // Binding the fragment itself lets the layout call the two navigate methods directly.
        viewBinding.setFragment(this)
        return viewBinding.root
    }

    private var viewCache : HashMap<Int, View>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The cache is cleared after the base class has handled view destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

/*
 * Lets the user start and stop a SIM lock. The bound layout calls onStartClick and onStopClick,
 * which forward to SimLockViewModel. The fragment then reacts to what the view model reports:
 * navigation flags send the user to the home or start destination, and message events are shown by
 * the host MainActivity.
 */
package de.elnonix.flex.views.main_app.simlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentSimLockBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.viewmodels.mainapp.simlock.SimLockViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SimLockFragment : BaseFragment() {

    val viewModel: SimLockViewModel by viewModel()

    private fun observeNavigation() {
        // Only a true value navigates. A false value is ignored, so the view model can reset the
        // flag without moving the user.
        viewModel.navigateHome().observe(viewLifecycleOwner, Observer {
            if (it) {
                findNavController().navigate(R.id.action_global_navigation_home)
            }
        })
        viewModel.navigateStart().observe(viewLifecycleOwner, Observer {
            if (it) {
                findNavController().navigate(R.id.action_global_navigation_start)
            }
        })
    }

    override fun loadingState(): LiveData<Boolean> = viewModel.loading()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.message().observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(it)
        })
    }

    /**
     * The View parameter keeps the signature a layout click binding expects, which is why the
     * unused-parameter warning is suppressed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onStartClick(v: View) {
        viewModel.startLock()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onStopClick(v: View) {
        viewModel.stopLock()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Navigation observers are registered before the binding is inflated. They are tied to the
        // view lifecycle, so they are removed when the view goes away.
        observeNavigation()
        val binding = FragmentSimLockBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

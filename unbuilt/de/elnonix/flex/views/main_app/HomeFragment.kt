/*
 * Shows the home screen: a usage-history list, a refreshable info-box area and a usage-hint
 * dialog, with this fragment passed to the binding through setHandler. Data is reloaded on each
 * resume and on swipe-to-refresh. historyData rebuilds the list, infoBoxes updates the info-box
 * container through InfoBoxPresenter, and infoBoxUpdated clears that container and binds it again.
 * onCreateView must assign binding before setupRefresh and bindInfoBox, because both reach views
 * through it. The hint dialog's visibility is saved on recreation and restored in onViewCreated.
 */
package de.elnonix.flex.views.main_app

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import de.elnonix.flex.R
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentHomeBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.models.infobox.InfoBox
import de.elnonix.flex.viewmodel.main_app.HomeViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.dialogs.showInfoDialog
import de.elnonix.flex.views.main_app.infobox.InfoBoxPresenter
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() {

    /**
     * lateinit, so any read before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding
    private lateinit var historyDataUsageRecyclerViewAdapter: HistoryAdapter

    private val viewModel: HomeViewModel by viewModel()

    fun openTariffChange() {
        findNavController().navigate(R.id.action_navigation_home_to_tariffChangeFragment)
    }

    fun showUsageHint() {
        // Stored in confirmDialog, the same field that onSaveInstanceState checks, so a visible
        // hint is restored after recreation. The dismiss callback is empty.
        confirmDialog = showInfoDialog(
            fragment = this,
            headline = getString(R.string.home_usage_hint_headline),
            subline = getString(R.string.home_usage_hint_subline),
            dismissTitle = getString(R.string.home_usage_hint_button),
            onDismiss = {}
        )
        confirmDialog?.show()
    }

    private val infoBoxPresenter: InfoBoxPresenter by inject()

    /**
     * Holds only the usage-hint dialog; it stays null until showUsageHint runs.
     */
    private var confirmDialog: AlertDialog? = null

    private fun bindInfoBox(infoBox: LinearLayout) {
        // Every notification, true or false, empties the container and lets the presenter bind it
        // from scratch; the boolean value itself is not read.
        viewModel.infoBoxUpdated.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                infoBox.removeAllViews()
                infoBoxPresenter.bind(infoBox, this@HomeFragment)
            }
        })

        viewModel.errors.observe(viewLifecycleOwner, EventObserver { (activity as MainActivity).showError(it.message) })

        viewModel.infoBoxes.observe(viewLifecycleOwner, object : Observer<List<InfoBox>> {
            override fun onChanged(t: List<InfoBox>?) {
                // A null list is skipped and the current boxes stay in place.
                t?.let { infoBoxes ->

                    infoBoxPresenter.update(infoBox, infoBoxes)
                }
            }
        })
    }

    private fun setupRefresh() {
        with(binding.root) {
            home_fragment_swipe_refresh.setOnRefreshListener {
                with(binding.root) {
                    // The pull indicator is hidden at once, before reload is requested, so it does
                    // not wait for the reload to finish.
                    home_fragment_swipe_refresh.isRefreshing = false
                    viewModel.reload()
                }
            }
        }
    }

    override fun getLoadingState(): LiveData<Boolean> = viewModel.loadingState

    override fun onSaveInstanceState(outState: Bundle) {
        confirmDialog?.let {
            // Saves whether the hint is visible, then cancels it; onViewCreated reopens it only
            // when the stored flag is true.
            outState.putBoolean(BundleKey.SHOW_DIALOG.name, it.isShowing)
            it.cancel()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, the first included, so returning from another screen shows
        // current data.
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(BundleKey.SHOW_DIALOG.name)) {
                showUsageHint()
            }
        }

        viewModel.historyData.observe(viewLifecycleOwner, object : Observer<List<Any>?> {
            override fun onChanged(t: List<Any>?) {
                // A null list keeps the previous adapter and items.
                if (t != null) {
                    // Each non-null list gets a new adapter and layout manager, so no items carry
                    // over from the previous list.
                    historyDataUsageRecyclerViewAdapter = HistoryAdapter()

                    recycler_view.apply {
                        layoutManager = LinearLayoutManager(activity)
                        adapter = historyDataUsageRecyclerViewAdapter
                    }

                    historyDataUsageRecyclerViewAdapter.submit(t)
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Checked with is, unlike the casts elsewhere, so a different host activity just skips
        // setting titles.
        if (activity is MainActivity) {
            (activity as MainActivity).setActivationConfig(ActivationConfig.ScreenTitles.home())
        }

        binding = FragmentHomeBinding.inflate(inflater, container, false).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setHandler(this@HomeFragment)
            setViewModel(viewModel)
        }

        // Read from binding.root because the fragment's own view is still null while onCreateView
        // runs, so fragment-level synthetic lookups would find nothing.
        val infoBox = with(binding.root) { container_info_box as LinearLayout }
        setupRefresh()
        // The observers use viewLifecycleOwner, so they are removed with the view and registered
        // again on each onCreateView.
        bindInfoBox(infoBox)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

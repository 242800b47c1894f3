/*
 * Shows the invoices supplied by the view model and opens a selected invoice's PDF in
 * PDFViewActivity. Tapping a row hands the invoice id to the view model. When the view model then
 * emits PDF content, the pdfContent observer builds an intent carrying the base64 data and the
 * screen title. Refreshing, error messages and the loading flag returned by getLoading also go
 * through the same view model.
 */
package de.elnonix.flex.views.main_app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.elnonix.flex.ViewIds
import de.elnonix.flex.adapters.InvoicesAdapter
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentInvoicesBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.ui.viewmodels.InvoicesViewModel
import de.elnonix.flex.views.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvoicesFragment : BaseFragment() {

    private val viewModel: InvoicesViewModel by viewModel()
    /**
     * Created with the fragment rather than the view, so the same adapter instance lives as long
     * as the fragment; tapping a row whose invoice has a null id does nothing.
     */
    private val adapter = InvoicesAdapter { invoice ->
        invoice.id?.let {
            viewModel.selectInvoice(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.invoicesRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.invoices().observe(viewLifecycleOwner, Observer {
            it?.let { adapter.setInvoices(it) }
        })

        viewModel.errors().observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(it.message)
        })

        viewModel.pdfContent().observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored; each non-null value starts the PDF viewer with its
            // base64 content.
            it?.let { startActivity(buildPdfIntent(it.base64)) }
        })

        requireView().findViewById<RecyclerView>(ViewIds.listInvoices).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@InvoicesFragment.adapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentInvoicesBinding.inflate(inflater, container, false).run {
            // Gives the layout the view model and the view lifecycle so its bindings can read and
            // observe view model data directly.
            viewModel = this@InvoicesFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }

    override fun getLoading(): LiveData<Boolean> = viewModel.loading()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The extras are keyed by the BundleKey constant names, so the receiving activity has to read
     * them with the same names; a null base64 is put into the intent as it is.
     */
    private fun buildPdfIntent(base64: String?): Intent {
        return Intent(context, PDFViewActivity::class.java).apply {
            putExtra(BundleKey.SCREEN_NAME.name, ActivationConfig.ScreenTitles.invoices())
            putExtra(BundleKey.BASE64.name, base64)
        }
    }
}

/*
 * Lists the identity document types for the user to pick, then records the pick and moves on to
 * document verification. onCreateView copies the types from the activity-scoped DocumentViewModel
 * into a fragment-scoped DocumentTypeViewModel. onViewCreated, which the framework calls
 * afterwards, reads them back to fill the list. A tap stores the chosen view's tag in the shared
 * model before navigating.
 */
package de.elnonix.flex.views.onboarding.idcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentIdCheckGermanDocumentsBinding
import de.elnonix.flex.core.ActivationConfig
import de.elnonix.flex.viewmodels.onboarding.DocumentViewModel
import de.elnonix.flex.viewmodels.onboarding.idcheck.DocumentTypeViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IdCheckGermanDocumentsFragment : BaseFragment() {

    /**
     * Koin scopes this model to the activity, so the document type chosen here is still held when
     * the verification screen opens.
     */
    private val viewModel: DocumentViewModel by sharedViewModel()
    private val documentTypeViewModel: DocumentTypeViewModel by viewModel()
    private lateinit var germanDocumentsAdapter: GermanDocumentsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback receives the tapped item's view, and the chosen document type travels in
        // that view's tag.
        germanDocumentsAdapter = GermanDocumentsAdapter(::onDocumentSelected)
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.german_documents_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = germanDocumentsAdapter
        germanDocumentsAdapter.setItems(documentTypeViewModel.getDocumentTypes())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val config = ActivationConfig.ScreenTitles.idCheck()
        (activity as MainActivity).applyConfig(config)

        val binding = FragmentIdCheckGermanDocumentsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.documentTypeViewModel = documentTypeViewModel
        // This has to happen here, before onViewCreated asks documentTypeViewModel for the list it
        // hands to the adapter.
        documentTypeViewModel.setDocumentTypes(viewModel.getDocumentTypes())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onDocumentSelected(view: View) {
        viewModel.selectDocumentType(view.tag.toString())

        findNavController().navigate(R.id.action_idCheckGermanDocumentsFragment_to_idCheckDocumentVerificationFragment)
    }
}

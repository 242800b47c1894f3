/*
 * Collects a phone number and submits it through Mnp1ViewModel. When the view model emits a TAN
 * reference event, it moves on to MNP2Fragment. onCreateView inflates the data-bound layout and
 * keeps its root in mnpRootView. onViewCreated then uses that root to wire the buttons, the
 * keyboard action, the info link and the event observers. Errors from the view model are shown
 * through the host MainActivity.
 */
package de.elnonix.flex.views.onboarding.mnp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentMnp1Binding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.tracking.ScreenTitles
import de.elnonix.flex.viewmodels.onboarding.mnp.Mnp1ViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.BundleKey
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.main_app.PDFViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MNP1Fragment : BaseFragment() {

    /**
     * Provided by Koin and also handed to the layout through the binding in onCreateView.
     */
    private val viewModel: Mnp1ViewModel by viewModel()

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated reads it;
     * reading it any earlier would throw.
     */
    private lateinit var mnpRootView: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        mnpRootView.findViewById<Button>(ViewIds.continue_button).setOnClickListener {
            viewModel.submitPhoneNumber()
        }

        mnpRootView.findViewById<Button>(ViewIds.try_again_button).setOnClickListener {
            // Opens this same fragment again, passing true as its navigation argument.
            val action = MNP1FragmentDirections.actionMnp1FragmentToMnp1Fragment(true)
            navController.navigate(action)
        }

        viewModel.tanReferenceEvent().observe(viewLifecycleOwner, EventObserver {
            // The event's value and the view model's phone number become the two arguments for
            // MNP2; when getPhoneNumber returns null, no navigation happens.
            viewModel.getPhoneNumber()?.let { url ->
                val action = MNP1FragmentDirections.actionMnp1FragmentToMNP2Fragment(it, url)
                navController.navigate(action)
            }

        })

        requireView().findViewById<TextInputEditText>(ViewIds.edit_text_phone_number).setOnEditorActionListener { _, actionId, _ ->
            // An empty number keeps the focus instead of being submitted
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (requireView().findViewById<TextInputEditText>(ViewIds.edit_text_phone_number).text.isNullOrEmpty()) {
                    requireView().findViewById<TextInputEditText>(ViewIds.edit_text_phone_number).requestFocus()
                    return@setOnEditorActionListener true
                }
            }
            // Any other action, and DONE with a non-empty field, submits the number; returning
            // false lets the editor's default action handling continue.
            viewModel.submitPhoneNumber()
            false
        }

        // Opens the info PDF in PDFViewActivity under the number headline; the cast assumes the
        // host activity is a MainActivity.
        requireView().findViewById<TextView>(ViewIds.text_view_info_link).setOnClickListener {
            (activity as MainActivity).startActivity(
                createPdfIntent(
                    viewModel.getInfoPdfUrl(),
                    getString(R.string.mnp_number_headline)
                )
            )
        }

        observeError()
    }

    override fun clearViews() {
    }

    override fun getLoading() = viewModel.isLoading()

    /**
     * Builds the explicit intent that PDFViewActivity receives: a tracking screen name, the PDF
     * URL and the title, each keyed by a BundleKey name.
     */
    private fun createPdfIntent(url: String, title: String): Intent {
        return Intent(context, PDFViewActivity::class.java).apply {
            putExtra(BundleKey.SCREEN_NAME.name, ScreenTitles.mnpInfoPdf())
            putExtra(BundleKey.URL.name, url)
            putExtra(BundleKey.TITLE.name, title)
        }
    }

    private fun observeError() {
        // Tied to the view lifecycle, so errors stop arriving once the view is destroyed and are
        // observed again with each new view.
        viewModel.errorEvent().observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showError(it.message)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setScreenName(ScreenTitles.mnpPhoneNumber())
        val binding = FragmentMnp1Binding.inflate(inflater, container, false)
        // Binds to the view's lifecycle so the binding stops observing when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        mnpRootView = binding.root
        return mnpRootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * On every resume the number field takes focus and the soft keyboard is requested;
     * SHOW_IMPLICIT is only a hint, and nothing happens if the view or the input method service is
     * missing.
     */
    override fun onResume() {
        super.onResume()
        view?.findViewById<TextInputEditText>(ViewIds.edit_text_phone_number)?.let { editText ->
            editText.requestFocus()
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
                editText,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }
}

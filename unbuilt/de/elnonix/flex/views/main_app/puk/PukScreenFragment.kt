/*
 * Shows a PUK in a masked text field that the user can reveal, copy and mask again. Tapping the
 * field's end icon toggles the state. When masked, it asks the view model to unmask, and the
 * callback shows the copy button. When unmasked, it restores password masking and hides the
 * button. The puk event observer writes the PUK into the field as plain text. Views are found
 * through a per-fragment cache that onDestroyView empties, and view-model flags drive errors and
 * global navigation.
 */
package de.elnonix.flex.views.main_app.puk

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentPukScreenBinding
import de.elnonix.flex.core.ActivationConfig
import de.elnonix.flex.logic.viewmodels.PukViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PukScreenFragment : BaseFragment() {

    private val viewModel: PukViewModel by viewModel()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Copies whatever text the PUK field currently holds to the clipboard under the label
        // "PUK", then confirms with a short toast.
        val copyPuk = findCachedView(ViewIds.copyPUK) as Button
        copyPuk.setOnClickListener {
            val mainActivity = activity
            val clipboard = mainActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("PUK", (findCachedView(ViewIds.edit_text_puk) as TextInputEditText).text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, getString(R.string.puk_clipboard_toast), Toast.LENGTH_SHORT).show()
        }

        // The revealed PUK is shown in plain text
        viewModel.pukEvent().observe(viewLifecycleOwner, EventObserver {
            (findCachedView(ViewIds.edit_text_puk) as TextInputEditText).setText(it)
            (findCachedView(ViewIds.edit_text_puk) as TextInputEditText).transformationMethod = null
        })

        // Events whose content is null are ignored; otherwise the message is shown by the hosting
        // MainActivity.
        viewModel.errorEvent().observe(viewLifecycleOwner, EventObserver { activationConfigError ->
            activationConfigError?.let {
                (activity as MainActivity).showError(it.message)
            }
        })

        (findCachedView(ViewIds.layout_puk) as TextInputLayout).setEndIconOnClickListener {
            updatePukVisibility()
        }

    }

    /**
     * The caret position is read before the field is changed and put back afterwards, so toggling
     * leaves the cursor where the user had it.
     */
    private fun updatePukVisibility() {
        val editTextPuk = findCachedView(ViewIds.edit_text_puk) as TextInputEditText
        val pukStartEndIndex = editTextPuk.selectionEnd
        if (isPukMasked()) {
            // Unmasking goes through the view model; the copy button is shown once it is done
            viewModel.unmaskPuk {
                (findCachedView(ViewIds.copyPUK) as Button).visibility = View.VISIBLE
            }
        } else {
            (findCachedView(ViewIds.edit_text_puk) as TextInputEditText).transformationMethod = PasswordTransformationMethod.getInstance()
            (findCachedView(ViewIds.copyPUK) as Button).visibility = View.GONE
        }
        // selectionEnd is -1 when the field has no selection, and that value cannot be passed to
        // setSelection.
        if (pukStartEndIndex >= 0) {
            (findCachedView(ViewIds.edit_text_puk) as TextInputEditText).setSelection(pukStartEndIndex)
        }
    }

    /**
     * Counts as masked only while a PasswordTransformationMethod is set. If the view cannot be
     * found it returns false, so the toggle takes the re-mask branch.
     */
    private fun isPukMasked(): Boolean {
        findCachedView(ViewIds.edit_text_puk)?.also {
            return (findCachedView(ViewIds.edit_text_puk) as TextInputEditText).transformationMethod is PasswordTransformationMethod
        }
        return false
    }

    private fun observeNavigation() {
        // Only true values navigate; false emissions leave the screen as it is.
        viewModel.homeNavigation().observe(viewLifecycleOwner, {
            if (it) {
                findNavController().navigate(R.id.action_global_navigation_home)
            }
        })

        viewModel.startNavigation().observe(viewLifecycleOwner, {
            if (it) {
                findNavController().navigate(R.id.action_global_navigation_start)
            }
        })
    }

    /**
     * Navigation observers and the screen title are set up before inflation. The binding receives
     * the view model and lifecycle owner so layout expressions can read and observe it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        observeNavigation()
        (activity as MainActivity).setScreenConfig(ActivationConfig.ScreenTitles.puk())

        val pukScreenBinding = FragmentPukScreenBinding.inflate(layoutInflater, container, false)
        pukScreenBinding.setViewModel(viewModel)
        pukScreenBinding.setLifecycleOwner(viewLifecycleOwner)
        return pukScreenBinding.root
    }

    /**
     * Stays null until the first lookup creates it.
     */
    private var viewCache : HashMap<Int, View>? = null

    override fun clearViewCache() {
        viewCache?.clear()

    }

    // Looks a view up once and keeps it until the view is destroyed
    fun findCachedView(id : Int) : View? {
        if( viewCache == null) {
            viewCache = HashMap<Int, View>()
        }

        var result = viewCache?.get(id)

        if(result == null) {
            // A lookup with no view, or no match for the id, returns null without caching
            // anything, so a later call tries again.
            result = view?.findViewById(id) ?: return null
            viewCache?.put(id, result )
        }

        return result
    }

    override fun getLoadingState(): LiveData<Boolean> {
        return viewModel.loading()
    }

    /**
     * The cache is emptied once the view is gone, so a recreated view is never served views from
     * the old hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

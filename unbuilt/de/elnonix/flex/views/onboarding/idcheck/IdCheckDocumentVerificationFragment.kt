/*
 * Takes a verification number for the ID document chosen earlier and sends it to
 * VerificationViewModel along with the document kind. The shared DocumentViewModel provides a
 * header image URL and the document kind, which bindHeaderImage stores in `documentKind` while the
 * view is being created. The keyboard's Done action or a call to submitVerification reads the text
 * field and starts verification. A true navigation event advances onboarding past the ID check
 * step, and error events are shown through MainActivity.
 */
package de.elnonix.flex.views.onboarding.idcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import de.elnonix.flex.ViewIds.id_check_verification_number_edit_text
import de.elnonix.flex.ViewIds.id_image
import de.elnonix.flex.ViewIds.sub_headline_tv
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentIdCheckDocumentVerificationBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.viewmodels.idcheck.DocumentViewModel
import de.elnonix.flex.viewmodels.idcheck.screens.VerificationViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import de.elnonix.flex.views.onboarding.OnboardingNavigator.OnboardingStep
import de.elnonix.flex.views.utils.KeyboardUtils
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Screen for entering the verification number of the selected ID document.
 */
class IdCheckDocumentVerificationFragment : BaseFragment() {
    private val verificationViewModel: VerificationViewModel by viewModel()
    private val idCheckViewModel: DocumentViewModel by sharedViewModel()
    /**
     * Set by bindHeaderImage and read by submitVerification; it stays null if the shared model
     * returns no document images.
     */
    private var documentKind: String? = null


    override fun getLoading(): LiveData<Boolean> = verificationViewModel.loading

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).showScreenTitle(ActivationConfig.idCheckDocumentVerification())

        val binding = FragmentIdCheckDocumentVerificationBinding.inflate(inflater, container, false)
            .apply {
                this.lifecycleOwner = viewLifecycleOwner
                this.viewModel = verificationViewModel
                // Passes the fragment into the binding, so the layout can reach its public
                // members.
                this.fragment = this@IdCheckDocumentVerificationFragment
            }

        binding.bindHeaderImage()
        // Only a true event moves onboarding on; a false event leaves the user on this screen to
        // try again.
        verificationViewModel.navigation.observe(viewLifecycleOwner, EventObserver { shouldProceed ->
            if (shouldProceed) {
                onboardingNavigator.navigate(this, OnboardingStep.ID_CHECK)
            }
        })

        verificationViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { error ->
            (activity as MainActivity).showError(error)
        })

        return binding.root
    }

    /**
     * Resolved lazily by Koin, so declaring it after onCreateView is fine; the first access
     * happens when a navigation event arrives.
     */
    private val onboardingNavigator: OnboardingNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEditorAction()

        requireView().findViewById<TextInputEditText>(id_check_verification_number_edit_text)
            .apply {
                requestFocus()
                KeyboardUtils.showKeyboard(this)
            }
    }

    private fun FragmentIdCheckDocumentVerificationBinding.bindHeaderImage() {
        // The pair's first value is the image URL and its second is the document kind; a missing
        // pair gives an empty URL and a null kind.
        val imageUrl = idCheckViewModel.getDocumentImages()?.first ?: ""
        documentKind = idCheckViewModel.getDocumentImages()?.second

        // A URL ending in "bg_color.png" shows the sub-headline text in place of an image. Any
        // other URL, including an empty one, is loaded into the image view by Glide.
        if (imageUrl.endsWith("bg_color.png")) {
            root.findViewById<ImageView>(id_image).visibility = View.GONE
            root.findViewById<TextView>(sub_headline_tv).visibility = View.VISIBLE
        } else {
            root.findViewById<TextView>(sub_headline_tv).visibility = View.GONE
            root.findViewById<ImageView>(id_image).visibility = View.VISIBLE
            Glide.with(this@IdCheckDocumentVerificationFragment).load(imageUrl)
                .into(root.findViewById<ImageView>(id_image))
        }
    }

    private fun setupEditorAction() {
        requireView().findViewById<TextInputEditText>(id_check_verification_number_edit_text)
            .apply {
                // Returning true consumes the action and leaves the keyboard as it is. Returning
                // false lets the default handling run after submitting.
                setOnEditorActionListener { textView, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            // An empty field makes Done do nothing, so no empty number is sent to
                            // verify.
                            if (textView.text.isNotEmpty()) {
                                submitVerification()
                                false
                            } else {
                                true
                            }
                        }
                        else -> {
                            true
                        }
                    }
                }
            }
    }

    /**
     * Public, so it can also be triggered from outside the editor action, for example through the
     * bound fragment.
     */
    fun submitVerification() {
        val verificationNumber =
            requireView().findViewById<TextInputEditText>(id_check_verification_number_edit_text).text.toString()
        // When no document kind was found, an empty string is passed in its place.
        verificationViewModel.verify(verificationNumber, documentKind ?: "")
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}

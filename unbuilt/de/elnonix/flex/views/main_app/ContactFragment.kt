/*
 * Hosts the support screen, which offers FAQ, imprint, consent settings, app sharing and contact
 * data. The data-bound layout receives this fragment and the view model, so it can call the public
 * action methods. The view model emits openUrl events, and each one opens its URL in whatever app
 * handles ACTION_VIEW. Screen tracking runs in onCreateView, before inflation.
 */
package de.elnonix.flex.views.main_app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentContactBinding
import de.elnonix.flex.tracking.ActivationConfig
import de.elnonix.flex.tracking.AnalyticsEvent
import de.elnonix.flex.viewmodels.main_app.ContactViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 */
class ContactFragment : BaseFragment() {
    private val viewModel by viewModel<ContactViewModel>()
    /**
     * Obtained lazily from Koin the first time showConsentScreen is called.
     */
    private val consentTracker by inject<ConsentTracker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.openUrl.observe(viewLifecycleOwner, EventObserver {
            // EventObserver delivers each URL event once; the string is parsed into a Uri for the
            // view intent.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        })
    }

    fun showConsentScreen(view: View) {
        consentTracker.showConsentScreen(requireContext())
    }

    fun openFaq() {
        findNavController().navigate(R.id.action_global_faqFragment)
    }

    fun openImprint() {
        findNavController().navigate(R.id.action_contactFragment_to_Imprint)
    }

    /**
     * refresh and load both go to the view model; the fragment adds no logic of its own here.
     */
    fun refreshContacts() {
        viewModel.refresh()
    }

    fun shareApp() {
        (activity as MainActivity).trackEvent(AnalyticsEvent.Share)
        // A plain-text ACTION_SEND carrying the share string, started directly without a chooser.
        Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, getString(R.string.contacts_share_text))
        }.let {
            startActivity(it)
        }
    }

    fun loadData() {
        viewModel.load()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).trackScreen(
            ActivationConfig.ScreenTitles.supportFeedbackMain()
        )
        val view = FragmentContactBinding.inflate(inflater, container, false)
        view.lifecycleOwner = viewLifecycleOwner
        view.fragment = this
        view.viewModel = viewModel
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

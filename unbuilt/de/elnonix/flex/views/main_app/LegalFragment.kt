/*
 * Presents three legal documents (imprint, terms and privacy) as tabs of a ViewPager and shares
 * whichever one is showing. When the view model delivers the legal content, the observer stores
 * the three URLs and builds the pages, with PdfFragment showing the terms and WebPageFragment
 * showing the other two. Sharing depends on the tab position: the terms tab shares the downloaded
 * PDF file through FileProvider, and the other tabs share their URL as plain text. The pager
 * index, the pages list and getCurrentUrl all rely on the same order: 0 imprint, 1 terms, 2
 * privacy.
 */
package de.elnonix.flex.views.main_app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.adapters.LegalPagerAdapter
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentLegalBinding
import de.elnonix.flex.ui.viewmodels.LegalViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class LegalFragment : Fragment() {

    data class Page(val fragment: Fragment, val title: String)

    private lateinit var pages: List<Page>
    /**
     * Read in onCreateView, before the content observer can run, so the title is ready when the
     * pages are built.
     */
    private lateinit var legalTermsString: String

    private val viewModel: LegalViewModel by viewModel()
    private var imprintUrl: String? = null
    private var termsUrl: String? = null
    private var privacyUrl: String? = null
    private var pdfFile: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        childFragmentManager.executePendingTransactions()
        viewModel.legalContent().observe(viewLifecycleOwner, Observer { legal ->
            imprintUrl = legal.imprintUrl
            termsUrl = legal.termsUrl
            privacyUrl = legal.privacyUrl

            // Rebuilt on every emission, which replaces the pager adapter and links the tabs to
            // the pager again.
            pages = listOf(
                Page(WebPageFragment.newInstance(legal.imprintUrl), getString(R.string.legal_imprint)),
                Page(PdfFragment.newInstance(legal.termsUrl), legalTermsString),
                Page(WebPageFragment.newInstance(legal.privacyUrl), getString(R.string.legal_privacy))
            )
            requireView().findViewById<ViewPager>(ViewIds.legalPager).adapter = LegalPagerAdapter(childFragmentManager, pages)
            requireView().findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(requireView().findViewById(ViewIds.legalPager))
        })
    }

    private fun getCurrentUrl(): String? {
        // Maps the visible tab to its stored URL; any index outside 0 to 2 gives null, and
        // onShareClicked then shares nothing.
        return when (requireView().findViewById<ViewPager>(ViewIds.legalPager).currentItem) {
            0 -> imprintUrl
            1 -> termsUrl
            2 -> privacyUrl
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity).navigateToScreen(ActivationConfig.ScreenTitles.legal())
        return FragmentLegalBinding.inflate(inflater, container, false).run {
            viewModel = this@LegalFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            legalTermsString = getString(R.string.legal_terms)
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onShareClicked() {
        if (requireView().findViewById<ViewPager>(ViewIds.legalPager).currentItem == 1) {
            sharePdf()
        } else {
            getCurrentUrl()?.let(::sharePlainText)
        }
    }

    private fun sharePlainText(text: String) {
        Intent().run {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            startActivity(this)
        }
    }

    private fun sharePdf() {
        // Takes the file from the terms page that the observer built, so the legal content must
        // already have arrived; a null file means no intent is started.
        pdfFile = (pages[1].fragment as PdfFragment).getFile()
        pdfFile?.let { file: File ->
            val fileUri = try {
                // The authority is the package name plus ".fileprovider". getUriForFile throws
                // IllegalArgumentException for a file outside the provider's configured paths;
                // that case shows a general error and skips the share.
                FileProvider.getUriForFile(requireContext(), "${activity?.packageName}.fileprovider", file)
            } catch (e: IllegalArgumentException) {
                (activity as MainActivity).showMessage(getString(R.string.error_general))
                return@let
            }
            Intent().run {
                action = Intent.ACTION_SEND
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, fileUri)
                startActivity(this)
            }
        }
    }
}

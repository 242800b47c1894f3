/*
 * Shows a single FAQ entry. It sets the screen title, then fills a data-binding layout with the
 * title, content and audit-based subtitle from the navigation arguments.
 */
package de.elnonix.flex.views.main_app.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import de.elnonix.flex.databinding.FragmentFaqContentBinding
import de.elnonix.flex.screens.ScreenTitles
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity

class FAQContentFragment : BaseFragment() {
    override fun clearViewCache() {
        viewCache?.clear()
    }

    private val args: FAQContentFragmentArgs by navArgs()

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setScreenTitle(ScreenTitles.faqContent())
        // The values are bound before the root is returned, so the view is complete when it is
        // first attached.
        return FragmentFaqContentBinding.inflate(inflater, container, false).apply {
            title = args.title
            content = args.content
            setSubtitle(args.auditId)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

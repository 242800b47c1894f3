/*
 * Lists the FAQ questions passed in through navigation arguments and opens the content screen for
 * a tapped question. The audit id, the question's title and its content are forwarded. Views are
 * found through a per-fragment id cache that is emptied in onDestroyView.
 */
package de.elnonix.flex.views.main_app.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.flex.ViewIds
import de.elnonix.flex.R
import de.elnonix.flex.adapters.FAQListAdapter
import de.elnonix.flex.screens.ScreenTitles
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity

class FAQListFragment : BaseFragment() {
    override fun clearViewCache() {
        viewCache?.clear()
    }

    private val args: FAQListFragmentArgs by navArgs()
    /**
     * The callback reads args when a question is tapped, not when the adapter is constructed.
     */
    private val adapter = FAQListAdapter {
        findNavController().navigate(
            FAQNavigation.ContentAction(
                args.auditId,
                it.title,
                it.content
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSubtitle(args.auditId)
        // A null questions array becomes an empty list, so the screen shows no rows instead of
        // failing.
        adapter.setItems(args.questions?.toList().orEmpty())
        (getCachedView(ViewIds.listFaq) as RecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@FAQListFragment.adapter
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    // Looks up views by id and keeps them until the view is destroyed
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var result = viewCache!![id]
        if (result == null) {
            // No view, or no view with this id, returns null without caching, so the lookup is
            // retried on the next call.
            result = view?.findViewById(id) ?: return null
            viewCache!![id] = result
        }

        return result
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setScreenTitle(ScreenTitles.faqList())
        return inflater.inflate(R.layout.fragment_faq, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops cached views of the old hierarchy so a recreated view is looked up again.
        clearViewCache()
    }
}

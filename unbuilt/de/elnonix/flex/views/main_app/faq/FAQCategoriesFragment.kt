/*
 * Shows the FAQ categories from FAQViewModel in a RecyclerView and opens the question list for a
 * tapped category. When the navigation argument updateSinglePlanView is set, only FAQs tagged
 * "MNP" are kept, and categories left empty are dropped. The adapter gets the category map and its
 * key list from the same map, so rows and contents match. Views are looked up through a
 * per-fragment cache that onDestroyView clears.
 */
package de.elnonix.flex.views.main_app.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.flex.ViewIds
import de.elnonix.flex.R
import de.elnonix.flex.adapters.CategoriesAdapter
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.screens.ScreenTitles
import de.elnonix.flex.viewmodels.mainapp.faq.FAQViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class FAQCategoriesFragment : BaseFragment() {
    override fun clearViewCache() {
        viewCache?.clear()
    }

    private val viewModel: FAQViewModel by viewModel()
    private val args: FAQCategoriesFragmentArgs by navArgs()
    /**
     * The adapter is built once per fragment instance, so it outlives view recreation. A click
     * converts the category's FAQ list to an array for ListAction.
     */
    private val adapter = CategoriesAdapter { faqs, category ->
        findNavController().navigate(
            FAQCategoriesNavigation.ListAction(
                faqs.toTypedArray(),
                category
            )
        )
    }
    override fun loadingState(): LiveData<Boolean> = viewModel.loading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Null
        // emissions are ignored, so the list keeps its previous contents.
        viewModel.categories.observe(viewLifecycleOwner, Observer { categories ->
            if (categories != null) {
                val filteredCategory =
                    if (args.updateSinglePlanView) { // filter faqs with tag MNP
                        // FAQs whose tags are null count as untagged. Example: {A:[f1 tagged MNP,
                        // f2], B:[f3]} becomes {A:[f1]}, because B ends up empty and is removed.
                        val filteredCategories = categories.mapValues { category ->
                            category.value.filter {
                                it.tags?.contains("MNP") == true
                            }
                        }.filterNot { it.value.isEmpty() } //categories shouldn't be empty
                        adapter.setItems(filteredCategories)
                        ArrayList(filteredCategories.keys)
                    } else {
                        adapter.setItems(categories)
                        ArrayList(categories.keys)
                    }
                // The key list follows the map's iteration order, which sets the order the
                // categories are listed in.
                adapter.setCategories(filteredCategory)
            }
        })

        // The cast requires the fragment to be hosted by MainActivity; any other host throws here.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            (activity as MainActivity).showError(error.message)
        })

        (getCachedView(ViewIds.listFaq) as RecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@FAQCategoriesFragment.adapter
        }
    }

    /**
     * Stays null until the first lookup, and maps view ids to views of the current view hierarchy.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks up views by id and keeps them until the view is destroyed
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var result = viewCache!![id]
        if (result == null) {
            // On a miss with no fragment view, or no view with this id, null is returned and
            // nothing is cached, so a later call tries again.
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
        (activity as MainActivity).setScreenTitle(ScreenTitles.faqCategories())
        return inflater.inflate(R.layout.fragment_faq_categories, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here keeps a recreated view from getting views of the destroyed hierarchy out
        // of the cache.
        clearViewCache()
    }
}

/*
 * Shows postpaid and prepaid contract pages in a tabbed pager, each a ContractFragmentPage built
 * from the navigation arguments' provider values plus its own contract type. onCreateView sets the
 * screen title on the host activity and inflates the layout. onViewCreated then builds both pages,
 * gives them with their titles to a ContractPagerAdapter, links the TabLayout to the pager and
 * registers a tab listener.
 */
package de.elnonix.flex.views.main_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import de.elnonix.flex.R
import de.elnonix.flex.adapters.ContractPagerAdapter
import de.elnonix.flex.domain.ContractType
import de.elnonix.flex.tracking.ScreenTitle
import de.elnonix.flex.views.BaseFragment

class ContractTypeFragment : BaseFragment() {
    /**
     * Being lateinit, reading it before onViewCreated has called createPage throws.
     */
    lateinit var contractFragmentPage: ContractFragmentPage
    private val navArgs by navArgs<ContractTypeArgs>()

    data class Page(val fragment: Fragment, val title: String)

    /**
     * Each call replaces contractFragmentPage. After both tabs are built it holds the prepaid
     * page, the second one created.
     */
    private fun createPage(contractType: String): ContractFragmentPage {
        contractFragmentPage = ContractFragmentPage()
        contractFragmentPage.apply {
            arguments = Bundle().apply {
                // Provider values come from the nav arguments. Only contract_type differs between
                // the two pages.
                putString("provider", navArgs.provider)
                putString("providerType", navArgs.providerType)
                putString("contract_type", contractType)
            }
        }
        return contractFragmentPage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Postpaid is created before prepaid, and this creation order decides which page the
        // shared field ends on.
        val tabs = listOf(
            Page(
                fragment = createPage(ContractType.POSTPAID.typeName),
                title = getString(R.string.mnp_application_tab_longterm)
            ),
            Page(
                fragment = createPage(ContractType.PREPAID.typeName),
                title = getString(R.string.mnp_application_tab_prepaid)
            )
        )

        // Using childFragmentManager keeps the pages owned by this fragment rather than by the
        // activity.
        view.findViewById<ViewPager>(R.id.contractTypePager).adapter =
            ContractPagerAdapter(childFragmentManager, tabs)
        // This runs after the adapter is set, so the TabLayout has pages to build its tabs from.
        view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view.findViewById(R.id.contractTypePager))
        // Of the three listener methods, a and b are empty, so only c has any effect.
        view.findViewById<TabLayout>(R.id.tabLayout).c(object : TabLayout.d_2 {

            override fun a(tab: TabLayout.g_2?) {}

            override fun b(tab: TabLayout.g_2?) {}

            // The tab value goes to contractFragmentPage, which is the last page that createPage
            // built.
            override fun c(tab: TabLayout.g_2?) {
                // The safe call passes null to selectTab when the tab is null.
                contractFragmentPage.selectTab(tab?.f())
            }
        })
    }

    /**
     * The cast throws if the host activity is not a MainActivity, and attachToRoot is false
     * because the fragment manager attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setScreenTitle(ScreenTitle.contractType())
        return inflater.inflate(R.layout.fragment_contract_type, container, false)
    }
}

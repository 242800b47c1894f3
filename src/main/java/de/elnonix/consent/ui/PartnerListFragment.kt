/*
 * Shows a vendor list as its own screen. onCreate reads a title and a Vendor list from the
 * fragment arguments. onCreateView puts the title in the toolbar and wires the back button to pop
 * the activity's fragment back stack. onViewCreated then fills a divided vertical RecyclerView
 * through PartnerListAdapter, so the arguments must already have been read by then.
 */
package de.elnonix.consent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.consent.R
import de.elnonix.consent.tcf.Vendor

class PartnerListFragment : Fragment() {

    /**
     * These defaults give an empty title and an empty list when no arguments are set.
     */
    private var vendorName: String = ""
    private var partners: List<Vendor> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            vendorName = it.getString(VENDOR_NAME, "")
            // If the stored value is missing or not a List, the safe cast falls back to an empty
            // list.
            partners = it.get(PARTNER_LIST_TAG) as? List<Vendor> ?: listOf()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_partner_list, parent, false)
        view.findViewById<TextView>(R.id.partner_list_toolbar_text).text = vendorName

        view.findViewById<ImageView>(R.id.partner_list_back_button).setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.partner_list)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )

        recyclerView.adapter = PartnerListAdapter(partners)
    }

    companion object {
        /**
         * These are the keys callers must use when putting the list and the title into the
         * arguments Bundle.
         */
        const val PARTNER_LIST_TAG = "PARTNER_LIST"
        const val VENDOR_NAME = "VENDOR_NAME"
    }

}

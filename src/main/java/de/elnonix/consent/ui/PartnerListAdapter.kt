/*
 * Lists vendors by name, one row per Vendor in the given list and in the same order. Each row
 * inflates item_partner_list and keeps its TextView in ViewHolder, so binding only sets the text.
 */
package de.elnonix.consent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.consent.R
import de.elnonix.consent.tcf.Vendor

class PartnerListAdapter(private val dataSet: List<Vendor>) :
    RecyclerView.Adapter<PartnerListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.partner_item_text)
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_partner_list, viewGroup, false)

        return ViewHolder(view)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.textView.text = dataSet[position].name
    }

    /**
     * An empty list yields no rows.
     */
    override fun getItemCount() = dataSet.size

}

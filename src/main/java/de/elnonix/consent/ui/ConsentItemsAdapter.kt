/*
 * Shows a consent screen as one list, with a header row at position 0 followed by one row per
 * ConsentItemSetting. The header's timestamp, texts and click targets are set once when its holder
 * is created, from lastUpdated and stringsProvider, and its footer opens
 * ConsentDataPolicyActivity. Each setting row shows name, description, a switch and a partner
 * count. Toggling the switch writes into that same setting object and then calls
 * onPartnerSwitchToogle, so the caller reads current choices straight from settings. Tapping the
 * partner area passes the setting's name and partners to onDisplayPartnerListClick.
 */
package de.elnonix.consent.ui

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.consent.ConsentDataPolicyActivity
import de.elnonix.consent.R
import de.elnonix.consent.domain.ConsentItemSetting
import de.elnonix.consent.domain.StringsProvider
import de.elnonix.consent.tcf.Vendor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConsentItemsAdapter(
    val lastUpdated: Date?,
    val onDisplayPartnerListClick: (title: String, partners: Set<Vendor>) -> Unit,
    val onHeaderInfoBoxClick: () -> Unit,
    val onPartnerSwitchToogle: () -> Unit,
    val settings: List<ConsentItemSetting>,
    val stringsProvider: StringsProvider,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With three settings the count is 4, and positions 1 to 3 map to settings 0 to 2.
     */
    override fun getItemCount(): Int {
        return 1 + settings.size // header + setting entries
    }

    /**
     * Only position 0 gets type 0, so exactly one header is ever created per visible list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0 // header
        } else {
            1 // setting entry
        }
    }

    override fun onCreateViewHolder(vg: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val itemHeaderView =
                LayoutInflater.from(vg.context).inflate(R.layout.item_consent_header, vg, false)
            return HeaderHolder(itemHeaderView)
        } else {
            val itemView = LayoutInflater.from(vg.context).inflate(R.layout.item_consent_line, vg, false)
            return ItemHolder(itemView)
        }
    }

    /**
     * The header is not rebound here because its content is fixed in its init block. Setting rows
     * shift by one for the header, so position 1 binds settings[0].
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (vh is ItemHolder)
            vh.bind(settings.get(position - 1))
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder, so rebinding a recycled row only changes their
         * contents.
         */
        private val consentSwitch = view.findViewById<SwitchCompat>(R.id.consent_switch)
        private val title = view.findViewById<TextView>(R.id.title)
        private val body = view.findViewById<TextView>(R.id.body)
        private val partnerOverviewContainer = view.findViewById<LinearLayout>(R.id.patner_overview_container)
        private val partnerOverviewLabel = view.findViewById<TextView>(R.id.partner_overview_label)
        private val partnerAmount = view.findViewById<TextView>(R.id.partner_overview_amount)

        fun bind(state: ConsentItemSetting) {
            title.text = state.name
            body.text = state.description
            // Removing the old listener first stops a recycled row's previous listener from firing
            // on the new isChecked value and writing it into the setting that row showed before.
            consentSwitch.setOnCheckedChangeListener(null)
            consentSwitch.isChecked = state.enabled
            // With no partners, the label and the count are hidden.
            val visibility = if (state.partners.isEmpty()) View.GONE else View.VISIBLE
            partnerOverviewLabel.visibility = visibility
            partnerAmount.visibility = visibility
            // The listener is replaced on every bind, so it always refers to the setting currently
            // shown.
            partnerOverviewContainer.setOnClickListener {
                onDisplayPartnerListClick(state.name, state.partners)
            }
            partnerAmount.text = state.partners.size.toString()
            // Attached after isChecked is set, so binding itself does not trigger it; it mutates
            // the setting in place before notifying.
            consentSwitch.setOnCheckedChangeListener { _, isChecked ->
                state.enabled = isChecked
                onPartnerSwitchToogle()
            }
        }

    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val timestamp = itemView.findViewById<TextView>(R.id.timestamp)
        private val title = itemView.findViewById<TextView>(R.id.title)
        private val body = itemView.findViewById<TextView>(R.id.body)
        private val infoBox = itemView.findViewById<CardView>(R.id.header_info_box)
        private val footer = itemView.findViewById<TextView>(R.id.footer)

        /**
         * Runs once per header holder, reading the adapter's constructor values at creation time.
         */
        init {
            if (lastUpdated == null) {
                timestamp.visibility = View.GONE
            } else {
                timestamp.visibility = View.VISIBLE
                // The pattern gives two-digit day, month and year plus 24-hour time, inserted into
                // the consent_timestamp string.
                val text = timestamp.context.getString(
                    R.string.consent_timestamp, SimpleDateFormat(
                        "dd.MM.yy HH:mm",
                        Locale.getDefault()
                    ).format(lastUpdated)
                )
                timestamp.text = text
            }

            title.text = stringsProvider.getString(R.string.consent_header_title)
            body.text = stringsProvider.getString(R.string.consent_header_body)
            infoBox.setOnClickListener { onHeaderInfoBoxClick() }
            footer.text = stringsProvider.getString(R.string.consent_header_footer)
            // LinkMovementMethod makes links inside the footer text tappable; a tap elsewhere on
            // the footer opens the data policy screen via the footer's context.
            footer.movementMethod = LinkMovementMethod.getInstance()
            footer.setOnClickListener {
                footer.context.startActivity(Intent(footer.context, ConsentDataPolicyActivity::class.java))
            }
        }

    }
}

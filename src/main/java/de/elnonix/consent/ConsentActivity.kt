/*
 * Shows the consent settings in a list, lets the user change them, and stores them through the
 * interactor from ConsentTracker. onCreate loads the configuration, fills in each setting's
 * partners and passes the result with its callbacks to ConsentItemsAdapter, which then holds the
 * current settings. The save and accept-all buttons read those settings back from the adapter,
 * store them and close the activity. A partner list opens as a fragment over the content, and back
 * does nothing but warn unless such a fragment is showing.
 */
package de.elnonix.consent

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.consent.databinding.ActivityConsentBinding
import de.elnonix.consent.domain.ConsentInteractor
import de.elnonix.consent.domain.ConsentItemSetting
import de.elnonix.consent.tcf.Vendor
import de.elnonix.consent.ui.ConsentItemsAdapter
import de.elnonix.consent.ui.PartnerListFragment

class ConsentActivity : AppCompatActivity() {
    /**
     * Built in onCreate; save, acceptAll and setUpLabel all read the current settings from it.
     */
    private lateinit var consentAdapter: ConsentItemsAdapter
    private lateinit var interactor: ConsentInteractor

    private fun save() {
        // Stores the settings as the user left them, then closes the activity.
        save(consentAdapter.settings)
        finish()
    }

    private fun save(states: List<ConsentItemSetting>) {
        interactor.saveVendorSettings(states)
    }

    private fun acceptAll() {
        val recyclerStates = consentAdapter.settings
        // Each setting is copied with enabled set to true, so every item is stored as accepted
        // whatever its switch showed.
        val statesWithSelectedFalse = recyclerStates.map { it.copy(enabled = true) }
        save(statesWithSelectedFalse)
        finish()
    }

    private fun displayAlertDialog() {
        // The theme wrapper styles the dialog with ConsentAlertDialog, and being cancelable lets
        // the user dismiss it with back or an outside tap.
        val dialogBuilder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.ConsentAlertDialog))
        dialogBuilder.setCancelable(true)
        val alertView = layoutInflater.inflate(R.layout.alert_dialog, null)
        val alertDialogText: TextView = alertView.findViewById(R.id.alert_dialog_text)
        alertDialogText.text = getString(R.string.consent_header_info_box_expanded)
        val dialog = dialogBuilder.setView(alertView).create()
        dialog.show()
    }

    private fun openPartnerListFragment(
        vendorName: String,
        partners: Set<Vendor>,
    ) {
        supportFragmentManager.beginTransaction().apply {
            // Replacing android.R.id.content puts the fragment over the whole content; partners
            // are sorted by upper-cased name so case is ignored, e.g. "beta" comes before "Gamma".
            replace(
                android.R.id.content,
                PartnerListFragment::class.java,
                bundleOf(
                    "VENDOR_NAME" to vendorName,
                    "PARTNER_LIST" to partners.sortedBy { it.name.uppercase() },
                ),
            )
            // The back stack entry lets back pop the fragment, which is the only case
            // onBackPressed passes on.
            addToBackStack("Back")
            commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With no fragment shown, back only shows a warning and the activity stays open, so the
        // user leaves through save or accept all.
        if (supportFragmentManager.fragments.isEmpty()) {
            Toast.makeText(this, getString(R.string.consent_back_button_warning), Toast.LENGTH_LONG).show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConsentBinding.inflate(layoutInflater)
        setSupportActionBar(binding.toolbar)
        interactor = ConsentTracker.getInteractor(this)
        val configuration = interactor.consentConfiguration
        val lastUpdate = configuration.lastUpdate
        val recyclerStates =
            configuration.settings.map { recyclerState ->
                val vendors = interactor.getVendors(recyclerState.id)
                recyclerState.copy(item = recyclerState.item.copy(partners = vendors))
            }
        consentAdapter =
            ConsentItemsAdapter(
                lastUpdated = lastUpdate,
                onDisplayPartnerListClick = ::openPartnerListFragment,
                onHeaderInfoBoxClick = { displayAlertDialog() },
                onPartnerSwitchToogle = { setUpLabel(binding.toolbarSaveBtn) },
                settings = recyclerStates,
                stringsProvider = interactor.stringsProvider,
            )
        binding.itemsRv.apply {
            val linearLayoutManager = LinearLayoutManager(
                this@ConsentActivity,
                RecyclerView.VERTICAL,
                false,
            )
            setHasFixedSize(false)
            layoutManager = linearLayoutManager
            adapter = consentAdapter
            addItemDecoration(DividerItemDecoration(context, linearLayoutManager.orientation))
        }
        binding.toolbarAcceptAll.setOnClickListener { acceptAll() }
        // Sets the label once before any toggle happens.
        setUpLabel(binding.toolbarSaveBtn)
        binding.toolbarSaveBtn.setOnClickListener { save() }

        setContentView(binding.root)
    }

    private fun setUpLabel(toolbarSaveBtn: TextView) {
        // Offer skipping when no item is enabled, saving otherwise
        val vendors = consentAdapter.settings
        // all() is true on an empty list, so with no items the button offers skipping.
        val allVendorsDisabled = vendors.all { !it.enabled }
        val labelText =
            when (allVendorsDisabled) {
                true -> R.string.consent_toolbar_skip_all
                false -> R.string.consent_toolbar_save
            }
        toolbarSaveBtn.text = getString(labelText)
    }
}

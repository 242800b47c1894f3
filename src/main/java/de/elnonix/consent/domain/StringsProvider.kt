/*
 * Resolves string resources and can swap a formal resource for an informal counterpart through a
 * fixed lookup table. When the flag is off, the requested ID is used as is.
 */
package de.elnonix.consent.domain

import android.content.Context
import android.util.Log

import androidx.annotation.StringRes

import de.elnonix.consent.R

class StringsProvider(val context: Context, private val useInformalLanguage: Boolean) {

    fun getString(@StringRes stringRes: Int): String {
        val actualStringRes = if (useInformalLanguage) informal[stringRes] else stringRes
        // A null result only arises in informal mode, for an ID that is missing from the table;
        // the miss is logged and the formal text is returned instead of failing.
        if (actualStringRes == null) {
            Log.e("ConsentLayer", "Informal mapping for string $stringRes not found")
            return context.getString(stringRes)
        }
        return context.getString(actualStringRes)
    }

    /**
     * Initialized at construction, before any getString call can run; keys are formal IDs and
     * values are their informal replacements.
     */
    private val informal = mapOf(
        R.string.consent_firebase_description to R.string.consent_firebase_description_informal,
        R.string.consent_adjust_description to R.string.consent_adjust_description_informal,
        R.string.consent_google_ad_manager_description to R.string.consent_google_ad_manager_description_informal,
        R.string.consent_szm_description to R.string.consent_szm_description_informal,
        R.string.consent_survey_description to R.string.consent_survey_description_informal,
        R.string.consent_taboola_description to R.string.consent_taboola_description_informal,
        R.string.consent_trusted_dialog_description to R.string.consent_trusted_dialog_description_informal,
        R.string.consent_header_title to R.string.consent_header_title_informal,
        R.string.consent_header_body to R.string.consent_header_body_informal,
    )
}

/*
 * Parcelable tag string wrapper; as a data class, equal strings give equal tags, matching the
 * shared constants.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FAQTag(val value: String) : Parcelable {

    companion object {
        val mnpTag = FAQTag("mnp")
        val simcardTag = FAQTag("sim")
        val ersatzkarteTag = FAQTag("ersatzkarte")
    }
}

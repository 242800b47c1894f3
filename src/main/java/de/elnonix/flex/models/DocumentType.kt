/*
 * Parcelable enum of the two document types, Passport and ID.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DocumentType : Parcelable {
    Passport, ID
}

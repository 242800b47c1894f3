/*
 * Parcelable identification document whose images carry labels; hintUrl returns the first "hint"
 * image URL, or null when there is none or every hint URL contains bg_color.png.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdentificationDocument(val documentTypeId: String,
                                  val documentType: DocumentType,
                                  val label: String,
                                  val imageURLs: List<ImageUrl>) : Parcelable {
    // First "hint" image that is not just a background colour
    val hintUrl
        get() = imageURLs.firstOrNull { it.label == "hint" && !it.url.contains("bg_color.png") }?.url

    companion object
}

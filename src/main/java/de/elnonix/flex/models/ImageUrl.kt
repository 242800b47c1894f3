/*
 * Parcelable pairing of a label with an image URL string.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageUrl(
    val label: String,
    val url: String
) : Parcelable

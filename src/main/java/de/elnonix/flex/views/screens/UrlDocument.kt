/*
 * Parcelable value holding a document URL, an optional literal or resource title, a
 * download-as-bytes flag and an optional screen name.
 */
package de.elnonix.flex.views.screens

import android.os.Parcelable
import androidx.annotation.StringRes
import de.elnonix.flex.tracking.ScreenName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UrlDocument(
    val title: String? = null,
    @StringRes val titleResId: Int? = null,
    val url: String,
    val downloadAsBytes: Boolean = false,
    val screenName: ScreenName? = null
) : Parcelable

/*
 * Parcelable record of a document held as Base64 text, with an optional literal title, an optional
 * title resource and an optional screen name.
 */
package de.elnonix.flex.views.screens

import android.os.Parcelable
import androidx.annotation.StringRes
import de.elnonix.flex.tracking.ScreenName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Base64Document(val title: String?, @StringRes val titleResId: Int?, val fileName: String, val base64: String, val screenName: ScreenName?) :
    Parcelable

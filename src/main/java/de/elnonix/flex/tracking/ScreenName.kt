/*
 * Wraps a raw screen name string so it can be passed as a Parcelable.
 */
package de.elnonix.flex.tracking

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenName (
    val rawValue: String
) : Parcelable

/*
 * Wraps a label string as a parcelable value class and checks it against a display blacklist.
 */
package de.elnonix.flex.models.appstate.product_services

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline value class Label (val value: String): Parcelable {
    fun isOnDisplayBlackList (): Boolean {
        // The check compares the wrapped strings by value and is case-sensitive, so any
        // Label("Pause") matches.
        return this in displayBlackList
    }

    companion object {
        val pause = Label("Pause")
        val simLock = Label("Netzsperre")
        val displayBlackList = setOf(pause, simLock)
    }
}

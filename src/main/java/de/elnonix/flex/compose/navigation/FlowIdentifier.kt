package de.elnonix.flex.compose.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An identifier of a flow.
 *
 * @property value The String representation of the FlowIdentifier.
 */
@Parcelize
data class FlowIdentifier(
    val value: String
) : Parcelable {

    /**
     * This empty named companion lets identifiers be declared as extension properties, read as
     * FlowIdentifier.name.
     */
    companion object Identifiers

}

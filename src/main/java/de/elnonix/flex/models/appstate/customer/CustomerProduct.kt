/*
 * Holds one product a customer has booked, with its state, dates, line barring, remaining pause
 * and termination details, keyed by a string-backed id that can be serialized and parcelled.
 */
package de.elnonix.flex.models.appstate.customer

import android.os.Parcelable
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.Product
import java.util.UUID
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

data class CustomerProduct(
    override val id: Id = Id(),
    val state: CustomerProductState,
    override val productID: Product.Id,
    val customLabel: String?,
    val startDate: CustomDateTime,
    val endDate: CustomDateTime?,
    val hasBarredLine: Boolean,
    val remainingPause: Int,
    val terminationMode: TerminationMode?,
    val activationState: LineActivationState? = null
) : CustomerProductIdentifiable {
    /**
     * The default is a fresh random UUID string, so each product built without an id gets a new
     * one.
     */
    @Serializable
    @Parcelize
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString()) : Parcelable
}

/*
 * Models a payment method as a sealed hierarchy of SEPA and PayPal variants that share a generated
 * id and a lifecycle state. The base class offers nullable getters that check the instance's type,
 * so callers can read variant fields without casting.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import java.util.UUID
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Base defaults to CREATED, but both subclasses pass ACTIVE unless told otherwise.
 */
public sealed class PaymentMethod(
    public val id: Id = Id(),
    public val state: State = State.CREATED,
) {

    /**
     * Null for a Sepa instance; the Sepa getters likewise return null for Paypal.
     */
    public val paypalEmail: String?
        get() = (this as? Paypal)?.email

    public val sepaMaskedIban: String?
        get() = (this as? Sepa)?.maskedIban

    public val sepaOwner: String?
        get() = (this as? Sepa)?.owner

    public class Sepa(
        id: Id = Id(),
        state: State = State.ACTIVE,
        public val owner: String,
        public val maskedIban: String,
    ) : PaymentMethod(id, state)

    public class Paypal(
        id: Id = Id(),
        state: State = State.ACTIVE,
        public val email: String,
    ) : PaymentMethod(id, state)

    public enum class State(public val state: String) {
        CREATED("CREATED"), ACTIVE("ACTIVE"), FINISHED("FINISHED")
    }

    /**
     * Each Id built without a value gets a fresh random UUID string.
     */
    @Serializable
    @JvmInline
    public value class Id(public val value: String = UUID.randomUUID().toString())
}

package de.elnonix.flex.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaymentMethod
import java.lang.reflect.Type

class PaymentMethodDeserializer : JsonDeserializer<PaymentMethod> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PaymentMethod {
        // Falls back to Sepa when the element cannot be read as Paypal
        return try {
            // Any exception from reading as Paypal is swallowed; a failure reading as Sepa then
            // goes to the caller. Gson reads any object as Paypal, so one without Paypal's email
            // is refused here.
            check(json!!.asJsonObject.has("email"))
            context.deserialize(json, PaymentMethod.Paypal::class.java)
        } catch (ignore: Exception) {
            context.deserialize(json, PaymentMethod.Sepa::class.java)
        }
    }
}

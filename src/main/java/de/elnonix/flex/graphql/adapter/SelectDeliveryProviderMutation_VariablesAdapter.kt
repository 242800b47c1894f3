/*
 * Writes the two string variables of SelectDeliveryProviderMutation as named JSON fields, so that
 * the mutation's variables can be sent. Reading them back from JSON is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.SelectDeliveryProviderMutation

class SelectDeliveryProviderMutation_VariablesAdapter : Adapter<SelectDeliveryProviderMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SelectDeliveryProviderMutation {
        // Any call to fromJson fails here with an IllegalStateException thrown by error(), so this
        // adapter can only write.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SelectDeliveryProviderMutation,
    ) {
        // Each name() call must come before the value it labels. StringAdapter writes both values
        // as non-null strings, simID first and then providerID.
        writer.name("simID")
        StringAdapter.toJson(writer, customScalarAdapters, value.simID)
        writer.name("providerID")
        StringAdapter.toJson(writer, customScalarAdapters, value.providerID)
    }
}

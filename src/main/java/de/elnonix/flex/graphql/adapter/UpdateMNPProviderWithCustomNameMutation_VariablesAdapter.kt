/*
 * Writes the variables of the custom-provider mutation, mnpImportID, customProviderName and
 * contractType, as JSON pairs in that order; parsing them is refused.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateMNPProviderWithCustomNameMutation

public class UpdateMNPProviderWithCustomNameMutation_VariablesAdapter : Adapter<UpdateMNPProviderWithCustomNameMutation> {
    /**
     * These variables are never read back, so fromJson always throws IllegalStateException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPProviderWithCustomNameMutation = throw
        IllegalStateException("Input type used in output position")

    /**
     * Each value is written with the non-null StringAdapter; the pairs need an object that is
     * already open on the writer.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPProviderWithCustomNameMutation) {
        writer.name("mnpImportID")
        StringAdapter.toJson(writer, customScalarAdapters, value.mnpImportID)
        writer.name("customProviderName")
        StringAdapter.toJson(writer, customScalarAdapters, value.customProviderName)
        writer.name("contractType")
        StringAdapter.toJson(writer, customScalarAdapters, value.contractType)
    }
}

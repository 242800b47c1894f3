/*
 * Serialises the UpdateMNPImportMutation variables importID, mobileNumber and isVerified as JSON
 * name/value pairs in that order; reading them back is refused.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateMNPImportMutation

public class UpdateMNPImportMutation_VariablesAdapter : Adapter<UpdateMNPImportMutation> {
    /**
     * The variables only flow out into the request, so any attempt to parse them throws
     * IllegalStateException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation = throw
        IllegalStateException("Input type used in output position")

    /**
     * All three values are written with non-null adapters; there is no beginObject here, so the
     * caller must have an object open on the writer.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPImportMutation) {
        writer.name("importID")
        StringAdapter.toJson(writer, customScalarAdapters, value.importID)
        writer.name("mobileNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
        writer.name("isVerified")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isVerified)
    }
}

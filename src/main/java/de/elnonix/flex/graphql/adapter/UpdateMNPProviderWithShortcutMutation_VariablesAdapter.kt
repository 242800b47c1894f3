/*
 * Writes the shortcut mutation variables mnpImportID, shortcut and contractType as JSON name/value
 * pairs in that order; reading them back is refused.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateMNPProviderWithShortcutMutation

public class UpdateMNPProviderWithShortcutMutation_VariablesAdapter : Adapter<UpdateMNPProviderWithShortcutMutation> {
    /**
     * Variables are only serialised into the request, so fromJson always throws
     * IllegalStateException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPProviderWithShortcutMutation = throw
        IllegalStateException("Input type used in output position")

    /**
     * All three strings use the non-null StringAdapter; with no beginObject here, the writer must
     * already be inside an object.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPProviderWithShortcutMutation) {
        writer.name("mnpImportID")
        StringAdapter.toJson(writer, customScalarAdapters, value.mnpImportID)
        writer.name("shortcut")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortcut)
        writer.name("contractType")
        StringAdapter.toJson(writer, customScalarAdapters, value.contractType)
    }
}

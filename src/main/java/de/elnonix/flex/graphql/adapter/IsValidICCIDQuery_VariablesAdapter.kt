/*
 * Writes the two string variables of IsValidICCIDQuery, iccid and then simProductServiceID, into a
 * variables object that the caller opens; decoding variables is unsupported, and fromJson always
 * throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.IsValidICCIDQuery

object IsValidICCIDQuery_VariablesAdapter : Adapter<IsValidICCIDQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsValidICCIDQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IsValidICCIDQuery) {
            writer.name("iccid")
            StringAdapter.toJson(writer, customScalarAdapters, value.iccid)

            // Both values go through StringAdapter, which takes non-null strings, so neither
            // variable can be emitted as null here.
            writer.name("simProductServiceID")
            StringAdapter.toJson(writer, customScalarAdapters, value.simProductServiceID)

    }
}

/*
 * Serializes the variables of InfoContentQuery. toJson writes the single productID value as a
 * name/value pair and leaves the surrounding braces to the caller. fromJson always throws, so this
 * adapter can only write variables.
 */
package de.elnonix.flex.graphql.adapter


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.InfoContentQuery

object InfoContentQuery_VariablesAdapter : Adapter<InfoContentQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoContentQuery {
        throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoContentQuery) {
        writer.name("productID")
        StringAdapter.toJson(writer, customScalarAdapters, value.productID)
    }
}

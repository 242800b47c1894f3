/*
 * Maps the IsValidICCIDQuery response, which has a single boolean field iccidIsValid, between JSON
 * and IsValidICCIDQuery.Data; fromJson reads that one field and toJson writes it back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.IsValidICCIDQuery

object IsValidICCIDQuery_ResponseAdapter {
    object Data : Adapter<IsValidICCIDQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsValidICCIDQuery.Data {
            var _iccidIsValid: Boolean? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Index 0 is iccidIsValid; reading stops at the first selectName result that
                    // is not in RESPONSE_NAMES.
                    0 -> _iccidIsValid = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The field is required, so if it never appeared, the !! throws a
            // NullPointerException.
            return IsValidICCIDQuery.Data(
                iccidIsValid = _iccidIsValid!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IsValidICCIDQuery.Data) {
            writer.name("iccidIsValid")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.iccidIsValid)
        }

        private val RESPONSE_NAMES = listOf<String>("iccidIsValid")
    }
}

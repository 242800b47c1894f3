/*
 * Converts the LineProductServicesQuery response to its model and back. Data holds a required
 * list, lineProductServices, whose entries may each be null. LineProductService reads __typename
 * and isReplacementSIM itself, then rewinds and hands the same object to
 * ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment for the fragment's fields.
 * Writing follows the same order and places the fragment's fields in the entry's own object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import de.elnonix.flex.graphql.LineProductServicesQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

object LineProductServicesQuery_ResponseAdapter {
    object Data : Adapter<LineProductServicesQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineProductServicesQuery.Data {
            var _lineProductServices: List<LineProductServicesQuery.LineProductService?>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The adapter order matters: nullable() inside list() allows null entries, so
                    // [null, {...}] becomes a two-element list with a null first item, while the
                    // list itself stays non-null; obj(true) buffers each entry for the rewind in
                    // LineProductService.
                    0 -> _lineProductServices = LineProductService.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing lineProductServices field leaves the value null, and this !! throws a
            // NullPointerException.
            return LineProductServicesQuery.Data(
                lineProductServices = _lineProductServices!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineProductServicesQuery.Data) {
            writer.name("lineProductServices")
            LineProductService.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.lineProductServices)
        }

        private val RESPONSE_NAMES = listOf<String>("lineProductServices")
    }

    object LineProductService : Adapter<LineProductServicesQuery.LineProductService> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineProductServicesQuery.LineProductService {
            var __typename: String? = null
            var isReplacementSIM: Boolean? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isReplacementSIM = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinding to the start of the entry lets the fragment adapter read its own selected
            // fields from the beginning of the same object.
            reader.rewind()
            val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)
            // isReplacementSIM is required like __typename, so if either is absent, construction
            // fails here with a NullPointerException.
            return LineProductServicesQuery.LineProductService(
                __typename = __typename!!,
                isReplacementSIM = isReplacementSIM!!,
                productServiceFragment = productServiceFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineProductServicesQuery.LineProductService) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("isReplacementSIM")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isReplacementSIM)

            // Fragment fields are appended to the same object after __typename and
            // isReplacementSIM, not nested under a separate key.
            ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
        }

        private val RESPONSE_NAMES = listOf<String>("__typename", "isReplacementSIM")
    }
}

/*
 * Converts the data of a SepaInfoQuery response between JSON and model objects. Data reads the
 * top-level "sepaInfo" key and passes that object to the nested SepaInfo adapter, wrapped so that
 * a JSON null gives a null sepaInfo. SepaInfo collects its three fields by key in whatever order
 * they arrive, then builds the model and checks the required fields. toJson in both adapters
 * writes the same keys back in a fixed order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.SepaInfoQuery

class SepaInfoQuery_ResponseAdapter {
    // SepaInfoQuery.Data
    object Data : Adapter<SepaInfoQuery.Data> {
        /**
         * selectName returns the position of the current key in this list, and that position picks
         * the matching when branch below.
         */
        private val RESPONSE_NAMES: List<String> = listOf("sepaInfo")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SepaInfoQuery.Data {
            // The value stays null if the "sepaInfo" key never appears before the loop ends.
            var _sepaInfo: SepaInfoQuery.SepaInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null here become a null sepaInfo. obj() passes a
                    // non-null object on to SepaInfo.fromJson.
                    0 -> _sepaInfo = SepaInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return SepaInfoQuery.Data(
                sepaInfo = _sepaInfo,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SepaInfoQuery.Data,
        ) {
            writer.name("sepaInfo")
            SepaInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.sepaInfo)
        }
    }

    // SepaInfoQuery.SepaInfo
    object SepaInfo : Adapter<SepaInfoQuery.SepaInfo> {
        /**
         * The list positions 0, 1 and 2 must stay in step with the branches of the when in
         * fromJson.
         */
        private val RESPONSE_NAMES: List<String> =
            listOf("__typename", "dunningStatus", "earliestExpectedCollectionDate")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SepaInfoQuery.SepaInfo {
            var _typename: String? = null
            var _dunningStatus: String? = null
            var _earliestExpectedCollectionDate: String? = null
            // The loop reads keys until selectName returns something other than 0, 1 or 2. Any key
            // that is never seen leaves its local variable null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _dunningStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Only this field goes through NullableStringAdapter, so a JSON null is
                    // accepted here.
                    2 -> _earliestExpectedCollectionDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! operators throw a NullPointerException when a required field was missing. For
            // example, {"__typename":"SepaInfo"} fails at dunningStatus.
            return SepaInfoQuery.SepaInfo(
                __typename = _typename!!,
                dunningStatus = _dunningStatus!!,
                earliestExpectedCollectionDate = _earliestExpectedCollectionDate,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SepaInfoQuery.SepaInfo,
        ) {
            // All three keys are always written. A null earliestExpectedCollectionDate is written
            // as a JSON null rather than left out.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("dunningStatus")
            StringAdapter.toJson(writer, customScalarAdapters, value.dunningStatus)
            writer.name("earliestExpectedCollectionDate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.earliestExpectedCollectionDate)
        }
    }
}

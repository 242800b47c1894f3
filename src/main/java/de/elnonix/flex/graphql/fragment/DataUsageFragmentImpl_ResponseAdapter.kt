/*
 * Converts the data-usage fragment to and from JSON through Apollo's Adapter interface, with one
 * adapter object per data class. The outer adapter reads __typename and the usedData list and
 * hands each list element to UsedDatum wrapped in ObjectAdapter. Both fromJson methods read the
 * fields of an object that is already open, collect them into nullable locals, then build the data
 * class once the loop stops matching names. Both toJson methods write the fields back in a fixed
 * order.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util.ListReader

class DataUsageFragmentImpl_ResponseAdapter {
    /**
     * @link [de.elnonix.flex.graphql.fragment.DataUsageFragment]
     */
    object DataUsageFragment : Adapter<de.elnonix.flex.graphql.fragment.DataUsageFragment> {
        /**
         * The position in this list is the index that selectName returns, so reordering the names
         * also means changing the when branches.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename",
            "usedData"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DataUsageFragment {
            var __typename: String? = null
            var usedData: List<de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum>? = null
            // Fields may arrive in any order, and the loop keeps taking names until selectName
            // gives an index with no branch, such as at the end of the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each element goes through ObjectAdapter, which opens and closes that
                    // element's JSON object around UsedDatum.fromJson.
                    1 -> usedData = ListReader.readList(ObjectAdapter(UsedDatum, false), reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without __typename or usedData leaves its local null, and the !! turns
            // that into a NullPointerException instead of a partial object.
            return de.elnonix.flex.graphql.fragment.DataUsageFragment(
                __typename = __typename!!,
               usedData = usedData!!
            )
        }

       override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.DataUsageFragment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("usedData")
            ListAdapter(ObjectAdapter(UsedDatum, false)).toJson(writer, customScalarAdapters, value.usedData)
        }
    }

    /**
     * @link [de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum]
     */
    object UsedDatum : Adapter<de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum> {
        private val RESPONSE_NAMES = listOf(
            "__typename",
            "from",
            "to",
            "quotaInByte",
            "usedInByte",
            "period"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum {
            var __typename: String? = null
            var from: String? = null
            var to: String? = null
            // quotaInByte is the only local that may still be null at the end, which matches the
            // nullable constructor parameter.
            var quotaInByte: Double? = null
            var usedInByte: Double? = null
            var period: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> from = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> to = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableDoubleAdapter accepts a JSON null here, while the DoubleAdapter on
                    // the next branch expects a number.
                    3 -> quotaInByte = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    4 -> usedInByte = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    5 -> period = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, a datum with usedInByte 1.5E9 and quotaInByte null builds fine, but one
            // without a period field fails at period!!.
            return de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum(
                __typename = __typename!!,
               from = from!!,
               to = to!!,
               quotaInByte = quotaInByte,
               usedInByte = usedInByte!!,
               period = period!!
            )
        }

       override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.DataUsageFragment.UsedDatum) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("from")
            StringAdapter.toJson(writer, customScalarAdapters, value.from)
            writer.name("to")
            StringAdapter.toJson(writer, customScalarAdapters, value.to)
            writer.name("quotaInByte")
            // A null quota is written as an explicit JSON null rather than left out, so fromJson
            // reads it back as null.
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.quotaInByte)
            writer.name("usedInByte")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.usedInByte)
            writer.name("period")
            StringAdapter.toJson(writer, customScalarAdapters, value.period)
        }
    }
}

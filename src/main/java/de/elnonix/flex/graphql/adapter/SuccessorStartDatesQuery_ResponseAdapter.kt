/*
 * Parses the SuccessorStartDatesQuery response into its model and writes it back. Data reads its
 * single root field as a list whose elements may be null, and hands each element to
 * SuccessorStartDatesForTariff, which requires all three of its fields. Both read loops match keys
 * by their index in RESPONSE_NAMES and stop once selectName returns an index outside the list,
 * which happens at the end of the object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import de.elnonix.flex.graphql.SuccessorStartDatesQuery

object SuccessorStartDatesQuery_ResponseAdapter {
  /**
   * Each element pairs a productServiceID with a startsOn value, and both are read as plain
   * strings.
   */
  object SuccessorStartDatesForTariff: Adapter<SuccessorStartDatesQuery.SuccessorStartDatesForTariff> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "productServiceID", "startsOn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SuccessorStartDatesQuery.SuccessorStartDatesForTariff {
      var __typename: String? = null
      var productServiceID: String? = null
      var startsOn: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productServiceID = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> startsOn = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required, so an element missing any of the three keys throws
      // NullPointerException and fails the whole response, not only that element.
      return SuccessorStartDatesQuery.SuccessorStartDatesForTariff(
        __typename = __typename!!,
        productServiceID = productServiceID!!,
        startsOn = startsOn!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SuccessorStartDatesQuery.SuccessorStartDatesForTariff) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("productServiceID")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceID)
      writer.name("startsOn")
      StringAdapter.toJson(writer, customScalarAdapters, value.startsOn)
    }
  }

  object Data: Adapter<SuccessorStartDatesQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("successorStartDatesForTariff")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SuccessorStartDatesQuery.Data {
      var successorStartDatesForTariff: List<SuccessorStartDatesQuery.SuccessorStartDatesForTariff?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required, but its elements may be null: for example, [null, {...}]
          // gives a two-element list whose first entry is null. Each element is read without
          // buffering.
          0 -> successorStartDatesForTariff =
              SuccessorStartDatesForTariff.obj(false).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent key throws here, while an empty list is accepted.
      return SuccessorStartDatesQuery.Data(
        successorStartDatesForTariff = successorStartDatesForTariff!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SuccessorStartDatesQuery.Data) {
      // The list is written with the same nested adapters that fromJson uses, so both directions
      // agree on which values may be null.
      writer.name("successorStartDatesForTariff")
      SuccessorStartDatesForTariff.obj(false).nullable().list().toJson(writer, customScalarAdapters,
          value.successorStartDatesForTariff)
    }
  }
}

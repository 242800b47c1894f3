/*
 * Converts the JSON response of the terminate-customer-product mutation into
 * TerminateCustomerProductMutation.Data and back again. Data.fromJson passes its single
 * CustomerProductTerminate object to the nested adapter, which reads four fields by name, and
 * toJson follows the same path in reverse. Both readers first gather fields into nullable locals,
 * so field order in the JSON does not matter. Required fields are checked only after the whole
 * object has been read.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.TerminateCustomerProductMutation

object TerminateCustomerProductMutation_ResponseAdapter {

  object Data : Adapter<TerminateCustomerProductMutation.Data> {
    private val responseNames: List<String> = listOf(
      "CustomerProductTerminate"
    )

    /**
     * Reads fields until selectName returns no listed index. If CustomerProductTerminate never
     * appeared, the !! below throws a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TerminateCustomerProductMutation.Data {
      var _customerProductTerminate: TerminateCustomerProductMutation.CustomerProductTerminate? =
          null

      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(false) wraps the adapter so it opens and closes the nested JSON object without
          // buffering it, which is enough because this adapter never rewinds the reader.
          0 -> _customerProductTerminate =
              CustomerProductTerminate.obj(
              false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TerminateCustomerProductMutation.Data(
          CustomerProductTerminate = _customerProductTerminate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TerminateCustomerProductMutation.Data
    ) {
      writer.name("CustomerProductTerminate")
      CustomerProductTerminate.obj(false).toJson(writer,
          customScalarAdapters, value.CustomerProductTerminate)
    }
  }

  object CustomerProductTerminate :
      Adapter<TerminateCustomerProductMutation.CustomerProductTerminate> {
    /**
     * selectName returns a position in this list, so the when branches in fromJson must keep the
     * same order as these names.
     */
    private val responseNames: List<String> = listOf(
      "__typename",
      "id",
      "state",
      "ends"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TerminateCustomerProductMutation.CustomerProductTerminate {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var ends: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          // ends is the only optional field: a JSON null or an absent key leaves it null.
          // __typename, id and state must each be present, or the !! checks below throw.
          3 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TerminateCustomerProductMutation.CustomerProductTerminate(
          __typename = __typename!!,
          id = id!!,
          state = state!!,
          ends = ends
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TerminateCustomerProductMutation.CustomerProductTerminate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)

      // ends is always written, as a JSON null when there is no value, so the output always
      // carries all four keys.
      writer.name("ends")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.ends)
    }
  }
}

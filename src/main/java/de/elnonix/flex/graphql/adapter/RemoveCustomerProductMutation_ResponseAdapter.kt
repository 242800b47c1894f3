/*
 * Reads and writes the data of a mutation whose result is a single non-null string under the key
 * FNETCustomerProductRemove. fromJson keeps that string in a local variable and passes it to the
 * Data field of the same key name; toJson writes it back under that key.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.RemoveCustomerProductMutation

class RemoveCustomerProductMutation_ResponseAdapter {
  object Data : Adapter<RemoveCustomerProductMutation.Data> {
    private val responseNames: List<String> = listOf("FNETCustomerProductRemove")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCustomerProductMutation.Data {
      var customerProductRemove: String? = null

      // Any selectName result other than 0 stops the loop, leaving the string null if the key
      // never came.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> customerProductRemove = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing key into a NullPointerException rather than a Data holding null.
      return RemoveCustomerProductMutation.Data(
        FNETCustomerProductRemove = customerProductRemove!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RemoveCustomerProductMutation.Data
    ) {
      writer.name("FNETCustomerProductRemove")
      StringAdapter.toJson(writer, customScalarAdapters, value.FNETCustomerProductRemove)
    }
  }
}

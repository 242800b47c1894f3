/*
 * Converts the JSON response of AddPoolNumberMutation into its Data object and back. Data reads
 * its one top-level field and passes the nested object to MobileNumberAddToCustomerProduct, which
 * reads only __typename and id. No fragment reads the object a second time, so the nested adapter
 * is wrapped with obj(false) and the reader is never rewound.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddPoolNumberMutation

public object AddPoolNumberMutation_ResponseAdapter {
  public object Data : Adapter<AddPoolNumberMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("mobileNumberAddToCustomerProduct")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPoolNumberMutation.Data {
      var mobileNumberAddToCustomerProduct: AddPoolNumberMutation.MobileNumberAddToCustomerProduct?
          = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) streams the nested object without buffering; a nested adapter that called
          // rewind would need obj(true), as the other response adapters here use.
          0 -> mobileNumberAddToCustomerProduct =
              MobileNumberAddToCustomerProduct.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing mobileNumberAddToCustomerProduct field leaves the variable null, and !! then
      // throws.
      return AddPoolNumberMutation.Data(
          mobileNumberAddToCustomerProduct = mobileNumberAddToCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPoolNumberMutation.Data
    ) {
      writer.name("mobileNumberAddToCustomerProduct")
      MobileNumberAddToCustomerProduct.obj(false).toJson(writer, customScalarAdapters,
          value.mobileNumberAddToCustomerProduct)
    }
  }

  public object MobileNumberAddToCustomerProduct :
      Adapter<AddPoolNumberMutation.MobileNumberAddToCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPoolNumberMutation.MobileNumberAddToCustomerProduct {
      var typename: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, and !! throws if the response omits either one instead of
      // building a partial object; the fields may arrive in any order because selectName matches
      // them by name.
      return AddPoolNumberMutation.MobileNumberAddToCustomerProduct(
          __typename = typename!!,
          id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPoolNumberMutation.MobileNumberAddToCustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

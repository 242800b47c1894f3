/*
 * Parses and writes the response of MobileNumbersForObservationQuery, in which CustomerProduct
 * carries a type-conditional block and each mobile number hands its fields to a shared fragment
 * adapter. CustomerProduct first reads __typename and id. For two concrete types it then rewinds
 * and re-reads the same object through OnMobileCustomerProduct to get mobileNumbers. Each
 * MobileNumber likewise reads __typename and rewinds so the fragment adapter sees the whole
 * object. These second passes depend on obj(true), which buffers an object so it can be read more
 * than once.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.MobileNumbersForObservationQuery
import de.elnonix.flex.graphql.fragment.MobileNumberFragmentImpl_ResponseAdapter

object MobileNumbersForObservationQuery_ResponseAdapter {

  object Data: Adapter<MobileNumbersForObservationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "CustomerProduct",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileNumbersForObservationQuery.Data {
      var customerProduct: MobileNumbersForObservationQuery.CustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers this object because CustomerProduct.fromJson rewinds the reader
          // after its first pass; without buffering that rewind could not replay the fields.
          0 -> customerProduct = CustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileNumbersForObservationQuery.Data(
        CustomerProduct = customerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileNumbersForObservationQuery.Data,
    ) {
      writer.name("CustomerProduct")
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.CustomerProduct)
    }
  }

  object CustomerProduct: Adapter<MobileNumbersForObservationQuery.CustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileNumbersForObservationQuery.CustomerProduct {
      var __typename: String? = null
      var id: String? = null
      // The first pass never fills this; it is set only if __typename matches one of the types
      // checked below.
      var onMobileCustomerProduct: MobileNumbersForObservationQuery.OnMobileCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This explicit check replaces !! because the type test below needs __typename as a non-null
      // value.
      if (__typename == null) {
        throw kotlin.IllegalStateException("__typename was not found")
      }
      // This is true only for FLEXCustomerProduct or FUNKCustomerProduct. For FUNKCustomerProduct
      // the reader is rewound and mobileNumbers is parsed, while any other typename leaves
      // onMobileCustomerProduct null. In either case id must be present, or the !! below throws.
      if (possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMobileCustomerProduct = OnMobileCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      return MobileNumbersForObservationQuery.CustomerProduct(
        __typename = __typename,
        id = id!!,
        onMobileCustomerProduct = onMobileCustomerProduct,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileNumbersForObservationQuery.CustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The inline block's fields go into the same object as __typename and id, with no key of
      // their own, matching how fromJson read them from one object.
      if (value.onMobileCustomerProduct != null) {
        OnMobileCustomerProduct.toJson(writer, customScalarAdapters, value.onMobileCustomerProduct)
      }
    }
  }

  object OnMobileCustomerProduct: Adapter<MobileNumbersForObservationQuery.OnMobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "mobileNumbers",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileNumbersForObservationQuery.OnMobileCustomerProduct {
      // With list().nullable() the array itself is optional, so a JSON null or an absent key
      // leaves this null, while every element must be a non-null object. Each element is buffered
      // with obj(true) because MobileNumber.fromJson rewinds.
      var mobileNumbers: List<MobileNumbersForObservationQuery.MobileNumber>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobileNumbers = MobileNumber.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileNumbersForObservationQuery.OnMobileCustomerProduct(
        mobileNumbers = mobileNumbers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileNumbersForObservationQuery.OnMobileCustomerProduct,
    ) {
      writer.name("mobileNumbers")
      MobileNumber.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.mobileNumbers)
    }
  }

  object MobileNumber: Adapter<MobileNumbersForObservationQuery.MobileNumber> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileNumbersForObservationQuery.MobileNumber {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the object from the start
      reader.rewind()
      // The fragment adapter reads its fields from the rewound object, while __typename from the
      // first pass is kept on the wrapper.
      val mobileNumberFragment = MobileNumberFragmentImpl_ResponseAdapter.MobileNumberFragment.fromJson(reader, customScalarAdapters)
      return MobileNumbersForObservationQuery.MobileNumber(
        __typename = __typename!!,
        mobileNumberFragment = mobileNumberFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MobileNumbersForObservationQuery.MobileNumber,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written after __typename into the same open object, giving one
      // flat JSON object per number.
      MobileNumberFragmentImpl_ResponseAdapter.MobileNumberFragment.toJson(writer, customScalarAdapters, value.mobileNumberFragment)
    }
  }
}

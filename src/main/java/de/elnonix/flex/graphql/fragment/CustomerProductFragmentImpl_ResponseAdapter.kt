/*
 * Converts a customer-product GraphQL response object to and from JSON, including the
 * type-dependent parts that only some product types carry. The main adapter reads the shared
 * scalar fields first. It then uses the read __typename to decide which inline fragments apply,
 * and rewinds the reader to the object's start for each one so the fragment adapters see the same
 * fields again. Writing goes the other way: the shared fields come first, then each non-null
 * fragment's fields, all into one flat JSON object. The companion read and write functions of the
 * FNET and Mobile adapters do that fragment work for both paths.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Serves only as a namespace for the adapters nested inside it and has no members of its own.
 */
class CustomerProductFragmentImpl_ResponseAdapter {

    /**
     * Adapter for the whole fragment object. Neither method calls beginObject or endObject, so the
     * caller must already have the JSON object open.
     */
    class CustomerProductFragment : Adapter<de.elnonix.flex.graphql.fragment.CustomerProductFragment> {
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elnonix.flex.graphql.fragment.CustomerProductFragment
        ) {
      // Shared fields are written in the same order as RESPONSE_KEYS, and the optional ones are
      // written even when null, through NullableStringAdapter.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("customLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customLabel)
      writer.name("starts")
      StringAdapter.toJson(writer, customScalarAdapters, value.starts)
      writer.name("ends")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)
      writer.name("terminationMode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.terminationMode)
      // Each present fragment adds its fields to this same object rather than to a nested one. A
      // value with both onFUNKCustomerProduct and onMobileCustomerProduct set writes the line
      // activation fields followed by remainingPause and hasBarredLine.
      if (value.onFNETCustomerProduct != null) {
        de.elnonix.flex.graphql.fragment.CustomerProductFragmentImpl_ResponseAdapter.OnFNETCustomerProduct.write(writer, customScalarAdapters, value.onFNETCustomerProduct)
      }
      if (value.onFUNKCustomerProduct != null) {
        de.elnonix.flex.graphql.fragment.LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.toJson(writer, customScalarAdapters, value.onFUNKCustomerProduct.lineActivationFragment)
      }
      if (value.onMobileCustomerProduct != null) {
        de.elnonix.flex.graphql.fragment.CustomerProductFragmentImpl_ResponseAdapter.OnMobileCustomerProduct.write(writer, customScalarAdapters, value.onMobileCustomerProduct)
      }
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): de.elnonix.flex.graphql.fragment.CustomerProductFragment {
      // Every field starts as null so that a missing key can be detected after the loop; required
      // fields are checked when the result is built.
      var typename: String? = null
      var id: String? = null
      var state: String? = null
      var productId: String? = null
      var customLabel: String? = null
      var starts: String? = null
      var ends: String? = null
      var terminationMode: String? = null
      // Reads name/value pairs until selectName returns an index with no branch below, which ends
      // the loop.
      while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> customLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> starts = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> terminationMode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type checks below depend on the typename, so its absence fails with
      // IllegalStateException before any fragment is read.
      check(typename != null) {
      "__typename was not found"
      }
      var onFNETCustomerProduct: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct? = null
      // Each inline fragment is read only when the typename is one of its listed types. For
      // example, FNET_LTECustomerProduct fills only onFNETCustomerProduct. FUNKCustomerProduct
      // matches both this FUNK check and the Mobile check, so both of those are filled while
      // onFNETCustomerProduct stays null.
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate( customScalarAdapters.adapterContext.variables() , typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved past the object's fields, so the reader goes back to
        // the object's start before the fragment reads them again.
        reader.rewind()
        onFNETCustomerProduct = de.elnonix.flex.graphql.fragment.CustomerProductFragmentImpl_ResponseAdapter.OnFNETCustomerProduct.read(reader, customScalarAdapters)
      }
      var onFUNKCustomerProduct: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFUNKCustomerProduct? = null
      if (possibleTypes("FUNKCustomerProduct").evaluate( customScalarAdapters.adapterContext.variables() , typename, customScalarAdapters.adapterContext, null)) {
        // Rewound once for the inline fragment and once for the fragment spread inside it
        reader.rewind()
        reader.rewind()
        // The FUNK fragment holds nothing but the line activation fields, so it is built directly
        // from that adapter's result.
        val lineActivationFragment = de.elnonix.flex.graphql.fragment.LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.fromJson(reader, customScalarAdapters)
        onFUNKCustomerProduct = de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFUNKCustomerProduct(
        lineActivationFragment
        )
      }
      var onMobileCustomerProduct: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct? = null
      if (possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate( customScalarAdapters.adapterContext.variables() , typename, customScalarAdapters.adapterContext, null)) {
        // Rewound again because an earlier fragment read may also have moved past the fields.
        reader.rewind()
        onMobileCustomerProduct = de.elnonix.flex.graphql.fragment.CustomerProductFragmentImpl_ResponseAdapter.OnMobileCustomerProduct.read(reader, customScalarAdapters)
      }
      // id, state, productId and starts throw NullPointerException through !! if their keys were
      // absent, while customLabel, ends and terminationMode may stay null.
      return de.elnonix.flex.graphql.fragment.CustomerProductFragment(
            typename,
            id!!,
            state!!,
            productId!!,
            customLabel,
            starts!!,
            ends,
            terminationMode,
            onFNETCustomerProduct,
            onFUNKCustomerProduct,
            onMobileCustomerProduct
      )
        }

    companion object {
      /**
       * A key's position in this list is the index selectName returns and must match the when
       * branches in fromJson. Reordering the list without the branches would store values in the
       * wrong fields.
       */
      private val RESPONSE_KEYS: List<String> = listOf(
      "__typename",
      "id",
      "state",
      "productId",
      "customLabel",
      "starts",
      "ends",
      "terminationMode"
      )
    }
  }

  /**
   * Standalone adapter for the FUNK fragment, whose whole content is the line activation fragment.
   */
  object OnFUNKCustomerProduct : Adapter<de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFUNKCustomerProduct> {
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFUNKCustomerProduct
    ) {
      de.elnonix.flex.graphql.fragment.LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.toJson(writer, customScalarAdapters, value.lineActivationFragment)
    }

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFUNKCustomerProduct {
      // Rewinds before reading so the line activation adapter starts at the object's first field,
      // even if the caller has already read part of it.
      reader.rewind()
      val lineActivationFragment = de.elnonix.flex.graphql.fragment.LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.fromJson(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFUNKCustomerProduct(
        lineActivationFragment
      )
    }
  }

  /**
   * Adapter for the mobile fragment; both overrides delegate to the companion functions, which the
   * main adapter also calls directly.
   */
  class OnMobileCustomerProduct : Adapter<de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct> {
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct
    ) {
      de.elnonix.flex.graphql.fragment.CustomerProductFragmentImpl_ResponseAdapter.OnMobileCustomerProduct.write(writer, customScalarAdapters, value)
    }

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct = de.elnonix.flex.graphql.fragment.CustomerProductFragmentImpl_ResponseAdapter.OnMobileCustomerProduct.read(reader, customScalarAdapters)

    companion object {
      // selectName yields 0 for remainingPause and 1 for hasBarredLine, matching the branches in
      // read.
      private val RESPONSE_KEYS: List<String> = listOf(
        "remainingPause",
        "hasBarredLine"
      )

      fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct {
        var remainingPause: Int? = null
        var hasBarredLine: Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_KEYS)) {
            0 -> remainingPause = IntAdapter.fromJson(reader, customScalarAdapters)
            1 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Both fields are required, so a response without remainingPause or hasBarredLine throws
        // NullPointerException here.
        return de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct(
          remainingPause!!,
          hasBarredLine!!
        )
      }

      // Writes only this fragment's two pairs into the object the caller has open.
      fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct
      ) {
        writer.name("remainingPause")
        IntAdapter.toJson(writer, customScalarAdapters, value.remainingPause)
        writer.name("hasBarredLine")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
      }
    }
  }

  /**
   * Adapter for the FNET fragment, which combines its own hasBarredLine field with a spread of the
   * line activation fragment.
   */
  class OnFNETCustomerProduct : Adapter<de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct> {
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct
    ) {
      de.elnonix.flex.graphql.fragment.CustomerProductFragmentImpl_ResponseAdapter.OnFNETCustomerProduct.write(writer, customScalarAdapters, value)
    }

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct = de.elnonix.flex.graphql.fragment.CustomerProductFragmentImpl_ResponseAdapter.OnFNETCustomerProduct.read(reader, customScalarAdapters)

    companion object {
      private val RESPONSE_KEYS: List<String> = listOf(
      "hasBarredLine"
      )

      fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct {
        var hasBarredLine: Boolean? = null
        while (true) {
          when (reader.selectName(RESPONSE_KEYS)) {
            0 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The fragment spread reads the same object again from its start
        reader.rewind()
        val lineActivationFragment = de.elnonix.flex.graphql.fragment.LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.fromJson(reader, customScalarAdapters)
        // hasBarredLine is required, and its absence throws NullPointerException even after the
        // line activation fields were read.
        return de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct(
            hasBarredLine!!,
            lineActivationFragment
        )
      }

      fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct
      ) {
        writer.name("hasBarredLine")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
        // The spread fragment's fields follow hasBarredLine in the same JSON object, mirroring
        // read, which takes both from one object.
        de.elnonix.flex.graphql.fragment.LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.toJson(writer, customScalarAdapters, value.lineActivationFragment)
      }
    }
  }
}

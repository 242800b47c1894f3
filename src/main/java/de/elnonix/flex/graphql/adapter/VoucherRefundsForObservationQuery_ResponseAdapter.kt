/*
 * Converts the VoucherRefundsForObservationQuery response between JSON and its model. Data holds a
 * required CustomerProduct with __typename and id. For two concrete product types it also holds an
 * inline fragment with a list of voucher refunds, and each refund is parsed through a shared
 * fragment adapter. Parsing reads an object's own fields first, then rewinds the reader and gives
 * the same object to the fragment adapter, so every object that rewinds is wrapped with obj(true)
 * or ObjectAdapter(..., true) to buffer it. When writing, fragment fields go into the enclosing
 * object, not a nested one.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.VoucherRefundsForObservationQuery
import de.elnonix.flex.graphql.fragment.VoucherRefundFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IncorrectFormatting", "TestFunctionName",
    "DuplicatedCode")
internal class VoucherRefundsForObservationQuery_ResponseAdapter {
  object Data : Adapter<VoucherRefundsForObservationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "CustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherRefundsForObservationQuery.Data {
      var customerProduct: VoucherRefundsForObservationQuery.CustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole CustomerProduct object, so the reader.rewind() inside
          // CustomerProduct.fromJson can read it a second time.
          0 -> customerProduct = CustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VoucherRefundsForObservationQuery.Data(
        CustomerProduct = customerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoucherRefundsForObservationQuery.Data,
    ) {
      writer.name("CustomerProduct")
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.CustomerProduct)
    }
  }

  object CustomerProduct : Adapter<VoucherRefundsForObservationQuery.CustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherRefundsForObservationQuery.CustomerProduct {
      var typename: String? = null
      var id: String? = null
      // Stays null unless __typename matches one of the fragment's types, so other products carry
      // no refund data.
      var onFNETCustomerProduct: VoucherRefundsForObservationQuery.OnFNETCustomerProduct? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename must be known before the type condition can be checked, so its absence is
      // reported here as an IllegalStateException.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The inline fragment applies only to these concrete types; its fields are read from the start of the object
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // rewind relies on the buffered reader supplied by CustomerProduct.obj(true). The fragment
        // adapter then picks voucherRefunds out of the same object whose fields were just read.
        reader.rewind()
        onFNETCustomerProduct = OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
      }

      // typename is already non-null from the check above, while id!! throws if id never appeared.
      // For example, typename FNET_LTECustomerProduct gives a non-null onFNETCustomerProduct, and
      // any other typename gives null.
      return VoucherRefundsForObservationQuery.CustomerProduct(
        __typename = typename,
        id = id!!,
        onFNETCustomerProduct = onFNETCustomerProduct,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoucherRefundsForObservationQuery.CustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's voucherRefunds key is written into the same object as __typename and id,
      // because OnFNETCustomerProduct.toJson is called without an object wrapper. A null fragment
      // writes nothing.
      value.onFNETCustomerProduct?.let { OnFNETCustomerProduct.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnFNETCustomerProduct : Adapter<VoucherRefundsForObservationQuery.OnFNETCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "voucherRefunds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherRefundsForObservationQuery.OnFNETCustomerProduct {
      var voucherRefunds: List<VoucherRefundsForObservationQuery.VoucherRefund>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is buffered through ObjectAdapter(VoucherRefund, true) because
          // VoucherRefund.fromJson rewinds. If the voucherRefunds key is missing, the !! below
          // throws.
          0 -> voucherRefunds = ListAdapter(ObjectAdapter(VoucherRefund, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VoucherRefundsForObservationQuery.OnFNETCustomerProduct(
        voucherRefunds = voucherRefunds!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoucherRefundsForObservationQuery.OnFNETCustomerProduct,
    ) {
      writer.name("voucherRefunds")
      ListAdapter(ObjectAdapter(VoucherRefund, true)).toJson(writer, customScalarAdapters, value.voucherRefunds)
    }
  }

  object VoucherRefund : Adapter<VoucherRefundsForObservationQuery.VoucherRefund> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherRefundsForObservationQuery.VoucherRefund {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the start of the object
      reader.rewind()
      // The fragment is parsed for every refund, with no type condition, so voucherRefundFragment
      // is always set. The typename!! that follows throws if __typename was absent.
      val voucherRefundFragment = VoucherRefundFragmentImpl_ResponseAdapter.VoucherRefundFragment.fromJson(reader, customScalarAdapters)
      return VoucherRefundsForObservationQuery.VoucherRefund(
        __typename = typename!!,
        voucherRefundFragment = voucherRefundFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoucherRefundsForObservationQuery.VoucherRefund,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into this same object after __typename, matching how
      // fromJson read them from one object.
      VoucherRefundFragmentImpl_ResponseAdapter.VoucherRefundFragment.toJson(writer, customScalarAdapters, value.voucherRefundFragment)
    }
  }
}

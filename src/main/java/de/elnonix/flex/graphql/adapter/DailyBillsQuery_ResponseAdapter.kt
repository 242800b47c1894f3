/*
 * Converts the JSON response of DailyBillsQuery into data classes and back, reading some objects
 * twice. CustomerProduct first scans for __typename and id, and when the typename satisfies the
 * FUNKCustomerProduct condition it rewinds and lets OnFUNKCustomerProduct read the same object for
 * bills. Each bill is read the same way: Bill takes __typename, rewinds, and passes the whole
 * object to the BillItemFragment adapter. Rewinding relies on readers buffered by obj(true), which
 * is why CustomerProduct and Bill are wrapped that way wherever they are used here.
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
import de.elnonix.flex.graphql.DailyBillsQuery
import de.elnonix.flex.graphql.fragment.BillItemFragmentImpl_ResponseAdapter

object DailyBillsQuery_ResponseAdapter {
  object Data : Adapter<DailyBillsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("CustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyBillsQuery.Data {
      var customerProduct: DailyBillsQuery.CustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so CustomerProduct.fromJson can rewind for its inline fragment.
          0 -> customerProduct = CustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DailyBillsQuery.Data(
        customerProduct = customerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DailyBillsQuery.Data
    ) {
      writer.name("CustomerProduct")
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.customerProduct)
    }
  }

  object CustomerProduct : Adapter<DailyBillsQuery.CustomerProduct> {
    /**
     * Keys not in this list, such as bills, are left for the inline-fragment pass that reads the
     * object again after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyBillsQuery.CustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var onFUNKCustomerProduct: DailyBillsQuery.OnFUNKCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here, because the type test below cannot
      // decide without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // The inline fragment is read only when possibleTypes finds __typename among its listed
      // types, here just "FUNKCustomerProduct"; for any other typename onFUNKCustomerProduct stays
      // null.
      if (possibleTypes("FUNKCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Rewinding returns the reader to the start of this object so the fragment adapter sees
        // every key, including those already consumed above.
        reader.rewind()
        onFUNKCustomerProduct = OnFUNKCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      return DailyBillsQuery.CustomerProduct(
        __typename = __typename,
        id = id!!,
        onFUNKCustomerProduct = onFUNKCustomerProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DailyBillsQuery.CustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields are written into the same JSON object as __typename and id, not
      // under a nested key, mirroring how fromJson read them from one object.
      if (value.onFUNKCustomerProduct != null) {
        OnFUNKCustomerProduct.toJson(writer, customScalarAdapters, value.onFUNKCustomerProduct)
      }
    }
  }

  object OnFUNKCustomerProduct : Adapter<DailyBillsQuery.OnFUNKCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("bills")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyBillsQuery.OnFUNKCustomerProduct {
      var bills: List<DailyBillsQuery.Bill?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required, but its entries are nullable, so a JSON null inside bills
          // becomes a null element rather than an error.
          0 -> bills = Bill.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DailyBillsQuery.OnFUNKCustomerProduct(
        bills = bills!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DailyBillsQuery.OnFUNKCustomerProduct
    ) {
      writer.name("bills")
      Bill.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.bills)
    }
  }

  object Bill : Adapter<DailyBillsQuery.Bill> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyBillsQuery.Bill {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewind so the fragment adapter reads the whole object
      reader.rewind()
      // The fragment adapter reads the same object from its start, so Bill ends up holding
      // __typename plus one BillItemFragment built from all of the bill's fields.
      val billItemFragment = BillItemFragmentImpl_ResponseAdapter.BillItemFragment.fromJson(reader, customScalarAdapters)
      return DailyBillsQuery.Bill(
        __typename = __typename!!,
        billItemFragment = billItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DailyBillsQuery.Bill
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BillItemFragmentImpl_ResponseAdapter.BillItemFragment.toJson(writer, customScalarAdapters, value.billItemFragment)
    }
  }
}

/*
 * Converts the FeeCPSQuery JSON response to and from its Kotlin models through Apollo's Adapter
 * interface. Data reads CustomerProduct, which reads __typename and id and then, for two product
 * types, rewinds the same object so OnFNETCustomerProduct can read its fees. Each Fee holds a
 * productServiceInfo object that is also read twice: once for __typename, then after a rewind by
 * the shared ProductServiceFragment adapter. Both rewinds depend on CustomerProduct and
 * ProductServiceInfo being wrapped in buffered ObjectAdapters.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FeeCPSQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter
import util.ListReader

object FeeCPSQuery_ResponseAdapter {
  /**
   * @see FeeCPSQuery.Data
   */
  object Data : Adapter<FeeCPSQuery.Data> {
    /**
     * selectName matches field names against this list, and the index it returns picks the branch
     * in fromJson. Reordering the list means reordering the when branches.
     */
    private val RESPONSE_NAMES = listOf("CustomerProduct")


    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FeeCPSQuery.Data
    ) {
      writer.name("CustomerProduct")
      // ObjectAdapter writes the braces around the inner adapter's fields. The true flag buffers
      // the object, which CustomerProduct.fromJson needs for its rewind.
      ObjectAdapter(CustomerProduct, true).toJson(writer, adapters, value.CustomerProduct)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeeCPSQuery.Data {
      var _customerProduct: FeeCPSQuery.CustomerProduct? = null

      // Each pass stores the field whose index selectName returns, so fields may arrive in any
      // order. Any index outside the list ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _customerProduct = ObjectAdapter(CustomerProduct, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without CustomerProduct leaves the variable null, and the !! then throws a
      // NullPointerException instead of building Data.
      return FeeCPSQuery.Data(
        CustomerProduct = _customerProduct!!
      )
    }
  }

  /**
   * @see FeeCPSQuery.CustomerProduct
   */
  object CustomerProduct : Adapter<FeeCPSQuery.CustomerProduct> {
    private val RESPONSE_NAMES = listOf("__typename", "id")


    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FeeCPSQuery.CustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
      // The fragment's fees field is written into the same JSON object right after id, with no
      // nested name. It is left out when onFNETCustomerProduct is null.
      value.onFNETCustomerProduct?.let { OnFNETCustomerProduct.write(writer, adapters, it) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeeCPSQuery.CustomerProduct {
      var _typename: String? = null
      var _id: String? = null
      var _onFNETCustomerProduct: FeeCPSQuery.OnFNETCustomerProduct? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is checked explicitly because the type condition below needs it. A missing id
      // is only caught later, by the !!.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The inline fragment is only read for the matching concrete product types
      if( possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(
        customScalarAdapters.adapterContext.variables(),
        _typename,
        customScalarAdapters.adapterContext, null
      )
       ) {
        // Rewinding returns the buffered reader to the start of this object, so the fragment
        // reader scans the same fields again for fees. For __typename FNET_LTECustomerProduct the
        // fees are read; for any other typename onFNETCustomerProduct stays null.
        reader.rewind()
        _onFNETCustomerProduct = OnFNETCustomerProduct.read(reader, customScalarAdapters)
      }

      return FeeCPSQuery.CustomerProduct(
        __typename = _typename,
        id = _id!!,
        onFNETCustomerProduct = _onFNETCustomerProduct
      )
    }
  }

  /**
   * @see FeeCPSQuery.OnFNETCustomerProduct
   */
  object OnFNETCustomerProduct : Adapter<FeeCPSQuery.OnFNETCustomerProduct> {
    private val RESPONSE_NAMES = listOf("fees")


    @JvmStatic
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FeeCPSQuery.OnFNETCustomerProduct
    ) {
      writer.name("fees")
      ListAdapter(ObjectAdapter(Fee, false)).toJson(writer, customScalarAdapters, value.fees)
    }

    /**
     * read and write are JVM statics, so CustomerProduct can call them directly on its own reader
     * and writer without an extra object wrapper. toJson and fromJson only delegate to them.
     */
    @JvmStatic
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeeCPSQuery.OnFNETCustomerProduct {
      var _fees: List<FeeCPSQuery.Fee>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The fees array is passed to ListReader.readList together with the unbuffered Fee
          // adapter, since Fee.fromJson never rewinds.
          0 -> _fees = ListReader.readList(ObjectAdapter(Fee, false), reader, customScalarAdapters)
          else -> break
        }
      }

      // A matching product type without a fees field throws here.
      return FeeCPSQuery.OnFNETCustomerProduct(
        fees = _fees!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FeeCPSQuery.OnFNETCustomerProduct
    ) {
      write(writer, adapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeeCPSQuery.OnFNETCustomerProduct {
      return read(reader, customScalarAdapters)
    }
  }

  /**
   * @see FeeCPSQuery.Fee
   */
  object Fee : Adapter<FeeCPSQuery.Fee> {
    /**
     * All four fields are required; if any one is missing, its !! in fromJson throws.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "state", "productServiceInfo")


    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FeeCPSQuery.Fee
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, adapters, value.state)
      writer.name("productServiceInfo")
      // This object must stay buffered because ProductServiceInfo.fromJson rewinds the reader.
      ObjectAdapter(ProductServiceInfo, true).toJson(writer, adapters, value.productServiceInfo)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeeCPSQuery.Fee {
      var _typename: String? = null
      var _id: String? = null
      var _state: String? = null
      var _productServiceInfo: FeeCPSQuery.ProductServiceInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _productServiceInfo = ObjectAdapter(ProductServiceInfo, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FeeCPSQuery.Fee(
        __typename = _typename!!,
        id = _id!!,
        state = _state!!,
        productServiceInfo = _productServiceInfo!!
      )
    }
  }

  /**
   * @see FeeCPSQuery.ProductServiceInfo
   */
  object ProductServiceInfo : Adapter<FeeCPSQuery.ProductServiceInfo> {
    private val RESPONSE_NAMES = listOf("__typename")


    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FeeCPSQuery.ProductServiceInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // The fragment's fields go into the same JSON object after __typename, not under a nested
      // name.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, adapters, value.productServiceFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeeCPSQuery.ProductServiceInfo {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After __typename is read, the reader is rewound to the start of the object. This lets the
      // fragment adapter see every field of productServiceInfo, including the ones this loop
      // passed over.
      reader.rewind()
      val _productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)

      return FeeCPSQuery.ProductServiceInfo(
        productServiceFragment = _productServiceFragment,
        __typename = _typename!!
      )
    }
  }
}

/*
 * Parses the JSON response of TariffsForObservationQuery into nested model objects and writes them
 * back in the same shape. Data reads one CustomerProduct. CustomerProduct reads __typename and id,
 * then for each matching type condition it rewinds the reader and parses the same object again
 * into the mobile or the FNET variant; a variant whose condition fails stays null. Each variant
 * holds a list whose entries read __typename and id, rewind, and pass the whole object to
 * TariffFragmentImpl_ResponseAdapter. Every rewind depends on obj(true) buffering the object
 * first.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.TariffsForObservationQuery
import de.elnonix.flex.graphql.fragment.TariffFragmentImpl_ResponseAdapter

/**
 * @see de.elnonix.flex.graphql.TariffsForObservationQuery.Data
 */

object TariffsForObservationQuery_ResponseAdapter {
  object Data : Adapter<TariffsForObservationQuery.Data> {
    /**
     * The key is capitalized here and must match the response field exactly, because selectName
     * compares names as plain strings.
     */
    private val RESPONSE_NAMES: List<String> = listOf("CustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffsForObservationQuery.Data {
      var customerProduct: TariffsForObservationQuery.CustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the CustomerProduct object so that its fromJson can rewind it once
          // per matching type condition.
          0 -> customerProduct = CustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws if the response lacked CustomerProduct.
      return TariffsForObservationQuery.Data(customerProduct!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffsForObservationQuery.Data) {
      writer.name("CustomerProduct")
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.CustomerProduct)
    }
  }

  /**
   * @see de.elnonix.flex.graphql.TariffsForObservationQuery.CustomerProduct
   */
  object CustomerProduct : Adapter<TariffsForObservationQuery.CustomerProduct> {
    /**
     * Only these two fields are read in the first pass; the variant fields are picked up in later
     * passes after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffsForObservationQuery.CustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var onMobileCustomerProduct: TariffsForObservationQuery.OnMobileCustomerProduct? = null
      var onFNETCustomerProduct: TariffsForObservationQuery.OnFNETCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename is rejected here because the type conditions below cannot be
      // evaluated without it; a missing id only fails later at id!!.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // evaluate is true when __typename is one of the listed names. For example,
      // "FUNKCustomerProduct" fills the mobile variant, "FNET_LTECustomerProduct" leaves it null
      // and fills the FNET variant below, and a name in neither list leaves both variants null.
      if (possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The reader is back at the first field of the object, so readFromReader can find
        // tariffCustomerProductServices even if it appeared before __typename or id.
        reader.rewind()
        onMobileCustomerProduct = OnMobileCustomerProduct.readFromReader(reader, customScalarAdapters)
      }
      // This check runs independently of the one above, but the two type lists share no name, so
      // at most one variant is ever set.
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFNETCustomerProduct = OnFNETCustomerProduct.readFromReader(reader, customScalarAdapters)
      }

      // __typename needs no !! because the null check above smart-casts it to String.
      return TariffsForObservationQuery.CustomerProduct(
          __typename = __typename,
          id = id!!,
          onMobileCustomerProduct = onMobileCustomerProduct,
          onFNETCustomerProduct = onFNETCustomerProduct
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffsForObservationQuery.CustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Only a non-null variant adds fields, and they go into the same object after id, so a round
      // trip reproduces whichever variant was parsed.
      value.onMobileCustomerProduct?.let { OnMobileCustomerProduct.writeToWriter(writer, customScalarAdapters, it) }
      value.onFNETCustomerProduct?.let { OnFNETCustomerProduct.writeToWriter(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @see de.elnonix.flex.graphql.TariffsForObservationQuery.OnMobileCustomerProduct
   */
  object OnMobileCustomerProduct : Adapter<TariffsForObservationQuery.OnMobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("tariffCustomerProductServices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffsForObservationQuery.OnMobileCustomerProduct {
      return readFromReader(reader, customScalarAdapters)
    }

    /**
     * Called by CustomerProduct on an object it has already opened and rewound; the loop ends as
     * soon as selectName returns anything other than 0.
     */
    fun readFromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffsForObservationQuery.OnMobileCustomerProduct {
      var tariffCustomerProductServices: List<TariffsForObservationQuery.TariffCustomerProductService>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tariffCustomerProductServices = TariffCustomerProductService.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws if the type condition matched but the object held no
      // tariffCustomerProductServices.
      return TariffsForObservationQuery.OnMobileCustomerProduct(
          tariffCustomerProductServices = tariffCustomerProductServices!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffsForObservationQuery.OnMobileCustomerProduct) {
      writeToWriter(writer, customScalarAdapters, value)
    }

    /**
     * Only the field name and the list are written, with no object of their own, so the caller
     * must be inside the CustomerProduct object.
     */
    fun writeToWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffsForObservationQuery.OnMobileCustomerProduct) {
      writer.name("tariffCustomerProductServices")
      // obj(true) with list() mirrors the read side, writing each entry as its own object in the
      // array.
      TariffCustomerProductService.obj(true).list().toJson(writer, customScalarAdapters, value.tariffCustomerProductServices)
    }
  }

  /**
   * @see de.elnonix.flex.graphql.TariffsForObservationQuery.TariffCustomerProductService
   */
  object TariffCustomerProductService : Adapter<TariffsForObservationQuery.TariffCustomerProductService> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffsForObservationQuery.TariffCustomerProductService {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in CustomerProduct, the rewind lets the fragment adapter read the entry from its first
      // field, independent of where __typename and id appeared.
      reader.rewind()
      val tariffFragment = TariffFragmentImpl_ResponseAdapter.TariffFragment.readTariffFragment(reader, customScalarAdapters)

      return TariffsForObservationQuery.TariffCustomerProductService(
          __typename = __typename!!,
          id = id!!,
          tariffFragment = tariffFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffsForObservationQuery.TariffCustomerProductService) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields follow __typename and id within the same entry object.
      TariffFragmentImpl_ResponseAdapter.TariffFragment.writeTariffFragment(writer, customScalarAdapters, value.tariffFragment)
    }
  }

  /**
   * @see de.elnonix.flex.graphql.TariffsForObservationQuery.OnFNETCustomerProduct
   */
  object OnFNETCustomerProduct : Adapter<TariffsForObservationQuery.OnFNETCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("tariffs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffsForObservationQuery.OnFNETCustomerProduct {
      return readFromReader(reader, customScalarAdapters)
    }

    /**
     * Works the same way as OnMobileCustomerProduct.readFromReader, but collects the tariffs list;
     * CustomerProduct calls it after its own rewind.
     */
    fun readFromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffsForObservationQuery.OnFNETCustomerProduct {
      var tariffs: List<TariffsForObservationQuery.Tariff>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each Tariff element is buffered by obj(true), which Tariff.fromJson needs for its
          // rewind.
          0 -> tariffs = Tariff.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws if the FNET type condition matched but tariffs was absent.
      return TariffsForObservationQuery.OnFNETCustomerProduct(
          tariffs = tariffs!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffsForObservationQuery.OnFNETCustomerProduct) {
      writeToWriter(writer, customScalarAdapters, value)
    }

    fun writeToWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffsForObservationQuery.OnFNETCustomerProduct) {
      writer.name("tariffs")
      Tariff.obj(true).list().toJson(writer, customScalarAdapters, value.tariffs)
    }
  }

  /**
   * @see de.elnonix.flex.graphql.TariffsForObservationQuery.Tariff
   */
  object Tariff : Adapter<TariffsForObservationQuery.Tariff> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffsForObservationQuery.Tariff {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind returns to the start of the tariff object so the fragment adapter reads all of
      // its fields, including those already taken as __typename and id.
      reader.rewind()
      val tariffFragment = TariffFragmentImpl_ResponseAdapter.TariffFragment.readTariffFragment(reader, customScalarAdapters)

      return TariffsForObservationQuery.Tariff(
          __typename = __typename!!,
          id = id!!,
          tariffFragment = tariffFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffsForObservationQuery.Tariff) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields are written into the same tariff object after id, matching the order
      // used when reading.
      TariffFragmentImpl_ResponseAdapter.TariffFragment.writeTariffFragment(writer, customScalarAdapters, value.tariffFragment)
    }
  }
}

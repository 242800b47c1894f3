/*
 * Converts the JSON response of the customer product query into typed objects and writes such
 * objects back to JSON. Data reads the top-level "CustomerProduct" object and hands it to
 * CustomerProduct. CustomerProduct reads its scalar fields and `__typename`, then chooses the
 * type-conditioned adapters that match the type name. Those adapters rewind the reader and read
 * the same buffered object again, one pass per fragment. Nested list and object fields use their
 * own adapters in the same way. Some branches also depend on boolean operation variables held in
 * `customScalarAdapters.adapterContext`, so the parsed result depends on both the response and the
 * variables the query ran with.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.and
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.variable
import de.elnonix.flex.graphql.CustomerProductQuery
import de.elnonix.flex.graphql.fragment.AppointmentFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.DSLLineOrderDataImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.DataUsageFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.FLEXDataUsage
import de.elnonix.flex.graphql.fragment.FLEXDataUsageImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.FUNKDataUsage
import de.elnonix.flex.graphql.fragment.FUNKDataUsageImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.LineActivationFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.fragment.MNPInfosFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.MobileNumberFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.fragment.SIMDeliveryImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.SIMTrackingDetails
import de.elnonix.flex.graphql.fragment.SIMTrackingDetailsImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.TariffFragmentImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.VoucherRefundFragmentImpl_ResponseAdapter
import util.ListReader

/**
 * Holds one adapter object per selection set of the query. Adapters whose results are stored as
 * separate nested values are reached through `obj(true)`, while type-conditioned and fragment
 * adapters are called directly so they read from, and write into, the JSON object that is already
 * open.
 */
@Suppress("all")
@StabilityInferred(parameters = 0)
object CustomerProductQuery_ResponseAdapter {
  /**
   * Root adapter for the query result, which has a single required field.
   */
  @StabilityInferred(parameters = 0)
  object Data : Adapter<CustomerProductQuery.Data> {
    /**
     * The position of each name in this list is the index that `selectName` returns, so index 0
     * means "CustomerProduct".
     */
    private val RESPONSE_NAMES: List<String> = listOf("CustomerProduct")

    /**
     * Reads names until `selectName` reports nothing further from the list, then builds Data from
     * the field it collected.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerProductQuery.Data {
      var _customerProduct: CustomerProductQuery.CustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // `obj(true)` reads the nested object in buffered form, so the rewind calls made inside
          // CustomerProduct can re-read it from its first field.
          0 -> _customerProduct = CustomerProduct.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // `!!` throws a NullPointerException when "CustomerProduct" was missing from the response,
      // because the field is required.
      return CustomerProductQuery.Data(
        CustomerProduct = _customerProduct!!
      )
    }

    /**
     * Writes only the field name and the nested value; the enclosing object is opened and closed
     * by whichever adapter wraps this one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.Data,
    ) {
      writer.name("CustomerProduct")
      // The same buffered object adapter that the read side uses opens and closes the nested JSON
      // object around CustomerProduct's fields.
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.CustomerProduct)
    }
  }

  /**
   * Reads the fields shared by every customer product, then fills in up to three type-specific
   * parts chosen by `__typename`.
   */
  @StabilityInferred(parameters = 0)
  object CustomerProduct : Adapter<CustomerProductQuery.CustomerProduct> {
    /**
     * `selectName` returns an index into this list: 0 is `__typename`, 1 is id and so on up to 7
     * for customLabel. The order therefore has to match the branches of the `when` below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "productId",
        "starts", "ends", "terminationMode", "customLabel")

    /**
     * The product is read in several passes: one pass over the listed fields, then one rewound
     * pass for each type condition that matches. Any field not named in RESPONSE_NAMES is left for
     * the type-specific adapters to read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.CustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var productId: String? = null
      var starts: String? = null
      var ends: String? = null
      var terminationMode: String? = null
      var customLabel: String? = null
      var onFNETCustomerProduct: CustomerProductQuery.OnFNETCustomerProduct? = null
      var onFUNKCustomerProduct: CustomerProductQuery.OnFUNKCustomerProduct? = null
      var onMobileCustomerProduct: CustomerProductQuery.OnMobileCustomerProduct? = null
      // A field that appears twice in the object simply overwrites the earlier value; the loop
      // ends when no further listed name is found.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> starts = StringAdapter.fromJson(reader, customScalarAdapters)
          // `ends`, `terminationMode` and `customLabel` may be JSON null; the four fields above
          // them use StringAdapter and stay required.
          5 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> terminationMode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> customLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `__typename` has to be known before any type condition can be evaluated; `check` throws an
      // IllegalStateException with this message when it is absent.
      check(__typename != null) {
        "__typename was not found"
      }
      // Example: `__typename` "FNET_DSLCustomerProduct" or "FNET_LTECustomerProduct" matches here,
      // so onFNETCustomerProduct is filled in. The FUNK and mobile conditions below do not match
      // those names, so both of those parts stay null.
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Rewinds to the start of the buffered object, because the loop above has already consumed
        // it and the FNET adapter needs to read other fields.
        reader.rewind()
        onFNETCustomerProduct = OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      // Only "FUNKCustomerProduct" gets the line activation part read by OnFUNKCustomerProduct.
      if (possibleTypes("FUNKCustomerProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFUNKCustomerProduct = OnFUNKCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      // "FUNKCustomerProduct" appears in both this list and the previous one. For that type name,
      // both onFUNKCustomerProduct and onMobileCustomerProduct are filled in, each after its own
      // rewind. "FLEXCustomerProduct" fills only onMobileCustomerProduct, and a type name not
      // listed anywhere leaves all three parts null.
      if (possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMobileCustomerProduct = OnMobileCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      // `__typename` needs no `!!` because the check above has smart-cast it; the four required
      // scalars throw a NullPointerException if they were missing.
      return CustomerProductQuery.CustomerProduct(
        __typename = __typename,
        id = id!!,
        state = state!!,
        productId = productId!!,
        starts = starts!!,
        ends = ends,
        terminationMode = terminationMode,
        customLabel = customLabel,
        onFNETCustomerProduct = onFNETCustomerProduct,
        onFUNKCustomerProduct = onFUNKCustomerProduct,
        onMobileCustomerProduct = onMobileCustomerProduct
      )
    }

    /**
     * Writes the scalar fields in RESPONSE_NAMES order, then lets each non-null type-specific part
     * add its own fields to the same JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.CustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("starts")
      StringAdapter.toJson(writer, customScalarAdapters, value.starts)
      writer.name("ends")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)
      writer.name("terminationMode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.terminationMode)
      writer.name("customLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customLabel)
      // The type-specific adapters are called directly rather than through `obj`, so their fields
      // merge into the current object instead of being nested under a new name.
      if (value.onFNETCustomerProduct != null) {
        OnFNETCustomerProduct.toJson(writer, customScalarAdapters, value.onFNETCustomerProduct)
      }
      if (value.onFUNKCustomerProduct != null) {
        OnFUNKCustomerProduct.toJson(writer, customScalarAdapters, value.onFUNKCustomerProduct)
      }
      if (value.onMobileCustomerProduct != null) {
        OnMobileCustomerProduct.toJson(writer, customScalarAdapters, value.onMobileCustomerProduct)
      }
    }
  }

  /**
   * Adds the line activation fragment to a "FUNKCustomerProduct"; it has no fields of its own to
   * read.
   */
  @StabilityInferred(parameters = 0)
  object OnFUNKCustomerProduct : Adapter<CustomerProductQuery.OnFUNKCustomerProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.OnFUNKCustomerProduct {
      // Rewinds again here, so the fragment adapter starts at the first field of the object
      // whatever position the reader was left in.
      reader.rewind()
      val lineActivationFragment = LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.fromJson(
          reader, customScalarAdapters)
      return CustomerProductQuery.OnFUNKCustomerProduct(
        lineActivationFragment = lineActivationFragment
      )
    }

    /**
     * Writes the fragment's fields straight into the enclosing customer product object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.OnFUNKCustomerProduct,
    ) {
      LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.toJson(writer, customScalarAdapters, value.lineActivationFragment)
    }
  }

  /**
   * Reads the FNET-specific fields of a customer product, then reads the line activation fragment
   * from the same object.
   */
  @StabilityInferred(parameters = 0)
  object OnFNETCustomerProduct : Adapter<CustomerProductQuery.OnFNETCustomerProduct> {
    const val typenameIndex: Int = 0

    /**
     * Index 0 is hasBarredLine and index 7 is appointments; each index selects the matching branch
     * in `fromJson`.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("hasBarredLine", "usage", "lines", "activePaymentMethod", "tariffs", "voucherRefunds",
        "hardwares", "appointments")

    /**
     * Runs only after CustomerProduct has rewound the reader, so `selectName` searches the whole
     * product object for these names.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.OnFNETCustomerProduct {
      var _hasBarredLine: Boolean? = null
      var _usage: CustomerProductQuery.Usage? = null
      var _lines: List<CustomerProductQuery.Line>? = null
      var _activePaymentMethod: CustomerProductQuery.ActivePaymentMethod? = null
      var _tariffs: List<CustomerProductQuery.Tariff>? = null
      var _voucherRefunds: List<CustomerProductQuery.VoucherRefund>? = null
      var _hardwares: List<CustomerProductQuery.Hardware?>? = null
      var _appointments: List<CustomerProductQuery.Appointment?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasBarredLine is a required boolean and must be present, or the `!!` further down
          // throws.
          0 -> _hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Usage and activePaymentMethod may be JSON null; when they are, the result keeps null
          // for them.
          1 -> _usage = Usage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Lines, tariffs and voucherRefunds are read through ListReader with a buffered element
          // adapter. The `!!` further down requires each of these lists to be present.
          2 -> _lines = ListReader.readList(Line.obj(true), reader, customScalarAdapters)
          3 -> _activePaymentMethod = ActivePaymentMethod.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _tariffs = ListReader.readList(Tariff.obj(true), reader, customScalarAdapters)
          5 -> _voucherRefunds = ListReader.readList(VoucherRefund.obj(true), reader,
              customScalarAdapters)
          // Both the list and its entries may be null, so the result can be null, empty, or hold
          // null items, for example `[null, {...}]`.
          6 -> _hardwares = Hardware.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> _appointments = Appointment.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The field loop has consumed the object, so the reader is rewound before the fragment reads
      // its own fields from the same object.
      reader.rewind()
      val lineActivationFragment = LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.fromJson(
          reader, customScalarAdapters)
      // The four `!!` here make hasBarredLine, lines, tariffs and voucherRefunds required; missing
      // any of them throws a NullPointerException.
      return CustomerProductQuery.OnFNETCustomerProduct(
        hasBarredLine = _hasBarredLine!!,
        usage = _usage,
        lines = _lines!!,
        activePaymentMethod = _activePaymentMethod,
        tariffs = _tariffs!!,
        voucherRefunds = _voucherRefunds!!,
        hardwares = _hardwares,
        appointments = _appointments,
        lineActivationFragment = lineActivationFragment
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, then appends the fragment's fields to the same
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.OnFNETCustomerProduct,
    ) {
      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
      writer.name("usage")
      Usage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.usage)
      writer.name("lines")
      // On the write side the required lists go through `list()` directly, with no null wrapper.
      Line.obj(true).list().toJson(writer, customScalarAdapters, value.lines)
      writer.name("activePaymentMethod")
      ActivePaymentMethod.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.activePaymentMethod)
      writer.name("tariffs")
      Tariff.obj(true).list().toJson(writer, customScalarAdapters, value.tariffs)
      writer.name("voucherRefunds")
      VoucherRefund.obj(true).list().toJson(writer, customScalarAdapters,
          value.voucherRefunds)
      writer.name("hardwares")
      Hardware.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.hardwares)
      writer.name("appointments")
      Appointment.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.appointments)
      // The fragment adds its fields to the object that holds hasBarredLine and the other fields
      // above.
      LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.toJson(writer, customScalarAdapters, value.lineActivationFragment)
    }
  }

  /**
   * Reads the fields shared by "FLEXCustomerProduct" and "FUNKCustomerProduct", then reads a data
   * usage fragment for the matching type when the `includeDataUsage` variable is true.
   */
  @StabilityInferred(parameters = 0)
  object OnMobileCustomerProduct : Adapter<CustomerProductQuery.OnMobileCustomerProduct> {
    const val typenameIndex: Int = 0

    private val RESPONSE_NAMES: List<String> = listOf("remainingPause", "hasBarredLine", "mobileNumbers",
        "lines", "activePaymentMethod", "tariffCustomerProductServices")

    /**
     * The reader has to be buffered, because the method rewinds it to read `__typename` again and
     * then once more for each data usage fragment it reads.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.OnMobileCustomerProduct {
      var _remainingPause: Int? = null
      var _hasBarredLine: Boolean? = null
      var _mobileNumbers: List<CustomerProductQuery.MobileNumber?>? = null
      var _lines: List<CustomerProductQuery.Line1>? = null
      var _activePaymentMethod: CustomerProductQuery.ActivePaymentMethod1? = null
      var _tariffCustomerProductServices: List<CustomerProductQuery.TariffCustomerProductService>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // remainingPause is a required Int, and the `!!` below throws if it was absent.
          0 -> _remainingPause = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _mobileNumbers = MobileNumber.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _lines = ListReader.readList(Line1.obj(true), reader, customScalarAdapters)
          4 -> _activePaymentMethod = ActivePaymentMethod1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _tariffCustomerProductServices =
              ListReader.readList(TariffCustomerProductService.obj(true), reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Read the typename again from the start of the object to resolve the type conditions
      reader.rewind()
      // `check` throws an IllegalStateException when no `__typename` name is found in the object
      // after the rewind.
      check(reader.selectName(listOf("__typename")) == 0) {
        "__typename not found"
      }
      // The value read here is the concrete type name, such as "FUNKCustomerProduct", and it is
      // what the two conditions below test.
      val __typename = reader.nextString()
      check(__typename != null) {
        "__typename is null"
      }
      var fUNKDataUsage: FUNKDataUsage? = null
      // Both parts of `and` must hold. Example: with `__typename` "FUNKCustomerProduct" and
      // includeDataUsage true, fUNKDataUsage is read; with includeDataUsage false, it stays null.
      if (and(possibleTypes("FUNKCustomerProduct"), variable("includeDataUsage")).evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        fUNKDataUsage = FUNKDataUsageImpl_ResponseAdapter.FUNKDataUsage.fromJson(reader,
            customScalarAdapters)
      }
      var fLEXDataUsage: FLEXDataUsage? = null
      // Same rule for FLEX: "FLEXCustomerProduct" together with includeDataUsage true reads
      // fLEXDataUsage. Since the two type names differ, at most one of the two data usage fields
      // is filled in.
      if (and(possibleTypes("FLEXCustomerProduct"), variable("includeDataUsage")).evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        fLEXDataUsage = FLEXDataUsageImpl_ResponseAdapter.FLEXDataUsage.fromJson(reader,
            customScalarAdapters)
      }
      // remainingPause, hasBarredLine, lines and tariffCustomerProductServices are required
      // through `!!`; mobileNumbers and activePaymentMethod may be null.
      return CustomerProductQuery.OnMobileCustomerProduct(
        remainingPause = _remainingPause!!,
        hasBarredLine = _hasBarredLine!!,
        mobileNumbers = _mobileNumbers,
        lines = _lines!!,
        activePaymentMethod = _activePaymentMethod,
        tariffCustomerProductServices = _tariffCustomerProductServices!!,
        fUNKDataUsage = fUNKDataUsage,
        fLEXDataUsage = fLEXDataUsage
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order; a data usage fragment adds its fields only when
     * it was read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.OnMobileCustomerProduct,
    ) {
      writer.name("remainingPause")
      IntAdapter.toJson(writer, customScalarAdapters, value.remainingPause)
      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
      writer.name("mobileNumbers")
      MobileNumber.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.mobileNumbers)
      writer.name("lines")
      Line1.obj(true).list().toJson(writer, customScalarAdapters, value.lines)
      writer.name("activePaymentMethod")
      ActivePaymentMethod1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.activePaymentMethod)
      writer.name("tariffCustomerProductServices")
      TariffCustomerProductService.obj(true).list().toJson(writer, customScalarAdapters,
          value.tariffCustomerProductServices)
      // A null fragment writes nothing at all, so the output for a skipped `includeDataUsage`
      // branch contains neither fragment's fields.
      if (value.fUNKDataUsage != null) {
        FUNKDataUsageImpl_ResponseAdapter.FUNKDataUsage.toJson(writer, customScalarAdapters, value.fUNKDataUsage)
      }
      if (value.fLEXDataUsage != null) {
        FLEXDataUsageImpl_ResponseAdapter.FLEXDataUsage.toJson(writer, customScalarAdapters, value.fLEXDataUsage)
      }
    }
  }

  /**
   * Wraps the data usage fragment together with the object's `__typename`.
   */
  @StabilityInferred(parameters = 0)
  object Usage : Adapter<CustomerProductQuery.Usage> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.Usage {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds after the `__typename` pass so the fragment reads the whole object from its first
      // field.
      reader.rewind()
      val dataUsageFragment = DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.fromJson(reader, customScalarAdapters)
      // `__typename!!` throws a NullPointerException when the usage object has no `__typename`.
      return CustomerProductQuery.Usage(
        __typename = __typename!!,
        dataUsageFragment = dataUsageFragment
      )
    }

    /**
     * `__typename` is written first, then the fragment's fields follow in the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.Usage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.toJson(writer, customScalarAdapters, value.dataUsageFragment)
    }
  }

  /**
   * Reads one element of the FNET `lines` list: type-specific parts for SIM and DSL services, plus
   * a line fragment that is always read.
   */
  @StabilityInferred(parameters = 0)
  object Line : Adapter<CustomerProductQuery.Line> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.Line {
      var __typename: String? = null
      var onSIMCustomerProductService: CustomerProductQuery.OnSIMCustomerProductService? = null
      var onDSLLineCustomerProductService: CustomerProductQuery.OnDSLLineCustomerProductService? =
          null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both type conditions below need the type name, so a line without `__typename` fails here
      // with an IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      // Example: "SIMCustomerProductService" fills onSIMCustomerProductService and leaves the DSL
      // part null; "DSLLineCustomerProductService" does the opposite, and any other name leaves
      // both null.
      if (possibleTypes("SIMCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSIMCustomerProductService = OnSIMCustomerProductService.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("DSLLineCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onDSLLineCustomerProductService = OnDSLLineCustomerProductService.fromJson(reader, customScalarAdapters)
      }
      // The line fragment does not depend on the type, so it is read for every element after a
      // final rewind.
      reader.rewind()
      val lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)
      return CustomerProductQuery.Line(
        __typename = __typename,
        onSIMCustomerProductService = onSIMCustomerProductService,
        onDSLLineCustomerProductService = onDSLLineCustomerProductService,
        lineFragment = lineFragment
      )
    }

    /**
     * Writes `__typename`, then any type-specific part that was read, then the line fragment, all
     * into one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.Line,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSIMCustomerProductService != null) {
        OnSIMCustomerProductService.toJson(writer, customScalarAdapters,
            value.onSIMCustomerProductService)
      }
      if (value.onDSLLineCustomerProductService != null) {
        OnDSLLineCustomerProductService.toJson(writer, customScalarAdapters,
            value.onDSLLineCustomerProductService)
      }
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
    }
  }

  /**
   * Holds the SIM delivery and tracking fragments of a SIM line; each one is present only when its
   * variable is true.
   */
  @StabilityInferred(parameters = 0)
  object OnSIMCustomerProductService :
      Adapter<CustomerProductQuery.OnSIMCustomerProductService> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.OnSIMCustomerProductService {
      var sIMDelivery: SIMDelivery? = null
      var sIMTrackingDetails: SIMTrackingDetails? = null
      // The type name argument is null because only the `includeDelivery` variable is tested here;
      // Line calls this adapter only after the type has already matched.
      if (variable("includeDelivery").evaluate(customScalarAdapters.adapterContext.variables(),
          null, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        sIMDelivery = SIMDeliveryImpl_ResponseAdapter.SIMDelivery.fromJson(reader, customScalarAdapters)
      }
      // Tracking is decided by `includeTracking` on its own, so delivery and tracking can each be
      // present or absent in any combination.
      if (variable("includeTracking").evaluate(customScalarAdapters.adapterContext.variables(),
          null, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        sIMTrackingDetails = SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.fromJson(reader, customScalarAdapters)
      }
      return CustomerProductQuery.OnSIMCustomerProductService(
        sIMDelivery = sIMDelivery,
        sIMTrackingDetails = sIMTrackingDetails
      )
    }

    /**
     * Each fragment writes its fields only when it was read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.OnSIMCustomerProductService,
    ) {
      if (value.sIMDelivery != null) {
        SIMDeliveryImpl_ResponseAdapter.SIMDelivery.toJson(writer, customScalarAdapters,
            value.sIMDelivery)
      }
      if (value.sIMTrackingDetails != null) {
        SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.toJson(writer, customScalarAdapters, value.sIMTrackingDetails)
      }
    }
  }

  /**
   * Holds the DSL order data fragment, which is present only when the `includeOrderData` variable
   * is true.
   */
  @StabilityInferred(parameters = 0)
  object OnDSLLineCustomerProductService :
      Adapter<CustomerProductQuery.OnDSLLineCustomerProductService> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.OnDSLLineCustomerProductService {
      var dSLLineOrderData: DSLLineOrderData? = null
      // The type name argument is null because Line has already matched
      // "DSLLineCustomerProductService" before calling this adapter.
      if (variable("includeOrderData").evaluate(customScalarAdapters.adapterContext.variables(),
          null, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        dSLLineOrderData = DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.fromJson(reader, customScalarAdapters)
      }
      return CustomerProductQuery.OnDSLLineCustomerProductService(
        dSLLineOrderData = dSLLineOrderData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.OnDSLLineCustomerProductService,
    ) {
      if (value.dSLLineOrderData != null) {
        DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.toJson(writer, customScalarAdapters,
            value.dSLLineOrderData)
      }
    }
  }

  /**
   * Reads one element of the mobile `lines` list. Unlike Line, the SIM type test and the variable
   * are combined into a single condition per fragment, so the SIM fragments sit directly on Line1.
   */
  @StabilityInferred(parameters = 0)
  object Line1 : Adapter<CustomerProductQuery.Line1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.Line1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // The line fragment is read for every type before the conditional fragments; each later read
      // starts with its own rewind.
      reader.rewind()
      val lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)
      var sIMDelivery: SIMDelivery? = null
      // Example: `__typename` "SIMCustomerProductService" with includeDelivery true reads
      // sIMDelivery; a different type name or includeDelivery false leaves it null.
      if (and(possibleTypes("SIMCustomerProductService"), variable("includeDelivery")).evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        sIMDelivery = SIMDeliveryImpl_ResponseAdapter.SIMDelivery.fromJson(reader, customScalarAdapters)
      }
      var sIMTrackingDetails: SIMTrackingDetails? = null
      if (and(possibleTypes("SIMCustomerProductService"), variable("includeTracking")).evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        sIMTrackingDetails = SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.fromJson(reader, customScalarAdapters)
      }
      return CustomerProductQuery.Line1(
        __typename = __typename,
        lineFragment = lineFragment,
        sIMDelivery = sIMDelivery,
        sIMTrackingDetails = sIMTrackingDetails
      )
    }

    /**
     * The line fragment's fields come before the optional SIM fragments; fragments that were not
     * read write nothing.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.Line1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
      if (value.sIMDelivery != null) {
        SIMDeliveryImpl_ResponseAdapter.SIMDelivery.toJson(writer, customScalarAdapters, value.sIMDelivery)
      }
      if (value.sIMTrackingDetails != null) {
        SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.toJson(writer, customScalarAdapters, value.sIMTrackingDetails)
      }
    }
  }

  /**
   * Wraps the payment method fragment of the FNET product together with its `__typename`.
   */
  @StabilityInferred(parameters = 0)
  object ActivePaymentMethod : Adapter<CustomerProductQuery.ActivePaymentMethod> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.ActivePaymentMethod {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so the payment method fragment reads the object from its first field.
      reader.rewind()
      val paymentMethodFragment = PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader, customScalarAdapters)
      return CustomerProductQuery.ActivePaymentMethod(
        __typename = __typename!!,
        paymentMethodFragment = paymentMethodFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.ActivePaymentMethod,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer, customScalarAdapters, value.paymentMethodFragment)
    }
  }

  /**
   * Wraps the tariff fragment together with its `__typename`; the fragment is read through
   * `readTariffFragment` and written through `writeTariffFragment`.
   */
  @StabilityInferred(parameters = 0)
  object Tariff : Adapter<CustomerProductQuery.Tariff> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.Tariff {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      // Rewinds first so `readTariffFragment` sees the whole object, including fields the
      // `__typename` pass did not read.
      val tariffFragment = TariffFragmentImpl_ResponseAdapter.TariffFragment.readTariffFragment(reader, customScalarAdapters)
      return CustomerProductQuery.Tariff(
        __typename = __typename!!,
        tariffFragment = tariffFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.Tariff,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TariffFragmentImpl_ResponseAdapter.TariffFragment.writeTariffFragment(writer, customScalarAdapters, value.tariffFragment)
    }
  }

  /**
   * Wraps the voucher refund fragment together with its `__typename`, which `!!` makes required.
   */
  @StabilityInferred(parameters = 0)
  object VoucherRefund : Adapter<CustomerProductQuery.VoucherRefund> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.VoucherRefund {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so the fragment reads the object from its first field.
      reader.rewind()
      val voucherRefundFragment = VoucherRefundFragmentImpl_ResponseAdapter.VoucherRefundFragment.fromJson(reader, customScalarAdapters)
      return CustomerProductQuery.VoucherRefund(
        __typename = __typename!!,
        voucherRefundFragment = voucherRefundFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.VoucherRefund,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VoucherRefundFragmentImpl_ResponseAdapter.VoucherRefundFragment.toJson(writer, customScalarAdapters, value.voucherRefundFragment)
    }
  }

  /**
   * The hardware fragment is read only for the "AdhocPaidHardware" type name and stays null for
   * any other.
   */
  @StabilityInferred(parameters = 0)
  object Hardware : Adapter<CustomerProductQuery.Hardware> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.Hardware {
      var __typename: String? = null
      var hardwareFragment: HardwareFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Example: "AdhocPaidHardware" leads to `readFragment` after a rewind; any other type name
      // keeps only `__typename`.
      if (possibleTypes("AdhocPaidHardware").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        hardwareFragment = HardwareFragmentImpl_ResponseAdapter.HardwareFragment.readFragment(reader, customScalarAdapters)
      }
      return CustomerProductQuery.Hardware(
        __typename = __typename,
        hardwareFragment = hardwareFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.Hardware,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the fragment is null, the written object holds `__typename` alone.
      if (value.hardwareFragment != null) {
        HardwareFragmentImpl_ResponseAdapter.HardwareFragment.writeFragment(writer,
            customScalarAdapters, value.hardwareFragment)
      }
    }
  }

  /**
   * Wraps the appointment fragment together with its `__typename`.
   */
  @StabilityInferred(parameters = 0)
  object Appointment : Adapter<CustomerProductQuery.Appointment> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.Appointment {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so the fragment reads the object from its first field.
      reader.rewind()
      val appointmentFragment = AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.fromJson(reader, customScalarAdapters)
      return CustomerProductQuery.Appointment(
        __typename = __typename!!,
        appointmentFragment = appointmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.Appointment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.toJson(writer, customScalarAdapters, value.appointmentFragment)
    }
  }

  /**
   * Reads the mobile product's payment method the same way ActivePaymentMethod does, into its own
   * result type.
   */
  @StabilityInferred(parameters = 0)
  object ActivePaymentMethod1 : Adapter<CustomerProductQuery.ActivePaymentMethod1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.ActivePaymentMethod1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so the payment method fragment reads the object from its first field.
      reader.rewind()
      val paymentMethodFragment = PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader, customScalarAdapters)
      return CustomerProductQuery.ActivePaymentMethod1(
        __typename = __typename!!,
        paymentMethodFragment = paymentMethodFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.ActivePaymentMethod1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer, customScalarAdapters, value.paymentMethodFragment)
    }
  }

  /**
   * Reads one mobile number: the mobile number fragment is always read, and the number porting
   * fragment only for "MNPImportCustomerProductService".
   */
  @StabilityInferred(parameters = 0)
  object MobileNumber : Adapter<CustomerProductQuery.MobileNumber> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.MobileNumber {
      var __typename: String? = null
      var mNPInfosFragment: MNPInfosFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // The mobile number fragment is read whatever the type name is.
      reader.rewind()
      val mobileNumberFragment = MobileNumberFragmentImpl_ResponseAdapter.MobileNumberFragment.fromJson(reader, customScalarAdapters)
      // Example: "MNPImportCustomerProductService" reads mNPInfosFragment after another rewind;
      // any other type name leaves it null.
      if (possibleTypes("MNPImportCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        mNPInfosFragment = MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.fromJson(reader, customScalarAdapters)
      }
      return CustomerProductQuery.MobileNumber(
        __typename = __typename,
        mobileNumberFragment = mobileNumberFragment,
        mNPInfosFragment = mNPInfosFragment
      )
    }

    /**
     * Writes `__typename`, then the always-present fragment, then the porting fragment only when
     * it was read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.MobileNumber,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MobileNumberFragmentImpl_ResponseAdapter.MobileNumberFragment.toJson(writer, customScalarAdapters, value.mobileNumberFragment)
      if (value.mNPInfosFragment != null) {
        MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.toJson(writer, customScalarAdapters,
            value.mNPInfosFragment)
      }
    }
  }

  /**
   * Wraps a tariff fragment together with its `__typename` for each element of the mobile
   * product's tariff service list.
   */
  @StabilityInferred(parameters = 0)
  object TariffCustomerProductService :
      Adapter<CustomerProductQuery.TariffCustomerProductService> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductQuery.TariffCustomerProductService {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      // Uses the same `readTariffFragment` entry point as Tariff, after a rewind to the start of
      // the object.
      val tariffFragment = TariffFragmentImpl_ResponseAdapter.TariffFragment.readTariffFragment(reader, customScalarAdapters)
      return CustomerProductQuery.TariffCustomerProductService(
        __typename = __typename!!,
        tariffFragment = tariffFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductQuery.TariffCustomerProductService,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TariffFragmentImpl_ResponseAdapter.TariffFragment.writeTariffFragment(writer, customScalarAdapters, value.tariffFragment)
    }
  }
}

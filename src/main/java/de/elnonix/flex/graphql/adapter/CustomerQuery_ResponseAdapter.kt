/*
 * Converts the JSON response of CustomerQuery to and from its Kotlin model, with one adapter
 * object per selection level. Data reads the top-level me field through Me. Me in turn reads
 * scalar fields, AdConsent, three fragment-backed objects (Identification, Details, Address) and a
 * list of CustomerProductInfo. Each fromJson gathers fields into nullable locals as selectName
 * reports their index, then builds the model, and !! throws NullPointerException when a required
 * field never appeared. Each toJson writes the same names in a fixed order, and the ObjectAdapter
 * wrappers used by the parent write the surrounding object braces.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.fragment.CustomerAddressImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.CustomerDetailsImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.CustomerIdentificationImpl_ResponseAdapter
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.LineActivationStateInfo
import de.elnonix.flex.graphql.type.adapter.Consent_ResponseAdapter
import de.elnonix.flex.graphql.type.adapter.LineActivationStateInfo_ResponseAdapter
import util.ListReader

object CustomerQuery_ResponseAdapter {
  /**
   * Adapter for AdConsent. Both __typename and consent are required, and consent is decoded and
   * encoded by Consent_ResponseAdapter.
   */
  object AdConsent : Adapter<CustomerQuery.AdConsent> {
    /**
     * Order matters: selectName returns the position of a name in this list, so in the when below
     * index 0 means __typename and index 1 means consent.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "consent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQuery.AdConsent {
      var typename: String? = null
      var consent: Consent? = null
      // Fields may arrive in any order. The loop keeps reading until selectName returns a value
      // that no branch of the when matches, and that value breaks out.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> consent = Consent_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either field was absent, its local is still null and !! throws NullPointerException
      // instead of building a partial object.
      return CustomerQuery.AdConsent(
        __typename = typename!!,
        consent = consent!!
      )
    }

    /**
     * Writes only name/value pairs. The object braces come from the ObjectAdapter that Me wraps
     * this adapter in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerQuery.AdConsent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("consent")
      Consent_ResponseAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }

  object Identification : Adapter<CustomerQuery.Identification> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only __typename is taken here. The fields of the CustomerIdentification fragment are left
     * for the fragment adapter to read after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQuery.Identification {
      var typename: String? = null
      // The loop stops at the first selectName result other than 0, so __typename is the only
      // field consumed in this pass. The rewind needs a buffered reader, which Me supplies by
      // building ObjectAdapter for this adapter with true as its second argument.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the whole object
      reader.rewind()

      // Read fragment
      val customerIdentification = CustomerIdentificationImpl_ResponseAdapter.CustomerIdentification.fromJson(reader, customScalarAdapters)

      return CustomerQuery.Identification(
        __typename = typename!!,
        customerIdentification = customerIdentification
      )
    }

    /**
     * The fragment adapter writes its own fields straight after __typename into the same object,
     * so the fragment's fields sit at the same level as __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerQuery.Identification
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Defer to fragment adapter
      CustomerIdentificationImpl_ResponseAdapter.CustomerIdentification.toJson(writer,
          customScalarAdapters, value.customerIdentification)
    }
  }

  /**
   * Same pattern as Identification: the object is read again by
   * CustomerDetailsImpl_ResponseAdapter after the rewind.
   */
  object Details : Adapter<CustomerQuery.Details> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQuery.Details {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the whole object
      reader.rewind()

      // Read fragment
      val customerDetails = CustomerDetailsImpl_ResponseAdapter.CustomerDetails.fromJson(reader, customScalarAdapters)

      return CustomerQuery.Details(
        __typename = typename!!,
        customerDetails = customerDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerQuery.Details
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Defer to fragment adapter
      CustomerDetailsImpl_ResponseAdapter.CustomerDetails.toJson(writer,
          customScalarAdapters, value.customerDetails)
    }
  }

  /**
   * Same pattern as Identification, here handing the rewound object to the CustomerAddress
   * fragment adapter.
   */
  object Address : Adapter<CustomerQuery.Address> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQuery.Address {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the whole object
      reader.rewind()

      // Read fragment
      val customerAddress = CustomerAddressImpl_ResponseAdapter.CustomerAddress.fromJson(reader, customScalarAdapters)

      return CustomerQuery.Address(
        __typename = typename!!,
        customerAddress = customerAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerQuery.Address
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Defer to fragment adapter
      CustomerAddressImpl_ResponseAdapter.CustomerAddress.toJson(writer,
          customScalarAdapters, value.customerAddress)
    }
  }

  /**
   * Adapter for each element of customerProductInfos. customLabel and lineActivationStateInfo are
   * the only nullable fields, and the other five must be present.
   */
  object CustomerProductInfo : Adapter<CustomerQuery.CustomerProductInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "customLabel",
        "productId", "booked", "lineActivationStateInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQuery.CustomerProductInfo {
      var typename: String? = null
      var id: String? = null
      var state: String? = null
      var customLabel: String? = null
      var productId: String? = null
      var booked: String? = null
      var lineActivationStateInfo: LineActivationStateInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> customLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> booked = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null here into a Kotlin null. A missing key also leaves the
          // field null, so the model cannot tell the two cases apart.
          6 -> lineActivationStateInfo = LineActivationStateInfo_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object with __typename, id, state, productId and booked but no customLabel
      // yields customLabel = null. If booked is dropped instead, booked!! throws
      // NullPointerException.
      return CustomerQuery.CustomerProductInfo(
        __typename = typename!!,
        id = id!!,
        state = state!!,
        customLabel = customLabel,
        productId = productId!!,
        booked = booked!!,
        lineActivationStateInfo = lineActivationStateInfo
      )
    }

    /**
     * Nullable fields are still written, as JSON null when they are null in the model, so every
     * element is written with the same set of keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerQuery.CustomerProductInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("customLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customLabel)
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("booked")
      StringAdapter.toJson(writer, customScalarAdapters, value.booked)
      writer.name("lineActivationStateInfo")
      LineActivationStateInfo_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.lineActivationStateInfo)
    }
  }

  object Me : Adapter<CustomerQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "adConsent", "identification",
        "details", "address", "customerProductInfos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQuery.Me {
      var typename: String? = null
      var id: String? = null
      var adConsent: CustomerQuery.AdConsent? = null
      var identification: CustomerQuery.Identification? = null
      var details: CustomerQuery.Details? = null
      var address: CustomerQuery.Address? = null
      var customerProductInfos: List<CustomerQuery.CustomerProductInfo>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // adConsent is a required object, so its ObjectAdapter is neither nullable nor buffered,
          // and its fields are parsed directly from the stream.
          2 -> adConsent = ObjectAdapter(CustomerQuery_ResponseAdapter.AdConsent, false).fromJson(reader, customScalarAdapters)
          // The three fragment-backed objects use buffered ObjectAdapters so their adapters can
          // rewind. They are also wrapped in nullable(), so a JSON null maps to a Kotlin null.
          3 -> identification = ObjectAdapter(CustomerQuery_ResponseAdapter.Identification, true).nullable().fromJson(reader, customScalarAdapters)
          4 -> details = ObjectAdapter(CustomerQuery_ResponseAdapter.Details, true).nullable().fromJson(reader, customScalarAdapters)
          5 -> address = ObjectAdapter(CustomerQuery_ResponseAdapter.Address, true).nullable().fromJson(reader, customScalarAdapters)
          // The list elements are read through ListReader.readList with a non-nullable, unbuffered
          // element adapter, and the list itself is required by the !! below.
          6 -> customerProductInfos = ListReader.readList(ObjectAdapter(de.elnonix.flex.graphql.adapter.CustomerQuery_ResponseAdapter.CustomerProductInfo, false), reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename, id, adConsent and customerProductInfos are required; identification, details
      // and address may be null.
      return CustomerQuery.Me(
        __typename = typename!!,
        id = id!!,
        adConsent = adConsent!!,
        identification = identification,
        details = details,
        address = address,
        customerProductInfos = customerProductInfos!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerQuery.Me
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("adConsent")
      ObjectAdapter(CustomerQuery_ResponseAdapter.AdConsent, false).toJson(writer, customScalarAdapters, value.adConsent)
      writer.name("identification")
      ObjectAdapter(CustomerQuery_ResponseAdapter.Identification, true).nullable().toJson(writer,
          customScalarAdapters, value.identification)
      writer.name("details")
      ObjectAdapter(CustomerQuery_ResponseAdapter.Details, true).nullable().toJson(writer,
          customScalarAdapters, value.details)
      writer.name("address")
      ObjectAdapter(CustomerQuery_ResponseAdapter.Address, true).nullable().toJson(writer,
          customScalarAdapters, value.address)
      writer.name("customerProductInfos")
      // The list is written through ListAdapter, and each element goes through the same unbuffered
      // ObjectAdapter used when reading.
      ListAdapter(ObjectAdapter(de.elnonix.flex.graphql.adapter.CustomerQuery_ResponseAdapter.CustomerProductInfo, false)).toJson(writer, customScalarAdapters,
          value.customerProductInfos)
    }
  }

  /**
   * Root of the response: the data object with its single me field.
   */
  object Data : Adapter<CustomerQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerQuery.Data {
      var me: CustomerQuery.Me? = null
      // Reads me for as long as selectName reports index 0. If the key never appears, me stays
      // null and me!! throws NullPointerException.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        me = ObjectAdapter(CustomerQuery_ResponseAdapter.Me, false).fromJson(reader, customScalarAdapters)
      }
      return CustomerQuery.Data(
        me = me!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerQuery.Data
    ) {
      writer.name("me")
      // The Me adapter is wrapped in ObjectAdapter, so the braces around the me object are written
      // here rather than by Me.toJson.
      ObjectAdapter(CustomerQuery_ResponseAdapter.Me, false).toJson(writer, customScalarAdapters, value.me)
    }
  }
}

/*
 * Converts a GraphQL response object for the DSLLineOrderData fragment, with all its nested
 * objects, between JSON and the generated Kotlin model classes, and back again. Each nested object
 * has its own adapter object. A parent reads a child by wrapping the child's adapter in
 * ObjectAdapter, which opens and closes the JSON object around the child's field loop. Four
 * children (LineAddress, Contact, PreviousTenant, CurrentOwner) read only __typename themselves.
 * They then rewind the reader and pass the same object to a separate fragment adapter, so their
 * parent must wrap them with ObjectAdapter's buffered flag set to true.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import de.elnonix.flex.graphql.type.TimeSlot
import de.elnonix.flex.graphql.type.adapter.TimeSlot_ResponseAdapter

/**
 * Groups the adapters under one name. The nested objects refer to each other directly, for example
 * OrderData to LineAddress, so renaming one means updating every ObjectAdapter call that wraps it.
 */
@Suppress("unused", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantExplicitType", "LocalVariableName")
object DSLLineOrderDataImpl_ResponseAdapter {
  /**
   * Top-level adapter for the fragment. Its toJson writes field names without opening an object,
   * so the caller must already have begun the enclosing JSON object; fromJson likewise expects the
   * reader to be positioned inside it.
   */
  object DSLLineOrderData : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData> {
    /**
     * The position of each name is the index selectName returns, and it picks the matching when
     * branch in fromJson. Reordering this list without renumbering those branches would store
     * values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename", "orderData", "preferredDatePeriodWithPorting",
        "preferredDatePeriodWithoutPorting"
    )

    /**
     * Matches the position of "__typename" in RESPONSE_NAMES above and must change with it.
     */
    val TYPENAME_INDEX: Int = 0

    /**
     * Collects the fields into nullable locals in whatever order they arrive, then builds the
     * model once the object is exhausted. If a key occurs twice, the later value overwrites the
     * earlier one, because each branch is a plain assignment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DSLLineOrderData {
      var __typename: String? = null
      var orderData: de.elnonix.flex.graphql.fragment.DSLLineOrderData.OrderData? = null
      var preferredDatePeriodWithPorting: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithPorting? = null
      var preferredDatePeriodWithoutPorting: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithoutPorting? = null
      // selectName returns the index of the next listed name and skips values whose names are not
      // listed. At the end of the object it returns a value outside 0..3, which hits the else
      // branch and ends the loop. For {"__typename":"T","extra":1,"orderData":null}, the loop
      // yields 0, skips "extra", yields 1, then breaks.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // orderData is the only optional field at this level: a JSON null, or a missing key,
          // leaves it null in the model.
          1 ->
            orderData = ObjectAdapter(OrderData, false).nullable().fromJson(reader, customScalarAdapters)
          // No nullable() wrapper is used here, so the value has to be a JSON object. The !! in
          // the constructor call below also rejects a missing key.
          2 ->
            preferredDatePeriodWithPorting = ObjectAdapter(PreferredDatePeriodWithPorting, false).fromJson(reader, customScalarAdapters)
          3 ->
            preferredDatePeriodWithoutPorting = ObjectAdapter(PreferredDatePeriodWithoutPorting, false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws a NullPointerException when a required field was absent from the JSON, so a
      // response lacking __typename or either date period fails here rather than producing a
      // partial model.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData(
        __typename = __typename!!,
        orderData = orderData,
        preferredDatePeriodWithPorting = preferredDatePeriodWithPorting!!,
        preferredDatePeriodWithoutPorting = preferredDatePeriodWithoutPorting!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, using the same adapter wrappers
     * fromJson uses, so output from this method can be read back by fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("orderData")
      ObjectAdapter(OrderData, false).nullable().toJson(writer, customScalarAdapters, value.orderData)
      writer.name("preferredDatePeriodWithPorting")
      ObjectAdapter(PreferredDatePeriodWithPorting, false).toJson(writer, customScalarAdapters, value.preferredDatePeriodWithPorting)
      writer.name("preferredDatePeriodWithoutPorting")
      ObjectAdapter(PreferredDatePeriodWithoutPorting, false).toJson(writer, customScalarAdapters, value.preferredDatePeriodWithoutPorting)
    }
  }

  /**
   * Adapter for the orderData object. It is reached only through ObjectAdapter(OrderData,
   * false).nullable() in the parent, so a JSON null never reaches fromJson.
   */
  object OrderData : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.OrderData> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename", "isPorting", "lineAddress",
        "installationInformation", "portingInformation"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DSLLineOrderData.OrderData {
      var __typename: String? = null
      var isPorting: Boolean? = null
      var lineAddress: de.elnonix.flex.graphql.fragment.DSLLineOrderData.LineAddress? = null
      var installationInformation: de.elnonix.flex.graphql.fragment.DSLLineOrderData.InstallationInformation? = null
      var portingInformation: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PortingInformation? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            isPorting = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // buffered = true is required because LineAddress.fromJson calls reader.rewind(). The
          // buffering lets the wrapped reader replay the object, and setting it to false would
          // break that second pass.
          2 ->
            lineAddress = ObjectAdapter(LineAddress, true).fromJson(reader, customScalarAdapters)
          3 ->
            installationInformation = ObjectAdapter(InstallationInformation, false).fromJson(reader, customScalarAdapters)
          // portingInformation may be null or missing. isPorting, read above, is not checked
          // against it, so a true flag with a null porting block is accepted.
          4 ->
            portingInformation = ObjectAdapter(PortingInformation, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // isPorting, lineAddress and installationInformation are required. If any is missing, the !!
      // throws before the model is built.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.OrderData(
        __typename = __typename!!,
        isPorting = isPorting!!,
        lineAddress = lineAddress!!,
        installationInformation = installationInformation!!,
        portingInformation = portingInformation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.OrderData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isPorting")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPorting)
      writer.name("lineAddress")
      ObjectAdapter(LineAddress, true).toJson(writer, customScalarAdapters, value.lineAddress)
      writer.name("installationInformation")
      ObjectAdapter(InstallationInformation, false).toJson(writer, customScalarAdapters, value.installationInformation)
      writer.name("portingInformation")
      ObjectAdapter(PortingInformation, false).nullable().toJson(writer, customScalarAdapters, value.portingInformation)
    }
  }

  /**
   * Adapter for an address object whose fields, apart from __typename, are read by
   * DSLLineAddressFragmentImpl_ResponseAdapter rather than by this class.
   */
  object LineAddress : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.LineAddress> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DSLLineOrderData.LineAddress {
      var __typename: String? = null
      var fragment: DSLLineAddressFragment? = null
      // Only __typename is listed, so this pass skips every other field of the object to reach its
      // end. Those fields are picked up in the second pass below.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // After the rewind, the fragment adapter starts at the first field of the same object and
      // reads the names it knows, including those skipped above. The result is kept whole rather
      // than copied into separate properties.
      fragment = DSLLineAddressFragmentImpl_ResponseAdapter.DSLLineAddressFragment.read(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.LineAddress(
        __typename = __typename!!,
        dSLLineAddressFragment = fragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields to the same open object,
     * so the output is one flat object, as fromJson expects when it reads both passes from one
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.LineAddress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DSLLineAddressFragmentImpl_ResponseAdapter.DSLLineAddressFragment.write(writer, customScalarAdapters, value.dSLLineAddressFragment)
    }
  }

  /**
   * Adapter for installationInformation. Only __typename and contact are required. The other four
   * fields accept JSON null or absence and stay null.
   */
  object InstallationInformation : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.InstallationInformation> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename", "contact", "preferredDate", "preferredTimeSlot",
        "previousTenant", "taeLocation"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData.InstallationInformation {
      var __typename: String? = null
      var contact: de.elnonix.flex.graphql.fragment.DSLLineOrderData.Contact? = null
      var preferredDate: String? = null
      var preferredTimeSlot: TimeSlot? = null
      var previousTenant: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreviousTenant? = null
      var taeLocation: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            contact = ObjectAdapter(Contact, true).fromJson(reader, customScalarAdapters)
          2 -> {
            // The date is kept as the raw string from the response. No parsing or format check
            // happens here.
            preferredDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            // The time slot is converted by TimeSlot_ResponseAdapter; nullable() lets a JSON null
            // pass through as a Kotlin null.
            preferredTimeSlot = TimeSlot_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          }
          4 -> {
            // Buffered for the same reason as contact. The nullable() wrapper lets a null
            // previousTenant skip the PreviousTenant adapter entirely, so no rewind occurs.
            previousTenant = ObjectAdapter(PreviousTenant, true).nullable().fromJson(reader, customScalarAdapters)
          }
          5 -> {
            taeLocation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // A missing contact throws via !!, even though every field after it may be absent.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.InstallationInformation(
        __typename = __typename!!,
        contact = contact!!,
        preferredDate = preferredDate,
        preferredTimeSlot = preferredTimeSlot,
        previousTenant = previousTenant,
        taeLocation = taeLocation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.InstallationInformation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("contact")
      ObjectAdapter(Contact, true).toJson(writer, customScalarAdapters, value.contact)
      writer.name("preferredDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preferredDate)
      writer.name("preferredTimeSlot")
      TimeSlot_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.preferredTimeSlot)
      writer.name("previousTenant")
      ObjectAdapter(PreviousTenant, true).nullable().toJson(writer, customScalarAdapters, value.previousTenant)
      writer.name("taeLocation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.taeLocation)
    }
  }

  /**
   * Adapter for the contact object. It follows the same two-pass pattern as LineAddress, but
   * delegates to the contact fragment adapter.
   */
  object Contact : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.Contact> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DSLLineOrderData.Contact {
      var __typename: String? = null
      var fragment: DSLLineContactFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // The rewind above depends on the parent's ObjectAdapter(Contact, true). Without buffering,
      // this second read would not see the object's fields.
      fragment = DSLLineContactFragmentImpl_ResponseAdapter.DSLLineContactFragment.read(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.Contact(
        __typename = __typename!!,
        dSLLineContactFragment = fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.Contact
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DSLLineContactFragmentImpl_ResponseAdapter.DSLLineContactFragment.write(writer, customScalarAdapters, value.dSLLineContactFragment)
    }
  }

  /**
   * Reads previousTenant with the same contact fragment adapter as Contact, so both objects share
   * one fragment model type and differ only in their wrapper class.
   */
  object PreviousTenant : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreviousTenant> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Two-pass read: first __typename, then a rewind so the contact fragment adapter re-reads the
     * whole object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreviousTenant {
      var __typename: String? = null
      var fragment: DSLLineContactFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      fragment = DSLLineContactFragmentImpl_ResponseAdapter.DSLLineContactFragment.read(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreviousTenant(
        __typename = __typename!!,
        dSLLineContactFragment = fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreviousTenant
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DSLLineContactFragmentImpl_ResponseAdapter.DSLLineContactFragment.write(writer, customScalarAdapters, value.dSLLineContactFragment)
    }
  }

  /**
   * Adapter for portingInformation. __typename and currentCarrierCode are required; currentOwner
   * is optional.
   */
  object PortingInformation : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.PortingInformation> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename", "currentCarrierCode", "currentOwner"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DSLLineOrderData.PortingInformation {
      var __typename: String? = null
      var currentCarrierCode: String? = null
      var currentOwner: de.elnonix.flex.graphql.fragment.DSLLineOrderData.CurrentOwner? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            currentCarrierCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> {
            // buffered = true because CurrentOwner.fromJson rewinds the reader. The nullable()
            // wrapper returns null for a JSON null without entering that adapter.
            currentOwner = ObjectAdapter(CurrentOwner, true).nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.PortingInformation(
        __typename = __typename!!,
        currentCarrierCode = currentCarrierCode!!,
        currentOwner = currentOwner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PortingInformation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("currentCarrierCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.currentCarrierCode)
      writer.name("currentOwner")
      ObjectAdapter(CurrentOwner, true).nullable().toJson(writer, customScalarAdapters, value.currentOwner)
    }
  }

  /**
   * Adapter for currentOwner. It delegates its fields to the address fragment adapter, just as
   * LineAddress does, so an owner and a line address share one fragment model.
   */
  object CurrentOwner : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.CurrentOwner> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DSLLineOrderData.CurrentOwner {
      var __typename: String? = null
      var fragment: DSLLineAddressFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Reads the rewound object again, relying on the parent's ObjectAdapter(CurrentOwner, true)
      // to supply a replayable reader.
      fragment = DSLLineAddressFragmentImpl_ResponseAdapter.DSLLineAddressFragment.read(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.CurrentOwner(
        __typename = __typename!!,
        dSLLineAddressFragment = fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.CurrentOwner
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DSLLineAddressFragmentImpl_ResponseAdapter.DSLLineAddressFragment.write(writer, customScalarAdapters, value.dSLLineAddressFragment)
    }
  }

  /**
   * Adapter for a pair of bounds kept as plain strings. Both are required, and no parsing or check
   * that one precedes the other happens here.
   */
  object PreferredDatePeriodWithPorting : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithPorting> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename", "executionPossibleAfter", "executionPossibleUntil"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithPorting {
      var __typename: String? = null
      var executionPossibleAfter: String? = null
      var executionPossibleUntil: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            executionPossibleAfter = StringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            executionPossibleUntil = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing executionPossibleAfter or executionPossibleUntil throws via !!. Equal or
      // reversed values are accepted unchanged.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithPorting(
        __typename = __typename!!,
        executionPossibleAfter = executionPossibleAfter!!,
        executionPossibleUntil = executionPossibleUntil!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithPorting
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("executionPossibleAfter")
      StringAdapter.toJson(writer, customScalarAdapters, value.executionPossibleAfter)
      writer.name("executionPossibleUntil")
      StringAdapter.toJson(writer, customScalarAdapters, value.executionPossibleUntil)
    }
  }

  /**
   * Has the same field list and logic as PreferredDatePeriodWithPorting but builds a different
   * model type. A change to one of the two adapters is not carried over to the other.
   */
  object PreferredDatePeriodWithoutPorting : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithoutPorting> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename", "executionPossibleAfter", "executionPossibleUntil"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithoutPorting {
      var __typename: String? = null
      var executionPossibleAfter: String? = null
      var executionPossibleUntil: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            executionPossibleAfter = StringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            executionPossibleUntil = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both bounds are required here as well. A missing key throws via !!, and the strings are
      // passed on unparsed.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithoutPorting(
        __typename = __typename!!,
        executionPossibleAfter = executionPossibleAfter!!,
        executionPossibleUntil = executionPossibleUntil!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithoutPorting
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("executionPossibleAfter")
      StringAdapter.toJson(writer, customScalarAdapters, value.executionPossibleAfter)
      writer.name("executionPossibleUntil")
      StringAdapter.toJson(writer, customScalarAdapters, value.executionPossibleUntil)
    }
  }
}

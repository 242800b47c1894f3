/*
 * Reads and writes the mobile-number fragment as JSON through Apollo's Adapter interface, with one
 * adapter object per nested type. MobileNumberFragment.fromJson reads the flat fields first. When
 * __typename is one of the MNPImportCustomerProductService possible types, it rewinds and passes
 * the same JSON object to OnMNPImportCustomerProductService, which reads otherContract through
 * OtherContract. toJson follows the same path, writing the inline fragment's fields into the same
 * object as the outer fields.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MobileNumberFragmentImpl_ResponseAdapter {
  object MobileNumberFragment : Adapter<de.elnonix.flex.graphql.fragment.MobileNumberFragment> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * are keyed to those indices, so inserting a name shifts every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "number", "state",
        "ordered", "productServiceId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.MobileNumberFragment {
      var __typename: String? = null
      var id: String? = null
      var number: String? = null
      var state: String? = null
      var ordered: String? = null
      var productServiceId: String? = null
      var onMNPImportCustomerProductService:
          de.elnonix.flex.graphql.fragment.MobileNumberFragment.OnMNPImportCustomerProductService? =
          null
      // The loop ends when selectName gives anything other than 0 to 5. Each branch reads exactly
      // one value, so the reader stays on the next name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> productServiceId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is checked first with its own message because the type condition below needs
      // it; other required fields fail later through !!.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Decides whether the inline fragment applies. For __typename
      // "MNPImportCustomerProductService" the nested object is read; for any other type
      // onMNPImportCustomerProductService stays null.
      if (possibleTypes("MNPImportCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The first pass consumed the whole object, so the reader goes back to its start and the
        // nested adapter sees the same fields again.
        reader.rewind()
        onMNPImportCustomerProductService =
            OnMNPImportCustomerProductService.fromJson(reader, customScalarAdapters)
      }
      // number and ordered may be null; id, state and productServiceId must have been read, or !!
      // throws NullPointerException.
      return de.elnonix.flex.graphql.fragment.MobileNumberFragment(
        __typename = __typename,
        id = id!!,
        number = number,
        state = state!!,
        ordered = ordered,
        productServiceId = productServiceId!!,
        onMNPImportCustomerProductService = onMNPImportCustomerProductService
      )
    }

    /**
     * Writes names and values only and leaves opening and closing the object to the caller, which
     * lets the inline fragment add its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.MobileNumberFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("ordered")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
      writer.name("productServiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)
      val onMNPImportCustomerProductService = value.onMNPImportCustomerProductService
      // Nothing is written when the fragment did not apply, so otherContract appears only for the
      // matching type, mirroring fromJson.
      if (onMNPImportCustomerProductService != null) {
        OnMNPImportCustomerProductService.toJson(writer, customScalarAdapters,
            onMNPImportCustomerProductService)
      }
    }
  }

  object OnMNPImportCustomerProductService :
      Adapter<de.elnonix.flex.graphql.fragment.MobileNumberFragment.OnMNPImportCustomerProductService> {
    private val RESPONSE_NAMES: List<String> = listOf("otherContract")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.MobileNumberFragment.OnMNPImportCustomerProductService {
      var otherContract: de.elnonix.flex.graphql.fragment.MobileNumberFragment.OtherContract? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAdapter turns a JSON null into a null otherContract, and ObjectAdapter handles
          // the object's braces around OtherContract.fromJson.
          0 -> otherContract = NullableAdapter(ObjectAdapter(OtherContract,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.MobileNumberFragment.OnMNPImportCustomerProductService(
        otherContract = otherContract
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.MobileNumberFragment.OnMNPImportCustomerProductService,
    ) {
      writer.name("otherContract")
      NullableAdapter(ObjectAdapter(OtherContract, false)).toJson(writer, customScalarAdapters,
          value.otherContract)
    }
  }

  object OtherContract :
      Adapter<de.elnonix.flex.graphql.fragment.MobileNumberFragment.OtherContract> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "mobileNumber",
        "mobileNumberIsVerified")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.MobileNumberFragment.OtherContract {
      var __typename: String? = null
      var mobileNumber: String? = null
      var mobileNumberIsVerified: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mobileNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> mobileNumberIsVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required; mobileNumber and mobileNumberIsVerified stay null when they
      // are absent or null in the JSON.
      return de.elnonix.flex.graphql.fragment.MobileNumberFragment.OtherContract(
        __typename = __typename!!,
        mobileNumber = mobileNumber,
        mobileNumberIsVerified = mobileNumberIsVerified
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.MobileNumberFragment.OtherContract,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("mobileNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
      writer.name("mobileNumberIsVerified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.mobileNumberIsVerified)
    }
  }
}

/*
 * Converts AddHardwareMutation.Data to and from JSON. Data reads the hardwareAddToCustomerProduct
 * object through a buffered object adapter and passes it to HardwareAddToCustomerProduct. That
 * adapter reads __typename first and uses it to decide whether the hardware fragment applies. The
 * fragment is read only when the type check passes; it rewinds the buffered object to do so. In
 * every other case the fragment stays null. toJson mirrors this by writing the fragment only when
 * one is present.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddHardwareMutation
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter

/**
 * @see [de.elnonix.flex.graphql.AddHardwareMutation.Data]
 */
@StabilityInferred(parameters = 0)
class AddHardwareMutation_ResponseAdapter() {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<AddHardwareMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "hardwareAddToCustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddHardwareMutation.Data {
      var _hardwareAddToCustomerProduct: AddHardwareMutation.HardwareAddToCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the nested adapter can rewind it when it reads
          // the fragment.
          0 -> _hardwareAddToCustomerProduct = HardwareAddToCustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response lacks hardwareAddToCustomerProduct.
      return AddHardwareMutation.Data(
        hardwareAddToCustomerProduct = _hardwareAddToCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddHardwareMutation.Data) {
      writer.name("hardwareAddToCustomerProduct")
      HardwareAddToCustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.hardwareAddToCustomerProduct)
    }
  }

  /**
   * @see [de.elnonix.flex.graphql.AddHardwareMutation.HardwareAddToCustomerProduct]
   */
  @StabilityInferred(parameters = 0)
  object HardwareAddToCustomerProduct : Adapter<AddHardwareMutation.HardwareAddToCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddHardwareMutation.HardwareAddToCustomerProduct {
      var __typename: kotlin.String? = null
      var hardwareFragment: de.elnonix.flex.graphql.fragment.HardwareFragment? = null
      // Names outside RESPONSE_NAMES are skipped, and the loop ends when selectName returns -1 at
      // the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment decision below depends on the typename, so a missing __typename is treated as
      // an error rather than as a missing fragment.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The fragment is only read when the typename matches one of its possible types
      if (possibleTypes("AdhocPaidHardware").evaluate( customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding restarts the buffered object, so readFragment sees all fields, including
        // __typename, which the loop has already consumed.
        reader.rewind()
        // For example, a __typename of "AdhocPaidHardware" makes the check true and fills
        // hardwareFragment; any other value skips this block and leaves it null.
        hardwareFragment = HardwareFragmentImpl_ResponseAdapter.HardwareFragment.readFragment(reader, customScalarAdapters)
      }
      // Unlike the adapters that use !!, __typename is already known to be non-null here because
      // of the check above.
      return AddHardwareMutation.HardwareAddToCustomerProduct(
        __typename = __typename,
        hardwareFragment = hardwareFragment,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddHardwareMutation.HardwareAddToCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the fragment is null, only __typename is written, so the output has the same shape as
      // a response whose typename failed the type check.
      if (value.hardwareFragment != null) {
        HardwareFragmentImpl_ResponseAdapter.HardwareFragment.writeFragment(writer, customScalarAdapters, value.hardwareFragment)
      }
    }
  }
}

/*
 * Converts AddAppointmentMutation.Data to and from JSON. Data reads the single top-level field and
 * passes its object to FNETCustomerProductAddAppointment. That adapter reads __typename, rewinds
 * the same buffered object and passes it again to AppointmentFragmentImpl_ResponseAdapter, so the
 * fragment can read every field from the start. Writing follows the same path: __typename comes
 * first, then the fragment adapter adds its fields to the same object.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddAppointmentMutation
import de.elnonix.flex.graphql.fragment.AppointmentFragmentImpl_ResponseAdapter

/**
 * @see [de.elnonix.flex.graphql.AddAppointmentMutation.Data]
 */
@StabilityInferred(parameters = 0)
class AddAppointmentMutation_ResponseAdapter() {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<AddAppointmentMutation.Data> {
    /**
     * selectName returns the position of a matched name in this list, so the 0 branch below
     * belongs to this single entry.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "FNETCustomerProductAddAppointment"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAppointmentMutation.Data {
      var _fNETCustomerProductAddAppointment: AddAppointmentMutation.FNETCustomerProductAddAppointment? = null
      while (true) {
        // selectName skips names that are not in the list and returns -1 once the object has no
        // more names, which ends the loop through the else branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what allows the nested adapter to call
          // rewind on it later.
          0 -> _fNETCustomerProductAddAppointment = FNETCustomerProductAddAppointment.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, the !! throws a NullPointerException instead of returning
      // partial data.
      return AddAppointmentMutation.Data(
        fNETCustomerProductAddAppointment = _fNETCustomerProductAddAppointment!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAppointmentMutation.Data) {
      writer.name("FNETCustomerProductAddAppointment")
      FNETCustomerProductAddAppointment.obj(true).toJson(writer, customScalarAdapters, value.fNETCustomerProductAddAppointment)
    }
  }

  /**
   * @see [de.elnonix.flex.graphql.AddAppointmentMutation.FNETCustomerProductAddAppointment]
   */
  @StabilityInferred(parameters = 0)
  object FNETCustomerProductAddAppointment : Adapter<AddAppointmentMutation.FNETCustomerProductAddAppointment> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): AddAppointmentMutation.FNETCustomerProductAddAppointment {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object, so the fragment adapter sees
      // __typename and every other field, whether or not the loop above read or skipped them.
      reader.rewind()
      val _appointmentFragment = AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.fromJson(reader, customScalarAdapters)
      return AddAppointmentMutation.FNETCustomerProductAddAppointment(
        __typename = _typename!!,
        appointmentFragment = _appointmentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddAppointmentMutation.FNETCustomerProductAddAppointment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields go into the same object as
      // __typename.
      AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.toJson(writer, customScalarAdapters, value.appointmentFragment)
    }
  }
}

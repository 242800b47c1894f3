/*
 * Turns the JSON response of AppointmentsForObservationQuery into its model tree and back.
 * CustomerProduct reads __typename and id. Only for the two FNET type names does it rewind the
 * same object and let OnFNETCustomerProduct read the appointments list. Each Appointment likewise
 * reads __typename, rewinds and hands the whole object to AppointmentFragmentImpl_ResponseAdapter.
 * Rewinding relies on buffering, so CustomerProduct and Appointment are wrapped in ObjectAdapter
 * with true. On output, type-specific and fragment fields are written flat into the same object as
 * __typename, mirroring the reads.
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
import de.elnonix.flex.graphql.AppointmentsForObservationQuery
import de.elnonix.flex.graphql.fragment.AppointmentFragmentImpl_ResponseAdapter
import util.ListReader

// Adapter for serializing 'AppointmentsForObservationQuery' to/from JSON
object AppointmentsForObservationQuery_ResponseAdapter {
  object Data: Adapter<AppointmentsForObservationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "CustomerProduct",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentsForObservationQuery.Data {
      var _customerProduct: AppointmentsForObservationQuery.CustomerProduct? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers the CustomerProduct object, and the rewind() inside
          // CustomerProduct.fromJson relies on that buffering to scan the object a second time.
          0 -> _customerProduct = ObjectAdapter(CustomerProduct, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppointmentsForObservationQuery.Data(
        CustomerProduct = _customerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery.Data) {
      writer.name("CustomerProduct")
      ObjectAdapter(CustomerProduct, true).toJson(writer, customScalarAdapters, value.CustomerProduct)
    }
  }

  object CustomerProduct: Adapter<AppointmentsForObservationQuery.CustomerProduct> {
    /**
     * Only these two names are read in the first pass. The appointments field is read later by
     * OnFNETCustomerProduct, after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentsForObservationQuery.CustomerProduct {
      var _typename: String? = null
      var _id: String? = null
      var _onFNETCustomerProduct: AppointmentsForObservationQuery.OnFNETCustomerProduct? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is checked explicitly because it selects the type-specific branch below. If it
      // is absent, parsing fails with an IllegalStateException instead of the NullPointerException
      // the !! fields give.
      val __typename = _typename ?: throw IllegalStateException("__typename was not found")

      // For example, __typename "FNET_LTECustomerProduct" matches, so the reader returns to the
      // start of the object and appointments is read. Any other name leaves onFNETCustomerProduct
      // null.
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onFNETCustomerProduct = OnFNETCustomerProduct.readFields(reader, customScalarAdapters)
      }

      return AppointmentsForObservationQuery.CustomerProduct(
        __typename = __typename,
        id = _id!!,
        onFNETCustomerProduct = _onFNETCustomerProduct
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery.CustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The FNET fields go into the same object with no wrapping name, so __typename, id and
      // appointments end up side by side, as the read path expects.
      val onFNETCustomerProductMap = value.onFNETCustomerProduct
      if (onFNETCustomerProductMap != null) {
        OnFNETCustomerProduct.writeFields(writer, customScalarAdapters, onFNETCustomerProductMap)
      }
    }
  }

  object OnFNETCustomerProduct: Adapter<AppointmentsForObservationQuery.OnFNETCustomerProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentsForObservationQuery.OnFNETCustomerProduct {
      return readFields(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery.OnFNETCustomerProduct) {
      writeFields(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "appointments",
    )

    /**
     * Public so that CustomerProduct can call it on the rewound object it is already inside.
     * fromJson simply forwards here.
     */
    fun readFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentsForObservationQuery.OnFNETCustomerProduct {
      var _appointments: List<AppointmentsForObservationQuery.Appointment>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element goes through ObjectAdapter(Appointment, true), so Appointment.fromJson
          // can rewind within its own element.
          0 -> _appointments = ListReader.read(ObjectAdapter(Appointment, true), reader, customScalarAdapters)
          else -> break
        }
      }
      return AppointmentsForObservationQuery.OnFNETCustomerProduct(
        appointments = _appointments!!
      )
    }

    /**
     * Writes only the appointments field and opens no object of its own. Both toJson here and
     * CustomerProduct.toJson depend on that.
     */
    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery.OnFNETCustomerProduct) {
      writer.name("appointments")
      ListAdapter(ObjectAdapter(Appointment, true)).toJson(writer, customScalarAdapters, value.appointments)
    }
  }

  object Appointment: Adapter<AppointmentsForObservationQuery.Appointment> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentsForObservationQuery.Appointment {
      var _typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the rewind, the fragment adapter starts again from the first field of the same
      // element, so it sees all of the element's fields.
      reader.rewind()

      // Begin AppointmentFragment
      val appointmentFragment = AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.fromJson(reader, customScalarAdapters)
      // End AppointmentFragment
      return AppointmentsForObservationQuery.Appointment(
        __typename = _typename!!,
        appointmentFragment = appointmentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery.Appointment) {
      // The fragment's fields follow __typename in the same object, matching how fromJson hands
      // the whole element to the fragment adapter.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Begin AppointmentFragment
      AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.toJson(writer, customScalarAdapters, value.appointmentFragment)
    }
  }
}

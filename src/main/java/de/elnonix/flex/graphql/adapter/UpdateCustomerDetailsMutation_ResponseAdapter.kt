/*
 * Converts the JSON response of the customer-details update mutation into
 * UpdateCustomerDetailsMutation model objects and back, with one adapter object per level of
 * nesting. Data reads the single top-level field and hands its object to CustomerDetailsUpdate,
 * which in turn hands the optional nested object to Details. Each nested level is wrapped in
 * ObjectAdapter, which opens and closes the JSON object around the inner adapter. Every reader
 * collects fields into local nullables keyed by their position in RESPONSE_NAMES, so field order
 * in the JSON does not matter, and builds the model only once the loop ends.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateCustomerDetailsMutation

object UpdateCustomerDetailsMutation_ResponseAdapter {

  object Data : Adapter<UpdateCustomerDetailsMutation.Data> {
    /**
     * Returns the Data model. If customerDetailsUpdate never appears in the object, the local
     * stays null and the !! below throws NullPointerException, because the field is treated as
     * non-null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCustomerDetailsMutation.Data {
      var customerDetailsUpdate: UpdateCustomerDetailsMutation.CustomerDetailsUpdate? = null
      while (true) {
        
        // selectName gives the index of the next known field in RESPONSE_NAMES, and any other
        // result ends the loop. A field that appears twice simply overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerDetailsUpdate =
              ObjectAdapter(CustomerDetailsUpdate, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateCustomerDetailsMutation.Data(
        customerDetailsUpdate = customerDetailsUpdate!!
      )
    }

    /**
     * Writes only the field name and its value, so the caller must already have opened the
     * enclosing JSON object and must close it afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCustomerDetailsMutation.Data) {
      writer.name("customerDetailsUpdate")
      ObjectAdapter(CustomerDetailsUpdate,
      false).toJson(writer, customScalarAdapters, value.customerDetailsUpdate)
    }

    /**
     * Order matters here, because the indices matched in fromJson are positions in this list.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "customerDetailsUpdate"
    )
  }

  object CustomerDetailsUpdate : Adapter<UpdateCustomerDetailsMutation.CustomerDetailsUpdate> {
    /**
     * typename and id are required and throw at !! if absent. details may be missing or JSON null,
     * and in both cases it stays null in the built model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCustomerDetailsMutation.CustomerDetailsUpdate {
      var __typename: String? = null
      var id: String? = null
      var details: UpdateCustomerDetailsMutation.Details? = null
      while (true) {
        
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> details = NullableAdapter(ObjectAdapter(Details,
          false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateCustomerDetailsMutation.CustomerDetailsUpdate(
        typename = __typename!!,
        id = id!!,
        details = details
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCustomerDetailsMutation.CustomerDetailsUpdate) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // NullableAdapter writes a JSON null when value.details is null, instead of calling the
      // Details adapter.
      writer.name("details")
      NullableAdapter(ObjectAdapter(Details,
      false)).toJson(writer, customScalarAdapters, value.details)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "details"
    )
  }

  object Details : Adapter<UpdateCustomerDetailsMutation.Details> {
    /**
     * All five fields are required, so any one missing makes its !! throw NullPointerException. A
     * Details is therefore never built from a partial object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCustomerDetailsMutation.Details {
      var __typename: String? = null
      var contactEmail: String? = null
      var dateOfBirth: String? = null
      var firstName: String? = null
      var lastName: String? = null
      while (true) {
        
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contactEmail = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateCustomerDetailsMutation.Details(
        typename = __typename!!,
        contactEmail = contactEmail!!,
        dateOfBirth = dateOfBirth!!,
        firstName = firstName!!,
        lastName = lastName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCustomerDetailsMutation.Details) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("contactEmail")
      StringAdapter.toJson(writer, customScalarAdapters, value.contactEmail)
      writer.name("dateOfBirth")
      StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "contactEmail",
      "dateOfBirth",
      "firstName",
      "lastName"
    )
  }
}

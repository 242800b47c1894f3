/*
 * Maps the JSON response of the contact email update mutation to UpdateContactEmailMutation's
 * Data, CustomerDetailsUpdate and Details values, and writes them back. Data hands its field to
 * CustomerDetailsUpdate, which reads __typename and id. It then passes the details object, which
 * may be null, to Details for __typename and contactEmail. Absent required fields throw a
 * NullPointerException through !!, while a null or absent details yields a null property.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateContactEmailMutation

object UpdateContactEmailMutation_ResponseAdapter {
  object Data : Adapter<UpdateContactEmailMutation.Data> {
    /**
     * Each name's index in this list is the branch number used in fromJson below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("customerDetailsUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateContactEmailMutation.Data {
      var _customerDetailsUpdate: UpdateContactEmailMutation.CustomerDetailsUpdate? = null

      while (true) {
        // The loop runs until selectName reports no further name from RESPONSE_NAMES, and the last
        // occurrence of a repeated field wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _customerDetailsUpdate =
              CustomerDetailsUpdate.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateContactEmailMutation.Data(
          customerDetailsUpdate = _customerDetailsUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateContactEmailMutation.Data,
    ) {
      writer.name("customerDetailsUpdate")
      CustomerDetailsUpdate.obj(false)
          .toJson(writer, customScalarAdapters, value.customerDetailsUpdate)
    }
  }

  object CustomerDetailsUpdate : Adapter<UpdateContactEmailMutation.CustomerDetailsUpdate> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "details"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateContactEmailMutation.CustomerDetailsUpdate {
      var __typename: String? = null
      var id: String? = null
      var details: UpdateContactEmailMutation.Details? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // details is read unbuffered with obj(false), because Details reads each field once and
          // never rewinds.
          2 -> details = Details.obj(false).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // details may be null, but __typename and id throw when absent; for example,
      // {"__typename":"T","id":"1","details":null} gives details = null.
      return UpdateContactEmailMutation.CustomerDetailsUpdate(
          typename = __typename!!,
          id = id!!,
          details = details
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateContactEmailMutation.CustomerDetailsUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("details")
      // A null details is written as JSON null rather than being left out.
      Details.obj(false).nullable().toJson(writer, customScalarAdapters, value.details)
    }
  }

  object Details : Adapter<UpdateContactEmailMutation.Details> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "contactEmail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateContactEmailMutation.Details {
      var __typename: String? = null
      var contactEmail: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contactEmail = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // contactEmail is required even though its parent details is optional, so a details object
      // without contactEmail throws here.
      return UpdateContactEmailMutation.Details(
          typename = __typename!!,
          contactEmail = contactEmail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateContactEmailMutation.Details,
    ) {
      // The written order is fixed as __typename, then contactEmail.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("contactEmail")
      StringAdapter.toJson(writer, customScalarAdapters, value.contactEmail)
    }
  }
}

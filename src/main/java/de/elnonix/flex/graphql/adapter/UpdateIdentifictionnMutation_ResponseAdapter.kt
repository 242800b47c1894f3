/*
 * Decodes and encodes the response of the customer identification update mutation through three
 * nested adapters. Data reads the required customerIdentificationUpdate object.
 * CustomerIdentificationUpdate reads __typename, id and an optional identification. Identification
 * reads __typename and then the CustomerIdentification fragment fields from the same object.
 * Because Identification rewinds its reader, CustomerIdentificationUpdate wraps it with obj(true),
 * which buffers that nested object, while the outer object needs no buffering and uses obj(false).
 * Writing follows the same nesting, with the fragment's fields written into the identification
 * object after its __typename.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateIdentifictionnMutation
import de.elnonix.flex.graphql.fragment.CustomerIdentification
import de.elnonix.flex.graphql.fragment.CustomerIdentificationImpl_ResponseAdapter

object UpdateIdentifictionnMutation_ResponseAdapter {

   object Data : Adapter<UpdateIdentifictionnMutation.Data> {

      private val RESPONSE_NAMES: List<String> = listOf(
         "customerIdentificationUpdate"
      )

      override fun fromJson(reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters): UpdateIdentifictionnMutation.Data {
         var customerIdentificationUpdate: UpdateIdentifictionnMutation.CustomerIdentificationUpdate? = null

         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               // obj(false) reads the nested object in one pass, which is enough because
               // CustomerIdentificationUpdate never rewinds.
               0 -> customerIdentificationUpdate = CustomerIdentificationUpdate.obj(false).fromJson(reader, customScalarAdapters)
               else -> break
            }
         }

         // A response without customerIdentificationUpdate makes !! throw NullPointerException.
         return UpdateIdentifictionnMutation.Data(
            customerIdentificationUpdate = customerIdentificationUpdate!!
         )
      }


      override fun toJson(writer: JsonWriter,
                          customScalarAdapters: CustomScalarAdapters,
                          value: UpdateIdentifictionnMutation.Data) {
         writer.name("customerIdentificationUpdate")
         CustomerIdentificationUpdate.obj(false).toJson(writer, customScalarAdapters, value.customerIdentificationUpdate)
      }

   }

   object CustomerIdentificationUpdate : Adapter<UpdateIdentifictionnMutation.CustomerIdentificationUpdate> {

      /**
       * Indices 0, 1 and 2 of this list select __typename, id and identification in fromJson.
       */
      private val RESPONSE_NAMES: List<String> = listOf(
         "__typename",
         "id",
         "identification",
      )

      override fun fromJson(reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters): UpdateIdentifictionnMutation.CustomerIdentificationUpdate {
         var __typename: String? = null
         var id: String? = null
         var identification: UpdateIdentifictionnMutation.Identification? = null

         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
               1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
               // obj(true) buffers the identification object so Identification.fromJson can rewind
               // it, and nullable() turns a JSON null into a null identification without entering
               // the object.
               2 -> identification = Identification.obj(true).nullable().fromJson(reader, customScalarAdapters)
               else -> break
            }
         }

         // Only __typename and id are required; identification is null when the response gave null
         // or left it out.
         return UpdateIdentifictionnMutation.CustomerIdentificationUpdate(
            __typename = __typename!!,
            id = id!!,
            identification = identification
         )
      }


      override fun toJson(writer: JsonWriter,
                          customScalarAdapters: CustomScalarAdapters,
                          value: UpdateIdentifictionnMutation.CustomerIdentificationUpdate) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         writer.name("id")
         StringAdapter.toJson(writer, customScalarAdapters, value.id)
         writer.name("identification")
         // A null identification is written as JSON null through the same nullable, buffered
         // wrapper.
         Identification.obj(true).nullable().toJson(writer, customScalarAdapters, value.identification)
      }
   }

   object Identification : Adapter<UpdateIdentifictionnMutation.Identification> {

      private val RESPONSE_NAMES: List<String> = listOf(
         "__typename"
      )


      override fun fromJson(reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters): UpdateIdentifictionnMutation.Identification {
         var __typename: String? = null
         var customerIdentification: CustomerIdentification? = null

         // The loop reads __typename and stops at the first name it does not select.
         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // The fragment fields are read again from the start of the object
         reader.rewind()
         // This fragment is read for every identification object, whatever its __typename, with no
         // type check before it.
         customerIdentification = CustomerIdentificationImpl_ResponseAdapter.CustomerIdentification.fromJson(reader, customScalarAdapters)

         // __typename must have been present, or !! throws NullPointerException.
         return UpdateIdentifictionnMutation.Identification(
            __typename = __typename!!,
            customerIdentification = customerIdentification
         )
      }


      override fun toJson(writer: JsonWriter,
                          customScalarAdapters: CustomScalarAdapters,
                          value: UpdateIdentifictionnMutation.Identification) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         // The fragment writes its fields into the current object right after __typename, without
         // a name of its own.
         CustomerIdentificationImpl_ResponseAdapter.CustomerIdentification.toJson(writer, customScalarAdapters, value.customerIdentification)
      }
   }
}

/*
 * Decodes and encodes the response of the ICCID update mutation. Data reads its one required field
 * and hands the nested object to SimICCIDUpdate through an unbuffered obj(false) wrapper, because
 * that adapter reads its fields in a single pass and never rewinds. SimICCIDUpdate collects four
 * fields, of which only iccid may be null, and its toJson writes them back in the same order as
 * RESPONSE_NAMES.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateICCIDMutation

object UpdateICCIDMutation_ResponseAdapter {

   object Data : Adapter<UpdateICCIDMutation.Data> {

      private val RESPONSE_NAMES: List<String> = listOf(
         "simICCIDUpdate"
      )

      override fun fromJson(reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters): UpdateICCIDMutation.Data {
         var simICCIDUpdate: UpdateICCIDMutation.SimICCIDUpdate? = null

         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               // obj(false) opens and closes the nested JSON object around SimICCIDUpdate.fromJson
               // without buffering it.
               0 -> simICCIDUpdate = SimICCIDUpdate.obj(false).fromJson(reader, customScalarAdapters)
               else -> break
            }
         }

         // A missing simICCIDUpdate makes !! throw NullPointerException.
         return UpdateICCIDMutation.Data(
            simICCIDUpdate = simICCIDUpdate!!
         )
      }


      override fun toJson(writer: JsonWriter,
                          customScalarAdapters: CustomScalarAdapters,
                          value: UpdateICCIDMutation.Data) {
         writer.name("simICCIDUpdate")
         SimICCIDUpdate.obj(false).toJson(writer, customScalarAdapters, value.simICCIDUpdate)
      }

   }

   object SimICCIDUpdate : Adapter<UpdateICCIDMutation.SimICCIDUpdate> {

      /**
       * Each name's position in this list is the index fromJson matches: __typename 0, id 1, state
       * 2, iccid 3.
       */
      private val RESPONSE_NAMES: List<String> = listOf(
         "__typename",
         "id",
         "state",
         "iccid",
      )

      override fun fromJson(reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters): UpdateICCIDMutation.SimICCIDUpdate {
         var __typename: String? = null
         var id: String? = null
         var state: String? = null
         var iccid: String? = null

         // Names are handled in whatever order they arrive, and the loop stops at the first result
         // outside 0 to 3.
         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
               1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
               2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
               // iccid uses the nullable adapter, so a JSON null becomes null instead of an error.
               3 -> iccid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }

         // __typename, id and state are required, and any of them missing makes !! throw
         // NullPointerException here, while a missing iccid simply stays null.
         return UpdateICCIDMutation.SimICCIDUpdate(
            __typename = __typename!!,
            id = id!!,
            state = state!!,
            iccid = iccid
         )
      }


      override fun toJson(writer: JsonWriter,
                          customScalarAdapters: CustomScalarAdapters,
                          value: UpdateICCIDMutation.SimICCIDUpdate) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         writer.name("id")
         StringAdapter.toJson(writer, customScalarAdapters, value.id)
         writer.name("state")
         StringAdapter.toJson(writer, customScalarAdapters, value.state)
         writer.name("iccid")
         // A null iccid is written as an explicit JSON null.
         NullableStringAdapter.toJson(writer, customScalarAdapters, value.iccid)
      }
   }
}

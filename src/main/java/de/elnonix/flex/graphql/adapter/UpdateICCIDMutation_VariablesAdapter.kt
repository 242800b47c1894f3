/*
 * Serializes the two string variables of the ICCID update mutation, simID and then iccid, as named
 * entries inside an object that the caller has opened; deserializing them is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateICCIDMutation

object UpdateICCIDMutation_VariablesAdapter : Adapter<UpdateICCIDMutation> {

   /**
    * This always throws IllegalStateException, so the adapter cannot parse variables.
    */
   override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
   ): UpdateICCIDMutation = throw IllegalStateException("Input type used in output position")

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateICCIDMutation
   ) {
      // Both values go through the non-null StringAdapter, so each one is written as a JSON
      // string.
      value.apply {
         writer.name("simID")
         StringAdapter.toJson(writer, customScalarAdapters, value.simID)
         writer.name("iccid")
         StringAdapter.toJson(writer, customScalarAdapters, value.iccid)
      }
   }

}

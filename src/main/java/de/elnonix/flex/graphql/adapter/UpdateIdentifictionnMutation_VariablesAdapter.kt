/*
 * Writes the identification update mutation's variables, documentTypeID and then documentNumber,
 * as named strings inside an object that the caller has opened; reading them back is unsupported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateIdentifictionnMutation

object UpdateIdentifictionnMutation_VariablesAdapter : Adapter<UpdateIdentifictionnMutation> {

   /**
    * Every call throws IllegalStateException, so variables can only be serialized.
    */
   override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
   ): UpdateIdentifictionnMutation = throw IllegalStateException("Input type used in output position")

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateIdentifictionnMutation
   ) {
      // Both values are passed to the non-null StringAdapter, so each one is written as a JSON
      // string.
      value.apply {
         writer.name("documentTypeID")
         StringAdapter.toJson(writer, customScalarAdapters, value.documentTypeID)
         writer.name("documentNumber")
         StringAdapter.toJson(writer, customScalarAdapters, value.documentNumber)
      }
   }

}

/*
 * Writes the mutation's single variable, consent, as a named field through the same Consent
 * adapter that reads responses; reading variables back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateAdConsentMutation
import de.elnonix.flex.graphql.type.adapter.Consent_ResponseAdapter

object UpdateAdConsentMutation_VariablesAdapter : Adapter<UpdateAdConsentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateAdConsentMutation {
    // Parsing is rejected outright, so this adapter is only usable for writing.
    throw UnsupportedOperationException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateAdConsentMutation
  ) {
    // Only the name/value pair is written, so the caller must have opened the variables object.
    writer.name("consent")
    Consent_ResponseAdapter.toJson(writer, customScalarAdapters, value.consent)
  }
}

/*
 * Converts the JSON response of the marketing-consent update mutation into
 * UpdateAdConsentMutation's nested Data, CustomerMarketingConsentUpdate and MarketingConsent
 * values, and writes those values back in the same shape. Data reads the top-level field and hands
 * its object to CustomerMarketingConsentUpdate. That adapter passes marketingConsent to
 * MarketingConsent, which leaves the consent value to Consent_ResponseAdapter. Every reader
 * accepts fields in any order and throws a NullPointerException when a field is absent, because
 * all fields here are required. Every writer emits its fields in a fixed order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateAdConsentMutation
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.adapter.Consent_ResponseAdapter

object UpdateAdConsentMutation_ResponseAdapter {
  object Data : Adapter<UpdateAdConsentMutation.Data> {
    /**
     * Each name's position in this list is the number matched in fromJson's when, so reordering or
     * inserting a name means renumbering the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("customerMarketingConsentUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAdConsentMutation.Data {
      var _customerMarketingConsentUpdate: UpdateAdConsentMutation.CustomerMarketingConsentUpdate?
          = null

      while (true) {
        // selectName yields the position of the current name within RESPONSE_NAMES, and any other
        // result ends the loop at the end of the object; if a name repeats, the later value
        // overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) wraps the nested adapter so that it opens and closes the inner JSON object
          // itself, without buffering it.
          0 -> _customerMarketingConsentUpdate =
              CustomerMarketingConsentUpdate.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing customerMarketingConsentUpdate into a NullPointerException instead
      // of a Data with a null field.
      return UpdateAdConsentMutation.Data(
          customerMarketingConsentUpdate = _customerMarketingConsentUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateAdConsentMutation.Data,
    ) {
      // Only the name and its value are written here, so the caller must already have opened the
      // enclosing object.
      writer.name("customerMarketingConsentUpdate")
      CustomerMarketingConsentUpdate.obj(false)
          .toJson(writer, customScalarAdapters, value.customerMarketingConsentUpdate)
    }
  }

  object CustomerMarketingConsentUpdate :
      Adapter<UpdateAdConsentMutation.CustomerMarketingConsentUpdate> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "marketingConsent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAdConsentMutation.CustomerMarketingConsentUpdate {
      var __typename: String? = null
      var id: String? = null
      var marketingConsent: UpdateAdConsentMutation.MarketingConsent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> marketingConsent = MarketingConsent.obj(false)
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a response with __typename and id but no
      // marketingConsent throws at this point.
      return UpdateAdConsentMutation.CustomerMarketingConsentUpdate(
          typename = __typename!!,
          id = id!!,
          marketingConsent = marketingConsent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateAdConsentMutation.CustomerMarketingConsentUpdate,
    ) {
      // Fields are always written in the order __typename, id, marketingConsent, whatever order
      // they were read in.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("marketingConsent")
      MarketingConsent.obj(false).toJson(writer, customScalarAdapters,
          value.marketingConsent)
    }
  }

  object MarketingConsent : Adapter<UpdateAdConsentMutation.MarketingConsent> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "consent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAdConsentMutation.MarketingConsent {
      var __typename: String? = null
      var consent: Consent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Parsing the consent value is left to Consent_ResponseAdapter, and this adapter only
          // routes the value to it.
          1 -> consent = Consent_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateAdConsentMutation.MarketingConsent(
          typename = __typename!!,
          consent = consent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateAdConsentMutation.MarketingConsent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("consent")
      Consent_ResponseAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }
}

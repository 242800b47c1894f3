/*
 * Defines a GraphQL mutation that sets the customer's marketing consent to a given Consent value,
 * then reads back the customer id and the stored consent. Apollo writes the single consent
 * variable through serializeVariables, sends document() or id(), and parses the reply through
 * adapter() into Data, CustomerMarketingConsentUpdate and MarketingConsent. The operation and
 * every response type compare and hash by value.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.UpdateAdConsentMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateAdConsentMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateAdConsentMutationSelections
import de.elnonix.flex.graphql.type.Consent

class UpdateAdConsentMutation(
  val consent: Consent,
) : Mutation<UpdateAdConsentMutation.Data> {
  /**
   * The root field is typed as the schema's Mutation root rather than Query, and uses the mutation
   * selection set, which has to match OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      de.elnonix.flex.graphql.type.Mutation.type,
    ).selections(UpdateAdConsentMutationSelections.mutationSelections).build()
  }

  override fun adapter(): Adapter<Data> =
      ObjectAdapter(UpdateAdConsentMutation_ResponseAdapter.Data, false)

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Delegates to the variables adapter, which receives this instance; the only variable is
   * $consent, declared Consent! in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = UpdateAdConsentMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * Two mutations are equal exactly when their consent values are equal, and hashCode uses that
   * same field.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateAdConsentMutation) return false
    if (consent != other.consent) return false
    return true
  }

  override fun hashCode(): Int {
    return consent.hashCode()
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "UpdateAdConsentMutation(consent=$consent)"

  data class Data(
    val customerMarketingConsentUpdate: CustomerMarketingConsentUpdate,
  ) : Mutation.Data

  /**
   * The typename property receives the __typename value selected in the document, which is why
   * toString labels it __typename.
   */
  class CustomerMarketingConsentUpdate(
    val typename: String,
    val id: String,
    val marketingConsent: MarketingConsent,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CustomerMarketingConsentUpdate) return false
      if (typename != other.typename) return false
      if (id != other.id) return false
      if (marketingConsent != other.marketingConsent) return false
      return true
    }

    /**
     * Combines typename, id and marketingConsent with factor 31 in that order; none is nullable,
     * so no 0 fallback is needed.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + marketingConsent.hashCode()
      return result
    }

    override fun toString(): String =
        "CustomerMarketingConsentUpdate(__typename=$typename, id=$id, marketingConsent=$marketingConsent)"
  }

  /**
   * Holds the consent as returned in the response, typed with the same Consent type that the
   * mutation sends.
   */
  class MarketingConsent(
    val typename: String,
    val consent: Consent,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MarketingConsent) return false
      if (typename != other.typename) return false
      if (consent != other.consent) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + consent.hashCode()
      return result
    }

    override fun toString(): String = "MarketingConsent(__typename=$typename, consent=$consent)"
  }

  companion object {
    const val OPERATION_ID: String =
        "3fbfbbffdad50e37ae4e9183ddccf303ebea170e2afea7dc18cb32d1cdad95a2"

    const val OPERATION_NAME: String = "UpdateAdConsent"

    /**
     * The variable is placed inside an inline input object, newMarketingConsentData: { consent:
     * ... }, so callers pass only the Consent value; ${'$'} produces the literal dollar signs.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateAdConsent(${'$'}consent: Consent!) { customerMarketingConsentUpdate(newMarketingConsentData: { consent: ${'$'}consent } ) { __typename id marketingConsent { __typename consent } } }"
  }
}

/*
 * Describes a GraphQL mutation that submits product IDs and a street address and gets back the ID
 * of an AvailableFixedNetTariffsRequest for that address. As with the queries, Apollo reads id,
 * document and name, writes the five variables through serializeVariables and parses the reply via
 * adapter into Data. The class is not a data class, so equals, hashCode and toString are written
 * out by hand and must all cover the same five properties; adding a property means updating each
 * of them.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.AvailableTariffsRequestMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AvailableTariffsRequestMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.AvailableTariffsRequestMutationSelections

/**
 * Endpoint to request available tariffs on a specific address
 */
public class AvailableTariffsRequestMutation(
  public val productIds: List<String>,
  public val street: String,
  public val houseNumber: String,
  public val postalCode: String,
  public val city: String
) : Mutation<AvailableTariffsRequestMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The document names the list variable $productIDs rather than productIds, and variable names
    // are case-sensitive, so the adapter has to write that exact key.
    AvailableTariffsRequestMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      ObjectAdapter(AvailableTariffsRequestMutation_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val selections = AvailableTariffsRequestMutationSelections.availableTariffsRequestSelections

    return CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
        .selections(selections).build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvailableTariffsRequestMutation) return false
    // List equality is element-wise and order-sensitive, so productIds of [a, b] and [b, a] make
    // unequal mutations.
    if (productIds != other.productIds) return false
    if (street != other.street) return false
    if (houseNumber != other.houseNumber) return false
    if (postalCode != other.postalCode) return false
    if (city != other.city) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the five hashes with multiplier 31 in the same field order as equals: for hashes 1, 2,
    // 3, 4, 5 the result is (((1*31+2)*31+3)*31+4)*31+5 = 986115, and for real string hashes Int
    // overflow wraps silently.
    var result = productIds.hashCode()
    result = 31 * result + street.hashCode()
    result = 31 * result + houseNumber.hashCode()
    result = 31 * result + postalCode.hashCode()
    result = 31 * result + city.hashCode()
    return result
  }

  override fun toString(): String =
      "AvailableTariffsRequestMutation(productIDs=${productIds}, street=${street}, houseNumber=${houseNumber}, postalCode=${postalCode}, city=${city})"

  public data class Data(
    public val AvailableFixedNetTariffsRequest: AvailableFixedNetTariffsRequest,
  ) : Mutation.Data

  public data class AvailableFixedNetTariffsRequest(
    public val __typename: String,
    public val requestId: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "547d1569ff0a1eedccab900f1a1b21504bdc1c949f5a3dfa71d5fcf9255e7c79"

    public const val OPERATION_DOCUMENT: String =
        "mutation AvailableTariffsRequest(${'$'}productIDs: [String!]!, ${'$'}street: String!, ${'$'}houseNumber: String!, ${'$'}postalCode: String!, ${'$'}city: String!) { AvailableFixedNetTariffsRequest(productIds: ${'$'}productIDs, street: ${'$'}street, houseNumber: ${'$'}houseNumber, postalCode: ${'$'}postalCode, city: ${'$'}city) { __typename requestId } }"

    public const val OPERATION_NAME: String = "AvailableTariffsRequest"
  }
}

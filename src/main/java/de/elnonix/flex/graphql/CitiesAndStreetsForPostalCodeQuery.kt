/*
 * Builds the query that asks AddressCheck for the cities and streets known under one postal code,
 * and maps the reply onto data classes. serializeVariables() writes postalCode, which the document
 * passes as the forPostalCode argument of citiesAndStreets. adapter() turns the reply into Data,
 * whose AddressCheck, CitiesAndStreets and both lists are declared non-null.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.CitiesAndStreetsForPostalCodeQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CitiesAndStreetsForPostalCodeQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.CitiesAndStreetsForPostalCodeQuerySelections

public class CitiesAndStreetsForPostalCodeQuery(
  public val postalCode: String,
) : Query<CitiesAndStreetsForPostalCodeQuery.Data> {
  /**
   * Returns the fixed hash, not the text, so the operation can be identified without sending the
   * whole document.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The variables adapter reads postalCode from this instance and writes it as the postalCode
    // variable declared in the document.
    CitiesAndStreetsForPostalCodeQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      ObjectAdapter(CitiesAndStreetsForPostalCodeQuery_ResponseAdapter.Data, false)

  /**
   * Describes the selection tree from the Query root type under the name "data", for code that
   * walks the response by fields instead of through adapter().
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    ).selections(CitiesAndStreetsForPostalCodeQuerySelections.root)
    return builder.build()
  }

  /**
   * Equality and hashCode both depend only on postalCode, so two queries for the same code are
   * interchangeable as keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CitiesAndStreetsForPostalCodeQuery) return false

    return postalCode == other.postalCode
  }

  override fun hashCode(): Int = postalCode.hashCode()

  override fun toString(): String = "CitiesAndStreetsForPostalCodeQuery(postalCode=$postalCode)"

  /**
   * Unlike the tariffs response, AddressCheck is declared non-null here.
   */
  public data class Data(
    public val AddressCheck: AddressCheck,
  ) : Query.Data

  public data class AddressCheck(
    public val __typename: String,
    public val citiesAndStreets: CitiesAndStreets,
  )

  /**
   * Cities and streets come back as two independent string lists. Nothing records which street
   * belongs to which city.
   */
  public data class CitiesAndStreets(
    public val __typename: String,
    public val cities: List<String>,
    public val streets: List<String>,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d98be1814306eae282c564f9dbcb09a62d346b8b72517750a8c4c7a3b8c74f59"

    /**
     * The postal code is an argument of the nested citiesAndStreets field, not of the top-level
     * AddressCheck field.
     */
    public val OPERATION_DOCUMENT: String = "query CitiesAndStreetsForPostalCode(${'$'}postalCode: String!) { AddressCheck { __typename citiesAndStreets(forPostalCode: ${'$'}postalCode) { __typename cities streets } } }"

    public const val OPERATION_NAME: String = "CitiesAndStreetsForPostalCode"
  }
}

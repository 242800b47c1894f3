/*
 * Builds the GraphQL query that asks for the fixed-net tariffs tied to one requestID, and
 * describes how the reply maps onto nested data classes. Apollo sends the operation through
 * document() or id(), writes requestID through serializeVariables(), and parses the reply into
 * Data through adapter(). The data classes mirror the selection set. Data wraps an optional
 * response holding the tariff list, a fail reason, a finished flag and an optional line address.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.AvailableTariffsResponseQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AvailableTariffsResponseQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.AvailableTariffsResponseQuerySelections

public class AvailableTariffsResponseQuery(
  public val requestID: String,
) : Query<AvailableTariffsResponseQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID hash instead of the query text, so a server that knows the
   * operation by that identifier can match it.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The generated variables adapter reads requestID from this instance and writes it under the
    // variable name used in OPERATION_DOCUMENT.
    AvailableTariffsResponseQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Wraps the generated Data adapter so that a parsed reply comes back as Data, passing false for
   * the buffered flag.
   */
  override fun adapter(): Adapter<Data> =
      ObjectAdapter(AvailableTariffsResponseQuery_ResponseAdapter.Data, false)

  /**
   * Describes the whole selection tree, starting at the Query root type under the name "data", for
   * code that walks the response field by field instead of going through adapter().
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    ).selections(AvailableTariffsResponseQuerySelections.root)
    return builder.build()
  }

  /**
   * Equality rests only on requestID, the same value hashCode uses, so two queries for the same
   * request compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvailableTariffsResponseQuery) return false

    return requestID == other.requestID
  }

  override fun hashCode(): Int = requestID.hashCode()

  override fun toString(): String = "AvailableTariffsResponseQuery(requestID=$requestID)"

  /**
   * The response field is nullable, so a reply without a tariffs response still yields a Data that
   * holds null.
   */
  public data class Data(
    public val AvailableFixedNetTariffsResponse: AvailableFixedNetTariffsResponse?,
  ) : Query.Data

  /**
   * Each property matches one entry in the query's selection set. failReason and lineAddress may
   * be null, while tariffs is always a list, though it may be empty.
   */
  public data class AvailableFixedNetTariffsResponse(
    public val __typename: String,
    public val tariffs: List<Tariff>,
    public val failReason: String?,
    public val requestFinished: Boolean,
    public val lineAddress: LineAddress?,
  )

  /**
   * The fields from the ProductServiceFragment spread live in a separate fragment object, while
   * product holds only the id selected directly on the tariff.
   */
  public data class Tariff(
    public val __typename: String,
    public val product: Product,
    public val productServiceFragment: ProductServiceFragment,
  )

  public data class Product(
    public val __typename: String,
    public val id: String,
  )

  public data class LineAddress(
    public val __typename: String,
    public val city: String,
    public val houseNumber: String,
    public val postalCode: String,
    public val street: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "b239e3a3d4860c7b6eb5317744d99f994a53c2dd7d1eac7228b45587b6deba0b"

    /**
     * The ProductServiceFragment definition is appended after the query so the spread can resolve.
     * ${'$'} puts a literal dollar sign into the string, because a bare $ would start a Kotlin
     * string template.
     */
    public val OPERATION_DOCUMENT: String = "query AvailableTariffsResponse(${'$'}requestID: String!) { AvailableFixedNetTariffsResponse(requestId: ${'$'}requestID) { __typename tariffs { __typename ...ProductServiceFragment product { __typename id } } failReason requestFinished lineAddress { __typename city houseNumber postalCode street } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }"

    public const val OPERATION_NAME: String = "AvailableTariffsResponse"
  }
}

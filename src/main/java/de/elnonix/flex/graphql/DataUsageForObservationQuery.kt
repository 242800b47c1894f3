/*
 * Describes a GraphQL query, run through Apollo Kotlin, that fetches the data usage of one
 * customer product by its ID. An instance carries the single variable: serializeVariables writes
 * it out, rootField supplies the compiled selection tree, and adapter parses the response JSON
 * into Data. The response holds one CustomerProduct with a nullable field for each product-type
 * fragment, so callers check which one is set.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.DataUsageForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.DataUsageForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.FLEXDataUsage
import de.elnonix.flex.graphql.fragment.FNETDataUsage
import de.elnonix.flex.graphql.fragment.FUNKDataUsage
import de.elnonix.flex.graphql.selections.DataUsageForObservationQuerySelections

data class DataUsageForObservationQuery(
  val customerProductID: String
) : Query<DataUsageForObservationQuery.Data> {
  /**
   * obj() turns the generated field-by-field adapter into one that reads and writes a whole JSON
   * object as Data.
   */
  override fun adapter(): Adapter<Data> = DataUsageForObservationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(
    DataUsageForObservationQuerySelections.dataUsageQuery
  ).build()

  /**
   * Writes customerProductID into the variables object; the document declares it String!, which
   * matches the non-null Kotlin String.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      DataUsageForObservationQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "b2dc1ad79185ce0b927aeb567225ca232d6febe93157abc369db635bcd7143ca"

    /**
     * FLEX and FNET products share DataUsageFragment, which gives quota and used bytes per period,
     * while FUNK products report only usedDataPercentage.
     */
    const val OPERATION_DOCUMENT: String =
        "query DataUsageForObservation(\$customerProductID: String!) { CustomerProduct(customerProductId: \$customerProductID) { __typename id ...FLEXDataUsage ...FUNKDataUsage ...FNETDataUsage } }  fragment DataUsageFragment on Usage { __typename usedData { __typename from to quotaInByte usedInByte period } }  fragment FLEXDataUsage on FLEXCustomerProduct { __typename mobileNumbers { __typename id usage { __typename ...DataUsageFragment } } }  fragment FUNKDataUsage on FUNKCustomerProduct { __typename mobileNumbers { __typename id usage { __typename usedDataPercentage } } }  fragment FNETDataUsage on FNETCustomerProduct { __typename usage { __typename ...DataUsageFragment } lineActivationState { __typename finished } }"

    val OPERATION_NAME: String = "DataUsageForObservation"
  }

  data class Data(
    val CustomerProduct: CustomerProduct
  ) : Query.Data

  /**
   * Each fragment field is set only when __typename matches that fragment's type condition; for a
   * FUNKCustomerProduct, for example, fLEXDataUsage and fNETDataUsage stay null.
   */
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val fLEXDataUsage: FLEXDataUsage?,
    val fUNKDataUsage: FUNKDataUsage?,
    val fNETDataUsage: FNETDataUsage?
  )
}

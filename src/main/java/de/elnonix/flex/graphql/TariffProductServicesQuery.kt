/*
 * Describes the TariffProductServices GraphQL operation for one product ID. The Apollo runtime
 * calls serializeVariables to write productID, sends the query text from document() or its id(),
 * and then parses the JSON reply through adapter() into Data. rootField() describes the same
 * response shape as a selection tree, which the runtime uses when it normalizes results into its
 * cache. Each returned entry keeps its __typename next to the fields that ProductServiceFragment
 * reads, so the query text and the fragment's adapter have to stay in step.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.TariffProductServicesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.TariffProductServicesQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.TariffProductServicesQuerySelections

/**
 * productID is the only variable, and the server requires it because of the String! declaration in
 * OPERATION_DOCUMENT; two instances with the same productID compare equal.
 */
public data class TariffProductServicesQuery(
  public val productID: String,
) : Query<TariffProductServicesQuery.Data> {
  public override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    ).selections(selections = TariffProductServicesQuerySelections.tariffProductServicesSelections).build()
    return _field
  }

  public override fun adapter(): Adapter<Data> = TariffProductServicesQuery_ResponseAdapter.Data.obj()

  public override fun document(): String =
      OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TariffProductServicesQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  public data class Data(
    public val tariffProductServices: List<TariffProductService>,
  ) : Query.Data

  /**
   * The fragment's fields are held in their own object instead of being copied in, so code that
   * accepts a ProductServiceFragment can use these entries directly.
   */
  public data class TariffProductService(
    public val __typename: String,
    public val productServiceFragment: ProductServiceFragment,
  )

  public companion object {
    public val OPERATION_ID: String =
        "d5c3e767ff8ec527c67dcbed162d31b2c7a2cfb0d97203699b34a9f7409753d5"

    /**
     * The fragment definition follows the query in the same string because the server needs the
     * definition of every fragment the query spreads.
     */
    public val OPERATION_DOCUMENT: String =
        "query TariffProductServices(\$productID: String!) { tariffProductServices(productId: \$productID) { __typename ...ProductServiceFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }"

    public val OPERATION_NAME: String = "TariffProductServices"
  }
}

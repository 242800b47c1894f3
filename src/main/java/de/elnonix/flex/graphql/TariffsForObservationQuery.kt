/*
 * Describes the TariffsForObservation GraphQL operation, which looks up one customer product by ID
 * and reads its tariffs. serializeVariables writes customerProductID, document() or id()
 * identifies the query to the server, and adapter() turns the reply into Data. The result is
 * polymorphic: CustomerProduct always carries __typename and id. Each on-branch is filled only
 * when the returned type matches its type condition, and both branches lead to lists whose items
 * wrap a TariffFragment.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.TariffsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.TariffsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.TariffFragment
import de.elnonix.flex.graphql.selections.TariffsForObservationQuerySelections

public data class TariffsForObservationQuery(
  public val customerProductID: String,
) : Query<TariffsForObservationQuery.Data> {
  public override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    ).selections(selections = TariffsForObservationQuerySelections.tariffsForObservationSelections).build()
    return _field
  }

  public override fun adapter(): Adapter<Data> = TariffsForObservationQuery_ResponseAdapter.Data.obj()

  public override fun document(): String =
      OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TariffsForObservationQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  /**
   * The property name starts with a capital letter because it mirrors the root field
   * CustomerProduct in the query. It is non-null, so the reply must contain that object.
   */
  public data class Data(
    public val CustomerProduct: CustomerProduct,
  ) : Query.Data

  /**
   * For a mobile product, onMobileCustomerProduct is set and onFNETCustomerProduct is null. For an
   * FNET product it is the other way round. For any other type both are null, and only __typename
   * and id are available.
   */
  public data class CustomerProduct(
    public val __typename: String,
    public val id: String,
    public val onMobileCustomerProduct: OnMobileCustomerProduct?,
    public val onFNETCustomerProduct: OnFNETCustomerProduct?,
  )

  public data class OnMobileCustomerProduct(
    public val tariffCustomerProductServices: List<TariffCustomerProductService>,
  )

  /**
   * Has the same shape as Tariff but stays a separate class, because each response path gets its
   * own type.
   */
  public data class TariffCustomerProductService(
    public val __typename: String,
    public val id: String,
    public val tariffFragment: TariffFragment,
  )

  public data class OnFNETCustomerProduct(
    public val tariffs: List<Tariff>,
  )

  /**
   * Reached only through onFNETCustomerProduct.tariffs. Its id is read directly by the query and
   * is also read again inside TariffFragment.
   */
  public data class Tariff(
    public val __typename: String,
    public val id: String,
    public val tariffFragment: TariffFragment,
  )

  public companion object {
    public val OPERATION_ID: String =
        "3607a384d77d10414c354452ee5450a4174534c11792e10edcfe1a6e049b4ab6"

    /**
     * ProductServiceFragment is defined here as well because TariffFragment spreads it inside
     * productServiceInfo. If that definition were left out, the document would not be valid.
     */
    public val OPERATION_DOCUMENT: String =
        "query TariffsForObservation(\$customerProductID: String!) { CustomerProduct(customerProductId: \$customerProductID) { __typename id ... on MobileCustomerProduct { tariffCustomerProductServices { __typename id ...TariffFragment } } ... on FNETCustomerProduct { tariffs { __typename id ...TariffFragment } } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }  fragment TariffFragment on TariffCustomerProductService { __typename id state productServiceId productServiceInfo { __typename ...ProductServiceFragment } starts ends }"

    public val OPERATION_NAME: String = "TariffsForObservation"
  }
}

/*
 * Describes one GraphQL query that fetches a product service by its ID and hooks it into the
 * Apollo runtime. id(), name() and document() hand back the companion constants. The single
 * variable is written by the variables adapter, and the reply is parsed by the response adapter
 * into Data. Its ProductService holds a __typename plus the fields of ProductServiceFragment. The
 * only state is the immutable productServiceID.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.ProductServiceQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.ProductServiceQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.ProductServiceQuerySelections

data class ProductServiceQuery(val productServiceID: String) : Query<ProductServiceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(
    ProductServiceQuerySelections.productServiceSelections
  ).build()

  override fun adapter(): ObjectAdapter<Data> {
    // Passing false as the second argument tells ObjectAdapter not to buffer the JSON first, so
    // the response adapter reads the reply straight from the stream.
    return ObjectAdapter(ProductServiceQuery_ResponseAdapter.Data, false)
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductServiceQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    // Null or any object that is not a ProductServiceQuery fails the cast and yields false.
    // Equality and hashCode both rest only on productServiceID, which keeps them consistent.
    val o = other as? ProductServiceQuery ?: return false
    return productServiceID == o.productServiceID
  }

  override fun hashCode(): Int {
    return productServiceID.hashCode()
  }

  override fun toString(): String {
    return "ProductServiceQuery(productServiceID=$productServiceID)"
  }

  companion object {
    const val OPERATION_ID: String = "ad443c09908418c467ac434002e6b0e36dece6439b86802cd0607a6f90918e85"

    /**
     * ${'$'} emits a literal dollar sign so Kotlin does not treat $productServiceID as a string
     * template. The fragment definition is appended to the same string because the query spreads
     * it.
     */
    val OPERATION_DOCUMENT: String = "query ProductService(${'$'}productServiceID: String!) { productService(productServiceId: ${'$'}productServiceID) { __typename ...ProductServiceFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }"

    val OPERATION_NAME: String = "ProductService"
  }

  data class Data(
    val productService: ProductService
  ) : Query.Data {
    override fun toString(): String = "Data(productService=$productService)"
  }

  data class ProductService(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment
  ) {
    override fun toString(): String = "ProductService(__typename=$__typename, productServiceFragment=$productServiceFragment)"
  }
}

/*
 * Builds the selection set for a bill item. The first init block builds the productService
 * sub-selection: __typename plus an inline fragment on PCATObject that reuses
 * ProductServiceFragmentSelections.selections. The second init block builds the top-level fields
 * and attaches that sub-selection. It must therefore run after the first, which holds as long as
 * the blocks keep their source order.
 */
package de.elnonix.flex.graphql.fragment.selections

internal object BillItemFragmentSelections {
  /**
   * Sub-selection for the productService field, filled in the first init block.
   */
  private val productService: List<com.apollographql.apollo3.api.CompiledSelection>

  val fields: List<com.apollographql.apollo3.api.CompiledSelection>

  init {
    val typename = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "__typename", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    // The fragment's fields apply only when the response __typename is one of the three listed
    // types; its selections are read from ProductServiceFragmentSelections while this object
    // initialises.
    val productService_ProductService = com.apollographql.apollo3.api.CompiledFragment.Builder(
      typeCondition = "PCATObject",
      possibleTypes = listOf("ProductService", "Product", "ProductSpecificProductService")
    )
    .selections(de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections.selections)
    .build()
    productService = listOf(
      typename,
      productService_ProductService
    )
  }

  init {
    val typename = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "__typename", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val billedDate = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "billedDate", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val isPayed = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "isPayed", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLBoolean.type)
    )
    .build()

    val netAmount = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "netAmount", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    // provider is the only nullable field of the bill item.
    val provider = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "provider", 
      type = de.elnonix.flex.graphql.type.GraphQLString.type
    )
    .build()

    // this.productService names the private list, because the local val being built shadows it;
    // the field is non-null.
    val productService = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "productService", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.ProductService.type)
    )
    .selections(this.productService)
    .build()
    fields = listOf(
      typename,
      billedDate,
      isPayed,
      netAmount,
      provider,
      productService
    )
  }
}

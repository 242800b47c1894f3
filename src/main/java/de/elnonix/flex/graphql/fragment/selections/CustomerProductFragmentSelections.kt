/*
 * Builds the selection set for a customer product whose concrete type is one of several product
 * types. Three init blocks build the sub-lists lineActivation, funk and mobile. The fourth
 * combines the base fields with three inline fragments, each applying one of those lists when
 * __typename matches, so it must stay after them. For example, a FUNKCustomerProduct matches both
 * the FUNK fragment and the MobileCustomerProduct fragment and so gets the line-activation
 * selections plus remainingPause and hasBarredLine. An FNET_LTECustomerProduct matches only the
 * FNETCustomerProduct fragment.
 */
package de.elnonix.flex.graphql.fragment.selections

internal object CustomerProductFragmentSelections {
  private val lineActivation: List<com.apollographql.apollo3.api.CompiledSelection>

  private val funk: List<com.apollographql.apollo3.api.CompiledSelection>

  private val mobile: List<com.apollographql.apollo3.api.CompiledSelection>

  /**
   * Private, like the three sub-lists, so only code inside this object can read it.
   */
  private val fields: List<com.apollographql.apollo3.api.CompiledSelection>

  init {
    val hasBarredLine = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "hasBarredLine", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLBoolean.type)
    )
    .build()

    // A nested inline fragment on CustomerProduct that reuses
    // LineActivationFragmentSelections.lineActivationSelections; its possible types cover all four
    // customer product types.
    val lineActivation_CustomerProduct = com.apollographql.apollo3.api.CompiledFragment.Builder(
      typeCondition = "CustomerProduct",
      possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct", "FLEXCustomerProduct", "FUNKCustomerProduct")
    )
    .selections(de.elnonix.flex.graphql.fragment.selections.LineActivationFragmentSelections.lineActivationSelections)
    .build()
    lineActivation = listOf(
      hasBarredLine,
      lineActivation_CustomerProduct
    )
  }

  init {
    // funk holds the same line-activation fragment as lineActivation but without hasBarredLine;
    // FUNK products receive hasBarredLine through the mobile list instead.
    val funk_CustomerProduct = com.apollographql.apollo3.api.CompiledFragment.Builder(
      typeCondition = "CustomerProduct",
      possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct", "FLEXCustomerProduct", "FUNKCustomerProduct")
    )
    .selections(de.elnonix.flex.graphql.fragment.selections.LineActivationFragmentSelections.lineActivationSelections)
    .build()
    funk = listOf(funk_CustomerProduct)
  }

  init {
    // remainingPause is a non-null Int, the only integer in this selection set.
    val remainingPause = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "remainingPause", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLInt.type)
    )
    .build()

    val hasBarredLine = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "hasBarredLine", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLBoolean.type)
    )
    .build()
    mobile = listOf(
      remainingPause,
      hasBarredLine
    )
  }

  init {
    val typename = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "__typename", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val id = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "id", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLID.type)
    )
    .build()

    val state = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "state", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val productId = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "productId", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLID.type)
    )
    .build()

    val customLabel = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "customLabel", 
      type = de.elnonix.flex.graphql.type.GraphQLString.type
    )
    .build()

    val starts = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "starts", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val ends = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "ends", 
      type = de.elnonix.flex.graphql.type.GraphQLString.type
    )
    .build()

    // Applies lineActivation to the two FNET product types.
    val fNET_DSLCustomerProduct_FNETCustomerProduct = com.apollographql.apollo3.api.CompiledFragment.Builder(
      typeCondition = "FNETCustomerProduct",
      possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
    )
    .selections(lineActivation)
    .build()

    // Applies funk only when __typename is exactly FUNKCustomerProduct.
    val fUNKCustomerProduct = com.apollographql.apollo3.api.CompiledFragment.Builder(
      typeCondition = "FUNKCustomerProduct",
      possibleTypes = listOf("FUNKCustomerProduct")
    )
    .selections(funk)
    .build()

    // MobileCustomerProduct covers FLEX and FUNK products, so both receive remainingPause and
    // hasBarredLine.
    val flexCustomerProduct_MobileCustomerProduct = com.apollographql.apollo3.api.CompiledFragment.Builder(
      typeCondition = "MobileCustomerProduct",
      possibleTypes = listOf("FLEXCustomerProduct", "FUNKCustomerProduct")
    )
    .selections(mobile)
    .build()

    // terminationMode is a nullable String requested for every product type.
    val terminationMode = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "terminationMode", 
      type = de.elnonix.flex.graphql.type.GraphQLString.type
    )
    .build()
    // Plain fields and inline fragments sit in one list; the fragments contribute fields only when
    // their type condition matches.
    fields = listOf(
      typename,
      id,
      state,
      productId,
      customLabel,
      starts,
      ends,
      fNET_DSLCustomerProduct_FNETCustomerProduct,
      fUNKCustomerProduct,
      flexCustomerProduct_MobileCustomerProduct,
      terminationMode
    )
  }
}

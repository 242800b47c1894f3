/*
 * Defines the compiled selections for a query that fetches one product service by the
 * productServiceID variable. It reads the shared product-service fragment fields when the result
 * is one of the PCATObject types. pcatObjectSelections must stay declared before
 * productServiceSelections, which embeds it while the object initializes.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

@Suppress("ClassName", "RedundantVisibilityModifier", "UnusedImport")
object FeeProductServiceQuerySelections {
  /**
   * This block has the same shape as the PCATObject block of the fee customer-product query.
   * __typename is needed so the result can be matched against the fragment's three possible types.
   */
  private val pcatObjectSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PCATObject",
          possibleTypes = listOf("ProductService", "Product", "ProductSpecificProductService")
      ).selections(ProductServiceFragmentSelections.selections)
          .build()
  )

  private val productServiceSelections = listOf(
      CompiledField.Builder(
          name = "productService",
          type = ProductService.type.notNull()
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "productServiceId",
                  value = CompiledVariable("productServiceID")
              ).build()
          )
      ).selections(pcatObjectSelections)
          .build()
  )

  val selections: List<CompiledField>
    get() = productServiceSelections
}

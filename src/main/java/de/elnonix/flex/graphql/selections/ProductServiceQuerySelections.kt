/*
 * Describes the selections of a query that loads one product service by the variable
 * productServiceID and reads it through the shared PCATObject fragment. pcatObjectFragments is
 * declared first so that productServiceSelections, which nests it, sees an initialised list.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

internal object ProductServiceQuerySelections {
  /**
   * The fragment is matched on __typename. ProductService, Product and
   * ProductSpecificProductService results receive the ProductServiceFragmentSelections fields, and
   * other types receive only __typename.
   */
  private val pcatObjectFragments: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "PCATObject",
                  possibleTypes =
                      listOf(
                          "ProductService",
                          "Product",
                          "ProductSpecificProductService"
                      ),
              )
              .selections(
                  ProductServiceFragmentSelections.selections,
              )
              .build(),
      )

  /**
   * This field returns a single required ProductService rather than a list, so a null result does
   * not match the selection.
   */
  val productServiceSelections =
      listOf(
          CompiledField.Builder(
                  name = "productService",
                  type = ProductService.type.notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "productServiceId",
                              value = CompiledVariable("productServiceID"),
                          )
                          .build(),
                  )
              )
              .selections(pcatObjectFragments)
              .build()
      )
}

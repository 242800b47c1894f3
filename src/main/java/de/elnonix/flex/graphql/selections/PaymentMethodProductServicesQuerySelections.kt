/*
 * Describes the selections of a query that lists the payment-method product services of one
 * product, passed as the variable productID. The result is a required list of required
 * ProductService objects, and each element is read through the shared PCATObject fragment.
 * pcatObjectFragments is declared first because the root field nests it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

internal object PaymentMethodProductServicesQuerySelections {
  /**
   * __typename is selected on every list element. The PCATObject fragment applies to elements
   * whose type name is ProductService, Product or ProductSpecificProductService, and it
   * contributes the fields from ProductServiceFragmentSelections.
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
   * The type wraps ProductService as non-null, then as a list, then makes the list itself
   * non-null. The response must be a list with no null elements, though an empty list still fits.
   */
  val paymentMethodProductServicesSelections =
      listOf(
          CompiledField.Builder(
                  name = "paymentMethodProductServices",
                  type = ProductService.type.notNull().list().notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "productId",
                              value = CompiledVariable("productID"),
                          )
                          .build(),
                  )
              )
              .selections(pcatObjectFragments)
              .build()
      )
}

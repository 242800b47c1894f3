/*
 * Describes what the TariffProductServices query reads: every tariff product service of the
 * product given by the productID variable. The fields of each entry come from the shared
 * ProductServiceFragmentSelections list, applied through a fragment, and the private list nests
 * into tariffProductServicesSelections.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService
import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections

/**
 * Compiled selections of operation TariffProductServices, in the order of its document.
 */
object TariffProductServicesQuerySelections {
  /**
   * The fragment is declared on PCATObject and applies when __typename is Product, ProductService
   * or ProductSpecificProductService; __typename is selected beside it so that match can be made.
   */
  private val __tariffProductServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PCATObject",
      possibleTypes = listOf("Product", "ProductService", "ProductSpecificProductService")
    ).selections(ProductServiceFragmentSelections.selections).build()
  )

  /**
   * A non-null list of non-null ProductService entries, requested with productId bound to the
   * productID variable.
   */
  val tariffProductServicesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariffProductServices",
      type = ProductService.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("productId", CompiledVariable("productID")).build()
    )).selections(__tariffProductServices).build()
  )
}

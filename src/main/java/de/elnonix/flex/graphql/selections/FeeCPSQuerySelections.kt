/*
 * Builds the compiled selection tree for a query that loads one customer product by the
 * customerProductID variable. For fixed-network products it also lists the fees, with each fee's
 * id, state and product-service info. Lists are declared innermost first: the PCATObject fragment
 * fields, the fee's own fields, the fees list, the product's type-dependent fields and then the
 * root CustomerProduct field, each feeding the selections of the next. selections returns the root
 * list. Declaration order matters because each later list reads the earlier ones when the object
 * is first initialized.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.CustomerProductService
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

object FeeCPSQuerySelections {
  /**
   * __typename is selected beside the PCATObject fragment so the returned concrete type can be
   * matched against the three possible types. The shared product-service fragment fields apply
   * only to those types.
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
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "state",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "productServiceInfo",
          type = ProductService.type.notNull()
      ).selections(pcatObjectSelections)
          .build()
  )

  private val feeSelections = listOf(
      CompiledField.Builder(
          name = "fees",
          type = CustomerProductService.type.notNull().list().notNull()
      ).selections(productServiceSelections)
          .build()
  )

  /**
   * Only FNET_DSLCustomerProduct and FNET_LTECustomerProduct results get the fees selection. For
   * any other customer product type, only __typename and id are read.
   */
  private val fnetCustomerProductSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "FNETCustomerProduct",
          possibleTypes = listOf("FNET_DSLCustomerProduct","FNET_LTECustomerProduct")
      ).selections(feeSelections)
          .build()
  )

  /**
   * The customerProductId argument is bound to the operation variable customerProductID, so the
   * operation has to declare a variable with exactly that name.
   */
  private val customerProductSelections = listOf(
      CompiledField.Builder(
          name = "CustomerProduct",
          type = CustomerProduct.type.notNull()
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "customerProductId",
                  value = CompiledVariable("customerProductID")
              ).build()
          )
      ).selections(fnetCustomerProductSelections)
          .build()
  )

  val selections: List<CompiledField>
    get() = customerProductSelections
}

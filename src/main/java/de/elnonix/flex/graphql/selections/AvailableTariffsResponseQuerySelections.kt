/*
 * Describes the AvailableTariffsResponse query: it reads the result of a fixed-net tariff request
 * by its id. The result holds a list of tariffs, a finished flag, an optional failure reason and
 * the line address. The tree runs root, then __AvailableFixedNetTariffsResponse, which branches
 * into __tariffs and __lineAddress. __tariffs reuses ProductServiceFragmentSelections.selections
 * and adds a nested product id. The private lists are declared innermost first, because Kotlin
 * initializes them in order.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.AvailableFixedNetTariffsResponse
import de.elnonix.flex.graphql.type.DSLLineAddress
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.Product
import de.elnonix.flex.graphql.type.TariffCustomerProductService
import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections

/**
 * Compiled selections of operation AvailableTariffsResponse, in the order of its document.
 */
object AvailableTariffsResponseQuerySelections {
  /**
   * Reads only the id of the product a tariff belongs to.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Each tariff is read with the shared ProductServiceFragment fields when its type is one of the
   * three PCATObject types, and the product field is always read. For example, a ProductService
   * tariff yields __typename, id, label, price, marketingInfo and product.id.
   */
  private val __tariffs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PCATObject",
      possibleTypes = listOf("Product", "ProductService", "ProductSpecificProductService")
    ).selections(ProductServiceFragmentSelections.selections).build(),
    CompiledField.Builder(
      name = "product",
      type = Product.type.notNull()
    ).selections(__product).build()
  )

  /**
   * All four address parts are non-null, so the line address is always returned complete.
   */
  private val __lineAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "houseNumber",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * tariffs is a non-null list that may be empty. requestFinished is a non-null boolean, and
   * failReason is nullable. A request that is still running can therefore return requestFinished
   * false, an empty tariffs list and failReason null.
   */
  private val __AvailableFixedNetTariffsResponse: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tariffs",
      type = TariffCustomerProductService.type.notNull().list().notNull()
    ).selections(__tariffs).build(),
    CompiledField.Builder(
      name = "failReason",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "requestFinished",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lineAddress",
      type = DSLLineAddress.type.notNull()
    ).selections(__lineAddress).build()
  )

  /**
   * The root field's type is nullable, so the whole response can come back null. The requestId
   * argument is bound to the variable requestID.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "AvailableFixedNetTariffsResponse",
      type = AvailableFixedNetTariffsResponse.type
    ).arguments(listOf(
      CompiledArgument.Builder("requestId", CompiledVariable("requestID")).build()
    )).selections(__AvailableFixedNetTariffsResponse).build()
  )
}

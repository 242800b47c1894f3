/*
 * Describes the CreateCustomerProduct mutation: it adds a customer product for a given product id
 * and reads back the new customer product's __typename and id, through __CustomerProductAdd.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Compiled selections of operation CreateCustomerProduct, in the order of its document.
 */
object CreateCustomerProductMutationSelections {
  private val __CustomerProductAdd: List<CompiledSelection> = listOf(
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
   * The productId argument is bound to the variable productID. The result type is non-null, so a
   * successful response always carries an id.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CustomerProductAdd",
      type = CustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("productId", CompiledVariable("productID")).build()
    )).selections(__CustomerProductAdd).build()
  )
}

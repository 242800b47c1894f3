/*
 * Describes the CreateCustomer mutation: it calls customerCreate with no arguments and reads back
 * only the new customer's id, through the __customerCreate list.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Compiled selections of operation CreateCustomer, in the order of its document.
 */
object CreateCustomerMutationSelections {
  private val __customerCreate: List<CompiledSelection> = listOf(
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
   * customerCreate is non-null and takes no arguments, so the operation declares nothing for it to
   * bind.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customerCreate",
      type = Customer.type.notNull()
    ).selections(__customerCreate).build()
  )
}

/*
 * Describes the CreateTAN mutation: a single tanCreate field that takes a product id and a mobile
 * number and returns one non-null string.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Compiled selections of operation CreateTAN, in the order of its document.
 */
object CreateTANMutationSelections {
  /**
   * productId reads the variable productID, while mobileNumber uses the same name on both sides.
   * The result is a scalar, so there are no sub-selections.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tanCreate",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("productId", CompiledVariable("productID")).build(),
      CompiledArgument.Builder("mobileNumber", CompiledVariable("mobileNumber")).build()
    )).build()
  )
}

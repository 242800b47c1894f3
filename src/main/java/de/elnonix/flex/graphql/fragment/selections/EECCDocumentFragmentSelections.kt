/*
 * Lists the fields of a document fragment, renaming two server fields through aliases.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString

object EECCDocumentFragmentSelections {
  /**
   * An alias replaces the response key, so the server's type arrives under id and pending under
   * isPending, while url keeps its own name.
   */
  val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CompiledNotNullType(GraphQLString.type)
    ).alias("id").build(),
    CompiledField.Builder(
      name = "pending",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).alias("isPending").build(),
    CompiledField.Builder(
      name = "url",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )
}

/*
 * Describes the selections of a query that loads SEPA information for one customer product, named
 * by the variable customerProductID, and reads its dunning status and earliest expected collection
 * date.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SepaInfo

internal object SepaInfoQuerySelections {
  /**
   * dunningStatus is required, while earliestExpectedCollectionDate has no notNull() and may be
   * null. Both are read as strings.
   */
  private val sepaInfoFields: List<CompiledField> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "dunningStatus",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "earliestExpectedCollectionDate",
                  type = GraphQLString.type
              )
              .build(),
      )

  /**
   * sepaInfo itself is nullable, so the whole object may come back null, in which case none of
   * sepaInfoFields is read. sepaInfoFields is declared first so that it is initialised here.
   */
  val sepaInfoSelections =
      listOf(
          CompiledField.Builder(
                  name = "sepaInfo",
                  type = SepaInfo.type,
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "customerProductId",
                              value = CompiledVariable("customerProductID"),
                          )
                          .build(),
                  )
              )
              .selections(sepaInfoFields)
              .build()
      )
}

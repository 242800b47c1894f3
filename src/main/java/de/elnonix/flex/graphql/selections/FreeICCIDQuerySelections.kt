/*
 * Compiled selections for a query that asks the DevHelper root object for a free ICCID, given a
 * SIM product service through the simProductServiceID variable. freeICCIDFields is nested into the
 * DevHelper field, and selections returns that root.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DevHelper
import de.elnonix.flex.graphql.type.GraphQLString

@Suppress("ClassName", "RedundantVisibilityModifier", "UnusedImport")
object FreeICCIDQuerySelections {
  /**
   * freeICCID is a scalar, so it carries an argument but no sub-selections. Its non-null String
   * type means a null answer does not satisfy the selection.
   */
  private val freeICCIDFields = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "freeICCID",
          type = GraphQLString.type.notNull()
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "simProductServiceId",
                  value = CompiledVariable("simProductServiceID")
              ).build()
          )
      ).build()
  )

  private val devHelperSelections = listOf(
      CompiledField.Builder(
          name = "DevHelper",
          type = DevHelper.type.notNull()
      ).selections(freeICCIDFields)
          .build()
  )

  val selections: List<CompiledField>
    get() = devHelperSelections
}

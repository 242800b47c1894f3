/*
 * Describes the compiled selections of a query that reads info-content messages for the product
 * given in the productID variable, through the InfoContentList root. The all field is aliased to
 * messages and nests the per-message fields, and selections returns the root list. Declaration
 * order is leaf-first because each list is read by the next one as the object initializes.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.InfoContent
import de.elnonix.flex.graphql.type.InfoContentList

@Suppress("ClassName", "RedundantVisibilityModifier", "UnusedImport")
object InfoContentQuerySelections {
  /**
   * Every message field is non-null except tags, which is a single nullable String. validFrom and
   * validUntil are typed as plain String, not as a date type.
   */
  private val infoContentSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "content",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "validFrom",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "validUntil",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "tags",
          type = GraphQLString.type
      ).build()
  )

  /**
   * With the alias, results come back under messages while all remains the schema field name. The
   * productId argument is bound to the productID variable.
   */
  private val allMessagesSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "all",
          type = InfoContent.type.notNull().list().notNull()
      ).alias("messages")
          .arguments(
              listOf(
                  CompiledArgument.Builder(
                      name = "productId",
                      value = CompiledVariable("productID")
                  ).build()
              )
          )
          .selections(infoContentSelections)
          .build()
  )

  private val infoContentListSelections = listOf(
      CompiledField.Builder(
          name = "InfoContentList",
          type = InfoContentList.type.notNull()
      ).selections(allMessagesSelections)
          .build()
  )

  val selections: List<CompiledField>
    get() = infoContentListSelections
}

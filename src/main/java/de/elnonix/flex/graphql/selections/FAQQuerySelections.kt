/*
 * Describes, as Apollo compiled selections, the field tree of an FAQ query. The root FAQs field is
 * aliased to faq, and its entries (the aliased all field, filtered by the productIDs variable)
 * each carry seven FAQ fields. The three private lists are nested leaf-first, each passed into the
 * selections of the next, and selections exposes the outermost one. Object properties initialize
 * in declaration order, so a list must be declared after any list it references or it would
 * capture null.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.FAQ
import de.elnonix.flex.graphql.type.FAQs
import de.elnonix.flex.graphql.type.GraphQLFloat
import de.elnonix.flex.graphql.type.GraphQLString

object FAQQuerySelections {
  /**
   * These are the fields read for each FAQ. priority is a non-null Float, and productIds is a
   * non-null list of non-null strings, that is [String!]!.
   */
  private val faqFields = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "tags",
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
          name = "category",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "priority",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "productIds",
          type = GraphQLString.type.notNull().list().notNull()
      ).build()
  )

  /**
   * Because all is aliased, its results appear under the response key entries. Its productIds
   * argument takes the operation variable named productIDs, so that exact spelling must be
   * declared by the operation.
   */
  private val entriesFields = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "all",
          type = FAQ.type.notNull().list().notNull()
      ).alias("entries")
          .arguments(
              listOf(
                  CompiledArgument.Builder(
                      name = "productIds",
                      value = CompiledVariable("productIDs")
                  ).build()
              )
          )
          .selections(faqFields)
          .build()
  )

  private val faqsFields = listOf(
      CompiledField.Builder(
          name = "FAQs",
          type = FAQs.type.notNull()
      ).alias("faq").selections(entriesFields)
          .build()
  )

  val selections: List<CompiledField>
    get() = faqsFields
}

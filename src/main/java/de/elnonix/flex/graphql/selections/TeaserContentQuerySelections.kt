/*
 * Describes what the TeaserContent query reads: the teaser messages for the product given by the
 * productID variable, each with icons, subject, text, tags, target URL and priority. __messages
 * nests into __TeaserContentList, which nests into the public teaserContentSelections.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLFloat
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.InfoContent
import de.elnonix.flex.graphql.type.TeaserContentList

/**
 * Compiled selections of operation TeaserContent, in the order of its document.
 */
object TeaserContentQuerySelections {
  /**
   * Only __typename and priority are non-null, and priority is a float. Every text and URL field
   * may come back null.
   */
  private val __messages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "darkIconURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "iconURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "priority",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subject",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "targetURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The field all is answered under the response key messages. productId is an argument of this
   * nested field, because the root TeaserContentList takes none.
   */
  private val __TeaserContentList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "all",
      type = InfoContent.type.notNull().list().notNull()
    ).alias("messages").arguments(listOf(
      CompiledArgument.Builder("productId", CompiledVariable("productID")).build()
    )).selections(__messages).build()
  )

  /**
   * The root object is non-null and has no arguments.
   */
  val teaserContentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "TeaserContentList",
      type = TeaserContentList.type.notNull()
    ).selections(__TeaserContentList).build()
  )
}

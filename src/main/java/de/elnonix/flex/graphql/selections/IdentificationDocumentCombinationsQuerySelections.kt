/*
 * Compiled selections for a query returning identification document combinations. For each country
 * it reads the code and name, plus the accepted documents, each with a label, a documentTypeId and
 * labelled image URLs. The query takes no variables or arguments. Four lists nest leaf-first
 * (image item, document, combination, root list), and selections returns the root, which is why
 * each list is declared after the one it embeds.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.IdentificationDocument
import de.elnonix.flex.graphql.type.IdentificationDocumentCombination
import de.elnonix.flex.graphql.type.ImageItem

@Suppress("ClassName", "RedundantVisibilityModifier", "UnusedImport")
object IdentificationDocumentCombinationsQuerySelections {
  /**
   * Each image item is read as a label and url pair, both non-null.
   */
  private val imageItemSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * imageURLs is a non-null list of ImageItem objects, not of strings, so it needs
   * imageItemSelections beneath it.
   */
  private val documentSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "imageURLs",
          type = ImageItem.type.notNull().list().notNull()
      ).selections(imageItemSelections)
          .build(),
      CompiledField.Builder(
          name = "documentTypeId",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * documents is typed [IdentificationDocument!]!, so an empty list is valid but a null list or a
   * null item is not.
   */
  private val combinationSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "countryCode",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "documents",
          type = IdentificationDocument.type.notNull().list().notNull()
      ).selections(documentSelections)
          .build(),
      CompiledField.Builder(
          name = "countryName",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The root field is also [IdentificationDocumentCombination!]!, so the whole result is always a
   * list, possibly empty.
   */
  private val combinationsSelections = listOf(
      CompiledField.Builder(
          name = "identificationDocumentCombinations",
          type = IdentificationDocumentCombination.type.notNull().list().notNull()
      ).selections(combinationSelections)
          .build()
  )

  val selections: List<CompiledField>
    get() = combinationsSelections
}

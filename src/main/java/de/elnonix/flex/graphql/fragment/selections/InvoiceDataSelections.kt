/*
 * Lists, in order, the fields selected by the InvoiceData fragment on an invoice, with their
 * schema types.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Compiled selections of fragment InvoiceData on Invoice, in the order of its document.
 */
object InvoiceDataSelections {
  /**
   * All four fields, __typename included, are declared as non-null strings, so none of them may be
   * absent from a matching object.
   */
  val invoiceDataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "base64Data",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contentType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )
}

/*
 * Lists, in order, the fields the InvoiceReference fragment selects on an invoice list item, with
 * their schema types.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Compiled selections of fragment InvoiceReference on InvoiceListItem, in the order of its document.
 */
object InvoiceReferenceSelections {
  /**
   * All six fields are non-null strings, so date parts such as year, month and invoiceDate, and
   * also amount, are typed as strings here, not numbers.
   */
  val invoiceReferenceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "invoiceDate",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "year",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "month",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLString.type.notNull()
    ).build()
  )
}

/*
 * Holds an invoice reference's name, date, year, month and amount, all as non-null strings.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class InvoiceReference(
  val __typename: String,
  val name: String,
  val invoiceDate: String,
  val year: String,
  val month: String,
  val amount: String,
) : Fragment.Data

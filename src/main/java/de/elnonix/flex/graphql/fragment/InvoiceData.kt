/*
 * Holds the invoice fragment's file content, content type and name.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class InvoiceData(
  val __typename: String,
  val base64Data: String,
  val contentType: String,
  val name: String,
) : Fragment.Data

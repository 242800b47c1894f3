/*
 * Holds the ObjectType for InvoiceListItem from ListReader, exposed as objectType rather than
 * type.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class InvoiceListItem {
  companion object {
    val objectType: ObjectType = ListReader.buildObjectType("InvoiceListItem")
  }
}

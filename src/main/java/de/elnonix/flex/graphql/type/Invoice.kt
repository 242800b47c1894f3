/*
 * Holds the ObjectType for Invoice, built once by ListReader.buildObjectType from its name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class Invoice {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("Invoice")
  }
}

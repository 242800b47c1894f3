/*
 * Holds the ObjectType for MarketingInfo from ListReader, exposed as objectType rather than type.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class MarketingInfo {
  companion object {
    val objectType: ObjectType = ListReader.buildObjectType("MarketingInfo")
  }
}

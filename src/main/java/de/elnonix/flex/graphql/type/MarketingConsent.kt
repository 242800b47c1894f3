/*
 * Exposes the Apollo ObjectType for MarketingConsent, built once through
 * ListReader.buildObjectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class MarketingConsent {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("MarketingConsent")
  }
}

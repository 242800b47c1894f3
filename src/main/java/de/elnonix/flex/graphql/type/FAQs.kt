/*
 * Holds the ObjectType for FAQs, which is distinct from FAQ, built via ListReader.buildObjectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class FAQs {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("FAQs")
  }
}

/*
 * Holds the ObjectType for FeatureListItem from ListReader, exposed under objectType rather than
 * type.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class FeatureListItem {
  companion object {
    val objectType: ObjectType = ListReader.buildObjectType("FeatureListItem")
  }
}

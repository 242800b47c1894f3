/*
 * Holds the ObjectType for ImageItem, built once by ListReader.buildObjectType from its name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class ImageItem {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("ImageItem")
  }
}

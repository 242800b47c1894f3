/*
 * Exposes the Apollo ObjectType for InfoContentList, built once through
 * ListReader.buildObjectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class InfoContentList {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("InfoContentList")
  }
}

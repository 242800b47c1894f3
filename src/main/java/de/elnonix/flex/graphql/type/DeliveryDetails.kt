/*
 * Exposes the Apollo ObjectType for DeliveryDetails, built once through
 * ListReader.buildObjectType.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import util.ListReader

class DeliveryDetails {
  companion object {
    val type: ObjectType = ListReader.buildObjectType("DeliveryDetails")
  }
}

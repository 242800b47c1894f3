/*
 * Holds the GraphQL object type descriptor VoucherUtil, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class VoucherUtil {
  companion object {
    val type: ObjectType = ObjectType.Builder("VoucherUtil").build()
  }
}

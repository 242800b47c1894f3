/*
 * Holds the GraphQL object type descriptor VoucherVerifyResult, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class VoucherVerifyResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("VoucherVerifyResult").build()
  }
}

/*
 * Holds the GraphQL object type VoucherRefund, which implements the CustomerProductService
 * interface.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class VoucherRefund {
  companion object {
    val type: ObjectType = ObjectType.Builder("VoucherRefund").interfaces(listOf(CustomerProductService.type)).build()
  }
}

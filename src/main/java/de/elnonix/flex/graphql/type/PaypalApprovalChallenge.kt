/*
 * Holds the GraphQL object type descriptor PaypalApprovalChallenge, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PaypalApprovalChallenge {
  companion object {
    val type: ObjectType = ObjectType.Builder("PaypalApprovalChallenge").build()
  }
}

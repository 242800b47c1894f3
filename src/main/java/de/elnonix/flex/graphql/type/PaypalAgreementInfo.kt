/*
 * Holds the GraphQL object type descriptor PaypalAgreementInfo, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PaypalAgreementInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PaypalAgreementInfo").build()
  }
}

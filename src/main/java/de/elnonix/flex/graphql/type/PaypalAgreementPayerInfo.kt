/*
 * Holds the GraphQL object type descriptor PaypalAgreementPayerInfo, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PaypalAgreementPayerInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PaypalAgreementPayerInfo").build()
  }
}

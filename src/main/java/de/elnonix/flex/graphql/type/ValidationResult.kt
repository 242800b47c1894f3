/*
 * Holds the GraphQL object type descriptor ValidationResult, which declares no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ValidationResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("ValidationResult").build()
  }
}

/*
 * Maps the GraphQL scalar Boolean to the Kotlin class name kotlin.Boolean.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}

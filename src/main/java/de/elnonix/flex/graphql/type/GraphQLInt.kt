/*
 * Maps the GraphQL scalar Int to the Kotlin class name kotlin.Int.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}

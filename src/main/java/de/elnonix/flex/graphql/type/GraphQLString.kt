/*
 * Maps the GraphQL scalar String to the Kotlin class name kotlin.String.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}

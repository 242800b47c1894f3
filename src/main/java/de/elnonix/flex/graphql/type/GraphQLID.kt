/*
 * Maps the GraphQL scalar ID to kotlin.String, the same class name that GraphQLString uses.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}

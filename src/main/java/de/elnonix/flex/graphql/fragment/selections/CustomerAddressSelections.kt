/*
 * Declares the selection set for a customer address: one init block builds __typename and five
 * address strings and stores them in fields. Every entry is wrapped in CompiledNotNullType, so the
 * declared type allows no null for any of them.
 */
package de.elnonix.flex.graphql.fragment.selections

internal object CustomerAddressSelections {
  /**
   * Holds the six selections in the order given to listOf at the end of the init block.
   */
  val fields: List<com.apollographql.apollo3.api.CompiledSelection>

  init {
    val typename = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "__typename", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val street = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "street", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val houseNumber = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "houseNumber", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val postalCode = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "postalCode", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val city = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "city", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    // countryCode is requested as a plain non-null String like the other address parts.
    val countryCode = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "countryCode", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()
    fields = listOf(
      typename,
      street,
      houseNumber,
      postalCode,
      city,
      countryCode
    )
  }
}

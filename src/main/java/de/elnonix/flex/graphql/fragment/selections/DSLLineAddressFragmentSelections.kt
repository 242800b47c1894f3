/*
 * Declares the selection set for a DSL line address: one init block builds __typename, firstName,
 * lastName and four address parts, all non-null Strings, and stores them in fields. Unlike
 * CustomerAddressSelections, this set includes first and last name, and it has no countryCode
 * field.
 */
package de.elnonix.flex.graphql.fragment.selections

internal object DSLLineAddressFragmentSelections {
  /**
   * Holds the seven selections in the order given to listOf at the end of the init block.
   */
  val fields: List<com.apollographql.apollo3.api.CompiledSelection>

  init {
    val typename = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "__typename", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    // Name fields are required here, while DSLLineContactFragmentSelections declares the same
    // names as nullable.
    val firstName = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "firstName", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val lastName = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "lastName", 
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
    fields = listOf(
      typename,
      firstName,
      lastName,
      street,
      houseNumber,
      postalCode,
      city
    )
  }
}

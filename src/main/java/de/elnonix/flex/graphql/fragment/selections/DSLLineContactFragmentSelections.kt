/*
 * Declares the selection set for a DSL line contact: __typename, firstName, lastName and
 * phoneNumber, stored in fields. Only firstName and lastName are nullable, so a contact may have
 * just a phone number.
 */
package de.elnonix.flex.graphql.fragment.selections

internal object DSLLineContactFragmentSelections {
  val fields: List<com.apollographql.apollo3.api.CompiledSelection>

  init {
    val typename = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "__typename", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val firstName = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "firstName", 
      type = de.elnonix.flex.graphql.type.GraphQLString.type
    )
    .build()

    val lastName = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "lastName", 
      type = de.elnonix.flex.graphql.type.GraphQLString.type
    )
    .build()

    // phoneNumber is the one required contact field besides __typename.
    val phoneNumber = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "phoneNumber", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()
    fields = listOf(
      typename,
      firstName,
      lastName,
      phoneNumber
    )
  }
}

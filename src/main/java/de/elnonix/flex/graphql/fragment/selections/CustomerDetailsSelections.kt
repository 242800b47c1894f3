/*
 * Declares the selection set for customer details: one init block builds __typename and four
 * personal fields, all non-null Strings, and stores them in fields.
 */
package de.elnonix.flex.graphql.fragment.selections

internal object CustomerDetailsSelections {
  val fields: List<com.apollographql.apollo3.api.CompiledSelection>

  init {
    val typename = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "__typename", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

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

    // dateOfBirth is typed as a String, not a date scalar, so any parsing happens outside this
    // selection.
    val dateOfBirth = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "dateOfBirth", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val contactEmail = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "contactEmail", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()
    // The list order is the order in which the fields appear in the selection.
    fields = listOf(
      typename,
      firstName,
      lastName,
      dateOfBirth,
      contactEmail
    )
  }
}

/*
 * Declares the selection set for a customer identification document: one init block builds
 * __typename, documentTypeId, documentTypeName and issuingCountry, all non-null Strings, and
 * stores them in fields.
 */
package de.elnonix.flex.graphql.fragment.selections

internal object CustomerIdentificationSelections {
  val fields: List<com.apollographql.apollo3.api.CompiledSelection>

  init {
    val typename = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "__typename", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    // documentTypeId is a String here, not the GraphQLID type used for ids in other selections.
    val documentTypeId = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "documentTypeId", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val documentTypeName = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "documentTypeName", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val issuingCountry = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "issuingCountry", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()
    fields = listOf(
      typename,
      documentTypeId,
      documentTypeName,
      issuingCountry
    )
  }
}

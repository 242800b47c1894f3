package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

// THIS FILE IS GENERATED - DO NOT EDIT
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
           "RemoveRedundantQualifierName", "unused")
data class CustomerIdentification(
  val __typename: String,
  val documentTypeId: String,
  val documentTypeName: String,
  val issuingCountry: String
) : Fragment.Data

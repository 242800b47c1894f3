package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

// THIS FILE IS GENERATED - DO NOT EDIT
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
           "RemoveRedundantQualifierName", "unused")
data class CustomerDetails(
  val __typename: String,
  val firstName: String,
  val lastName: String,
  val dateOfBirth: String,
  val contactEmail: String
) : Fragment.Data

package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

// THIS FILE IS GENERATED - DO NOT EDIT
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
           "RemoveRedundantQualifierName", "unused")
data class CustomerProductFragment(
  val __typename: String,
  val id: String,
  val state: String,
  val productId: String,
  val customLabel: String?,
  val starts: String,
  val ends: String?,
  val terminationMode: String?,
  val onFNETCustomerProduct: OnFNETCustomerProduct?,
  val onFUNKCustomerProduct: OnFUNKCustomerProduct?,
  val onMobileCustomerProduct: OnMobileCustomerProduct?
) : Fragment.Data {
  data class OnFNETCustomerProduct(
    val hasBarredLine: Boolean,
    val lineActivationFragment: LineActivationFragment
  )

  data class OnFUNKCustomerProduct(
    val lineActivationFragment: LineActivationFragment
  )

  data class OnMobileCustomerProduct(
    val remainingPause: Int,
    val hasBarredLine: Boolean
  )
}

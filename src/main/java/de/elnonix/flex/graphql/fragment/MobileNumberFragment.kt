/*
 * Holds the data of the MobileNumberFragment GraphQL fragment: required id, state and
 * productServiceId, optional number and ordered, and an optional OnMNPImportCustomerProductService
 * part whose only field is a nullable OtherContract with its own __typename.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class MobileNumberFragment(
  public val `__typename`: String,
  public val id: String,
  public val number: String?,
  public val state: String,
  public val ordered: String?,
  public val productServiceId: String,
  public val onMNPImportCustomerProductService: OnMNPImportCustomerProductService?,
) : Fragment.Data {
  public data class OnMNPImportCustomerProductService(
    public val otherContract: OtherContract?,
  )

  public data class OtherContract(
    public val `__typename`: String,
    public val mobileNumber: String?,
    public val mobileNumberIsVerified: Boolean?,
  )
}

/*
 * Carries the data of the MNPInfosFragment GraphQL fragment as immutable values: a required id and
 * __typename, two optional provider strings, an optional OtherContract and a required MnpInfos.
 * Each nested class mirrors one sub-selection and carries its own __typename. Nullable types mark
 * the fields a response may leave null.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import de.elnonix.flex.graphql.type.OtherContractType

public data class MNPInfosFragment(
  public val `__typename`: String,
  public val id: String,
  public val otherProviderShortcut: String?,
  public val otherProviderCustomName: String?,
  public val otherContract: OtherContract?,
  public val mnpInfos: MnpInfos,
) : Fragment.Data {
  public data class OtherContract(
    public val `__typename`: String,
    public val contractType: OtherContractType?,
    public val mobileNumber: String?,
    public val mobileNumberIsVerified: Boolean?,
  )

  public data class MnpInfos(
    public val `__typename`: String,
    public val confirmedPortingDate: String?,
    public val lastPortingResult: String?,
    public val problemCode: String?,
    public val problemReason: String?,
  )
}

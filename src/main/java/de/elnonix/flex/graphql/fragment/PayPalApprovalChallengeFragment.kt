/*
 * Holds the PayPal approval-challenge fragment's data. approvalChallenge may be null, but when it
 * is present all three of its fields are set.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class PayPalApprovalChallengeFragment(
  public val __typename: String,
  public val id: String,
  public val approvalChallenge: ApprovalChallenge?,
) : Fragment.Data {
  public data class ApprovalChallenge(
    public val __typename: String,
    public val approvalURL: String,
    public val expireDate: String,
  )
}

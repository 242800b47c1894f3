/*
 * Describes the fields the PayPalApprovalChallengeFragment selects on a PayPal payment method: its
 * id and an optional approval challenge.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PaypalApprovalChallenge

/**
 * Compiled selections of fragment PayPalApprovalChallengeFragment on PaypalPaymentMethod, in the order of its document.
 */
object PayPalApprovalChallengeFragmentSelections {
  /**
   * When a challenge is present, both approvalURL and expireDate are required strings.
   */
  private val __approvalChallenge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "approvalURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expireDate",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * approvalChallenge is typed without notNull, so a payment method may have no challenge, while
   * id and __typename are declared non-null.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "approvalChallenge",
      type = PaypalApprovalChallenge.type
    ).selections(__approvalChallenge).build()
  )
}

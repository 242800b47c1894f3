/*
 * Builds, as Apollo compiled selection trees, the fields requested for a DSLLineOrderData-bearing
 * object: the public selections list holds order data plus two execution periods, and each nested
 * object field points at a private list declared earlier. Every level begins with __typename, and
 * address and contact objects take their fields through CompiledFragment entries that reuse
 * fragment lists from other selection objects. An object's properties are initialized in
 * declaration order, so a list has to stay above every list that references it.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import de.elnonix.flex.graphql.type.DSLLineAddress
import de.elnonix.flex.graphql.type.DSLLineContact
import de.elnonix.flex.graphql.type.DSLLineInstallationInformation
import de.elnonix.flex.graphql.type.DSLLineOrderData
import de.elnonix.flex.graphql.type.DSLLinePortingInformation
import de.elnonix.flex.graphql.type.ExecutionPeriod
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TimeSlot

/**
 * Only selections is public; the private lists exist solely to be nested under its fields.
 */
object DSLLineOrderDataSelections {
  /**
   * The fragment's fields are merged in for objects whose __typename appears in possibleTypes,
   * here only DSLLineAddress, so the __typename entry beside it is what lets that condition be
   * checked.
   */
  private val lineAddressSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "DSLLineAddress",
          possibleTypes = listOf("DSLLineAddress")
        ).selections(DSLLineAddressFragmentSelections.fields)
        .build()
    )

  private val contactSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "DSLLineContact",
          possibleTypes = listOf("DSLLineContact")
        ).selections(DSLLineContactFragmentSelections.fields)
        .build()
    )

  /**
   * Same entries as contactSelections but a separate list, so a change to one leaves the other as
   * it is.
   */
  private val previousTenantSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "DSLLineContact",
          possibleTypes = listOf("DSLLineContact")
        ).selections(DSLLineContactFragmentSelections.fields)
        .build()
    )

  /**
   * Reuses contactSelections for the non-null contact, while previousTenant is nullable, so its
   * nested fields apply only when the server returns an object. Both contact lists sit above this
   * one, which the declaration-order initialization requires.
   */
  private val installationInformationSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "contact",
        type = CompiledNotNullType(DSLLineContact.type)
      ).selections(
        contactSelections
      ).build(),
      CompiledField.Builder(
        name = "preferredDate",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "preferredTimeSlot",
        type = TimeSlot.type
      ).build(),
      CompiledField.Builder(
        name = "previousTenant",
        type = DSLLineContact.type
      ).selections(
        previousTenantSelections
      ).build(),
      CompiledField.Builder(
        name = "taeLocation",
        type = GraphQLString.type
      ).build()
    )

  /**
   * Requests the same DSLLineAddress fragment as lineAddressSelections, kept as a separate list.
   */
  private val currentOwnerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "DSLLineAddress",
          possibleTypes = listOf("DSLLineAddress")
        ).selections(DSLLineAddressFragmentSelections.fields)
        .build()
    )

  /**
   * currentCarrierCode is non-null, but currentOwner is nullable, so a porting record can come
   * back without an owner address.
   */
  private val portingInformationSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "currentCarrierCode",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "currentOwner",
        type = DSLLineAddress.type
      ).selections(
        currentOwnerSelections
      ).build()
    )

  /**
   * isPorting, lineAddress and installationInformation are wrapped in CompiledNotNullType, whereas
   * portingInformation is nullable and may be absent even though isPorting is always present.
   */
  private val orderDataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "isPorting",
        type = CompiledNotNullType(GraphQLBoolean.type)
      ).build(),
      CompiledField.Builder(
        name = "lineAddress",
        type = CompiledNotNullType(DSLLineAddress.type)
      ).selections(
        lineAddressSelections
      ).build(),
      CompiledField.Builder(
        name = "installationInformation",
        type = CompiledNotNullType(DSLLineInstallationInformation.type)
      ).selections(
        installationInformationSelections
      ).build(),
      CompiledField.Builder(
        name = "portingInformation",
        type = DSLLinePortingInformation.type
      ).selections(
        portingInformationSelections
      ).build()
    )

  /**
   * Both execution-period lists request identical non-null fields; editing one does not affect the
   * other.
   */
  private val preferredDatePeriodWithPortingSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "executionPossibleAfter",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "executionPossibleUntil",
        type = CompiledNotNullType(GraphQLString.type)
      ).build()
    )

  private val preferredDatePeriodWithoutPortingSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "executionPossibleAfter",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "executionPossibleUntil",
        type = CompiledNotNullType(GraphQLString.type)
      ).build()
    )

  /**
   * orderData itself is nullable, so its whole subtree may be missing, while both execution
   * periods are non-null and always expected in the response.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
        name = "orderData",
        type = DSLLineOrderData.type
      ).selections(
        orderDataSelections
      ).build(),
      CompiledField.Builder(
        name = "preferredDatePeriodWithPorting",
        type = CompiledNotNullType(ExecutionPeriod.type)
      ).selections(
        preferredDatePeriodWithPortingSelections
      ).build(),
      CompiledField.Builder(
        name = "preferredDatePeriodWithoutPorting",
        type = CompiledNotNullType(ExecutionPeriod.type)
      ).selections(
        preferredDatePeriodWithoutPortingSelections
      ).build()
    )
}

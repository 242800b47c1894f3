/*
 * Describes the fields the MNPInfosFragment selects on an MNPImportCustomerProductService:
 * identifiers and provider names, an optional otherContract and a required mnpInfos object. Each
 * nested level sits in its own private list, declared ahead of mnpSelections because the object
 * initializes its properties top to bottom.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportOtherContract
import de.elnonix.flex.graphql.type.MNPInfos
import de.elnonix.flex.graphql.type.OtherContractType

/**
 * Compiled selections of fragment MNPInfosFragment on MNPImportCustomerProductService, in the order of its document.
 */
object MNPInfosFragmentSelections {
  /**
   * Every field below __typename is nullable, so otherContract can be present with no contract
   * type, number or verification flag.
   */
  private val __otherContract: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contractType",
      type = OtherContractType.type
    ).build(),
    CompiledField.Builder(
      name = "mobileNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mobileNumberIsVerified",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * All four porting fields are nullable, while the mnpInfos object holding them is required in
   * mnpSelections.
   */
  private val __mnpInfos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "confirmedPortingDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastPortingResult",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "problemCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "problemReason",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Here only __typename, id and mnpInfos are required; the two provider names and the
   * otherContract object may each be null.
   */
  val mnpSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "otherProviderShortcut",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "otherProviderCustomName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "otherContract",
      type = MNPImportOtherContract.type
    ).selections(__otherContract).build(),
    CompiledField.Builder(
      name = "mnpInfos",
      type = MNPInfos.objectType.notNull()
    ).selections(__mnpInfos).build()
  )
}

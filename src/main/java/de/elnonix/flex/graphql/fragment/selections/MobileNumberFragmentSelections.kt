/*
 * Describes the fields the MobileNumberFragment selects: common number and order fields for every
 * matching object, plus otherContract only when the object is an MNPImportCustomerProductService.
 * The nested lists are declared first because the object initializes its properties top to bottom.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportOtherContract

/**
 * Compiled selections of fragment MobileNumberFragment on MobileNumberCPS, in the order of its document.
 */
object MobileNumberFragmentSelections {
  /**
   * A narrower otherContract than in MNPInfosFragmentSelections: no contractType, and both
   * remaining fields nullable.
   */
  private val __otherContract: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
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
   * There is no __typename in this list because it selects from the same object as
   * mobileNumberSelections.
   */
  private val __onMNPImportCustomerProductService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "otherContract",
      type = MNPImportOtherContract.type
    ).selections(__otherContract).build()
  )

  /**
   * number and ordered may be null; the inline fragment at the end is skipped for any type outside
   * its possibleTypes.
   */
  val mobileNumberSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ordered",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productServiceId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MNPImportCustomerProductService",
      possibleTypes = listOf("MNPImportCustomerProductService")
    ).selections(__onMNPImportCustomerProductService).build()
  )
}

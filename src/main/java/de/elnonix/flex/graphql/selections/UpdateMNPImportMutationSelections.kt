/*
 * Describes the result of the mnpImportUpdate mutation when it sets the other contract's mobile
 * number, as Apollo compiled selections. Input and result mirror each other: data.otherContract
 * carries mobileNumber and its verified flag in, and the result reads the same two fields back
 * under otherContract. Lists are declared from the leaf fields outward, because each one is nested
 * into the next during object initialization.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService
import de.elnonix.flex.graphql.type.MNPImportOtherContract

object UpdateMNPImportMutationSelections {
  /**
   * Both values are nullable in the result, so a response may leave either one unset.
   */
  private val mobileNumberFields = listOf(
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
          ).build())

  /**
   * This is a one-element list because selections take a list even for a single nested field.
   * otherContract itself is nullable.
   */
  private val otherContractField = listOf(CompiledField.Builder(
          name = "otherContract",
          type = MNPImportOtherContract.type
  ).selections(mobileNumberFields).build())

  /**
   * id and state are selected directly on the result, while otherContract is reached only through
   * the fragment on MNPImportCustomerProductService.
   */
  private val mnpImportFragmentSelections = listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "id",
                  type = GraphQLID.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "state",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
                  typeCondition = "MNPImportCustomerProductService",
                  possibleTypes = listOf("MNPImportCustomerProductService")
          ).selections(otherContractField).build())

  /**
   * The service id comes from the variable importID and the verified flag from isVerified. These
   * names, not the input keys, are what the operation must declare.
   */
  val mnpImportUpdateSelections = listOf(
          CompiledField.Builder(
                  name = "mnpImportUpdate",
                  type = MNPImportCustomerProductService.type.notNull()
          ).arguments(listOf(
                  CompiledArgument.Builder(name = "customerProductServiceId", value = CompiledVariable("importID")).build(),
                  CompiledArgument.Builder(name = "data", value = mapOf(
                          "otherContract" to mapOf(
                                  "mobileNumber" to CompiledVariable("mobileNumber"),
                                  "mobileNumberIsVerified" to CompiledVariable("isVerified")))).build())
          ).selections(mnpImportFragmentSelections)
          .build())
}

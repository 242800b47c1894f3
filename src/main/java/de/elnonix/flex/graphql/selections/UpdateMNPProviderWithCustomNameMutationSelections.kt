/*
 * Describes the result of the mnpImportUpdate mutation when it sets a custom name for the other
 * provider and the contract type, as Apollo compiled selections. It targets the same root field
 * and result type as the mobile number update. It sends different keys in data, and it selects the
 * shared MNPInfosFragmentSelections.mnpSelections inside a fragment.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.MNPInfosFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService

object UpdateMNPProviderWithCustomNameMutationSelections {
  /**
   * id and state sit outside the fragment, so they are read for any result. Everything else comes
   * from the shared fragment selections.
   */
  private val mnpInfoSelections = listOf(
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
          ).selections(MNPInfosFragmentSelections.mnpSelections).build())

  /**
   * otherProviderCustomName sits at the top level of data, while contractType is nested inside
   * otherContract. The service id is read from mnpImportID, a different variable name from the
   * importID used by the mobile number update.
   */
  val mnpProviderUpdateSelections = listOf(
          CompiledField.Builder(
                  name = "mnpImportUpdate",
                  type = MNPImportCustomerProductService.type.notNull()
          ).arguments(listOf(
                  CompiledArgument.Builder(name = "customerProductServiceId", value = CompiledVariable("mnpImportID")).build(),
                  CompiledArgument.Builder(name = "data", value = mapOf(
                          "otherProviderCustomName" to CompiledVariable("customProviderName"),
                          "otherContract" to mapOf(
                                  "contractType" to CompiledVariable("contractType")
                          )
                  )).build(),
          ))
          .selections(mnpInfoSelections).build())
}

/*
 * Describes what the TariffsForObservation query reads: the tariffs of the customer product named
 * by the customerProductID variable. Mobile products expose them as tariffCustomerProductServices
 * and FNET products as tariffs. Both lists carry id plus the shared TariffFragmentSelections
 * fields. Private lists nest into their parents through selections(), and since properties
 * initialize in declaration order, each stays below the lists it uses.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TariffCustomerProductService
import de.elnonix.flex.graphql.fragment.selections.TariffFragmentSelections

/**
 * Compiled selections of operation TariffsForObservation, in the order of its document.
 */
object TariffsForObservationQuerySelections {
  /**
   * The fragment's only possible type is the entry's own type, so it applies to every entry once
   * __typename reads TariffCustomerProductService.
   */
  private val __tariffCustomerProductServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffCustomerProductService",
      possibleTypes = listOf("TariffCustomerProductService")
    ).selections(TariffFragmentSelections.selections).build()
  )

  /**
   * A non-null list of non-null tariffs; an empty list is still a valid answer.
   */
  private val __onMobileCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariffCustomerProductServices",
      type = TariffCustomerProductService.type.notNull().list().notNull()
    ).selections(__tariffCustomerProductServices).build()
  )

  /**
   * Same selection as __tariffCustomerProductServices, used under the FNET field name.
   */
  private val __tariffs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffCustomerProductService",
      possibleTypes = listOf("TariffCustomerProductService")
    ).selections(TariffFragmentSelections.selections).build()
  )

  /**
   * On FNET products the field is named tariffs, not tariffCustomerProductServices, so a reader of
   * the answer must look for that name in the FNET branch.
   */
  private val __onFNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tariffs",
      type = TariffCustomerProductService.type.notNull().list().notNull()
    ).selections(__tariffs).build()
  )

  /**
   * FLEX and FUNK products take the mobile branch, FNET_DSL and FNET_LTE the FNET one. Any other
   * type gets only __typename and id.
   */
  private val __CustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MobileCustomerProduct",
      possibleTypes = listOf("FLEXCustomerProduct", "FUNKCustomerProduct")
    ).selections(__onMobileCustomerProduct).build(),
    CompiledFragment.Builder(
      typeCondition = "FNETCustomerProduct",
      possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
    ).selections(__onFNETCustomerProduct).build()
  )

  /**
   * The customerProductId argument takes the customerProductID variable; the root field is
   * non-null.
   */
  val tariffsForObservationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CustomerProduct",
      type = CustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__CustomerProduct).build()
  )
}

/*
 * Describes, as nested lists of compiled fields and fragments, which fields the SimPuk query reads
 * from the CustomerProduct chosen by the customerProductID variable: the product id and, for
 * mobile and FNET products, each line's id and, on SIM lines, the pin1/puk1 pair. Each private
 * list is handed to its parent through selections(), and root is the one public entry point.
 * Object properties are initialized in declaration order, so every list has to stay below the
 * lists it nests.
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
import de.elnonix.flex.graphql.type.LineCustomerProductService
import de.elnonix.flex.graphql.type.PinPukInfo

/**
 * Compiled selections of operation SimPuk, in the order of its document.
 */
object SimPukQuerySelections {
  /**
   * Leaf of the tree: pin1 and puk1 are non-null strings. __typename is selected at every object
   * level so the concrete type can be matched against a fragment's possibleTypes.
   */
  private val __pinPukInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pin1",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "puk1",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Applies only to objects whose __typename is SIMCustomerProductService. pinPukInfo itself is
   * nullable (PinPukInfo.type without notNull), so a SIM line may answer it with null.
   */
  private val __onSIMCustomerProductService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pinPukInfo",
      type = PinPukInfo.type
    ).selections(__pinPukInfo).build()
  )

  /**
   * Per line: __typename and id always, and pinPukInfo only through the fragment whose
   * possibleTypes list just SIMCustomerProductService.
   */
  private val __lines: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).selections(__onSIMCustomerProductService).build()
  )

  /**
   * lines is [LineCustomerProductService!]!: the list and each entry are non-null, and the entries
   * are typed by the interface, which is why the SIM-only field needs a fragment.
   */
  private val __onMobileCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lines",
      type = LineCustomerProductService.interfaceType.notNull().list().notNull()
    ).selections(__lines).build()
  )

  /**
   * Same three fields as __pinPukInfo, kept as a separate list for the FNET branch.
   */
  private val __pinPukInfo1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pin1",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "puk1",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * FNET counterpart of __onSIMCustomerProductService, nesting __pinPukInfo1.
   */
  private val __onSIMCustomerProductService1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pinPukInfo",
      type = PinPukInfo.type
    ).selections(__pinPukInfo1).build()
  )

  /**
   * Same selection as __lines, reached through the FNET branch.
   */
  private val __lines1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).selections(__onSIMCustomerProductService1).build()
  )

  /**
   * FNET products select lines exactly as mobile ones do, through the lists ending in 1.
   */
  private val __onFNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lines",
      type = LineCustomerProductService.interfaceType.notNull().list().notNull()
    ).selections(__lines1).build()
  )

  /**
   * The product's id, then one branch chosen by __typename: FLEXCustomerProduct and
   * FUNKCustomerProduct take the MobileCustomerProduct fragment, FNET_DSLCustomerProduct and
   * FNET_LTECustomerProduct the FNET one. Any other type yields only __typename and id.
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
   * The argument customerProductId is bound by name to the operation variable customerProductID,
   * so its value is filled in when the query runs; the result type CustomerProduct! is non-null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CustomerProduct",
      type = CustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__CustomerProduct).build()
  )
}
